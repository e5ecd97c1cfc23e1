// Stand-in for the host (Minecraft 1.9).
package net.minecraft.client.settings;

public class GameSettings
{
    public boolean field_74330_P;
}
