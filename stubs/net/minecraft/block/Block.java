// Stand-in for the host (Minecraft 1.9 with Forge): the base of every block, with the host's plain
// defaults; blocks override what they do differently.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block>
{
    protected final BlockStateContainer field_176227_L;
    protected boolean field_149758_A;
    private final Material material;
    private IBlockState defaultState;
    private String unlocalizedName;

    public Block(Material material)
    {
        this.material = material;
        this.field_176227_L = this.func_180661_e();
        this.func_180632_j(this.field_176227_L.func_177621_b());
    }

    /**
     * The tab is ignored here, while Minecraft's Block stores it for the creative inventory.
     */
    public Block func_149647_a(CreativeTabs tab)
    {
        return this;
    }

    public Block func_149663_c(String name)
    {
        this.unlocalizedName = name;
        return this;
    }

    /**
     * This stub ignores its argument, as do the resistance, light, sound and random-tick setters
     * below; Minecraft's Block records each value.
     */
    public Block func_149711_c(float hardness)
    {
        return this;
    }

    public Block func_149752_b(float resistance)
    {
        return this;
    }

    public Block func_149715_a(float light)
    {
        return this;
    }

    public Block func_149672_a(SoundType sound)
    {
        return this;
    }

    /**
     * In Minecraft, the stored flag decides whether the block receives random ticks; here nothing
     * is kept.
     */
    public Block func_149675_a(boolean tickRandomly)
    {
        return this;
    }

    protected final void func_180632_j(IBlockState state)
    {
        this.defaultState = state;
    }

    public final IBlockState func_176223_P()
    {
        return defaultState;
    }

    public String func_149739_a()
    {
        return "tile." + unlocalizedName;
    }

    public String func_149732_F()
    {
        return I18n.func_74838_a(func_149739_a() + ".name");
    }

    public String toString()
    {
        return getRegistryName() != null ? getRegistryName().toString() : func_149739_a();
    }

    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this);
    }

    public IBlockState func_176203_a(int meta)
    {
        return func_176223_P();
    }

    public int func_176201_c(IBlockState state)
    {
        return 0;
    }

    public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos)
    {
        return state;
    }

    public Material func_149688_o(IBlockState state)
    {
        return material;
    }

    public boolean func_149721_r(IBlockState state)
    {
        return material.opaque && !func_149744_f(state);
    }

    public boolean func_149740_M(IBlockState state)
    {
        return false;
    }

    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
    {
    }

    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        if (hasTileEntity(state))
        {
            worldIn.func_175713_t(pos);
        }
    }

    public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
    {
    }

    public int func_149738_a(World worldIn)
    {
        return 10;
    }

    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
    }

    public void func_180645_a(World worldIn, BlockPos pos, IBlockState state, Random random)
    {
        func_180650_b(worldIn, pos, state, random);
    }

    public void func_180655_c(IBlockState state, World worldIn, BlockPos pos, Random rand)
    {
    }

    public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
        return 0;
    }

    public int func_176211_b(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
        return 0;
    }

    public boolean func_149744_f(IBlockState state)
    {
        return false;
    }

    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ)
    {
        return false;
    }

    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        return func_176203_a(meta);
    }

    public boolean func_180648_a(World worldIn, BlockPos pos, IBlockState state, int eventID, int eventParam)
    {
        return false;
    }

    public IBlockState func_185499_a(IBlockState state, Rotation rot)
    {
        return state;
    }

    public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn)
    {
        return state;
    }

    public boolean func_176200_f(IBlockAccess worldIn, BlockPos pos)
    {
        return material.replaceable;
    }

    public boolean func_176196_c(World worldIn, BlockPos pos)
    {
        return worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos);
    }

    public BlockRenderLayer func_180664_k()
    {
        return BlockRenderLayer.SOLID;
    }

    public ArrayList<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
    {
        ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
        if (Item.func_150898_a(this) != null)
        {
            drops.add(new ItemStack(this));
        }
        return drops;
    }

    public boolean hasTileEntity(IBlockState state)
    {
        return this instanceof ITileEntityProvider;
    }

    public boolean shouldCheckWeakPower(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
    {
        return state.func_185915_l();
    }

    public void onNeighborChange(IBlockAccess world, BlockPos pos, BlockPos neighbor)
    {
    }

    public boolean getWeakChanges(IBlockAccess world, BlockPos pos)
    {
        return false;
    }
}
