package com.renlara.fastinv.common;

import cpw.mods.fml.common.Mod;

/**
 * Accepts any remote version, so the other side need not run this mod.
 */
@Mod(
		modid = "fastinv",
		name = "FastInventories",
		version = "1.7.10-1.6",
		acceptableRemoteVersions = "*"
)
public final class FastInventoriesMod
{
}
