// Stand-in for Minecraft 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.dispenser.BehaviorDefaultDispenseItem;
import net.minecraft.dispenser.IBehaviorDispenseItem;
import net.minecraft.item.Item;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.registry.RegistryDefaulted;

public class BlockDispenser extends Block {
	public static final PropertyDirection field_176441_a = PropertyDirection.func_177714_a("facing");
	public static final PropertyBool field_176442_b = PropertyBool.func_177716_a("triggered");
	/** Item to dispense behaviour; items without an entry are dropped in front. */
	public static final RegistryDefaulted<Item, IBehaviorDispenseItem> field_149943_a = new RegistryDefaulted<>(new BehaviorDefaultDispenseItem());

	public BlockDispenser() {
		super(Material.field_151576_e);
		func_180632_j(func_176223_P().func_177226_a(field_176441_a, EnumFacing.NORTH).func_177226_a(field_176442_b, false));
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		return func_176223_P().func_177226_a(field_176441_a, EnumFacing.values()[(meta & 7) % 6]).func_177226_a(field_176442_b, (meta & 8) != 0);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(field_176441_a).ordinal() | (state.func_177229_b(field_176442_b) ? 8 : 0);
	}

	@Override
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176441_a, field_176442_b); }
}
