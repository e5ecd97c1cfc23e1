/*
 * Runs client-side checks on multicolor tiles: the debug overlay lines, the round trip of a power
 * word through NBT and the description packet, and the delivery of UpdateTilePackage to the client
 * world.
 */
package tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import main.ExtendedRedstone;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

import packets.UpdateTilePackage;
import start.Game;
import tileentity.TileEntityPower;

class ClientTest extends GameTest {
    static final BlockPos OTHER = at(5, 1, 0);

    /**
     * Places a multicolor block and writes the raw word straight to its tile, so a test controls
     * every bit.
     */
    private static TileEntityPower multicolor(BlockPos pos, int power) {
        set(pos, ExtendedRedstone.multicolorBlock.func_176223_P());
        tile(pos).setPower(power);
        return tile(pos);
    }

    @Test
    void debugOverlayShowsEachChannelOfTheTileUnderTheCrosshair() {
        multicolor(ABOVE, 0x3A52);
        Minecraft.func_71410_x().field_71474_y.field_74330_P = false;
        // With field_74330_P off nothing is listed. FLOOR, plain stone with no power tile, gives
        // nothing even with it on.
        assertTrue(Game.debugOverlay(ABOVE).isEmpty());
        Minecraft.func_71410_x().field_71474_y.field_74330_P = true;
        assertEquals(Arrays.asList("power_red: 2", "power_green: 5", "power_blue: -1"), Game.debugOverlay(ABOVE));
        assertTrue(Game.debugOverlay(FLOOR).isEmpty());
    }

    @Test
    void aPowerWordSurvivesNbtAndTheDescriptionPacket() {
        TileEntityPower saved = multicolor(ABOVE, 0xB5A3);
        NBTTagCompound tag = new NBTTagCompound();
        saved.func_145841_b(tag);
        // The target tile starts at 0, so the assertion proves the value came from the tag.
        TileEntityPower loaded = multicolor(OTHER, 0);
        loaded.func_145839_a(tag);
        assertEquals(0xB5A3, loaded.getPower());

        TileEntityPower synced = multicolor(at(7, 1, 0), 0);
        synced.onDataPacket(null, (SPacketUpdateTileEntity)saved.func_145844_m());
        assertEquals(0xB5A3, synced.getPower());
    }

    @Test
    void updateTilePackageSetsTheClientsTile() {
        multicolor(OTHER, 0);
        // Nothing is placed at ABOVE in this test, so the first message names a position with no
        // tile. Only OTHER, set to 0 beforehand, must end with the word.
        ExtendedRedstone.network.sendToAll(new UpdateTilePackage(ABOVE, 0x4F00));
        ExtendedRedstone.network.sendToAll(new UpdateTilePackage(OTHER, 0x4F00));
        assertEquals(0x4F00, ((TileEntityPower)Minecraft.func_71410_x().field_71441_e.func_175625_s(OTHER)).getPower());
    }
}
