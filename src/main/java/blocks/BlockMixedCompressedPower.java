/*
 * Implements a block that holds any mix of three colored channels, each stored as a boolean state
 * property and packed into the low three metadata bits. Right-clicking with five or more of a
 * channel's dust turns that channel on, saves the new state and notifies neighbors. The power
 * method folds the active channels into separate 4-bit ranges of one integer, and the client color
 * helper tints the block from the same three flags. Drops combine a base block chosen from
 * present_at_start with five dust for each active channel not marked in that field.
 */
package blocks;

import java.util.ArrayList;

import main.ExtendedRedstone;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockMixedCompressedPower extends Block {
    public static final PropertyBool REDSTONE = PropertyBool.func_177716_a("redstone");
    public static final PropertyBool GREENSTONE = PropertyBool.func_177716_a("greenstone");
    public static final PropertyBool BLUESTONE = PropertyBool.func_177716_a("bluestone");
    public int present_at_start;
    public BlockMixedCompressedPower() {
   	 super(Material.field_151573_f);
   	 this.func_149711_c(5.0F);
   	 this.func_149752_b(10.0F);
   	 this.func_149672_a(SoundType.field_185852_e);
   	 this.func_149663_c("block_mixstone");
   	 this.func_149647_a(CreativeTabs.field_78028_d);
   	 // The default state has all three channels off, so a freshly placed block emits no power
   	 // until dust is applied.
   	 this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(REDSTONE, false).func_177226_a(GREENSTONE, false).func_177226_a(BLUESTONE, false));
   	 
    }
    
    /**
     * Returns the stored state unchanged, since every visible property already lives in metadata.
     */
    public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
   	 return state;
    }
    
    /**
     * Answers true for every state, regardless of which channels are on.
     */
    @Override
	public boolean func_149744_f(IBlockState state) {
		return true;
    }
    
    // Each color occupies its own 4-bit channel of the returned power value.
    @Override
    public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
	   // Red and green on gives 15 | 0xf0 = 0xff = 255, and all three give 0xfff = 4095.
	   int power = 0;
	   if (blockState.func_177229_b(REDSTONE)) power = 15;
	   if (blockState.func_177229_b(GREENSTONE)) power |= 0xf0;
	   if (blockState.func_177229_b(BLUESTONE)) power |= 0xf00;
   	   return power;
    }
    
    @Override
    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
    {
  	  // Passes the same state as both old and new with flag 3, pushing an update for the position
  	  // without changing it.
  	  worldIn.func_184138_a(pos, state, state, 3);
    }
    
    /**
     * Parameters arrive blue, green, red, the reverse of the packing order. Red alone yields
     * 0xFF000000 | 210<<16 | 20<<8 | 20 = 0xFFD21414.
     */
    @SideOnly(Side.CLIENT)
    public static int colorMultiplier(boolean blueIn, boolean greenIn, boolean redIn)
    {
   	    int red = 20;
   	    int green = 20;
   	    int blue = 20;
   	    
   	    if (redIn) red = 210;
   	    if (greenIn) green = 210;
   	    if (blueIn) blue = 210;
   	    
        return 0xFF000000 | (red << 16) | (green << 8) | blue;
    }
    
    @Override
    public ArrayList<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
    {
   	    ArrayList<ItemStack> stack = (ArrayList<ItemStack>) super.getDrops(world, pos, state, fortune);

   	    // present_at_start picks the base drop: exactly 4 or exactly 2 select the bluestone or
   	    // greenstone block, and any other value, including 0 or combined bits, falls to the last
   	    // branch.
   	    if (this.present_at_start==4) stack.add(new ItemStack(ExtendedRedstone.bluestone_block, 1));
   	    else if (this.present_at_start==2) stack.add(new ItemStack(ExtendedRedstone.greenstone_block, 1));
   	    else stack.add(new ItemStack(Item.func_150898_a(Blocks.field_150451_bX), 1));
   	    // A channel marked in present_at_start drops no dust. With present_at_start 1 and red plus
   	    // green on, only five greenstone dust are added.
   	    if (state.func_177229_b(BLUESTONE) && !((this.present_at_start&4)!=0)) stack.add(new ItemStack(ExtendedRedstone.bluestone_dust, 5));
   	    if (state.func_177229_b(GREENSTONE) && !((this.present_at_start&2)!=0)) stack.add(new ItemStack(ExtendedRedstone.greenstone_dust, 5));
   	    if (state.func_177229_b(REDSTONE) && !((this.present_at_start&1)!=0)) stack.add(new ItemStack(Items.field_151137_ax, 5));
   		return stack;
    }
    
    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ)
    {
   	    boolean update = false;
   	    // Returns false before any other check when the player capability flag is off, so such a
   	    // player never changes the block.
   	    if (!playerIn.field_71075_bZ.field_75099_e) return false;
   	    // On the side where this world flag is set, the click is reported as handled but nothing
   	    // else runs.
   	    if (worldIn.field_72995_K) return true;
   	    if (playerIn.field_71071_by.func_70448_g() == null) return false;

   	    // Needs more than four items in the current stack; five are then taken from heldItem, so a
   	    // stack of 7 leaves 2.
   	    if (playerIn.field_71071_by.func_70448_g().func_77973_b() == ExtendedRedstone.bluestone_dust && !state.func_177229_b(BLUESTONE) && playerIn.field_71071_by.func_70448_g().field_77994_a>4) {
   		   state = state.func_177226_a(BLUESTONE, true);
   		   --heldItem.field_77994_a;
   		   --heldItem.field_77994_a;
   		   --heldItem.field_77994_a;
   		   --heldItem.field_77994_a;
   		   --heldItem.field_77994_a;
   		   update = true;
   	    }
   	    if (playerIn.field_71071_by.func_70448_g().func_77973_b() == ExtendedRedstone.greenstone_dust && !state.func_177229_b(GREENSTONE) && playerIn.field_71071_by.func_70448_g().field_77994_a>4) {
   		   state = state.func_177226_a(GREENSTONE, true);
   		   --heldItem.field_77994_a;
   		   --heldItem.field_77994_a;
   		   --heldItem.field_77994_a;
   		   --heldItem.field_77994_a;
   		   --heldItem.field_77994_a;
   		   update = true;
   	    }
   	    if (playerIn.field_71071_by.func_70448_g().func_77973_b() == Items.field_151137_ax && !state.func_177229_b(REDSTONE)  && playerIn.field_71071_by.func_70448_g().field_77994_a>4) {
   		   state = state.func_177226_a(REDSTONE, true);
   		   --heldItem.field_77994_a;
   		   --heldItem.field_77994_a;
   		   --heldItem.field_77994_a;
   		   --heldItem.field_77994_a;
   		   --heldItem.field_77994_a;
   		   update = true;
   	    }
   	    // Only writing the state and notifying neighbors lets adjacent blocks see the new power
   	    // value. With no change the click returns false.
   	    if (update) {
   		   worldIn.func_175656_a(pos, state);
   		   worldIn.func_175685_c(pos, this);
   		   return true;
   	    }
   	    return false;
    }
    
    // Meta bits: 1 = redstone, 2 = greenstone, 4 = bluestone.
    public IBlockState func_176203_a(int meta)
    {
   	 IBlockState state = this.func_176223_P();
   	 if ((meta & 1) == 0) state = state.func_177226_a(REDSTONE, false);
   	 else state = state.func_177226_a(REDSTONE, true);
   	 if ((meta & 2) == 0) state = state.func_177226_a(GREENSTONE, false);
   	 else state = state.func_177226_a(GREENSTONE, true);
   	 if ((meta & 4) == 0) state = state.func_177226_a(BLUESTONE, false);
   	 else state = state.func_177226_a(BLUESTONE, true);
   	 return state;
    }
    
    public int func_176201_c(IBlockState state)
    {
   	 // Mirrors the meta mapping above, so green and blue on gives 2 | 4 = 6 and round-trips to the
   	 // same state.
   	 int i = 0;
   	 if (state.func_177229_b(REDSTONE)) i = 1;
   	 if (state.func_177229_b(GREENSTONE)) i |= 2;
   	 if (state.func_177229_b(BLUESTONE)) i |= 4;
   	 return i;
    }
    
    protected BlockStateContainer func_180661_e() {
   	 // The property set must hold exactly the three properties used by the meta methods, or state
   	 // lookups would fail.
   	 return new BlockStateContainer(this, REDSTONE, GREENSTONE, BLUESTONE);
    }

    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k()
    {
        // Client-only choice of the cutout mipped layer for drawing this block.
        return BlockRenderLayer.CUTOUT_MIPPED;
    }
}
