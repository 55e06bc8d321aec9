// Plays the game's and the loader's part with the stand-ins, then prints each entity's effects.
import static net.minecraft.core.registries.Registries.*;

import com.cybeza.healingcampfire.ModForge;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;

public class Example {

    public static void main(String[] args) {
        RegistryAccess registries = new RegistryAccess();
        // Each registry is created on first request and kept in registries, which the server start
        // event later passes on.
        var blocks = registries.m_175515_(f_256747_);
        // Both blocks are CampfireBlocks, so their default states are lit and not signalling,
        // which the default settings accept.
        Block campfire = blocks.register("campfire", new CampfireBlock("block.minecraft.campfire"));
        Block soulCampfire = blocks.register("soul_campfire", new CampfireBlock("block.minecraft.soul_campfire"));
        var campfireType = registries.m_175515_(f_256922_).register("campfire", new BlockEntityType<>(campfire, soulCampfire));
        var effects = registries.m_175515_(f_256929_);
        // These ids are read back again when printing. Only regeneration is in the default effect
        // settings.
        String[] effectIds = {"minecraft:regeneration", "minecraft:speed"};
        for (String effectId : effectIds) {
            effects.register(effectId, new MobEffect());
        }

        var level = new ServerLevel(registries);
        level.blockEntities.add(new BlockEntity(campfireType, new BlockPos(0, 64, 0), campfire.m_49966_()));
        // Measured from the campfire at the origin, the player is 3 blocks away, the zombie 4 and
        // the cow 5, all inside the default radius of 16. The zombie is a MONSTER, and the tests
        // show that a normal campfire skips monsters by default.
        var player = new ServerPlayer(level, 3, 64, 0);
        new Mob(new EntityType<>(ResourceLocation.m_135820_("cow"), MobCategory.CREATURE), level, 0, 64, 5);
        new Mob(new EntityType<>(ResourceLocation.m_135820_("zombie"), MobCategory.MONSTER), level, -4, 64, 0);

        // This must come before the posts below, because it loads the settings and adds the
        // listeners.
        new ModForge();
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(new MinecraftServer(registries)));
        // The handler reads the player's tick counter; the tests show effects given on ticks 20
        // and 40 but not on tick 19.
        for (player.f_19797_ = 1; player.f_19797_ <= 100; player.f_19797_++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }

        for (Entity entity : level.entities) {
            String line = "";
            for (String effectId : effectIds) {
                // Every entity here is a player or a Mob, so the cast holds, and an absent effect
                // gives null.
                var effect = ((LivingEntity) entity).m_21124_(effects.m_7745_(ResourceLocation.m_135820_(effectId)));
                if (effect != null) {
                    line += " " + effectId + " (" + effect.m_19557_() + " ticks, amplifier " + effect.amplifier() + ")";
                }
            }
            System.out.println(EntityType.m_20613_(entity.m_6095_()) + ":" + (line.isEmpty() ? " no effect" : line));
        }
    }
}
