/*
 * Gives any IInventory default extraction methods that pass this inventory, the stack and the
 * simulate flag on to CommonInventoryUtils. The whole-inventory and single-slot forms both return
 * that helper's int result unchanged.
 */
package com.renlara.fastinv.api;

import com.renlara.fastinv.common.util.CommonInventoryUtils;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

@ParametersAreNonnullByDefault
public interface IExtractableInventory extends IInventory
{
	default int extract(final ItemStack stack, final boolean simulate)
	{
		return CommonInventoryUtils.extract(this, stack, simulate);
	}

	default int extractFromSlot(final int slot, final ItemStack stack, final boolean simulate)
	{
		return CommonInventoryUtils.extractFromSlot(this, slot, stack, simulate);
	}
}
