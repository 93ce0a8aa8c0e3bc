/*
 * Hooks Forge events to carry out the mod's potion effects at the moment they matter. Lozenge
 * shortens eat and drink times, Disgusted cancels breeding, and active PotionRemoval effects
 * refuse the potions they remove. Leaf piercing works in two steps: LeafPiercingHelper marks
 * entities as they join the world, and impacts it later reports as leaf hits are cancelled.
 * Shrinking plus sneaking drives crawling through AquaAcrobaticsCompat. The handlers keep no state
 * of their own and read the entity's active effects each time.
 */
package xy177.fruitsdelightlegacy.common.event;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import xy177.fruitsdelightlegacy.common.effect.LeafPiercingHelper;
import xy177.fruitsdelightlegacy.common.effect.PotionRemoval;
import xy177.fruitsdelightlegacy.common.registry.FDEffects;
import xy177.fruitsdelightlegacy.compat.aquaacrobatics.AquaAcrobaticsCompat;

/**
 * Event-driven effect mechanics: Lozenge use-time scaling, disgust breeding blocker, leaf piercing,
 * shrinking crawling.
 */
@Mod.EventBusSubscriber(modid = "fruits_delight_legacy")
public final class FDEffectEvents {

    private FDEffectEvents() {}

    @SubscribeEvent
    public static void onUseStart(LivingEntityUseItemEvent.Start event) {
        PotionEffect lozenge = event.getEntityLiving().func_70660_b(FDEffects.LOZENGE);
        if (lozenge != null && isFoodOrDrink(event.getItem())) {
            // The duration is shifted right by 1 plus the amplifier. For example, a 32-tick meal
            // becomes 16 ticks at amplifier 0 and 8 at amplifier 1. The shift rounds down, so a
            // 1-tick use becomes 0.
            event.setDuration(event.getDuration() >> (1 + lozenge.func_76458_c()));
        }
    }

    /** "Disgusted" on either parent blocks breeding. */
    @SubscribeEvent
    public static void onBabySpawn(BabyEntitySpawnEvent event) {
        if (event.getParentA().func_70644_a(FDEffects.DISGUSTED)
                || event.getParentB().func_70644_a(FDEffects.DISGUSTED)) {
            event.setCanceled(true);
        }
    }

    /** Active removal effects deny the potions they remove. */
    @SubscribeEvent
    public static void onPotionApplicable(PotionEvent.PotionApplicableEvent event) {
        Potion incoming = event.getPotionEffect().func_188419_a();
        EntityLivingBase entity = event.getEntityLiving();
        // The first active removal effect that covers the incoming potion denies it; if none
        // matches, the event's result is left as it was.
        for (PotionEffect active : entity.func_70651_bq()) {
            Potion activePotion = active.func_188419_a();
            if (activePotion instanceof PotionRemoval
                    && ((PotionRemoval) activePotion).removes(incoming)) {
                event.setResult(Event.Result.DENY);
                return;
            }
        }
    }

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinWorldEvent event) {
        LeafPiercingHelper.markIfApplicable(event.getEntity());
    }

    @SubscribeEvent
    public static void onProjectileImpact(ProjectileImpactEvent event) {
        Entity projectile = event.getEntity();
        if (LeafPiercingHelper.isLeafHit(projectile, event.getRayTraceResult())) {
            event.setCanceled(true);
        }
    }

    /** Sneaking while shrinking makes the player crawl. */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires at both START and END of each tick; filtering to START updates
        // crawling once per tick.
        if (event.phase != TickEvent.Phase.START) {
            return;
        }
        EntityPlayer player = event.player;
        // The flag is recomputed every tick, so crawling is switched off as soon as the player
        // stops sneaking or the Shrinking effect ends.
        AquaAcrobaticsCompat.updateCrawling(player,
                player.func_70093_af() && player.func_70644_a(FDEffects.SHRINKING));
    }

    /**
     * ItemFood counts whatever its use action is, and so does any other item whose use action is
     * eating or drinking, such as potions.
     */
    private static boolean isFoodOrDrink(ItemStack stack) {
        EnumAction action = stack.func_77975_n();
        return stack.func_77973_b() instanceof ItemFood
                || action == EnumAction.EAT
                || action == EnumAction.DRINK;
    }
}
