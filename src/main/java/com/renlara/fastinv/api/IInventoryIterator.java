/*
 * Exposes the iterator's current slot by default through internalSlot.
 */
package com.renlara.fastinv.api;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface IInventoryIterator extends ISlotlessInventoryIterator
{
	default int slot()
	{
		return this.internalSlot();
	}
}
