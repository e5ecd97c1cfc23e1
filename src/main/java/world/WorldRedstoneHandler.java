/*
 * Computes and stores packed redstone signals of 12 bits that carry three 4-bit channels: bits 0–3
 * (red in the code), 4–7 (green) and 8–11 (blue). Two signals merge by taking the larger value in
 * each channel separately. Power queries read block states around a position through the wrapped
 * World and combine neighbours with splitMaxPowerValue or splitGreatherValue. receivePower also
 * scans for transmitter blocks up to 16 blocks away. TileEntityPower values also hold per-channel
 * presence flags in bits 12–14 and a lock flag in bit 15, which the tile helpers read and set
 * around the signal bits. calcRedstoneFromInventory turns how full a container is into a packed
 * value.
 */
package world;

import blocks.BlockRedstoneTransmitter;

import main.ExtendedRedstone;

import net.minecraft.block.BlockChest;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

import tileentity.TileEntityPower;

public class WorldRedstoneHandler
{
    private World world;

    public WorldRedstoneHandler(World worldIn)
    {
        this.world = worldIn;
    }

    public int getStrongPower(BlockPos pos, EnumFacing direction)
    {
        // Strong power that the block at pos emits toward direction, cut to the 12 signal bits so
        // higher bits from the state never leak into the channels.
        return this.world.func_180495_p(pos).func_185893_b(this.world, pos, direction)&0xfff;
    }
    
    /**
     * Merges the strong power of all six neighbours, one channel at a time.
     */
    public int getStrongPower(BlockPos pos)
    {
        int power = 0;
        // When pos holds the Blocks.field_150371_ca block, every merge collapses all three
        // channels to their highest value, so a neighbour giving 0x00A yields 0xAAA.
        boolean globalPower = world.func_180495_p(pos).func_177230_c() == Blocks.field_150371_ca;
        power = splitMaxPowerValue(power, this.getStrongPower(pos.func_177977_b(), EnumFacing.DOWN), globalPower);
        // 4095 is 0xFFF, every channel at 15, so no later neighbour can raise the result and the
        // remaining lookups are skipped.
        if (power >= 4095)
        {
            return 4095;
        }
        power = splitMaxPowerValue(power, this.getStrongPower(pos.func_177984_a(), EnumFacing.UP),globalPower);
        if (power >= 4095)
        {
            return 4095;
        }
        power = splitMaxPowerValue(power,this.getStrongPower(pos.func_177978_c(), EnumFacing.NORTH), globalPower);
        if (power >= 4095)
        {
            return 4095;
        }
        power = splitMaxPowerValue(power,this.getStrongPower(pos.func_177968_d(), EnumFacing.SOUTH), globalPower);
        if (power >= 4095)
        {
            return 4095;
        }
        power = splitMaxPowerValue(power, this.getStrongPower(pos.func_177976_e(), EnumFacing.WEST), globalPower);
        if (power >= 4095)
        {
            return 4095;
        }
        power = splitMaxPowerValue(power, this.getStrongPower(pos.func_177974_f(), EnumFacing.EAST), globalPower);
        return power;
    }

    public boolean isSidePowered(BlockPos pos, EnumFacing side)
    {
        return this.getRedstonePower(pos, side) > 0;
    }
    
    public int getRedstonePower(BlockPos pos, EnumFacing facing)
    {
        IBlockState iblockstate = this.world.func_180495_p(pos);
        // If the block's shouldCheckWeakPower says yes, the result is the merged strong power
        // reaching pos from its own six neighbours, not what pos emits; otherwise it is the weak
        // power emitted toward facing, masked to 12 bits.
        return iblockstate.func_177230_c().shouldCheckWeakPower(iblockstate, this.world, pos, facing) ? this.getStrongPower(pos) : iblockstate.func_185911_a(this.world, pos, facing)&0xfff;
    }

    public boolean isBlockPowered(BlockPos pos)
    {
        // Stops at the first neighbour with any nonzero channel; each neighbour is asked with the
        // direction pointing from pos toward it.
        return this.getRedstonePower(pos.func_177977_b(), EnumFacing.DOWN) > 0 || this.getRedstonePower(pos.func_177984_a(), EnumFacing.UP) > 0 || this.getRedstonePower(pos.func_177978_c(), EnumFacing.NORTH) > 0 || this.getRedstonePower(pos.func_177968_d(), EnumFacing.SOUTH) > 0 || this.getRedstonePower(pos.func_177976_e(), EnumFacing.WEST) > 0 || this.getRedstonePower(pos.func_177974_f(), EnumFacing.EAST) > 0;
    }

    /**
     * Returns the per-channel maximum over the six neighbours, not a boolean.
     */
    public int isBlockIndirectlyGettingPowered(BlockPos pos)
    {
        int maxPower = 0;
        for (EnumFacing enumfacing : EnumFacing.values())
        {
            int power = this.getRedstonePower(pos.func_177972_a(enumfacing), enumfacing);
            // Exits early only when a single neighbour reports 0xFFF; a full value built up from
            // several neighbours still runs the whole loop.
            if (power >= 4095)
            {
                return 4095;
            }

            maxPower = splitGreatherValue(power, maxPower);
        }

        return maxPower;
    }

    /**
     * Looks along each of the six directions, 1 to 16 blocks out, for redstone transmitter blocks
     * and merges what they send toward pos.
     */
    public int receivePower(BlockPos pos)
    {
        int maxPower = 0;
        boolean isReceivedPowered = false;
        for (EnumFacing enumfacing : EnumFacing.values())
        {
            for (int dist = 1; dist <= 16; dist++)
            {
                BlockPos pos_int = pos.func_177967_a(enumfacing, dist);

                if(this.world.func_180495_p(pos_int).func_177230_c() == ExtendedRedstone.redstoneTransmitter)
                {
                    BlockRedstoneTransmitter transmitter = (BlockRedstoneTransmitter) this.world.func_180495_p(pos_int).func_177230_c();
                    IBlockState state = this.world.func_180495_p(pos_int);
                    int transmittedPower = transmitter.getTransmittetPower(state, this.world, pos_int, enumfacing, this);

                    // A negative result means the transmitter sends nothing here; zero or more
                    // counts as a reception even when the value is zero.
                    if(transmittedPower>=0)
                    {
                        isReceivedPowered = true;
                        // An ENABLE-mode transmitter reporting zero hands back the power the
                        // transmitter itself receives from its neighbours, ending the whole scan
                        // at once.
                        if((state.func_177229_b(BlockRedstoneTransmitter.MODE)== BlockRedstoneTransmitter.EnumTransmitterMode.ENABLE) && (transmittedPower==0))
                        {
                            return isBlockIndirectlyGettingPowered(pos_int);
                        }
                        maxPower = splitMaxPowerValue(maxPower, transmittedPower, false);
                    }
                }
            }
        }
        // With no transmitter heard, the receiver falls back to its own neighbours, like a plain
        // block.
        return (isReceivedPowered)?maxPower:isBlockIndirectlyGettingPowered(pos);
    }

    /**
     * Example: 0x0A3 and 0x105 give red max(3,5)=5, green max(10,0)=10, blue max(0,1)=1, so 0x1A5;
     * with global set the top channel 10 fills all three, giving 0xAAA. Bits above 11 of either
     * input are ignored.
     */
    public int splitMaxPowerValue(int power1, int power2, boolean global)
    {
        int maxred = Math.max(power1&0xf, power2&0xf);
        int maxgreen = Math.max((power1&0xf0)>>4, (power2&0xf0)>>4);
        int maxblue = Math.max((power1&0xf00)>>8, (power2&0xf00)>>8);
        if(global)
        {
            int maxglobal = (Math.max(maxblue, Math.max(maxgreen, maxred)))&0xf;
            return ((maxglobal<<8)|(maxglobal<<4)|(maxglobal));
        }
        return ((maxblue << 8)|(maxgreen<<4)|(maxred));
    }
    /**
     * Same per-channel maximum as splitMaxPowerValue without the global option; on a tie the
     * second argument's value is taken, which is equal anyway.
     */
    private int splitGreatherValue(int power1, int power2)
    {
        int redgr=0;
        int greengr=0;
        int bluegr = 0;
        int red1 = (power1)&0xf;
        int green1 = (power1&0xf0)>>4;
        int blue1 = (power1&0xf00)>>8;
        int red2 = (power2)&0xf;
        int green2 = (power2&0xf0)>>4;
        int blue2 = (power2&0xf00)>>8;
        if(red1>red2)
        {
            redgr = red1;
        }
        else
        {
            redgr = red2;
        }
        if(green1>green2)
        {
            greengr = green1;
        }
        else
        {
            greengr = green2;
        }
        if(blue1>blue2)
        {
            bluegr = blue1;
        }
        else
        {
            bluegr = blue2;
        }

        return ((bluegr<<8)|(greengr<<4)|(redgr));
    }
    /**
     * Returns the stored signal with each channel zeroed unless its presence flag is set, or 0
     * without a TileEntityPower at pos.
     */
    public int getPowerFromTile(BlockPos pos)
    {
        TileEntity tile = this.world.func_175625_s(pos);
        if(tile instanceof TileEntityPower)
        {
            TileEntityPower tilepower = (TileEntityPower)tile;
            // Example: stored 0x15A3 has only bit 12 set, so green and blue are cleared, leaving
            // 0x1003, and the caller gets 0x003.
            int power = tilepower.getPower();
            if((power & (1<<12)) == 0) power&=0x7ff0; //wyłaczenie czerwonego kanału jesli nie ma go we flagach
            if((power & (1<<13)) == 0) power&=0x7f0f; //wyłaczenie zielonego kanału jesli nie ma go we flagach
            if((power & (1<<14)) == 0) power&=0x70ff; //wyłaczenie niebieskiego kanału jesli nie ma go we flagach
            return (power & 0xfff); //zwrot wartosci sygnału dla kanałów ktore nie zostały wyłączone
        }
        else
        {
            return 0;
        }
    }
    public void setRepeaterLock(BlockPos pos, boolean lock)
    {
        TileEntity tile = this.world.func_175625_s(pos);
        if(tile instanceof TileEntityPower)
        {
            TileEntityPower tilepower = (TileEntityPower)tile;
            // Bit 15 holds the lock; setting or clearing it leaves the signal and presence bits as
            // they were.
            if(lock)
            {
                tilepower.setPower((tilepower.getPower() | (1 << 15)));
            }
            else
            {
                tilepower.setPower((tilepower.getPower() & ~(1 << 15)));
            }
        }
    }
    /**
     * False when pos has no TileEntityPower.
     */
    public boolean getRepeaterLock(BlockPos pos)
    {
        TileEntity tile = this.world.func_175625_s(pos);
        if(tile instanceof TileEntityPower)
        {
            TileEntityPower tilepower = (TileEntityPower)tile;
            return ((tilepower.getPower() & (1<<15)) > 0);
        }
        return false;
    }
    public void setPowerToTile(BlockPos pos, int power)
    {
        TileEntity tile = this.world.func_175625_s(pos);
        if(tile instanceof TileEntityPower)
        {
            TileEntityPower tilepower = (TileEntityPower)tile;
            // & binds tighter than |, so this keeps bits 12–15 of the stored value (flags and
            // lock), drops anything above them, and takes only the low 12 bits of power.
            tilepower.setPower((tilepower.getPower()&0xf000|power&0xfff));
        }
    }
    /**
     * Presence flags are only ORed in here and in the setters below; none of them clears a flag.
     */
    public void setRedPresentToTile(BlockPos pos)
    {
        TileEntity tile = this.world.func_175625_s(pos);
        if(tile instanceof TileEntityPower)
        {
            TileEntityPower tilepower = (TileEntityPower)tile;
            tilepower.setPower((tilepower.getPower()|(1<<12)));
        }
    }
    public void setGreenPresentToTile(BlockPos pos)
    {
        TileEntity tile = this.world.func_175625_s(pos);
        if(tile instanceof TileEntityPower)
        {
            TileEntityPower tilepower = (TileEntityPower)tile;
            tilepower.setPower((tilepower.getPower()|(1<<13)));
        }
    }
    public void setBluePresentToTile(BlockPos pos)
    {
        TileEntity tile = this.world.func_175625_s(pos);
        if(tile instanceof TileEntityPower)
        {
            TileEntityPower tilepower = (TileEntityPower)tile;
            tilepower.setPower((tilepower.getPower()|(1<<14)));
        }
    }

    public void setPresentToTile(BlockPos pos, int pres)
    {
        TileEntity tile = this.world.func_175625_s(pos);
        if(tile instanceof TileEntityPower)
        {
            TileEntityPower tilepower = (TileEntityPower)tile;
            // pres is a mask in the order getPresentFromTile returns: bit 0 red, bit 1 green, bit
            // 2 blue; flags already set stay set.
            tilepower.setPower((tilepower.getPower()|(pres<<12)));
        }
    }

    public boolean getRedPresentFromTile(BlockPos pos)
    {
        TileEntity tile = this.world.func_175625_s(pos);
        if(tile instanceof TileEntityPower)
        {
            TileEntityPower tilepower = (TileEntityPower)tile;
            return ((tilepower.getPower() & (1<<12)) > 0);
        }
        return false;
    }
    public boolean getGreenPresentFromTile(BlockPos pos)
    {
        TileEntity tile = this.world.func_175625_s(pos);
        if(tile instanceof TileEntityPower)
        {
            TileEntityPower tilepower = (TileEntityPower)tile;
            return ((tilepower.getPower() & (1<<13)) > 0);
        }
        return false;
    }
    public boolean getBluePresentFromTile(BlockPos pos)
    {
        TileEntity tile = this.world.func_175625_s(pos);
        if(tile instanceof TileEntityPower)
        {
            TileEntityPower tilepower = (TileEntityPower)tile;
            return ((tilepower.getPower() & (1<<14)) > 0);
        }
        return false;
    }
    public int getPresentFromTile(BlockPos pos)
    {
        TileEntity tile = this.world.func_175625_s(pos);
        if(tile instanceof TileEntityPower)
        {
            TileEntityPower tilepower = (TileEntityPower)tile;
            // Example: flags for red and blue (bits 12 and 14) give 0b101 = 5.
            return ((tilepower.getPower() & (7<<12))>>12);
        }
        return 0;
    }

    public void TileMarkDirty(BlockPos pos)
    {
        TileEntity tile = this.world.func_175625_s(pos);
        // Unlike the other helpers, nothing checks the tile here, so pos must hold a tile entity;
        // a null from the lookup throws NullPointerException.
        tile.func_70296_d();
    }

    /**
     * Fill ratio of a chest or the other accepted container, spread over the 12 bits of a packed
     * value; any other block gives 0.
     */
    public static int calcRedstoneFromInventory(World worldIn, IBlockState state, BlockPos pos)
    {
        System.out.println("[DEBUG]:calcRedstoneFromInventory");
        IInventory inventory = null;
        if(state.func_177230_c() == Blocks.field_150486_ae)
        {
            // The chest block's own lookup supplies the inventory; a null result falls through to
            // return 0.
            inventory = (((BlockChest)state.func_177230_c()).func_180676_d(worldIn, pos));
        }
        else if(state.func_177230_c() == Blocks.field_150438_bZ)
        {
            // The tile entity at pos is cast to IInventory; a missing tile gives null and the
            // method returns 0.
            inventory = (IInventory)worldIn.func_175625_s(pos);
        }

        if(inventory == null) return 0;
        int count = 0;
        float fill = 0;
        for(int i=0;i<inventory.func_70302_i_(); i++)
        {
            ItemStack itemstack = inventory.func_70301_a(i);
            if(itemstack != null)
            {
                // Each non-null slot adds its stack size over the smaller of the inventory's stack
                // limit and the item's own maximum, so a full slot adds 1.0.
                fill += (float)itemstack.field_77994_a / Math.min(inventory.func_70297_j_(), itemstack.func_77976_d());
                count++;
            }
        }
        // Averaged over all slots, empty ones included, so a completely full inventory gives
        // exactly 1.0.
        fill = fill / inventory.func_70302_i_();
        int red = MathHelper.func_76141_d(fill * 4095.0f) & 0x0f00;
        int green = MathHelper.func_76141_d(fill * 4095.0f) & 0x00f0;
        int blue = MathHelper.func_76141_d(fill * 4095.0f) & 0x000f;
        // The nibbles of floor(fill*4095) come back swapped end for end: at half full, 2047 =
        // 0x7FF puts 0x7 into red and 0xF into green and blue, giving 0xFF7; a full inventory
        // gives 0xFFF.
        return ((blue<<8)|green|(red>>8));
    }
}
