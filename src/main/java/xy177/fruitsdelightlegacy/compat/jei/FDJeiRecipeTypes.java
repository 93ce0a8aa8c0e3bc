/*
 * Holds the two category uids that both category registration and recipe registration use.
 */
package xy177.fruitsdelightlegacy.compat.jei;

final class FDJeiRecipeTypes {

    static final String CAULDRON = "fruits_delight_legacy.cauldron";
    static final String HEATED_CAULDRON = "fruits_delight_legacy.cauldron_heated";

    private FDJeiRecipeTypes() {
    }
}
