/*
 * Implements a comparator-style block whose signal is one int holding three separate 4-bit
 * channels: red in mask 0xf, green in 0xf0 and blue in 0xf00. Each channel counts only when the
 * TileEntityPower at the block's position marks it present. A right click with three of a
 * channel's dust makes that channel present; otherwise, once any channel is present, a click
 * cycles MODE between COMPARE and SUBTRACT. updateState calls func_175654_a when calculateOutput
 * differs from the stored power, or when the per-channel masks from isPowered and shouldBePowered
 * disagree. func_180650_b and the click handler both end in onStateChange, which stores the new
 * output in the tile, flips each present channel's ON/OFF property and notifies neighbours. Facing
 * and MODE live in metadata, while func_176221_a rebuilds the three channel properties from the
 * tile.
 */
package blocks;

import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import main.ExtendedRedstone;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import tileentity.TileEntityPower;

import world.WorldRedstoneHandler;

public class BlockMixedComparator extends BlockMixedDiode
{
	public static final PropertyBool POWERED = PropertyBool.func_177716_a("powered");
	/**
	 * Kept in metadata as the bit with value 4 (see func_176203_a and func_176201_c). In
	 * calculateOutput, SUBTRACT changes every present channel from pass-or-block to rear minus
	 * sides.
	 */
	public static final PropertyEnum<BlockMixedComparator.Mode> MODE = PropertyEnum.func_177709_a("mode", BlockMixedComparator.Mode.class);

	public BlockMixedComparator()
	{
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_185512_D, EnumFacing.NORTH).func_177226_a(MODE, BlockMixedComparator.Mode.COMPARE));
		this.field_149758_A = true;
	}

    /**
     * Get the localized name of this block. Used for the statistics page.
     */
    public String func_149732_F()
    {
        // Uses the plain comparator's translation key, so every variant of this block shows the
        // same name.
        return I18n.func_74838_a("item.comparator.name");
    }

	/*
	 * Get the actual Block state of this Block at the given position. 
	 * This applies properties not visible in the metadata, such as fence connections.
	 */
	@Override
	public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos)
	{
		// Channel properties come from the tile here, not from metadata: NONE when the channel is
		// absent, ON when its stored power is above zero, OFF otherwise. The cast expects a
		// TileEntityPower to be at pos.
		TileEntityPower tilepower = (TileEntityPower) worldIn.func_175625_s(pos);
		if (tilepower.getRedPresentFromTile())
		{
			if (tilepower.getRedPowerFromTile() > 0)
			{
				state = state.func_177226_a(REDSTONE,BlockMixedDiode.EnumRepeaterStates.ON);
			}
			else
			{
				state = state.func_177226_a(REDSTONE,BlockMixedDiode.EnumRepeaterStates.OFF);
			}
		}
		else
		{
			state = state.func_177226_a(REDSTONE,BlockMixedDiode.EnumRepeaterStates.NONE);
		}
		if (tilepower.getGreenPresentFromTile())
		{
			if (tilepower.getGreenPowerFromTile() > 0)
			{
				state = state.func_177226_a(GREENSTONE,BlockMixedDiode.EnumRepeaterStates.ON);
			}
			else
			{
				state = state.func_177226_a(GREENSTONE,BlockMixedDiode.EnumRepeaterStates.OFF);
			}
		}
		else
		{
			state = state.func_177226_a(GREENSTONE,BlockMixedDiode.EnumRepeaterStates.NONE);
		}
		if (tilepower.getBluePresentFromTile())
		{
			if (tilepower.getBluePowerFromTile() > 0)
			{
				state = state.func_177226_a(BLUESTONE,BlockMixedDiode.EnumRepeaterStates.ON);
			}
			else
			{
				state = state.func_177226_a(BLUESTONE,BlockMixedDiode.EnumRepeaterStates.OFF);
			}
		}
		else
		{
			state = state.func_177226_a(BLUESTONE,BlockMixedDiode.EnumRepeaterStates.NONE);
		}
		return state;
	}

	@Override
	public ArrayList<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// The tile's present_at_start selects the base item. The exact value 4 drops the bluestone
		// comparator, 2 drops the greenstone one, and any other value drops field_151132_bS. Each
		// present colour whose bit is not set in present_at_start also returns the 3 dust spent on
		// it.
		TileEntityPower tilepower = (TileEntityPower)world.func_175625_s(pos);
		ArrayList<ItemStack> stack = (ArrayList<ItemStack>)super.getDrops(world, pos, state, fortune);
		// The tile may already be gone when the drops are gathered; then only the base item drops.
		int present_at_start = tilepower != null ? tilepower.present_at_start : 0;
		// Add the base item back in
		if (present_at_start == 4)
		{
			stack.add(new ItemStack(ExtendedRedstone.bluestone_comparator,1));
		}
		else
		if (present_at_start == 2)
		{
			stack.add(new ItemStack(ExtendedRedstone.greenstone_comparator,1));
		}
		else
		{
			stack.add(new ItemStack(Items.field_151132_bS));
		}
		// Example: a bluestone comparator (present_at_start 4) that later got redstone dust drops
		// the bluestone comparator plus 3 redstone dust. Bit 1 is clear, so the red dust comes
		// back, while bit 4 is set, so no bluestone dust is added.
		if (tilepower != null && tilepower.getBluePresentFromTile() && ((present_at_start & 4)== 0))
		{
			stack.add(new ItemStack(ExtendedRedstone.bluestone_dust,3));
		}
		if (tilepower != null && tilepower.getGreenPresentFromTile() && ((present_at_start & 2) == 0))
		{
			stack.add(new ItemStack(ExtendedRedstone.greenstone_dust,3));
		}
		if (tilepower != null && tilepower.getRedPresentFromTile() && ((present_at_start & 1) == 0))
		{
			stack.add(new ItemStack(Items.field_151137_ax,3));
		}
		return stack;
	}

	@Override
	protected int getDelay(IBlockState state)
	{
		// Fixed delay, the same value 2 that updateState passes when it schedules.
		return 2;
	}

	protected int isPowered(IBlockState state, World worldIn, BlockPos pos)
	{
		// Returns the parent's isRepeaterPowered result, which updateState and onStateChange read
		// as a per-channel mask: 1 red, 2 green, 4 blue.
		return isRepeaterPowered(worldIn, pos, state);
	}

	@Override
	protected int getActiveSignal(IBlockAccess worldIn, BlockPos pos, IBlockState state)
	{
		// Returns the full packed value for all three channels, or 0 when no tile is present.
		TileEntityPower tilepower = (TileEntityPower)worldIn.func_175625_s(pos);
		if (tilepower != null)
		{
			return tilepower.getPowerFromTile();
		}
		return 0;
	}

	/**
	 * Builds the packed output one channel at a time from the rear strength
	 * (calculateInputStrength) and the side power (getPowerOnSides). In SUBTRACT mode a channel is
	 * rear minus sides, clamped at 0. In COMPARE mode it is the rear value when shouldBePowered
	 * sets that channel's bit, else 0. Absent channels stay 0.
	 */
	private int calculateOutput(World worldIn, BlockPos pos, IBlockState state)
	{
		TileEntityPower tilepower = (TileEntityPower)worldIn.func_175625_s(pos);
		int out_red = 0;
		int out_green = 0;
		int out_blue = 0;

		if (tilepower.getRedPresentFromTile())
		{
			if (state.func_177229_b(MODE) == BlockMixedComparator.Mode.SUBTRACT)
			{
				out_red = Math.max((calculateInputStrength(worldIn, pos, state) & 0xf) - (getPowerOnSides(worldIn, pos, state) & 0xf),0);
			}
			else
			if ((shouldBePowered(worldIn, pos, state) & 1 ) > 0)
			{
				out_red = calculateInputStrength(worldIn, pos, state) & 0xf;
			}
		}

		if (tilepower.getGreenPresentFromTile())
		{
			if (state.func_177229_b(MODE) == BlockMixedComparator.Mode.SUBTRACT)
			{
				// Subtraction works on the masked field in place. Example: green rear 0x90 minus
				// sides 0x30 gives 0x60, which is 6 in the green nibble. A larger side value goes
				// negative and clamps to 0, so it never borrows from a neighbouring channel.
				out_green = Math.max((calculateInputStrength(worldIn, pos, state) & 0xf0) - (getPowerOnSides(worldIn, pos, state) & 0xf0),0);
			}
			else
			if ((shouldBePowered(worldIn, pos, state) & 2 ) > 0)
			{
				out_green = calculateInputStrength(worldIn, pos, state) & 0xf0;
			}
		}

		if (tilepower.getBluePresentFromTile())
		{
			if (state.func_177229_b(MODE) == BlockMixedComparator.Mode.SUBTRACT)
			{
				out_blue = Math.max((calculateInputStrength(worldIn, pos, state) & 0xf00) - (getPowerOnSides(worldIn, pos, state) & 0xf00),0);
			}
			else
			if ((shouldBePowered(worldIn, pos, state) & 4 ) > 0)
			{
				out_blue = calculateInputStrength(worldIn, pos, state) & 0xf00;
			}
		}
		// Each channel value stays inside its own mask, because a clamped difference of two masked
		// values cannot exceed that mask, so OR joins them without overlap.
		return out_red | out_green | out_blue;
	}

	@Override
	protected int shouldBePowered(World worldIn, BlockPos pos, IBlockState state)
	{
		// Returns a mask with bit 1 for red, 2 for green and 4 for blue. A present channel is on
		// when its rear strength is a full 15 in its nibble, or when it is above zero and not
		// below that channel's side power. Example for red: rear 9, sides 9 is on; rear 7, sides 9
		// is off; rear 0 is always off.
		TileEntityPower tilepower = (TileEntityPower)worldIn.func_175625_s(pos);
		int sh_pow = 0;
		// Computed once and reused for all three channels.
		int i = calculateInputStrength(worldIn, pos, state);
		if (tilepower.getRedPresentFromTile())
		{
			if ((i & 0xf) == 15) // Full power from side
			{
				sh_pow = 1;
			}
			// Calculate output from the power on the sides
			else if ((i & 0xf) > 0)
			{
				int j = this.getPowerOnSides(worldIn, pos, state) & 0xf;
				if (j == 0)
					sh_pow = 1;
				else
				if ((i & 0xf) >= (j & 0xf))
					sh_pow = 1;
			}
		}
		if (tilepower.getGreenPresentFromTile())
		{
			// 0xf0 is 15 in the green nibble, the green equivalent of red's full-power test.
			if ((i & 0xf0) == 0xf0)
			{
				sh_pow |= 2;
			}
			else if ((i & 0xf0) > 0)
			{
				int j = this.getPowerOnSides(worldIn, pos, state) & 0xf0;
				if (j == 0)
					sh_pow |= 2;
				else
				if ((i & 0xf0) >= (j & 0xf0))
					sh_pow |= 2;
			}
		}
		if (tilepower.getBluePresentFromTile())
		{
			if ((i & 0xf00) == 0xf00)
			{
				sh_pow |= 4;
			}
			else if ((i & 0xf00) > 0)
			{
				int j = this.getPowerOnSides(worldIn, pos, state) & 0xf00;
				if (j == 0)
					sh_pow |= 4;
				else
				if ((i & 0xf00) >= (j & 0xf00))
					sh_pow |= 4;
			}
		}
		return sh_pow;
	}

	/*
	 * Calculate input strength from normal setting.
	 */
	@Override
	protected int calculateInputStrength(World worldIn, BlockPos pos, IBlockState state)
	{
		// Starts from the parent's value. If the block directly behind, reached with the facing
		// property field_185512_D, passes func_185912_n,
		// WorldRedstoneHandler.calcRedstoneFromInventory supplies the value instead. Otherwise,
		// when the parent value is under 15 and that block passes func_185915_l, the check moves
		// one block further. There it uses an inventory reading, or a single matching item frame
		// when the block's material is field_151579_a.
		int i = super.calculateInputStrength(worldIn, pos, state);
		EnumFacing enumfacing = state.func_177229_b(field_185512_D);
		BlockPos blockpos = pos.func_177972_a(enumfacing);
		IBlockState iblockstate = worldIn.func_180495_p(blockpos);

		if (iblockstate.func_185912_n())
		{
			i = WorldRedstoneHandler.calcRedstoneFromInventory(worldIn, iblockstate, blockpos);
		}
		else
		{
			if (i < 15 && iblockstate.func_185915_l())
			{
				blockpos = blockpos.func_177972_a(enumfacing);
				iblockstate = worldIn.func_180495_p(blockpos);

				if (iblockstate.func_185912_n())
				{
					i = WorldRedstoneHandler.calcRedstoneFromInventory(worldIn, iblockstate, blockpos);
				}
				else if (iblockstate.func_185904_a() == Material.field_151579_a)
				{
					EntityItemFrame entityitemframe = this.findItemFrame(worldIn, enumfacing, blockpos);

					if (entityitemframe != null)
					{
						i = entityitemframe.func_174866_q();
					}
				}
			}
		}

		return i;
	}

    /**
     * Returns null or the the item frame entity on the specified direction.
     */
    private EntityItemFrame findItemFrame(World worldIn, EnumFacing facing, BlockPos pos)
    {
        // Searches the one-block box at pos for item frames whose func_174811_aO equals facing. A
        // frame is returned only when exactly one matches; zero or several matches give null, and
        // the input strength is left unchanged.
        List<EntityItemFrame> list = worldIn.<EntityItemFrame>func_175647_a(EntityItemFrame.class, new AxisAlignedBB(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1), new Predicate<Entity>()
        {
            public boolean apply(Entity entity)
            {
                return entity != null && entity.func_174811_aO() == facing;
            }
        });
        return list.size() == 1 ? list.get(0) : null;
    }

    /**
     * Called when the block is right clicked by a player.
     */
	@Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ)
    {
		boolean update = false;
        // A player failing the field_75099_e capability check gets false, so the click is not
        // handled.
        if (!playerIn.field_71075_bZ.field_75099_e)
        {
            return false;
        }
        else
        {
            // When field_72995_K is set, the click is reported as handled without touching the
            // tile or the state; all changes below happen only in the other case.
            if (worldIn.field_72995_K)
            {
                return true;
            }
            else
            {
            	// Apply the power from any held item to the block; an empty hand only changes mode.
                if (playerIn.field_71071_by.func_70448_g() != null)
                {
					TileEntityPower tilepower = (TileEntityPower)worldIn.func_175625_s(pos);

					if (playerIn.field_71071_by.func_70448_g().func_77973_b() == ExtendedRedstone.bluestone_dust)
					{
						// More than 2 means at least 3 in the stack. A channel that is already
						// present is left alone, and the dust is kept.
						if (playerIn.field_71071_by.func_70448_g().field_77994_a > 2 && // Need 3 dust
								!tilepower.getBluePresentFromTile())
						{
							tilepower.setBluePresentToTile();
							heldItem.field_77994_a--;
			            	heldItem.field_77994_a--;
			            	heldItem.field_77994_a--;
			            	update = true;
						}
					}
					else if (playerIn.field_71071_by.func_70448_g().func_77973_b() == ExtendedRedstone.greenstone_dust)
					{
						if (playerIn.field_71071_by.func_70448_g().field_77994_a > 2 && // Need 3 dust
								!tilepower.getGreenPresentFromTile())
						{
							tilepower.setGreenPresentToTile();
							heldItem.field_77994_a--;
			            	heldItem.field_77994_a--;
			            	heldItem.field_77994_a--;
			            	update = true;
						}
					}
					else if (playerIn.field_71071_by.func_70448_g().func_77973_b() == Items.field_151137_ax)
					{
						if (playerIn.field_71071_by.func_70448_g().field_77994_a > 2 && // Need 3 dust
								!tilepower.getRedPresentFromTile())
						{
							tilepower.setRedPresentToTile();
							heldItem.field_77994_a--;
							heldItem.field_77994_a--;
							heldItem.field_77994_a--;
							update = true;
						}
					}
                }
                // After dust was applied the mode is not toggled. onStateChange recomputes the
                // output at once, so the new channel takes effect on this click.
                if (update)
                {
                	worldIn.func_180501_a(pos, state, 2);
                	onStateChange(worldIn, pos, state, true);
                	return true;
                }
                // Change mode
				if (((TileEntityPower)worldIn.func_175625_s(pos)).getPresentFromTile() > 0)
				{
	                state = state.func_177231_a(MODE);
	                // The pitch tells the two modes apart: 0.55 when entering SUBTRACT, 0.5 when
	                // returning to COMPARE.
	                float f = state.func_177229_b(MODE) == BlockMixedComparator.Mode.SUBTRACT ? 0.55F : 0.5F;
		    		worldIn.func_184133_a(playerIn, pos, SoundEvents.field_187556_aj, SoundCategory.BLOCKS, 0.3F, f);
	                worldIn.func_180501_a(pos, state, 3);
	                onStateChange(worldIn, pos, state, false);
	                return true;
				}
				return false;
            }
        }
    }

	@Override
    protected void updateState(World worldIn, BlockPos pos, IBlockState state)
    {
        // Nothing is scheduled while func_175691_a is true for this block at pos.
        if (!worldIn.func_175691_a(pos, this))
        {
        	WorldRedstoneHandler redstoneHandler = new WorldRedstoneHandler(worldIn);
        	int i = this.calculateOutput(worldIn, pos, state);
            int j = redstoneHandler.getPowerFromTile(pos);

            // Either a new packed output, or any channel whose current and expected powered bits
            // differ, leads to a func_175654_a call with delay 2.
            if (i != j || this.isPowered(state, worldIn, pos) != this.shouldBePowered(worldIn, pos, state))
            {
                if (this.isFacingTowardsRepeater(worldIn, pos, state))
                {
                    worldIn.func_175654_a(pos, this, 2, -1);
                }
                else
                {
                    worldIn.func_175654_a(pos, this, 2, 0);
                }
            }
        }
    }

    /**
     * Stores the fresh output in the tile, then compares it with j, the earlier reading through
     * WorldRedstoneHandler masked to the 12 channel bits. In COMPARE mode the state is rewritten
     * and neighbours notified even when the output is unchanged; in SUBTRACT mode only a change
     * does this. A present channel flips to OFF when isPowered has its bit and shouldBePowered
     * does not, and to ON in the reverse case. When both agree, the property keeps its value. The
     * cast expects the tile to exist.
     */
    private void onStateChange(World worldIn, BlockPos pos, IBlockState state, boolean addDust)
    {
    	WorldRedstoneHandler redstoneHandler = new WorldRedstoneHandler(worldIn);
    	TileEntityPower tilepower = (TileEntityPower)worldIn.func_175625_s(pos);
    	int i = this.calculateOutput(worldIn, pos, state);
        int sh_pow = this.shouldBePowered(worldIn, pos, state);
        int is_pow = this.isPowered(state, worldIn, pos);
        int j = redstoneHandler.getPowerFromTile(pos) & 0xfff;
        tilepower.setPowerToTile(i);
        if (j != i || state.func_177229_b(MODE) == BlockMixedComparator.Mode.COMPARE)
        {
            if (tilepower.getRedPresentFromTile())
            {
	            if ((is_pow & 1) > 0 && (sh_pow & 1) == 0)
	            {
	            	state = state.func_177226_a(REDSTONE,BlockMixedDiode.EnumRepeaterStates.OFF);
	            }
	            else
	            if ((is_pow & 1) == 0 && (sh_pow & 1) > 0)
	            {
	            	state = state.func_177226_a(REDSTONE,BlockMixedDiode.EnumRepeaterStates.ON);
	            }
            }

            if (tilepower.getGreenPresentFromTile())
            {
	            if ((is_pow & 2) > 0 && (sh_pow & 2) == 0)
	            {
	            	state = state.func_177226_a(GREENSTONE,BlockMixedDiode.EnumRepeaterStates.OFF);
	            }
	            else
	            if ((is_pow & 2) == 0 && (sh_pow & 2) > 0)
	            {
	            	state = state.func_177226_a(GREENSTONE,BlockMixedDiode.EnumRepeaterStates.ON);
	            }
            }

            if (tilepower.getBluePresentFromTile())
            {
	            if ((is_pow & 4) > 0 && (sh_pow & 4) == 0)
	            {
	            	state = state.func_177226_a(BLUESTONE,BlockMixedDiode.EnumRepeaterStates.OFF);
	            }
	            else
	            if ((is_pow & 4) == 0 && (sh_pow & 4) > 0)
	            {
	            	state = state.func_177226_a(BLUESTONE,BlockMixedDiode.EnumRepeaterStates.ON);
	            }
            }

        	worldIn.func_180501_a(pos, state, 2);
        	notifyNeighbors(worldIn,pos,state);
        }
    }

	@Override
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
		// Only switches channel properties to ON, for each bit in the isRepeaterPowered mask, and
		// writes that state with flag 4. Turning channels OFF is left to onStateChange, which
		// receives the updated state.
		int powered = this.isRepeaterPowered(worldIn, pos, state);
		if (powered > 0)
		{
			if ((powered & 1) > 0)
			{
				state = state.func_177226_a(REDSTONE,BlockMixedDiode.EnumRepeaterStates.ON);
			}
			if ((powered & 2) > 0)
			{
				state = state.func_177226_a(GREENSTONE,BlockMixedDiode.EnumRepeaterStates.ON);
			}
			if ((powered & 4) > 0)
			{
				state = state.func_177226_a(BLUESTONE,BlockMixedDiode.EnumRepeaterStates.ON);
			}
			worldIn.func_180501_a(pos, state, 4);
		}
		onStateChange(worldIn, pos, state, false);
    }

	@Override
    public boolean func_180648_a(World worldIn, BlockPos pos, IBlockState state, int eventID, int eventParam)
    {
        // The parent's result is ignored; the answer comes from the tile at pos, or false when
        // there is none.
        super.func_180648_a(worldIn, pos, state, eventID, eventParam);
        TileEntity tileentity = worldIn.func_175625_s(pos);
        return tileentity == null ? false : tileentity.func_145842_c(eventID, eventParam);
    }

    /**
     * Convert the given metadata into a BlockState for this Block
     */
    public IBlockState func_176203_a(int meta)
    {
    	// The bit with value 4 selects SUBTRACT, and the facing comes from func_176731_b applied
    	// to the same meta.
    	return this.func_176223_P().func_177226_a(field_185512_D, EnumFacing.func_176731_b(meta)).func_177226_a(MODE, (meta & 4) > 0 ? BlockMixedComparator.Mode.SUBTRACT : BlockMixedComparator.Mode.COMPARE);
    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    public int func_176201_c(IBlockState state)
    {
        // Example: a facing whose func_176736_b is 2, in SUBTRACT mode, gives 2 | 4 = 6, and
        // func_176203_a reads the 4 bit back as SUBTRACT. Channel properties are not encoded here,
        // because func_176221_a rebuilds them from the tile.
        int i = state.func_177229_b(field_185512_D).func_176736_b();

        if (state.func_177229_b(MODE) == BlockMixedComparator.Mode.SUBTRACT)
        {
            i |= 4;
        }

        return i;
    }

    public IBlockState func_185499_a(IBlockState state, Rotation rot)
    {
        return state.func_177226_a(field_185512_D, rot.func_185831_a(state.func_177229_b(field_185512_D)));
    }

    public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn)
    {
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(field_185512_D)));
    }

    protected BlockStateContainer func_180661_e()
    {
        // Lists every property the state can hold: facing, MODE, and the three channel properties
        // used by func_176221_a and onStateChange.
        return new BlockStateContainer(this, field_185512_D, MODE, REDSTONE, GREENSTONE, BLUESTONE);
    }

	@Override
	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
	{
		// Every newly placed block starts with all three channels NONE and MODE set to COMPARE;
		// channels appear only after dust is applied through the tile.
		return this.func_176223_P().func_177226_a(field_185512_D, placer.func_174811_aO().func_176734_d()).func_177226_a(REDSTONE, BlockMixedDiode.EnumRepeaterStates.NONE).func_177226_a(GREENSTONE, BlockMixedDiode.EnumRepeaterStates.NONE).func_177226_a(BLUESTONE, BlockMixedDiode.EnumRepeaterStates.NONE).func_177226_a(MODE, BlockMixedComparator.Mode.COMPARE);
	}

	/**
     * Called when a neighboring block was changed and marks that this state should perform any checks during a neighbor
     * change. Cases may include when redstone power is updated, cactus blocks popping off due to a neighboring solid
     * block, etc.
     */
	@Override
	public void onNeighborChange(IBlockAccess world, BlockPos pos, BlockPos neighbor)
	{
        // Only neighbours at the same height are passed on, and only when the access object is a
        // World, because func_176204_a takes a World.
        if (pos.func_177956_o() == neighbor.func_177956_o() && world instanceof World)
        {
            this.func_176204_a((World)world, pos, world.func_180495_p(pos), world.func_180495_p(neighbor).func_177230_c());
        }
	}

    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
    {
        // Attaches a new tile from func_149915_a before notifying neighbours, because the methods
        // above that read the tile at pos expect it to be there.
        worldIn.func_175690_a(pos, this.func_149915_a(worldIn, 0));
        notifyNeighbors(worldIn,pos,state);
    }

    public boolean getWeakChanges(IBlockAccess world, BlockPos pos)
    {
    	return true;
    }

    /**
     * Supplies the MODE property's values; toString and func_176610_l both return the lowercase
     * name given here.
     */
    public static enum Mode implements IStringSerializable
    {
        COMPARE("compare"),
        SUBTRACT("subtract");

        private final String name;

        private Mode(String name)
        {
            this.name = name;
        }

        public String toString()
        {
            return this.name;
        }

        public String func_176610_l()
        {
            return this.name;
        }
    }
}
