/*
 * Reads FastInventoriesMod's @Mod values as the loader would, where * accepts any remote version,
 * and requires an accessible no-argument constructor.
 */
package com.renlara.fastinv.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cpw.mods.fml.common.Mod;
import org.junit.jupiter.api.Test;

class FastInventoriesModTest
{
	@Test
	void loaderReadsTheModFromItsAnnotation() throws ReflectiveOperationException
	{
		final Mod mod = FastInventoriesMod.class.getAnnotation(Mod.class);
		assertEquals("fastinv", mod.modid());
		assertEquals("FastInventories", mod.name());
		assertEquals("1.7.10-1.6", mod.version());
		assertEquals("*", mod.acceptableRemoteVersions());
		FastInventoriesMod.class.getDeclaredConstructor().newInstance();
	}
}
