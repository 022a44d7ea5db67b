// Stand-in for Minecraft (not the real game): the base of the named binary tags.
package net.minecraft.nbt;

public abstract class NBTBase
{
	/** A deep copy. */
	public abstract NBTBase func_74737_b();
}
