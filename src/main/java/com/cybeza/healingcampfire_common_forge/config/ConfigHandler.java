package com.cybeza.healingcampfire_common_forge.config;

public class ConfigHandler {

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
    // Comma-separated entity ids, such as "minecraft:zombie".
    public static String mobsThatAreNotHealed = "";
    public static int secondsAfterMobDamageBeforeHealing = 5;
}
