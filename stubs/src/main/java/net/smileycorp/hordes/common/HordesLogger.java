// Stand-in for Hordes' HordesLogger: keeps the lines logged.
package net.smileycorp.hordes.common;

import java.util.ArrayList;
import java.util.List;

public class HordesLogger {
	public static final List<Object> logged = new ArrayList<>();

	public static void logInfo(Object message) {
		logged.add(message);
	}
}
