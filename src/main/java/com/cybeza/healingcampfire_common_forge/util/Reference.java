/*
 * Constant strings for the mod identifier, display name, version and accepted game version range.
 */
package com.cybeza.healingcampfire_common_forge.util;

public class Reference {

    public static final String MOD_ID = "healingcampfire";

    public static final String NAME = "Healing Campfire";
    public static final String VERSION = "7.0";
    public static final String ACCEPTED_VERSIONS = "[1.20.1]";
}
