// Stand-in for Minecraft (not the real game): an ordered list of tags, equal by content.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{
	private final List<NBTBase> elements = new ArrayList<>();

	/** Appends a tag. */
	public void func_74742_a(final NBTBase element)
	{
		// Any tag is appended; Minecraft's list refuses one whose type differs from the list's.
		this.elements.add(element);
	}

	/** The number of elements. */
	public int func_74745_c()
	{
		return this.elements.size();
	}

	/** The compound at an index, or an empty one where there is none. */
	public NBTTagCompound func_150305_b(final int index)
	{
		final NBTBase element = index >= 0 && index < this.elements.size() ? this.elements.get(index) : null;
		return element instanceof NBTTagCompound ? (NBTTagCompound) element : new NBTTagCompound();
	}

	NBTBase get(final int index)
	{
		return this.elements.get(index);
	}

	@Override
	public NBTBase func_74737_b()
	{
		final NBTTagList copy = new NBTTagList();
		this.elements.forEach(element -> copy.elements.add(element.func_74737_b()));
		return copy;
	}

	@Override
	public boolean equals(final Object o)
	{
		return o instanceof NBTTagList && this.elements.equals(((NBTTagList) o).elements);
	}

	@Override
	public int hashCode()
	{
		return this.elements.hashCode();
	}

	@Override
	public String toString()
	{
		return this.elements.toString();
	}
}
