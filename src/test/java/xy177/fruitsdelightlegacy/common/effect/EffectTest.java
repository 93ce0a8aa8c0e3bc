/*
 * Checks the FDEffects potions by adding entities to a fresh World through add, giving a player an
 * effect through player, then ticking entities and asserting on targets, health, active potions,
 * position, spawned XP orbs, event results or tooltip lines. Periodic effects are tested by
 * setting the player's field_70173_aa just short of the moment the effect acts, so one or two
 * ticks decide it. Some tests register anonymous Forge listeners or edit Loader.MODS; Loader.MODS
 * is restored in finally.
 */
package xy177.fruitsdelightlegacy.common.effect;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import launcher.Launcher;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.entity.projectile.ProjectileHelper;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import xy177.fruitsdelightlegacy.common.food.FruitType;
import xy177.fruitsdelightlegacy.common.registry.FDEffects;
import xy177.fruitsdelightlegacy.common.registry.FDPlants;

class EffectTest {
	@BeforeAll
	static void load() { Launcher.load(); }

	/**
	 * Positions the entity before adding it to its world, so it is added at that position.
	 */
	static <T extends Entity> T add(T e, double x, double y, double z) {
		e.func_70107_b(x, y, z);
		e.field_70170_p.func_72838_d(e);
		return e;
	}

	static EntityPlayer player(World w, Potion p, int duration, int amp) {
		EntityPlayer player = add(new EntityPlayer(w), 0.5, 64, 0.5);
		player.func_70690_d(new PotionEffect(p, duration, amp));
		return player;
	}

	@Test
	void rageTurnsFreeMobsInRangeOnTheHolderEveryPeriod() {
		World w = new World();
		EntityPlayer p = player(w, FDEffects.RAGE, 200, 0);
		EntityEnderman near = add(new EntityEnderman(w), 6, 64, 0), far = add(new EntityEnderman(w), 20, 64, 0);
		EntityEnderman busy = add(new EntityEnderman(w), -6, 64, 0);
		busy.func_70624_b(far);
		// At 18 the first tick leaves near without a target and the second sets the holder as its
		// target.
		p.field_70173_aa = 18;
		p.func_70071_h_();
		assertNull(near.func_70638_az());
		p.func_70071_h_();
		assertSame(p, near.func_70638_az());
		assertNull(far.func_70638_az());
		assertSame(far, busy.func_70638_az());
		near.func_70624_b(null);
		// Once field_75102_a is set on the holder's field_71075_bZ, twenty ticks give near no new
		// target.
		p.field_71075_bZ.field_75102_a = true;
		for (int i = 0; i < 20; i++) p.func_70071_h_();
		assertNull(near.func_70638_az());
	}

	@Test
	void healAuraHealsEveryoneInRangeIncludingTheHolder() {
		World w = new World();
		EntityPlayer p = player(w, FDEffects.HEAL, 200, 1);
		EntityEnderman near = add(new EntityEnderman(w), 4, 64, 0), far = add(new EntityEnderman(w), 12, 64, 0);
		near.func_70606_j(2);
		far.func_70606_j(2);
		p.func_70606_j(2);
		// At 78 the first tick heals nothing; the second lifts the holder and the mob 4 blocks
		// away from 2 to 10, while the one at 12 stays at 2.
		p.field_70173_aa = 78;
		p.func_70071_h_();
		assertEquals(2, p.func_110143_aJ());
		p.func_70071_h_();
		assertEquals(10, p.func_110143_aJ());
		assertEquals(10, near.func_110143_aJ());
		assertEquals(2, far.func_110143_aJ());
	}

	@Test
	void alienatingGivesOthersWeaknessAndDisgustButNotFellowHolders() {
		World w = new World();
		EntityPlayer p = player(w, FDEffects.ALIENATING, 200, 0);
		EntityEnderman other = add(new EntityEnderman(w), 3, 64, 0), fellow = add(new EntityEnderman(w), -3, 64, 0);
		fellow.func_70690_d(new PotionEffect(FDEffects.ALIENATING, 200));
		// One tick at age 19 gives the other mob 40 ticks of DISGUSTED and an
		// MobEffects.field_76437_t effect with func_82720_e true; the fellow holder and the holder
		// get no DISGUSTED.
		p.field_70173_aa = 19;
		p.func_70071_h_();
		assertEquals(40, other.func_70660_b(FDEffects.DISGUSTED).func_76459_b());
		assertTrue(other.func_70660_b(MobEffects.field_76437_t).func_82720_e());
		assertFalse(fellow.func_70644_a(FDEffects.DISGUSTED) || p.func_70644_a(FDEffects.DISGUSTED));
	}

	@Test
	void chorusTeleportsOnItsLastTickUnlessTheEventIsCancelled() {
		World w = new World();
		// A solid floor at y=63 around the origin lets the teleport land at y=64.
		for (int x = -10; x <= 10; x++)
			for (int z = -10; z <= 10; z++) w.func_180501_a(new BlockPos(x, 63, z), Blocks.field_150346_d.func_176223_P(), 3);
		EntityPlayer p = player(w, FDEffects.CHORUS, 2, 0);
		// The player rides a mob to show the teleport also ends the ride.
		p.func_184220_m(add(new EntityEnderman(w), 0, 64, 0));
		// With a duration of 2, x is unchanged after the first tick and moves on the second, when
		// the effect is also gone.
		p.func_70071_h_();
		assertEquals(0.5, p.field_70165_t);
		p.func_70071_h_();
		assertNotEquals(0.5, p.field_70165_t);
		assertEquals(64, p.field_70163_u);
		assertFalse(p.func_184218_aH() || p.func_70644_a(FDEffects.CHORUS));
		EntityPlayer held = player(w, FDEffects.CHORUS, 1, 0);
		// This listener stays registered for the rest of the run but cancels only for held, which
		// therefore stays at x=0.5.
		MinecraftForge.EVENT_BUS.register(new Object() {
			@SubscribeEvent
			public void on(EnderTeleportEvent e) { if (e.getEntityLiving() == held) e.setCanceled(true); }
		});
		held.func_70071_h_();
		assertEquals(0.5, held.field_70165_t);
	}

	@Test
	void cyclingSpillsXpAsAnOrbOnlyAboveLevelOneAndOffCooldown() {
		World w = new World();
		EntityPlayer p = player(w, FDEffects.CYCLING, 21, 0);
		p.field_71068_ca = 5;
		p.field_71106_cc = 0.5F;
		p.field_71067_cb = 100;
		// After one tick the player is the only entity, so no orb spawned yet.
		p.func_70071_h_();
		assertEquals(1, w.field_72996_f.size());
		// A direct call spawns an orb of 24 XP at the player's y plus 0.5, drops the level from 5
		// to 4, zeroes progress and takes 24 from the total of 100.
		FDEffects.CYCLING.func_76394_a(p, 0);
		EntityXPOrb orb = (EntityXPOrb) w.field_72996_f.get(1);
		assertEquals(9 + 15, orb.field_70530_e);
		assertEquals(64.5, orb.field_70163_u);
		assertEquals(4, p.field_71068_ca);
		assertEquals(0F, p.field_71106_cc);
		assertEquals(100 - 24, p.field_71067_cb);
		// The next tick spawns a second orb of 13 XP, and the first orb is marked dead.
		p.func_70071_h_();
		assertEquals(13, ((EntityXPOrb) w.field_72996_f.get(2)).field_70530_e);
		assertTrue(orb.field_70128_L);
		EntityPlayer low = player(w, FDEffects.CYCLING, 20, 0), cooling = player(w, FDEffects.CYCLING, 20, 0);
		low.field_71068_ca = 1;
		cooling.field_71068_ca = 5;
		cooling.field_71090_bL = 5;
		low.func_70071_h_();
		cooling.func_70071_h_();
		// Five entities are the three players plus the two earlier orbs, so neither the level-1
		// player nor the one with field_71090_bL of 5 spawned an orb.
		assertEquals(5, w.field_72996_f.size());
	}

	@Test
	void removalEffectStripsAndThenDeniesItsListedPotions() {
		World w = new World();
		EntityPlayer p = player(w, MobEffects.field_76431_k, 200, 0);
		p.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 200));
		p.func_70690_d(new PotionEffect(FDEffects.REFRESHING, 200));
		p.func_70690_d(new PotionEffect(FDEffects.DISGUSTED, 200));
		p.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 200));
		// Of the four effects added after field_76431_k, only REFRESHING and field_76424_c stay,
		// in that order.
		assertEquals(Arrays.asList(FDEffects.REFRESHING, MobEffects.field_76424_c), potions(p));
	}

	static List<Potion> potions(EntityPlayer p) {
		List<Potion> list = new ArrayList<>();
		for (PotionEffect e : p.func_70651_bq()) list.add(e.func_188419_a());
		return list;
	}

	@Test
	void lozengeShortensEatingByItsLevel() {
		for (int amp = 0; amp < 2; amp++) {
			EntityPlayer p = player(new World(), FDEffects.LOZENGE, 200, amp);
			p.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151034_e));
			p.func_184598_c(EnumHand.MAIN_HAND);
			// The held item's use time is halved per level step: 32 >> 1 = 16 at amplifier 0 and
			// 32 >> 2 = 8 at amplifier 1.
			assertEquals(32 >> (1 + amp), p.func_184605_cv());
		}
	}

	/**
	 * Minimal breedable animal whose child is another Cow.
	 */
	static class Cow extends EntityAnimal {
		Cow(World w) { super(w); }

		@Override
		public EntityAgeable func_90011_a(EntityAgeable other) { return new Cow(field_70170_p); }
	}

	@Test
	void disgustedAnimalsRefuseBreedingFoodAndMates() {
		World w = new World();
		EntityPlayer p = add(new EntityPlayer(w), 0, 64, 0);
		ItemStack wheat = new ItemStack(Items.field_151015_O, 5);
		p.func_184611_a(EnumHand.MAIN_HAND, wheat);
		Cow sick = add(new Cow(w), 1, 64, 0), mate = add(new Cow(w), 2, 64, 0);
		sick.func_70690_d(new PotionEffect(FDEffects.DISGUSTED, 200));
		// The disgusted cow refuses wheat (PASS) and does not enter love mode; the healthy mate
		// accepts it.
		assertEquals(EnumActionResult.PASS, p.func_190775_a(sick, EnumHand.MAIN_HAND));
		assertFalse(sick.func_70880_s());
		assertEquals(EnumActionResult.SUCCESS, p.func_190775_a(mate, EnumHand.MAIN_HAND));
		// Both cows are in love after this, yet after a tick each there are still three entities,
		// so no calf spawned.
		sick.func_146082_f(p);
		sick.func_70071_h_();
		mate.func_70071_h_();
		assertEquals(3, w.field_72996_f.size());
		assertTrue(mate.func_70880_s());
		// A BabyEntitySpawnEvent with a disgusted parent is cancelled, and post returns true; with
		// two healthy parents it is not.
		assertTrue(MinecraftForge.EVENT_BUS.post(new BabyEntitySpawnEvent(mate, sick, new Cow(w))));
		assertFalse(MinecraftForge.EVENT_BUS.post(new BabyEntitySpawnEvent(mate, new Cow(w), new Cow(w))));
		Cow calf = new Cow(w);
		calf.func_70873_a(-2000);
		calf.func_70690_d(new PotionEffect(FDEffects.DISGUSTED, 200));
		// A disgusted calf still takes wheat; the mate and the calf each used one, leaving 3 of 5.
		assertEquals(EnumActionResult.SUCCESS, p.func_190775_a(calf, EnumHand.MAIN_HAND));
		assertEquals(3, wheat.func_190916_E());
	}

	/**
	 * Keeps only the first hit so the assertion sees where the ball first stopped.
	 */
	static class Ball extends EntityThrowable {
		RayTraceResult hit;

		Ball(World w, EntityPlayer thrower) { super(w, thrower); }

		@Override
		protected void func_70184_a(RayTraceResult r) { if (hit == null) hit = r; }
	}

	@Test
	void leafPiercingProjectilesPassThroughLeaves() {
		World w = new World();
		w.func_180501_a(new BlockPos(0, 65, 2), FDPlants.TREE_LEAVES.get(FruitType.PEAR).func_176223_P(), 3);
		w.func_180501_a(new BlockPos(0, 65, 4), Blocks.field_150346_d.func_176223_P(), 3);
		for (Potion effect : new Potion[] {FDEffects.LEAF_PIERCING, MobEffects.field_76424_c}) {
			EntityPlayer thrower = player(w, effect, 200, 0);
			thrower.func_70107_b(0.5, 64, -3);
			Ball ball = add(new Ball(w, thrower), 0.5, 65.5, 0.5);
			ball.field_70179_y = 5;
			// Leaves are at z=2 and the other block at z=4; with LEAF_PIERCING the ray trace and
			// the first hit pass through to z=4, otherwise they stop at z=2.
			assertEquals(effect == FDEffects.LEAF_PIERCING ? 4 : 2,
					ProjectileHelper.func_188802_a(ball, true, false, null).func_178782_a().func_177952_p());
			ball.func_70071_h_();
			assertEquals(effect == FDEffects.LEAF_PIERCING ? 4 : 2, ball.hit.func_178782_a().func_177952_p());
		}
	}

	@Test
	void shrinkingSneakersCrawlWithAquaAcrobaticsOrGetHalfSizeWithout() {
		World w = new World();
		EntityPlayer p = player(w, FDEffects.SHRINKING, 200, 0);
		// With aquaacrobatics present, sneaking forces crawling at height 0.6, and releasing sneak
		// clears it.
		p.func_70095_a(true);
		p.func_70071_h_();
		assertTrue(p.isForcingCrawling());
		assertEquals(0.6F, p.field_70131_O);
		p.func_70095_a(false);
		p.func_70071_h_();
		assertFalse(p.isForcingCrawling());
		// If crawling was already forced, a sneak on and off leaves it forced.
		p.setForcingCrawling(true);
		p.func_70095_a(true);
		p.func_70071_h_();
		p.func_70095_a(false);
		p.func_70071_h_();
		assertTrue(p.isForcingCrawling());
		Map<String, String> mods = new LinkedHashMap<>(Loader.MODS);
		try {
			// Without that mod in Loader.MODS, sneaking does not crawl but sets width 0.3 and
			// height 0.825.
			Loader.MODS.remove("aquaacrobatics");
			EntityPlayer q = player(w, FDEffects.SHRINKING, 200, 0);
			q.func_70095_a(true);
			q.func_70071_h_();
			assertFalse(q.isForcingCrawling());
			assertEquals(0.3F, q.field_70130_N);
			assertEquals(0.825F, q.field_70131_O);
		} finally {
			Loader.MODS.clear();
			Loader.MODS.putAll(mods);
		}
	}

	@Test
	void suspiciousSmellListsTheStewsEffects() {
		ItemStack stew = new ItemStack(new Item().setRegistryName("futuremc", "suspicious_stew"));
		// Amplifier 1 and 600 ticks give "Lozenge II (0:30)" in blue; the 20-tick DISGUSTED line
		// is red and shows no duration.
		PotionUtils.func_185184_a(stew, Arrays.asList(new PotionEffect(FDEffects.LOZENGE, 600, 1), new PotionEffect(FDEffects.DISGUSTED, 20)));
		World w = new World();
		for (EntityPlayer p : new EntityPlayer[] {player(w, FDEffects.SUSPICIOUS_SMELL, 200, 0), player(w, FDEffects.LOZENGE, 200, 0)}) {
			List<String> lines = new ArrayList<>();
			MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stew, p, lines, null));
			// Only the SUSPICIOUS_SMELL holder gets tooltip lines; the LOZENGE holder gets none.
			assertEquals(p.func_70644_a(FDEffects.SUSPICIOUS_SMELL) ? Arrays.asList(TextFormatting.BLUE + "Lozenge II (0:30)",
					TextFormatting.RED + "Disgusted") : Collections.emptyList(), lines);
		}
	}
}
