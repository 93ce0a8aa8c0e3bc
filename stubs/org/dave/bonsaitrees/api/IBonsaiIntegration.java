// Stand-in for Bonsai Trees, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package org.dave.bonsaitrees.api;

import org.dave.bonsaitrees.soils.SoilRegistry;
import org.dave.bonsaitrees.trees.TreeTypeRegistry;

public interface IBonsaiIntegration {
	void registerTrees(TreeTypeRegistry registry);

	void registerSoils(SoilRegistry registry);
}
