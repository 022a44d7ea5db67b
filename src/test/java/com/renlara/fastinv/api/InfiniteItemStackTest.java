/*
 * Checks InfiniteItemStack, an item, damage and tag with an int count, and
 * InfiniteItemStackBuffer, which merges such stacks by kind. The tests match, convert and
 * round-trip one stack through NBT, save and reload a buffer that also holds an unreadable entry,
 * and cover the limited add and zero-count entries. Expected strings come from entries(), in the
 * buffer's own order.
 */
package com.renlara.fastinv.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import org.junit.jupiter.api.Test;

class InfiniteItemStackTest
{
	private static final Item STONE = new Item("stone", 64);
	private static final Item DIRT = new Item("dirt", 64);

	/**
	 * Each call makes a new tag, so two results are equal by content but never share one.
	 */
	private static ItemStack tagged(final int size)
	{
		final ItemStack stack = new ItemStack(STONE, size, 3);
		stack.field_77990_d = new NBTTagCompound();
		stack.field_77990_d.func_74768_a("level", 5);
		return stack;
	}

	private static List<String> entries(final InfiniteItemStackBuffer buffer)
	{
		final List<String> entries = new ArrayList<>();
		buffer.forEach(stack -> entries.add(stack + String.valueOf(stack.nbt)));
		return entries;
	}

	@Test
	void stackMatchesConvertsAndSavesWithAnIntCount()
	{
		final InfiniteItemStack stack = InfiniteItemStack.of(tagged(1));
		stack.stackSize = 100000;
		// Size is ignored (1 against 7), but damage and tag must agree.
		assertTrue(stack.matches(tagged(7)));
		assertFalse(stack.matches(new ItemStack(STONE, 1, 3)));
		final ItemStack undamaged = new ItemStack(STONE, 1, 0);
		undamaged.field_77990_d = stack.nbt;
		assertFalse(stack.matches(undamaged));

		// 100000 comes back uncapped by STONE's 64, with an equal tag that is a separate object.
		final ItemStack back = stack.toStack();
		assertEquals(100000, back.field_77994_a);
		assertEquals(3, STONE.getDamage(back));
		assertEquals(stack.nbt, back.field_77990_d);
		assertNotSame(stack.nbt, back.field_77990_d);

		final InfiniteItemStack read = InfiniteItemStack.readFromNBT(stack.writeToNBT(new NBTTagCompound()));
		assertEquals(stack, read);
		assertEquals(100000, read.stackSize);
	}

	@Test
	void bufferMergesPerKindAndSavesWhatIsPositive()
	{
		final InfiniteItemStackBuffer buffer = new InfiniteItemStackBuffer();
		buffer.add(tagged(40));
		buffer.add(new ItemStack(DIRT, 5, 0));
		buffer.add(tagged(30));
		final InfiniteItemStack emptied = InfiniteItemStack.of(new ItemStack(STONE, 9, 0));
		buffer.add(emptied);
		// Zeroing after add empties the buffer's entry, since the save and removeEmpty both drop
		// it, so the buffer holds this object, not a copy.
		emptied.stackSize = 0;

		final NBTTagCompound saved = buffer.writeToNBT();
		final NBTTagCompound unknown = new NBTTagCompound();
		unknown.func_74777_a("id", Short.MAX_VALUE);
		unknown.func_74768_a("Count", 4);
		assertNull(InfiniteItemStack.readFromNBT(unknown));
		// The list read back with element type 10 is the stored one, so readFromNBT meets the
		// unknown id and must skip it.
		saved.func_150295_c("Items", 10).func_74742_a(unknown);

		final InfiniteItemStackBuffer read = new InfiniteItemStackBuffer();
		read.readFromNBT(saved);
		assertEquals(List.of("70xitem.stone@3{level=5}", "5xitem.dirt@0null"), entries(read));
		buffer.removeEmpty();
		assertEquals(entries(buffer), entries(read));
	}

	@Test
	void limitedAddRefusesWholeAndCountsOnlyPositiveEntries()
	{
		final InfiniteItemStackBuffer buffer = new InfiniteItemStackBuffer();
		// These fit the second argument capping one entry's count and the third capping the number
		// of entries, 0 lifting a cap: 60+5=65 passes 64, and dirt would be a second entry against
		// a cap of 1.
		assertTrue(buffer.add(tagged(60), 64, 1));
		assertFalse(buffer.canAdd(tagged(5), 64, 0));
		assertFalse(buffer.add(tagged(5), 64, 0));
		assertFalse(buffer.canAdd(new ItemStack(DIRT, 1, 0), 0, 1));
		assertFalse(buffer.add(new ItemStack(DIRT, 1, 0), 0, 1));
		assertTrue(buffer.canAdd(tagged(5), 0, 1));
		assertTrue(buffer.add(new ItemStack(DIRT, 1, 0), 0, 0));
		assertEquals(List.of("60xitem.stone@3{level=5}", "1xitem.dirt@0null"), entries(buffer));

		buffer.forEach(stack -> stack.stackSize--);
		// size() counts only the positive entry, stone at 59, before removeEmpty runs.
		assertEquals(1, buffer.size());
		assertFalse(buffer.isEmpty());
		buffer.removeEmpty();
		assertEquals(List.of("59xitem.stone@3{level=5}"), entries(buffer));
		buffer.forEach(stack -> stack.stackSize = 0);
		assertTrue(buffer.isEmpty());
	}
}
