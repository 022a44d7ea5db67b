// Stand-in for Minecraft (not the real game): an item kind with its id in a registry.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

public class Item
{
	private static final List<Item> REGISTRY = new ArrayList<>();

	private final String name;
	private final int maxStackSize;
	private final int id;

	/** Creates an item and registers it under the next free id. */
	public Item(final String name, final int maxStackSize)
	{
		this.name = name;
		this.maxStackSize = maxStackSize;
		// Minecraft assigns ids at registration, not in the constructor; here they count from 0 by
		// creation order.
		this.id = REGISTRY.size();
		REGISTRY.add(this);
	}

	/** The id of an item. */
	public static int func_150891_b(final Item item)
	{
		return item.id;
	}

	/** The item of an id, or null for an id nobody has. */
	public static Item func_150899_d(final int id)
	{
		return id >= 0 && id < REGISTRY.size() ? REGISTRY.get(id) : null;
	}

	/** The unlocalized name. */
	public String func_77658_a()
	{
		return "item." + this.name;
	}

	public int getDamage(final ItemStack stack)
	{
		return stack.damage;
	}

	public int getItemStackLimit(final ItemStack stack)
	{
		return this.maxStackSize;
	}
}
