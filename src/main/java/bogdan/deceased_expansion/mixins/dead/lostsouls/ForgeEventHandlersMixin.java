package bogdan.deceased_expansion.mixins.dead.lostsouls;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import mcjty.lostcities.api.ILostCityInformation;
import mcjty.lostsouls.ForgeEventHandlers;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ForgeEventHandlers.class, remap = false)
abstract class ForgeEventHandlersMixin {
	/**
	 * Skips LostSouls spawn handling for players in spectator mode.
	 *
	 * @param handler {@link ForgeEventHandlers} 
	 * @param serverPlayer The {@link ServerPlayer} passed to the spawn handling
	 * @param information Already captured {@link ILostCityInformation}
	 * @param flag Flag passed through to the spawn handling
	 * @param original The entire operation that gets wrapped
	 * @param player The local {@code player} of the tick handler
	 */
	@WrapOperation(method = "onTickEvent",
			at = @At(value = "INVOKE", target = "Lmcjty/lostsouls/ForgeEventHandlers;handleSpawn(Lnet/minecraft/server/level/ServerPlayer;Lmcjty/lostcities/api/ILostCityInformation;Z)V")
	)
	void dead$dontCountSpectators(ForgeEventHandlers handler, ServerPlayer serverPlayer, ILostCityInformation information, boolean flag, Operation<Void> original,
			@Local(name = "player") ServerPlayer player) {
		if (!player.m_5833_())
			original.call(handler, serverPlayer, information, flag);
	}
	
	/**
	 * Ignores interactions by spectators and any interaction on peaceful difficulty.
	 *
	 * @param event
	 * @param ci
	 */
	@Inject(method = "onPlayerInteract",
			at = @At("HEAD"),
			cancellable = true
	)
	void dead$ignoreSpectatorsAndPeaceful(PlayerInteractEvent event, CallbackInfo ci) {
		if (event.getEntity().m_5833_() || event.getLevel().m_46791_() == Difficulty.PEACEFUL)
			ci.cancel();
	}
}
