// Stand-in for the host (Minecraft 1.9): named values, as saved and sent.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound
{
    private final Map<String, Integer> integers = new HashMap<String, Integer>();

    public void func_74768_a(String key, int value)
    {
        integers.put(key, value);
    }

    public int func_74762_e(String key)
    {
        Integer value = integers.get(key);
        return value == null ? 0 : value;
    }
}
