// Stand-in for Minecraft (not the real game): an item, a size, a damage and an optional tag.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack
{
	/** The size. */
	public int field_77994_a;

	/** The tag, or null. */
	public NBTTagCompound field_77990_d;

	final int damage;

	private final Item item;

	public ItemStack(final Item item, final int size, final int damage)
	{
		this.item = item;
		this.field_77994_a = size;
		this.damage = damage;
	}

	/** The item. */
	public Item func_77973_b()
	{
		return this.item;
	}

	/** The tag, or null. */
	public NBTTagCompound func_77978_p()
	{
		return this.field_77990_d;
	}

	/** A copy, with a deep copy of the tag. */
	public ItemStack func_77946_l()
	{
		final ItemStack copy = new ItemStack(this.item, this.field_77994_a, this.damage);
		if (this.field_77990_d != null) copy.field_77990_d = (NBTTagCompound) this.field_77990_d.func_74737_b();
		return copy;
	}

	/** Splits up to amount items off into a new stack. */
	public ItemStack func_77979_a(final int amount)
	{
		final ItemStack split = this.func_77946_l();
		// Capped here; Minecraft's split takes the whole amount and may leave a negative size.
		split.field_77994_a = Math.min(amount, this.field_77994_a);
		this.field_77994_a -= split.field_77994_a;
		return split;
	}

	@Override
	public String toString()
	{
		// Minecraft's toString omits the tag.
		return this.field_77994_a + "x" + this.item.func_77658_a() + "@" + this.damage + (this.field_77990_d == null ? "" : this.field_77990_d.toString());
	}
}
