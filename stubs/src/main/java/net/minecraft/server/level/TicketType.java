// Stand-in for Minecraft's TicketType: only what the mod calls.
package net.minecraft.server.level;

public class TicketType<T> {
	public static final TicketType<Object> f_9442_ = m_9462_("start");
	public static final TicketType<Object> f_9443_ = m_9462_("dragon");
	public static final TicketType<Object> f_9444_ = m_9462_("player");
	public static final TicketType<Object> f_9447_ = m_9462_("forced");
	public static final TicketType<Object> f_9448_ = m_9462_("light");
	public static final TicketType<Object> f_9449_ = m_9462_("portal");

	private final String name;

	private TicketType(String name) {
		this.name = name;
	}

	/**
	 * Takes no key comparator and sets no timeout, unlike Minecraft's create.
	 */
	public static <T> TicketType<T> m_9462_(String name) {
		return new TicketType<>(name);
	}

	@Override
	public String toString() {
		return name;
	}
}
