// Stand-in for the host (Minecraft 1.9): a name of the form domain:path.
package net.minecraft.util;

public class ResourceLocation
{
    private final String name;

    public ResourceLocation(String domain, String path)
    {
        this.name = domain.toLowerCase() + ":" + path;
    }

    public String toString()
    {
        return name;
    }

    public boolean equals(Object other)
    {
        return other instanceof ResourceLocation && name.equals(other.toString());
    }

    public int hashCode()
    {
        return name.hashCode();
    }
}
