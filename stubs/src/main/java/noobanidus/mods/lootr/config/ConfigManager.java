// Stand-in for Lootr's ConfigManager: only what the mod calls.
package noobanidus.mods.lootr.config;

import java.util.function.Supplier;

public class ConfigManager {
	public static final Supplier<Boolean> REPORT_UNRESOLVED_TABLES = () -> false;
}
