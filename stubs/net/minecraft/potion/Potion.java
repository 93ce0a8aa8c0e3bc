// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.init.MobEffects;
import net.minecraft.util.DamageSource;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion> {
	// Numeric ids (used in item NBT) follow creation order, starting at 1.
	private static final List<Potion> BY_ID = new ArrayList<>();

	private final Map<IAttribute, AttributeModifier> field_111188_I = new LinkedHashMap<>();
	private final boolean field_76418_K;
	private String field_76416_I = "";

	/**
	 * The liquid colour is ignored in this stub, while Minecraft keeps it and returns it as the
	 * effect's colour.
	 */
	protected Potion(boolean isBadEffect, int liquidColor) {
		this.field_76418_K = isBadEffect;
		BY_ID.add(this);
	}

	public static Potion func_188412_a(int id) {
		return id > 0 && id <= BY_ID.size() ? BY_ID.get(id - 1) : null;
	}

	public static int func_188409_a(Potion potion) {
		return BY_ID.indexOf(potion) + 1;
	}

	// Regeneration heals every 50 ticks at level I, twice as often per level.
	public boolean func_76397_a(int duration, int amplifier) {
		int interval = 50 >> amplifier;
		// Only regeneration is ever ready in this stub, so poison, wither and hunger never act
		// here, unlike Minecraft, where they are ready on their own intervals.
		return this == MobEffects.field_76428_l && (interval <= 0 || duration % interval == 0);
	}

	// Of the vanilla effects only regeneration and instant health and damage act here, undead
	// taking the opposite of instant health.
	public void func_76394_a(EntityLivingBase entity, int amplifier) {
		if (this == MobEffects.field_76428_l && entity.func_110143_aJ() < entity.func_110138_aP()) {
			entity.func_70691_i(1.0F);
		}
		boolean heal = this == MobEffects.field_76432_h;
		if (heal || this == MobEffects.field_76433_i) {
			if (heal != entity.func_70662_br()) {
				entity.func_70691_i(Math.max(4 << amplifier, 0));
			} else {
				entity.func_70097_a(DamageSource.field_76376_m, 6 << amplifier);
			}
		}
	}

	public Potion func_76390_b(String name) {
		this.field_76416_I = name;
		return this;
	}

	public String func_76393_a() {
		return field_76416_I;
	}

	public boolean func_76398_f() {
		return field_76418_K;
	}

	public Potion func_111184_a(IAttribute attribute, String uuid, double amount, int operation) {
		field_111188_I.put(attribute, new AttributeModifier(UUID.fromString(uuid), func_76393_a(), amount, operation));
		return this;
	}

	public double func_111183_a(int amplifier, AttributeModifier modifier) {
		return modifier.func_111164_d() * (amplifier + 1);
	}

	public void func_111187_a(EntityLivingBase entity, AbstractAttributeMap attributes, int amplifier) {
		for (Map.Entry<IAttribute, AttributeModifier> e : field_111188_I.entrySet()) {
			IAttributeInstance instance = attributes.func_111151_a(e.getKey());
			if (instance != null) {
				instance.func_111124_b(e.getValue());
			}
		}
	}

	public void func_111185_a(EntityLivingBase entity, AbstractAttributeMap attributes, int amplifier) {
		for (Map.Entry<IAttribute, AttributeModifier> e : field_111188_I.entrySet()) {
			IAttributeInstance instance = attributes.func_111151_a(e.getKey());
			if (instance != null) {
				AttributeModifier m = e.getValue();
				instance.func_111124_b(m);
				instance.func_111121_a(new AttributeModifier(m.func_111167_a(), func_76393_a() + " " + amplifier, func_111183_a(amplifier, m), m.func_111169_c()));
			}
		}
	}

	// Ticks shown as m:ss.
	public static String func_188410_a(PotionEffect effect, float factor) {
		// Always m:ss here, while Minecraft shows **:** for an effect flagged as of maximum
		// duration.
		int seconds = (int) Math.floor(effect.func_76459_b() * factor) / 20;
		int s = seconds % 60;
		return seconds / 60 + (s < 10 ? ":0" : ":") + s;
	}
}
