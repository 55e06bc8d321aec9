// Stand-in for the game's ResourceKey: a registry's name.
package net.minecraft.resources;

public record ResourceKey<T>(String name) {
}
