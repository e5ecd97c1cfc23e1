// Stand-in for the host (Minecraft 1.9): the vanilla blocks the mod uses, each with its item where the
// mod makes a stack of it. Only the redstone block gives power here.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.BlockTorch;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class Blocks
{
    public static final Block field_150350_a = new Block(Material.field_151579_a).func_149663_c("air");
    public static final Block field_150348_b = withItem(new Block(Material.field_151576_e).func_149663_c("stone"));
    public static final Block field_150347_e = withItem(new Block(Material.field_151576_e).func_149663_c("stonebrick"));
    public static final Block field_150359_w = withItem(new Block(Material.field_151592_s).func_149663_c("glass"));
    public static final Block field_150371_ca = new Block(Material.field_151576_e).func_149663_c("quartzBlock");
    public static final Block field_150451_bX = withItem(new Block(Material.field_151573_f)
    {
        public boolean func_149744_f(IBlockState state)
        {
            return true;
        }

        public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
        {
            return 15;
        }
    }.func_149663_c("blockRedstone"));
    public static final Block field_150486_ae = new BlockChest(27).func_149663_c("chest");
    /**
     * The hopper is a five-slot chest here; the host's hopper is its own block that moves items.
     */
    public static final Block field_150438_bZ = new BlockChest(5).func_149663_c("hopper");
    /**
     * Dust, repeaters and comparators below are plain blocks without the host's signal logic.
     */
    public static final Block field_150488_af = new Block(Material.field_151594_q).func_149663_c("redstoneDust");
    public static final Block field_150429_aA = withItem(new BlockTorch().func_149663_c("notGate"));
    public static final Block field_150437_az = new BlockTorch().func_149663_c("notGate");
    public static final Block field_150416_aS = new BlockHorizontal(Material.field_151594_q).func_149663_c("diode");
    public static final Block field_150413_aR = new BlockHorizontal(Material.field_151594_q).func_149663_c("diode");
    public static final Block field_150441_bU = new BlockHorizontal(Material.field_151594_q).func_149663_c("comparator");
    public static final Block field_150455_bV = new BlockHorizontal(Material.field_151594_q).func_149663_c("comparator");

    private static Block withItem(Block block)
    {
        new ItemBlock(block);
        return block;
    }
}
