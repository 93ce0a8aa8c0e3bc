// Stand-in for Bonsai Trees, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package org.dave.bonsaitrees.trees;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.dave.bonsaitrees.BonsaiTrees;
import org.dave.bonsaitrees.api.IBonsaiTreeType;

/** Display shapes by file name and by tree type; no shape files ship here, so a reload empties both. */
public class TreeShapeRegistry {
	private static final Map<String, TreeShape> treeShapesByFilename = new HashMap<>();
	private static final Map<IBonsaiTreeType, List<TreeShape>> treeShapesByType = new HashMap<>();

	public static void reload() {
		treeShapesByFilename.clear();
		treeShapesByType.clear();
		for (IBonsaiTreeType type : BonsaiTrees.TREES.types.values()) treeShapesByType.put(type, new ArrayList<>());
	}

	public static List<TreeShape> getShapes(IBonsaiTreeType type) {
		return treeShapesByType.getOrDefault(type, new ArrayList<>());
	}
}
