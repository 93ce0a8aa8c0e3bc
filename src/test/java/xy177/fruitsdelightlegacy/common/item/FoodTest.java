/*
 * Tests the mod's foods by giving a player a held stack and either driving a right-click through
 * PlayerInteractionManager followed by ticks (use) or finishing the item at once with
 * func_77950_b. The player's Random returns a chosen float, so chance rolls are fixed. Assertions
 * then read food values, effect durations through dur, the held item and entities dropped into the
 * world. Tests that set field_72995_K on w change that world only for the rest of the same test.
 */
package xy177.fruitsdelightlegacy.common.item;

import static org.junit.jupiter.api.Assertions.*;

import com.wdcftgg.farmersdelightlegacy.common.Configuration;
import java.util.List;
import java.util.Random;
import launcher.Launcher;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import xy177.fruitsdelightlegacy.common.block.BlockServingCake;
import xy177.fruitsdelightlegacy.common.registry.FDEffects;

class FoodTest {
	@BeforeAll static void load() { Launcher.load(); }

	/**
	 * JUnit 5 builds a new FoodTest for each test method by default, so every test starts from its
	 * own World.
	 */
	private final World w = new World();
	private static final EnumHand H = EnumHand.MAIN_HAND;

	/**
	 * n is the stack size; tests pass 2 when they need to see that one item is used up and the
	 * rest stays.
	 */
	static ItemStack stack(String id, int n) {
		return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("fruits_delight_legacy", id)), n);
	}

	// Player whose own Random always rolls r; food level and saturation set.
	EntityPlayer player(int food, float r) {
		// Chance checks are settled by the value chosen here: the durian test uses 0.6 and 0.4,
		// one on each side of its 50% roll.
		EntityPlayer p = new EntityPlayer(w) { { field_70146_Z = new Random() { @Override public float nextFloat() { return r; } }; } };
		p.func_71024_bL().func_75114_a(food);
		p.func_71024_bL().func_75119_b(0F);
		return p;
	}

	// Right-click with the stack (the host's item use), then tick the player.
	static EnumActionResult use(World w, EntityPlayer p, ItemStack s, int ticks) {
		// The stack goes into the main hand first, so the right-click and the later ticks both act
		// on it as the held item.
		p.func_184611_a(H, s);
		EnumActionResult r = new PlayerInteractionManager(w).func_187250_a(p, w, s, H);
		// The right-click result is taken before ticking; eating finishes inside these ticks, so
		// too few ticks leave the food value unchanged.
		tick(p, ticks);
		return r;
	}

	static void tick(EntityPlayer p, int n) { for (int i = 0; i < n; i++) p.func_70071_h_(); }

	/**
	 * Returns 0 when the effect is absent, so a test checks absence and length the same way.
	 */
	static int dur(EntityPlayer p, Potion potion) {
		PotionEffect e = p.func_70660_b(potion);
		return e == null ? 0 : e.func_76459_b();
	}

	/**
	 * Lychee at food 10 still shows 10 after 15 ticks and 12 on the 16th tick, so it finishes on
	 * tick 16. Mango needs 32 ticks and takes the value from 12 to 15. r is 0, so a roll of the
	 * form nextFloat() < chance would pass, yet no effect appears.
	 */
	@Test void rawFruitFeedsWithNoEffectFast16TicksElse32() {
		EntityPlayer p = player(10, 0F);
		use(w, p, stack("lychee", 1), 15);
		assertEquals(10, p.func_71024_bL().func_75116_c());
		tick(p, 1);
		assertEquals(12, p.func_71024_bL().func_75116_c());
		assertEquals(1.2F, p.func_71024_bL().func_75115_e(), 1e-5);
		assertTrue(p.func_184614_ca().func_190926_b());
		use(w, p, stack("mango", 1), 31);
		assertEquals(12, p.func_71024_bL().func_75116_c());
		tick(p, 1);
		assertEquals(15, p.func_71024_bL().func_75116_c());
		assertTrue(p.func_70651_bq().isEmpty());
	}

	/**
	 * From food 0 one stew gives 12 and LEAF_PIERCING for 1200 ticks, and the emptied hand then
	 * holds Items.field_151054_z.
	 */
	@Test void dishFeedsAppliesFruitEffectAndGivesBowlBack() {
		EntityPlayer p = player(0, 0F);
		use(w, p, stack("fig_chicken_stew", 1), 32);
		assertEquals(12, p.func_71024_bL().func_75116_c());
		assertEquals(1200, dur(p, FDEffects.LEAF_PIERCING));
		assertSame(Items.field_151054_z, p.func_184614_ca().func_77973_b());
	}

	@Test void dishContainerGoesToInventoryElseDroppedNeverForCreative() {
		EntityPlayer p = player(0, 0F);
		// Slots 1 to 35 are filled with full stacks. Slot 0 holds the stew, and a count of 2 keeps
		// it from emptying, so the returned container finds no free slot.
		for (int i = 1; i < 36; i++) p.field_71071_by.field_70462_a.set(i, new ItemStack(Items.field_151055_y, 64));
		ItemStack s = stack("fig_chicken_stew", 2);
		p.func_184611_a(H, s);
		// With one stew left, func_77950_b returns the same stack one smaller rather than the
		// container.
		assertSame(s, s.func_77950_b(w, p));
		assertEquals(1, s.func_190916_E());
		// The one entity in the world is the container that had nowhere to go.
		List<?> drops = w.field_72996_f;
		assertEquals(1, drops.size());
		assertSame(Items.field_151054_z, ((EntityItem) drops.get(0)).func_92059_d().func_77973_b());
		// Freeing slot 1 makes the next container go there instead of onto the ground.
		p.field_71071_by.field_70462_a.set(1, ItemStack.field_190927_a);
		stack("fig_chicken_stew", 2).func_77950_b(w, p);
		assertSame(Items.field_151054_z, p.field_71071_by.field_70462_a.get(1).func_77973_b());
		// In creative mode a single stew gives back an empty stack, so no container is handed
		// over.
		p.field_71075_bZ.field_75098_d = true;
		assertTrue(stack("fig_chicken_stew", 1).func_77950_b(w, p).func_190926_b());
	}

	/**
	 * Durian's extra effect has a 50% chance. With r 0.6 the roll fails and only Suspicious Smell
	 * for 1200 ticks is added. With r 0.4 Disgusted for 200 ticks follows as well. Alienating
	 * appears in neither case.
	 */
	@Test void levelZeroSkipsFruitEffectsExtrasRollChanceAndClientAddsNone() {
		EntityPlayer p = player(0, 0.6F);
		stack("durian_flesh", 1).func_77950_b(w, p);
		assertEquals(1200, dur(p, FDEffects.SUSPICIOUS_SMELL));
		assertEquals(0, dur(p, FDEffects.DISGUSTED));
		assertEquals(0, dur(p, FDEffects.ALIENATING));
		p = player(0, 0.4F);
		stack("durian_flesh", 1).func_77950_b(w, p);
		assertEquals(200, dur(p, FDEffects.DISGUSTED));
		// From here the shared world has field_72995_K set. Food still rises to 4 with r 0, but no
		// effect is added.
		w.field_72995_K = true;
		p = player(0, 0F);
		stack("durian_flesh", 1).func_77950_b(w, p);
		assertEquals(4, p.func_71024_bL().func_75116_c());
		assertTrue(p.func_70651_bq().isEmpty());
	}

	/**
	 * At food 20 the drink is still accepted. r is 1, which fails any nextFloat() < chance roll,
	 * yet field_76431_k for 100 ticks and HEAL for 200 ticks still appear.
	 */
	@Test void belliniDrunkWhenFullGivesPeachEffectNauseaAndBottle() {
		EntityPlayer p = player(20, 1F);
		ItemStack s = stack("bellini_cocktail", 1);
		assertEquals(EnumAction.DRINK, s.func_77975_n());
		assertEquals(EnumActionResult.SUCCESS, use(w, p, s, 32));
		assertEquals(100, dur(p, MobEffects.field_76431_k));
		assertEquals(200, dur(p, FDEffects.HEAL));
		assertSame(Items.field_151069_bo, p.func_184614_ca().func_77973_b());
	}

	/**
	 * At full food the jello is still eaten. Like raw lychee it finishes on the 16th tick, giving
	 * REFRESHING for 200 ticks.
	 */
	@Test void jelloEatenFastWhenFullGivesEffectAndBowl() {
		EntityPlayer p = player(20, 0F);
		assertEquals(EnumActionResult.SUCCESS, use(w, p, stack("lemon_jello", 1), 15));
		assertEquals(0, dur(p, FDEffects.REFRESHING));
		tick(p, 1);
		assertEquals(200, dur(p, FDEffects.REFRESHING));
		assertSame(Items.field_151054_z, p.func_184614_ca().func_77973_b());
	}

	/**
	 * At food 20 the jelly's right-click returns FAIL. At food 10 it succeeds and raises the value
	 * to 14.
	 */
	@Test void jellyNeedsHungerThenFeedsGivesEffectAndBottle() {
		assertEquals(EnumActionResult.FAIL, use(w, player(20, 0F), stack("lemon_jelly", 1), 0));
		EntityPlayer p = player(10, 0F);
		assertEquals(EnumActionResult.SUCCESS, use(w, p, stack("lemon_jelly", 1), 32));
		assertEquals(14, p.func_71024_bL().func_75116_c());
		assertEquals(200, dur(p, FDEffects.REFRESHING));
		assertSame(Items.field_151069_bo, p.func_184614_ca().func_77973_b());
	}

	/**
	 * Builds the layout {JellyEffectRoot: {Fruits: [names]}}, one name per layer with repeats
	 * kept. It replaces any tag the stack had.
	 */
	static ItemStack jellied(String id, String... fruits) {
		ItemStack s = stack(id, 1);
		NBTTagList l = new NBTTagList();
		for (String f : fruits) l.func_74742_a(new NBTTagString(f));
		NBTTagCompound root = new NBTTagCompound();
		root.func_74782_a("Fruits", l);
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74782_a("JellyEffectRoot", root);
		s.func_77982_d(tag);
		return s;
	}

	/**
	 * LEMON, NOPE, LEMON gives 400 ticks: each known layer adds 200, matching the lemon jelly
	 * above, and the unknown name adds nothing without stopping the rest.
	 */
	@Test void eachJellyLayerAddsLevel20UnknownNamesSkipped() {
		EntityPlayer p = player(0, 0F);
		jellied("jelly_bread", "LEMON", "NOPE", "LEMON").func_77950_b(w, p);
		assertEquals(400, dur(p, FDEffects.REFRESHING));
		p = player(0, 0F);
		jellied("pear_with_rock_sugar", "PEAR").func_77950_b(w, p);
		assertEquals(1500, dur(p, FDEffects.LOZENGE));
	}

	@Test void tooltipsShowJellyHintsDurianSeedAndEffects() {
		assertTrue(stack("jelly_bread", 1).func_82840_a(null, null).toString().contains("Can be topped with jelly"));
		String t = jellied("jelly_bread", "LEMON").func_82840_a(null, null).toString();
		assertTrue(t.contains("Jelly:") && t.contains("Lemon Jelly") && !t.contains("topped"));
		t = stack("durian_flesh", 1).func_82840_a(null, null).toString();
		assertTrue(t.contains("Feed it to a sniffer") && t.contains("\u00a7cDisgusted"));
		// Every § and the character after it are stripped. Durations then read m:ss at 20 ticks a
		// second, so 1200 ticks shows as 1:00 and 200 as 0:10.
		t = t.replaceAll("\u00a7.", "");
		assertTrue(t.contains("Suspicious Smell (1:00)") && t.contains("Disgusted (0:10)") && t.contains("50% chance"));
		assertFalse(t.contains("Alienating"));
		// Configuration.foodEffectTooltip is a static shared by all tests, so finally restores it
		// even when the assertion fails.
		Configuration.foodEffectTooltip = false;
		try {
			assertFalse(stack("durian_flesh", 1).func_82840_a(null, null).toString().contains("Disgusted"));
		} finally {
			Configuration.foodEffectTooltip = true;
		}
	}

	@Test void mangosteenCakePlacedFacingPlayerOnlyWhenSneaking() {
		BlockPos dirt = new BlockPos(0, 64, 0);
		w.func_180501_a(dirt, Blocks.field_150346_d.func_176223_P(), 3);
		EntityPlayer p = player(0, 0F);
		p.field_70177_z = 90F;
		ItemStack s = stack("mangosteen_cake", 2);
		assertEquals("Mangosteen Cake", s.func_82833_r());
		assertTrue(s.func_82840_a(p, null).get(1).contains("Sneak and use"));
		p.func_184611_a(H, s);
		PlayerInteractionManager m = new PlayerInteractionManager(w);
		// Without sneaking the use returns PASS and the block above the dirt stays empty.
		assertEquals(EnumActionResult.PASS, m.func_187251_a(p, w, s, H, dirt, EnumFacing.UP, 0.5F, 1F, 0.5F));
		assertTrue(w.func_175623_d(dirt.func_177984_a()));
		p.func_70095_a(true);
		// Sneaking with field_70177_z at 90 places the cake with FACING EAST and takes one item
		// from the stack of 2.
		assertEquals(EnumActionResult.SUCCESS, m.func_187251_a(p, w, s, H, dirt, EnumFacing.UP, 0.5F, 1F, 0.5F));
		assertEquals(EnumFacing.EAST, w.func_180495_p(dirt.func_177984_a()).func_177229_b(BlockServingCake.FACING));
		assertEquals(1, s.func_190916_E());
	}

	@Test void durianHelmetWornGivesAmbientAlienatingEachTick() {
		EntityPlayer p = player(20, 0F);
		p.func_184201_a(EntityEquipmentSlot.HEAD, stack("durian_helmet", 1));
		tick(p, 3);
		PotionEffect e = p.func_70660_b(FDEffects.ALIENATING);
		// After three ticks 40 ticks are still left, so the effect is reapplied each tick rather
		// than counting down from a single grant.
		assertEquals(40, e.func_76459_b());
		assertEquals(0, e.func_76458_c());
		assertTrue(e.func_82720_e());
		// With field_72995_K set, the worn helmet adds nothing.
		w.field_72995_K = true;
		EntityPlayer c = player(20, 0F);
		c.func_184201_a(EntityEquipmentSlot.HEAD, stack("durian_helmet", 1));
		tick(c, 1);
		assertNull(c.func_70660_b(FDEffects.ALIENATING));
	}
}
