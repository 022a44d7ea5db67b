// Stand-in for the game and its mod loader (not the real host): loads the mod by its @Mod annotation,
// then plays a chest and another mod calling the API. Kept out of the mod's jar.
package host;

import com.renlara.fastinv.api.IInsertableInventory.FreeSlotPolicy;
import com.renlara.fastinv.api.ISlotVisitor.VisitResult;
import com.renlara.fastinv.api.InfiniteItemStack;
import com.renlara.fastinv.api.InfiniteItemStackBuffer;
import com.renlara.fastinv.common.FastInventoriesMod;
import com.renlara.fastinv.common.util.CommonFastSidedInventory;
import com.renlara.fastinv.common.util.InventoryUtils;

import cpw.mods.fml.common.Mod;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public final class FastInventoriesHost
{
	public static void main(final String[] args) throws ReflectiveOperationException
	{
		// The loader's part: find the annotation, construct the mod.
		final Class<?> modClass = FastInventoriesMod.class;
		// The class is named directly here, whereas Forge finds mod classes by scanning jars for
		// @Mod and then sends loading events such as preInit, which this host never does.
		final Mod mod = modClass.getAnnotation(Mod.class);
		final Object instance = modClass.getDeclaredConstructor().newInstance();
		System.out.println("loaded " + instance.getClass().getSimpleName() + ": modid=" + mod.modid() + " name=" + mod.name() + " version=" + mod.version());

		// The game's part: a chest of 27 slots, and items of three kinds.
		final Item cobblestone = new Item("cobblestone", 64);
		final Item enderPearl = new Item("enderPearl", 16);
		final ItemStack enchanted = new ItemStack(new Item("book", 64), 3, 0);
		enchanted.field_77990_d = new NBTTagCompound();
		enchanted.field_77990_d.func_74768_a("level", 5);
		final CommonFastSidedInventory chest = new CommonFastSidedInventory(new ItemStack[27]);

		// Another mod's part: insert, extract, visit.
		System.out.println("insert 100 cobblestone: " + InventoryUtils.insert(chest, new ItemStack(cobblestone, 100, 0), FreeSlotPolicy.FILL_AFTER_MERGE, false));
		System.out.println("insert 40 ender pearls from side 1: " + InventoryUtils.insert(chest, new ItemStack(enderPearl, 40, 0), 1, FreeSlotPolicy.FILL_IMMEDIATELY, false));
		System.out.println("insert 3 tagged books into slot 26: " + InventoryUtils.insertToSlot(chest, 26, enchanted, false));

		final InfiniteItemStackBuffer buffer = new InfiniteItemStackBuffer();
		for (final ItemStack wanted : new ItemStack[] { new ItemStack(cobblestone, 70, 0), new ItemStack(enderPearl, 20, 0), enchanted })
		{
			final int moved = InventoryUtils.extract(chest, wanted, 0, false);
			System.out.println("extract " + wanted + " from side 0: " + moved);
			buffer.add(InventoryUtils.copyWithSize(wanted, moved));
		}

		System.out.println("chest now:");
		InventoryUtils.visit(chest, (slot, stack) ->
		{
			if (!InventoryUtils.isEmpty(stack)) System.out.println("  slot " + slot + ": " + stack);
			return VisitResult.CONTINUE;
		});

		final NBTTagCompound saved = buffer.writeToNBT();
		final InfiniteItemStackBuffer loaded = new InfiniteItemStackBuffer();
		loaded.readFromNBT(saved);
		System.out.println("buffer saved as " + saved);
		for (final InfiniteItemStack entry : loaded)
			System.out.println("  read back: " + entry + (entry.nbt == null ? "" : " " + entry.nbt));
	}
}
