/*
 * Drives the mixed repeater and comparator as a player would: placing items on the floor,
 * right-clicking, setting mixed_block sources and advancing ticks. Each test then reads the tile
 * word, block state, tint, sounds or drops. Levels sit in the nibbles 0xF, 0xF0 and 0xF00 as in
 * BlockMixedDiode, and the tests check them after a fixed number of ticks.
 */
package tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import blocks.BlockMixedComparator;
import blocks.BlockMixedCompressedPower;
import blocks.BlockMixedRepeater;

import main.ExtendedRedstone;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

import start.Game;
import world.WorldRedstoneHandler;

/** The player faces north, so a diode placed at ABOVE faces south: its input at z 1, its output at z -1. */
class DiodeTest extends GameTest {
    /**
     * The block at z 1 feeds a diode at ABOVE from behind.
     */
    static final BlockPos BEHIND = at(0, 1, 1);

    /**
     * A mixed_block with its GREENSTONE and BLUESTONE properties set as asked.
     */
    private static void source(BlockPos pos, boolean green, boolean blue) {
        set(pos, ExtendedRedstone.mixed_block.func_176223_P().func_177226_a(BlockMixedCompressedPower.GREENSTONE, green).func_177226_a(BlockMixedCompressedPower.BLUESTONE, blue));
    }

    private static void place(Item item, BlockPos floor) {
        hold(item, 1);
        Game.rightClick(floor, EnumFacing.UP);
    }

    private static void click(BlockPos pos, Item item, int size) {
        // A null item empties the hand, so the right-click acts with nothing held.
        if (item == null) {
            Game.player.field_71071_by.held = null;
        } else {
            hold(item, size);
        }
        Game.rightClick(pos, EnumFacing.UP);
    }

    @Test
    void repeaterAndComparatorItemsPlaceTheirDiodeFacingAwayFromThePlayer() {
        Item[] items = {ExtendedRedstone.greenstone_repeater, ExtendedRedstone.bluestone_repeater, ExtendedRedstone.greenstone_comparator, ExtendedRedstone.bluestone_comparator};
        // Greenstone items give 0x2000 and bluestone ones 0x4000; each stack of two keeps one
        // after placing.
        int[] words = {0x2000, 0x4000, 0x2000, 0x4000};
        for (int i = 0; i < 4; i++) {
            ItemStack stack = hold(items[i], 2);
            Game.rightClick(at(2 * i, 0, 0), EnumFacing.UP);
            assertEquals(EnumFacing.SOUTH, state(at(2 * i, 1, 0)).func_177229_b(BlockMixedRepeater.field_185512_D));
            assertEquals(words[i], tile(at(2 * i, 1, 0)).getPower());
            assertEquals(1, stack.field_77994_a);
        }
        // Index 2 is the greenstone comparator at x 4, which starts in COMPARE mode.
        assertEquals(BlockMixedComparator.Mode.COMPARE, state(at(4, 1, 0)).func_177229_b(BlockMixedComparator.MODE));
    }

    @Test
    void diodeItemsUsedOnTheSideOfATorchPlaceTheDiodeBesideIt() {
        Item[] items = {ExtendedRedstone.greenstone_repeater, ExtendedRedstone.bluestone_repeater, ExtendedRedstone.mixed_repeater_item, ExtendedRedstone.greenstone_comparator, ExtendedRedstone.bluestone_comparator};
        for (int i = 0; i < items.length; i++) {
            place(ExtendedRedstone.greenstone_torch, at(0, 0, 3 * i));
            hold(items[i], 1);
            assertEquals(EnumActionResult.SUCCESS, Game.rightClick(at(0, 1, 3 * i), EnumFacing.EAST));
            // Indices 0 to 2 are repeater items and 3 to 4 comparator items, so they map to
            // mixed_repeater and mixed_comparator.
            assertSame(i < 3 ? ExtendedRedstone.mixed_repeater : ExtendedRedstone.mixed_comparator, block(at(1, 1, 3 * i)));
        }
    }

    @Test
    void dropsGiveTheBaseItemWhenTheTileIsAlreadyGone() {
        Block[] blocks = {ExtendedRedstone.mixed_torch, ExtendedRedstone.mixed_repeater, ExtendedRedstone.mixed_comparator};
        Item[] bases = {Item.func_150898_a(Blocks.field_150429_aA), Items.field_151107_aW, Items.field_151132_bS};
        for (int i = 0; i < 3; i++) {
            // Drops are asked for at ABOVE with nothing placed there, so no tile exists.
            List<ItemStack> drops = blocks[i].getDrops(Game.world, ABOVE, blocks[i].func_176223_P(), 0);
            assertEquals(1, drops.size());
            assertSame(bases[i], drops.get(0).func_77973_b());
        }
    }

    @Test
    void repeaterFollowsItsInputAfterTwiceItsDelayWhichARightClickCycles() {
        place(ExtendedRedstone.greenstone_repeater, FLOOR);
        source(BEHIND, true, false);
        Game.tick(1);
        // After one tick the green nibble is still 0; after the second it reads 0xF0.
        assertEquals(0x2000, tile(ABOVE).getPower());
        Game.tick(1);
        assertEquals(0x20F0, tile(ABOVE).getPower());
        // The green byte 0xFD is the 253 that channelTint gives an ON channel.
        assertEquals(0xFF00FD00, Game.color(ABOVE));

        click(ABOVE, null, 0);
        // The empty-handed click took the delay from 1 to 2. Turning off now needs four ticks:
        // still on after three, off after the fourth.
        assertEquals(2, (int)state(ABOVE).func_177229_b(BlockMixedRepeater.DELAY));
        Game.world.func_175698_g(BEHIND);
        Game.tick(3);
        assertEquals(0x20F0, tile(ABOVE).getPower());
        Game.tick(1);
        assertEquals(0x2000, tile(ABOVE).getPower());
        // 0x4C is the 76 shown for a present channel when none is on.
        assertEquals(0xFF004C00, Game.color(ABOVE));
        // Green is already present, so this dust adds no channel. The delay still goes from 2 to 4
        // over this click and the next, then wraps to 1.
        click(ABOVE, ExtendedRedstone.greenstone_dust, 1);
        click(ABOVE, null, 0);
        assertEquals(4, (int)state(ABOVE).func_177229_b(BlockMixedRepeater.DELAY));
        click(ABOVE, null, 0);
        assertEquals(1, (int)state(ABOVE).func_177229_b(BlockMixedRepeater.DELAY));
    }

    @Test
    void dustAddsARepeaterChannelForTwoAndDropsGiveThemBack() {
        place(ExtendedRedstone.greenstone_repeater, FLOOR);
        source(BEHIND, true, true);
        Game.tick(2);
        ItemStack one = hold(ExtendedRedstone.bluestone_dust, 1);
        Game.rightClick(ABOVE, EnumFacing.UP);
        // A single bluestone dust leaves the word at 0x20F0 and the stack at one, because a
        // channel takes two.
        assertEquals(0x20F0, tile(ABOVE).getPower());
        assertEquals(1, one.field_77994_a);
        click(ABOVE, ExtendedRedstone.bluestone_dust, 2);
        // Both dust are used, and the blue nibble reaches 0xF00 from the source's blue.
        assertEquals(0x6FF0, tile(ABOVE).getPower());
        assertNull(Game.player.func_184614_ca());

        place(ExtendedRedstone.bluestone_repeater, at(5, 0, 5));
        // Breaking returns the greenstone repeater and both bluestone dust.
        assertDrops(ABOVE, ExtendedRedstone.greenstone_repeater, ExtendedRedstone.bluestone_dust, 2);
    }

    @Test
    void aMixedDiodePoweringARepeaterFromTheSideLocksItsOutput() {
        place(ExtendedRedstone.greenstone_repeater, FLOOR);
        source(BEHIND, true, false);
        Game.tick(2);
        // This source feeds a second repeater at (1,1,0). With the player facing WEST, that
        // repeater outputs into ABOVE from the side.
        source(at(2, 1, 0), true, false);
        Game.player.facing = EnumFacing.WEST;
        place(ExtendedRedstone.greenstone_repeater, at(1, 0, 0));
        Game.tick(2);
        assertTrue(tile(ABOVE).getRepeaterLock());
        assertEquals(true, ExtendedRedstone.mixed_repeater.func_176221_a(state(ABOVE), Game.world, ABOVE).func_177229_b(BlockMixedRepeater.LOCKED));

        Game.world.func_175698_g(BEHIND);
        Game.tick(4);
        // Four ticks after the rear source goes, the locked repeater still holds green 0xF0.
        assertEquals(0xA0F0, tile(ABOVE).getPower());
        Game.world.func_175698_g(at(2, 1, 0));
        Game.tick(4);
        // Removing the side source ends the lock.
        assertFalse(tile(ABOVE).getRepeaterLock());
    }

    @Test
    void comparatorComparesOrSubtractsItsSideFromItsRearPerChannel() {
        place(ExtendedRedstone.greenstone_comparator, FLOOR);
        source(at(0, 1, 3), true, false);
        place(ExtendedRedstone.greenstone_dust, at(0, 0, 2));
        place(ExtendedRedstone.greenstone_dust, at(0, 0, 1));
        Game.tick(4);
        // The first dust takes 15 from the source and the second one less, 14, so the comparator
        // outputs 0xE0.
        assertEquals(0x20E0, tile(ABOVE).getPower());

        source(at(1, 1, 0), true, false);
        Game.tick(4);
        // A side of 15 against a rear of 14 gives 0 in COMPARE mode.
        assertEquals(0x2000, tile(ABOVE).getPower());
        click(ABOVE, null, 0);
        assertEquals(BlockMixedComparator.Mode.SUBTRACT, state(ABOVE).func_177229_b(BlockMixedComparator.MODE));
        assertEquals(SoundEvents.field_187556_aj, Game.world.sounds.get(0)[0]);
        assertEquals(0.55F, Game.world.sounds.get(0)[1]);
        // In SUBTRACT mode, 14 less 15 still gives 0; the click also logged a sound at pitch 0.55.
        assertEquals(0x2000, tile(ABOVE).getPower());

        Game.world.func_175698_g(at(1, 1, 0));
        source(at(4, 1, 0), true, false);
        for (int x = 3; x >= 1; x--) {
            place(ExtendedRedstone.greenstone_dust, at(x, 0, 0));
        }
        Game.tick(4);
        // The dust at x 3, 2 and 1 carry 15, 14 and 13, so SUBTRACT gives 14 less 13, that is
        // 0x10.
        assertEquals(0x2010, tile(ABOVE).getPower());
        click(ABOVE, null, 0);
        assertEquals(0.5F, Game.world.sounds.get(1)[1]);
        // Back in COMPARE mode, at pitch 0.5, the rear 14 is not below the side 13 and passes as
        // 0xE0.
        assertEquals(0x20E0, tile(ABOVE).getPower());
    }

    @Test
    void threeDustAddAComparatorChannelWhichReadsAnItemFrameBehindABlock() {
        place(ExtendedRedstone.greenstone_comparator, FLOOR);
        set(BEHIND, Blocks.field_150348_b.func_176223_P());
        EntityItemFrame frame = new EntityItemFrame(Game.world, at(0, 1, 2), EnumFacing.SOUTH);
        frame.item = new ItemStack(Items.field_151055_y);
        frame.rotation = 3;
        Game.world.func_72838_d(frame);

        click(ABOVE, Items.field_151137_ax, 2);
        // Two redstone dust do not add the red channel; three do, and they empty the hand.
        assertFalse(tile(ABOVE).getRedPresentFromTile());
        click(ABOVE, Items.field_151137_ax, 3);
        assertNull(Game.player.func_184614_ca());
        // The red nibble 4 comes from the item frame, read through the stone block behind.
        assertEquals(0x3004, tile(ABOVE).getPower());

        place(ExtendedRedstone.bluestone_comparator, at(5, 0, 5));
        assertDrops(ABOVE, ExtendedRedstone.greenstone_comparator, Items.field_151137_ax, 3);
    }

    @Test
    void aChestBehindGivesItsFillLevel() {
        set(BEHIND, Blocks.field_150486_ae.func_176223_P());
        ((TileEntityChest)Game.world.func_175625_s(BEHIND)).slots[0] = new ItemStack(Items.field_151055_y, 64);
        place(ExtendedRedstone.greenstone_comparator, FLOOR);
        Game.tick(2);
        // The green nibble of the chest's level, computed the same way, must be nonzero and match
        // the comparator's output.
        int level = WorldRedstoneHandler.calcRedstoneFromInventory(Game.world, state(BEHIND), BEHIND) & 0x0F0;
        assertNotEquals(0, level);
        assertEquals(0x2000 | level, tile(ABOVE).getPower());
    }
}
