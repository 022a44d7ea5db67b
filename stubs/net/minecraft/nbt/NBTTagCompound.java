// Stand-in for Minecraft (not the real game): a tag of named values, equal by content.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase
{
	private static final int TYPE_SHORT = 2;
	private static final int TYPE_INT = 3;
	private static final int TYPE_LIST = 9;
	private static final int TYPE_COMPOUND = 10;

	private final Map<String, Object> values = new LinkedHashMap<>();

	/** Sets a short. */
	public void func_74777_a(final String key, final short value)
	{
		// Raw boxed values are stored where Minecraft wraps them in tag objects.
		this.values.put(key, value);
	}

	/** Sets an int. */
	public void func_74768_a(final String key, final int value)
	{
		this.values.put(key, value);
	}

	/** Sets a tag. */
	public void func_74782_a(final String key, final NBTBase value)
	{
		this.values.put(key, value);
	}

	/** A short, or 0 when absent. */
	public short func_74765_d(final String key)
	{
		final Object value = this.values.get(key);
		return value instanceof Number ? ((Number) value).shortValue() : 0;
	}

	/** An int, or 0 when absent. */
	public int func_74762_e(final String key)
	{
		final Object value = this.values.get(key);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	/** Whether the key holds a value of the type. */
	public boolean func_150297_b(final String key, final int type)
	{
		final Object value = this.values.get(key);
		// Minecraft also accepts type 99 for any number; here that gives false.
		return value != null && typeOf(value) == type;
	}

	/** A compound, or an empty one when absent. */
	public NBTTagCompound func_74775_l(final String key)
	{
		final Object value = this.values.get(key);
		return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
	}

	/** A list of elements of the type, or an empty one when absent. */
	public NBTTagList func_150295_c(final String key, final int elementType)
	{
		final Object value = this.values.get(key);
		if (value instanceof NBTTagList)
		{
			final NBTTagList list = (NBTTagList) value;
			if (list.func_74745_c() == 0 || typeOf(list.get(0)) == elementType) return list;
		}
		return new NBTTagList();
	}

	@Override
	public NBTBase func_74737_b()
	{
		final NBTTagCompound copy = new NBTTagCompound();
		this.values.forEach((key, value) -> copy.values.put(key, value instanceof NBTBase ? ((NBTBase) value).func_74737_b() : value));
		return copy;
	}

	static int typeOf(final Object value)
	{
		if (value instanceof Short) return TYPE_SHORT;
		if (value instanceof Integer) return TYPE_INT;
		if (value instanceof NBTTagList) return TYPE_LIST;
		return value instanceof NBTTagCompound ? TYPE_COMPOUND : 0;
	}

	@Override
	public boolean equals(final Object o)
	{
		return o instanceof NBTTagCompound && this.values.equals(((NBTTagCompound) o).values);
	}

	@Override
	public int hashCode()
	{
		return this.values.hashCode();
	}

	@Override
	public String toString()
	{
		// Java's map form, as {level=5}, unlike Minecraft's key:value output.
		return this.values.toString();
	}
}
