/*
 * Supplies a slot iterator. By default the Access overload ignores its argument and returns the
 * plain iterator.
 */
package com.renlara.fastinv.api;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface IIterableInventory
{
	IInventoryIterator inventoryIterator();

	default ISlotlessInventoryIterator inventoryIterator(final Access access)
	{
		return this.inventoryIterator();
	}
}
