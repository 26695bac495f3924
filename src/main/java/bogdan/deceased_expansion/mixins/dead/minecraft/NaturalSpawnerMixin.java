/*
 * Replaces a static spawning routine of NaturalSpawner with one that picks a single spawn entry
 * for the category at the start position, then runs up to three groups of random walks around it
 * and places a mob wherever every check passes. Candidate entries come from the chunk generator's
 * list for the biome and structures, passed through Forge's potential-spawns event, and the same
 * list is rebuilt at each walked position to confirm the entry still applies there. The level's
 * shared random drives both the choice and the walk. Spawning stops early when a mob cannot be
 * created or the Forge pack-size limit is reached.
 */
package bogdan.deceased_expansion.mixins.dead.minecraft;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraftforge.event.ForgeEventFactory;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

/**
 * A priority of 500 is below Mixin's default of 1000, so this mixin is applied before mixins with
 * default priority.
 */
@Mixin(value = NaturalSpawner.class, priority = 500)
abstract class NaturalSpawnerMixin {
    /**
     * The overwrite discards the target's body entirely, so callers get only the behaviour below.
     */
    @Overwrite
    public static void m_47038_(MobCategory pCategory, ServerLevel pLevel, ChunkAccess pChunk, BlockPos pPos, NaturalSpawner.SpawnPredicate pFilter, NaturalSpawner.AfterSpawnCallback pCallback) {
        StructureManager structureManager = pLevel.m_215010_();
        ChunkGenerator chunkGenerator = pLevel.m_7726_().m_8481_();
        int spawnX = pPos.m_123341_();
        int spawnY = pPos.m_123342_();
        int spawnZ = pPos.m_123343_();
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
        // The entry is chosen at the exact start position, before any walking moves the cursor.
        mutablePos.m_122178_(spawnX, spawnY, spawnZ);
        int currentMobCount = 0;
        Holder<Biome> holder = pLevel.m_204166_(pPos);
        Optional<MobSpawnSettings.SpawnerData> optional = dead$getRandomSpawnMobAt(pLevel, structureManager, chunkGenerator, pCategory, pLevel.f_46441_, mutablePos, holder);
        // With no entry, whether from an empty list or the water-ambient roll, nothing spawns for
        // this call.
        if (optional.isEmpty()) return;
        MobSpawnSettings.SpawnerData spawnerData = optional.get();
        // All three groups reuse the one chosen entry, and spawnX and spawnZ are never reset, so
        // each group continues from where the previous walk ended.
        for(int i = 0; i < 3; ++i) {
            // Cleared per group, so only mobs within one group pass shared group data to each
            // other.
            SpawnGroupData spawnGroupData = null;
            // Scales a random draw by 4 to set this group's step count, so some groups may take no
            // steps at all.
            int randomMaxAttempt = Mth.m_14167_(pLevel.f_46441_.m_188501_() * 4.0F);
            int groupSize = 0;
            for(int j = 0; j < randomMaxAttempt; ++j) {
                // Each step shifts X and Z by the difference of two random draws, so offsets
                // centre on the previous point and accumulate across steps.
                spawnX += pLevel.f_46441_.m_188503_(6) - pLevel.f_46441_.m_188503_(6);
                spawnZ += pLevel.f_46441_.m_188503_(6) - pLevel.f_46441_.m_188503_(6);
                mutablePos.m_122178_(spawnX, spawnY, spawnZ);
                double spawnXCenter = spawnX + 0.5D;
                double spawnZCenter = spawnZ + 0.5D;
                Player player = pLevel.m_45924_(spawnXCenter, spawnY, spawnZCenter, -1.0D, false);
                // With no player found, the step is skipped, but the walk has already moved.
                if (player != null) {
                    double distance = player.m_20275_(spawnX, spawnY, spawnZ);
                    // The checks short-circuit in order, so the costlier per-position check here,
                    // which rebuilds the spawn list, runs only after the first check passes.
                    if (m_47024_(pLevel, pChunk, mutablePos, distance) && dead$isValidSpawnPostitionForType(pLevel, pCategory, structureManager, chunkGenerator, spawnerData, mutablePos, distance, holder) && pFilter.m_47106_(spawnerData.f_48404_, mutablePos, pChunk)) {
                        Mob mob = m_46988_(pLevel, spawnerData.f_48404_);
                        // A null mob ends the whole call, not just this step.
                        if (mob == null) return;
                        mob.m_7678_(spawnXCenter, spawnY, spawnZCenter, pLevel.f_46441_.m_188501_() * 360.0F, 0.0F);
                        if (m_46991_(pLevel, mob, distance)) {
                            // The returned group data feeds the next finalize call in the same
                            // group.
                            spawnGroupData = ForgeEventFactory.onFinalizeSpawn(mob, pLevel, pLevel.m_6436_(mob.m_20183_()), MobSpawnType.NATURAL, spawnGroupData, null);
                            currentMobCount++; groupSize++;
                            pLevel.m_47205_(mob); pCallback.m_47100_(mob, pChunk);
                            // currentMobCount spans all groups, so with a limit of 4 the call ends
                            // right after the fourth mob, even mid-group.
                            if (currentMobCount >= ForgeEventFactory.getMaxSpawnPackSize(mob)) return;
                            // This ends only the current group; the outer loop then starts the
                            // next one.
                            if (mob.m_7296_(groupSize)) break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Rejects MISC entries and entries beyond the category's range, then requires the entry to
     * still be listed at this position before the placement, spawn-rule and collision checks run.
     */
    @Unique
    private static boolean dead$isValidSpawnPostitionForType(ServerLevel pLevel, MobCategory pCategory, StructureManager pStructureManager, ChunkGenerator pGenerator, MobSpawnSettings.SpawnerData pData, BlockPos.MutableBlockPos pPos, double pDistance, Holder<Biome> holder) {
        EntityType<?> entityType = pData.f_48404_;
        if (entityType.m_20674_() == MobCategory.MISC) return false;
        // The category value is squared before comparison, so a value of 32 allows a distance up
        // to 1024.
        if (!entityType.m_20673_() && pDistance > entityType.m_20674_().m_21611_() * entityType.m_20674_().m_21611_()) return false;
        // contains compares against the list rebuilt here, so an entry picked at the start is
        // refused once the walk leaves biomes or structures that offer it.
        if (entityType.m_20654_() && dead$mobsAt(pLevel, pStructureManager, pGenerator, pCategory, pPos, holder).m_146338_().contains(pData)) {
            SpawnPlacements.Type placeType = SpawnPlacements.m_21752_(entityType);
            if (!m_47051_(placeType, pLevel, pPos, entityType)) return false;
            if (!SpawnPlacements.m_217074_(entityType, pLevel, MobSpawnType.NATURAL, pPos, pLevel.f_46441_)) return false;
            // The collision box is built at the block centre, matching where the mob is placed.
            return pLevel.m_45772_(entityType.m_20585_(pPos.m_123341_() + 0.5D, pPos.m_123342_(), pPos.m_123343_() + 0.5D));
        } else return false;
    }

    /**
     * Shadow bodies are placeholders; at runtime, calls bind to the target class's own static
     * methods.
     */
    @Shadow private static boolean m_47024_(ServerLevel pLevel, ChunkAccess pChunk, BlockPos.MutableBlockPos pPos, double pDistance) { return false; }
    @Shadow private static Mob m_46988_(ServerLevel pLevel, EntityType<?> pEntityType) { return null; }
    @Shadow private static boolean m_46991_(ServerLevel pLevel, Mob pMob, double pDistance) { return false; }
    @Shadow public static boolean m_47051_(SpawnPlacements.Type pPlaceType, LevelReader pLevel, BlockPos pPos, EntityType<?> pEntityType) { return false; }

    @Unique
    private static WeightedRandomList<MobSpawnSettings.SpawnerData> dead$mobsAt(ServerLevel pLevel, StructureManager pStructureManager, ChunkGenerator pGenerator, MobCategory pCategory, BlockPos pPos, Holder<Biome> holder) {
        // Forge's event may add or remove entries from the generator's list before it is returned.
        return ForgeEventFactory.getPotentialSpawns(pLevel, pCategory, pPos, pGenerator.m_223133_(holder, pStructureManager, pCategory, pPos));
    }

    @Unique
    private static Optional<MobSpawnSettings.SpawnerData> dead$getRandomSpawnMobAt(ServerLevel pLevel, StructureManager pStructureManager, ChunkGenerator pGenerator, MobCategory pCategory, RandomSource pRandom, BlockPos pPos, Holder<Biome> holder) {
        // WATER_AMBIENT spawns in biomes with this tag are skipped 98% of the time; otherwise a
        // weighted pick is made, which is empty if the list is.
        return pCategory == MobCategory.WATER_AMBIENT && holder.m_203656_(BiomeTags.f_215811_) && pRandom.m_188501_() < 0.98F ? Optional.empty() : dead$mobsAt(pLevel, pStructureManager, pGenerator, pCategory, pPos, holder).m_216829_(pRandom);
    }
}
