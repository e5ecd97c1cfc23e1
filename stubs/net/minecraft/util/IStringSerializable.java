// Stand-in for the host (Minecraft 1.9): a value with a name, as block state properties show it.
package net.minecraft.util;

public interface IStringSerializable
{
    String func_176610_l();
}
