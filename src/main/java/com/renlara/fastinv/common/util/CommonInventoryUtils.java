/*
 * Moves items between a template ItemStack and an IInventory or ISidedInventory, matching on item,
 * damage and NBT, and returns how many items were or would be moved. Insert and extract scan slots
 * in order (all slots, or the side's func_94128_d array) and hand a one-slot inventory to the
 * per-slot methods. With simulate set they count without writing any slot or calling func_70296_d.
 * The sided variants add isValidAndInsertableForSlot or func_102008_b checks, and visit walks
 * slots for a callback that can stop early.
 */
package com.renlara.fastinv.common.util;

import com.renlara.fastinv.api.IInsertableInventory;
import com.renlara.fastinv.api.ISlotVisitor;

import java.util.Objects;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

@ParametersAreNonnullByDefault
public final class CommonInventoryUtils
{
	// IInsertableInventory

	public static int insert(IInventory inventory,
			ItemStack stack,
			IInsertableInventory.FreeSlotPolicy freeSlotPolicy,
			boolean simulate)
	{
		// The template's count is how many to place; a count of zero or less places nothing.
		int amount = stack.field_77994_a;
		if (amount <= 0)
			return 0;

		final int inventorySize = inventory.func_70302_i_();

		if (inventorySize <= 0)
			return 0;

		// With a single slot the policy makes no difference, so insertToSlot does the whole job.
		if (inventorySize == 1)
			return insertToSlot(inventory, 0, stack, simulate);

		final int originalAmount = amount;

		Item item = stack.func_77973_b();
		int damage = item.getDamage(stack);
		NBTTagCompound nbt = stack.func_77978_p();

		// The per-slot cap is the lower of the item's getItemStackLimit and func_70297_j_, and
		// every fill and merge below stays within it.
		int maxStackSize = Math.min(item.getItemStackLimit(stack), inventory.func_70297_j_());

		// Under FILL_AFTER_MERGE this pass only records empty slots (the first index and how many
		// there are), so partial stacks are topped up before any new stack starts.
		int firstEmptySlot = -1, emptySlotCount = 0;

		loop: for (int slot = 0; slot < inventorySize; ++slot)
		{
			ItemStack stackInSlot = inventory.func_70301_a(slot);

			if (InventoryUtils.isEmpty(stackInSlot))
			{
				// FILL_IMMEDIATELY starts a new stack in each accepting empty slot as it is
				// reached, so an earlier empty slot is filled before a later partial stack.
				switch (freeSlotPolicy)
				{
					case FILL_IMMEDIATELY:
						if (inventory.func_94041_b(slot, stack))
						{
							int moved = Math.min(maxStackSize, amount);

							if (!simulate)
								inventory.func_70299_a(slot, InventoryUtils.copyWithSize(stack, moved));

							amount -= moved;
							if (amount <= 0)
								break loop;
						}

						break;

					case FILL_AFTER_MERGE:
						if (firstEmptySlot < 0)
							firstEmptySlot = slot;

						++emptySlotCount;
						break;
				}

				continue;
			}

			// A slot merges only if it is below the cap, holds the same item, damage and NBT, and
			// func_94041_b accepts the template there; with cap 64 and 60 present it takes at most
			// 4.
			int freeSpace = maxStackSize - stackInSlot.field_77994_a;
			if (freeSpace > 0
					&& stackInSlot.func_77973_b() == item
					&& item.getDamage(stackInSlot) == damage
					&& inventory.func_94041_b(slot, stack)
					&& Objects.equals(nbt, stackInSlot.func_77978_p()))
			{
				int moved = Math.min(freeSpace, amount);

				// A simulation leaves the slot unchanged, but each slot is visited once, so the
				// running amount still matches a real run.
				if (!simulate)
					stackInSlot.field_77994_a += moved;

				amount -= moved;
				if (amount <= 0)
					break;
			}
		}

		// Example with cap 64, inserting 10 into slots [empty, 60 matching, empty]: the scan puts
		// 4 on slot 1 and records slot 0 with two empties, then slot 0 gets the last 6.
		if (amount > 0 && firstEmptySlot != -1 && freeSlotPolicy == IInsertableInventory.FreeSlotPolicy.FILL_AFTER_MERGE)
		{
			ItemStack stackInSlot = inventory.func_70301_a(firstEmptySlot);

			if (InventoryUtils.isEmpty(stackInSlot) && inventory.func_94041_b(firstEmptySlot, stack))
			{
				int moved = Math.min(maxStackSize, amount);

				if (!simulate)
					inventory.func_70299_a(firstEmptySlot, InventoryUtils.copyWithSize(stack, moved));

				amount -= moved;
			}

			// Further empties lie after firstEmptySlot, so starting at the next index also skips
			// the slot just filled, which a simulation leaves empty.
			if (amount > 0 && emptySlotCount > 1)
				for (int slot = firstEmptySlot + 1; slot < inventorySize; slot++)
				{
					stackInSlot = inventory.func_70301_a(slot);

					if (InventoryUtils.isEmpty(stackInSlot) && inventory.func_94041_b(slot, stack))
					{
						int moved = Math.min(maxStackSize, amount);

						if (!simulate)
							inventory.func_70299_a(slot, InventoryUtils.copyWithSize(stack, moved));

						amount -= moved;
						if (amount <= 0)
							break;
					}
				}
		}

		// Only a real call that moved at least one item ends with one func_70296_d call.
		if (amount != originalAmount && !simulate)
			inventory.func_70296_d();

		return originalAmount - Math.max(0, amount);
	}

	/**
	 * Puts as much of the template as fits into one slot and returns that count. An empty slot
	 * needs func_94041_b approval and takes up to the cap. An occupied slot needs the same item,
	 * damage and NBT and takes up to its free space, and a real write is followed at once by
	 * func_70296_d.
	 */
	public static int insertToSlot(IInventory inventory, int slot, ItemStack stack, boolean simulate)
	{
		int amount = stack.field_77994_a;
		if (amount <= 0)
			return 0;

		ItemStack stackInSlot = inventory.func_70301_a(slot);

		Item item = stack.func_77973_b();
		int maxStackSize = Math.min(item.getItemStackLimit(stack), inventory.func_70297_j_());

		if (InventoryUtils.isEmpty(stackInSlot))
		{
			if (!inventory.func_94041_b(slot, stack))
				return 0;

			int moved = Math.min(maxStackSize, amount);

			if (!simulate)
			{
				inventory.func_70299_a(slot, InventoryUtils.copyWithSize(stack, moved));
				inventory.func_70296_d();
			}

			return moved;
		}

		// A slot at or above the cap takes nothing; with a cap of 16 and 16 present the result is
		// 0.
		int freeSpace = maxStackSize - stackInSlot.field_77994_a;
		if (freeSpace <= 0)
			return 0;

		if (stackInSlot.func_77973_b() == item && item.getDamage(stackInSlot) == item.getDamage(stack))
		{
			if (!inventory.func_94041_b(slot, stack))
				return 0;

			if (!Objects.equals(stack.func_77978_p(), stackInSlot.func_77978_p()))
				return 0;

			int moved = Math.min(freeSpace, amount);

			if (!simulate)
			{
				stackInSlot.field_77994_a += moved;

				inventory.func_70296_d();
			}

			return moved;
		}
		else
			return 0;
	}

	/**
	 * Works like the IInventory insert, but the slots and their order come from func_94128_d for
	 * the side, and each target slot must pass isValidAndInsertableForSlot.
	 */
	public static int insert(ISidedInventory inventory,
			ItemStack stack,
			int side,
			IInsertableInventory.FreeSlotPolicy freeSlotPolicy,
			boolean simulate)
	{
		int amount = stack.field_77994_a;
		if (amount <= 0)
			return 0;

		int[] slots = inventory.func_94128_d(side);

		final int slotsCount = slots.length;

		if (slotsCount == 0)
			return 0;

		// slots[0] is an inventory slot index, not position 0, and it is passed through as such.
		if (slotsCount == 1)
			return insertToSlot(inventory, slots[0], stack, side, simulate);

		final int originalAmount = amount;

		Item item = stack.func_77973_b();
		int damage = item.getDamage(stack);
		NBTTagCompound nbt = stack.func_77978_p();

		int maxStackSize = Math.min(item.getItemStackLimit(stack), inventory.func_70297_j_());

		// firstEmptySlot stores an inventory slot index taken from slots, not a position in that
		// array.
		int firstEmptySlot = -1, emptySlotCount = 0;

		loop: for (int slot : slots)
		{
			ItemStack stackInSlot = inventory.func_70301_a(slot);

			if (InventoryUtils.isEmpty(stackInSlot))
			{
				switch (freeSlotPolicy)
				{
					case FILL_IMMEDIATELY:
						if (InventoryUtils.isValidAndInsertableForSlot(inventory, slot, stack, side))
						{
							int moved = Math.min(maxStackSize, amount);

							if (!simulate)
								inventory.func_70299_a(slot, InventoryUtils.copyWithSize(stack, moved));

							amount -= moved;
							if (amount <= 0)
								break loop;
						}

						break;

					case FILL_AFTER_MERGE:
						if (firstEmptySlot < 0)
							firstEmptySlot = slot;

						++emptySlotCount;
						break;
				}

				continue;
			}

			int freeSpace = maxStackSize - stackInSlot.field_77994_a;
			if (freeSpace > 0
					&& (stackInSlot.func_77973_b() == item)
					&& (item.getDamage(stackInSlot) == damage)
					&& InventoryUtils.isValidAndInsertableForSlot(inventory, slot, stack, side)
					&& Objects.equals(nbt, stackInSlot.func_77978_p()))
			{
				int moved = Math.min(freeSpace, amount);

				if (!simulate)
					stackInSlot.field_77994_a += moved;

				amount -= moved;
				if (amount <= 0)
					break;
			}
		}

		if (amount > 0 && firstEmptySlot != -1 && freeSlotPolicy == IInsertableInventory.FreeSlotPolicy.FILL_AFTER_MERGE)
		{
			ItemStack stackInSlot = inventory.func_70301_a(firstEmptySlot);

			if (InventoryUtils.isEmpty(stackInSlot)
					&& InventoryUtils.isValidAndInsertableForSlot(inventory, firstEmptySlot, stack, side))
			{
				int moved = Math.min(maxStackSize, amount);

				if (!simulate)
					inventory.func_70299_a(firstEmptySlot, InventoryUtils.copyWithSize(stack, moved));

				amount -= moved;
			}

			// Unlike the IInventory version this rescans every slot; the one just filled is
			// skipped by index, since a simulated fill leaves it empty.
			if (amount > 0 && emptySlotCount > 1)
				for (int slot : slots)
				{
					stackInSlot = inventory.func_70301_a(slot);

					if (slot != firstEmptySlot && InventoryUtils.isEmpty(stackInSlot)
							&& InventoryUtils.isValidAndInsertableForSlot(inventory, slot, stack, side))
					{
						int moved = Math.min(maxStackSize, amount);

						if (!simulate)
							inventory.func_70299_a(slot, InventoryUtils.copyWithSize(stack, moved));

						amount -= moved;
						if (amount <= 0)
							break;
					}
				}
		}

		if (amount != originalAmount && !simulate)
			inventory.func_70296_d();

		return originalAmount - Math.max(0, amount);
	}

	/**
	 * Same merge and fill rules as the plain insertToSlot, with isValidAndInsertableForSlot for
	 * the side in place of func_94041_b alone.
	 */
	public static int insertToSlot(ISidedInventory inventory, int slot, ItemStack stack, int side, boolean simulate)
	{
		int amount = stack.field_77994_a;
		if (amount <= 0)
			return 0;

		ItemStack stackInSlot = inventory.func_70301_a(slot);

		Item item = stack.func_77973_b();
		int maxStackSize = Math.min(item.getItemStackLimit(stack), inventory.func_70297_j_());

		if (InventoryUtils.isEmpty(stackInSlot))
		{
			if (!InventoryUtils.isValidAndInsertableForSlot(inventory, slot, stack, side))
				return 0;

			int moved = Math.min(maxStackSize, amount);

			if (!simulate)
			{
				inventory.func_70299_a(slot, InventoryUtils.copyWithSize(stack, moved));
				inventory.func_70296_d();
			}

			return moved;
		}

		int freeSpace = maxStackSize - stackInSlot.field_77994_a;
		if (freeSpace <= 0)
			return 0;

		if (stackInSlot.func_77973_b() == item && item.getDamage(stackInSlot) == item.getDamage(stack))
		{
			if (!InventoryUtils.isValidAndInsertableForSlot(inventory, slot, stack, side))
				return 0;

			if (!Objects.equals(stack.func_77978_p(), stackInSlot.func_77978_p()))
				return 0;

			int moved = Math.min(freeSpace, amount);

			if (!simulate)
			{
				stackInSlot.field_77994_a += moved;

				inventory.func_70296_d();
			}

			return moved;
		}
		else
			return 0;
	}

	/**
	 * Removes up to the template's count of matching items from slots in index order, with no
	 * slot-validity check. Asking for 20 from slots holding 5 and 30 empties the first slot and
	 * leaves 15 in the second.
	 */
	public static int extract(IInventory inventory,
			ItemStack stack,
			boolean simulate)
	{
		int amount = stack.field_77994_a;
		if (amount <= 0)
			return 0;

		final int inventorySize = inventory.func_70302_i_();

		if (inventorySize <= 0)
			return 0;

		if (inventorySize == 1)
			return extractFromSlot(inventory, 0, stack, simulate);

		final int originalAmount = amount;

		Item item = stack.func_77973_b();
		int damage = item.getDamage(stack);
		NBTTagCompound nbt = stack.func_77978_p();

		for (int slot = 0; slot < inventorySize; ++slot)
		{
			ItemStack stackInSlot = inventory.func_70301_a(slot);

			if (InventoryUtils.isEmpty(stackInSlot))
				continue;

			if ((stackInSlot.func_77973_b() == item)
					&& (item.getDamage(stackInSlot) == damage)
					&& Objects.equals(nbt, stackInSlot.func_77978_p()))
			{
				int moved = Math.min(stackInSlot.field_77994_a, amount);

				if (!simulate)
				{
					stackInSlot.field_77994_a -= moved;

					// A slot emptied by a real extraction is set to null through func_70299_a, not
					// left with a zero-count stack.
					if (stackInSlot.field_77994_a <= 0)
						inventory.func_70299_a(slot, null);
				}

				amount -= moved;
				if (amount <= 0)
					break;
			}
		}

		if (amount != originalAmount && !simulate)
			inventory.func_70296_d();

		return originalAmount - Math.max(0, amount);
	}

	/**
	 * Single-slot extraction under the same match rules, taking at most what the slot holds; a
	 * real call clears an emptied slot and then calls func_70296_d.
	 */
	public static int extractFromSlot(IInventory inventory, int slot, ItemStack stack, boolean simulate)
	{
		int amount = stack.field_77994_a;
		if (amount <= 0)
			return 0;

		ItemStack stackInSlot = inventory.func_70301_a(slot);

		if (InventoryUtils.isEmpty(stackInSlot))
			return 0;

		Item item = stack.func_77973_b();

		if (stackInSlot.func_77973_b() == item && item.getDamage(stackInSlot) == item.getDamage(stack))
		{
			if (!Objects.equals(stack.func_77978_p(), stackInSlot.func_77978_p()))
				return 0;

			int moved = Math.min(stackInSlot.field_77994_a, amount);

			if (!simulate)
			{
				stackInSlot.field_77994_a -= moved;

				if (stackInSlot.field_77994_a <= 0)
					inventory.func_70299_a(slot, null);

				inventory.func_70296_d();
			}

			return moved;
		}
		else
			return 0;
	}

	/**
	 * func_102008_b is given the stack already in the slot, not the template.
	 */
	public static int extract(ISidedInventory inventory,
			ItemStack stack,
			int side,
			boolean simulate)
	{
		int amount = stack.field_77994_a;
		if (amount <= 0)
			return 0;

		int[] slots = inventory.func_94128_d(side);

		final int slotsCount = slots.length;

		if (slotsCount == 0)
			return 0;

		if (slotsCount == 1)
			return extractFromSlot(inventory, slots[0], stack, side, simulate);

		final int originalAmount = amount;

		Item item = stack.func_77973_b();
		int damage = item.getDamage(stack);
		NBTTagCompound nbt = stack.func_77978_p();

		for (int slot : slots)
		{
			ItemStack stackInSlot = inventory.func_70301_a(slot);

			if (InventoryUtils.isEmpty(stackInSlot))
				continue;

			if ((stackInSlot.func_77973_b() == item)
					&& (item.getDamage(stackInSlot) == damage)
					&& inventory.func_102008_b(slot, stackInSlot, side)
					&& Objects.equals(nbt, stackInSlot.func_77978_p()))
			{
				int moved = Math.min(stackInSlot.field_77994_a, amount);

				if (!simulate)
				{
					stackInSlot.field_77994_a -= moved;

					if (stackInSlot.field_77994_a <= 0)
						inventory.func_70299_a(slot, null);
				}

				amount -= moved;
				if (amount <= 0)
					break;
			}
		}

		if (amount != originalAmount && !simulate)
			inventory.func_70296_d();

		return originalAmount - Math.max(0, amount);
	}

	/**
	 * Any failed check (item, damage, func_102008_b, NBT) returns 0 before anything changes.
	 */
	public static int extractFromSlot(ISidedInventory inventory, int slot, ItemStack stack, int side, boolean simulate)
	{
		int amount = stack.field_77994_a;
		if (amount <= 0)
			return 0;

		ItemStack stackInSlot = inventory.func_70301_a(slot);

		if (InventoryUtils.isEmpty(stackInSlot))
			return 0;

		Item item = stack.func_77973_b();

		if (stackInSlot.func_77973_b() == item && item.getDamage(stackInSlot) == item.getDamage(stack))
		{
			if (!inventory.func_102008_b(slot, stackInSlot, side))
				return 0;

			if (!Objects.equals(stack.func_77978_p(), stackInSlot.func_77978_p()))
				return 0;

			int moved = Math.min(stackInSlot.field_77994_a, amount);

			if (!simulate)
			{
				stackInSlot.field_77994_a -= moved;

				if (stackInSlot.field_77994_a <= 0)
					inventory.func_70299_a(slot, null);

				inventory.func_70296_d();
			}

			return moved;
		}
		else
			return 0;
	}

	/**
	 * Passes every slot index and its content, empty ones included, to the visitor in index order,
	 * and stops only when it returns BREAK.
	 */
	public static void visit(IInventory inventory,
			ISlotVisitor consumer)
	{
		final int size = inventory.func_70302_i_();

		for (int slot = 0; slot < size; ++slot)
		{
			ISlotVisitor.VisitResult result = consumer.accept(slot, inventory.func_70301_a(slot));
			if (result == ISlotVisitor.VisitResult.BREAK)
				break;
		}
	}

	/**
	 * Visits only the slots that func_94128_d lists for the side, in that array's order.
	 */
	public static void visit(ISidedInventory inventory,
			int side,
			ISlotVisitor consumer)
	{
		for (int slot : inventory.func_94128_d(side))
		{
			ISlotVisitor.VisitResult result = consumer.accept(slot, inventory.func_70301_a(slot));
			if (result == ISlotVisitor.VisitResult.BREAK)
				break;
		}
	}

	// Utils

	public static boolean isValidAndInsertableForSlot(ISidedInventory inventory,
			int slot,
			ItemStack stack,
			int side)
	{
		// func_102007_a is not called when func_94041_b already refuses.
		return inventory.func_94041_b(slot, stack) && inventory.func_102007_a(slot, stack, side);
	}
}
