// Stand-in for the host (Minecraft 1.9): what the crosshair points at.
package net.minecraft.util.math;

public class RayTraceResult
{
    private final BlockPos blockPos;

    public RayTraceResult(BlockPos blockPos)
    {
        this.blockPos = blockPos;
    }

    public BlockPos func_178782_a()
    {
        return blockPos;
    }
}
