// Stand-in for Forge: keeps items, blocks and tile entity classes by name, refusing a name twice in
// one registry, and the crafting recipes.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry
{
    public static final Map<String, Item> items = new LinkedHashMap<String, Item>();
    public static final Map<String, Block> blocks = new LinkedHashMap<String, Block>();
    public static final Map<String, Class<? extends TileEntity>> tileEntities = new LinkedHashMap<String, Class<? extends TileEntity>>();
    public static final List<Recipe> recipes = new ArrayList<Recipe>();

    public static <K extends IForgeRegistryEntry<?>> K register(K entry)
    {
        String name = String.valueOf(entry.getRegistryName());
        // Every entry that is not a block goes to items here; Forge picks the registry from the
        // entry's registry type.
        Map<String, Object> registry = (Map)(entry instanceof Block ? blocks : items);
        if (entry.getRegistryName() == null || registry.containsKey(name))
        {
            throw new IllegalArgumentException("refused registry name " + name);
        }
        registry.put(name, entry);
        return entry;
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id)
    {
        if (tileEntities.put(id, tileEntityClass) != null)
        {
            throw new IllegalArgumentException("refused tile entity id " + id);
        }
    }

    /** A shapeless recipe: the given stacks' items, anywhere in the grid. */
    public static void addShapelessRecipe(ItemStack output, Object... params)
    {
        List<Item> needed = new ArrayList<Item>();
        for (Object param : params)
        {
            // Each argument must be an ItemStack, and only its item is matched; Forge also takes
            // Items and Blocks and compares metadata.
            needed.add(((ItemStack)param).func_77973_b());
        }
        recipes.add(new Recipe(output, 0, needed));
    }

    /** A shaped recipe: rows of characters, then each character and its stack; a space is empty. */
    public static void addRecipe(ItemStack output, Object... params)
    {
        int rows = 0;
        while (params[rows] instanceof String)
        {
            rows++;
        }
        Map<Character, Item> keys = new LinkedHashMap<Character, Item>();
        for (int i = rows; i < params.length; i += 2)
        {
            keys.put((Character)params[i], ((ItemStack)params[i + 1]).func_77973_b());
        }
        int width = ((String)params[0]).length();
        List<Item> cells = new ArrayList<Item>();
        for (int row = 0; row < rows; row++)
        {
            for (char key : ((String)params[row]).toCharArray())
            {
                cells.add(keys.get(key));
            }
        }
        recipes.add(new Recipe(output, width, cells));
    }

    public static class Recipe
    {
        public final ItemStack output;
        /** The pattern's width, or 0 for a shapeless recipe. */
        public final int width;
        private final List<Item> items;

        Recipe(ItemStack output, int width, List<Item> items)
        {
            this.output = output;
            this.width = width;
            this.items = items;
        }

        /** Whether the items of a 3x3 grid, row by row (null for empty), match this recipe. */
        public boolean matches(Item[] grid)
        {
            if (width == 0)
            {
                List<Item> left = new ArrayList<Item>(items);
                for (Item item : grid)
                {
                    if (item != null && !left.remove(item))
                    {
                        return false;
                    }
                }
                return left.isEmpty();
            }
            int height = items.size() / width;
            for (int dx = 0; dx + width <= 3; dx++)
            {
                for (int dy = 0; dy + height <= 3; dy++)
                {
                    if (matchesAt(grid, dx, dy, height))
                    {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Only the pattern as written is tried; Minecraft's shaped recipes also match it flipped
         * left to right.
         */
        private boolean matchesAt(Item[] grid, int dx, int dy, int height)
        {
            for (int i = 0; i < 9; i++)
            {
                int x = i % 3 - dx;
                int y = i / 3 - dy;
                boolean inside = x >= 0 && x < width && y >= 0 && y < height;
                if (grid[i] != (inside ? items.get(y * width + x) : null))
                {
                    return false;
                }
            }
            return true;
        }
    }
}
