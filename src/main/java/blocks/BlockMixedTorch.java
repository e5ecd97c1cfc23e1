/*
 * Runs a torch block with three separate signal channels: red, green and blue. Each channel's
 * presence and its four-bit power live in a TileEntityPower, with red in bits 0-3, green in bits
 * 4-7 and blue in bits 8-11. A neighbour change compares each present channel's output with the
 * input behind the torch and schedules a tick; the tick runs updateState, which writes the new
 * power and notifies the six neighbours. Turn-offs are logged in a per-world list, and eight at
 * one position mark a burnout. Players add channels with dust, and the lock flag makes the torch
 * act as a NAND over its channels.
 */
package blocks;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import main.ExtendedRedstone;

import net.minecraft.block.Block;
import net.minecraft.block.BlockTorch;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tileentity.TileEntityPower;

import world.WorldRedstoneHandler;

public class BlockMixedTorch extends BlockTorch implements ITileEntityProvider {
	
	/**
	 * Turn-off log for each world, shared by every torch in that world. Entries are appended in
	 * world-time order, so the oldest is always at index 0, which lets updateState prune from the
	 * front.
	 */
	private static Map<World, List<Toggle>> toggles = Maps.<World, List<Toggle>>newHashMap();
    /**
     * Each channel property is NONE when the channel is absent and LIT or UNLIT otherwise. These
     * values are never stored in metadata; func_176221_a rebuilds them from the tile.
     */
    public static final PropertyEnum<EnumTorchStates> REDSTONE = PropertyEnum.<EnumTorchStates>func_177709_a("redstone", EnumTorchStates.class);
    public static final PropertyEnum<EnumTorchStates> GREENSTONE = PropertyEnum.<EnumTorchStates>func_177709_a("greenstone", EnumTorchStates.class);
    public static final PropertyEnum<EnumTorchStates> BLUESTONE = PropertyEnum.<EnumTorchStates>func_177709_a("bluestone", EnumTorchStates.class);
    public static final PropertyEnum<EnumTorchTypes> TORCHTYP = PropertyEnum.<EnumTorchTypes>func_177709_a("torchtyp", EnumTorchTypes.class);
    
    public BlockMixedTorch(){
    	// The default state has no channels and type NORMAL, so a fresh torch shows nothing until
    	// func_176221_a reads its tile.
    	this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(REDSTONE, EnumTorchStates.NONE).func_177226_a(GREENSTONE, EnumTorchStates.NONE).func_177226_a(
    		BLUESTONE, EnumTorchStates.NONE).func_177226_a(TORCHTYP, EnumTorchTypes.NORMAL));
    	this.func_149675_a(true);
        this.func_149647_a(null);
        this.func_149663_c("mixedGate");
        this.func_149715_a(5.0F);
        this.func_149672_a(SoundType.field_185848_a);
    }
    
    /**
     * Counts the logged turn-offs at pos, after first recording a new one when turnOff is set, and
     * returns true once the count reaches 8. Because of the pruning in updateState, only entries
     * within 60 ticks of the current time stay in the list.
     */
    private boolean isBurnedOut(World worldIn, BlockPos pos, boolean turnOff){
    	// The list is created here on first use, so updateState must cope with a null list for a
    	// world that has not logged anything yet.
    	if (!toggles.containsKey(worldIn))
        {
            toggles.put(worldIn, Lists.<BlockMixedTorch.Toggle>newArrayList());
        }
    	
    	List<BlockMixedTorch.Toggle> list = toggles.get(worldIn);

        if (turnOff)
        {
            list.add(new BlockMixedTorch.Toggle(pos, worldIn.func_82737_E()));
        }

        int i = 0;
        
        for (int j = 0; j < list.size(); ++j)
        {
            BlockMixedTorch.Toggle toggle = list.get(j);

            if (toggle.pos.equals(pos))
            {
                ++i;

                if (i >= 8)
                {
                    return true;
                }
            }
        }
    	return false;
    }
    
    /**
     * Builds the display state from the tile, not from metadata. A channel is NONE if absent, LIT
     * if its power is above 0 and UNLIT otherwise, and TORCHTYP follows the repeater lock.
     */
    public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos){
    	TileEntityPower tilepower = (TileEntityPower)worldIn.func_175625_s(pos);
    	if (tilepower.getRedPresentFromTile()) {
			if(tilepower.getRedPowerFromTile() > 0){
				state = state.func_177226_a(REDSTONE, EnumTorchStates.LIT);
			}else{
				state = state.func_177226_a(REDSTONE, EnumTorchStates.UNLIT);
			}
		}else{
			state = state.func_177226_a(REDSTONE, EnumTorchStates.NONE);
		}
    	if (tilepower.getGreenPresentFromTile()) {
			if(tilepower.getGreenPowerFromTile() > 0){
				state = state.func_177226_a(GREENSTONE, EnumTorchStates.LIT);
			}else{
				state = state.func_177226_a(GREENSTONE, EnumTorchStates.UNLIT);
			}
		}else{
			state = state.func_177226_a(GREENSTONE, EnumTorchStates.NONE);
		}
    	if (tilepower.getBluePresentFromTile()) {
			if(tilepower.getBluePowerFromTile() > 0){
				state = state.func_177226_a(BLUESTONE, EnumTorchStates.LIT);
			}else{
				state = state.func_177226_a(BLUESTONE, EnumTorchStates.UNLIT);
			}
		}else{
			state = state.func_177226_a(BLUESTONE, EnumTorchStates.NONE);
		}
    	if (tilepower.getRepeaterLock()) {
			state = state.func_177226_a(TORCHTYP, EnumTorchTypes.EXTENDED);
		}else{
			state = state.func_177226_a(TORCHTYP, EnumTorchTypes.NORMAL);
		}
    	return state;
    }
    
    /**
     * The tick delay that func_176204_a uses when it schedules an update: two ticks.
     */
    public int func_149738_a(World worldIn){
    	return 2;
    }
    
    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state){
    	// The tile is created only when worldIn.field_72995_K is false.
    	if (!worldIn.field_72995_K)
        {
            worldIn.func_175690_a(pos, this.func_149915_a(worldIn, 0));
        }
    }
    
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state){
    	// The channels are read from the tile, before func_175713_t runs. Neighbours are notified
    	// only when some channel was lit.
    	state = this.func_176221_a(state, worldIn, pos);
    	// This must be computed before func_175713_t, because func_176221_a reads the tile at pos.
    	boolean lit = state.func_177229_b(REDSTONE) == EnumTorchStates.LIT || state.func_177229_b(GREENSTONE) == EnumTorchStates.LIT || state.func_177229_b(BLUESTONE) == EnumTorchStates.LIT;
    	worldIn.func_175713_t(pos);
    	
    	if (lit)
        {
            for (EnumFacing enumfacing : EnumFacing.values())
            {
                worldIn.func_175685_c(pos.func_177972_a(enumfacing), this);
            }
        }
    }
    
    /**
     * Returns the tile's packed power word, one nibble per channel. For example, 0x0F0 means only
     * green is on.
     */
    protected int getActiveSignal(IBlockAccess worldIn, BlockPos pos, IBlockState state){
    	TileEntityPower tilepower = (TileEntityPower)worldIn.func_175625_s(pos);
		return tilepower.getPowerFromTile();
    }
    
    public int func_176211_b(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
        // Only the DOWN side passes the state's value through; every other side gives 0.
        return side == EnumFacing.DOWN ? blockState.func_185911_a(blockAccess, pos, side) : 0;
    }

    public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
        // The side stored in field_176596_a gets 0; every other side gets the packed word.
        if (blockState.func_177229_b(field_176596_a) != side)
        {
            int sig = this.getActiveSignal(blockAccess, pos, blockState);
            // set the high bits when only the green/blue channels carry power
            if((sig&0xfff) > 15 && (sig&0xF) == 0){
            	// For example, 0x0F0 becomes 0xFFFFF0F0. That value is negative as an int, yet its
            	// low twelve bits still hold the channels.
            	return sig | 0xfffff000;
            }
            return sig;
        }

        return 0;
    }
    
    /**
     * Reduces the packed word to a bit mask of lit channels, with 1 for red, 2 for green and 4 for
     * blue. For example, 0xF0F gives 5.
     */
    private int isOn(World worldIn, BlockPos pos, IBlockState state) {
    	int i = this.getActiveSignal(worldIn, pos, state);
    	int is_on = 0;
    	
    	if((i&0xF) > 0) is_on = 1;
    	if((i&0xF0) > 0) is_on |= 2;
    	if((i&0xF00) > 0) is_on |= 4;
    	
    	return is_on;
    }

    /**
     * Returns the channels that should be off, as a 1/2/4 mask. The input is read from the
     * neighbour opposite the facing property. Only present channels count, and a present channel
     * whose input nibble is 0 clears nand_flag.
     */
    protected int shouldBeOff(World worldIn, BlockPos pos, IBlockState state)
    {
        EnumFacing enumfacing = state.func_177229_b(field_176596_a).func_176734_d();
        WorldRedstoneHandler redstoneHandler = new WorldRedstoneHandler(worldIn);
        TileEntityPower tilepower = (TileEntityPower)worldIn.func_175625_s(pos);
        
        int sh_off = 0;
        // The input word uses the same nibble layout as the tile, so red input turns off red,
        // green turns off green and blue turns off blue.
        int i = redstoneHandler.getRedstonePower(pos.func_177972_a(enumfacing), enumfacing);
        
        boolean nand_flag = true;
        
        if(tilepower.getRedPresentFromTile()){
	        if((i&0xF) > 0){
	        	sh_off = 1;
	        }else {
	        	nand_flag = false;
	        }
        }
        
        if(tilepower.getGreenPresentFromTile()){
        	if((i&0xF0) > 0){
    	        sh_off |= 2;
    	    }else {
    	        nand_flag = false;
    	    }
        }
        
        if(tilepower.getBluePresentFromTile()){
	        if((i&0xF00) > 0){
		        sh_off |= 4;
		    }else {
		        nand_flag = false;
		    }
        }
        
        // With the lock on, the torch turns off all present channels at once, and only when every
        // present channel has input. For example, with red and green present and an input of
        // 0x00F, the plain result is 1, but the locked result is 0 and both channels stay on.
        if (tilepower.getRepeaterLock()) {
			if(nand_flag){
				sh_off = tilepower.getPresentFromTile();
			}else{
				sh_off = 0;
			}
		}
        
        return sh_off;
    }

    /**
     * Empty override, so this block does nothing in this callback.
     */
    public void func_180645_a(World worldIn, BlockPos pos, IBlockState state, Random random){}
    
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
        // Because of &&, a turn-off is logged only when updateState reports that some channel went
        // off. Burnout then plays the sound, puffs smoke and schedules another tick 160 ticks
        // later.
        if (this.updateState(worldIn, pos, state) && this.isBurnedOut(worldIn, pos, true))
        {
            // The pitch is 2.6 plus the difference of two random floats scaled by 0.8, so it falls
            // between 1.8 and 3.4.
            worldIn.func_184133_a(null, pos, SoundEvents.field_187745_eA, SoundCategory.BLOCKS, 0.5F, 2.6F + (worldIn.field_73012_v.nextFloat() - worldIn.field_73012_v.nextFloat()) * 0.8F);
            
            for (int i = 0; i < 5; ++i)
            {
                // The smoke is spread over the inner 0.2 to 0.8 of the block on each axis.
                double x = pos.func_177958_n() + rand.nextDouble() * 0.6D + 0.2D;
                double y = pos.func_177956_o() + rand.nextDouble() * 0.6D + 0.2D;
                double z = pos.func_177952_p() + rand.nextDouble() * 0.6D + 0.2D;
                worldIn.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, x, y, z, 0.0D, 0.0D, 0.0D);
            }

            worldIn.func_175684_a(pos, worldIn.func_180495_p(pos).func_177230_c(), 160);
        }
    }
    
    /**
     * Brings each present channel's power in line with shouldBeOff. It returns true if any channel
     * went from on to off, which is the burnout signal for func_180650_b.
     */
    public boolean updateState(World worldIn, BlockPos pos, IBlockState state){
    	boolean burnout_test = false;
    	boolean update = false;
    	TileEntityPower tilepower = (TileEntityPower)worldIn.func_175625_s(pos);
    	int tilepow = this.getActiveSignal(worldIn, pos, state);
    	int sh_off = this.shouldBeOff(worldIn, pos, state);
    	int is_on = this.isOn(worldIn, pos, state);
    	List<BlockMixedTorch.Toggle> list = toggles.get(worldIn);

        // Drops log entries more than 60 ticks old, which bounds the window that isBurnedOut
        // counts over.
        while (list != null && !list.isEmpty() && worldIn.func_82737_E() - list.get(0).time > 60L)
        {
            list.remove(0);
        }
    	
    	// A lit channel that should be off has its nibble cleared; an unlit channel that should be
    	// on is set to full power 15. For example, with red and blue present, a power of 0x00F and
    	// an sh_off of 1, red is cleared and blue is set, giving 0xF00 and a return of true.
    	if (tilepower.getRedPresentFromTile()) {
    		if((is_on&1) > 0){
    			if((sh_off&1) > 0){
    				update = true;
    				// These masks also zero any bits above bit 11 in the word that gets written
    				// back.
    				tilepow &= 0xFF0;
    				burnout_test = true;
    			}
    		}else{
    			if((sh_off&1) == 0){
    				update = true;
    				tilepow |= 0xF;
    			}
    		}
    	}
    	if (tilepower.getGreenPresentFromTile()) {
    		if((is_on&2) > 0){
    			if((sh_off&2) > 0){
    				update = true;
    				tilepow &= 0xF0F;
    				burnout_test = true;
    			}
    		}else{
    			if((sh_off&2) == 0){
    				update = true;
    				tilepow |= 0xF0;
    			}
    		}
    	}
    	if (tilepower.getBluePresentFromTile()) {
    		if((is_on&4) > 0){
    			if((sh_off&4) > 0){
    				update = true;
    				tilepow &= 0xFF;
    				burnout_test = true;
    			}
    		}else{
    			if((sh_off&4) == 0){
    				update = true;
    				tilepow |= 0xF00;
    			}
    		}
    	}
    	
    	// The tile and all six neighbours are notified only when a channel actually changed.
    	if(update){
    		tilepower.setPowerToTile(tilepow);
    		worldIn.func_175685_c(pos, this);
    		for (EnumFacing enumfacing : EnumFacing.values())
            {
                worldIn.func_175685_c(pos.func_177972_a(enumfacing), this);
            }
    	}
    	return burnout_test;
    }
    
    /**
     * Schedules a tick whenever a present channel's lit bit equals its should-be-off bit. That
     * happens for lit and should-be-off, or for unlit and should-be-on. The state change itself is
     * left to func_180650_b.
     */
    public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock){
    	TileEntityPower tilepower = (TileEntityPower)worldIn.func_175625_s(pos);
    	
    	if(tilepower != null){
    		// Channel checks happen only when func_176592_e returns false.
    		if(!this.func_176592_e(worldIn, pos, state)){
    			boolean update = false;
    			if (tilepower.getRedPresentFromTile()) {
    				if((this.isOn(worldIn, pos, state)&1) == (this.shouldBeOff(worldIn, pos, state)&1)){
    					update = true;
    				}
    			}
    			if (tilepower.getGreenPresentFromTile()) {
    				if((this.isOn(worldIn, pos, state)&2) == (this.shouldBeOff(worldIn, pos, state)&2)){
    					update = true;
    				}
    			}
    			if (tilepower.getBluePresentFromTile()) {
    				if((this.isOn(worldIn, pos, state)&4) == (this.shouldBeOff(worldIn, pos, state)&4)){
    					update = true;
    				}
    			}
    			if(update){
    				worldIn.func_175684_a(pos, this, this.func_149738_a(worldIn));
    			}
            }
    	}
    }
    
    public ArrayList<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
    	TileEntityPower tilepower = (TileEntityPower)world.func_175625_s(pos);
    	// Starts from the parent's drops, then adds a base torch and one dust for each present
    	// channel that present_at_start did not already account for.
    	ArrayList<ItemStack> stack = (ArrayList<ItemStack>)super.getDrops(world, pos, state, fortune);
    	// The tile may already be gone when the drops are gathered; then only the base torch drops.
    	int present_at_start = tilepower != null ? tilepower.present_at_start : 0;
    	
    	// The base torch depends on the tile's present_at_start: 4 gives the bluestone torch, 2 the
    	// greenstone torch, and any other value the Blocks.field_150429_aA item.
    	if(present_at_start == 4){
    		stack.add(new ItemStack(ExtendedRedstone.bluestone_torch, 1));
    	}else if(present_at_start == 2){
    		stack.add(new ItemStack(ExtendedRedstone.greenstone_torch, 1));
    	}else{
    		stack.add(new ItemStack(Item.func_150898_a(Blocks.field_150429_aA), 1));
    	}
    	
    	// Channels added later with dust are returned as dust. For example, with present_at_start
    	// 2 and red and green present, the drops are a greenstone torch plus one
    	// Items.field_151137_ax.
    	if(tilepower != null && tilepower.getBluePresentFromTile() && (present_at_start&4) == 0){
    		stack.add(new ItemStack(ExtendedRedstone.bluestone_dust, 1));
    	}
    	if(tilepower != null && tilepower.getGreenPresentFromTile() && (present_at_start&2) == 0){
    		stack.add(new ItemStack(ExtendedRedstone.greenstone_dust, 1));
    	}
    	if(tilepower != null && tilepower.getRedPresentFromTile() && (present_at_start&1) == 0){
    		stack.add(new ItemStack(Items.field_151137_ax, 1));
    	}
    	
    	return stack;
    }
    
    /**
     * Always returns true for every state.
     */
    public boolean func_149744_f(IBlockState state)
    {
        return true;
    }
    
    /**
     * Packs an opaque ARGB colour. If any channel is lit, each lit channel is 253 and the rest are
     * 0. Otherwise each present channel is 76. For example, red lit and green unlit gives
     * 0xFFFD0000.
     */
    @SideOnly(Side.CLIENT)
    public static int colorMultiplier(IBlockState stateIn)
    {
        int i = 0;
        int j = 0;
        int k = 0;

        if (stateIn.func_177229_b(REDSTONE) == EnumTorchStates.LIT || stateIn.func_177229_b(GREENSTONE) == EnumTorchStates.LIT || stateIn.func_177229_b(BLUESTONE) == EnumTorchStates.LIT)
        {
            if (stateIn.func_177229_b(REDSTONE) == EnumTorchStates.LIT)
            {
                i = 253;
            }
            if (stateIn.func_177229_b(GREENSTONE) == EnumTorchStates.LIT)
            {
                j = 253;
            }
            if (stateIn.func_177229_b(BLUESTONE) == EnumTorchStates.LIT)
            {
                k = 253;
            }
        }
        else
        {
        	if (stateIn.func_177229_b(REDSTONE) != EnumTorchStates.NONE)
            {
                i = 76;
            }
        	if (stateIn.func_177229_b(GREENSTONE) != EnumTorchStates.NONE)
            {
                j = 76;
            }
        	if (stateIn.func_177229_b(BLUESTONE) != EnumTorchStates.NONE)
            {
                k = 76;
            }
        }

        return 0xFF000000 | i << 16 | j << 8 | k;
    }
    
    /**
     * Spawns one coloured particle only while some channel's power is above 0. A powered channel
     * uses 1.0, the others 0.4, and the three values are passed as the particle's last three
     * arguments.
     */
    @SideOnly(Side.CLIENT)
    public void func_180655_c(IBlockState state, World worldIn, BlockPos pos, Random rand)
    {
    	TileEntityPower tilepower = (TileEntityPower)worldIn.func_175625_s(pos);
    	boolean particle = false;
    	float red = 0.4F;
    	float green = 0.4F;
    	float blue = 0.4F;
    	
    	if(tilepower.getRedPowerFromTile() > 0){
    		red = 1.0F;
    		particle = true;
    	}
    	if(tilepower.getGreenPowerFromTile() > 0){
    		green = 1.0F;
    		particle = true;
    	}
    	if(tilepower.getBluePowerFromTile() > 0){
    		blue = 1.0F;
    		particle = true;
    	}
    	
    	if (particle)
        {
            // The particle starts near the block's top centre, with a jitter of up to 0.1 on each
            // axis.
            double x = pos.func_177958_n() + 0.5D + (rand.nextDouble() - 0.5D) * 0.2D;
            double y = pos.func_177956_o() + 0.7D + (rand.nextDouble() - 0.5D) * 0.2D;
            double z = pos.func_177952_p() + 0.5D + (rand.nextDouble() - 0.5D) * 0.2D;
            EnumFacing enumfacing = state.func_177229_b(field_176596_a);

            // For horizontal facings, it moves 0.27 toward the opposite side and 0.22 up.
            if (enumfacing.func_176740_k().func_176722_c())
            {
                EnumFacing opposite = enumfacing.func_176734_d();
                double offset = 0.27D;
                x += offset * opposite.func_82601_c();
                y += 0.22D;
                z += offset * opposite.func_82599_e();
            }

            worldIn.func_175688_a(EnumParticleTypes.REDSTONE, x, y, z, red, green, blue);
        }
    }
	
	/**
	 * The state of one channel in the block state: absent, powered or unpowered.
	 */
	public static enum EnumTorchStates implements IStringSerializable {
		NONE("none"),
		LIT("lit"),
		UNLIT("unlit");

		private final String name;

		private EnumTorchStates(String name) {
			this.name = name;
		}

		public String toString() {
			return this.func_176610_l();
		}

		@Override
		public String func_176610_l() {
			return this.name;
		}
	}
	
	/**
	 * EXTENDED marks a torch whose tile has the repeater lock on, which is the NAND mode in
	 * shouldBeOff.
	 */
	public static enum EnumTorchTypes implements IStringSerializable {
		NORMAL("normal"),
		EXTENDED("extended");

		private final String name;

		private EnumTorchTypes(String name) {
			this.name = name;
		}

		public String toString() {
			return this.func_176610_l();
		}

		@Override
		public String func_176610_l() {
			return this.name;
		}
	}
	
	/**
	 * One logged turn-off: where it happened, and the world time from func_82737_E.
	 */
	static class Toggle
    {
        BlockPos pos;
        long time;

        public Toggle(BlockPos pos, long time)
        {
            this.pos = pos;
            this.time = time;
        }
    }
	
	/**
	 * Returns false unless playerIn.field_71075_bZ.field_75099_e is set. Returns true at once when
	 * field_72995_K is set, without touching the tile. Otherwise it may flip the lock, and it adds
	 * one missing channel at power 15 when the matching dust is held.
	 */
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ){
		boolean update = false;
		
		if(!playerIn.field_71075_bZ.field_75099_e){
			return false;
		}else if (worldIn.field_72995_K){
			return true;
		}else{
			TileEntityPower tilepower = (TileEntityPower)worldIn.func_175625_s(pos);
			// Taking presence as a 1/2/4 mask, 3, 5, 6 and 7 are the values with two or more
			// channels, so the lock flips only then.
			if(tilepower.getPresentFromTile() > 4 || tilepower.getPresentFromTile() == 3){
				tilepower.swapRepeaterLock();
				this.updateState(worldIn, pos, state);
				update = true;
			}
			ItemStack current = playerIn.field_71071_by.func_70448_g();
			Item held = current != null ? current.func_77973_b() : null;
			if(held == ExtendedRedstone.bluestone_dust){
				if(!tilepower.getBluePresentFromTile()){
					tilepower.setBluePresentToTile();
					tilepower.setBluePowerToTile(15);
					// The dust is used up only when its channel was absent, so holding dust for a
					// channel already present leaves the stack unchanged.
					--heldItem.field_77994_a;
					update = true;
				}
			}else if(held == ExtendedRedstone.greenstone_dust){
				if(!tilepower.getGreenPresentFromTile()){
					tilepower.setGreenPresentToTile();
					tilepower.setGreenPowerToTile(15);
					--heldItem.field_77994_a;
					update = true;
				}
			}else if(held == Items.field_151137_ax){
				if(!tilepower.getRedPresentFromTile()){
					tilepower.setRedPresentToTile();
					tilepower.setRedPowerToTile(15);
					--heldItem.field_77994_a;
					update = true;
				}
			}
			if(update){
				tilepower.setMarkDirty();
				// Runs this block's own neighbour-change check, so a newly added channel gets a
				// tick scheduled if its output does not match its input.
				state.func_177230_c().func_176204_a(worldIn, pos, state, state.func_177230_c());
				worldIn.func_175685_c(pos, this);
				return true;
			}else{
				return false;
			}
		}
	}
	
    /**
     * Decodes metadata. The channels are not stored in metadata; they come from the tile through
     * func_176221_a.
     */
    public IBlockState func_176203_a(int meta){
    	IBlockState state = this.func_176223_P();
    	switch(meta & 7){
    		case 1:
    			state = state.func_177226_a(field_176596_a, EnumFacing.EAST);
    			break;
    		case 2:
    			state = state.func_177226_a(field_176596_a, EnumFacing.WEST);
    			break;
    		case 3:
    			state = state.func_177226_a(field_176596_a, EnumFacing.SOUTH);
    			break;
    		case 4:
    			state = state.func_177226_a(field_176596_a, EnumFacing.NORTH);
    			break;
    		default:
    			state = state.func_177226_a(field_176596_a, EnumFacing.UP);
    			break;
    	}
    	
    	// Bit 8 carries the torch type; the switch above decodes the facing from the low bits'
    	// values 1-4, and anything else gives UP.
    	if((meta&8) == 0){
    		state = state.func_177226_a(TORCHTYP, EnumTorchTypes.NORMAL);
    	}else{
    		state = state.func_177226_a(TORCHTYP, EnumTorchTypes.EXTENDED);
    	}
    	
        return state;
    }
    
    /**
     * Encodes the facing as 1 to 4, or 5 for anything else, plus 8 for EXTENDED. For example,
     * NORTH and EXTENDED give 12, which func_176203_a decodes back to NORTH and EXTENDED, and 5
     * decodes to UP through its default branch.
     */
    public int func_176201_c(IBlockState state){
        int i = 0;

        switch (state.func_177229_b(field_176596_a)){
            case EAST:
                i |= 1;
                break;
            case WEST:
                i |= 2;
                break;
            case SOUTH:
                i |= 3;
                break;
            case NORTH:
                i |= 4;
                break;
            default:
                i |= 5;
        }
        
        if(state.func_177229_b(TORCHTYP) == EnumTorchTypes.EXTENDED){
        	i |= 8;
        }

        return i;
    }
    
    /**
     * Lists every property that the func_177226_a calls in this block use, since a block state
     * cannot take a property its container does not define.
     */
    protected BlockStateContainer func_180661_e(){
        return new BlockStateContainer(this, field_176596_a, REDSTONE, GREENSTONE, BLUESTONE, TORCHTYP);
    }
	
	@Override
	public boolean hasTileEntity(IBlockState state) {
		return true;
	}

	/**
	 * Each call returns a new TileEntityPower; func_176213_c uses it to set the tile at placement.
	 */
	@Override
	public TileEntity func_149915_a(World worldIn, int meta) {
		return new TileEntityPower();
	}
	
	/**
	 * The cutout layer is used on the client only.
	 */
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
    {
        return BlockRenderLayer.CUTOUT;
    }

}
