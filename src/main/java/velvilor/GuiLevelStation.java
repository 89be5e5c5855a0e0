/*
 * Client screen for the level station. It draws the background, a progress bar scaled by
 * tile.progress, and the two chance percentages. It also shows a 24x24 button only while
 * tile.getChance() is above 0, and a click on it sends a PacketImprove carrying the tile's
 * coordinates.
 */
package velvilor;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiLevelStation extends GuiContainer {

    public final TileLevelStation tile;

    public GuiLevelStation(ContainerLevelStation container) {
        super(container);
        tile = container.tile;
        field_146999_f = 176;
        field_147000_g = 166;
    }

    /**
     * The screen is centred, and the button covers 24x24 pixels at offset (121, 28). On a screen
     * 400 wide, x is (400-176)/2 = 112, so the button spans mouse x from 233 to 256.
     */
    private boolean isMouseOverButton(int mouseX, int mouseY) {
        int x = (field_146294_l - field_146999_f) / 2;
        int y = (field_146295_m - field_147000_g) / 2;
        return (mouseX - x) >= 121 && (mouseX - x) < 145 && (mouseY - y) >= 28 && (mouseY - y) < 52;
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        int x = (field_146294_l - field_146999_f) / 2;
        int y = (field_146295_m - field_147000_g) / 2;

        GL11.glColor3f(1f, 1f, 1f);

        field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("velvilor", "textures/gui/container/level_station.png"));
        func_73729_b(x, y, 0, 0, field_146999_f, field_147000_g);
        // The bar width is 46 times progress/TARGET, computed in double before the cast. Progress
        // at half of TARGET draws 23 pixels.
        this.func_73729_b(x + 68, y + 32, 176, 0, (int) (46D * ((double) tile.progress / TileLevelStation.TARGET)), 14);
        if (tile.getChance() > 0) {
            // Texture column 200 is used while hovered and 176 otherwise.
            this.func_73729_b(x + 121, y + 28, isMouseOverButton(mouseX, mouseY) ? 200 : 176, 14, 24, 24);
        }
        field_146289_q.func_78276_b(I18n.func_135052_a("gui.chance.double") + " " + tile.getChanceSkipLevel() + "%", x + 42, y + 13, 0xFFFFFF);
        field_146289_q.func_78276_b(I18n.func_135052_a("gui.chance.text") + " " + tile.getChance() + "%", x + 65, y + 62, 0xFFFFFF);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int button) {
        super.func_73864_a(mouseX, mouseY, button);
        // The same chance test used for drawing keeps clicks on a hidden button from sending
        // anything.
        if (tile.getChance() > 0 && isMouseOverButton(mouseX, mouseY)) {
            VelviLor.channel.sendToServer(new PacketImprove(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e));
        }
    }
}
