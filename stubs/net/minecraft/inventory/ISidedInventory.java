// Stand-in for Minecraft (not the real game): an inventory that opens some slots to each side.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface ISidedInventory extends IInventory
{
	/** The slots open to a side. */
	int[] func_94128_d(int side);

	/** Whether the stack may be inserted into the slot from the side. */
	boolean func_102007_a(int slot, ItemStack stack, int side);

	/** Whether the stack may be extracted from the slot from the side. */
	boolean func_102008_b(int slot, ItemStack stack, int side);
}
