/*
 * Accumulates InfiniteItemStack entries in an insertion-ordered list. The add methods merge counts
 * into an existing matching item/damage/NBT entry or else append the given object. The limited add
 * and canAdd take optional size and type limits, so callers can test before adding or add
 * all-or-nothing. Entries whose count falls to 0 or below stay in the list but are skipped by
 * size, isEmpty and writeToNBT, and dropped by removeEmpty and on reload.
 */
package com.renlara.fastinv.api;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Spliterator;
import java.util.function.Consumer;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

@ParametersAreNonnullByDefault
public final class InfiniteItemStackBuffer implements Iterable<InfiniteItemStack>
{
	private static final String TAG_CONTENT = "Items"; // List of compounds

	private final ArrayList<InfiniteItemStack> content = new ArrayList<>();

	public void add(@Nullable final ItemStack stack)
	{
		if (stack == null || stack.field_77994_a <= 0) return;
		this.add(InfiniteItemStack.of(stack));
	}

	public void add(@Nullable final InfiniteItemStack stack)
	{
		if (stack == null || stack.stackSize <= 0) return;

		// Linear scan in which the first matching entry absorbs the count. Otherwise the passed
		// object itself is stored, so later changes to its stackSize show up in the buffer.
		for (final InfiniteItemStack content : this.content)
		{
			if (content.matches(stack))
			{
				// Math.max resets a drained entry to 0 before adding, so an entry at -2 plus 5
				// becomes 5, not 3.
				content.stackSize = Math.max(0, content.stackSize) + stack.stackSize;
				return;
			}
		}
		this.content.add(stack);
	}

	public boolean add(@Nullable final ItemStack stack, final int sizeLimit, final int typeLimit)
	{
		return stack != null && stack.field_77994_a > 0 && this.add(InfiniteItemStack.of(stack), sizeLimit, typeLimit);
	}

	/**
	 * Limits of 0 or below mean unlimited. sizeLimit caps the merged count of one entry, and
	 * typeLimit caps the number of list entries, including drained ones still present. Returns
	 * false and changes nothing when a limit would be exceeded.
	 */
	public boolean add(@Nullable final InfiniteItemStack stack, final int sizeLimit, final int typeLimit)
	{
		if (stack == null || stack.stackSize <= 0) return false;

		for (final InfiniteItemStack content : this.content)
		{
			if (content.matches(stack))
			{
				final int sumSize = Math.max(0, content.stackSize) + stack.stackSize;
				// Example: an entry of 60 plus 10 with sizeLimit 64 gives 70, so the add is
				// refused rather than partly applied.
				if (sizeLimit <= 0 || sumSize <= sizeLimit) content.stackSize = sumSize;
				else return false;
				return true;
			}
		}
		// With typeLimit 2 and two entries already listed, a third distinct kind is refused even
		// if one of those entries is drained.
		if (typeLimit <= 0 || this.content.size() < typeLimit) this.content.add(stack);
		else return false;
		return true;
	}

	public boolean canAdd(@Nullable final ItemStack stack, final int sizeLimit, final int typeLimit)
	{
		return stack != null && stack.field_77994_a > 0 && this.canAdd(InfiniteItemStack.of(stack), sizeLimit, typeLimit);
	}

	/**
	 * Mirrors the limited add without changing anything, so true means that add with the same
	 * arguments would succeed.
	 */
	public boolean canAdd(@Nullable final InfiniteItemStack stack, final int sizeLimit, final int typeLimit)
	{
		if (stack == null || stack.stackSize <= 0) return false;

		for (final InfiniteItemStack content : this.content)
		{
			if (content.matches(stack))
				return sizeLimit <= 0 || Math.max(0, content.stackSize) + stack.stackSize <= sizeLimit;
		}
		return typeLimit <= 0 || this.content.size() < typeLimit;
	}

	public void removeEmpty()
	{
		if (!this.content.isEmpty()) this.content.removeIf(stack -> stack.stackSize <= 0);
	}

	public void clear()
	{
		this.content.clear();
	}

	/**
	 * Counts entries with a positive count, not total items; entries of 5, 0 and 3 give 2.
	 */
	public int size()
	{
		if (this.content.isEmpty()) return 0;

		int size = 0;
		for (final InfiniteItemStack stack : this.content)
		{
			if (stack.stackSize > 0) size++;
		}
		return size;
	}

	/**
	 * True when no entry has a positive count, even if drained entries remain in the list.
	 */
	public boolean isEmpty()
	{
		if (this.content.isEmpty()) return true;

		for (final InfiniteItemStack stack : this.content)
		{
			if (stack.stackSize > 0) return false;
		}
		return true;
	}

	/**
	 * Only entries with a positive count are written, so a save and load also drops drained ones.
	 */
	public NBTTagCompound writeToNBT()
	{
		final NBTTagList list = new NBTTagList();

		for (final InfiniteItemStack stack : this.content)
		{
			if (stack.stackSize > 0) list.func_74742_a(stack.writeToNBT(new NBTTagCompound()));
		}

		final NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74782_a(TAG_CONTENT, list);
		return nbt;
	}

	/**
	 * Replaces the current content and skips entries with an unknown id or a count that is not
	 * positive. Matching entries are appended separately, not merged.
	 */
	public void readFromNBT(final NBTTagCompound nbt)
	{
		this.content.clear();
		final NBTTagList list = nbt.func_150295_c(TAG_CONTENT, 10);

		for (int i = 0, size = list.func_74745_c(); i < size; i++)
		{
			final InfiniteItemStack stack = InfiniteItemStack.readFromNBT(list.func_150305_b(i));
			if (stack != null && stack.stackSize > 0) this.content.add(stack);
		}
	}

	/**
	 * Returns the backing list's iterator, so callers can remove entries or change counts
	 * directly.
	 */
	@Override
	public Iterator<InfiniteItemStack> iterator()
	{
		return this.content.iterator();
	}

	/**
	 * ListIterator set and add can put entries into the list without the merge and limit checks.
	 */
	public ListIterator<InfiniteItemStack> listIterator()
	{
		return this.content.listIterator();
	}

	@Override
	public void forEach(final Consumer<? super InfiniteItemStack> action)
	{
		this.content.forEach(action);
	}

	@Override
	public Spliterator<InfiniteItemStack> spliterator()
	{
		return this.content.spliterator();
	}
}
