// Stand-in for Forge: a stage of loading a mod.
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent
{
}
