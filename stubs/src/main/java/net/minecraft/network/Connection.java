// Stand-in for Minecraft's Connection: its channel and whether the disconnection was handled.
package net.minecraft.network;

import io.netty.channel.Channel;

public class Connection {
	private Channel f_129468_;
	private boolean f_129473_;

	public Connection(Channel channel) {
		this.f_129468_ = channel;
	}

	public void handleDisconnection() {
		if (f_129468_ != null && !f_129468_.isOpen())
			f_129473_ = true;
	}
}
