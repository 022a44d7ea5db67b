/*
 * Static helpers for Minecraft inventories and item stacks. The size helpers read or temporarily
 * overwrite field_77994_a on a stack. Every other method dispatches an insert, extract, visit or
 * slot check: if the inventory implements the matching fast interface the call goes to it,
 * otherwise to the generic routine in CommonInventoryUtils with the same arguments. Results and
 * the isSimulate flag pass through unchanged, and the class keeps no state.
 */
package com.renlara.fastinv.common.util;

import com.renlara.fastinv.api.IExtractableInventory;
import com.renlara.fastinv.api.IExtractableSidedInventory;
import com.renlara.fastinv.api.IFastSidedInventory;
import com.renlara.fastinv.api.IInsertableInventory;
import com.renlara.fastinv.api.IInsertableInventory.FreeSlotPolicy;
import com.renlara.fastinv.api.IInsertableSidedInventory;
import com.renlara.fastinv.api.ISlotVisitor;
import com.renlara.fastinv.api.IVisitableInventory;
import com.renlara.fastinv.api.IVisitableSidedInventory;

import java.util.function.Consumer;
import java.util.function.Function;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;

/**
 * Parameters default to non-null; isEmpty is the only method whose parameter is marked as
 * nullable, and it checks for null first.
 */
@ParametersAreNonnullByDefault
public final class InventoryUtils
{
	public static boolean isEmpty(@Nullable ItemStack itemStack)
	{
		// Null or a field_77994_a of zero or below counts as empty, so a stack whose value has
		// gone negative is still treated as empty.
		return itemStack == null || itemStack.field_77994_a <= 0;
	}

	public static ItemStack copyWithSize(ItemStack itemStack, int size)
	{
		// The size is written to the object that func_77946_l returns, not directly to the
		// argument.
		ItemStack result = itemStack.func_77946_l();
		result.field_77994_a = size;
		return result;
	}

	public static void consumeStackWithSize(ItemStack itemStack, int size, Consumer<? super ItemStack> consumer)
	{
		// Mutates the caller's stack in place instead of working on a copy. The finally block
		// restores the saved value even if the consumer throws, and any change the consumer makes
		// to field_77994_a is overwritten. Example: a stack at 64 called with size 1 is seen as 1
		// by the consumer and is 64 again afterwards.
		int originalSize = itemStack.field_77994_a;
		itemStack.field_77994_a = size;

		try
		{
			consumer.accept(itemStack);
		}
		finally
		{
			itemStack.field_77994_a = originalSize;
		}
	}

	public static <R> R mapStackWithSize(ItemStack itemStack, int size, Function<? super ItemStack, ? extends R> mapper)
	{
		// Same save, overwrite and restore as consumeStackWithSize; the mapper's result is
		// returned after the original field_77994_a has been put back.
		int originalSize = itemStack.field_77994_a;
		itemStack.field_77994_a = size;

		try
		{
			return mapper.apply(itemStack);
		}
		finally
		{
			itemStack.field_77994_a = originalSize;
		}
	}

	public static int insert(IInventory inventory, ItemStack itemStack, FreeSlotPolicy freeSlotPolicy, boolean isSimulate)
	{
		// Inventories implementing IInsertableInventory handle the insert themselves; any other
		// IInventory falls back to CommonInventoryUtils. The returned count is whatever the chosen
		// implementation reports.
		if (inventory instanceof IInsertableInventory)
			return ((IInsertableInventory) inventory).insert(itemStack, freeSlotPolicy, isSimulate);
		else
			return CommonInventoryUtils.insert(inventory, itemStack, freeSlotPolicy, isSimulate);
	}

	public static int insertToSlot(IInventory inventory, int slot, ItemStack itemStack, boolean isSimulate)
	{
		if (inventory instanceof IInsertableInventory)
			return ((IInsertableInventory) inventory).insertToSlot(slot, itemStack, isSimulate);
		else
			return CommonInventoryUtils.insertToSlot(inventory, slot, itemStack, isSimulate);
	}

	public static int insert(ISidedInventory inventory, ItemStack itemStack, int side, FreeSlotPolicy freeSlotPolicy, boolean isSimulate)
	{
		// The sided overloads pick the fast path by IInsertableSidedInventory and forward side. A
		// sided inventory lacking that interface takes the generic sided fallback even if it
		// implements IInsertableInventory.
		if (inventory instanceof IInsertableSidedInventory)
			return ((IInsertableSidedInventory) inventory).insert(itemStack, side, freeSlotPolicy, isSimulate);
		else
			return CommonInventoryUtils.insert(inventory, itemStack, side, freeSlotPolicy, isSimulate);
	}

	public static int insertToSlot(ISidedInventory inventory, int slot, ItemStack itemStack, int side, boolean isSimulate)
	{
		if (inventory instanceof IInsertableSidedInventory)
			return ((IInsertableSidedInventory) inventory).insertToSlot(slot, itemStack, side, isSimulate);
		else
			return CommonInventoryUtils.insertToSlot(inventory, slot, itemStack, side, isSimulate);
	}

	public static int extract(IInventory inventory, ItemStack itemStack, boolean isSimulate)
	{
		// Extraction mirrors insertion: an IExtractableInventory receives the call directly,
		// otherwise CommonInventoryUtils performs the extraction.
		if (inventory instanceof IExtractableInventory)
			return ((IExtractableInventory) inventory).extract(itemStack, isSimulate);
		else
			return CommonInventoryUtils.extract(inventory, itemStack, isSimulate);
	}

	public static int extractFromSlot(IInventory inventory, int slot, ItemStack itemStack, boolean isSimulate)
	{
		if (inventory instanceof IExtractableInventory)
			return ((IExtractableInventory) inventory).extractFromSlot(slot, itemStack, isSimulate);
		else
			return CommonInventoryUtils.extractFromSlot(inventory, slot, itemStack, isSimulate);
	}

	public static int extract(ISidedInventory inventory, ItemStack itemStack, int side, boolean isSimulate)
	{
		if (inventory instanceof IExtractableSidedInventory)
			return ((IExtractableSidedInventory) inventory).extract(itemStack, side, isSimulate);
		else
			return CommonInventoryUtils.extract(inventory, itemStack, side, isSimulate);
	}

	public static int extractFromSlot(ISidedInventory inventory, int slot, ItemStack itemStack, int side, boolean isSimulate)
	{
		if (inventory instanceof IExtractableSidedInventory)
			return ((IExtractableSidedInventory) inventory).extractFromSlot(slot, itemStack, side, isSimulate);
		else
			return CommonInventoryUtils.extractFromSlot(inventory, slot, itemStack, side, isSimulate);
	}

	public static void visit(IInventory inventory, ISlotVisitor consumer)
	{
		// The visitor is passed on unchanged; which slots it sees, and in what order, is decided
		// by whichever implementation handles the call.
		if (inventory instanceof IVisitableInventory)
			((IVisitableInventory) inventory).visit(consumer);
		else
			CommonInventoryUtils.visit(inventory, consumer);
	}

	public static void visit(ISidedInventory inventory, int side, ISlotVisitor consumer)
	{
		if (inventory instanceof IVisitableSidedInventory)
			((IVisitableSidedInventory) inventory).visit(side, consumer);
		else
			CommonInventoryUtils.visit(inventory, side, consumer);
	}

	public static boolean isValidAndInsertableForSlot(ISidedInventory inventory, int slot, ItemStack itemStack, int side)
	{
		// Only IFastSidedInventory is tested here, not the insertable interfaces, before falling
		// back to the generic slot check.
		if (inventory instanceof IFastSidedInventory)
			return ((IFastSidedInventory) inventory).isValidAndInsertableForSlot(slot, itemStack, side);
		else
			return CommonInventoryUtils.isValidAndInsertableForSlot(inventory, slot, itemStack, side);
	}
}
