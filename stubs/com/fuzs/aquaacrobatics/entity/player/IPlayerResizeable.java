// Stand-in for Aqua Acrobatics, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package com.fuzs.aquaacrobatics.entity.player;

/** Implemented by every player: forced crawling gives the crawl size and pose. */
public interface IPlayerResizeable {
	boolean canForceCrawling();

	boolean isForcingCrawling();

	void setForcingCrawling(boolean forcing);
}
