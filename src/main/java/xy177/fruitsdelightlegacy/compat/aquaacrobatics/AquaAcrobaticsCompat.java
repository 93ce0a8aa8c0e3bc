/*
 * Bridges to the Aqua Acrobatics mod through reflection, so nothing here links against its classes
 * at compile time. usesNewProjectileBehavior reads a static boolean from its movement config, and
 * updateCrawling switches forced crawling through three interface methods that resolve looks up
 * once. Both paths do nothing unless Loader reports the mod as loaded. A reflection error sets a
 * flag that is never reset, so the matching path does nothing for the rest of the run.
 * FORCED_BY_EFFECT records which players had crawling forced here, so this code only releases
 * crawling that it started itself.
 */
package xy177.fruitsdelightlegacy.compat.aquaacrobatics;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.Loader;

import xy177.fruitsdelightlegacy.FruitsDelightLegacy;

public final class AquaAcrobaticsCompat {

    private static final String MODID = "aquaacrobatics";
    private static final String RESIZEABLE = "com.fuzs.aquaacrobatics.entity.player.IPlayerResizeable";
    private static final String MOVEMENT_CONFIG = "com.fuzs.aquaacrobatics.config.ConfigHandler$MovementConfig";
    // Players whose forced crawling was switched on by this mod.
    private static final Map<EntityPlayer, Boolean> FORCED_BY_EFFECT = new WeakHashMap<>();

    private static Class<?> resizeableClass;
    private static Method canForceCrawling;
    private static Method isForcingCrawling;
    private static Method setForcingCrawling;
    /**
     * Set on the first resolve call whether lookup succeeds or not, so lookup is tried only once;
     * resizeableClass stays null after a failed attempt.
     */
    private static boolean resolved;
    /**
     * Once true, updateCrawling returns at once; fail sets it and nothing clears it.
     */
    private static boolean failed;
    private static Field newProjectileBehavior;
    private static boolean projectileConfigFailed;

    private AquaAcrobaticsCompat() {}

    public static boolean isLoaded() {
        return Loader.isModLoaded(MODID);
    }

    public static boolean usesNewProjectileBehavior(Entity projectile) {
        // Classes outside the net.minecraft. package always get false, and so does every call
        // after one failed read.
        if (!isLoaded() || projectileConfigFailed || !projectile.getClass().getName().startsWith("net.minecraft.")) {
            return false;
        }
        try {
            if (newProjectileBehavior == null) {
                // Looked up on first use and then kept; getBoolean(null) reads the static field's
                // current value on each call.
                newProjectileBehavior = Class.forName(MOVEMENT_CONFIG).getField("newProjectileBehavior");
            }
            return newProjectileBehavior.getBoolean(null);
        } catch (ReflectiveOperationException | LinkageError exception) {
            projectileConfigFailed = true;
            FruitsDelightLegacy.getLogger().warn("Unable to read Aqua Acrobatics projectile behavior configuration.", exception);
            return false;
        }
    }

    /**
     * With shouldForce true, crawling is forced only if canForceCrawling allows it and nothing
     * else is already forcing it; with false, crawling is released only if this class forced it.
     * Example: a player already crawling for another reason is skipped when forcing and, having no
     * map entry, is also skipped when releasing.
     */
    public static synchronized void updateCrawling(EntityPlayer player, boolean shouldForce) {
        if (!isLoaded() || failed || !resolve()) {
            return;
        }
        try {
            boolean owned = FORCED_BY_EFFECT.containsKey(player);
            boolean canForce = (Boolean) canForceCrawling.invoke(player);

            if (shouldForce) {
                if (!canForce) {
                    return;
                }
                if (!owned && ((Boolean) isForcingCrawling.invoke(player))) {
                    return;
                }
                // The player is recorded before the call; if the call throws, fail clears the
                // whole map anyway.
                FORCED_BY_EFFECT.put(player, Boolean.TRUE);
                setForcingCrawling.invoke(player, true);
            } else if (owned && canForce) {
                setForcingCrawling.invoke(player, false);
                FORCED_BY_EFFECT.remove(player);
            }
        } catch (ReflectiveOperationException | RuntimeException exception) {
            fail(exception);
        }
    }

    private static boolean resolve() {
        if (resolved) {
            return resizeableClass != null;
        }

        resolved = true;
        try {
            resizeableClass = Class.forName(
                RESIZEABLE, false, AquaAcrobaticsCompat.class.getClassLoader());
            canForceCrawling = resizeableClass.getMethod("canForceCrawling");
            isForcingCrawling = resizeableClass.getMethod("isForcingCrawling");
            setForcingCrawling = resizeableClass.getMethod("setForcingCrawling", boolean.class);
            return true;
        } catch (ReflectiveOperationException | LinkageError exception) {
            fail(exception);
            return false;
        }
    }

    private static void fail(Throwable throwable) {
        failed = true;
        // Ownership is dropped because failed now blocks every later updateCrawling call, so no
        // entry could be acted on again.
        FORCED_BY_EFFECT.clear();
        FruitsDelightLegacy.getLogger().warn("Unable to use Aqua Acrobatics forced crawling API.", throwable);
    }
}
