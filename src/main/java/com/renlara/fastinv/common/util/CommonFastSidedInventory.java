/*
 * Array-backed sided inventory in which every side exposes all slots, and any stack may be
 * inserted or extracted at any slot from any side.
 */
package com.renlara.fastinv.common.util;

import com.renlara.fastinv.api.IFastSidedInventory;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.item.ItemStack;

@ParametersAreNonnullByDefault
public class CommonFastSidedInventory extends CommonFastInventory implements IFastSidedInventory
{
	/**
	 * Holds 0 to length-1 from CommonUtils; for lengths up to 255 this array is shared with other
	 * users, so it must not be written to.
	 */
	protected final int[] slots;

	public CommonFastSidedInventory(ItemStack[] inventory)
	{
		super(inventory);
		this.slots = CommonUtils.getCachedIndices(inventory.length);
	}

	@Override
	public int[] func_94128_d(int side)
	{
		return this.slots;
	}

	@Override
	public boolean func_102007_a(
			int slot,
			@Nullable ItemStack stack,
			int side)
	{
		return true;
	}

	@Override
	public boolean func_102008_b(
			int slot,
			@Nullable ItemStack stack,
			int side)
	{
		return true;
	}
}
