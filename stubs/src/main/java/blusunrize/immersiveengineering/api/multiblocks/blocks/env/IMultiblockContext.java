// Stand-in for Immersive Engineering's IMultiblockContext: only what the mod calls.
package blusunrize.immersiveengineering.api.multiblocks.blocks.env;

public interface IMultiblockContext<State> {
	State getState();
}
