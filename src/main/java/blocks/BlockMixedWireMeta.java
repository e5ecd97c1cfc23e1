/*
 * Keeps a per-position wire whose powered channels live in a TileEntityPower. A neighbour change
 * calls updateState. It reads the power reaching the position while wire output is switched off
 * through the shared canProvidePower flag, merges in each adjacent wire's levels less one, and
 * masks the result to the channels present. On a change it stores the result and notifies around.
 * Right-clicking with a dust adds a channel and recomputes. The power methods give the stored word
 * to neighbours, and the client tint is built from the same word.
 */
package blocks;

import main.ExtendedRedstone;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tileentity.TileEntityPower;

import world.WorldRedstoneHandler;

/**
 * Wire carrying the channels whose present flags its TileEntityPower holds. Each present channel
 * takes the strongest of the power reaching it from blocks other than wire and of a neighbouring
 * wire's same channel less one.
 */
public class BlockMixedWireMeta extends Block implements ITileEntityProvider {
    // Off while a wire reads the power around it, so that wires do not power each other that way.
    private boolean canProvidePower = true;

    /**
     * Both names are "mixed_wire", the id under which the block shows in the registered block
     * list.
     */
    public BlockMixedWireMeta() {
        super(Material.field_151594_q);
        this.func_149663_c("mixed_wire");
        this.setRegistryName("mixed_wire");
    }

    public boolean func_176196_c(World worldIn, BlockPos pos) {
        // Only the state at func_177977_b of pos is consulted, through its func_185915_l; the
        // wire's own position plays no part.
        return worldIn.func_180495_p(pos.func_177977_b()).func_185915_l();
    }

    public void updateState(World worldIn, BlockPos pos, IBlockState state) {
        TileEntityPower tilepower = (TileEntityPower)worldIn.func_175625_s(pos);
        WorldRedstoneHandler redstoneHandler = new WorldRedstoneHandler(worldIn);
        // canProvidePower is a field of this one block object, so clearing it makes every wire
        // position answer 0 in func_180656_a while the read runs. It must be restored right after,
        // or no wire would power anything.
        this.canProvidePower = false;
        int power = redstoneHandler.isBlockIndirectlyGettingPowered(pos);
        this.canProvidePower = true;

        for (EnumFacing facing : EnumFacing.values()) {
            BlockPos neighbour = pos.func_177972_a(facing);
            if (facing.func_176740_k().func_176722_c() && worldIn.func_180495_p(neighbour).func_177230_c() == this) {
                int wire = redstoneHandler.getPowerFromTile(neighbour);
                // Each non-zero nibble drops by one and a zero nibble stays zero, so a neighbour
                // word 0x0A3 gives 0x092.
                int less = ((wire & 0xf) > 0 ? (wire & 0xf) - 0x1 : 0) | ((wire & 0xf0) > 0 ? (wire & 0xf0) - 0x10 : 0) | ((wire & 0xf00) > 0 ? (wire & 0xf00) - 0x100 : 0);
                power = redstoneHandler.splitMaxPowerValue(power, less, false);
            }
        }

        int present = tilepower.getPresentFromTile();
        // Present 5, the first and third channels, builds the mask 0xF0F, which drops the middle
        // nibble even when a neighbour carries it.
        power &= ((present & 1) > 0 ? 0xf : 0) | ((present & 2) > 0 ? 0xf0 : 0) | ((present & 4) > 0 ? 0xf00 : 0);
        // Only the low twelve bits are compared, since getPower can carry more above them.
        // Notifying only when the value changes lets the neighbour updates, which land back in
        // updateState, stop once the wires settle.
        if (power != (tilepower.getPower() & 0xfff)) {
            tilepower.setPowerToTile(power);
            this.notifyAround(worldIn, pos);
        }
    }

    /**
     * Calls func_175685_c for the wire's own position and then for each of the six adjacent
     * positions.
     */
    private void notifyAround(World worldIn, BlockPos pos) {
        worldIn.func_175685_c(pos, this);
        for (EnumFacing facing : EnumFacing.values()) {
            worldIn.func_175685_c(pos.func_177972_a(facing), this);
        }
    }

    public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock) {
        // Skipped when field_72995_K is set on the world.
        if (!worldIn.field_72995_K) {
            this.updateState(worldIn, pos, state);
        }
    }

    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        // The parent's removal runs before neighbours are told, so their recomputation no longer
        // counts this wire.
        super.func_180663_b(worldIn, pos, state);
        this.notifyAround(worldIn, pos);
    }

    /**
     * Powers the block under it, and sideways what it runs into: a wire turning or branching off
     * that side's line gives it nothing.
     */
    public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
        TileEntityPower tilepower = (TileEntityPower)blockAccess.func_175625_s(pos);
        // Returns 0 while any wire is reading its surroundings, when the tile is gone, and toward
        // DOWN.
        if (!this.canProvidePower || tilepower == null || side == EnumFacing.DOWN) {
            return 0;
        }
        // For a side such as NORTH, a connecting block to the EAST or WEST means the wire turns
        // there, so it gives 0. UP skips this check and always gets the stored word.
        for (EnumFacing facing : EnumFacing.values()) {
            if (side != EnumFacing.UP && facing.func_176740_k().func_176722_c() && facing.func_176740_k() != side.func_176740_k() && this.connectsTo(blockAccess, pos.func_177972_a(facing))) {
                return 0;
            }
        }
        return tilepower.getPowerFromTile();
    }

    public int func_176211_b(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
        return this.func_180656_a(blockState, blockAccess, pos, side);
    }

    private boolean connectsTo(IBlockAccess worldIn, BlockPos pos) {
        IBlockState state = worldIn.func_180495_p(pos);
        // Another wire always connects through the first test; other blocks connect when they
        // report func_149744_f true.
        return state.func_177230_c() == this || state.func_177230_c().func_149744_f(state);
    }

    public boolean func_149744_f(IBlockState state) {
        // Follows canProvidePower, so a wire reports itself as a source except during a wire's
        // read.
        return this.canProvidePower;
    }

    /**
     * A dust of a channel the wire lacks adds that channel; one is used.
     */
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ) {
        TileEntityPower tilepower = (TileEntityPower)worldIn.func_175625_s(pos);
        // A null stack gives a null item and channel 0, so the method returns false before the
        // stack is touched.
        Item held = heldItem != null ? heldItem.func_77973_b() : null;
        int channel = 0;
        if (held == Items.field_151137_ax) {
            channel = 1;
        } else if (held == ExtendedRedstone.greenstone_dust) {
            channel = 2;
        } else if (held == ExtendedRedstone.bluestone_dust) {
            channel = 4;
        }
        // Returns false when field_75099_e of the player's field_71075_bZ is false, when the item
        // is not one of the three dusts, or when the channel is already present.
        if (!playerIn.field_71075_bZ.field_75099_e || channel == 0 || (tilepower.getPresentFromTile() & channel) != 0) {
            return false;
        }
        tilepower.setPresentToTile(channel);
        // One dust is taken only after every check has passed; updateState then fills the new
        // channel from the surroundings.
        --heldItem.field_77994_a;
        tilepower.setMarkDirty();
        this.updateState(worldIn, pos, state);
        return true;
    }

    /**
     * The wire's tint from its packed power: each present channel as bright as its level, an
     * absent one dark.
     */
    @SideOnly(Side.CLIENT)
    public static int colorMultiplier(int power, int present) {
        int color = BlockMulticolor.colorMultiplier(power);
        // Each mask zeroes one colour byte: 0xFF00FFFF clears bits 16 to 23, so with present 2
        // only the middle byte and the alpha remain.
        if ((present & 1) == 0) color &= 0xFF00FFFF;
        if ((present & 2) == 0) color &= 0xFFFF00FF;
        if ((present & 4) == 0) color &= 0xFFFFFF00;
        return color;
    }

    public TileEntity func_149915_a(World worldIn, int meta) {
        // Each wire position gets its own tile to hold its present flags and power.
        return new TileEntityPower();
    }
}
