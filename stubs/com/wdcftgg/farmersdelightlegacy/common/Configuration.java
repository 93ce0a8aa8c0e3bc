// Stand-in for Farmer's Delight Legacy, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package com.wdcftgg.farmersdelightlegacy.common;

public class Configuration {
	/** Whether food tooltips list their effects. */
	public static boolean foodEffectTooltip = true;
}
