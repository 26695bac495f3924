/*
 * Tests the three mixin configs by reading each listed mixin class's Mixin annotation with ASM,
 * loading every target class, then expecting more than 200 targets and an empty failure list from
 * Agent. It also checks that CabinetBlockEntity implements ILootrBE exactly when the CONVERT flag
 * is on.
 */
package bogdan.deceased_expansion.mixins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bogdan.deceased_expansion.access.ILootrBE;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.Agent;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

import vectorwing.farmersdelight.common.block.entity.CabinetBlockEntity;

@Tag("both")
class MixinConfigsTest {

	@Test
	void everyListedMixinAppliesToItsTargets() throws Exception {
		List<String> targets = new ArrayList<>();
		for (String config : List.of("dead", "lootr", "no_lootr"))
			targets.addAll(targets("deceased_expansion." + config + ".mixins.json"));
		for (String target : targets)
			Class.forName(target);
		// The size floor keeps a config that reads as empty from passing the failure check with
		// nothing loaded.
		assertTrue(targets.size() > 200);
		assertEquals(List.of(), Agent.failures);
	}

	@Test
	void onlyTheConfigThatConvertChoosesApplies() {
		assertEquals(DeceasedEarlyConfig.CONVERT, ILootrBE.class.isAssignableFrom(CabinetBlockEntity.class));
	}

	private static List<String> targets(String config) throws Exception {
		JsonObject json;
		try (InputStream in = ClassLoader.getSystemResourceAsStream(config)) {
			json = new JsonParser().parse(new InputStreamReader(in)).getAsJsonObject();
		}
		List<String> targets = new ArrayList<>();
		// Both the common mixins list and the client list are read, and a config may lack either
		// one.
		for (String list : List.of("mixins", "client")) {
			if (!json.has(list))
				continue;
			for (var mixin : json.getAsJsonArray(list)) {
				// Package plus mixin name becomes a class resource path, for example package a.b
				// and mixin C.D give a/b/C/D.class.
				String resource = (json.get("package").getAsString() + "." + mixin.getAsString()).replace('.', '/') + ".class";
				ClassNode node = new ClassNode();
				try (InputStream in = ClassLoader.getSystemResourceAsStream(resource)) {
					// SKIP_CODE reads the class structure without method bodies, which is enough
					// to reach annotations.
					new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
				}
				// Mixin has class retention, so ASM lists it among invisible annotations; its
				// values alternate name and value, hence the step of 2, and value holds the target
				// Types.
				for (AnnotationNode annotation : node.invisibleAnnotations)
					if (annotation.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;"))
						for (int i = 0; i < annotation.values.size(); i += 2)
							if (annotation.values.get(i).equals("value"))
								for (Object type : (List<?>) annotation.values.get(i + 1))
									targets.add(((Type) type).getClassName());
			}
		}
		return targets;
	}
}
