// Stand-in for the game's MobEffect: an effect, nothing more.
package net.minecraft.world.effect;

public class MobEffect {
}
