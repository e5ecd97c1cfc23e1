/*
 * Gives every test class a loaded game before all tests and a new world before each test. It also
 * provides helpers that set and read blocks, tiles and the held stack through Game's world and
 * player.
 */
package tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import start.Game;

import tileentity.TileEntityPower;

/** Each test starts from the loaded mod and a new world with a stone floor at y 0. */
abstract class GameTest {
    static final BlockPos FLOOR = new BlockPos(0, 0, 0);
    static final BlockPos ABOVE = new BlockPos(0, 1, 0);

    @BeforeAll
    static void load() throws Exception {
        Game.load();
    }

    @BeforeEach
    void newWorld() {
        Game.newWorld();
    }

    /**
     * Replaces the player's held stack and returns that same stack, so a test can watch its size
     * after a click.
     */
    static ItemStack hold(Item item, int size) {
        ItemStack stack = new ItemStack(item, size);
        Game.player.field_71071_by.held = stack;
        return stack;
    }

    static void set(BlockPos pos, IBlockState state) {
        Game.world.func_175656_a(pos, state);
    }

    static IBlockState state(BlockPos pos) {
        return Game.world.func_180495_p(pos);
    }

    static Block block(BlockPos pos) {
        return state(pos).func_177230_c();
    }

    static TileEntityPower tile(BlockPos pos) {
        // The cast gives null where no tile exists and fails on a tile of another type.
        return (TileEntityPower)Game.world.func_175625_s(pos);
    }

    /** Breaks the block at pos, which must drop its base item and the dust of one added channel. */
    static void assertDrops(BlockPos pos, Item base, Item dust, int dustCount) {
        // The drops must come in this order: base item first, then the dust stack.
        List<ItemStack> drops = Game.breakBlock(pos);
        assertEquals(2, drops.size());
        assertSame(base, drops.get(0).func_77973_b());
        assertSame(dust, drops.get(1).func_77973_b());
        assertEquals(dustCount, drops.get(1).field_77994_a);
    }

    static BlockPos at(int x, int y, int z) {
        return new BlockPos(x, y, z);
    }
}
