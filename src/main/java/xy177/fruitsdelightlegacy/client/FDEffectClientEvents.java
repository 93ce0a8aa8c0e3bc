/*
 * Client-side visuals for the mod's potion effects. After each living entity is rendered, and
 * after the world for the local player, one particle is spawned per aura effect at a random point
 * on a circle around the entity. The local player is skipped in the per-entity handler and covered
 * by the world-render handler instead. That way they still get particles in first person, where
 * they are not drawn, and get them only once per frame. A tooltip handler also lists the hidden
 * effects of futuremc's suspicious stew to players who have SUSPICIOUS_SMELL.
 */
package xy177.fruitsdelightlegacy.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

import xy177.fruitsdelightlegacy.FruitsDelightLegacy;
import xy177.fruitsdelightlegacy.common.effect.PotionAura;
import xy177.fruitsdelightlegacy.common.registry.FDEffects;

@Mod.EventBusSubscriber(modid = FruitsDelightLegacy.MODID, value = Side.CLIENT)
public final class FDEffectClientEvents {
	/**
	 * Matched by registry name, so the check needs no class from that mod and simply never matches
	 * when it is absent.
	 */
	private static final ResourceLocation SUSPICIOUS_STEW = new ResourceLocation("futuremc", "suspicious_stew");

	private FDEffectClientEvents() {
	}

	@SubscribeEvent
	public static void renderEntityAura(RenderLivingEvent.Post<EntityLivingBase> event) {
		EntityLivingBase entity = event.getEntity();
		if (entity != Minecraft.func_71410_x().field_71439_g) {
			renderAuraParticles(entity);
		}
	}

	@SubscribeEvent
	public static void renderPlayerAura(RenderWorldLastEvent event) {
		renderAuraParticles(Minecraft.func_71410_x().field_71439_g);
	}

	@SubscribeEvent
	public static void revealSuspiciousStewEffects(ItemTooltipEvent event) {
		// The tooltip player can be null, for example for tooltips built with no player present,
		// so that case returns early along with players lacking the effect.
		if (event.getEntityPlayer() == null || !event.getEntityPlayer().func_70644_a(FDEffects.SUSPICIOUS_SMELL)) {
			return;
		}
		ItemStack stack = event.getItemStack();
		if (!SUSPICIOUS_STEW.equals(stack.func_77973_b().getRegistryName())) {
			return;
		}
		// Each effect stored on the stew gets one colored tooltip line, built from its translated
		// name.
		for (PotionEffect effect : PotionUtils.func_185189_a(stack)) {
			String text = I18n.func_135052_a(effect.func_76453_d()).trim();
			// A value above 0 appends a translated potency suffix; a value of 1, for example, uses
			// the key "potion.potency.1".
			if (effect.func_76458_c() > 0) {
				text += " " + I18n.func_135052_a("potion.potency." + effect.func_76458_c()).trim();
			}
			// Values above 20 append the time text that Potion formats, in parentheses.
			if (effect.func_76459_b() > 20) {
				text += " (" + Potion.func_188410_a(effect, 1.0F) + ")";
			}
			// Red when the potion's flag is set, blue otherwise. The formatting code is prefixed
			// to the text.
			TextFormatting color = effect.func_188419_a().func_76398_f()
					? TextFormatting.RED : TextFormatting.BLUE;
			event.getToolTip().add(color + text);
		}
	}

	/**
	 * Returns early for a null entity, an entity with no world, or when func_147113_T reports
	 * true. Non-aura effects are skipped.
	 */
	private static void renderAuraParticles(EntityLivingBase entity) {
		Minecraft minecraft = Minecraft.func_71410_x();
		if (entity == null || entity.field_70170_p == null
				|| minecraft.func_147113_T()) {
			return;
		}
		for (PotionEffect effect : entity.func_70651_bq()) {
			if (!(effect.func_188419_a() instanceof PotionAura)) {
				continue;
			}
			PotionAura aura = (PotionAura) effect.func_188419_a();
			// The random angle places the particle on a horizontal circle of radius getRange
			// around the entity, at half its eye height. For example, an angle of 0 gives an x
			// offset of 0 and a z offset of +range. The particle's velocity is zero.
			double angle = entity.field_70170_p.field_73012_v.nextDouble() * Math.PI * 2.0;
			double range = aura.getRange();
			entity.field_70170_p.func_175682_a(
					aura.getParticle(),
					true,
					entity.field_70165_t + Math.sin(angle) * range,
					entity.field_70163_u + entity.func_70047_e() * 0.5,
					entity.field_70161_v + Math.cos(angle) * range,
					0.0,
					0.0,
					0.0
			);
		}
	}
}
