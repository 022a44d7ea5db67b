/*
 * Registers FastInventoriesMod with the FML loader under the constant id, name and version, and
 * accepts a remote side of any version.
 */
package com.renlara.fastinv.common;

import com.renlara.fastinv.FastInventoriesConstants;

import cpw.mods.fml.common.Mod;

@Mod(
		modid = FastInventoriesConstants.MODID,
		name = FastInventoriesConstants.NAME,
		version = FastInventoriesConstants.VERSION,
		acceptableRemoteVersions = "*"
)
public final class FastInventoriesMod
{
}
