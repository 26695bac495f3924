// Stand-in for Brigadier's CommandDispatcher: only what the mod calls.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
	/**
	 * Brigadier keeps a RootCommandNode as the root, but this stub uses a plain node.
	 */
	private final CommandNode<S> root = new CommandNode<>("");

	public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
		CommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	public CommandNode<S> getRoot() {
		return root;
	}
}
