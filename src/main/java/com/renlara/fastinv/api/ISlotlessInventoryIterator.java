/*
 * Cursor over inventory slots that can read, replace, split, insert into and extract from the
 * stack at its current position. Validity, insert and extract checks are applied per stack.
 */
package com.renlara.fastinv.api;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.item.ItemStack;

@ParametersAreNonnullByDefault
public interface ISlotlessInventoryIterator
{
	boolean advance();

	/**
	 * Calls advance once per step and stops at the first false. A slots value of 0 or less returns
	 * true without moving, and a false result leaves the cursor wherever the failing call left it.
	 */
	default boolean advance(final int slots)
	{
		for (int i = 0; i < slots; i++)
		{
			if (!this.advance())
			{
				return false;
			}
		}
		return true;
	}

	@Nullable
	ItemStack stack();

	int internalSlot();

	void set(@Nullable final ItemStack stack);

	@Nullable
	ItemStack decrStackSize(final int amount);

	boolean isValid(final ItemStack stack);

	boolean canInsert(final ItemStack stack);

	boolean canExtract(final ItemStack stack);

	default boolean isValidAndInsertable(final ItemStack stack)
	{
		return this.isValid(stack) && this.canInsert(stack);
	}

	int insert(final ItemStack stack, final boolean simulate);

	int extract(final ItemStack stack, final boolean simulate);

	@Nullable
	ItemStack extract(final int maxAmount, final boolean simulate);
}
