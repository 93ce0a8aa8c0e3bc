// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.util.text;

import net.minecraft.client.resources.I18n;

public class TextComponentTranslation {
	private final String key;
	private final Object[] args;
	private final Style style = new Style();

	public TextComponentTranslation(String key, Object... args) {
		this.key = key;
		this.args = args;
	}

	public Style func_150256_b() {
		return style;
	}

	// Translated through the language files every mod ships (the game's language map).
	public String func_150260_c() {
		return I18n.func_135052_a(key, args);
	}

	// Style codes, then the text, then a reset, as vanilla formats a styled component.
	public String func_150254_d() {
		return style.func_150218_j() + func_150260_c() + TextFormatting.RESET;
	}
}
