/*
 * Adds per-side iterators. By default the Access overload drops the access argument and returns
 * inventoryIterator(side), and it does not extend ISidedInventory.
 */
package com.renlara.fastinv.api;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface IIterableSidedInventory extends IIterableInventory
{
	IInventoryIterator inventoryIterator(final int side);

	default ISlotlessInventoryIterator inventoryIterator(final int side, final Access access)
	{
		return this.inventoryIterator(side);
	}
}
