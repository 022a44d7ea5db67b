/*
 * Side-aware counterpart of the extraction defaults: each method adds the side index to its
 * arguments and forwards everything to CommonInventoryUtils. The helper's int result is returned
 * unchanged, so the simulate flag and side rules are decided there.
 */
package com.renlara.fastinv.api;

import com.renlara.fastinv.common.util.CommonInventoryUtils;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;

@ParametersAreNonnullByDefault
public interface IExtractableSidedInventory extends ISidedInventory
{
	default int extract(final ItemStack stack, final int side, final boolean simulate)
	{
		return CommonInventoryUtils.extract(this, stack, side, simulate);
	}

	default int extractFromSlot(final int slot, final ItemStack stack, final int side, final boolean simulate)
	{
		return CommonInventoryUtils.extractFromSlot(this, slot, stack, side, simulate);
	}
}
