// Stand-in for the host (Minecraft 1.9).
package net.minecraft.client.renderer;

public class RenderItem
{
    private final ItemModelMesher itemModelMesher = new ItemModelMesher();

    public ItemModelMesher func_175037_a()
    {
        return itemModelMesher;
    }
}
