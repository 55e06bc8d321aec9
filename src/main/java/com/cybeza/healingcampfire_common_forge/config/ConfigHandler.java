/*
 * Holds the mod's settings as public static fields whose initial values are the defaults. load
 * overwrites these fields from a properties file keyed by field name, and the tests set the fields
 * directly and see the behaviour change at once. Because the fields are static, a later load
 * starts from whatever values are in force, not from the declared defaults.
 */
package com.cybeza.healingcampfire_common_forge.config;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public class ConfigHandler {

    /**
     * Each setting must stay an int, boolean or String, because load converts the file's text
     * according to the type of the current value; a field of any other type would be given a
     * String and throw.
     */
    public static int checkForCampfireDelayInTicks = 20;
    public static boolean enableEffectForNormalCampfires = true;
    public static boolean enableEffectForSoulCampfires = true;
    public static boolean campfireMustBeLit = true;
    public static boolean campfireMustBeSignalling = false;
    public static int healingRadius = 16;
    public static int soulCampfireHealingRadius = 16;
    public static int effectDurationSeconds = 30;
    public static int regenerationLevel = 1;
    public static String campfireEffects = "minecraft:regeneration";
    public static int soulCampfireEffectDurationSeconds = 30;
    public static int soulCampfireEffectLevel = 1;
    public static String soulCampfireEffects = "minecraft:regeneration";
    public static boolean hideEffectParticles = true;
    public static boolean healPassiveMobs = true;
    public static boolean soulCampfiresHealHostileMobsInstead = false;
    public static String mobsThatAreNotHealed = "";
    public static int secondsAfterMobDamageBeforeHealing = 5;

    // Keys that the file lacks are written back with the values in force.
    public static void load(Path file) {
        Properties properties = new Properties();
        try {
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    properties.load(reader);
                }
            }

            boolean missingKeys = false;
            // Every public field is treated as a setting, so adding one creates a new key in the
            // file.
            for (Field field : ConfigHandler.class.getFields()) {
                Object current = field.get(null);
                // putIfAbsent returns null only when the file lacked the key, and in that case the
                // current value is stored under it.
                missingKeys |= properties.putIfAbsent(field.getName(), String.valueOf(current)) == null;
                String value = properties.getProperty(field.getName());
                // Integer.valueOf throws NumberFormatException on text such as "abc", and that
                // exception is not caught below; Boolean.valueOf gives false for anything but a
                // case-insensitive "true". For example, regenerationLevel=3 sets the field to 3.
                field.set(null, current instanceof Integer ? Integer.valueOf(value) : current instanceof Boolean ? Boolean.valueOf(value) : value);
            }

            // A file that already has every key is left untouched. For a file that lacks keys,
            // values changed by an earlier load are written back, not the declared defaults.
            if (missingKeys) {
                // A bare relative name has no parent of its own, so the path is made absolute
                // first; otherwise getParent would give null.
                Files.createDirectories(file.toAbsolutePath().getParent());
                try (Writer writer = Files.newBufferedWriter(file)) {
                    properties.store(writer, null);
                }
            }
        } catch (IOException | IllegalAccessException e) {
            // Read and write failures become unchecked, so they stop the caller, for example the
            // ModForge constructor.
            throw new IllegalStateException(e);
        }
    }
}
