package xy177.fruitsdelightlegacy.common.effect;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;

public final class PotionCycling extends FDPotion {
    public PotionCycling(String name, int color) {
        super(name, false, color);
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        // Fires every 20 << amplifier ticks: 20 at level 0, 40 at level 1, 80 at level 2.
        return duration % (20 << amplifier) == 0;
    }

    @Override
    public void func_76394_a(EntityLivingBase entity, int amplifier) {
        if (!(entity instanceof EntityPlayer) || entity.field_70170_p.field_72995_K) {
            return;
        }

        EntityPlayer player = (EntityPlayer) entity;
        // Requires level above 1 and no XP pickup cooldown.
        if (player.field_71068_ca <= 1 || player.field_71090_bL > 0) {
            return;
        }

        // Takes the progress in the current level plus the full cost of the level below it, so the
        // player drops exactly one level and the XP spills out as an orb.
        int experience = Math.round(player.field_71106_cc * player.func_71050_bK());
        // The cap lookup is done at one level lower, then the level is restored before the XP is
        // removed: one level down with no progress left.
        player.field_71068_ca--;
        experience += player.func_71050_bK();
        player.field_71068_ca++;
        player.func_82242_a(-1);
        player.field_71106_cc = 0.0F;
        player.field_71067_cb -= experience;

        player.field_70170_p.func_72838_d(new EntityXPOrb(
            player.field_70170_p,
            player.field_70165_t,
            player.field_70163_u + 0.5D,
            player.field_70161_v,
            experience
        ));
    }
}
