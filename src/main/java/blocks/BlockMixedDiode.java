package blocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tileentity.TileEntityPower;

import world.WorldRedstoneHandler;

/**
 * Base of the mixed repeater and comparator. The input is the block behind, at pos.offset(FACING),
 * and the output goes to the block in front. Each colour is a channel of its own, kept in a
 * TileEntityPower; the channel masks use 1 red, 2 green, 4 blue.
 */
public abstract class BlockMixedDiode extends BlockHorizontal implements ITileEntityProvider {
    public static final PropertyEnum<EnumRepeaterStates> REDSTONE = PropertyEnum.<EnumRepeaterStates>func_177709_a("redstone", EnumRepeaterStates.class);
    public static final PropertyEnum<EnumRepeaterStates> GREENSTONE = PropertyEnum.<EnumRepeaterStates>func_177709_a("greenstone", EnumRepeaterStates.class);
    public static final PropertyEnum<EnumRepeaterStates> BLUESTONE = PropertyEnum.<EnumRepeaterStates>func_177709_a("bluestone", EnumRepeaterStates.class);

    public BlockMixedDiode() {
        super(Material.field_151594_q);
    }

    protected abstract int getDelay(IBlockState state);

    public boolean isLocked(IBlockAccess worldIn, BlockPos pos, IBlockState state) {
        return false;
    }

    /**
     * The present channels whose input is above 0.
     */
    protected int shouldBePowered(World worldIn, BlockPos pos, IBlockState state) {
        TileEntityPower tilepower = (TileEntityPower)worldIn.func_175625_s(pos);
        return channelMask(this.calculateInputStrength(worldIn, pos, state)) & tilepower.getPresentFromTile();
    }

    /**
     * The present channels whose output is above 0.
     */
    protected int isRepeaterPowered(World worldIn, BlockPos pos, IBlockState state) {
        return channelMask(this.getActiveSignal(worldIn, pos, state));
    }

    private static int channelMask(int power) {
        return ((power & 0xf) > 0 ? 1 : 0) | ((power & 0xf0) > 0 ? 2 : 0) | ((power & 0xf00) > 0 ? 4 : 0);
    }

    protected int calculateInputStrength(World worldIn, BlockPos pos, IBlockState state) {
        EnumFacing facing = state.func_177229_b(field_185512_D);
        return new WorldRedstoneHandler(worldIn).getRedstonePower(pos.func_177972_a(facing), facing);
    }

    /**
     * The strongest power, per channel, from the two sides whose block func_185545_A accepts.
     */
    protected int getPowerOnSides(IBlockAccess worldIn, BlockPos pos, IBlockState state) {
        EnumFacing facing = state.func_177229_b(field_185512_D);
        int power = 0;
        for (EnumFacing side : EnumFacing.values()) {
            if (side.func_176740_k().func_176722_c() && side.func_176740_k() != facing.func_176740_k()) {
                BlockPos sidepos = pos.func_177972_a(side);
                IBlockState sidestate = worldIn.func_180495_p(sidepos);
                if (this.func_185545_A(sidestate)) {
                    int side_power = sidestate.func_185911_a(worldIn, sidepos, side);
                    power = Math.max(power & 0xf, side_power & 0xf) | Math.max(power & 0xf0, side_power & 0xf0) | Math.max(power & 0xf00, side_power & 0xf00);
                }
            }
        }
        return power;
    }

    protected boolean func_185545_A(IBlockState stateIn) {
        return stateIn.func_177230_c().func_149744_f(stateIn);
    }

    public static boolean func_185546_B(IBlockState stateIn) {
        return stateIn.func_177230_c() instanceof BlockMixedDiode;
    }

    protected int getActiveSignal(IBlockAccess worldIn, BlockPos pos, IBlockState state) {
        TileEntityPower tilepower = (TileEntityPower)worldIn.func_175625_s(pos);
        return tilepower != null ? tilepower.getPowerFromTile() : 0;
    }

    /**
     * True when the block in front is a diode that does not face back into this one.
     */
    protected boolean isFacingTowardsRepeater(World worldIn, BlockPos pos, IBlockState state) {
        EnumFacing front = state.func_177229_b(field_185512_D).func_176734_d();
        IBlockState frontstate = worldIn.func_180495_p(pos.func_177972_a(front));
        return func_185546_B(frontstate) && frontstate.func_177229_b(field_185512_D) != front;
    }

    protected void updateState(World worldIn, BlockPos pos, IBlockState state) {
        if (!this.isLocked(worldIn, pos, state)) {
            int powered = this.isRepeaterPowered(worldIn, pos, state);
            if (powered != this.shouldBePowered(worldIn, pos, state) && !worldIn.func_175691_a(pos, this)) {
                int priority = -1;
                if (this.isFacingTowardsRepeater(worldIn, pos, state)) {
                    priority = -3;
                } else if (powered > 0) {
                    priority = -2;
                }
                worldIn.func_175654_a(pos, this, this.getDelay(state), priority);
            }
        }
    }

    /**
     * Each present channel goes to 15 when its input is powered and to 0 when it is not; a locked
     * diode holds its output.
     */
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
        if (!this.isLocked(worldIn, pos, state)) {
            TileEntityPower tilepower = (TileEntityPower)worldIn.func_175625_s(pos);
            int sh_pow = this.shouldBePowered(worldIn, pos, state);
            tilepower.setPowerToTile(((sh_pow & 1) > 0 ? 0xf : 0) | ((sh_pow & 2) > 0 ? 0xf0 : 0) | ((sh_pow & 4) > 0 ? 0xf00 : 0));
            this.notifyNeighbors(worldIn, pos, state);
        }
    }

    /**
     * Notifies the block in front and its neighbours, except this diode.
     */
    protected void notifyNeighbors(World worldIn, BlockPos pos, IBlockState state) {
        EnumFacing facing = state.func_177229_b(field_185512_D);
        BlockPos front = pos.func_177972_a(facing.func_176734_d());
        worldIn.func_180496_d(front, this);
        worldIn.func_175695_a(front, this, facing);
    }

    public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock) {
        this.updateState(worldIn, pos, state);
    }

    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
        worldIn.func_175690_a(pos, this.func_149915_a(worldIn, 0));
        this.notifyNeighbors(worldIn, pos, state);
    }

    /**
     * Weak and strong power go toward the front only.
     */
    public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
        return blockState.func_177229_b(field_185512_D) == side ? this.getActiveSignal(blockAccess, pos, blockState) : 0;
    }

    public int func_176211_b(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
        return this.func_180656_a(blockState, blockAccess, pos, side);
    }

    public boolean func_149744_f(IBlockState state) {
        return true;
    }

    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityPower();
    }

    /**
     * The tint from the channel states, as the mixed torch's: when any channel is on, the channels
     * that are on show bright and the others not at all; otherwise each present channel shows dim.
     */
    @SideOnly(Side.CLIENT)
    public static int colorMultiplier(IBlockState stateIn) {
        EnumRepeaterStates red = stateIn.func_177229_b(REDSTONE);
        EnumRepeaterStates green = stateIn.func_177229_b(GREENSTONE);
        EnumRepeaterStates blue = stateIn.func_177229_b(BLUESTONE);
        boolean anyOn = red == EnumRepeaterStates.ON || green == EnumRepeaterStates.ON || blue == EnumRepeaterStates.ON;
        return 0xFF000000 | channelTint(red, anyOn) << 16 | channelTint(green, anyOn) << 8 | channelTint(blue, anyOn);
    }

    private static int channelTint(EnumRepeaterStates channel, boolean anyOn) {
        if (anyOn) {
            return channel == EnumRepeaterStates.ON ? 253 : 0;
        }
        return channel != EnumRepeaterStates.NONE ? 76 : 0;
    }

    public static enum EnumRepeaterStates implements IStringSerializable {
        NONE("none"),
        ON("on"),
        OFF("off");

        private final String name;

        private EnumRepeaterStates(String name) {
            this.name = name;
        }

        public String toString() {
            return this.func_176610_l();
        }

        public String func_176610_l() {
            return this.name;
        }
    }
}
