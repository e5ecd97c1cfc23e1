/*
 * Tests dust: placing mixed wires, turning vanilla torches, repeaters, comparators, wire and
 * redstone blocks into mixed ones, and adding a missing channel to a wire. greenLine builds a
 * source and three green wires. The tests use it to check strength falling by one per wire, which
 * blocks a wire strongly powers as read through WorldRedstoneHandler, and how a quartz block
 * spreads a channel. One case posts the interact event straight to the Forge event bus.
 */
package tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import blocks.BlockMixedCompressedPower;
import blocks.BlockMixedTorch;

import main.ExtendedRedstone;

import net.minecraft.block.BlockHorizontal;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.Test;

import start.Game;
import world.WorldRedstoneHandler;

class WireTest extends GameTest {

    @Test
    void dustOnABlockSetsAWireAndOnARedstoneTorchMakesAMixedTorch() {
        ItemStack dust = hold(ExtendedRedstone.greenstone_dust, 3);
        // Green dust on the floor places a mixed wire whose present value 2 is the green mark
        // 0x2000 shifted down twelve bits, using one of three dust.
        assertEquals(EnumActionResult.SUCCESS, Game.rightClick(FLOOR, EnumFacing.UP));
        assertSame(ExtendedRedstone.mixed_wire, block(ABOVE));
        assertEquals(2, tile(ABOVE).getPresentFromTile());
        assertEquals(2, dust.field_77994_a);

        set(at(3, 1, 0), Blocks.field_150348_b.func_176223_P());
        set(at(4, 1, 0), Blocks.field_150429_aA.func_176223_P().func_177226_a(BlockMixedTorch.field_176596_a, EnumFacing.EAST));
        // Green dust on the vanilla torch facing EAST makes a mixed torch that keeps that facing
        // and has red and green at 15, giving 0x30FF.
        assertEquals(EnumActionResult.SUCCESS, Game.rightClick(at(4, 1, 0), EnumFacing.UP));
        assertEquals(EnumFacing.EAST, state(at(4, 1, 0)).func_177229_b(BlockMixedTorch.field_176596_a));
        assertEquals(0x30FF, tile(at(4, 1, 0)).getPower());
        // Breaking it returns the vanilla torch item and the one green dust.
        assertDrops(at(4, 1, 0), Item.func_150898_a(Blocks.field_150429_aA), ExtendedRedstone.greenstone_dust, 1);

        hold(ExtendedRedstone.bluestone_dust, 1);
        set(at(6, 1, 0), Blocks.field_150437_az.func_176223_P());
        // Blue dust on the other vanilla torch state gives red and blue at 15, 0x5F0F, and uses
        // the only dust, leaving the main hand empty.
        Game.rightClick(at(6, 1, 0), EnumFacing.UP);
        assertSame(ExtendedRedstone.mixed_torch, block(at(6, 1, 0)));
        assertEquals(0x5F0F, tile(at(6, 1, 0)).getPower());
        assertNull(Game.player.func_184614_ca());
    }

    @Test
    void noDustIsUsedWhereThePlayerMayNotEdit() {
        ItemStack dust = hold(ExtendedRedstone.bluestone_dust, 2);
        // With editing turned off in the player's capabilities, both a floor placement and a torch
        // change must fail without using dust.
        Game.player.field_71075_bZ.field_75099_e = false;
        set(at(2, 1, 0), Blocks.field_150429_aA.func_176223_P());
        assertEquals(EnumActionResult.FAIL, Game.rightClick(FLOOR, EnumFacing.UP));
        assertEquals(EnumActionResult.FAIL, Game.rightClick(at(2, 1, 0), EnumFacing.UP));
        assertSame(Blocks.field_150350_a, block(ABOVE));
        assertSame(Blocks.field_150429_aA, block(at(2, 1, 0)));
        assertEquals(2, dust.field_77994_a);
    }

    /** A red and green source, then three green wires from it along x. */
    private static void greenLine() {
        set(ABOVE, ExtendedRedstone.mixed_block.func_176223_P().func_177226_a(BlockMixedCompressedPower.REDSTONE, true).func_177226_a(BlockMixedCompressedPower.GREENSTONE, true));
        // Three dust for three wires, each placed on top of at(x, 0, 0).
        hold(ExtendedRedstone.greenstone_dust, 3);
        for (int x = 1; x <= 3; x++) {
            Game.rightClick(at(x, 0, 0), EnumFacing.UP);
        }
    }

    @Test
    void wireCarriesItsChannelsLosingOnePerWire() {
        greenLine();
        // Green strength falls by one per wire, 0xF0, 0xE0, 0xD0, each with the green mark 0x2000;
        // the source's red is not carried, since the wires lack that channel.
        assertEquals(0x20F0, tile(at(1, 1, 0)).getPower());
        assertEquals(0x20E0, tile(at(2, 1, 0)).getPower());
        assertEquals(0x20D0, tile(at(3, 1, 0)).getPower());
        assertEquals(0xFF00FF00, Game.color(at(1, 1, 0)));

        Game.world.func_175698_g(ABOVE);
        for (int x = 1; x <= 3; x++) {
            // Once the source is removed, every wire keeps the green mark but drops to strength
            // zero.
            assertEquals(0x2000, tile(at(x, 1, 0)).getPower());
        }
    }

    @Test
    void wirePowersTheBlockUnderItAndWhatItRunsIntoNotWhatIsBesideIt() {
        greenLine();
        set(at(4, 1, 0), Blocks.field_150348_b.func_176223_P());
        set(at(2, 1, 1), Blocks.field_150348_b.func_176223_P());
        WorldRedstoneHandler handler = new WorldRedstoneHandler(Game.world);
        // The last wire, at strength 13 (0x0D0), strongly powers the block under it and the stone
        // it runs into at x = 4, but not the stone beside the middle wire at z = 1.
        assertEquals(0x0D0, handler.getStrongPower(at(3, 0, 0)));
        assertEquals(0x0D0, handler.getStrongPower(at(4, 1, 0)));
        assertEquals(0, handler.getStrongPower(at(2, 1, 1)));
    }

    @Test
    void aQuartzBlockSpreadsTheStrongestChannelOverAll() {
        greenLine();
        set(at(3, 0, 0), Blocks.field_150371_ca.func_176223_P());
        // A quartz block under the last wire copies its strongest channel, green at 13, into all
        // three digits, giving 0xDDD.
        assertEquals(0xDDD, new WorldRedstoneHandler(Game.world).getStrongPower(at(3, 0, 0)));
    }

    @Test
    void dustOfAnAbsentChannelAddsItToTheWire() {
        greenLine();
        ItemStack redstone = hold(Items.field_151137_ax, 2);
        // Redstone dust on the first wire adds red at 15 from the source, using one dust; the next
        // wire has no red and stays at 0x20E0.
        Game.rightClick(at(1, 1, 0), EnumFacing.UP);
        assertEquals(0x30FF, tile(at(1, 1, 0)).getPower());
        assertEquals(1, redstone.field_77994_a);
        assertEquals(0x20E0, tile(at(2, 1, 0)).getPower());

        hold(ExtendedRedstone.greenstone_dust, 1);
        // Dust for a channel the wire already has fails and changes nothing.
        assertEquals(EnumActionResult.FAIL, Game.rightClick(at(1, 1, 0), EnumFacing.UP));
        assertEquals(0x30FF, tile(at(1, 1, 0)).getPower());
    }

    @Test
    void greenOrBlueDustTurnsVanillaRedstoneMixedWithRedPresent() {
        set(at(1, 1, 0), Blocks.field_150416_aS.func_176223_P().func_177226_a(BlockHorizontal.field_185512_D, EnumFacing.EAST));
        set(at(3, 1, 0), Blocks.field_150413_aR.func_176223_P().func_177226_a(BlockHorizontal.field_185512_D, EnumFacing.WEST));
        set(at(5, 1, 0), Blocks.field_150441_bU.func_176223_P().func_177226_a(BlockHorizontal.field_185512_D, EnumFacing.SOUTH));
        set(at(7, 1, 0), Blocks.field_150455_bV.func_176223_P().func_177226_a(BlockHorizontal.field_185512_D, EnumFacing.NORTH));
        set(at(9, 1, 0), Blocks.field_150488_af.func_176223_P());
        set(at(11, 1, 0), Blocks.field_150451_bX.func_176223_P());
        // Read at index x / 2, so x = 1, 3, 5, 7 give indexes 0 to 3, matching the facings set
        // above.
        EnumFacing[] facings = {EnumFacing.EAST, EnumFacing.WEST, EnumFacing.SOUTH, EnumFacing.NORTH};
        for (int x = 1; x <= 11; x += 2) {
            // x % 4 == 1 picks green for x = 1, 5, 9 and blue for x = 3, 7, 11.
            hold(x % 4 == 1 ? ExtendedRedstone.greenstone_dust : ExtendedRedstone.bluestone_dust, 1);
            Game.rightClick(at(x, 1, 0), EnumFacing.UP);
        }
        for (int x = 1; x <= 7; x += 2) {
            // The two repeaters at x < 5 and the two comparators after them turn mixed, keep their
            // facing and mark red as present.
            assertSame(x < 5 ? ExtendedRedstone.mixed_repeater : ExtendedRedstone.mixed_comparator, block(at(x, 1, 0)));
            assertEquals(facings[x / 2], state(at(x, 1, 0)).func_177229_b(BlockHorizontal.field_185512_D));
            assertEquals(true, tile(at(x, 1, 0)).getRedPresentFromTile());
        }
        // The vanilla wire at x = 9 and the redstone block at x = 11 likewise become a mixed wire
        // and a mixed block with red on.
        assertSame(ExtendedRedstone.mixed_wire, block(at(9, 1, 0)));
        assertEquals(true, tile(at(9, 1, 0)).getRedPresentFromTile());
        assertEquals(true, state(at(11, 1, 0)).func_177229_b(BlockMixedCompressedPower.REDSTONE));

        // A server has no crosshair: the event's position is the clicked block.
        set(at(13, 1, 0), Blocks.field_150488_af.func_176223_P());
        hold(ExtendedRedstone.greenstone_dust, 1);
        Minecraft.func_71410_x().field_71476_x = null;
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(Game.player, at(13, 1, 0), EnumFacing.UP));
        assertSame(ExtendedRedstone.mixed_wire, block(at(13, 1, 0)));
    }

    @Test
    void redstoneDustSetsAMixedWireWithRedPresent() {
        ItemStack redstone = hold(Items.field_151137_ax, 2);
        Game.rightClick(FLOOR, EnumFacing.UP);
        assertSame(ExtendedRedstone.mixed_wire, block(ABOVE));
        // Redstone dust alone places a wire with the red mark 0x1000 and strength zero, since
        // nothing powers it.
        assertEquals(0x1000, tile(ABOVE).getPower());
        assertEquals(1, redstone.field_77994_a);
    }
}
