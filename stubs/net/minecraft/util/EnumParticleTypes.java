// Stand-in for the host (Minecraft 1.9).
package net.minecraft.util;

public enum EnumParticleTypes
{
    SMOKE_NORMAL, REDSTONE
}
