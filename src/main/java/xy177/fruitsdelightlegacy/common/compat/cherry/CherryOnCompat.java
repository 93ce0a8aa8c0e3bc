/*
 * Handles players using durian flesh on the sniffer entity from the suikecherry mod: the
 * interaction is cancelled with a success result, and the sniffer's sniffing cooldown is set to
 * zero by reflection. init registers one instance on the Forge event bus, and only when that mod
 * is loaded. The constructor looks up every class, enum constant, method and field up front, so a
 * version mismatch is logged once and no handler is registered. A reflective failure while
 * handling an event turns the handler off for the rest of the run.
 */
package xy177.fruitsdelightlegacy.common.compat.cherry;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class CherryOnCompat {

    private static final String MODID = "suikecherry";
    private static final String SNIFFER_CLASS = "suike.suikecherry.entity.sniffer.SnifferEntity";
    private static final ResourceLocation DURIAN_FLESH =
            new ResourceLocation("fruits_delight_legacy", "durian_flesh");
    private static final Logger LOGGER = LogManager.getLogger(
            "fruits_delight_legacy.cherry_on");

    /**
     * Set before the constructor runs, so a constructor that fails is not retried by later init
     * calls.
     */
    private static boolean initialized;
    private final Class<?> snifferClass;
    private final Object sniffingState;
    private final Method getStateData;
    private final Field coolTime;
    /**
     * Cleared on the first failure in onEntityInteract; after that every interaction returns at
     * the first check and is no longer cancelled.
     */
    private boolean operational = true;

    private CherryOnCompat() throws ReflectiveOperationException {
        snifferClass = Class.forName(SNIFFER_CLASS);
        Class<?> stateClass = Class.forName(SNIFFER_CLASS + "$State");
        // SNIFFING is a static constant of the nested State type, so it is read with a null
        // receiver.
        sniffingState = stateClass.getField("SNIFFING").get(null);
        getStateData = snifferClass.getMethod("getStateData", stateClass);
        // coolTime is looked up as a declared field of the nested StateData class and made
        // accessible before the handler reads or writes it.
        coolTime = Class.forName(SNIFFER_CLASS + "$StateData").getDeclaredField("coolTime");
        coolTime.setAccessible(true);
    }

    public static void init() {
        if (initialized || !Loader.isModLoaded(MODID)) return;
        initialized = true;
        try {
            MinecraftForge.EVENT_BUS.register(new CherryOnCompat());
        } catch (ReflectiveOperationException e) {
            LOGGER.warn("Cherry On sniffer compatibility is unavailable for this Cherry On version.", e);
        }
    }

    @SubscribeEvent
    public void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        Entity target = event.getTarget();
        EntityPlayer player = event.getEntityPlayer();
        ItemStack held = player.func_184586_b(event.getHand());
        // The handler goes on only when it is still operational, the target is a sniffer, and the
        // held stack is not empty and is durian flesh by registry name.
        if (!operational || !snifferClass.isInstance(target) || held.func_190926_b()
                || !DURIAN_FLESH.equals(held.func_77973_b().getRegistryName())) return;

        // The event is cancelled on both sides before the early return, so a matching interaction
        // is consumed even when there is no cooldown to clear.
        event.setCancellationResult(EnumActionResult.SUCCESS);
        event.setCanceled(true);
        if (player.field_70170_p.field_72995_K) return;
        try {
            // Durian flesh clears a pending sniffing cooldown
            Object stateData = getStateData.invoke(target, sniffingState);
            // One item is taken, unless the player flag is set, only when the cooldown was above
            // zero; a sniffer at 0 uses up nothing.
            if (coolTime.getInt(stateData) > 0) {
                coolTime.setInt(stateData, 0);
                if (!player.field_71075_bZ.field_75098_d) held.func_190918_g(1);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Any reflective or runtime error latches the handler off instead of failing again on
            // every click.
            operational = false;
            LOGGER.warn("Failed to reset a Cherry On sniffer's sniffing cooldown.", e);
        }
    }
}
