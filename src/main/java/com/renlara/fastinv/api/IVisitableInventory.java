/*
 * Lets any IInventory run an ISlotVisitor over its slots. The walk, and any stop on BREAK, are
 * delegated to CommonInventoryUtils.visit.
 */
package com.renlara.fastinv.api;

import com.renlara.fastinv.common.util.CommonInventoryUtils;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.inventory.IInventory;

@ParametersAreNonnullByDefault
public interface IVisitableInventory extends IInventory
{
	default void visit(final ISlotVisitor consumer)
	{
		CommonInventoryUtils.visit(this, consumer);
	}
}
