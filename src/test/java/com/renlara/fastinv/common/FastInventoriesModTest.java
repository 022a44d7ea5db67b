package com.renlara.fastinv.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.renlara.fastinv.FastInventoriesConstants;

import cpw.mods.fml.common.Mod;
import org.junit.jupiter.api.Test;

class FastInventoriesModTest
{
	@Test
	void loaderReadsTheModFromItsAnnotation() throws ReflectiveOperationException
	{
		final Mod mod = FastInventoriesMod.class.getAnnotation(Mod.class);
		assertEquals(FastInventoriesConstants.MODID, mod.modid());
		assertEquals(FastInventoriesConstants.NAME, mod.name());
		assertEquals(FastInventoriesConstants.VERSION, mod.version());
		assertEquals("*", mod.acceptableRemoteVersions());
		FastInventoriesMod.class.getDeclaredConstructor().newInstance();
	}
}
