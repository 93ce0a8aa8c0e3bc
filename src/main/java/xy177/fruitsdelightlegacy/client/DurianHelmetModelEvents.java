/*
 * Gives the durian helmet one look when worn and another in inventory and hand. During model
 * registration an extra head variant is declared so the bakery loads it. At bake time the helmet's
 * own model and the head model are fetched, and the helmet's entry is swapped for a wrapper. The
 * wrapper delegates everything to the inventory model except the HEAD camera transform, which goes
 * to the head model. If either model is absent at bake time, the helmet keeps its original model.
 */
package xy177.fruitsdelightlegacy.client;

import java.util.List;

import javax.vecmath.Matrix4f;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.block.model.ModelBakery;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.commons.lang3.tuple.Pair;

import xy177.fruitsdelightlegacy.FruitsDelightLegacy;
import xy177.fruitsdelightlegacy.common.registry.FDItems;

@Mod.EventBusSubscriber(modid = FruitsDelightLegacy.MODID, value = Side.CLIENT)
public final class DurianHelmetModelEvents {
	/**
	 * Key of the helmet's normal item model. Its baked entry is the one that gets replaced.
	 */
	private static final ModelResourceLocation INVENTORY = new ModelResourceLocation(
			FruitsDelightLegacy.MODID + ":durian_helmet",
			"inventory"
	);

	/**
	 * Separate model under the mod's namespace that is only used for the worn view.
	 */
	private static final ResourceLocation HEAD = new ResourceLocation(
			FruitsDelightLegacy.MODID,
			"durian_helmet_head"
	);

	/**
	 * The head model is requested as an inventory variant, so it is baked and stored under this
	 * key.
	 */
	private static final ModelResourceLocation HEAD_INVENTORY = new ModelResourceLocation(HEAD, "inventory");

	private DurianHelmetModelEvents() {
	}

	@SubscribeEvent
	public static void registerModelVariants(ModelRegistryEvent event) {
		// Ties the head model to the helmet item as an extra variant, so it is loaded and baked
		// even though no metadata maps to it.
		ModelBakery.registerItemVariants(FDItems.DURIAN_HELMET, HEAD);
	}

	@SubscribeEvent
	public static void wrapHelmetModel(ModelBakeEvent event) {
		IBakedModel inventory = event.getModelRegistry().func_82594_a(INVENTORY);
		IBakedModel head = event.getModelRegistry().func_82594_a(HEAD_INVENTORY);
		// Both lookups must succeed. Otherwise the registry is left untouched and the helmet
		// renders with its plain model in every view.
		if (inventory != null && head != null) {
			event.getModelRegistry().func_82595_a(INVENTORY, new PerspectiveModel(inventory, head));
		}
	}

	/**
	 * Wrapper whose quads, lighting flags, particle sprite and overrides all come from the
	 * inventory model. Only the perspective choice differs.
	 */
	private static final class PerspectiveModel implements IBakedModel {
		private final IBakedModel inventory;
		private final IBakedModel head;

		private PerspectiveModel(IBakedModel inventory, IBakedModel head) {
			this.inventory = inventory;
			this.head = head;
		}

		@Override
		public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand) {
			return inventory.func_188616_a(state, side, rand);
		}

		@Override
		public boolean func_177555_b() {
			return inventory.func_177555_b();
		}

		@Override
		public boolean func_177556_c() {
			return inventory.func_177556_c();
		}

		@Override
		public boolean func_188618_c() {
			return inventory.func_188618_c();
		}

		@Override
		public TextureAtlasSprite func_177554_e() {
			return inventory.func_177554_e();
		}

		@Override
		public ItemOverrideList func_188617_f() {
			return inventory.func_188617_f();
		}

		@Override
		public Pair<? extends IBakedModel, Matrix4f> handlePerspective(ItemCameraTransforms.TransformType cameraTransformType) {
			// For the HEAD transform, the pair (model and matrix) comes from the head model, so
			// its quads are drawn on the wearer. Every other transform keeps the inventory model's
			// pair.
			return cameraTransformType == ItemCameraTransforms.TransformType.HEAD
					? head.handlePerspective(cameraTransformType)
					: inventory.handlePerspective(cameraTransformType);
		}
	}
}
