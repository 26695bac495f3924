// Host stand-in: the start that Forge's loader does and no more: constructs the mod, fires registration and commands.
package host;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.tree.CommandNode;

import net.mcreator.apocalypsenow.init.ApocalypsenowModItems;
import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

import sfiomn.legendarysurvivaloverhaul.registry.ItemRegistry;

public final class Main {
	private static final String MOD_ANNOTATION = "Lnet/minecraftforge/fml/common/Mod;";

	public static void main(String[] args) throws Exception {
		start(modClass());
		CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher, null));
		((ForgeRegistry<?>) ForgeRegistries.ITEMS).entries.keySet().forEach(id -> System.out.println("item " + id));
		for (CommandNode<CommandSourceStack> command : dispatcher.getRoot().getChildren())
			System.out.println("command " + command.getName());
	}

	// Forge constructs every mod before registration fires: this one, then the other mods' registries.
	public static void start(Class<?> mod) throws ReflectiveOperationException {
		EventBus modBus = new EventBus();
		mod.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus));
		// Forge fires one RegisterEvent per registry, each with its key; here a single keyless
		// event stands for all of them, posted once only these two deferred registers have joined
		// the mod bus.
		ApocalypsenowModItems.REGISTRY.register(modBus);
		ItemRegistry.ITEMS.register(modBus);
		modBus.post(new RegisterEvent());
	}

	static List<String> manifestConfigs() throws IOException {
		return List.of(modManifest().getMainAttributes().getValue("MixinConfigs").split(","));
	}

	private static Manifest modManifest() throws IOException {
		return new Manifest(modJarUrl().openStream());
	}

	private static URL modJarUrl() throws IOException {
		for (URL url : Collections.list(ClassLoader.getSystemResources(JarFile.MANIFEST_NAME))) {
			try (InputStream in = url.openStream()) {
				if (new Manifest(in).getMainAttributes().getValue("MixinConfigs") != null)
					return url;
			}
		}
		throw new IOException("No jar on the class path lists MixinConfigs in its manifest");
	}

	private static Class<?> modClass() throws IOException, ClassNotFoundException {
		List<String> found = new ArrayList<>();
		try (JarFile jar = ((JarURLConnection) modJarUrl().openConnection()).getJarFile()) {
			for (JarEntry entry : Collections.list(jar.entries())) {
				if (!entry.getName().endsWith(".class"))
					continue;
				ClassNode node = new ClassNode();
				new ClassReader(jar.getInputStream(entry)).accept(node, ClassReader.SKIP_CODE);
				if (node.visibleAnnotations != null && node.visibleAnnotations.stream().map((AnnotationNode a) -> a.desc).anyMatch(MOD_ANNOTATION::equals))
					found.add(node.name.replace('/', '.'));
			}
		}
		// Only the first @Mod class in jar entry order is started, and finding none throws
		// IndexOutOfBoundsException; Forge constructs each @Mod class.
		return Class.forName(found.get(0));
	}
}
