// Stand-in for Minecraft 1.7.10 (not the game's code): one slot of an inventory, shown in a container.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Slot {
    public final IInventory field_75224_c;
    public final int field_75222_d;
    public final int xDisplayPosition;
    public final int yDisplayPosition;

    public Slot(IInventory inventory, int index, int x, int y) {
        field_75224_c = inventory;
        field_75222_d = index;
        xDisplayPosition = x;
        yDisplayPosition = y;
    }

    public boolean func_75214_a(ItemStack stack) {
        return true;
    }

    public boolean func_75216_d() {
        return func_75211_c() != null;
    }

    public ItemStack func_75211_c() {
        return field_75224_c.func_70301_a(field_75222_d);
    }

    public void func_75215_d(ItemStack stack) {
        field_75224_c.func_70299_a(field_75222_d, stack);
        func_75218_e();
    }

    /**
     * Empty here; the game's version calls markDirty on the slot's inventory.
     */
    public void func_75218_e() {
    }
}
