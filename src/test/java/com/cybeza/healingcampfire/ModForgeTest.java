/*
 * JUnit tests that drive ModForge through the shared event bus, as Example does, and check the
 * effects left on a player and two mobs around campfires at the origin. The registries, the
 * ModForge instance and its listeners are set up once in start, while each test gets a fresh level
 * with its entities. Settings are reset before each test by reloading a defaults file that was
 * written on the first load, so a setting changed in one test does not leak into the next.
 */
package com.cybeza.healingcampfire;

import static com.cybeza.healingcampfire_common_forge.util.Util.*;
import static net.minecraft.core.registries.Registries.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cybeza.healingcampfire_common_forge.config.ConfigHandler;
import com.cybeza.healingcampfire_common_forge.data.Variables;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class ModForgeTest {

    /**
     * The folder is static, so the defaults file written in start is still there for every later
     * reset.
     */
    @TempDir
    static Path folder;
    static final RegistryAccess registries = new RegistryAccess();
    /**
     * Only "campfire" goes into the block registry; the soul block still counts because the block
     * entity type lists both blocks.
     */
    static final Block campfire = new CampfireBlock("block.minecraft.campfire"), soul = new CampfireBlock("block.minecraft.soul_campfire");
    static final BlockEntityType<?> campfireType = new BlockEntityType<>(campfire, soul);
    static final MobEffect regeneration = new MobEffect(), speed = new MobEffect();
    /**
     * JUnit makes a new instance for each test, so every test starts with an empty level. The
     * player stands 3 blocks from the origin, and the cow and zombie 5 blocks.
     */
    final ServerLevel level = new ServerLevel(registries);
    final ServerPlayer player = new ServerPlayer(level, 3, 0, 0);
    final Mob cow = mob("cow", MobCategory.CREATURE), zombie = mob("zombie", MobCategory.MONSTER);

    @BeforeAll
    static void start() {
        // This load comes before ModForge's own load, so the defaults file holds the declared
        // values rather than whatever the config folder's file contains.
        ConfigHandler.load(folder.resolve("defaults.properties"));
        registries.m_175515_(f_256747_).register("campfire", campfire);
        registries.m_175515_(f_256922_).register("campfire", campfireType);
        registries.m_175515_(f_256929_).register("regeneration", regeneration);
        registries.m_175515_(f_256929_).register("speed", speed);
        new ModForge();
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(new MinecraftServer(registries)));
    }

    @BeforeEach
    void resetSettings() {
        ConfigHandler.load(folder.resolve("defaults.properties"));
    }

    Mob mob(String id, MobCategory category) {
        return new Mob(new EntityType<>(ResourceLocation.m_135820_(id), category), level, 0, 0, 5);
    }

    /**
     * Each call adds another block entity at the origin, so a second call in one test leaves two
     * campfires there.
     */
    void tickNear(Block block, int tick) {
        level.blockEntities.add(new BlockEntity(campfireType, new BlockPos(0, 0, 0), block.m_49966_()));
        player.f_19797_ = tick;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
    }

    @Test
    void startWritesTheSettingsAndIgnoresTickStart() {
        // ModForge's constructor writes this file relative to the working directory.
        assertTrue(Files.exists(Path.of("config", "healingcampfire.properties")));
        // Tick 19 is not a check tick. The START post at tick 20 is dropped by ModForge's phase
        // filter, so nothing is applied.
        tickNear(campfire, 19);
        player.f_19797_ = 20;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        assertNull(player.m_21124_(regeneration));
    }

    @Test
    void serverStartCachesEachCampfireTypeOnce() {
        // This block is not a CampfireBlock but carries the campfires tag, and it is expected to
        // count. The stone type is expected not to count, and two starts must not add duplicates.
        // The expected order follows registration.
        Block taggedFire = registries.m_175515_(f_256747_).register("mod:fire", new Block("block.mod.fire", BlockTags.f_13087_));
        BlockEntityType<?> fireType = registries.m_175515_(f_256922_).register("mod:fire", new BlockEntityType<>(taggedFire));
        registries.m_175515_(f_256922_).register("stone", new BlockEntityType<>(new Block("block.minecraft.stone")));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(new MinecraftServer(registries)));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(new MinecraftServer(registries)));
        assertEquals(List.of(campfireType, fireType), Variables.campfireBlockEntityTypes);
    }

    @Test
    void healsThePlayerWithHiddenParticlesAndPassiveMobsButNotMonsters() {
        tickNear(campfire, 20);
        // Here 30 seconds × 20 gives 600 ticks, level 1 gives amplifier 0, and hidden particles
        // give ambient true with visible false.
        assertEquals(new MobEffectInstance(regeneration, 600, 0, true, false), player.m_21124_(regeneration));
        assertNotNull(cow.m_21124_(regeneration));
        assertNull(zombie.m_21124_(regeneration));
    }

    @Test
    void soulCampfireHasItsOwnSettingsAndMayHealMonstersInstead() {
        // Here 10 seconds gives 200 ticks and level 2 gives amplifier 1. With hostile mobs healed
        // instead, only the zombie is affected.
        ConfigHandler.soulCampfireEffects = "speed";
        ConfigHandler.soulCampfireEffectLevel = 2;
        ConfigHandler.soulCampfireEffectDurationSeconds = 10;
        ConfigHandler.soulCampfiresHealHostileMobsInstead = true;
        tickNear(soul, 20);
        assertNull(player.m_21124_(speed));
        assertNull(cow.m_21124_(speed));
        assertEquals(new MobEffectInstance(speed, 200, 1, true, false), zombie.m_21124_(speed));
        ConfigHandler.soulCampfiresHealHostileMobsInstead = false;
        // The player stands exactly 3 blocks away, and the test expects a radius of 3 to leave it
        // out.
        ConfigHandler.soulCampfireHealingRadius = 3;
        tickNear(soul, 40);
        assertNull(player.m_21124_(speed));
    }

    @Test
    void settingsFileChangesWhatTheModDoes() throws Exception {
        Path file = folder.resolve("settings.properties");
        // The file lacks every other key, so load writes them back, which is why healingRadius=16
        // then appears. Level 3 gives amplifier 2, visible particles give the three-argument form,
        // and the cow is left out.
        Files.writeString(file, "regenerationLevel=3\ncampfireEffects=speed\nhideEffectParticles=false\nhealPassiveMobs=false");
        ConfigHandler.load(file);
        assertTrue(Files.readString(file).contains("healingRadius=16"));
        tickNear(campfire, 20);
        assertEquals(new MobEffectInstance(speed, 600, 2), player.m_21124_(speed));
        assertNull(cow.m_21124_(speed));
    }

    @Test
    void campfireMustBeLitOrSignalling() {
        // This state has lit set to false and no signal_fire property at all.
        BlockState unlit = new BlockState(campfire, Map.of(CampfireBlock.f_51227_, false));
        BlockState signalling = new BlockState(soul, Map.of(CampfireBlock.f_51227_, true, CampfireBlock.f_51228_, true));
        assertFalse(isHealingCampfire(unlit));
        ConfigHandler.campfireMustBeLit = false;
        assertTrue(isHealingCampfire(unlit));
        ConfigHandler.campfireMustBeSignalling = true;
        // A campfire's default state is not signalling, so it fails once signalling is required.
        assertFalse(isHealingCampfire(soul.m_49966_()));
        assertTrue(isHealingCampfire(signalling));
    }

    @Test
    void skipsExcludedIdsTargetingMobsAndTheRecentlyHurt() {
        // The spaces around the ids are expected to be ignored, because the cow is then skipped.
        ConfigHandler.mobsThatAreNotHealed = "minecraft:pig, minecraft:cow ";
        Mob fox = mob("fox", MobCategory.CREATURE);
        fox.target = player;
        // Hurt at tick 20: on tick 100 only 80 ticks have passed, fewer than 5 seconds × 20 = 100,
        // so the player is skipped; on tick 120 exactly 100 ticks have passed and the player is
        // healed.
        player.lastHurtByMobTimestamp = 20;
        tickNear(campfire, 100);
        assertNull(player.m_21124_(regeneration));
        assertNull(cow.m_21124_(regeneration));
        assertNull(fox.m_21124_(regeneration));
        tickNear(campfire, 120);
        assertNotNull(player.m_21124_(regeneration));
    }

    @Test
    void effectListAndReapplyingAtHalfDuration() {
        // Entries are expected to be trimmed. An id that does not parse ("Bad Id") and an
        // unregistered id are dropped, a bare name gets the minecraft namespace, and a repeat is
        // dropped, while first-seen order is kept.
        assertEquals(List.of(speed, regeneration), getMobEffects(level, " minecraft:speed ,Bad Id,minecraft:unknown,speed,regeneration"));
        // 301 ticks is more than half of 600, so the effect is kept and the amplifier stays 5. At
        // 300 ticks it is reapplied with amplifier 0.
        player.m_7292_(new MobEffectInstance(regeneration, 301, 5));
        tickNear(campfire, 20);
        assertEquals(5, player.m_21124_(regeneration).amplifier());
        player.m_7292_(new MobEffectInstance(regeneration, 300, 5));
        tickNear(campfire, 40);
        assertEquals(0, player.m_21124_(regeneration).amplifier());
    }
}
