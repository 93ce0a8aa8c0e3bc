// Stand-in for Forge 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

// Stands for the end of one drawn frame.
public class RenderWorldLastEvent extends Event {
}
