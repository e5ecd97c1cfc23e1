// The start: the game's part for the stand-in host. It loads main.ExtendedRedstone as Forge does on
// the client side and offers the player's actions on a world with a stone floor. Its main loads
// the mod and prints what it registered.
package start;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.common.registry.IForgeRegistryEntry;

public class Game
{
    public static final String MOD_CLASS = "main.ExtendedRedstone";
    public static World world;
    public static EntityPlayer player;
    private static boolean loaded;

    public static void main(String[] args) throws Exception
    {
        load();
        System.out.print(describe());
    }

    /** Loads the mod once: its static fields, its instance and client proxy, then its loading events. */
    public static void load() throws Exception
    {
        if (loaded)
        {
            return;
        }
        loaded = true;
        newWorld();
        Class<?> modClass = Class.forName(MOD_CLASS, false, Game.class.getClassLoader());
        IForgeRegistryEntry.Impl.activeDomain = modClass.getAnnotation(Mod.class).modid();
        Class.forName(MOD_CLASS, true, Game.class.getClassLoader());
        Object instance = modClass.newInstance();
        for (Field field : modClass.getFields())
        {
            if (field.isAnnotationPresent(Mod.Instance.class))
            {
                field.set(null, instance);
            }
            if (field.isAnnotationPresent(SidedProxy.class))
            {
                field.set(null, Class.forName(field.getAnnotation(SidedProxy.class).clientSide()).newInstance());
            }
        }
        for (Object event : new Object[] {new FMLPreInitializationEvent(), new FMLInitializationEvent(), new FMLPostInitializationEvent()})
        {
            for (Method method : modClass.getMethods())
            {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                {
                    method.invoke(instance, event);
                }
            }
        }
    }

    /** A new world: a stone floor at y 0 from -20 to 20, a player on it facing north, and the client's remote view. */
    public static void newWorld()
    {
        world = new World();
        for (int x = -20; x <= 20; x++)
        {
            for (int z = -20; z <= 20; z++)
            {
                world.func_180501_a(new BlockPos(x, 0, z), Blocks.field_150348_b.func_176223_P(), 2);
            }
        }
        player = new EntityPlayer(world);
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71441_e = new World(world);
        mc.field_71439_g = new EntityPlayer(mc.field_71441_e);
    }

    /** The player right-clicks a side of the block at pos with what they hold. */
    public static EnumActionResult rightClick(BlockPos pos, EnumFacing side)
    {
        Minecraft.func_71410_x().field_71476_x = new RayTraceResult(pos);
        // The event's outcome is not read here; in Forge a cancelled RightClickBlock stops the
        // block and the item from acting.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, pos, side));
        ItemStack held = player.func_184614_ca();
        IBlockState state = world.func_180495_p(pos);
        EnumActionResult result = EnumActionResult.PASS;
        // The block always goes first and the hit point is fixed at the centre; Minecraft first
        // calls the item's onItemUseFirst, skips the block for a sneaking player holding an item,
        // and passes the real hit point.
        if (state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, held, side, 0.5F, 0.5F, 0.5F))
        {
            result = EnumActionResult.SUCCESS;
        }
        else if (held != null)
        {
            result = held.func_77973_b().func_180614_a(held, player, world, pos, EnumHand.MAIN_HAND, side, 0.5F, 0.5F, 0.5F);
        }
        if (held != null && held.field_77994_a <= 0)
        {
            player.field_71071_by.held = null;
        }
        return result;
    }

    /** Breaks the block at pos: its drops, then air. */
    public static List<ItemStack> breakBlock(BlockPos pos)
    {
        IBlockState state = world.func_180495_p(pos);
        // Drops come with fortune 0 and no harvest check; Minecraft asks whether the player can
        // harvest the block and lets harvestBlock drop them.
        List<ItemStack> drops = state.func_177230_c().getDrops(world, pos, state, 0);
        world.func_175698_g(pos);
        return drops;
    }

    public static void tick(int ticks)
    {
        for (int i = 0; i < ticks; i++)
        {
            world.tick();
        }
    }

    /** What a 3x3 grid, row by row with null for empty, crafts, or null. */
    public static ItemStack craft(Item... grid)
    {
        for (GameRegistry.Recipe recipe : GameRegistry.recipes)
        {
            if (recipe.matches(grid))
            {
                return new ItemStack(recipe.output.func_77973_b(), recipe.output.field_77994_a);
            }
        }
        return null;
    }

    /** The right-hand lines of the debug overlay with the crosshair on pos; none unless debug info is shown. */
    public static List<String> debugOverlay(BlockPos pos)
    {
        Minecraft.func_71410_x().field_71476_x = new RayTraceResult(pos);
        RenderGameOverlayEvent.Text event = new RenderGameOverlayEvent.Text();
        // Forge posts the Text event every frame, with empty columns while debug info is hidden;
        // here it is posted only while it is shown, and the right column lacks Minecraft's own
        // lines.
        if (Minecraft.func_71410_x().field_71474_y.field_74330_P)
        {
            MinecraftForge.EVENT_BUS.post(event);
        }
        return event.getRight();
    }

    /** The tint the renderer gives the block at pos, as the client sees it. */
    public static int color(BlockPos pos)
    {
        World view = Minecraft.func_71410_x().field_71441_e;
        IBlockState state = view.func_180495_p(pos);
        return Minecraft.func_71410_x().func_184125_al().func_186724_a(state.func_177230_c().func_176221_a(state, view, pos), view, pos, 0);
    }

    public static String describe()
    {
        Minecraft mc = Minecraft.func_71410_x();
        StringBuilder out = new StringBuilder();
        out.append("items: ").append(GameRegistry.items.keySet()).append('\n');
        out.append("blocks: ").append(GameRegistry.blocks.keySet()).append('\n');
        out.append("tile entities: ").append(GameRegistry.tileEntities.keySet()).append('\n');
        int shapeless = 0;
        for (GameRegistry.Recipe recipe : GameRegistry.recipes)
        {
            shapeless += recipe.width == 0 ? 1 : 0;
        }
        out.append("recipes: ").append(shapeless).append(" shapeless, ").append(GameRegistry.recipes.size() - shapeless).append(" shaped\n");
        for (Map.Entry<String, SimpleNetworkWrapper> channel : NetworkRegistry.INSTANCE.channels.entrySet())
        {
            for (Map.Entry<Integer, Object[]> message : channel.getValue().messages.entrySet())
            {
                out.append("message: ").append(channel.getKey()).append(' ').append(((Class<?>)message.getValue()[0]).getName())
                        .append(' ').append(message.getKey()).append(' ').append(message.getValue()[2]).append('\n');
            }
        }
        out.append("item models: ").append(mc.func_175599_af().func_175037_a().models.values()).append('\n');
        out.append("colour handlers: ").append(mc.func_184125_al().handlers.keySet()).append('\n');
        out.append("event handlers:");
        for (Object listener : MinecraftForge.EVENT_BUS.listeners)
        {
            out.append(' ').append(listener.getClass().getName());
        }
        return out.append('\n').toString();
    }
}
