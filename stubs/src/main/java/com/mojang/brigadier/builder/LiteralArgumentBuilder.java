// Stand-in for Brigadier's LiteralArgumentBuilder: only what the mod calls.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.tree.CommandNode;

public class LiteralArgumentBuilder<S> {
	private final String literal;

	protected LiteralArgumentBuilder(String literal) {
		this.literal = literal;
	}

	public static <S> LiteralArgumentBuilder<S> literal(String name) {
		return new LiteralArgumentBuilder<>(name);
	}

	/**
	 * Brigadier's build also copies the command, requirement, redirect and child arguments, but
	 * this stub keeps only the literal.
	 */
	public CommandNode<S> build() {
		return new CommandNode<>(literal);
	}
}
