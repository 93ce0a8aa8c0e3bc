// Stand-in for Cherry On, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package suike.suikecherry.entity.sniffer;

import java.util.EnumMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import suike.suikecherry.SuikeCherry;
import suike.suikecherry.data.AxisPosition;

/** Sniffs while its cooldown is over, digs up a seed where it stands, then waits out the cooldown again. */
public class SnifferEntity extends EntityAnimal {
	public static final int SNIFF_COOLDOWN = 4800;

	public enum State { SNIFFING }

	public static class StateData {
		private int coolTime;
	}

	private final Map<State, StateData> states = new EnumMap<>(State.class);

	public SnifferEntity(World world) {
		super(world);
		for (State state : State.values()) states.put(state, new StateData());
	}

	public StateData getStateData(State state) {
		return states.get(state);
	}

	public Random getRandom() {
		return this.func_70681_au();
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (this.field_70170_p.field_72995_K) return;
		StateData sniffing = getStateData(State.SNIFFING);
		if (sniffing.coolTime > 0) {
			sniffing.coolTime--;
		} else {
			digSuccess();
			sniffing.coolTime = SNIFF_COOLDOWN;
		}
	}

	public void digSuccess() {
		spawnAsEntity(new ItemStack(SuikeCherry.TORCHFLOWER_SEEDS), new AxisPosition(this.field_70165_t, this.field_70163_u, this.field_70161_v));
	}

	public void spawnAsEntity(ItemStack stack, AxisPosition pos) {
		Block.func_180635_a(this.field_70170_p, new BlockPos(pos.x, pos.y, pos.z), stack);
	}

	@Override
	public EntityAgeable func_90011_a(EntityAgeable mate) {
		return new SnifferEntity(this.field_70170_p);
	}
}
