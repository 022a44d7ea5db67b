/*
 * Combines the plain fast-inventory defaults with their side-aware variants. It also adds a
 * per-slot, per-side check of validity and insertability, which is delegated to
 * CommonInventoryUtils.
 */
package com.renlara.fastinv.api;

import com.renlara.fastinv.common.util.CommonInventoryUtils;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.item.ItemStack;

@ParametersAreNonnullByDefault
public interface IFastSidedInventory extends IFastInventory, IInsertableSidedInventory, IVisitableSidedInventory, IExtractableSidedInventory
{
	default boolean isValidAndInsertableForSlot(final int slot, final ItemStack stack, final int side)
	{
		return CommonInventoryUtils.isValidAndInsertableForSlot(this, slot, stack, side);
	}
}
