// Stand-in for Forge: something kept in a registry under a name, in the domain of the mod being loaded.
package net.minecraftforge.fml.common.registry;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V>
{
    ResourceLocation getRegistryName();

    public static class Impl<T> implements IForgeRegistryEntry<T>
    {
        public static String activeDomain = "minecraft";
        private ResourceLocation registryName;

        @SuppressWarnings("unchecked")
        public final T setRegistryName(String name)
        {
            this.registryName = new ResourceLocation(activeDomain, name);
            return (T)this;
        }

        @SuppressWarnings("unchecked")
        public final T setRegistryName(ResourceLocation name)
        {
            this.registryName = name;
            return (T)this;
        }

        public final ResourceLocation getRegistryName()
        {
            return registryName;
        }
    }
}
