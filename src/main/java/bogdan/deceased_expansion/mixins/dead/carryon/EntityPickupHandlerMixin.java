/*
 * Runs after Carry On's general pickup check returns and can only turn its result to false, never
 * to true. On the server, pickup is refused at a position in a Lost Cities chunk whose building
 * type is set and not excluded by Lost Souls, when that chunk is haunted and fewer mobs have been
 * killed than it holds.
 */
package bogdan.deceased_expansion.mixins.dead.carryon;

import mcjty.lostcities.api.ILostCityInformation;
import mcjty.lostsouls.data.LostChunkData;
import mcjty.lostsouls.data.LostSoulData;
import mcjty.lostsouls.setup.Config;
import mcjty.lostsouls.setup.ModSetup;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import tschipp.carryon.common.carry.PickupHandler;

@Mixin(value = PickupHandler.class, remap = false)
public class EntityPickupHandlerMixin {

    @Inject(method = "canCarryGeneral", at = @At("RETURN"), cancellable = true)
    private static void dead$checkHauntedBuilding(ServerPlayer player, Vec3 pos, CallbackInfoReturnable<Boolean> cir) {
        Level world = player.m_9236_();
        // On the client side the original result stands.
        if (!world.f_46443_) {
            ILostCityInformation info = ModSetup.lostCities.getLostInfo(world);
            // A null value means the world has no Lost Cities information, and the original result
            // stands.
            if (info != null) {
                // The block containing pos rounds down, so x = -0.5 becomes -1. The arithmetic shift
                // then floors to chunks: x = 37 gives 2, and x = -17 gives -2.
                BlockPos blockPos = BlockPos.m_274561_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
                int chunkX = blockPos.m_123341_() >> 4;
                int chunkZ = blockPos.m_123343_() >> 4;
                LostChunkData data = LostSoulData.getSoulData(world, chunkX, chunkZ, info);
                String buildingType = info.getChunkInfo(chunkX, chunkZ).getBuildingType();
                if (buildingType != null && !Config.getExcludedBuildings().contains(buildingType)) {
                    // Example: 3 killed of 5 total mobs blocks pickup, while 5 of 5 leaves the
                    // original result.
                    if (data.isHaunted() && data.getNumberKilled() < data.getTotalMobs()) {
                        cir.setReturnValue(false);
                    }
                }
            }
        }
    }

}
