// Stand-in for the host (Minecraft 1.9): a packet between server and client.
package net.minecraft.network;

public interface Packet
{
}
