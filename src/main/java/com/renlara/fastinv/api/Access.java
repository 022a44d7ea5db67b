/*
 * Three access modes, each flagging whether input, output or both are allowed.
 */
package com.renlara.fastinv.api;

public enum Access
{
	I(true, false), O(false, true), IO(true, true);

	public final boolean input;
	public final boolean output;

	Access(final boolean input, final boolean output)
	{
		this.input = input;
		this.output = output;
	}
}
