// Stand-in for Minecraft 1.7.10 (not the game's code): 36 main slots (0 to 8 the hotbar), then the
// four armour slots, boots first.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    public final EntityPlayer field_70458_d;
    public ItemStack[] mainInventory = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    /** The hotbar slot in hand. */
    public int currentItem;

    public InventoryPlayer(EntityPlayer player) {
        field_70458_d = player;
    }

    public ItemStack func_70440_f(int slot) {
        return field_70460_b[slot];
    }

    @Override
    public int func_70302_i_() {
        return mainInventory.length + field_70460_b.length;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return slot < mainInventory.length ? mainInventory[slot] : field_70460_b[slot - mainInventory.length];
    }

    @Override
    public ItemStack func_70298_a(int slot, int count) {
        ItemStack stack = func_70301_a(slot);
        if (stack == null) {
            return null;
        }
        ItemStack taken = stack.func_77979_a(Math.min(count, stack.field_77994_a));
        if (stack.field_77994_a == 0) {
            func_70299_a(slot, null);
        }
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        ItemStack stack = func_70301_a(slot);
        func_70299_a(slot, null);
        return stack;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        if (slot < mainInventory.length) {
            mainInventory[slot] = stack;
        } else {
            field_70460_b[slot - mainInventory.length] = stack;
        }
    }

    @Override
    public String func_145825_b() {
        return "container.inventory";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    /**
     * Always true here; the game's version refuses a dead owner or a player more than eight blocks
     * from the owner.
     */
    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    /**
     * Does nothing here, where the game marks the inventory as changed.
     */
    @Override
    public void func_70295_k_() {
    }

    @Override
    public void func_70305_f() {
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }
}
