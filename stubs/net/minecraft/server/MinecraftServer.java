// Stand-in for the game's MinecraftServer: it holds the registries.
package net.minecraft.server;

import net.minecraft.core.RegistryAccess;

public class MinecraftServer {

    private final RegistryAccess registryAccess;

    public MinecraftServer(RegistryAccess registryAccess) { this.registryAccess = registryAccess; }
    public RegistryAccess m_206579_() { return registryAccess; }
}
