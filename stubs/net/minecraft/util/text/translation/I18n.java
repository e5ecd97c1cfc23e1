// Stand-in for the host (Minecraft 1.9): no language files here, so a key translates to itself.
package net.minecraft.util.text.translation;

public class I18n
{
    public static String func_74838_a(String key)
    {
        return key;
    }
}
