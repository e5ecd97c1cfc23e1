/*
 * Tests the mixed power blocks using the helpers GameTest supplies. The cases cover items placing
 * a mixed block that powers all six sides, bluestone dust adding a channel only in fives, a
 * multicolor block following its neighbours as they change, and a transmitter passing its input to
 * a multicolor block it faces. Power is read as hex with one digit per channel, so 0x0F0 is green
 * at 15 and 0xF00 is blue at 15. Each test sets up its own blocks with hold, rightClick and set.
 */
package tests;

import static org.junit.jupiter.api.Assertions.assertEquals;

import blocks.BlockMixedCompressedPower;
import blocks.BlockRedstoneTransmitter;

import main.ExtendedRedstone;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

import start.Game;

class PowerBlockTest extends GameTest {

    /**
     * Sets a mixed block with only GREENSTONE on, which the tests read as 0x0F0, green at full
     * strength 15 in the middle hex digit.
     */
    private static void greenBlock(BlockPos pos) {
        set(pos, ExtendedRedstone.mixed_block.func_176223_P().func_177226_a(BlockMixedCompressedPower.GREENSTONE, true));
    }

    @Test
    void blockItemsPlaceAMixstoneBlockPoweringEverySide() {
        // Clicking the top of at(3, 0, 0) puts the bluestone block at at(3, 1, 0), the second
        // position checked below.
        hold(ExtendedRedstone.bluestone_block, 1);
        Game.rightClick(at(3, 0, 0), EnumFacing.UP);
        ItemStack green = hold(ExtendedRedstone.greenstone_block, 2);
        Game.rightClick(FLOOR, EnumFacing.UP);
        // The stack of two falls to one, so placing used exactly one item.
        assertEquals(1, green.field_77994_a);
        for (EnumFacing side : EnumFacing.values()) {
            // All six sides report the same value: 0x0F0 for the green block and 0xF00 for the
            // blue one.
            assertEquals(0x0F0, state(ABOVE).func_185911_a(Game.world, ABOVE, side));
            assertEquals(0xF00, state(at(3, 1, 0)).func_185911_a(Game.world, at(3, 1, 0), side));
        }
        assertEquals(0xFF14D214, Game.color(ABOVE));
    }

    @Test
    void fiveDustAddAChannelFourDoNothingAndDropsGiveThemBack() {
        hold(ExtendedRedstone.greenstone_block, 1);
        Game.rightClick(FLOOR, EnumFacing.UP);
        ItemStack four = hold(ExtendedRedstone.bluestone_dust, 4);
        Game.rightClick(ABOVE, EnumFacing.UP);
        // Four dust is short of the five the block needs, so the channel stays off and the stack
        // keeps all four.
        assertEquals(false, state(ABOVE).func_177229_b(BlockMixedCompressedPower.BLUESTONE));
        assertEquals(4, four.field_77994_a);
        ItemStack five = hold(ExtendedRedstone.bluestone_dust, 6);
        Game.rightClick(ABOVE, EnumFacing.UP);
        assertEquals(true, state(ABOVE).func_177229_b(BlockMixedCompressedPower.BLUESTONE));
        // From a stack of six, exactly five are used, leaving one.
        assertEquals(1, five.field_77994_a);

        // Breaking returns the green block together with the five dust that added blue.
        assertDrops(ABOVE, ExtendedRedstone.greenstone_block, ExtendedRedstone.bluestone_dust, 5);
    }

    @Test
    void multicolorBlockTakesThePowerAroundItWhenANeighbourChanges() {
        hold(Item.func_150898_a(ExtendedRedstone.multicolorBlock), 1);
        Game.rightClick(FLOOR, EnumFacing.UP);
        // No powered block stands next to it yet.
        assertEquals(0, tile(ABOVE).getPower());
        greenBlock(at(1, 1, 0));
        assertEquals(0x0F0, tile(ABOVE).getPower());
        assertEquals(0xFF4CFF4C, Game.color(ABOVE));
        // Removing the green neighbour drops the power back to zero, so the block follows its
        // neighbours both ways.
        Game.world.func_175698_g(at(1, 1, 0));
        assertEquals(0, tile(ABOVE).getPower());
    }

    @Test
    void transmitterSendsThePowerReachingItToTheMulticolorBlockItFaces() {
        hold(Item.func_150898_a(ExtendedRedstone.redstoneTransmitter), 1);
        Game.rightClick(FLOOR, EnumFacing.UP);
        IBlockState transmitter = state(ABOVE);
        // The placed transmitter starts facing SOUTH in TRANSMITT mode, the state the rest of the
        // test relies on.
        assertEquals(EnumFacing.SOUTH, transmitter.func_177229_b(BlockRedstoneTransmitter.FACING));
        assertEquals(BlockRedstoneTransmitter.EnumTransmitterMode.TRANSMITT, transmitter.func_177229_b(BlockRedstoneTransmitter.MODE));

        // SOUTH is toward larger z, so this block lies sixteen along z in the direction the
        // transmitter faces.
        BlockPos far = at(0, 1, 16);
        set(far, ExtendedRedstone.multicolorBlock.func_176223_P());
        greenBlock(at(-1, 1, 0));
        // One tick is not enough; the green power shows at the far block only after the second
        // tick.
        Game.tick(1);
        assertEquals(0, tile(far).getPower());
        Game.tick(1);
        assertEquals(0x0F0, tile(far).getPower());
    }

    @Test
    void aTransmitterFacingAwayLeavesTheMulticolorBlockItsOwnNeighbours() {
        set(ABOVE, ExtendedRedstone.redstoneTransmitter.func_176223_P().func_177226_a(BlockRedstoneTransmitter.FACING, EnumFacing.NORTH));
        greenBlock(at(-1, 1, 0));
        set(at(0, 1, 5), ExtendedRedstone.multicolorBlock.func_176223_P());
        // The transmitter faces NORTH, away from this block, so nothing reaches it yet.
        assertEquals(0, tile(at(0, 1, 5)).getPower());
        set(at(1, 1, 5), ExtendedRedstone.mixed_block.func_176223_P().func_177226_a(BlockMixedCompressedPower.BLUESTONE, true));
        // A blue mixed block set beside it is picked up as 0xF00, from the block's own neighbours.
        assertEquals(0xF00, tile(at(0, 1, 5)).getPower());
    }
}
