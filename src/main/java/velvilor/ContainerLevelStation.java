/*
 * Container that pairs the station tile's four slots (indices 0-3) with the player's 36 inventory
 * slots (indices 4-39). Shift-clicks move stacks between the two ranges. The tile's progress is
 * mirrored to listening clients as property 0, which the GUI then reads.
 */
package velvilor;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotFurnace;
import net.minecraft.item.ItemStack;

public class ContainerLevelStation extends Container {

    public final TileLevelStation tile;
    private int lastProgress;

    public ContainerLevelStation(final InventoryPlayer inventoryPlayer, final TileLevelStation tile) {
        this.tile = tile;

        // Slots 0-2 defer to the tile's func_94041_b, passing their own field_75222_d, so
        // placement rules live in TileLevelStation.
        this.func_75146_a(new Slot(tile, 0, 23, 11) {
            public boolean func_75214_a(ItemStack itemStack) {
                return tile.func_94041_b(field_75222_d, itemStack);
            }
        });
        this.func_75146_a(new Slot(tile, 1, 45, 32) {
            public boolean func_75214_a(ItemStack itemStack) {
                return tile.func_94041_b(field_75222_d, itemStack);
            }
        });
        this.func_75146_a(new Slot(tile, 2, 23, 53) {
            public boolean func_75214_a(ItemStack itemStack) {
                return tile.func_94041_b(field_75222_d, itemStack);
            }
        });
        // Slot 3 is a SlotFurnace bound to the inventory's player.
        this.func_75146_a(new SlotFurnace(inventoryPlayer.field_70458_d, tile, 3, 125, 32));
        int i;

        // Container indices 4-30 map to inventory indices 9-35 in three rows of nine, 18 pixels
        // apart. For example, i=1 and j=2 give inventory slot 20 at (44, 102).
        for (i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                this.func_75146_a(new Slot(inventoryPlayer, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }

        // The hotbar comes last: container indices 31-39 map to inventory indices 0-8 at y 142.
        for (i = 0; i < 9; ++i) {
            this.func_75146_a(new Slot(inventoryPlayer, i, 8 + i * 18, 142));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return tile.func_70300_a(player);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slotIndex) {
        ItemStack itemStack = null;
        Slot slot = (Slot) field_75151_b.get(slotIndex);

        if (slot != null && slot.func_75216_d()) {
            ItemStack stackInSlot = slot.func_75211_c();
            itemStack = stackInSlot.func_77946_l();

            // A click on a player slot tries each tile slot in index order, one slot at a time,
            // and stops at the first slot that accepts and takes the stack.
            if (slotIndex >= tile.func_70302_i_()) {
                boolean moved = false;
                for (int i = 0; i < tile.func_70302_i_(); i++) {
                    if (func_75139_a(i).func_75214_a(itemStack) && this.func_75135_a(stackInSlot, i, i + 1, true)) {
                        moved = true;
                        break;
                    }
                }
                if (!moved) {
                    // Returning null tells the caller nothing moved, which ends its repeated
                    // shift-click loop.
                    return null;
                }
            } else if (!this.func_75135_a(stackInSlot, tile.func_70302_i_(), this.field_75151_b.size(), true)) {
                return null;
            }

            // A stack merged down to 0 items clears the slot. Otherwise the slot gets
            // func_75218_e.
            if (stackInSlot.field_77994_a == 0) {
                slot.func_75215_d(null);
            } else {
                slot.func_75218_e();
            }
        }
        // Returns itemStack as taken before the merge, or null if the slot was empty.
        return itemStack;
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public void func_75142_b() {
        super.func_75142_b();
        for (Object crafter : field_75149_d) {
            ICrafting icrafting = (ICrafting) crafter;

            // Progress is sent only when it has changed since the last pass.
            if (lastProgress != tile.progress) {
                icrafting.func_71112_a(this, 0, tile.progress);
            }
        }

        // lastProgress is updated after the loop, so every listener receives the same change.
        lastProgress = tile.progress;
    }

    @Override
    public void func_75137_b(int progressId, int progressValue) {
        // On the client, property 0 writes straight into tile.progress, which the GUI bar reads.
        if (progressId == 0) {
            tile.progress = progressValue;
        }
    }
}
