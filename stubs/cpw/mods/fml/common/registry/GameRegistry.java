// Stand-in for Forge Mod Loader 1.7.10 (not FML's code): puts blocks, their items, items and tile
// entities in the game's registries under the given names.
package cpw.mods.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
    public static Block registerBlock(Block block, String name) {
        Item item = new Item();
        Item.BLOCK_ITEMS.put(block, item);
        // The item is stored under the bare name. FML prefixes the name with the mod id.
        Item.field_150901_e.putObject(name, item);
        return block;
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
        TileEntity.NAME_TO_CLASS.put(id, tileEntityClass);
    }

    public static void registerItem(Item item, String name) {
        Item.field_150901_e.putObject(name, item);
    }
}
