// Stand-in for the host (Minecraft 1.9): a sound, known by its name.
package net.minecraft.util;

public class SoundEvent
{
    private final String name;

    public SoundEvent(String name)
    {
        this.name = name;
    }

    public String toString()
    {
        return name;
    }
}
