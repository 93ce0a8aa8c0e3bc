/*
 * Checks the client-side hooks the mod installs when Launcher.load() runs: item model locations,
 * cauldron model wrappers, item and block colour handlers, the durian helmet's head model, and
 * potion aura particles. Model tests either read Launcher.MODELS or post a ModelBakeEvent over a
 * small RegistrySimple, then read back the entry the handlers left. Particle tests use a World
 * subclass that records each particle instead of spawning it. The last test changes the Minecraft
 * singleton's player and pause flag and puts them back in a finally block.
 */
package xy177.fruitsdelightlegacy.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import launcher.Launcher;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms.TransformType;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistrySimple;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import xy177.fruitsdelightlegacy.common.block.BlockFDCauldron;
import xy177.fruitsdelightlegacy.common.food.FruitType;
import xy177.fruitsdelightlegacy.common.registry.FDBlocks;
import xy177.fruitsdelightlegacy.common.registry.FDEffects;
import xy177.fruitsdelightlegacy.common.registry.FDItems;

class ClientTest {
	private static final String MOD = "fruits_delight_legacy:";
	/**
	 * Expected colours: APPLE is the apple fruit colour, and LEMONADE is the ARGB value expected
	 * for lemonade cauldrons.
	 */
	private static final int APPLE = FruitType.APPLE.color, LEMONADE = 0xFFFDF7CE;

	@BeforeAll
	static void load() {
		Launcher.load();
	}

	private static ModelResourceLocation inv(String path) {
		return new ModelResourceLocation(MOD + path, "inventory");
	}

	private static int itemColor(Item item, int tint) {
		return Launcher.ITEM_COLORS.func_186728_a(new ItemStack(item), tint);
	}

	private static int blockColor(IBlockState state) {
		// Queries the block colour with no world, at the origin, for tint index 0.
		return Launcher.BLOCK_COLORS.func_186724_a(state, null, BlockPos.field_177992_a, 0);
	}

	private static BakedQuad quad(String sprite, int tint) {
		// Builds a quad that has only a sprite name and a tint index set. Its vertex data is empty
		// because only the tint is read.
		return new BakedQuad(new int[0], tint, EnumFacing.UP, new TextureAtlasSprite(sprite), true, null);
	}

	private static IBakedModel model(List<BakedQuad> quads) {
		return new IBakedModel() {
			// Returns the same quad list for any state, side or seed, so a wrapper's output can be
			// compared with its input in order.
			public List<BakedQuad> func_188616_a(IBlockState s, EnumFacing f, long r) { return quads; }
			public boolean func_177555_b() { return true; }
			public boolean func_177556_c() { return false; }
			public boolean func_188618_c() { return false; }
			public TextureAtlasSprite func_177554_e() { return null; }
			public ItemOverrideList func_188617_f() { return null; }
		};
	}

	@Test
	void k1EveryModItemGetsItsInventoryModelAtMetaZero() {
		assertTrue(FDItems.getAll().contains(FDItems.DUMMY_CAULDRON));
		for (Item item : FDItems.getAll()) {
			assertEquals(new ModelResourceLocation(item.getRegistryName(), "inventory"),
					ModelLoader.CUSTOM_MODELS.get(item.getRegistryName() + "#0"), item.getRegistryName().toString());
		}
		String provider = FDItems.FRUITS.get(FruitType.GLOWBERRY).getRegistryName().toString();
		assertFalse(provider.startsWith(MOD));
		// The glowberry item belongs to another mod, so the mod must not register an inventory
		// model for it.
		assertFalse(ModelLoader.CUSTOM_MODELS.containsKey(provider + "#0"));
	}

	@Test
	void k2OnlyModCauldronModelsAreWrapped() {
		int wrapped = 0;
		for (ModelResourceLocation key : Launcher.MODELS.func_148742_b()) {
			boolean cauldron = key.toString().startsWith(MOD) && key.func_110623_a().endsWith("_cauldron");
			// The helmet is skipped here because its entry is replaced for another reason, which
			// the k5 tests cover.
			if (key.equals(inv("durian_helmet"))) continue;
			boolean plain = Launcher.MODELS.func_82594_a(key) instanceof Launcher.PlainModel;
			// A model key is wrapped, meaning it is not a PlainModel, exactly when it lies in the
			// mod namespace and its path ends in "_cauldron".
			assertEquals(cauldron, !plain, key.toString());
			wrapped += cauldron ? 1 : 0;
		}
		assertFalse(Launcher.MODELS.func_82594_a(inv("dummy_cauldron")) instanceof Launcher.PlainModel);
		// More than three wrapped cauldron models are expected for each fruit type.
		assertTrue(wrapped > 3 * FruitType.values().length);
	}

	@Test
	void k2WrapperTintsOnlyUntintedLiquidQuadsInEveryView() {
		List<BakedQuad> quads = Arrays.asList(quad("minecraft:blocks/water_still", -1), quad(MOD + "blocks/jelly", -1),
				quad(MOD + "blocks/jello", -1), quad("minecraft:blocks/water_still", 2), quad("minecraft:blocks/cauldron_side", -1),
				quad("other:blocks/jelly", -1));
		RegistrySimple<ModelResourceLocation, IBakedModel> reg = new RegistrySimple<>();
		reg.func_82595_a(inv("lemonade_cauldron"), model(quads));
		reg.func_82595_a(new ModelResourceLocation("minecraft:cauldron", "normal"), model(quads));
		MinecraftForge.EVENT_BUS.post(new ModelBakeEvent(reg));
		IBakedModel wrapped = reg.func_82594_a(inv("lemonade_cauldron"));
		int[] tints = wrapped.func_188616_a(null, null, 0).stream().mapToInt(BakedQuad::func_178211_c).toArray();
		// Untinted water, mod jelly and mod jello quads get tint 0. An existing tint of 2 is kept,
		// while cauldron sides and another namespace's jelly stay at -1.
		assertArrayEquals(new int[] {0, 0, 0, 2, -1, -1}, tints);
		// In the GUI view, handlePerspective must still return the wrapper, so the tinting is not
		// lost.
		assertSame(wrapped, wrapped.handlePerspective(TransformType.GUI).getLeft());
		// The vanilla cauldron entry is not wrapped, so it still returns the original list.
		assertSame(quads, reg.func_82594_a(new ModelResourceLocation("minecraft:cauldron", "normal")).func_188616_a(null, null, 0));
	}

	@Test
	void k3ItemColoursFollowTheFruitAndCauldronContents() {
		assertEquals(APPLE, itemColor(FDItems.JELLIES.get(FruitType.APPLE), 1));
		// Tint index 1 gives the fruit colour, and tint index 0 stays white.
		assertEquals(0xFFFFFFFF, itemColor(FDItems.JELLIES.get(FruitType.APPLE), 0));
		assertEquals(APPLE, itemColor(Item.func_150898_a(FDBlocks.JELLO_BLOCKS.get(FruitType.APPLE)), 0));
		assertEquals(0xFF3F76E4, itemColor(FDItems.DUMMY_CAULDRON, 0));
		assertEquals(LEMONADE, itemColor(Item.func_150898_a(FDBlocks.LEMONADE_CAULDRON), 0));
		assertEquals(APPLE, itemColor(Item.func_150898_a(FDBlocks.FRUIT_CAULDRONS.get(FruitType.APPLE)), 0));
		assertEquals(APPLE, itemColor(Item.func_150898_a(FDBlocks.JELLY_CAULDRONS.get(FruitType.APPLE)), 0));
	}

	@Test
	void k4BlockColoursUseFruitAndTheCauldronLevel() {
		assertEquals(APPLE, blockColor(FDBlocks.JELLY_BOTTLES.get(FruitType.APPLE).func_176223_P()));
		assertEquals(APPLE, blockColor(FDBlocks.JELLY_BLOCKS.get(FruitType.APPLE).func_176223_P()));
		IBlockState fruit = FDBlocks.FRUIT_CAULDRONS.get(FruitType.APPLE).func_176223_P();
		// An apple fruit cauldron at level 9 shows 0xFFD56554, and only at level 12 does it show
		// the apple colour.
		assertEquals(0xFFD56554, blockColor(fruit.func_177226_a(BlockFDCauldron.LEVEL, 9)));
		assertEquals(APPLE, blockColor(fruit.func_177226_a(BlockFDCauldron.LEVEL, 12)));
		assertEquals(APPLE, blockColor(FDBlocks.JELLO_CAULDRONS.get(FruitType.APPLE).func_176223_P()));
		assertEquals(LEMONADE, blockColor(FDBlocks.LEMONADE_CAULDRON.func_176223_P()));
	}

	@Test
	void k5DurianHelmetUsesTheHeadModelOnlyOnTheHead() {
		IBakedModel helmet = Launcher.MODELS.func_82594_a(inv("durian_helmet"));
		IBakedModel head = Launcher.MODELS.func_82594_a(inv("durian_helmet_head"));
		assertNotNull(head);
		// Only the HEAD view gives the separate head model. The GUI view gives something else.
		assertSame(head, helmet.handlePerspective(TransformType.HEAD).getLeft());
		assertNotSame(head, helmet.handlePerspective(TransformType.GUI).getLeft());
	}

	@Test
	void k5HelmetStaysPlainWithoutTheHeadModel() {
		RegistrySimple<ModelResourceLocation, IBakedModel> reg = new RegistrySimple<>();
		IBakedModel plain = new Launcher.PlainModel();
		reg.func_82595_a(inv("durian_helmet"), plain);
		MinecraftForge.EVENT_BUS.post(new ModelBakeEvent(reg));
		// With no head model in the registry, the bake handler leaves the helmet entry unchanged.
		assertSame(plain, reg.func_82594_a(inv("durian_helmet")));
	}

	private static final class ParticleWorld extends World {
		final List<double[]> particles = new ArrayList<>();
		EnumParticleTypes type;

		ParticleWorld() {
			// Every nextDouble returns 0.25, so the random parts of a particle's position are
			// fixed.
			field_73012_v = new Random() {
				public double nextDouble() { return 0.25; }
			};
		}

		@Override
		public void func_175682_a(EnumParticleTypes type, boolean far, double x, double y, double z, double dx, double dy, double dz, int... p) {
			this.type = type;
			particles.add(new double[] {x, y, z});
		}
	}

	@Test
	void k6AuraParticleOnItsRangeCircleAtHalfEyeHeight() {
		ParticleWorld world = new ParticleWorld();
		EntityPlayer other = new EntityPlayer(world);
		other.func_70107_b(10, 64, 20);
		other.func_70690_d(new PotionEffect(FDEffects.HEAL, 200));
		other.func_70690_d(new PotionEffect(FDEffects.APPETIZING, 200));
		MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<>(other));
		// Two effects are active, but exactly one particle is produced, and it is a HEART.
		assertEquals(1, world.particles.size());
		assertEquals(EnumParticleTypes.HEART, world.type);
		// The particle sits 5 blocks along x from the player at (10, 64, 20), at half the player's
		// eye height above its feet.
		assertArrayEquals(new double[] {15, 64 + other.func_70047_e() * 0.5, 20}, world.particles.get(0), 1e-9);
	}

	@Test
	void k6LocalPlayerAuraOnlyOnWorldLastAndNothingWhilePaused() {
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayer old = mc.field_71439_g;
		ParticleWorld world = new ParticleWorld();
		EntityPlayer local = new EntityPlayer(world);
		local.func_70690_d(new PotionEffect(FDEffects.RAGE, 200));
		try {
			mc.field_71439_g = local;
			MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<>(local));
			// For the local player, the living-render event adds nothing, and the particle only
			// comes from RenderWorldLastEvent.
			assertEquals(0, world.particles.size());
			MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent());
			assertEquals(1, world.particles.size());
			// The local player is still at x 0, so its RAGE particle lands at x 8.
			assertEquals(8, world.particles.get(0)[0], 1e-9);
			// Once field_71445_n is set, another world-last event must add no particle.
			mc.field_71445_n = true;
			MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent());
			assertEquals(1, world.particles.size());
		} finally {
			// Restores the real player and clears the flag, so other tests using the singleton are
			// not affected.
			mc.field_71439_g = old;
			mc.field_71445_n = false;
		}
	}
}
