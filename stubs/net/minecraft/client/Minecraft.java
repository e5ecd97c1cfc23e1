// Stand-in for the host (Minecraft 1.9): the client, with its world, player, settings, crosshair and
// renderers.
package net.minecraft.client;

import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class Minecraft
{
    private static final Minecraft INSTANCE = new Minecraft();

    public World field_71441_e;
    public EntityPlayer field_71439_g;
    public GameSettings field_71474_y = new GameSettings();
    public RayTraceResult field_71476_x;
    private final RenderItem renderItem = new RenderItem();
    private final BlockColors blockColors = new BlockColors();

    public static Minecraft func_71410_x()
    {
        return INSTANCE;
    }

    /** Runs a task on the client's main thread: the stand-in has only that thread, so at once. */
    public void func_152344_a(Runnable task)
    {
        task.run();
    }

    public RenderItem func_175599_af()
    {
        return renderItem;
    }

    public BlockColors func_184125_al()
    {
        return blockColors;
    }
}
