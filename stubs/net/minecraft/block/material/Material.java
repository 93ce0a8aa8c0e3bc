// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.block.material;

/**
 * Holds four flags only, while Minecraft's Material also has a map color, flammability, a tool
 * requirement and a translucent flag; here only the leaves and glass constants count as
 * see-through.
 */
public class Material {
	public static final Material field_151579_a = new Material(false, true, false, EnumPushReaction.NORMAL); // air
	public static final Material field_151577_b = new Material(true, false, false, EnumPushReaction.NORMAL); // grass
	public static final Material field_151578_c = new Material(true, false, false, EnumPushReaction.NORMAL); // ground
	public static final Material field_151575_d = new Material(true, false, false, EnumPushReaction.NORMAL); // wood
	public static final Material field_151576_e = new Material(true, false, false, EnumPushReaction.NORMAL); // rock
	public static final Material field_151573_f = new Material(true, false, false, EnumPushReaction.NORMAL); // iron
	public static final Material field_151586_h = new Material(false, true, true, EnumPushReaction.DESTROY); // water
	public static final Material field_151587_i = new Material(false, true, true, EnumPushReaction.DESTROY); // lava
	public static final Material field_151584_j = new Material(true, false, false, EnumPushReaction.DESTROY); // leaves
	public static final Material field_151585_k = new Material(false, false, false, EnumPushReaction.DESTROY); // plants
	public static final Material field_151582_l = new Material(false, true, false, EnumPushReaction.DESTROY); // vine
	public static final Material field_151581_o = new Material(false, true, false, EnumPushReaction.DESTROY); // fire
	public static final Material field_151580_n = new Material(true, false, false, EnumPushReaction.NORMAL); // cloth
	public static final Material field_151595_p = new Material(true, false, false, EnumPushReaction.NORMAL); // sand
	public static final Material field_151594_q = new Material(false, false, false, EnumPushReaction.DESTROY); // circuits
	public static final Material field_151592_s = new Material(true, false, false, EnumPushReaction.NORMAL); // glass
	public static final Material field_151571_B = new Material(true, false, false, EnumPushReaction.NORMAL); // clay
	public static final Material field_151572_C = new Material(true, false, false, EnumPushReaction.DESTROY); // gourd
	public static final Material field_151568_F = new Material(true, false, false, EnumPushReaction.DESTROY); // cake

	private final boolean solid;
	private final boolean replaceable;
	private final boolean liquid;
	private final EnumPushReaction pushReaction;

	/**
	 * Minecraft's constructor takes a map color and sets these traits through setter calls
	 * instead.
	 */
	public Material(boolean solid, boolean replaceable, boolean liquid, EnumPushReaction pushReaction) {
		this.solid = solid;
		this.replaceable = replaceable;
		this.liquid = liquid;
		this.pushReaction = pushReaction;
	}

	public boolean func_76230_c() { return solid; }

	public boolean func_76222_j() { return replaceable; }

	/** Solid and not see-through. */
	public boolean func_76218_k() { return solid && this != field_151584_j && this != field_151592_s; }

	public boolean func_76224_d() { return liquid; }

	public EnumPushReaction func_186274_m() { return pushReaction; }
}
