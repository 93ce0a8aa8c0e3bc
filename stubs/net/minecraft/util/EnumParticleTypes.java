// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.util;

/**
 * Only some of the game's types, without their ids and names.
 */
public enum EnumParticleTypes { EXPLOSION_NORMAL, SMOKE_NORMAL, PORTAL, HEART, VILLAGER_ANGRY, VILLAGER_HAPPY, ITEM_CRACK, BLOCK_CRACK, FALLING_DUST }
