/*
 * Callback invoked with a slot index and its possibly null stack; returning CONTINUE or BREAK
 * controls whether the visit goes on.
 */
package com.renlara.fastinv.api;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.item.ItemStack;

@FunctionalInterface
@ParametersAreNonnullByDefault
public interface ISlotVisitor
{
	VisitResult accept(final int slot, @Nullable final ItemStack stack);

	enum VisitResult
	{
		CONTINUE,
		BREAK
	}
}
