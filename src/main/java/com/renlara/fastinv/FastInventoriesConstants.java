/*
 * Holds the mod identifier, display name and version string as constants.
 */
package com.renlara.fastinv;

public final class FastInventoriesConstants
{
	public static final String MODID = "fastinv";
	public static final String NAME = "FastInventories";
	public static final String VERSION = "1.7.10-1.6";
}
