/*
 * Exercises InventoryUtils' static insert, extract and visit helpers on plain CommonInventory, on
 * CommonFastInventory and CommonFastSidedInventory, and on Furnace, a sided inventory outside the
 * API. Each check reads the whole slot array through sizes(), so spreading, merging and side rules
 * show as count arrays. Later tests cover simulation, matching by item, damage and tag, routing to
 * an inventory's own override, and the stack helpers.
 */
package com.renlara.fastinv.common.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renlara.fastinv.api.IInsertableInventory.FreeSlotPolicy;
import com.renlara.fastinv.api.ISlotVisitor.VisitResult;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import org.junit.jupiter.api.Test;

class InventoryUtilsTest
{
	private static final Item STONE = new Item("stone", 64);
	private static final Item PEARL = new Item("pearl", 16);

	/**
	 * A caller's sided inventory implementing none of the API: side 0 sees slots 2 and 0, slot 0
	 * takes nothing in and slot 2 gives nothing out.
	 */
	private static final class Furnace extends CommonInventory implements ISidedInventory
	{
		Furnace(final ItemStack... slots)
		{
			super(slots);
		}

		@Override
		public int[] func_94128_d(final int side)
		{
			// The side is ignored and slot 2 comes before slot 0, so sided calls meet slot 2
			// first; slots 1 and 3 are never open.
			return new int[] { 2, 0 };
		}

		@Override
		public boolean func_102007_a(final int slot, final ItemStack stack, final int side)
		{
			return slot != 0;
		}

		@Override
		public boolean func_102008_b(final int slot, final ItemStack stack, final int side)
		{
			return slot != 2;
		}
	}

	private static ItemStack stone(final int size)
	{
		return new ItemStack(STONE, size, 0);
	}

	private static ItemStack tagged(final ItemStack stack)
	{
		// Adds a level=5 tag to the stack given and returns it, so it no longer merges with plain
		// stone.
		stack.field_77990_d = new NBTTagCompound();
		stack.field_77990_d.func_74768_a("level", 5);
		return stack;
	}

	private static int[] sizes(final ItemStack[] slots)
	{
		final int[] sizes = new int[slots.length];
		for (int i = 0; i < slots.length; i++)
			sizes[i] = slots[i] == null ? 0 : slots[i].field_77994_a;
		return sizes;
	}

	@Test
	void insertSpreadsAStackOverTheInventory()
	{
		final ItemStack[] fast = new ItemStack[3];
		assertEquals(100, new CommonFastInventory(fast).insert(stone(100), FreeSlotPolicy.FILL_AFTER_MERGE, false));
		// 100 into three empty slots: 64, then the other 36.
		assertArrayEquals(new int[] { 64, 36, 0 }, sizes(fast));

		final ItemStack[] plain = { null, stone(60) };
		// Merging tops slot 1 from 60 to 64, then empty slot 0 takes 64: 68 in, 32 left out.
		assertEquals(68, InventoryUtils.insert(new CommonInventory(plain), stone(100), FreeSlotPolicy.FILL_AFTER_MERGE, false));
		assertArrayEquals(new int[] { 64, 64 }, sizes(plain));
	}

	@Test
	void freeSlotPoliciesChooseDifferentSlots()
	{
		final int[][] expected = { { 60, 10, 0 }, { 6, 64, 0 }, { 0, 64, 0 } };
		for (final FreeSlotPolicy policy : FreeSlotPolicy.values())
		{
			final ItemStack[] slots = { null, stone(10), null };
			InventoryUtils.insert(new CommonInventory(slots), stone(60), policy, false);
			// Rows are picked by ordinal, so reordering the enum breaks this; row 0 puts all 60 in
			// the first empty slot, row 1 merges 54 into slot 1 and puts 6 in slot 0, row 2 merges
			// 54 and leaves 6 out.
			assertArrayEquals(expected[policy.ordinal()], sizes(slots), policy.name());
		}
	}

	@Test
	void insertToSlotFillsOrTopsUpOneSlot()
	{
		final ItemStack input = stone(10);
		final ItemStack[] slots = { stone(60), null, new ItemStack(PEARL, 1, 0) };
		final CommonFastInventory inventory = new CommonFastInventory(slots);
		// Only 4 fit over 60; input keeps its 10, as the next call shows, and the empty slot gets
		// a copy of it.
		assertEquals(4, inventory.insertToSlot(0, input, false));
		assertEquals(10, InventoryUtils.insertToSlot(inventory, 1, input, false));
		assertNotSame(input, slots[1]);
		// A pearl in slot 2 is another item, so nothing goes in.
		assertEquals(0, InventoryUtils.insertToSlot(inventory, 2, input, false));
		assertArrayEquals(new int[] { 64, 10, 1 }, sizes(slots));
	}

	@Test
	void sidedInsertUsesOnlyTheSlotsOpenToTheSide()
	{
		final ItemStack[] chest = new ItemStack[2];
		assertEquals(100, InventoryUtils.insert(new CommonFastSidedInventory(chest), stone(100), 3, FreeSlotPolicy.FILL_IMMEDIATELY, false));
		// Slot 1 goes from 36 to 41 through side 3, which sees both slots.
		assertEquals(5, InventoryUtils.insertToSlot(new CommonFastSidedInventory(chest), 1, stone(5), 3, false));
		assertArrayEquals(new int[] { 64, 41 }, sizes(chest));

		final ItemStack[] furnace = new ItemStack[4];
		// Slot 0 refuses insertion and slot 2 is the only other open slot, so 64 of 100 land
		// there; a direct insert into slot 0 obeys the same rule.
		assertEquals(64, InventoryUtils.insert(new Furnace(furnace), stone(100), 0, FreeSlotPolicy.FILL_IMMEDIATELY, false));
		assertEquals(0, InventoryUtils.insertToSlot(new Furnace(furnace), 0, stone(1), 0, false));
		assertArrayEquals(new int[] { 0, 0, 64, 0 }, sizes(furnace));
	}

	@Test
	void extractTakesMatchingItemsAndEmptiesSlotsToNull()
	{
		final ItemStack[] slots = { stone(10), tagged(stone(5)), stone(20) };
		final CommonFastInventory inventory = new CommonFastInventory(slots);
		// 10 come from slot 0 and 15 of slot 2's 20, skipping the tagged slot 1; slot 0 ends null,
		// not at size 0, and slot 2 later drops from 5 to 2.
		assertEquals(25, InventoryUtils.extract(inventory, stone(25), false));
		assertNull(slots[0]);
		assertEquals(3, InventoryUtils.extractFromSlot(inventory, 2, stone(3), false));
		assertEquals(0, inventory.extractFromSlot(1, stone(3), false));
		// A tagged request for 9 finds only the tagged 5, takes it all and nulls slot 1.
		assertEquals(5, InventoryUtils.extract(new CommonInventory(slots), tagged(stone(9)), false));
		assertArrayEquals(new int[] { 0, 0, 2 }, sizes(slots));
		assertNull(slots[1]);
	}

	@Test
	void sidedExtractSkipsSlotsThatRefuse()
	{
		final ItemStack[] slots = { stone(10), null, stone(20), stone(30) };
		final Furnace furnace = new Furnace(slots);
		// Side 0 offers slots 2 and 0 and slot 2 refuses extraction, so 10 of 100 come out; slot
		// 3's 30 are never offered.
		assertEquals(10, InventoryUtils.extract(furnace, stone(100), 0, false));
		assertEquals(0, InventoryUtils.extractFromSlot(furnace, 2, stone(5), 0, false));
		// The same array through CommonFastSidedInventory lets side 1 take 5, leaving 15.
		assertEquals(5, InventoryUtils.extractFromSlot(new CommonFastSidedInventory(slots), 2, stone(5), 1, false));
		assertArrayEquals(new int[] { 0, 0, 15, 30 }, sizes(slots));
	}

	@Test
	void visitStopsAtBreak()
	{
		final List<Integer> seen = new ArrayList<>();
		InventoryUtils.visit(new CommonFastSidedInventory(new ItemStack[5]), (slot, stack) ->
		{
			seen.add(slot);
			return slot == 1 ? VisitResult.BREAK : VisitResult.CONTINUE;
		});
		InventoryUtils.visit(new Furnace(new ItemStack[4]), 0, (slot, stack) ->
		{
			seen.add(slot);
			return VisitResult.CONTINUE;
		});
		new CommonFastSidedInventory(new ItemStack[2]).visit(1, (slot, stack) ->
		{
			seen.add(slot);
			return VisitResult.BREAK;
		});
		// Empty slots are visited too: the first visit stops after slot 1, the Furnace's follows
		// its side order 2, 0, and the last breaks after its first slot.
		assertEquals(List.of(0, 1, 2, 0, 0), seen);
	}

	@Test
	void simulateCountsTheSameAndChangesNothing()
	{
		// Each real call gets a fresh inventory while the four simulated calls share one, so equal
		// counts show a simulation leaves nothing the next call could see.
		final Supplier<CommonFastSidedInventory> fresh = () -> new CommonFastSidedInventory(new ItemStack[] { stone(60), null, null });
		for (final FreeSlotPolicy policy : FreeSlotPolicy.values())
		{
			final ItemStack[] slots = { stone(60), null, null };
			final CommonFastSidedInventory inventory = new CommonFastSidedInventory(slots);
			final int[] simulated = { inventory.insert(stone(200), policy, true), inventory.insert(stone(200), 0, policy, true),
					inventory.extract(stone(200), true), inventory.extract(stone(200), 0, true) };
			assertArrayEquals(new int[] { 60, 0, 0 }, sizes(slots), policy.name());
			final int[] real = { fresh.get().insert(stone(200), policy, false), fresh.get().insert(stone(200), 0, policy, false),
					fresh.get().extract(stone(200), false), fresh.get().extract(stone(200), 0, false) };
			assertArrayEquals(real, simulated, policy.name());
		}
	}

	@Test
	void matchingNeedsTheSameItemDamageAndTagAndAPositiveRequest()
	{
		final ItemStack[] slots = { new ItemStack(PEARL, 10, 0), stone(10) };
		final CommonInventory inventory = new CommonInventory(slots);
		// Pearls stack to 16, so only 6 of 40 merge into the 10.
		assertEquals(6, InventoryUtils.insert(inventory, new ItemStack(PEARL, 40, 0), FreeSlotPolicy.MERGE_ONLY, false));
		// Damage 1 and a tag each make a different kind, so nothing merges or comes out for them;
		// sizes of 0 and -1 move nothing either.
		assertEquals(0, InventoryUtils.insert(inventory, new ItemStack(STONE, 5, 1), FreeSlotPolicy.MERGE_ONLY, false));
		assertEquals(0, InventoryUtils.insert(inventory, tagged(stone(5)), FreeSlotPolicy.MERGE_ONLY, false));
		assertEquals(0, InventoryUtils.insertToSlot(inventory, 1, tagged(stone(5)), false));
		assertEquals(0, InventoryUtils.extract(inventory, new ItemStack(STONE, 5, 1), false));
		assertEquals(0, InventoryUtils.extract(inventory, tagged(stone(5)), false));
		assertEquals(0, InventoryUtils.insert(inventory, stone(0), FreeSlotPolicy.MERGE_ONLY, false));
		assertEquals(0, InventoryUtils.extract(inventory, stone(-1), false));
		assertArrayEquals(new int[] { 16, 10 }, sizes(slots));
	}

	@Test
	void routesToTheInventorysOwnOverride()
	{
		final CommonFastInventory own = new CommonFastInventory(new ItemStack[1])
		{
			@Override
			public int insert(final ItemStack stack, final FreeSlotPolicy freeSlotPolicy, final boolean simulate)
			{
				return 42;
			}
		};
		// The helper hands the call to the inventory's own insert, returning its 42.
		assertEquals(42, InventoryUtils.insert(own, stone(1), FreeSlotPolicy.MERGE_ONLY, false));
	}

	@Test
	void stackHelpersCopyAndLendASize()
	{
		assertTrue(InventoryUtils.isEmpty(null));
		assertTrue(InventoryUtils.isEmpty(stone(0)));
		assertFalse(InventoryUtils.isEmpty(stone(1)));

		final ItemStack original = tagged(stone(7));
		// The copy gets size 3 and an equal tag that is a separate object.
		final ItemStack copy = InventoryUtils.copyWithSize(original, 3);
		assertEquals(3, copy.field_77994_a);
		assertEquals(original.field_77990_d, copy.field_77990_d);
		assertNotSame(original.field_77990_d, copy.field_77990_d);

		// The stack is lent size 2 while the function runs; the original reads 7 afterwards, even
		// after the consumer threw.
		assertEquals(Integer.valueOf(2), InventoryUtils.mapStackWithSize(original, 2, stack -> stack.field_77994_a));
		assertThrows(IllegalStateException.class, () -> InventoryUtils.consumeStackWithSize(original, 1, stack ->
		{
			throw new IllegalStateException();
		}));
		assertEquals(7, original.field_77994_a);
	}
}
