/*
 * Gives any IInventory default insertion methods that delegate to CommonInventoryUtils. The method
 * for the whole inventory also takes a FreeSlotPolicy, while the single-slot form targets one slot
 * directly.
 */
package com.renlara.fastinv.api;

import com.renlara.fastinv.common.util.CommonInventoryUtils;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

@ParametersAreNonnullByDefault
public interface IInsertableInventory extends IInventory
{
	default int insert(final ItemStack stack, final FreeSlotPolicy freeSlotPolicy, final boolean simulate)
	{
		return CommonInventoryUtils.insert(this, stack, freeSlotPolicy, simulate);
	}

	default int insertToSlot(final int slot, final ItemStack stack, final boolean simulate)
	{
		return CommonInventoryUtils.insertToSlot(this, slot, stack, simulate);
	}

	/**
	 * Selects an insertion policy; insert hands it to CommonInventoryUtils unchanged, so its
	 * effect on slot choice is defined there.
	 */
	enum FreeSlotPolicy
	{
		FILL_IMMEDIATELY,
		FILL_AFTER_MERGE,
		MERGE_ONLY
	}
}
