/*
 * Checks CommonInventory's slot methods on an array it writes through to, and CommonUtils' cached
 * index arrays.
 */
package com.renlara.fastinv.common.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import org.junit.jupiter.api.Test;

class CommonInventoryTest
{
	private static final Item STONE = new Item("stone", 64);

	@Test
	void slotsAreCappedSplitTakenAndEmptied()
	{
		final ItemStack[] slots = new ItemStack[2];
		final CommonInventory inventory = new CommonInventory(slots);

		// 100 is cut to STONE's limit of 64 in the slot itself.
		inventory.func_70299_a(0, new ItemStack(STONE, 100, 0));
		assertEquals(64, slots[0].field_77994_a);

		assertEquals(10, inventory.func_70298_a(0, 10).field_77994_a);
		assertEquals(54, slots[0].field_77994_a);
		final ItemStack rest = slots[0];
		// Asking 100 of the 54 left hands back the slot's own stack and nulls the slot.
		assertSame(rest, inventory.func_70298_a(0, 100));
		assertNull(slots[0]);

		inventory.func_70299_a(1, new ItemStack(STONE, 5, 0));
		// Emptying slot 1 returns its 5 and leaves null.
		assertEquals(5, inventory.func_70304_b(1).field_77994_a);
		assertNull(slots[1]);
	}

	@Test
	void cachedIndicesAreSharedUpTo255()
	{
		assertArrayEquals(new int[] { 0, 1, 2 }, CommonUtils.getCachedIndices(3));
		// Sizes up to 255 share one cached array per size; 256 gets a new one on each call.
		assertSame(CommonUtils.getCachedIndices(255), CommonUtils.getCachedIndices(255));
		assertEquals(256, CommonUtils.getCachedIndices(256).length);
		assertNotSame(CommonUtils.getCachedIndices(256), CommonUtils.getCachedIndices(256));
	}
}
