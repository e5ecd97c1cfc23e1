// Stand-in for the host (Minecraft 1.9).
package net.minecraft.entity.player;

public class PlayerCapabilities
{
    public boolean field_75099_e = true;
}
