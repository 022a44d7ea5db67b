// Stand-in for Minecraft (not the real game): the inventory contract under its runtime names.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public interface IInventory
{
	/** Number of slots. */
	int func_70302_i_();

	/** The stack in a slot, or null. */
	ItemStack func_70301_a(int slot);

	/** Takes up to amount items out of a slot. */
	ItemStack func_70298_a(int slot, int amount);

	/** Empties a slot as it is closed, returning what it held. */
	ItemStack func_70304_b(int slot);

	/** Puts a stack, or null, into a slot. */
	void func_70299_a(int slot, ItemStack stack);

	/** The inventory's name. */
	String func_145825_b();

	/** Whether the name is a custom one. */
	boolean func_145818_k_();

	/** The largest stack a slot holds. */
	int func_70297_j_();

	/** Marks the inventory changed. */
	void func_70296_d();

	/** Whether the player may use it. */
	boolean func_70300_a(EntityPlayer player);

	/** Opened. */
	void func_70295_k_();

	/** Closed. */
	void func_70305_f();

	/** Whether the stack may go into the slot. */
	boolean func_94041_b(int slot, ItemStack stack);
}
