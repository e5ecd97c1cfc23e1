// Stand-in for the host (Minecraft 1.9): the sounds the mod plays.
package net.minecraft.init;

import net.minecraft.util.SoundEvent;

public class SoundEvents
{
    public static final SoundEvent field_187745_eA = new SoundEvent("block.redstone_torch.burnout");
    public static final SoundEvent field_187556_aj = new SoundEvent("block.comparator.click");
}
