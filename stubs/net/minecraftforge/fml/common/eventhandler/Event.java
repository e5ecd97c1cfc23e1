// Stand-in for Forge: the base of events posted on an event bus.
package net.minecraftforge.fml.common.eventhandler;

public class Event
{
}
