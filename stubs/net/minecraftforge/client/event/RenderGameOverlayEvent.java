// Stand-in for Forge: drawing the game's overlay.
package net.minecraftforge.client.event;

import java.util.ArrayList;

import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event
{
    /** The debug overlay's text, its left and right columns. */
    public static class Text extends RenderGameOverlayEvent
    {
        private final ArrayList<String> left = new ArrayList<String>();
        private final ArrayList<String> right = new ArrayList<String>();

        public ArrayList<String> getLeft()
        {
            return left;
        }

        public ArrayList<String> getRight()
        {
            return right;
        }
    }
}
