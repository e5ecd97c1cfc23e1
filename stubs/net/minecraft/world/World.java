// Stand-in for the host (Minecraft 1.9 with Forge): a world of blocks, tiles, entities and scheduled
// ticks, behaving as host-api.md says. A client world is a remote view of a server world's blocks
// and tiles.
package net.minecraft.world;

import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class World implements IBlockAccess
{
    public final boolean field_72995_K;
    public Random field_73012_v = new Random();
    /** Sounds played, each {sound, pitch}, and particles spawned, for the game's part to read. */
    public final List<Object[]> sounds;
    public final List<EnumParticleTypes> particles;
    private final Map<BlockPos, IBlockState> blocks;
    private final Map<BlockPos, TileEntity> tiles;
    private final List<Entity> entities;
    private final List<NextTick> ticks = new ArrayList<NextTick>();
    private long worldTime;
    private long tickOrder;

    public World()
    {
        this.field_72995_K = false;
        this.blocks = new HashMap<BlockPos, IBlockState>();
        this.tiles = new HashMap<BlockPos, TileEntity>();
        this.entities = new ArrayList<Entity>();
        this.sounds = new ArrayList<Object[]>();
        this.particles = new ArrayList<EnumParticleTypes>();
    }

    /** The client's remote view of a server world. */
    public World(World server)
    {
        this.field_72995_K = true;
        this.blocks = server.blocks;
        this.tiles = server.tiles;
        this.entities = server.entities;
        this.sounds = server.sounds;
        this.particles = server.particles;
    }

    public IBlockState func_180495_p(BlockPos pos)
    {
        IBlockState state = blocks.get(pos);
        return state != null ? state : Blocks.field_150350_a.func_176223_P();
    }

    public TileEntity func_175625_s(BlockPos pos)
    {
        return tiles.get(pos);
    }

    public void func_175690_a(BlockPos pos, TileEntity tile)
    {
        tile.func_145834_a(this);
        tile.func_174878_a(pos);
        tiles.put(pos, tile);
    }

    public void func_175713_t(BlockPos pos)
    {
        tiles.remove(pos);
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state)
    {
        return func_180501_a(pos, state, 3);
    }

    public boolean func_175698_g(BlockPos pos)
    {
        return func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
    }

    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags)
    {
        IBlockState old = func_180495_p(pos);
        if (old.equals(state))
        {
            return false;
        }
        Block oldBlock = old.func_177230_c();
        Block block = state.func_177230_c();
        int meta = block.func_176201_c(state);
        if (block == Blocks.field_150350_a)
        {
            blocks.remove(pos);
        }
        else
        {
            blocks.put(pos, block.func_176203_a(meta));
        }
        if (oldBlock != block)
        {
            // Runs on client views too; Minecraft calls breakBlock here, and onBlockAdded below,
            // only on a world that is not remote.
            oldBlock.func_180663_b(this, pos, old);
        }
        TileEntity tile = tiles.get(pos);
        if (tile != null && tile.shouldRefresh(this, pos, old, state))
        {
            tiles.remove(pos);
        }
        if (oldBlock != block)
        {
            block.func_176213_c(this, pos, state);
        }
        if (block.hasTileEntity(state) && !tiles.containsKey(pos))
        {
            func_175690_a(pos, ((ITileEntityProvider)block).func_149915_a(this, meta));
        }
        if ((flags & 1) != 0)
        {
            func_175685_c(pos, oldBlock);
        }
        return true;
    }

    public void func_180496_d(BlockPos pos, Block neighbor)
    {
        IBlockState state = func_180495_p(pos);
        // Also runs on client views; Minecraft's notifyBlockOfStateChange does nothing on a remote
        // world.
        state.func_177230_c().func_176204_a(this, pos, state, neighbor);
    }

    public void func_175685_c(BlockPos pos, Block neighbor)
    {
        func_175695_a(pos, neighbor, null);
    }

    public void func_175695_a(BlockPos pos, Block neighbor, EnumFacing skipSide)
    {
        // Neighbours are told in the enum's order; Minecraft's notifyNeighborsOfStateChange goes
        // west, east, down, up, north, south.
        for (EnumFacing facing : EnumFacing.values())
        {
            if (facing != skipSide)
            {
                func_180496_d(pos.func_177972_a(facing), neighbor);
            }
        }
    }

    /**
     * Empty here; Minecraft passes the change to its world listeners, which redraw it and send it
     * to players.
     */
    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags)
    {
    }

    public void func_175684_a(BlockPos pos, Block block, int delay)
    {
        func_175654_a(pos, block, delay, 0);
    }

    public void func_175654_a(BlockPos pos, Block block, int delay, int priority)
    {
        if (!func_175691_a(pos, block))
        {
            ticks.add(new NextTick(pos, block, worldTime + delay, priority, tickOrder++));
        }
    }

    /**
     * Searches the whole queue; WorldServer.isBlockTickPending only finds ticks being run in the
     * current tick.
     */
    public boolean func_175691_a(BlockPos pos, Block block)
    {
        for (NextTick tick : ticks)
        {
            if (tick.pos.equals(pos) && tick.block == block)
            {
                return true;
            }
        }
        return false;
    }

    /** One game tick: the time goes on, then every due update runs where its block still stands. */
    public void tick()
    {
        worldTime++;
        List<NextTick> due = new ArrayList<NextTick>();
        for (NextTick tick : ticks)
        {
            if (tick.time <= worldTime)
            {
                due.add(tick);
            }
        }
        ticks.removeAll(due);
        due.sort(Comparator.<NextTick>comparingLong(t -> t.time).thenComparingInt(t -> t.priority).thenComparingLong(t -> t.order));
        for (NextTick tick : due)
        {
            IBlockState state = func_180495_p(tick.pos);
            if (state.func_177230_c() == tick.block)
            {
                tick.block.func_180650_b(this, tick.pos, state, field_73012_v);
            }
        }
    }

    public long func_82737_E()
    {
        return worldTime;
    }

    public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch)
    {
        sounds.add(new Object[] {sound, pitch});
    }

    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... params)
    {
        particles.add(type);
    }

    /**
     * Ignores the collision check, side, entity and stack; Minecraft refuses a spot where an
     * entity is in the block's collision box unless the third argument is set.
     */
    public boolean func_175716_a(Block block, BlockPos pos, boolean skipCollisionCheck, EnumFacing side, Entity entity, ItemStack stack)
    {
        return func_180495_p(pos).func_177230_c().func_176200_f(this, pos) && block.func_176196_c(this, pos);
    }

    public boolean func_72838_d(Entity entity)
    {
        entity.field_70170_p = this;
        return entities.add(entity);
    }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box, Predicate<? super T> filter)
    {
        List<T> found = new ArrayList<T>();
        for (Entity entity : entities)
        {
            // Tests only the entity's position; Minecraft takes entities whose bounding box
            // intersects the box.
            if (clazz.isInstance(entity) && box.contains(entity.posX, entity.posY, entity.posZ) && filter.apply(clazz.cast(entity)))
            {
                found.add(clazz.cast(entity));
            }
        }
        return found;
    }

    private static class NextTick
    {
        final BlockPos pos;
        final Block block;
        final long time;
        final int priority;
        final long order;

        NextTick(BlockPos pos, Block block, long time, int priority, long order)
        {
            this.pos = pos;
            this.block = block;
            this.time = time;
            this.priority = priority;
            this.order = order;
        }
    }
}
