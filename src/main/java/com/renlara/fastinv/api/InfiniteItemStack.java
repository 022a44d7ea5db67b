/*
 * Represents an item, a damage value and an optional NBT compound together with an int count that
 * this class never bounds. The static of factories build it from an ItemStack or from raw parts
 * and return null when the stack or the item is null. Identity in equals, hashCode and both
 * matches overloads ignores stackSize, the only mutable field, so entries with different counts
 * still compare equal and can be merged. NBT persistence writes the count as a full int but
 * narrows the id and the damage to short.
 */
package com.renlara.fastinv.api;

import java.util.Objects;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

@ParametersAreNonnullByDefault
public final class InfiniteItemStack
{
	private static final String TAG_ID = "id"; // Stored as a short
	private static final String TAG_DAMAGE = "Damage"; // Stored as a short
	private static final String TAG_NBT = "tag"; // Stored as a compound
	private static final String TAG_STACK_SIZE = "Count"; // Stored as an int

	public final Item item;
	public final int damage;

	@Nullable
	public final NBTTagCompound nbt;

	/**
	 * Only mutable field; it is excluded from equality and hashing, so changing it leaves equals
	 * and hashCode results unchanged.
	 */
	public int stackSize;

	/**
	 * Lazily cached hash where 0 means not yet computed, so an object whose real hash is 0
	 * recomputes it on every call.
	 */
	private int hashCode;

	private InfiniteItemStack(final Item item, final int damage, @Nullable final NBTTagCompound nbt, final int stackSize)
	{
		this.item = item;
		this.damage = damage;
		this.nbt = nbt;
		this.stackSize = stackSize;
	}

	@Nullable
	public static InfiniteItemStack of(@Nullable final ItemStack stack)
	{
		if (stack == null) return null;
		final Item item = stack.func_77973_b();
		// Damage is read through the Item's getDamage rather than from the stack, and the compound
		// from func_77978_p is stored as given.
		return of(item, item.getDamage(stack), stack.func_77978_p(), stack.field_77994_a);
	}

	@Nullable
	public static InfiniteItemStack of(@Nullable final ItemStack stack, final int stackSize)
	{
		if (stack == null) return null;
		final Item item = stack.func_77973_b();
		return of(item, item.getDamage(stack), stack.func_77978_p(), stackSize);
	}

	@Nullable
	public static InfiniteItemStack of(@Nullable final Item item, final int damage, @Nullable final NBTTagCompound nbt)
	{
		// Count defaults to 0, which the add methods of InfiniteItemStackBuffer reject as empty.
		return of(item, damage, nbt, 0);
	}

	@Nullable
	public static InfiniteItemStack of(@Nullable final Item item, final int damage, @Nullable final NBTTagCompound nbt, final int stackSize)
	{
		return item == null ? null : new InfiniteItemStack(item, damage, nbt, stackSize);
	}

	/**
	 * The copy shares the same NBT reference; only its count becomes independent of this instance.
	 */
	public InfiniteItemStack copy()
	{
		return new InfiniteItemStack(this.item, this.damage, this.nbt, this.stackSize);
	}

	public boolean matches(final ItemStack stack)
	{
		// Compares the item by identity, damage via getDamage and NBT with Objects.equals, so two
		// null tags match; count is ignored, as in equals.
		return this.item == stack.func_77973_b() && this.damage == this.item.getDamage(stack) && Objects.equals(this.nbt, stack.func_77978_p());
	}

	public boolean matches(final InfiniteItemStack stack)
	{
		return this.item == stack.item && this.damage == stack.damage && Objects.equals(this.nbt, stack.nbt);
	}

	public ItemStack toStack()
	{
		final ItemStack stack = new ItemStack(this.item, this.stackSize, this.damage);
		// The NBT is copied via func_74737_b so edits on the returned stack do not reach this
		// instance; the count goes into the constructor unchecked.
		if (this.nbt != null) stack.field_77990_d = (NBTTagCompound) this.nbt.func_74737_b();
		return stack;
	}

	// Shares the NBT instance with the returned stack instead of copying it
	public ItemStack toUnsafeStack()
	{
		final ItemStack stack = new ItemStack(this.item, this.stackSize, this.damage);
		stack.field_77990_d = this.nbt;
		return stack;
	}

	public NBTTagCompound writeToNBT(final NBTTagCompound nbt)
	{
		// The id and the damage are narrowed to short, so values outside the short range wrap,
		// while the count keeps full int width. Example: damage 40000 is written as -25536.
		nbt.func_74777_a(TAG_ID, (short) Item.func_150891_b(this.item));
		nbt.func_74768_a(TAG_STACK_SIZE, this.stackSize);
		nbt.func_74777_a(TAG_DAMAGE, (short) this.damage);
		if (this.nbt != null) nbt.func_74782_a(TAG_NBT, this.nbt);
		return nbt;
	}

	@Nullable
	public static InfiniteItemStack readFromNBT(final NBTTagCompound nbt)
	{
		// Returns null when the stored id resolves to no Item, so callers must skip such entries.
		final Item item = Item.func_150899_d(nbt.func_74765_d(TAG_ID));
		if (item == null) return null;

		final int stackSize = nbt.func_74762_e(TAG_STACK_SIZE);
		// Negative stored damage, such as a value wrapped when it was written, is clamped to 0.
		final int damage = Math.max(0, nbt.func_74765_d(TAG_DAMAGE));
		// The nested tag is read only when present with the expected type; otherwise the result
		// has null NBT.
		final NBTTagCompound tag = nbt.func_150297_b(TAG_NBT, 10) ? nbt.func_74775_l(TAG_NBT) : null;
		return of(item, damage, tag, stackSize);
	}

	@Override
	public boolean equals(final Object o)
	{
		if (this == o) return true;
		if (o == null || this.getClass() != o.getClass()) return false;
		final InfiniteItemStack that = (InfiniteItemStack) o;
		return this.item == that.item && this.damage == that.damage && Objects.equals(this.nbt, that.nbt);
	}

	@Override
	public int hashCode()
	{
		// Mixes the item's identityHashCode, the damage and the NBT hash with multiplier 31;
		// stackSize is left out so that hashCode agrees with equals.
		if (this.hashCode == 0)
			this.hashCode = 31 * (31 * System.identityHashCode(this.item) + this.damage) + Objects.hashCode(this.nbt);
		return this.hashCode;
	}

	@Override
	public String toString()
	{
		// Shows count, the String from func_77658_a and damage, for example 128 items at damage 5
		// print as 128x...@5.
		return this.stackSize + "x" + this.item.func_77658_a() + "@" + this.damage;
	}
}
