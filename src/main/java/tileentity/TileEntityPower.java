/*
 * Tile entity that packs three colour channels into one int, powerMeta: a 0-15 power per channel,
 * a presence flag per channel and a repeater lock, with present_at_start kept beside it. Both
 * fields are saved and loaded under the keys "power" and "present_at_start". The same tag goes
 * into the update packet and the update tag, and onDataPacket reads it back and then notifies the
 * block. setPower, setPowerToTile and setRepeaterLock call func_70296_d, whose override also runs
 * notifyBlockUpdate. The per-channel setters and swapRepeaterLock change bits only.
 */
package tileentity;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntityPower extends TileEntity {

	private final boolean debug = false;
	
	// bits 0-3 red power, 4-7 green power, 8-11 blue power,
	// bits 12-14 red/green/blue present flags, bit 15 repeater lock
	private int powerMeta;
	
	// The channels the block was built with (1 red, 2 green, 4 blue); they pick its base drop.
	public int present_at_start;
	
	public TileEntityPower()
	{
		powerMeta = 0;
	}
	
    @Override
    public void func_70296_d(){
        super.func_70296_d();
        // Because of this override, every call from setPower, setPowerToTile, setRepeaterLock or
        // setMarkDirty also triggers the notification.
        notifyBlockUpdate();
    }

    private void notifyBlockUpdate(){
        IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        // The old and new state passed here are the same state read just before, with flags 3, so
        // no block state changes in this call.
        field_145850_b.func_184138_a(field_174879_c, state, state, 3);
    }
    
    
	@Override
	public void func_145841_b(NBTTagCompound compound){

		compound.func_74768_a("power", powerMeta);
		compound.func_74768_a("present_at_start", present_at_start);
        super.func_145841_b(compound);

	}

	  @Override
	  public void func_145839_a(NBTTagCompound compound)
	  {
		
	      super.func_145839_a(compound);
	      powerMeta= compound.func_74762_e("power");
	      present_at_start = compound.func_74762_e("present_at_start");
	  }
	
	  public Packet func_145844_m(){
	
	      NBTTagCompound tag = new NBTTagCompound();
	      func_145841_b(tag);
	      // powerMeta is also passed as the packet's int argument, but onDataPacket reads the
	      // values only from the tag.
	      return new SPacketUpdateTileEntity(this.field_174879_c, powerMeta, tag);
	
	  }
	
	  @Override
	  public void onDataPacket(NetworkManager networkManager, SPacketUpdateTileEntity packet){
	
	      super.onDataPacket(networkManager, packet);
	      // Loading the tag replaces powerMeta and present_at_start on the receiving side before
	      // the block is notified.
	      func_145839_a(packet.func_148857_g());
	
	      notifyBlockUpdate();
	
	  }
		//CLient info
		public NBTTagCompound getUpdateTag()
		{
			NBTTagCompound nbtTagCompound = new NBTTagCompound();
			func_145841_b(nbtTagCompound);
			return nbtTagCompound;
		}
	
	  public int getPower()
	  {
		  return powerMeta;
	  }
	  public void setPower(int power)
	  {
		  this.powerMeta = power;
		  this.func_70296_d();
	  }
	  
	  public void setPowerToTile(int powertile)
	  {
		  // Bits 12-15 (presence flags and lock) are kept and the three power nibbles are
		  // replaced. Example: 0x9123 with 0x456 gives 0x9456, and any higher bits of the argument
		  // are dropped.
		  this.powerMeta = (this.powerMeta & 0xf000) |(powertile & 0xfff);
		  this.func_70296_d();
	  }
	  
	  public int getPowerFromTile()
	  {
		  int power = this.powerMeta ;
		  // The nibble of each channel whose flag is off is cleared. Example: 0x1A5F has only the
		  // red flag, so green and blue are cleared to 0x100F, and the result is 0x00F. The final
		  // & 0xfff also drops the flags and bit 15.
		  if((this.powerMeta & 0x1000) == 0)//no red 
		  {
			  power = power & 0x7ff0;
		  }
		  if((this.powerMeta & 0x2000) == 0)//no green 
		  {
			  power = power & 0x7f0f;
		  }
		  if((this.powerMeta & 0x4000) == 0)//no blue
		  {
			  power = power & 0x70ff; 
		  }
		  return power & 0xfff;
	  }
	  public void setRedPowerToTile(int power_red)
	  {
		  // The argument is ORed in without a mask, so it must be 0-15 to stay in its nibble.
		  // These per-channel setters do not call func_70296_d.
		  this.powerMeta = (this.powerMeta & 0xfff0) | power_red ;
	  }
	  public void setGreenPowerToTile(int power_green)
	  {
		  this.powerMeta = (this.powerMeta & 0xff0f) | (power_green << 4) ;
	  }
	  public void setBluePowerToTile(int power_blue)
	  {
		  this.powerMeta = (this.powerMeta & 0xf0ff) | (power_blue << 8) ;
	  }
	  
	  public void setRedPresentToTile()
	  {
		  this.powerMeta = (this.powerMeta | 0x1000);
	  }
	  public void setGreenPresentToTile()
	  {
		  this.powerMeta = (this.powerMeta | 0x2000);
	  }
	  public void setBluePresentToTile()
	  {
		  this.powerMeta = (this.powerMeta | 0x4000);
	  }
	  public void setPresentToTile(int present)
	  {
		  // This only adds flags and never clears one. Example: present 5 sets the red and blue
		  // flags (1 red, 2 green, 4 blue); a value of 8 or more reaches the lock bit.
		  this.powerMeta = (this.powerMeta | (present << 12));
	  }
	  
	  public int getRedPowerFromTile()
	  {
		  // Returns 0 when the channel's flag is off, whatever its nibble holds; the green and
		  // blue getters work the same way.
		  if(this.getRedPresentFromTile())
		  {
			  return (this.powerMeta & 0xf);// 0000 0000 0000 1111
		  }
		  else
		  {
			  return 0;
		  }
	  }
	  public int getGreenPowerFromTile()
	  {
		  if(this.getGreenPresentFromTile())
		  {
			    return (this.powerMeta & 0xf0) >> 4; // 0000 0000 1111 0000
		  }
		  else
		  {
			    return 0; 
		  }

	  }
	  public int getBluePowerFromTile()
	  {
		  if(this.getBluePresentFromTile())
		  {
			    return (this.powerMeta & 0xf00) >> 8; // 0000 1111 0000 0000
		  }
		  else
		  {
			    return 0; 
		  }
	  }
	  
	  public boolean getRedPresentFromTile()
	  {
		  return (this.powerMeta & 0x1000) > 0;
	  }
	  public boolean getGreenPresentFromTile()
	  {
		  return (this.powerMeta & 0x2000) > 0;
	  }
	  public boolean getBluePresentFromTile()
	  {
		  return (this.powerMeta & 0x4000) > 0;
	  }
	  public int getPresentFromTile()
	  {
		  return (this.powerMeta & 0x7000) >> 12;
	  }
	  
	  
	  public void setRepeaterLock(boolean lock)
	  {
		  if(lock)
		  {
			  this.powerMeta |= 0x8000;
		  }
		  else
		  {
			  this.powerMeta &= ~0x8000;
		  }
		  this.func_70296_d();
	  }
	  public void swapRepeaterLock()
	  {
		  // Toggles bit 15 without calling func_70296_d, unlike setRepeaterLock.
		  if((this.powerMeta & 0x8000) == 0)
		  {
			  this.powerMeta |= 0x8000;
		  }
		  else
		  {
			  this.powerMeta &= ~0x8000;
		  }
	  }
	  public boolean getRepeaterLock()
	  {
		  return (this.powerMeta & 0x8000) > 0;
	  }
	  
	  public void setMarkDirty()
	  {
		  this.func_70296_d();
	  }
	  
	  
	    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState){
	        // The tile is replaced only when the block type differs, so powerMeta survives state
	        // changes of the same block.
	        return oldState.func_177230_c() != newState.func_177230_c();
	    }
}
