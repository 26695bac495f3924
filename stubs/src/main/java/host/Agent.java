// Host stand-in: the Java agent that does Forge's Mixin part: applies the mod's configs with the real Mixin library.
package host;

import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Agent implements ClassFileTransformer {
	private static final List<String> SKIPPED = List.of("java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
		"org/objectweb/", "com/llamalad7/mixinextras/", "com/google/", "org/junit/", "org/opentest4j/", "org/apiguardian/",
		"org/apache/maven/", "host/");

	public static final List<Throwable> failures = new ArrayList<>();
	private static IMixinTransformer transformer;
	private static Method defineClass, findLoadedClass;

	public static void premain(String configs, Instrumentation instrumentation) throws Exception {
		System.setProperty("mixin.service", HostService.class.getName());
		MixinBootstrap.init();
		for (String config : configs == null || configs.isBlank() ? Main.manifestConfigs() : List.of(configs.split(",")))
			Mixins.addConfiguration(config);
		// Forge sets the side from the distribution it runs as; here it comes from the host.side
		// system property, CLIENT when that is unset, and an unknown value throws
		// IllegalArgumentException.
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.valueOf(System.getProperty("host.side", "CLIENT")));
		transformer = HostService.transformerFactory.createTransformer();
		MixinExtrasBootstrap.init();
		// Under a launcher, Mixin's environment steps through its phases as the game starts; here
		// it is jumped straight to INIT and then DEFAULT by reflection, before the transformer is
		// added to the instrumentation.
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		instrumentation.redefineModule(Object.class.getModule(), Set.of(), Map.of(), Map.of("java.lang", Set.of(Agent.class.getModule())), Set.of(), Map.of());
		defineClass = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class);
		defineClass.setAccessible(true);
		findLoadedClass = ClassLoader.class.getDeclaredMethod("findLoadedClass", String.class);
		findLoadedClass.setAccessible(true);
		instrumentation.addTransformer(new Agent());
	}

	public static void agentmain(String configs, Instrumentation instrumentation) throws Exception {
		premain(configs, instrumentation);
	}

	@Override
	public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
		if (loader == null || name == null || skipped(name))
			return null;
		try {
			byte[] transformed = transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
			defineGenerated(loader, transformed);
			return transformed == bytes ? null : transformed;
		} catch (Throwable t) {
			failures.add(t);
			t.printStackTrace();
			return new byte[] {0};
		}
	}

	private static boolean skipped(String name) {
		return SKIPPED.stream().anyMatch(name::startsWith);
	}

	// Classes that Mixin makes from a mixin's inner classes have no .class file: generate and define them.
	private static void defineGenerated(ClassLoader loader, byte[] bytes) throws Exception {
		ClassReader reader = new ClassReader(bytes);
		char[] buffer = new char[reader.getMaxStringLength()];
		for (int i = 1; i < reader.getItemCount(); i++) {
			if (reader.getItem(i) == 0 || bytes[reader.getItem(i) - 1] != 7)
				continue;
			String referenced = reader.readUTF8(reader.getItem(i), buffer);
			if (referenced.startsWith("[") || loader.getResource(referenced + ".class") != null)
				continue;
			String className = Type.getObjectType(referenced).getClassName();
			byte[] generated = transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), className);
			if (generated != null && findLoaded(loader, className) == null)
				define(loader, generated);
		}
	}

	// A class loaded while a transformer runs skips the transformers, so the supertypes of a class defined
	// here are read, transformed and defined first.
	private static void define(ClassLoader loader, byte[] bytes) throws Exception {
		ClassReader reader = new ClassReader(bytes);
		List<String> supertypes = new ArrayList<>(List.of(reader.getInterfaces()));
		supertypes.add(reader.getSuperName());
		for (String supertype : supertypes) {
			String className = supertype.replace('/', '.');
			if (skipped(supertype) || findLoaded(loader, className) != null)
				continue;
			try (InputStream in = loader.getResourceAsStream(supertype + ".class")) {
				if (in != null)
					define(loader, transformer.transformClassBytes(className, className, in.readAllBytes()));
			}
		}
		defineClass.invoke(loader, reader.getClassName().replace('/', '.'), bytes, 0, bytes.length);
		defineGenerated(loader, bytes);
	}

	private static Class<?> findLoaded(ClassLoader loader, String name) throws ReflectiveOperationException {
		return (Class<?>) findLoadedClass.invoke(loader, name);
	}
}
