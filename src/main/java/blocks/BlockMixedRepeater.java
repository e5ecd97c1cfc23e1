/*
 * A three-colour repeater block that keeps its facing and delay in block metadata. The presence,
 * power and lock of its red, green and blue channels live in a TileEntityPower at the same
 * position. The visible state is rebuilt from that tile whenever it is read, so the tile must
 * exist by then. Using the block with dust adds a missing colour and pushes the change to the tile
 * and to neighbours; any other use cycles the delay. Drops, particles and locking all read the
 * same tile, which is removed when the block goes.
 */
package blocks;

import java.util.ArrayList;
import java.util.Random;

import main.ExtendedRedstone;

import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tileentity.TileEntityPower;

public class BlockMixedRepeater extends BlockMixedDiode {
    /**
     * Its value comes from the tile's stored lock, not from metadata.
     */
    public static final PropertyBool LOCKED;
    /**
     * Delay setting from 1 to 4; besides facing, it is the only property kept in metadata.
     */
    public static final PropertyInteger DELAY;

    public BlockMixedRepeater() {
        // The starting state faces north with delay 1, is unlocked, and has every colour NONE,
        // meaning no dust of that colour has been added.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_185512_D, EnumFacing.NORTH).func_177226_a(DELAY, 1).func_177226_a(LOCKED, false).func_177226_a(REDSTONE, EnumRepeaterStates.NONE).func_177226_a(GREENSTONE, EnumRepeaterStates.NONE).func_177226_a(BLUESTONE, EnumRepeaterStates.NONE));
    }

    public String func_149732_F() {
        return I18n.func_74838_a("item.diode1.name");
    }

    /**
     * A colour shows NONE when the tile reports it absent, OFF when it is present with power 0,
     * and ON when it is present with any power above 0. For example, green present at power 7
     * shows ON. The lock bit is copied as the tile stores it, not recomputed here.
     */
    public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
        TileEntityPower tilepower = (TileEntityPower)worldIn.func_175625_s(pos);
        if (tilepower.getRedPresentFromTile()) {
            if (tilepower.getRedPowerFromTile() > 0) {
                state = state.func_177226_a(REDSTONE, EnumRepeaterStates.ON);
            } else {
                state = state.func_177226_a(REDSTONE, EnumRepeaterStates.OFF);
            }
        } else {
            state = state.func_177226_a(REDSTONE, EnumRepeaterStates.NONE);
        }

        if (tilepower.getGreenPresentFromTile()) {
            if (tilepower.getGreenPowerFromTile() > 0) {
                state = state.func_177226_a(GREENSTONE, EnumRepeaterStates.ON);
            } else {
                state = state.func_177226_a(GREENSTONE, EnumRepeaterStates.OFF);
            }
        } else {
            state = state.func_177226_a(GREENSTONE, EnumRepeaterStates.NONE);
        }

        if (tilepower.getBluePresentFromTile()) {
            if (tilepower.getBluePowerFromTile() > 0) {
                state = state.func_177226_a(BLUESTONE, EnumRepeaterStates.ON);
            } else {
                state = state.func_177226_a(BLUESTONE, EnumRepeaterStates.OFF);
            }
        } else {
            state = state.func_177226_a(BLUESTONE, EnumRepeaterStates.NONE);
        }

        if (tilepower.getRepeaterLock()) {
            state = state.func_177226_a(LOCKED, Boolean.TRUE);
        } else {
            state = state.func_177226_a(LOCKED, Boolean.FALSE);
        }

        return state;
    }

    public IBlockState func_185499_a(IBlockState state, Rotation rot) {
        // Rotation turns only the facing; delay and colour properties are untouched.
        return state.func_177226_a(field_185512_D, rot.func_185831_a(state.func_177229_b(field_185512_D)));
    }

    public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
        // Mirroring is applied as the rotation that the mirror maps the current facing to.
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(field_185512_D)));
    }

    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ) {
        boolean update = false;
        // Players without the capability flag field_75099_e get false and nothing changes.
        if (!playerIn.field_71075_bZ.field_75099_e) {
            return false;
        } else if (worldIn.field_72995_K) {
            return true;
        } else {
            TileEntityPower tilepower = (TileEntityPower)worldIn.func_175625_s(pos);
            // Blue, green and red dust are checked in that order and only the first match runs. A
            // held item matching none of them falls through to the delay cycle.
            if (playerIn.field_71071_by.func_70448_g() != null && playerIn.field_71071_by.func_70448_g().func_77973_b() == ExtendedRedstone.bluestone_dust) {
                if (!tilepower.getBluePresentFromTile() && heldItem.field_77994_a > 1) {
                    tilepower.setBluePresentToTile();
                    // shouldBePowered returns a bit mask of powered inputs: 1 red, 2 green, 4
                    // blue. The new colour starts at full power 15 only when its bit is set;
                    // otherwise it keeps whatever power the tile already holds.
                    if ((this.shouldBePowered(worldIn, pos, state) & 4) != 0) {
                        tilepower.setBluePowerToTile(15);
                    }

                    // Adding a colour costs two dust, so one dust alone adds nothing. getDrops gives
                    // the same two back for colours not present at start.
                    --heldItem.field_77994_a;
                    --heldItem.field_77994_a;
                    update = true;
                }
            } else if (playerIn.field_71071_by.func_70448_g() != null && playerIn.field_71071_by.func_70448_g().func_77973_b() == ExtendedRedstone.greenstone_dust) {
                if (!tilepower.getGreenPresentFromTile() && heldItem.field_77994_a > 1) {
                    tilepower.setGreenPresentToTile();
                    if ((this.shouldBePowered(worldIn, pos, state) & 2) != 0) {
                        tilepower.setGreenPowerToTile(15);
                    }

                    --heldItem.field_77994_a;
                    --heldItem.field_77994_a;
                    update = true;
                }
            } else if (playerIn.field_71071_by.func_70448_g() != null && playerIn.field_71071_by.func_70448_g().func_77973_b() == Items.field_151137_ax) {
                if (!tilepower.getRedPresentFromTile() && heldItem.field_77994_a > 1) {
                    tilepower.setRedPresentToTile();
                    if ((this.shouldBePowered(worldIn, pos, state) & 1) != 0) {
                        tilepower.setRedPowerToTile(15);
                    }

                    --heldItem.field_77994_a;
                    --heldItem.field_77994_a;
                    update = true;
                }
            }

            // The delay cycles only when no dust was applied. That includes holding dust of a
            // colour that is already present, or a single dust.
            if (update) {
                // The tile is flagged through setMarkDirty before notifyNeighbors and updateState
                // spread the new colour.
                tilepower.setMarkDirty();
                this.notifyNeighbors(worldIn, pos, state);
                this.updateState(worldIn, pos, state);
            } else {
                // With no dust change, DELAY steps to its next allowed value and the new state is
                // written back to the world.
                worldIn.func_180501_a(pos, state.func_177231_a(DELAY), 3);
            }

            return true;
        }
    }

    protected int getDelay(IBlockState state) {
        // Twice the delay setting, so settings 1 to 4 give 2, 4, 6 and 8.
        return state.func_177229_b(DELAY) * 2;
    }

    public ArrayList<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        TileEntityPower tilepower = (TileEntityPower)world.func_175625_s(pos);
        // Base drops come first; exactly one repeater item is then added according to
        // present_at_start.
        ArrayList<ItemStack> stack = (ArrayList)super.getDrops(world, pos, state, fortune);
        // The tile may already be gone when the drops are gathered; then only the base item drops.
        int present_at_start = tilepower != null ? tilepower.present_at_start : 0;
        // Only an exact mask of 4 or 2 picks the bluestone or greenstone repeater. Any other mask,
        // such as 0, 1 or a mix like 6, falls back to the item field_151107_aW.
        if (present_at_start == 4) {
            stack.add(new ItemStack(ExtendedRedstone.bluestone_repeater, 1));
        } else if (present_at_start == 2) {
            stack.add(new ItemStack(ExtendedRedstone.greenstone_repeater, 1));
        } else {
            stack.add(new ItemStack(Items.field_151107_aW));
        }

        // Dust is refunded only for colours present now that were absent in present_at_start. For
        // example, a block that started as bluestone (4) and later had red added also drops 2 of
        // field_151137_ax but no bluestone dust.
        if (tilepower != null && tilepower.getBluePresentFromTile() && (present_at_start & 4) == 0) {
            stack.add(new ItemStack(ExtendedRedstone.bluestone_dust, 2));
        }

        if (tilepower != null && tilepower.getGreenPresentFromTile() && (present_at_start & 2) == 0) {
            stack.add(new ItemStack(ExtendedRedstone.greenstone_dust, 2));
        }

        if (tilepower != null && tilepower.getRedPresentFromTile() && (present_at_start & 1) == 0) {
            stack.add(new ItemStack(Items.field_151137_ax, 2));
        }

        return stack;
    }

    public boolean isLocked(IBlockAccess worldIn, BlockPos pos, IBlockState state) {
        TileEntityPower tilepower = (TileEntityPower)worldIn.func_175625_s(pos);
        // The lock is derived fresh from side power on every call. The tile's stored lock is
        // rewritten only when the two differ, which the XOR tests, so an unchanged lock causes no
        // tile write.
        boolean sh_locked = this.getPowerOnSides(worldIn, pos, state) > 0;
        boolean is_locked = tilepower.getRepeaterLock();
        if (sh_locked ^ is_locked) {
            tilepower.setRepeaterLock(sh_locked);
        }

        // Callers get the computed value, including on the call that corrects the tile.
        return sh_locked;
    }

    protected boolean func_185545_A(IBlockState stateIn) {
        return func_185546_B(stateIn);
    }

    protected int DisplayTickValue(IBlockState state) {
        // Gives the same value the particle code uses for its longer offset, one less than
        // getDelay; delay 3 gives 5.
        return state.func_177229_b(DELAY) * 2 - 1;
    }

    @SideOnly(Side.CLIENT)
    public void func_180655_c(IBlockState state, World worldIn, BlockPos pos, Random rand) {
        TileEntityPower tilepower = (TileEntityPower)worldIn.func_175625_s(pos);
        boolean particle = false;
        // Each channel stays dim at 0.4 and rises to 1.0 when its colour has power, so the
        // particle colour mixes the powered channels. With only red and blue powered it is (1.0,
        // 0.4, 1.0).
        float red = 0.4F;
        float green = 0.4F;
        float blue = 0.4F;
        if (tilepower.getRedPowerFromTile() > 0) {
            red = 1.0F;
            particle = true;
        }

        if (tilepower.getGreenPowerFromTile() > 0) {
            green = 1.0F;
            particle = true;
        }

        if (tilepower.getBluePowerFromTile() > 0) {
            blue = 1.0F;
            particle = true;
        }

        // No particle is spawned while every colour is unpowered.
        if (particle) {
            EnumFacing facing = state.func_177229_b(field_185512_D);
            // Each coordinate is the block centre jittered by up to 0.1 either way, with y based
            // at 0.4 instead of 0.5.
            double x = pos.func_177958_n() + 0.5F + (rand.nextFloat() - 0.5F) * 0.2D;
            double y = pos.func_177956_o() + 0.4F + (rand.nextFloat() - 0.5F) * 0.2D;
            double z = pos.func_177952_p() + 0.5F + (rand.nextFloat() - 0.5F) * 0.2D;
            float offset = -5.0F;
            // Half the particles shift -5/16 along the facing and the rest (delay*2-1)/16; with
            // delay 2 that is 3/16 = 0.1875 of a block.
            if (rand.nextBoolean()) {
                offset = state.func_177229_b(DELAY) * 2 - 1;
            }

            offset /= 16.0F;
            // Multiplying by the facing's axis offsets moves the particle only along the facing
            // direction.
            double offsetX = offset * facing.func_82601_c();
            double offsetZ = offset * facing.func_82599_e();
            worldIn.func_175688_a(EnumParticleTypes.REDSTONE, x + offsetX, y, z + offsetZ, red, green, blue);
        }

    }

    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        // The base handling runs first; then the tile at this position is removed and neighbours
        // are notified.
        super.func_180663_b(worldIn, pos, state);
        worldIn.func_175713_t(pos);
        this.notifyNeighbors(worldIn, pos, state);
    }

    public IBlockState func_176203_a(int meta) {
        // Decoding reads facing from meta through func_176731_b and delay from the bits above the
        // lowest two, and always sets the state unlocked. Lock and colours come back from the tile
        // when the state is rebuilt.
        return this.func_176223_P().func_177226_a(field_185512_D, EnumFacing.func_176731_b(meta)).func_177226_a(LOCKED, false).func_177226_a(DELAY, 1 + (meta >> 2));
    }

    public int func_176201_c(IBlockState state) {
        int meta = 0;
        // The facing index fills the low two bits and delay minus one fills the next two. Facing
        // index 2 with delay 3 gives 2 | (2 << 2) = 10, and decoding 10 >> 2 = 2 restores delay 3.
        meta |= state.func_177229_b(field_185512_D).func_176736_b();
        meta |= state.func_177229_b(DELAY) - 1 << 2;
        return meta;
    }

    protected BlockStateContainer func_180661_e() {
        // All six properties are registered, though only facing and DELAY are encoded in metadata.
        return new BlockStateContainer(this, field_185512_D, DELAY, LOCKED, REDSTONE, GREENSTONE, BLUESTONE);
    }

    static {
        LOCKED = PropertyBool.func_177716_a("locked");
        // The range 1 to 4 keeps delay minus one within 0 to 3, which fits the two metadata bits
        // used for it.
        DELAY = PropertyInteger.func_177719_a("delay", 1, 4);
    }
}
