/*
 * Joins the array-backed slot handling of CommonInventory to the IFastInventory interface, adding
 * no state or behaviour of its own.
 */
package com.renlara.fastinv.common.util;

import com.renlara.fastinv.api.IFastInventory;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.item.ItemStack;

@ParametersAreNonnullByDefault
public class CommonFastInventory extends CommonInventory implements IFastInventory
{
	public CommonFastInventory(ItemStack[] inventory)
	{
		super(inventory);
	}
}
