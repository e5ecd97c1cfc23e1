// Stand-in for the host (Minecraft 1.9): a container block whose tile is its inventory. The host's
// hopper stands in as one with five slots.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockChest extends Block implements ITileEntityProvider
{
    private final int slots;

    public BlockChest(int slots)
    {
        super(Material.field_151576_e);
        this.slots = slots;
    }

    public boolean func_149721_r(IBlockState state)
    {
        return false;
    }

    public boolean func_149740_M(IBlockState state)
    {
        return true;
    }

    public TileEntity func_149915_a(World worldIn, int meta)
    {
        return new TileEntityChest(slots);
    }

    public IInventory func_180676_d(World worldIn, BlockPos pos)
    {
        return (IInventory)worldIn.func_175625_s(pos);
    }
}
