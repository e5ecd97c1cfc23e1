/*
 * Defines a directional block with a mode property that schedules updates on the 16 positions
 * straight ahead of it when it is added, removed or told of a neighbor change. func_176201_c packs
 * FACING and MODE into metadata, and func_176203_a unpacks them. func_180642_a takes the facing
 * from the placer. getTransmittetPower answers a WorldRedstoneHandler only on the side whose
 * func_176734_d() equals FACING.
 */
package blocks;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDirectional;
import net.minecraft.block.BlockPistonBase;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import world.WorldRedstoneHandler;

public class BlockRedstoneTransmitter extends Block{

	public static final PropertyDirection FACING = BlockDirectional.field_176387_N;
	public static final PropertyEnum<BlockRedstoneTransmitter.EnumTransmitterMode> MODE = PropertyEnum.<BlockRedstoneTransmitter.EnumTransmitterMode>func_177709_a("mode", BlockRedstoneTransmitter.EnumTransmitterMode.class);
	
	public BlockRedstoneTransmitter(){
		super(Material.field_151576_e);
		this.func_180632_j(this.field_176227_L.func_177621_b()
				.func_177226_a(FACING, EnumFacing.NORTH)
				.func_177226_a(MODE, BlockRedstoneTransmitter.EnumTransmitterMode.TRANSMITT));
		this.func_149663_c("redstone_transmitter");
		this.setRegistryName("redstone_transmitter");
		this.func_149647_a(CreativeTabs.field_78028_d);
	}
	
	/**
	 * Returns 2, the same delay that blockChange passes when it schedules each update.
	 */
	public int func_149738_a(World worldIn)
    {
        return 2;
    }
	
	@Override
    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
    {
		// Runs blockChange after super, so the positions in front are scheduled when the block is
		// added.
		super.func_176213_c(worldIn, pos, state);
		
		blockChange(worldIn, pos, state);
    }
	
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {

		// On removal, the passed state still carries the old FACING, so blockChange hits the same
		// 16 positions as it did while the block stood.
		super.func_180663_b(worldIn, pos, state);
		
		blockChange(worldIn, pos, state);
    }
	
	/**
	 * Returns -1 for every side except the one whose func_176734_d() equals FACING, so callers
	 * must tell -1 apart from a real reading; that reading is taken at this block's own position.
	 */
	public int getTransmittetPower(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side, WorldRedstoneHandler redstonehandler){
		if(side.func_176734_d()==blockState.func_177229_b(FACING)){
			return redstonehandler.isBlockIndirectlyGettingPowered(pos);
		}
		else return -1;
	}
	 
	@Override
	public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock)
    {
        // Runs only when field_72995_K is false.
        if (!worldIn.field_72995_K)
        {
        	blockChange(worldIn, pos, state);
        }
    }
	
	// Schedules an update for each of the 16 blocks in front of the transmitter.
	private void blockChange(World worldIn, BlockPos pos, IBlockState state){
		// The block at each of the 16 offsets is looked up fresh, so the update is scheduled for
		// whatever occupies that spot, with no check on its type, at delay 2.
		for(int dist=1;dist<=16;dist++){
			EnumFacing facing = state.func_177229_b(FACING);
			BlockPos pos_int = pos.func_177967_a(facing,dist);
			
			Block block = worldIn.func_180495_p(pos_int).func_177230_c();
			
			worldIn.func_175684_a(pos_int, block, 2);
		}
	}
	  
    /**
     * Bits 0-2 hold the facing and bit 3 holds the mode: meta 13 gives the facing from 13 & 7 = 5
     * and, because 13 & 8 is set, ENABLE; meta 5 gives the same facing with TRANSMITT.
     */
    public IBlockState func_176203_a(int meta)
    {
    	IBlockState state = func_176223_P();
    	state = state.func_177226_a(FACING, getFacing(meta));
    	if ((meta & 8) == 0)
    	{
    		state = state.func_177226_a(MODE, BlockRedstoneTransmitter.EnumTransmitterMode.TRANSMITT);
    	}
    	else
        {
    		state = state.func_177226_a(MODE, BlockRedstoneTransmitter.EnumTransmitterMode.ENABLE);
        }
        return state;
    }

    @Override
    public int func_176201_c(IBlockState state){
        // Writes the facing's func_176745_a() into the low bits that getFacing reads back; that
        // value must stay below 8, or it would overlap the mode bit.
        int i = state.func_177229_b(FACING).func_176745_a();

        if (state.func_177229_b(MODE) == BlockRedstoneTransmitter.EnumTransmitterMode.ENABLE)
        {
            i |= 8;
        }

        return i;
    }
    
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
    	// This placement path always starts the block in TRANSMITT, whatever meta is passed.
    	return this.func_176223_P().func_177226_a(FACING, BlockPistonBase.func_185647_a(pos, placer)).func_177226_a(MODE, BlockRedstoneTransmitter.EnumTransmitterMode.TRANSMITT);
    }
    
    public static enum EnumTransmitterMode implements IStringSerializable
    {
    	TRANSMITT("transmitt"),
        ENABLE("enable");

        private final String name;

        private EnumTransmitterMode(String name)
        {
            this.name = name;
        }

        @Override
        public String toString()
        {
            return this.func_176610_l();
        }

        /**
         * Supplies each constant's name to the MODE property; toString returns the same string.
         */
        public String func_176610_l()
        {
            return this.name;
        }
    }
    
    public static EnumFacing getFacing(int meta)
    {
        return EnumFacing.func_82600_a(meta & 7);
    }
    
    /**
     * Lists the two properties that the constructor, func_176203_a and func_180642_a set on states
     * of this block.
     */
    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, FACING, MODE);
    }
}
