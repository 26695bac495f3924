/*
 * Tests the early config file holding the convert, no_split and merge flags. load() calls the
 * private loadConfig reflectively, and the tests compare the map it returns with what it wrote
 * back to the file. The first test deletes the file in finally and loads again, so later tests
 * find a file recreated with defaults.
 */
package bogdan.deceased_expansion.mixins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

class DeceasedEarlyConfigTest {

	private static final Path FILE = FMLPaths.CONFIGDIR.get().resolve("deceased_expansion.cfg");

	@Test
	void fileIsCreatedReadAndRewrittenWithEveryKey() throws Exception {
		try {
			Files.deleteIfExists(FILE);
			// A missing file yields all flags false and is written out with every key.
			assertEquals(Map.of("convert", false, "no_split", false, "merge", false), load());
			assertKeys("false", "false", "false");

			// The commented line is ignored, while spaces around the equals sign and upper-case
			// TRUE still read as true.
			Files.writeString(FILE, "# convert=true\nconvert = TRUE\n");
			assertEquals(Map.of("convert", true, "no_split", false, "merge", false), load());
			assertKeys("true", "false", "false");

			// Only true switches a flag on, so yes reads as false.
			Files.writeString(FILE, "convert=yes\nmerge=true\n");
			assertEquals(Map.of("convert", false, "no_split", false, "merge", true), load());
			assertKeys("false", "false", "true");
		} finally {
			Files.deleteIfExists(FILE);
			load();
		}
	}

	@Test
	@Tag("convert")
	void propertiesTurnFlagsOnThatTheFileLeavesOff() throws Exception {
		// The file still reads all false here, yet under the convert tag the loaded flags must all
		// be on.
		assertEquals(Map.of("convert", false, "no_split", false, "merge", false), load());
		assertTrue(DeceasedEarlyConfig.CONVERT && DeceasedEarlyConfig.NO_SPLIT && DeceasedEarlyConfig.MERGE);
	}

	private static Object load() throws Exception {
		Method loadConfig = DeceasedEarlyConfig.class.getDeclaredMethod("loadConfig");
		loadConfig.setAccessible(true);
		return loadConfig.invoke(null);
	}

	private static void assertKeys(String convert, String noSplit, String merge) throws Exception {
		String file = Files.readString(FILE);
		// These checks fix the layout: convert is followed by a space, no_split ends its line, and
		// merge is the last text in the file.
		assertTrue(file.contains("convert=" + convert + " "), file);
		assertTrue(file.contains("no_split=" + noSplit + "\n"), file);
		assertTrue(file.endsWith("merge=" + merge), file);
	}
}
