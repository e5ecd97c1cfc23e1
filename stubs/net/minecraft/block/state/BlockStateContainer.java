// Stand-in for the host (Minecraft 1.9): the properties of a block and its states; a state answers
// by asking its block.
package net.minecraft.block.state;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockStateContainer
{
    private final IBlockState baseState;

    public BlockStateContainer(Block block, IProperty<?>... properties)
    {
        Map<IProperty<?>, Comparable<?>> values = new LinkedHashMap<IProperty<?>, Comparable<?>>();
        for (IProperty<?> property : properties)
        {
            // Only this base state is built, from each property's first allowed value; the host
            // builds every combination up front.
            values.put(property, property.getAllowedValues().get(0));
        }
        baseState = new StateImplementation(block, values);
    }

    public IBlockState func_177621_b()
    {
        return baseState;
    }

    static class StateImplementation implements IBlockState
    {
        private final Block block;
        private final Map<IProperty<?>, Comparable<?>> values;

        StateImplementation(Block block, Map<IProperty<?>, Comparable<?>> values)
        {
            this.block = block;
            this.values = values;
        }

        public Block func_177230_c()
        {
            return block;
        }

        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property)
        {
            if (!values.containsKey(property))
            {
                throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
            }
            return (T)values.get(property);
        }

        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value)
        {
            if (!values.containsKey(property) || !property.getAllowedValues().contains(value))
            {
                throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
            }
            // A new state is made on each call, where the host returns its prebuilt one, so states
            // here are equal by value, not identity.
            Map<IProperty<?>, Comparable<?>> copy = new LinkedHashMap<IProperty<?>, Comparable<?>>(values);
            copy.put(property, value);
            return new StateImplementation(block, copy);
        }

        public <T extends Comparable<T>> IBlockState func_177231_a(IProperty<T> property)
        {
            List<T> allowed = property.getAllowedValues();
            return func_177226_a(property, allowed.get((allowed.indexOf(func_177229_b(property)) + 1) % allowed.size()));
        }

        public int func_185911_a(IBlockAccess world, BlockPos pos, EnumFacing side)
        {
            return block.func_180656_a(this, world, pos, side);
        }

        public int func_185893_b(IBlockAccess world, BlockPos pos, EnumFacing side)
        {
            return block.func_176211_b(this, world, pos, side);
        }

        public boolean func_185912_n()
        {
            return block.func_149740_M(this);
        }

        public boolean func_185915_l()
        {
            return block.func_149721_r(this);
        }

        public Material func_185904_a()
        {
            return block.func_149688_o(this);
        }

        public IBlockState func_185907_a(Rotation rotation)
        {
            return block.func_185499_a(this, rotation);
        }

        public boolean equals(Object other)
        {
            return other instanceof StateImplementation && block == ((StateImplementation)other).block && values.equals(((StateImplementation)other).values);
        }

        public int hashCode()
        {
            return block.hashCode() * 31 + values.hashCode();
        }
    }
}
