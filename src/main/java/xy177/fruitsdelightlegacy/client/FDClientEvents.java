/*
 * Client-side rendering setup for items, jelly blocks and cauldrons. Each item from FDItems.getAll
 * is bound to its inventory model at metadata 0. At bake time, every mod model whose path ends in
 * "_cauldron" is wrapped so that its liquid-surface quads are rebuilt with tint index 0. The color
 * handlers then supply the tints. Jelly items and blocks take their fruit's color. Cauldron blocks
 * and items get a color from getCauldronColor, which mixes through mergeColor based on mode, fruit
 * and fill level. The wrapper and the color handlers depend on each other: a cauldron's liquid is
 * colored only because the wrapper gave those quads a tint index.
 */
package xy177.fruitsdelightlegacy.client;

import java.util.ArrayList;
import java.util.List;

import javax.vecmath.Matrix4f;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.color.IBlockColor;
import net.minecraft.client.renderer.color.IItemColor;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.biome.BiomeColorHelper;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.commons.lang3.tuple.Pair;

import xy177.fruitsdelightlegacy.FruitsDelightLegacy;
import xy177.fruitsdelightlegacy.common.block.BlockFDCauldron;
import xy177.fruitsdelightlegacy.common.block.BlockJellyBottle;
import xy177.fruitsdelightlegacy.common.block.BlockJellyFamily;
import xy177.fruitsdelightlegacy.common.food.FDFood;
import xy177.fruitsdelightlegacy.common.food.FruitType;
import xy177.fruitsdelightlegacy.common.item.FDFoodItem;
import xy177.fruitsdelightlegacy.common.registry.FDBlocks;
import xy177.fruitsdelightlegacy.common.registry.FDItems;

@Mod.EventBusSubscriber(modid = FruitsDelightLegacy.MODID, value = Side.CLIENT)
public final class FDClientEvents {
	private FDClientEvents() {
	}

	@SubscribeEvent
	public static void registerModels(ModelRegistryEvent event) {
		for (Item item : FDItems.getAll()) {
			ModelLoader.setCustomModelResourceLocation(
					item,
					0,
					new ModelResourceLocation(item.getRegistryName(), "inventory")
			);
		}
	}

	@SubscribeEvent
	public static void wrapCauldronModels(ModelBakeEvent event) {
		// The key set is copied first because the loop writes replacement models into the same
		// registry it is walking.
		for (ModelResourceLocation location : new ArrayList<>(event.getModelRegistry().func_148742_b())) {
			// Only models in this mod's namespace whose path ends in "_cauldron" are wrapped.
			// Vanilla and other mods' cauldrons are left alone.
			if (FruitsDelightLegacy.MODID.equals(location.func_110624_b())
					&& location.func_110623_a().endsWith("_cauldron")) {
				IBakedModel model = event.getModelRegistry().func_82594_a(location);
				if (model != null) {
					event.getModelRegistry().func_82595_a(location, new TintedCauldronModel(model));
				}
			}
		}
	}

	@SubscribeEvent
	public static void registerItemColors(ColorHandlerEvent.Item event) {
		// Scans every fruit type in order. A jelly item tints only layer 1 with the fruit color
		// and leaves other layers white, which means no tint. Jelly and jello block items tint
		// every layer. An item matching no fruit gets white.
		IItemColor familyColor = (stack, tintIndex) -> {
			Item item = stack.func_77973_b();
			for (FruitType fruit : FruitType.values()) {
				if (item == FDItems.JELLIES.get(fruit)) {
					return tintIndex == 1 ? fruit.color : 0xFFFFFFFF;
				}
				if (item == Item.func_150898_a(FDBlocks.JELLY_BLOCKS.get(fruit))
						|| item == Item.func_150898_a(FDBlocks.JELLO_BLOCKS.get(fruit))) {
					return fruit.color;
				}
			}
			return 0xFFFFFFFF;
		};
		event.getItemColors().func_186730_a(familyColor, FDItems.JELLIES.values().toArray(new Item[0]));
		event.getItemColors().func_186730_a(
				familyColor,
				FDBlocks.JELLY_BLOCKS.values().stream().map(Item::func_150898_a).toArray(Item[]::new)
		);
		event.getItemColors().func_186730_a(
				familyColor,
				FDBlocks.JELLO_BLOCKS.values().stream().map(Item::func_150898_a).toArray(Item[]::new)
		);
		// Jelly bread takes its tint from FDFoodItem.getJellyColor rather than from the fruit scan
		// above.
		event.getItemColors().func_186730_a(
				FDFoodItem::getJellyColor,
				FDItems.FOODS.get(FDFood.JELLY_BREAD)
		);
		// The tint index is ignored, so every tinted quad of a cauldron item gets the same color.
		// Items whose block is not a BlockFDCauldron pass a null state with no world or position,
		// so they receive the fixed fallback color.
		IItemColor cauldronColor = (stack, tintIndex) -> {
			Block block = stack.func_77973_b() instanceof ItemBlock
					? ((ItemBlock) stack.func_77973_b()).func_179223_d() : null;
			return getCauldronColor(
					block instanceof BlockFDCauldron ? block.func_176223_P() : null,
					null,
					null
			);
		};
		event.getItemColors().func_186730_a(cauldronColor, getCauldronItems().toArray(new Item[0]));
	}

	@SubscribeEvent
	public static void registerBlockColors(ColorHandlerEvent.Block event) {
		// Bottles and jelly-family blocks always return their fruit's color, whatever the tint
		// index, world or position.
		IBlockColor familyColor = (state, world, pos, tintIndex) -> {
			if (state.func_177230_c() instanceof BlockJellyBottle) {
				return ((BlockJellyBottle) state.func_177230_c()).fruit.color;
			}
			if (state.func_177230_c() instanceof BlockJellyFamily) {
				return ((BlockJellyFamily) state.func_177230_c()).fruit.color;
			}
			return 0xFFFFFFFF;
		};
		event.getBlockColors().func_186722_a(familyColor, FDBlocks.JELLY_BOTTLES.values().toArray(new Block[0]));
		event.getBlockColors().func_186722_a(familyColor, FDBlocks.JELLY_BLOCKS.values().toArray(new Block[0]));
		event.getBlockColors().func_186722_a(familyColor, FDBlocks.JELLO_BLOCKS.values().toArray(new Block[0]));
		// Block tints pass the real world and position, so a state that is not an FD cauldron
		// falls back to the biome's water color.
		IBlockColor cauldronColor = (state, world, pos, tintIndex) -> getCauldronColor(state, world, pos);
		List<Block> cauldrons = new ArrayList<>();
		cauldrons.addAll(FDBlocks.FRUIT_CAULDRONS.values());
		cauldrons.addAll(FDBlocks.JELLY_CAULDRONS.values());
		cauldrons.addAll(FDBlocks.JELLO_CAULDRONS.values());
		cauldrons.add(FDBlocks.LEMONADE_CAULDRON);
		event.getBlockColors().func_186722_a(cauldronColor, cauldrons.toArray(new Block[0]));
	}

	private static void addBlockItems(List<Item> items, Iterable<? extends Block> blocks) {
		for (Block block : blocks) {
			items.add(Item.func_150898_a(block));
		}
	}

	/**
	 * Holds DUMMY_CAULDRON plus the item form of every cauldron block that registerBlockColors
	 * tints, so inventory icons match the placed blocks.
	 */
	private static List<Item> getCauldronItems() {
		List<Item> items = new ArrayList<>();
		items.add(FDItems.DUMMY_CAULDRON);
		addBlockItems(items, FDBlocks.FRUIT_CAULDRONS.values());
		addBlockItems(items, FDBlocks.JELLY_CAULDRONS.values());
		addBlockItems(items, FDBlocks.JELLO_CAULDRONS.values());
		items.add(Item.func_150898_a(FDBlocks.LEMONADE_CAULDRON));
		return items;
	}

	/**
	 * Without an FD cauldron state, the result is the biome water color when world and position
	 * are known, else the fixed fallback. Jelly and jello modes use the fruit color, or white when
	 * no fruit is set. Any other mode starts from a lemonade base, which is white moved 30% toward
	 * the lemon color. Lemonade mode returns that base as it is. Otherwise the base is moved
	 * toward the fruit by LEVEL / 12. For example, LEVEL 6 gives an amount of 0.5, halfway between
	 * the two, and LEVEL 12 gives the pure fruit color.
	 */
	private static int getCauldronColor(IBlockState state, IBlockAccess world, BlockPos pos) {
		if (state == null || !(state.func_177230_c() instanceof BlockFDCauldron)) {
			return world != null && pos != null ? BiomeColorHelper.func_180288_c(world, pos) : 0xFF3F76E4;
		}
		BlockFDCauldron cauldron = (BlockFDCauldron) state.func_177230_c();
		if (cauldron.mode == BlockFDCauldron.Mode.JELLY || cauldron.mode == BlockFDCauldron.Mode.JELLO) {
			return cauldron.fruit == null ? 0xFFFFFFFF : cauldron.fruit.color;
		}
		int lemonade = mergeColor(0xFFFFFFFF, FruitType.LEMON.color, 0.3F);
		if (cauldron.mode == BlockFDCauldron.Mode.LEMONADE) {
			return lemonade;
		}
		return cauldron.fruit == null
				? lemonade
				: mergeColor(lemonade, cauldron.fruit.color, state.func_177229_b(BlockFDCauldron.LEVEL) / 12.0F);
	}

	/**
	 * Linear blend of each RGB channel, with input alpha ignored and the output forced opaque. An
	 * amount of 0 returns first's RGB and 1 returns second's. For example, blending a red channel
	 * of 255 with 0 at 0.3 gives round(178.5) = 179.
	 */
	private static int mergeColor(int first, int second, float amount) {
		int red = Math.round((first >> 16 & 0xFF) * (1.0F - amount) + (second >> 16 & 0xFF) * amount);
		int green = Math.round((first >> 8 & 0xFF) * (1.0F - amount) + (second >> 8 & 0xFF) * amount);
		int blue = Math.round((first & 0xFF) * (1.0F - amount) + (second & 0xFF) * amount);
		return 0xFF000000 | red << 16 | green << 8 | blue;
	}

	/**
	 * Delegates everything to the wrapped cauldron model, apart from rewriting tint on liquid
	 * quads and keeping itself as the model reported for each perspective.
	 */
	private static final class TintedCauldronModel implements IBakedModel {
		private final IBakedModel delegate;

		private TintedCauldronModel(IBakedModel delegate) {
			this.delegate = delegate;
		}

		@Override
		public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand) {
			// Copy-on-write: the delegate's list is copied only when the first matching quad is
			// found. With no matches, the original list is returned unchanged and is never written
			// to.
			List<BakedQuad> quads = delegate.func_188616_a(state, side, rand);
			List<BakedQuad> tinted = null;
			for (int i = 0; i < quads.size(); i++) {
				BakedQuad quad = quads.get(i);
				if (!quad.func_178212_b() && isCauldronContent(quad.func_187508_a())) {
					if (tinted == null) {
						tinted = new ArrayList<>(quads);
					}
					// The second constructor argument is the tint index. Setting it to 0 makes the
					// registered color handler apply to this quad, while its vertices, face,
					// sprite, lighting flag and format are kept.
					tinted.set(i, new BakedQuad(
							quad.func_178209_a(),
							0,
							quad.func_178210_d(),
							quad.func_187508_a(),
							quad.shouldApplyDiffuseLighting(),
							quad.getFormat()
					));
				}
			}
			return tinted == null ? quads : tinted;
		}

		/**
		 * Because && binds tighter than ||, the vanilla still-water sprite matches on its own. Mod
		 * sprites match only when the name ends in "/jelly" or "/jello".
		 */
		private static boolean isCauldronContent(TextureAtlasSprite sprite) {
			String name = sprite.func_94215_i();
			return "minecraft:blocks/water_still".equals(name)
					|| name.startsWith(FruitsDelightLegacy.MODID + ":") && (name.endsWith("/jelly") || name.endsWith("/jello"));
		}

		@Override
		public boolean func_177555_b() {
			return delegate.func_177555_b();
		}

		@Override
		public boolean func_177556_c() {
			return delegate.func_177556_c();
		}

		@Override
		public boolean func_188618_c() {
			return delegate.func_188618_c();
		}

		@Override
		public TextureAtlasSprite func_177554_e() {
			return delegate.func_177554_e();
		}

		@Override
		public ItemOverrideList func_188617_f() {
			return delegate.func_188617_f();
		}

		@Override
		public Pair<? extends IBakedModel, Matrix4f> handlePerspective(ItemCameraTransforms.TransformType cameraTransformType) {
			// Only the delegate's transform matrix is kept. Reporting this wrapper as the model,
			// instead of the delegate, keeps the tinted quads in use for every camera view.
			Pair<? extends IBakedModel, Matrix4f> perspective = delegate.handlePerspective(cameraTransformType);
			return Pair.of(this, perspective.getRight());
		}
	}
}
