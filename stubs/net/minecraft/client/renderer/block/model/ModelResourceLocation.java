// Stand-in for the host (Minecraft 1.9): a model's name and variant.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation
{
    private final String name;

    public ModelResourceLocation(ResourceLocation location, String variant)
    {
        this.name = location + "#" + variant;
    }

    public String toString()
    {
        return name;
    }
}
