// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.EnumFacing;

public class BakedQuad {
	private final int[] vertexData;
	private final int tintIndex;
	private final EnumFacing face;
	private final TextureAtlasSprite sprite;
	private final boolean diffuseLighting;
	private final VertexFormat format;

	public BakedQuad(int[] vertexData, int tintIndex, EnumFacing face, TextureAtlasSprite sprite, boolean diffuseLighting, VertexFormat format) {
		this.vertexData = vertexData;
		this.tintIndex = tintIndex;
		this.face = face;
		this.sprite = sprite;
		this.diffuseLighting = diffuseLighting;
		this.format = format;
	}

	public int[] func_178209_a() {
		return vertexData;
	}

	public boolean func_178212_b() {
		return tintIndex != -1;
	}

	public int func_178211_c() {
		return tintIndex;
	}

	public EnumFacing func_178210_d() {
		return face;
	}

	public TextureAtlasSprite func_187508_a() {
		return sprite;
	}

	public boolean shouldApplyDiffuseLighting() {
		return diffuseLighting;
	}

	public VertexFormat getFormat() {
		return format;
	}
}
