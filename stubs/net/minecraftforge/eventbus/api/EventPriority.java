// Stand-in for the loader's EventPriority.
package net.minecraftforge.eventbus.api;

public enum EventPriority { NORMAL }
