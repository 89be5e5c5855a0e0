// Stand-in for Minecraft 1.7.10 (not the game's code): the slots a player sees together, and the
// listeners that follow them.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List<Slot> field_75151_b = new ArrayList<>();
    public List<ICrafting> field_75149_d = new ArrayList<>();

    protected Slot func_75146_a(Slot slot) {
        field_75151_b.add(slot);
        return slot;
    }

    public Slot func_75139_a(int index) {
        return field_75151_b.get(index);
    }

    /**
     * Minecraft sends changed slots to the listeners; this stub sends nothing.
     */
    public void func_75142_b() {
    }

    public void func_75137_b(int id, int value) {
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return null;
    }

    /**
     * Moves the stack into slots start to end - 1 (from the end when reverse): first onto untagged
     * stacks of the same item and metadata, then into the first empty slot. True when anything moved.
     */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < end - start && stack.field_77994_a > 0; n++) {
                Slot slot = field_75151_b.get(reverse ? end - 1 - n : start + n);
                ItemStack inSlot = slot.func_75211_c();
                int limit = slot.field_75224_c.func_70297_j_();
                // Minecraft also merges stacks with equal tags, not only untagged ones.
                if (pass == 0 && inSlot != null && inSlot.func_77973_b() == stack.func_77973_b() && inSlot.func_77960_j() == stack.func_77960_j()
                        && !inSlot.func_77942_o() && !stack.func_77942_o() && inSlot.field_77994_a < limit) {
                    int count = Math.min(stack.field_77994_a, limit - inSlot.field_77994_a);
                    inSlot.field_77994_a += count;
                    stack.field_77994_a -= count;
                    slot.func_75218_e();
                    moved = true;
                } else if (pass == 1 && inSlot == null) {
                    slot.func_75215_d(stack.func_77979_a(stack.field_77994_a));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
