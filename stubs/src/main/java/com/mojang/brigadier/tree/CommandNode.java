// Stand-in for Brigadier's CommandNode: a named node and its children.
package com.mojang.brigadier.tree;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommandNode<S> {
	private final String name;
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

	public CommandNode(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public CommandNode<S> getChild(String name) {
		return children.get(name);
	}

	public Collection<CommandNode<S>> getChildren() {
		return children.values();
	}

	/**
	 * Replaces a child of the same name; Brigadier merges into it instead.
	 */
	public void addChild(CommandNode<S> node) {
		children.put(node.getName(), node);
	}
}
