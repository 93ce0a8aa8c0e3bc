// Stand-in for Tough As Nails, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package toughasnails.config.json;

public class DrinkData {
	public final ItemPredicate predicate;
	public final int thirstRestored;
	public final float hydrationRestored;

	/**
	 * poisonChance is ignored here, unlike Tough As Nails, which uses it as the chance that a
	 * drink makes the player thirsty.
	 */
	public DrinkData(ItemPredicate predicate, int thirstRestored, float hydrationRestored, float poisonChance) {
		this.predicate = predicate;
		this.thirstRestored = thirstRestored;
		this.hydrationRestored = hydrationRestored;
	}
}
