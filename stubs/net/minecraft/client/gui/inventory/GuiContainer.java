// Stand-in for the Minecraft 1.7.10 client (not the game's code): a screen over a container;
// drawScreen draws its background layer, mouseClicked passes a click on.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen {
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;

    /**
     * The container is dropped here. The game keeps it as inventorySlots.
     */
    public GuiContainer(Container container) {
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
    }

    public void mouseClicked(int mouseX, int mouseY, int button) {
        func_73864_a(mouseX, mouseY, button);
    }
}
