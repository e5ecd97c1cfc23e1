/*
 * Tests mixed torches: placement from torch items, a channel turning off two ticks after the block
 * the torch hangs on is powered and returning when it is not, and burnout after eight turn-offs
 * within sixty ticks. It also covers dust adding channels, the empty-hand lock, and other items
 * placing extended torches, a repeater and a wire. Most tests share one layout, built by
 * torchOnWiredStone and switched by source, in which SOURCE powers wire W on stone S, and S then
 * turns torch T off. Power values add presence marks to the channel digits, as in 0x20F0 for green
 * present at 15.
 */
package tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import blocks.BlockMixedCompressedPower;
import blocks.BlockMixedRepeater;
import blocks.BlockMixedTorch;

import main.ExtendedRedstone;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

import start.Game;

class TorchTest extends GameTest {
    // A green torch T hangs on the east side of stone S; a wire W on S is fed by SOURCE.
    static final BlockPos S = at(0, 1, 0), T = at(1, 1, 0), W = at(0, 2, 0), SOURCE = at(-1, 2, 0);

    /**
     * Puts stone at S, hangs the green torch on its EAST face so it lands at T, and lays green
     * dust on top of S, making wire W.
     */
    private static void torchOnWiredStone() {
        set(S, Blocks.field_150348_b.func_176223_P());
        hold(ExtendedRedstone.greenstone_torch, 1);
        Game.rightClick(S, EnumFacing.EAST);
        hold(ExtendedRedstone.greenstone_dust, 1);
        Game.rightClick(S, EnumFacing.UP);
    }

    /**
     * When on, SOURCE becomes a mixed block with red and green; when off, it is air. W carries
     * only green, which the lock test depends on.
     */
    private static void source(boolean on) {
        set(SOURCE, on ? ExtendedRedstone.mixed_block.func_176223_P().func_177226_a(BlockMixedCompressedPower.REDSTONE, true).func_177226_a(BlockMixedCompressedPower.GREENSTONE, true)
                : Blocks.field_150350_a.func_176223_P());
    }

    @Test
    void torchItemsPlaceAMixedTorchFacingTheClickedFace() {
        ItemStack green = hold(ExtendedRedstone.greenstone_torch, 2);
        // The first click places the torch; the second, on the torch itself, fails and uses
        // nothing, since the count stays at one.
        assertEquals(EnumActionResult.SUCCESS, Game.rightClick(FLOOR, EnumFacing.UP));
        assertEquals(EnumFacing.UP, state(ABOVE).func_177229_b(BlockMixedTorch.field_176596_a));
        // 0x20F0 is the green mark 0x2000 plus green strength 0x0F0.
        assertEquals(0x20F0, tile(ABOVE).getPower());
        assertEquals(1, green.field_77994_a);
        assertEquals(EnumActionResult.FAIL, Game.rightClick(ABOVE, EnumFacing.UP));
        assertEquals(1, green.field_77994_a);

        set(S.func_177974_f().func_177974_f(), Blocks.field_150348_b.func_176223_P());
        hold(ExtendedRedstone.bluestone_torch, 1);
        // Clicking the EAST face of the stone at at(2, 1, 0) puts the torch one block further
        // east, at at(3, 1, 0).
        Game.rightClick(at(2, 1, 0), EnumFacing.EAST);
        assertEquals(EnumFacing.EAST, state(at(3, 1, 0)).func_177229_b(BlockMixedTorch.field_176596_a));
        // 0x4F00 is the blue mark 0x4000 plus blue strength 0xF00.
        assertEquals(0x4F00, tile(at(3, 1, 0)).getPower());
    }

    @Test
    void aChannelGoesOffTwoTicksAfterItsBlockIsPoweredAndBackWhenNot() {
        torchOnWiredStone();
        assertEquals(0xFF00FD00, Game.color(T));
        source(true);
        // One tick after the source appears the torch is still on; after the second it reads
        // 0x2000, with the channel still present but off.
        Game.tick(1);
        assertEquals(0x20F0, tile(T).getPower());
        Game.tick(1);
        assertEquals(0x2000, tile(T).getPower());
        assertEquals(0xFF004C00, Game.color(T));
        source(false);
        // Two ticks after the source is cleared, the channel is back at full strength.
        Game.tick(2);
        assertEquals(0x20F0, tile(T).getPower());
    }

    /** Turns the torch off and on again the given number of times, each half taking the given ticks. */
    private static void blink(int times, int ticks) {
        // Each pass makes one turn-off: the torch goes off two ticks after source(true) and comes
        // back on two ticks after source(false).
        for (int turnOff = 1; turnOff <= times; turnOff++) {
            source(true);
            Game.tick(ticks);
            source(false);
            Game.tick(ticks);
        }
    }

    @Test
    void eightTurnOffsWithinSixtyTicksBurnTheTorchOut() {
        torchOnWiredStone();
        // With three-tick halves, a pass takes six ticks, so seven turn-offs lie 6 * 6 = 36 ticks
        // from first to last and make no sound.
        blink(7, 3);
        assertTrue(Game.world.sounds.isEmpty());
        blink(1, 3);
        // The eighth turn-off, 7 * 6 = 42 ticks after the first and so within sixty, burns the
        // torch out with one sound and five normal smoke particles.
        assertSame(SoundEvents.field_187745_eA, Game.world.sounds.get(0)[0]);
        assertEquals(5, Game.world.particles.stream().filter(p -> p == EnumParticleTypes.SMOKE_NORMAL).count());
        assertTrue(Game.world.func_175691_a(T, ExtendedRedstone.mixed_torch));
    }

    @Test
    void turnOffsSpreadOverMoreThanSixtyTicksDoNotBurnItOut() {
        torchOnWiredStone();
        // Five-tick halves make ten-tick passes, so eight turn-offs span 7 * 10 = 70 ticks, more
        // than sixty, and the torch ends lit at 0x20F0.
        blink(8, 5);
        assertTrue(Game.world.sounds.isEmpty());
        assertEquals(0x20F0, tile(T).getPower());
    }

    @Test
    void dustAddsAChannelAndTheLockTurnsChannelsOffOnlyWhenAllArePowered() {
        torchOnWiredStone();
        ItemStack redstone = hold(Items.field_151137_ax, 2);
        // Redstone dust adds red: 0x20F0 becomes 0x30FF, gaining the red mark 0x1000 and red
        // strength 0x00F, and one dust is used.
        Game.rightClick(T, EnumFacing.UP);
        assertEquals(0x30FF, tile(T).getPower());
        assertEquals(1, redstone.field_77994_a);

        // With the hand emptied, the right click sets the lock instead of placing anything.
        Game.player.field_71071_by.held = null;
        Game.rightClick(T, EnumFacing.UP);
        assertTrue(tile(T).getRepeaterLock());
        source(true);
        // The source reaches the torch's block only in green through W, so with the lock on no
        // channel turns off; 0xB0FF is 0x30FF plus the lock bit 0x8000.
        Game.tick(4);
        assertEquals(0xB0FF, tile(T).getPower());
        hold(Items.field_151137_ax, 1);
        // Redstone dust on W adds red to the wire, so every channel is powered and both turn off,
        // giving 0xB000.
        Game.rightClick(W, EnumFacing.UP);
        Game.tick(4);
        assertEquals(0xB000, tile(T).getPower());

        hold(ExtendedRedstone.bluestone_torch, 1);
        Game.rightClick(at(5, 0, 5), EnumFacing.UP);
        // Breaking returns the green torch plus the one redstone dust that added red.
        assertDrops(T, ExtendedRedstone.greenstone_torch, Items.field_151137_ax, 1);
    }

    @Test
    void breakingALitTorchUpdatesWhatTheBlockAboveItPowers() {
        hold(ExtendedRedstone.greenstone_torch, 1);
        Game.rightClick(FLOOR, EnumFacing.UP);
        set(at(0, 2, 0), Blocks.field_150348_b.func_176223_P());
        hold(ExtendedRedstone.greenstone_torch, 1);
        Game.rightClick(at(0, 2, 0), EnumFacing.EAST);
        // The standing torch below powers the stone, so two ticks later the torch hung on the
        // stone is off.
        Game.tick(2);
        assertEquals(0x2000, tile(at(1, 2, 0)).getPower());
        Game.breakBlock(ABOVE);
        // Breaking the standing torch unpowers the stone, and two ticks later the hung torch is on
        // again.
        Game.tick(2);
        assertEquals(0x20F0, tile(at(1, 2, 0)).getPower());
    }

    @Test
    void noTorchItemHangsATorchUnderABlock() {
        for (Item item : new Item[] {ExtendedRedstone.greenstone_torch, ExtendedRedstone.bluestone_torch, ExtendedRedstone.greenstone_torch_ex, ExtendedRedstone.bluestone_torch_ex, ExtendedRedstone.torch_ex}) {
            ItemStack stack = hold(item, 1);
            // Clicking the DOWN face fails for every torch item and leaves the stack untouched.
            assertEquals(EnumActionResult.FAIL, Game.rightClick(FLOOR, EnumFacing.DOWN));
            assertEquals(1, stack.field_77994_a);
        }
    }

    @Test
    void withOneChannelARightClickLeavesTheLock() {
        torchOnWiredStone();
        Game.player.field_71071_by.held = null;
        // With only green present, the empty-hand click passes and the lock stays off, unlike the
        // two-channel torch in the lock test.
        assertEquals(EnumActionResult.PASS, Game.rightClick(T, EnumFacing.UP));
        assertFalse(tile(T).getRepeaterLock());
    }

    @Test
    void theExtendedTorchRepeaterAndRedstoneXItemsPlaceTheirBlocks() {
        Item[] torches = {ExtendedRedstone.greenstone_torch_ex, ExtendedRedstone.bluestone_torch_ex, ExtendedRedstone.torch_ex};
        for (int i = 0; i < 3; i++) {
            // Stones four apart along x; each torch lands on the east side of its stone.
            BlockPos stone = at(4 * i, 1, 0);
            set(stone, Blocks.field_150348_b.func_176223_P());
            ItemStack stack = hold(torches[i], 1);
            Game.rightClick(stone, EnumFacing.EAST);
            assertEquals(EnumFacing.EAST, state(stone.func_177974_f()).func_177229_b(BlockMixedTorch.field_176596_a));
            assertEquals(BlockMixedTorch.EnumTorchTypes.EXTENDED, state(stone.func_177974_f()).func_177229_b(BlockMixedTorch.TORCHTYP));
            // A count of zero shows that placing used up the single item.
            assertEquals(0, stack.field_77994_a);
        }

        ItemStack repeater = hold(ExtendedRedstone.mixed_repeater_item, 1);
        Game.rightClick(at(0, 0, 5), EnumFacing.UP);
        // The repeater item places at at(0, 1, 5), facing SOUTH, with no channel present.
        assertEquals(EnumFacing.SOUTH, state(at(0, 1, 5)).func_177229_b(BlockMixedRepeater.field_185512_D));
        assertEquals(0, tile(at(0, 1, 5)).getPresentFromTile());
        assertEquals(0, repeater.field_77994_a);

        ItemStack dust = hold(ExtendedRedstone.redstoneX_dust, 1);
        Game.rightClick(at(0, 0, 8), EnumFacing.UP);
        // redstoneX dust places exactly the wire's default state, with power zero.
        assertSame(ExtendedRedstone.mixed_wire.func_176223_P(), state(at(0, 1, 8)));
        assertEquals(0, tile(at(0, 1, 8)).getPower());
        assertEquals(0, dust.field_77994_a);
    }
}
