/*
 * Implements IInventory directly over a caller-supplied ItemStack array, where null marks an empty
 * slot and every slot accepts any stack for any player. The writing methods end with a call to
 * func_70296_d, which does nothing here.
 */
package com.renlara.fastinv.common.util;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

@ParametersAreNonnullByDefault
public class CommonInventory implements IInventory
{
	protected final ItemStack[] inventory;

	public CommonInventory(ItemStack[] inventory)
	{
		// Keeps the caller's array itself, so changes show in that array and the slot count stays
		// fixed at its length.
		this.inventory = inventory;
	}

	@Override
	public final int func_70302_i_()
	{
		return this.inventory.length;
	}

	@Override
	@Nullable
	public ItemStack func_70301_a(int slot)
	{
		return this.inventory[slot];
	}

	@Nullable
	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		// If the slot holds no more than amount (say 10 held, 16 asked), the same stack object is
		// returned and the slot cleared; otherwise (say 4 asked) func_77979_a yields the part and
		// the rest stays.
		ItemStack stack = this.inventory[slot];

		if (stack != null)
		{
			if (stack.field_77994_a <= amount)
			{
				this.inventory[slot] = null;
				this.func_70296_d();
				return stack;
			}
			else
			{
				ItemStack result = stack.func_77979_a(amount);

				if (stack.field_77994_a == 0)
					this.inventory[slot] = null;

				this.func_70296_d();
				return result;
			}
		}
		else
			return null;
	}

	@Nullable
	@Override
	public ItemStack func_70304_b(int slot)
	{
		// Clears the slot and returns what it held, without calling func_70296_d.
		ItemStack stack = this.inventory[slot];
		this.inventory[slot] = null;
		return stack;
	}

	@Override
	public void func_70299_a(int slot, @Nullable ItemStack stack)
	{
		int maxSize;

		// The count is cut on the passed stack itself, so with a cap of 64 a stack of 100 becomes
		// 64 and the other 36 are not kept.
		if (stack != null && stack.field_77994_a > (maxSize = this.func_70297_j_()))
			stack.field_77994_a = maxSize;

		this.inventory[slot] = stack;
		this.func_70296_d();
	}

	@Override
	public String func_145825_b()
	{
		return "";
	}

	@Override
	public boolean func_145818_k_()
	{
		return false;
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	@Override
	public void func_70296_d()
	{
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return true;
	}

	@Override
	public void func_70295_k_()
	{
	}

	@Override
	public void func_70305_f()
	{
	}

	@Override
	public boolean func_94041_b(int slot, @Nullable ItemStack stack)
	{
		return true;
	}
}
