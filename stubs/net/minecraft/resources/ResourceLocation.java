// Stand-in for the game's ResourceLocation.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {

    /**
     * Unlike the game, an empty path gives null.
     */
    public static ResourceLocation m_135820_(String id) {
        String[] parts = id.contains(":") ? id.split(":", 2) : new String[] {"minecraft", id};
        boolean valid = parts[0].matches("[a-z0-9_.-]+") && parts[1].matches("[a-z0-9_./-]+");
        return valid ? new ResourceLocation(parts[0], parts[1]) : null;
    }

    public String toString() { return namespace + ":" + path; }
}
