/*
 * An effect that, when first applied, clears a fixed set of other potion effects from the entity.
 * removes lets other code ask whether a given potion is in that set.
 */
package xy177.fruitsdelightlegacy.common.effect;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.potion.Potion;

public final class PotionRemoval extends FDPotion {
    private final Set<Potion> removedPotions;

    public PotionRemoval(String name, int color, Potion... removedPotions) {
        super(name, false, color);
        // Duplicates in the arguments collapse in the set. With no arguments the effect removes
        // nothing.
        this.removedPotions = new HashSet<>(Arrays.asList(removedPotions));
    }

    public boolean removes(Potion potion) {
        return this.removedPotions.contains(potion);
    }

    @Override
    public void func_111185_a(EntityLivingBase entity, AbstractAttributeMap attributeMap, int amplifier) {
        for (Potion potion : this.removedPotions) {
            if (entity.func_70644_a(potion)) {
                entity.func_184589_d(potion);
            }
        }
    }
}
