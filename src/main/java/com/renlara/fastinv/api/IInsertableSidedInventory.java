/*
 * Adds side-aware overloads of insert and insertToSlot that pass this inventory, the side index,
 * the policy and the simulate flag on to CommonInventoryUtils. The unsided overloads stay
 * inherited from IInsertableInventory, so callers pick sided or unsided behaviour by argument
 * list.
 */
package com.renlara.fastinv.api;

import com.renlara.fastinv.common.util.CommonInventoryUtils;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;

@ParametersAreNonnullByDefault
public interface IInsertableSidedInventory extends ISidedInventory, IInsertableInventory
{
	default int insert(final ItemStack stack, final int side, final FreeSlotPolicy freeSlotPolicy, final boolean simulate)
	{
		return CommonInventoryUtils.insert(this, stack, side, freeSlotPolicy, simulate);
	}

	default int insertToSlot(final int slot, final ItemStack stack, final int side, final boolean simulate)
	{
		return CommonInventoryUtils.insertToSlot(this, slot, stack, side, simulate);
	}
}
