/*
 * Food item whose stats, use animation, eating time and returned container come from a FoodType,
 * and whose stack NBT can hold a list of jelly layers, one fruit name per layer. Eating applies
 * the base fruit's effects plus, for each layer, FoodType.JELLY's effect level to that layer's
 * fruit, then rolls each extra EffectSpec against its chance. getFruitEffectLevels merges the base
 * fruit and the jelly list, and both eating and the tooltip read it, so they apply and show the
 * same levels. addJelly writes the jelly list and getJellyFruits reads it back; the creative tab,
 * item tint and tooltip all go through them.
 */
package xy177.fruitsdelightlegacy.common.item;

import com.wdcftgg.farmersdelightlegacy.api.food.AddonFoodItem;
import com.wdcftgg.farmersdelightlegacy.common.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

import xy177.fruitsdelightlegacy.common.food.EffectSpec;
import xy177.fruitsdelightlegacy.common.food.FDFood;
import xy177.fruitsdelightlegacy.common.food.FoodType;
import xy177.fruitsdelightlegacy.common.food.FruitType;

public class FDFoodItem extends AddonFoodItem
{
    /**
     * Key of the sub-compound in the stack NBT that holds the "Fruits" string list of jelly
     * layers.
     */
    public static final String JELLY_EFFECT_ROOT = "JellyEffectRoot";

    private final FoodType type;

    private final FruitType fruit;

    private final List<EffectSpec> effects;

    private final boolean allowJelly;

    /**
     * Number of jelly layers put on each creative-tab stack; 0 keeps the single plain entry.
     */
    private int creativeJellyLayers;

    public FDFoodItem(FoodType type, FruitType fruit, List<EffectSpec> effects, boolean allowJelly) {
        super(type.food, type.saturation, false);
        this.type = type;
        this.fruit = fruit;
        // A null effect list becomes an empty one, so the loops in onFoodEaten and the tooltip
        // need no null check.
        this.effects = effects == null ? Collections.emptyList() : effects;
        this.allowJelly = allowJelly;
        // Max stack size and the always-edible flag come from the food type, so always-edible
        // foods can be eaten on a full hunger bar.
        this.func_77625_d(type.stackSize);

        if (type.alwaysEat) {
            this.func_77848_i();
        }
    }

    public FDFoodItem(FoodType type, FruitType fruit) {
        this(type, fruit, Collections.emptyList(), false);
    }

    public FDFoodItem setCreativeJellyLayers(int layers) {
        // Negative counts are clamped to 0, which turns jelly variants off in getSubItems. Returns
        // this for chained setup.
        this.creativeJellyLayers = Math.max(0, layers);
        return this;
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        // Tabs this item is not in get nothing, jelly variants included.
        if (!this.func_194125_a(tab)) {
            return;
        }
        if (this.creativeJellyLayers == 0) {
            super.func_150895_a(tab, items);
            return;
        }

        // One creative entry per fruit, each stacked with the configured number of jelly layers
        for (FruitType jelly : FruitType.values()) {
            ItemStack stack = new ItemStack(this);
            // Each addJelly call appends one entry, so three layers of one fruit store that fruit
            // three times, and eating counts it three times.
            for (int layer = 0; layer < this.creativeJellyLayers; layer++) {
                addJelly(stack, jelly);
            }
            items.add(stack);
        }
    }

    public static int getJellyColor(ItemStack stack, int tintIndex) {
        List<FruitType> fruits = getJellyFruits(stack);
        // Tint layer 0 stays untinted (-1); other layers cycle through the jelly fruits by index,
        // so with two layers stored, tintIndex 3 takes 3 % 2 = 1, the second fruit's color. A
        // stack without jelly is untinted on every layer.
        return tintIndex == 0 || fruits.isEmpty() ? -1 : fruits.get(tintIndex % fruits.size()).color;
    }

    @Override
    public void func_77849_c(ItemStack stack, World world, EntityPlayer player) {
        super.func_77849_c(stack, world, player);
        // Effects are applied on the server only; the super call above still runs on both sides.
        if (world.field_72995_K) {
            return;
        }

        // Each fruit's effects use the summed level from the base fruit and its jelly layers.
        for (Map.Entry<FruitType, Integer> entry : getFruitEffectLevels(stack).entrySet()) {
            entry.getKey().applyEffects(player, entry.getValue());
        }
        for (EffectSpec spec : this.effects) {
            // nextFloat is in [0, 1), so a chance of 0.25 passes about one eating in four and a
            // chance of 1 always passes; create may still return null, and then nothing is added.
            if (player.func_70681_au().nextFloat() <= spec.getChance(this.type.effectLevel)) {
                PotionEffect effect = spec.create(this.type.effectLevel);
                if (effect != null) {
                    player.func_70690_d(effect);
                }
            }
        }
    }

    public EnumAction func_77661_b(ItemStack stack) {
        return this.type.action;
    }

    public int func_77626_a(ItemStack stack) {
        // Use time in ticks: fast foods take 16, others 32.
        return this.type.fast ? 16 : 32;
    }

    @Override
    public boolean hasContainerItem(ItemStack stack) {
        return this.type.container != null;
    }

    @Override
    public ItemStack getContainerItem(ItemStack stack) {
        // A new stack is built on each call; a type with no container yields the empty stack.
        return this.type.container == null ? ItemStack.field_190927_a : new ItemStack(this.type.container);
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase consumer) {
        // An empty result means no food is left in the hand, and then the container takes its
        // place.
        ItemStack result = super.func_77654_b(stack, world, consumer);
        // Creative players get no container. A player with food left gets it in the inventory, or
        // dropped when the inventory is full; other consumers only get it when the stack runs out.
        if (this.type.container != null && !(consumer instanceof EntityPlayer && ((EntityPlayer) consumer).field_71075_bZ.field_75098_d)) {
            ItemStack container = new ItemStack(this.type.container);
            if (result.func_190926_b()) {
                return container;
            }
            if (consumer instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer) consumer;
                if (!player.field_71071_by.func_70441_a(container)) {
                    player.func_71019_a(container, false);
                }
            }
        }
        return result;
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        super.func_77624_a(stack, world, tooltip, flag);
        // Jelly content lists one line per layer, so repeated fruits repeat; the allow-jelly hint
        // only shows on stacks with no layers yet.
        List<FruitType> fruits = getJellyFruits(stack);
        if (!fruits.isEmpty()) {
            tooltip.add(TextFormatting.GOLD + new TextComponentTranslation("fruits_delight_legacy.tooltip.jelly_content").func_150254_d());
            for (FruitType jelly : fruits) {
                tooltip.add(TextFormatting.GRAY + new TextComponentTranslation("tile.fruits_delight_legacy." + jelly.getId() + "_jelly.name").func_150254_d());
            }
        } else if (this.allowJelly) {
            tooltip.add(TextFormatting.DARK_PURPLE + new TextComponentTranslation("fruits_delight_legacy.tooltip.allow_jelly").func_150254_d());
        }
        if (this.type == FoodType.DURIAN_FLESH) {
            tooltip.add(TextFormatting.GRAY + new TextComponentTranslation("fruits_delight_legacy.tooltip.durian_seed").func_150254_d());
        }
        if (Configuration.foodEffectTooltip) {
            addEffectInformation(stack, tooltip);
        }
    }

    private Map<FruitType, Integer> getFruitEffectLevels(ItemStack stack) {
        Map<FruitType, Integer> levels = new LinkedHashMap<>();
        // The base fruit counts only when the type has a positive effect level; a zero-level type
        // gets only the jelly levels.
        if (this.fruit != null && this.type.effectLevel > 0) {
            levels.put(this.fruit, this.type.effectLevel);
        }
        // Each jelly layer adds the jelly effect level to its fruit
        for (FruitType jelly : getJellyFruits(stack)) {
            // Example: a base fruit at level 1 with two layers of that same fruit ends at 1 plus
            // twice JELLY's level. LinkedHashMap keeps the base fruit first, then jellies in layer
            // order, so effects and tooltip lines come out in that order.
            Integer old = levels.get(jelly);
            levels.put(jelly, (old == null ? 0 : old) + FoodType.JELLY.effectLevel);
        }
        return levels;
    }

    private void addEffectInformation(ItemStack stack, List<String> tooltip) {
        for (Map.Entry<FruitType, Integer> entry : getFruitEffectLevels(stack).entrySet()) {
            for (EffectSpec spec : entry.getKey().getEffects()) {
                addEffectInformation(spec, entry.getValue(), tooltip);
            }
        }
        for (EffectSpec spec : this.effects) {
            addEffectInformation(spec, this.type.effectLevel, tooltip);
        }
    }

    /**
     * Stack-free variant for an FDFood definition: shows the base fruit's and extra effects at the
     * type's level, without jelly layers.
     */
    static void addEffectInformation(FDFood food, List<String> tooltip) {
        if (food.fruit != null && food.type.effectLevel > 0) {
            for (EffectSpec spec : food.fruit.getEffects()) {
                addEffectInformation(spec, food.type.effectLevel, tooltip);
            }
        }
        for (EffectSpec spec : food.effects) {
            addEffectInformation(spec, food.type.effectLevel, tooltip);
        }
    }

    private static void addEffectInformation(EffectSpec spec, int level, List<String> tooltip) {
        // Specs that produce no effect at this level add no lines.
        PotionEffect effect = spec.create(level);
        if (effect == null) {
            return;
        }
        String name = new TextComponentTranslation(effect.func_76453_d()).func_150254_d();
        String duration = Potion.func_188410_a(effect, 1.0F);
        // Harmful potions are shown red, beneficial ones blue, on both the effect line and its
        // chance line.
        TextFormatting color = effect.func_188419_a().func_76398_f() ? TextFormatting.RED : TextFormatting.BLUE;
        TextComponentTranslation effectLine = new TextComponentTranslation("farmersdelight.tooltip.food.effect", name, duration);
        effectLine.func_150256_b().func_150238_a(color);
        tooltip.add(effectLine.func_150254_d());

        float chance = spec.getChance(level);
        // Chances from 0.999 upward count as certain and get no chance line; a chance of 0.35
        // would show as 35.
        if (chance < 0.999F) {
            TextComponentTranslation chanceLine = new TextComponentTranslation("farmersdelight.tooltip.food.effect_chance", Math.round(chance * 100F));
            chanceLine.func_150256_b().func_150238_a(color);
            tooltip.add(chanceLine.func_150254_d());
        }
    }

    public static void addJelly(ItemStack stack, FruitType fruit) {
        // NBT list type 8 is string. getTagList returns a new detached list when the key is
        // missing, so the list is written back with setTag after appending.
        NBTTagList list = stack.func_190925_c(JELLY_EFFECT_ROOT).func_150295_c("Fruits", 8);
        list.func_74742_a(new NBTTagString(fruit.name()));
        stack.func_179543_a(JELLY_EFFECT_ROOT).func_74782_a("Fruits", list);
    }

    public static List<FruitType> getJellyFruits(ItemStack stack) {
        List<FruitType> result = new ArrayList<>();
        // The tag compound is checked first because a stack without NBT has none; type 10 requires
        // the root entry to be a compound.
        if (!stack.func_77942_o() || !stack.func_77978_p().func_150297_b(JELLY_EFFECT_ROOT, 10)) {
            return result;
        }
        NBTTagList list = stack.func_179543_a(JELLY_EFFECT_ROOT).func_150295_c("Fruits", 8);
        for (int i = 0; i < list.func_74745_c(); i++) {
            try {
                // Entries are matched by enum constant name, the form addJelly writes.
                result.add(FruitType.valueOf(list.func_150307_f(i)));
            } catch (IllegalArgumentException ignored) {
                // Unknown fruit names are skipped
            }
        }
        return result;
    }
}
