// Stand-in for Minecraft's DontObfuscate: only what the mod calls.
package net.minecraft.obfuscate;

public @interface DontObfuscate {
}
