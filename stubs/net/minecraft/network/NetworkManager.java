// Stand-in for the host (Minecraft 1.9): the connection a packet came by.
package net.minecraft.network;

public class NetworkManager
{
}
