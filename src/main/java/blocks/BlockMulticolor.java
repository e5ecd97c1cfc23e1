/*
 * Keeps a TileEntityPower at each placed block, with its power refreshed from the surrounding
 * redstone, and offers a static client-side helper that turns a packed power value into an opaque
 * tint. func_176213_c first stores a new tile at the position and then runs calcColor. calcColor
 * reads WorldRedstoneHandler.receivePower and writes the result into that tile. func_176204_a and
 * func_180650_b run calcColor again later. colorMultiplier is static and reads only its argument,
 * so it depends on no block or tile state.
 */
package blocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tileentity.TileEntityPower;

import world.WorldRedstoneHandler;

public class BlockMulticolor extends BasicBlock implements ITileEntityProvider{

	private int color=0;
	
	public BlockMulticolor() {
		super("multicolor_block", Material.field_151592_s);
		this.func_149647_a(CreativeTabs.field_78028_d);
	}
	
	/**
	 * Assumes a TileEntityPower is already stored at pos, since the tile found there is cast
	 * directly; a fresh WorldRedstoneHandler is built on every call.
	 */
	public void calcColor(World worldIn, BlockPos pos, IBlockState state){
		
		TileEntityPower tile = (TileEntityPower)worldIn.func_175625_s(pos);
		
		WorldRedstoneHandler redstonehandler = new WorldRedstoneHandler(worldIn);
		
		tile.setPower(redstonehandler.receivePower(pos));
		
		// The block state itself does not change, only the tile's power does, so the same state is
		// passed as both old and new, with flag 3.
		worldIn.func_184138_a(pos, state, state, 3);
	}
	
	@Override
    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
    {
        if (!worldIn.field_72995_K)
        {
            // The tile must be stored before calcColor runs, because calcColor casts whatever tile
            // it finds at pos.
            worldIn.func_175690_a(pos, this.func_149915_a(worldIn, 0));
            
            calcColor(worldIn, pos, state);
        }
    }
	
	@Override
	 public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
	    {
	        if (!worldIn.field_72995_K)
	        {
	            calcColor(worldIn,pos,state);
	        }
	    }
	
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state){
		super.func_180663_b(worldIn, pos, state);
		
		if (!worldIn.field_72995_K)
		{
			worldIn.func_175713_t(pos);
		}
	}
	
	 public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	    {
		 	calcColor(worldIn, pos, state);
	    }
	 
	 // The power value packs the red, green and blue levels as 4-bit nibbles (0-15 each).
	 @SideOnly(Side.CLIENT)
	    public static int colorMultiplier(int powerIn)
	    {
	    	// Only the low 12 bits are read, so any higher bits are ignored; for example, 0x5F0F
	    	// reads red 15, green 0 and blue 15.
	    	float red = (powerIn & 0x000F) / 15.0F;
	        float green = ((powerIn & 0x00F0) >> 4) / 15.0F;
	        float blue = ((powerIn & 0x0F00) >> 8) / 15.0F;
	        // A lit channel maps linearly from 0.4 up to 1.0, but a zero nibble is forced to 0.3,
	        // which gives 76, while nibble 1 gives 0.44, or 112.
	        float red_satred = red * 0.6F + 0.4F;

	        if (red == 0.0F)
	        {
	            red_satred = 0.3F;
	        }

	        // The 0.7 squared terms rise above zero only once the nibble reaches 13: 13/15 squared
	        // times 0.7 is about 0.526, which leaves 0.026 after subtracting 0.5.
	        float red_satgreen = red * red * 0.7F - 0.5F;
	        float red_satblue = red * red * 0.6F - 0.7F;

	        float green_satgreen = green * 0.6F + 0.4F;

	        if (green == 0.0F)
	        {
	            green_satgreen = 0.3F;
	        }

	        float green_satred = green * green * 0.7F - 0.5F;
	        float green_satblue = green * green * 0.6F - 0.7F;

	        float blue_satblue = blue * 0.6F + 0.4F;

	        if (blue == 0.0F)
	        {
	            blue_satblue = 0.3F;
	        }

	        float blue_satred = blue * blue * 0.7F - 0.5F;
	        float blue_satgreen = blue * blue * 0.7F - 0.5F;

	        if (red_satgreen < 0.0F)
	        {
	            red_satgreen = 0.0F;
	        }

	        if (red_satblue < 0.0F)
	        {
	            red_satblue = 0.0F;
	        }

	        if (green_satred < 0.0F)
	        {
	            green_satred = 0.0F;
	        }

	        if (green_satblue < 0.0F)
	        {
	            green_satblue = 0.0F;
	        }

	        if (blue_satred < 0.0F)
	        {
	            blue_satred = 0.0F;
	        }

	        if (blue_satgreen < 0.0F)
	        {
	            blue_satgreen = 0.0F;
	        }

	        // Each total sums terms built from a single input nibble, so each output channel
	        // depends on its own nibble alone; a full red or green nibble totals 1.2, a full blue
	        // one 1.4, and both clamp to 255.
	        float red_total = red_satred + red_satgreen+red_satblue;
	        float green_total = green_satgreen + green_satred+green_satblue;
	        float blue_total = blue_satblue + blue_satred+blue_satgreen;

	        // The cast truncates toward zero, so 0.3 * 255 = 76.5 becomes 76 before clamping.
	        int red_int = MathHelper.func_76125_a((int)(red_total * 255.0F), 0, 255);
	        int green_int = MathHelper.func_76125_a((int)(green_total * 255.0F), 0, 255);
	        int blue_int = MathHelper.func_76125_a((int)(blue_total * 255.0F), 0, 255);

	        // 0xFF000000 is an opaque alpha byte. The 0x0F0 example returns 0xFF4CFF4C.
	        return 0xFF000000 | red_int << 16 | green_int << 8 | blue_int;
	    }
	 
	public int getColor(){
		return this.color;
	}
	
	/**
	 * Ignores meta and returns a new tile each time; func_176213_c stores it at the block's
	 * position.
	 */
	public TileEntity func_149915_a(World worldIn, int meta)
    {
    	return new TileEntityPower();
    }
	
	@SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k()
    {
        return BlockRenderLayer.CUTOUT;
    }
}
