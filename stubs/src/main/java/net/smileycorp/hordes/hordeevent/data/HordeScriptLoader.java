// Stand-in for Hordes' HordeScriptLoader: applies the loaded scripts in priority order, logging each.
package net.smileycorp.hordes.hordeevent.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.smileycorp.hordes.common.HordesLogger;

public class HordeScriptLoader {
	public final Map<String, Integer> scripts = new TreeMap<>();
	public final List<String> applied = new ArrayList<>();

	public void applyScripts() {
		scripts.entrySet().stream()
			.filter(script -> script.getValue() >= 0)
			.sorted((a, b) -> a.getValue() - b.getValue())
			.map(script -> script.getKey())
			.peek(name -> HordesLogger.logInfo("Applying horde script " + name))
			.forEach(applied::add);
	}
}
