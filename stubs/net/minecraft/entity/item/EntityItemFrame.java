// Stand-in for the host (Minecraft 1.9): a frame hanging in a block, facing out; a comparator reads
// 0 when it is empty, else its rotation plus one.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityItemFrame extends Entity
{
    public ItemStack item;
    public int rotation;

    public EntityItemFrame(World worldIn, BlockPos pos, EnumFacing facing)
    {
        super(worldIn);
        this.posX = pos.func_177958_n() + 0.5D;
        this.posY = pos.func_177956_o() + 0.5D;
        this.posZ = pos.func_177952_p() + 0.5D;
        this.facing = facing;
    }

    public int func_174866_q()
    {
        return item == null ? 0 : rotation % 8 + 1;
    }
}
