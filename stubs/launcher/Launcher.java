// Stand-in for Forge 1.12.2's mod loading, only as far as Fruits Delight Legacy needs it; not shipped with the mod.
package launcher;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.logging.log4j.LogManager;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import mezz.jei.JeiStandIn;
import mezz.jei.api.IModPlugin;
import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.block.model.ModelBakery;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.IRegistry;
import net.minecraft.util.registry.RegistrySimple;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

// Loads the game once per JVM as Forge 1.12 loads mods, running every phase over the mods in dependency order.
// Runs as the client, so client-only subscribers are registered.
public final class Launcher {
	public static final String MC_VERSION = "1.12.2";
	private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
	private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
	private static final String JEI_PLUGIN = "Lmezz/jei/api/JEIPlugin;";
	private static final String[] HOLDERS = {"Blocks", "Items", "MobEffects", "SoundEvents", "Biomes"};

	/** Registries in the order Forge fires their events. */
	public static final List<IForgeRegistry<?>> REGISTRIES = Arrays.<IForgeRegistry<?>>asList(ForgeRegistries.BLOCKS,
			ForgeRegistries.ITEMS, ForgeRegistries.POTIONS, ForgeRegistries.BIOMES, ForgeRegistries.SOUND_EVENTS,
			ForgeRegistries.RECIPES);
	/** The loaded mods in load order, by mod id. */
	public static final Map<String, Object> MODS = new LinkedHashMap<>();
	public static final List<IModPlugin> JEI_PLUGINS = new ArrayList<>();
	public static final BlockColors BLOCK_COLORS = new BlockColors();
	public static final ItemColors ITEM_COLORS = new ItemColors();
	/** The baked models after ModelBakeEvent, with the handlers' replacements. */
	public static final IRegistry<ModelResourceLocation, IBakedModel> MODELS = new RegistrySimple<>();

	private static boolean started;
	private static RuntimeException failure;

	public static void main(String[] args) {
		load();
		printSummary(System.out);
		System.exit(0);
	}

	/** Loads the game on the first call; later calls return at once, or throw the first failure again. */
	public static synchronized void load() {
		if (failure != null) {
			throw failure;
		}
		if (started) {
			return;
		}
		started = true;
		try {
			run();
		} catch (RuntimeException e) {
			failure = e;
			throw e;
		} catch (Exception e) {
			failure = new IllegalStateException(e);
			throw failure;
		}
	}

	private static void run() throws Exception {
		Map<String, List<String>> found = scan();
		List<Class<?>> mods = new ArrayList<>();
		for (String name : found.get(MOD)) {
			mods.add(type(name));
		}
		mods = sortMods(mods);
		for (Class<?> mod : mods) {
			Mod info = mod.getAnnotation(Mod.class);
			Loader.MODS.put(info.modid(), info.version());
		}
		bootstrapVanilla();

		for (Class<?> mod : mods) {
			String id = mod.getAnnotation(Mod.class).modid();
			Object instance = mod.getDeclaredConstructor().newInstance();
			MODS.put(id, instance);
			for (String name : found.get(SUBSCRIBER)) {
				Class<?> subscriber = type(name);
				Mod.EventBusSubscriber sub = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
				if (id.equals(sub.modid()) && Arrays.asList(sub.value()).contains(Side.CLIENT)) {
					MinecraftForge.EVENT_BUS.register(subscriber);
				}
			}
		}
		File config = new File("target/run/config");
		config.mkdirs();
		for (Map.Entry<String, Object> mod : MODS.entrySet()) {
			phase(mod.getKey(), new FMLPreInitializationEvent(config, LogManager.getLogger(mod.getKey())));
		}
		// Only the six registries in REGISTRIES get a Register event. Forge 1.12 also fires it for
		// other registries, such as enchantments, entities, potion types and villager professions,
		// so subscribers to those events never run here.
		for (IForgeRegistry<?> registry : REGISTRIES) {
			fireRegister(registry);
		}
		MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
		for (String id : MODS.keySet()) {
			phase(id, new FMLInitializationEvent());
		}
		MinecraftForge.EVENT_BUS.post(new ColorHandlerEvent.Block(BLOCK_COLORS));
		MinecraftForge.EVENT_BUS.post(new ColorHandlerEvent.Item(ITEM_COLORS));
		bakeModels();
		MinecraftForge.EVENT_BUS.post(new ModelBakeEvent(MODELS));
		for (String id : MODS.keySet()) {
			phase(id, new FMLPostInitializationEvent());
		}
		for (String name : found.get(JEI_PLUGIN)) {
			JEI_PLUGINS.add((IModPlugin) type(name).getDeclaredConstructor().newInstance());
		}
		JeiStandIn.run(JEI_PLUGINS);
	}

	private static <T extends IForgeRegistryEntry<T>> void fireRegister(IForgeRegistry<T> registry) {
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(registry));
	}

	private static Class<?> type(String internalName) throws ClassNotFoundException {
		return Class.forName(internalName.replace('/', '.'), false, Launcher.class.getClassLoader());
	}

	// Calls the mod's @Mod.EventHandler methods that take this lifecycle event.
	private static void phase(String id, Object event) throws Exception {
		Object instance = MODS.get(id);
		for (Method method : instance.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterCount() == 1
					&& method.getParameterTypes()[0] == event.getClass()) {
				method.setAccessible(true);
				method.invoke(instance, event);
			}
		}
	}

	// Registers the vanilla holders' fields, then an item block for each vanilla block without an item of its name.
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void bootstrapVanilla() throws IllegalAccessException {
		for (String holder : HOLDERS) {
			Class<?> type;
			try {
				type = Class.forName("net.minecraft.init." + holder);
			} catch (ClassNotFoundException e) {
				continue;
			}
			for (Field field : type.getFields()) {
				Object value = Modifier.isStatic(field.getModifiers()) ? field.get(null) : null;
				for (IForgeRegistry registry : REGISTRIES) {
					if (registry.getRegistrySuperType().isInstance(value)) {
						registry.register((IForgeRegistryEntry) value);
					}
				}
			}
		}
		for (Block block : new ArrayList<>(ForgeRegistries.BLOCKS.getValuesCollection())) {
			if (!ForgeRegistries.ITEMS.containsKey(block.getRegistryName())) {
				// Every vanilla block without an item of the same registry name gets an ItemBlock
				// here. This includes blocks such as water, which have no item in vanilla
				// Minecraft.
				ForgeRegistries.ITEMS.register(new ItemBlock(block).setRegistryName(block.getRegistryName()));
			}
		}
	}

	// A plain model for every item (with the variants and custom locations ModelRegistryEvent named) and block state.
	private static void bakeModels() {
		// Each item, variant and block state gets a PlainModel, and no model or texture resource
		// is read. Forge's ModelLoader loads each model from its JSON files and reports missing
		// ones, so a missing or broken model file goes unnoticed here.
		for (Item item : ForgeRegistries.ITEMS) {
			MODELS.func_82595_a(new ModelResourceLocation(item.getRegistryName(), "inventory"), new PlainModel());
		}
		for (java.util.Set<ResourceLocation> names : ModelBakery.VARIANTS.values()) {
			for (ResourceLocation name : names) {
				MODELS.func_82595_a(new ModelResourceLocation(name, "inventory"), new PlainModel());
			}
		}
		for (ModelResourceLocation location : ModelLoader.CUSTOM_MODELS.values()) {
			MODELS.func_82595_a(location, new PlainModel());
		}
		for (Block block : ForgeRegistries.BLOCKS) {
			for (IBlockState state : block.func_176194_O().func_177619_a()) {
				MODELS.func_82595_a(new ModelResourceLocation(block.getRegistryName(), variant(state)), new PlainModel());
			}
		}
	}

	// "normal", or "name=value" pairs sorted by name, as Forge's default state mapper writes them.
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static String variant(IBlockState state) {
		Map<String, String> values = new TreeMap<>();
		for (Map.Entry<IProperty<?>, Comparable<?>> entry : state.func_177228_b().entrySet()) {
			IProperty property = entry.getKey();
			values.put(property.func_177701_a(), property.func_177702_a(entry.getValue()));
		}
		return values.isEmpty() ? "normal" : values.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue())
				.collect(Collectors.joining(","));
	}

	/** A baked model with no quads: enough for the handlers that wrap or swap models. */
	public static final class PlainModel implements IBakedModel {
		/**
		 * Every PlainModel has no quads, fixed flags and a null particle texture. A baked JSON
		 * model carries its faces, its ambient occlusion and gui3d settings, and a particle
		 * sprite.
		 */
		@Override
		public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand) {
			return Collections.emptyList();
		}

		@Override
		public boolean func_177555_b() {
			return true;
		}

		@Override
		public boolean func_177556_c() {
			return false;
		}

		@Override
		public boolean func_188618_c() {
			return false;
		}

		@Override
		public TextureAtlasSprite func_177554_e() {
			return null;
		}

		@Override
		public ItemOverrideList func_188617_f() {
			return new ItemOverrideList();
		}
	}

	// Orders mods by their "after:"/"required-after:"/"before:" entries, keeping the given order otherwise. Throws
	// when a required mod is missing or out of range, the Minecraft version is not accepted, or the order has a cycle.
	public static List<Class<?>> sortMods(List<Class<?>> mods) {
		Map<String, Mod> byId = new LinkedHashMap<>();
		for (Class<?> mod : mods) {
			byId.put(mod.getAnnotation(Mod.class).modid(), mod.getAnnotation(Mod.class));
		}
		Map<String, List<String>> first = new LinkedHashMap<>();
		for (String id : byId.keySet()) {
			first.put(id, new ArrayList<>());
		}
		for (Mod mod : byId.values()) {
			String accepted = mod.acceptedMinecraftVersions();
			if (!accepted.isEmpty() && !inRange(MC_VERSION, accepted)) {
				throw new IllegalStateException("Mod " + mod.modid() + " does not accept Minecraft " + MC_VERSION + " (wants " + accepted + ")");
			}
			for (String dep : mod.dependencies().split(";")) {
				dep = dep.trim();
				int colon = dep.indexOf(':');
				if (colon < 0) {
					continue;
				}
				String kind = dep.substring(0, colon).trim();
				String target = dep.substring(colon + 1).trim();
				String range = "";
				if (target.indexOf('@') >= 0) {
					range = target.substring(target.indexOf('@') + 1);
					target = target.substring(0, target.indexOf('@'));
				}
				Mod other = byId.get(target);
				if (kind.startsWith("required") && (other == null || !range.isEmpty() && !inRange(other.version(), range))) {
					throw new IllegalStateException("Mod " + mod.modid() + " requires mod " + target + (range.isEmpty() ? "" : " " + range)
							+ (other == null ? ", which is missing" : ", but version " + other.version() + " is present"));
				}
				// A "*" target such as "after:*" matches no mod id here and adds no ordering.
				// Forge reads it as all other mods.
				if (other != null && kind.endsWith("after")) {
					first.get(mod.modid()).add(target);
				} else if (other != null && kind.endsWith("before")) {
					first.get(target).add(mod.modid());
				}
			}
		}
		List<String> order = new ArrayList<>();
		while (order.size() < byId.size()) {
			String next = null;
			for (String id : byId.keySet()) {
				if (!order.contains(id) && order.containsAll(first.get(id))) {
					next = id;
					break;
				}
			}
			if (next == null) {
				throw new IllegalStateException("Mod dependencies form a cycle among " + first);
			}
			order.add(next);
		}
		List<Class<?>> sorted = new ArrayList<>();
		for (String id : order) {
			for (Class<?> mod : mods) {
				if (mod.getAnnotation(Mod.class).modid().equals(id)) {
					sorted.add(mod);
				}
			}
		}
		return sorted;
	}

	/** Maven-style ranges such as "[10.7,)" or "[1.12.2]"; a bare version accepts any. */
	public static boolean inRange(String version, String range) {
		range = range.trim();
		if (!range.startsWith("[") && !range.startsWith("(")) {
			return true;
		}
		String inner = range.substring(1, range.length() - 1);
		String[] bounds = inner.contains(",") ? inner.split(",", -1) : new String[] {inner, inner};
		String low = bounds[0].trim();
		String high = bounds[1].trim();
		if (!low.isEmpty()) {
			int c = compareVersions(version, low);
			if (c < 0 || c == 0 && range.startsWith("(")) {
				return false;
			}
		}
		if (!high.isEmpty()) {
			int c = compareVersions(version, high);
			return c < 0 || c == 0 && range.endsWith("]");
		}
		return true;
	}

	/**
	 * This ordering differs from the Maven-style ordering Forge uses for qualifiers. "1.0" against
	 * "1.0-beta" pads the first to a "0" and compares "0" with "beta" as text, so 1.0 sorts first
	 * here, while Maven puts 1.0-beta before 1.0.
	 */
	private static int compareVersions(String a, String b) {
		String[] x = a.split("[.\\-]");
		String[] y = b.split("[.\\-]");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			String p = i < x.length ? x[i] : "0";
			String q = i < y.length ? y[i] : "0";
			int c = p.matches("\\d+") && q.matches("\\d+") ? Long.compare(Long.parseLong(p), Long.parseLong(q)) : p.compareTo(q);
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}

	// Reads the class path directories' annotations with ASM, loading nothing. Jars and test classes are not mods.
	private static Map<String, List<String>> scan() throws IOException, URISyntaxException {
		Map<String, List<String>> found = new LinkedHashMap<>();
		for (String key : new String[] {MOD, SUBSCRIBER, JEI_PLUGIN}) {
			found.put(key, new ArrayList<>());
		}
		java.util.Set<Path> roots = new TreeSet<>();
		Enumeration<URL> urls = Launcher.class.getClassLoader().getResources("");
		while (urls.hasMoreElements()) {
			URL url = urls.nextElement();
			if ("file".equals(url.getProtocol())) {
				roots.add(Paths.get(url.toURI()).toAbsolutePath());
			}
		}
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			if (new File(entry).isDirectory()) {
				roots.add(Paths.get(new File(entry).getAbsolutePath()));
			}
		}
		for (Path root : roots) {
			if (root.endsWith("test-classes")) {
				continue;
			}
			List<Path> classes;
			try (Stream<Path> walk = Files.walk(root)) {
				classes = walk.filter(p -> p.toString().endsWith(".class")).sorted().collect(Collectors.toList());
			}
			for (Path file : classes) {
				try (InputStream in = Files.newInputStream(file)) {
					new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
						private String name;

						@Override
						public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
							this.name = name;
						}

						@Override
						public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
							List<String> list = found.get(descriptor);
							if (list != null && !list.contains(name)) {
								list.add(name);
							}
							return null;
						}
					}, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
				}
			}
		}
		return found;
	}

	/** Prints what the load registered, per mod namespace. */
	public static void printSummary(PrintStream out) {
		out.println("Loaded mods:");
		for (String id : MODS.keySet()) {
			out.println("  " + id + " " + Loader.MODS.get(id));
			for (IForgeRegistry<?> registry : REGISTRIES) {
				long count = registry.getKeys().stream().filter(k -> k.func_110624_b().equals(id)).count();
				if (count > 0) {
					out.println("    " + registry.getRegistrySuperType().getSimpleName() + ": " + count);
				}
			}
		}
		String[] ores = OreDictionary.getOreNames();
		out.println("Ore names (" + ores.length + "): " + String.join(", ", ores));
		out.println("Recipes: " + ForgeRegistries.RECIPES.getKeys().size() + " crafting, " + GameRegistry.SMELTING.size() + " smelting");
		out.println("Fluids: " + FluidRegistry.getRegisteredFluids().size());
		for (CreativeTabs tab : CreativeTabs.field_78032_a) {
			if (tab != null) {
				NonNullList<ItemStack> items = NonNullList.func_191196_a();
				tab.func_78018_a(items);
				StringBuilder names = new StringBuilder();
				for (ItemStack stack : items) {
					names.append(names.length() == 0 ? "" : ", ").append(stack.func_77973_b().getRegistryName());
				}
				out.println("Creative tab " + tab.func_78013_b() + " (" + items.size() + "): " + names);
			}
		}
		for (Map.Entry<String, List<Object>> entry : JeiStandIn.INSTANCE.recipes.entrySet()) {
			out.println("JEI " + entry.getKey() + ": " + entry.getValue().size() + " recipes");
		}
		out.println("Mixin configs applied: " + String.join(", ", MixinAgent.CONFIGS));
		out.println("Classes changed by mixins so far (" + MixinAgent.TRANSFORMED.size() + "): " + String.join(", ", MixinAgent.TRANSFORMED));
	}
}
