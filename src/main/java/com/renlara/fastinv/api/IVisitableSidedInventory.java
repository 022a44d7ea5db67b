/*
 * Adds a side-aware visit overload that hands this inventory, the side index and the visitor to
 * CommonInventoryUtils. The unsided visit remains inherited.
 */
package com.renlara.fastinv.api;

import com.renlara.fastinv.common.util.CommonInventoryUtils;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.inventory.ISidedInventory;

@ParametersAreNonnullByDefault
public interface IVisitableSidedInventory extends ISidedInventory, IVisitableInventory
{
	default void visit(final int side, final ISlotVisitor consumer)
	{
		CommonInventoryUtils.visit(this, side, consumer);
	}
}
