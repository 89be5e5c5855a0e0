// Stand-in for another mod's armour items (not that mod's code): the four pieces of its flame set.
package net.divinerpg.utils.items;

import net.minecraft.item.Item;

public class JourneyItemsArmor {
    public static final Item flameBoots = new Item().func_77655_b("flameBoots");
    public static final Item flameChestPlate = new Item().func_77655_b("flameChestPlate");
    public static final Item flameLeggings = new Item().func_77655_b("flameLeggings");
    public static final Item flameHelmet = new Item().func_77655_b("flameHelmet");
}
