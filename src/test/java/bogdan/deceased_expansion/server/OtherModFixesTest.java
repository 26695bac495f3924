/*
 * Tests fixes to Immersive Engineering, the lcmultithreaded preloader and refurbished furniture. A
 * static block registers two coke oven recipes, and coke() builds an oven state with 12000 tank
 * capacity, fills input, output and tank, runs one server tick and returns input count, output
 * count and tank amount. The traced cases show one tick runs at most 8 crafts, each using one
 * input item, and stops early when input, output room or tank room runs out.
 */
package bogdan.deceased_expansion.server;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import blusunrize.immersiveengineering.api.crafting.CokeOvenRecipe;
import blusunrize.immersiveengineering.api.crafting.IngredientWithSize;
import blusunrize.immersiveengineering.common.blocks.IEEntityBlock;
import blusunrize.immersiveengineering.common.blocks.multiblocks.logic.CokeOvenLogic;

import bogdan.deceased_expansion.Game;

import com.mrcrayfish.furniture.refurbished.blockentity.BasicLootBlockEntity;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.fluids.FluidStack;

import org.admany.lcmultithreaded.core.AsyncManager;
import org.admany.lcmultithreaded.core.PlayerPreloader;
import org.admany.lcmultithreaded.util.ChunkCoord;
import org.junit.jupiter.api.Test;

class OtherModFixesTest {

	private static final Item COAL = new Item(new Item.Properties());
	private static final Item COKE = new Item(new Item.Properties());
	private static final Item WOOD = new Item(new Item.Properties());

	static {
		// Coal gives 2 coke and 500 creosote per craft; wood gives 1 coke and no creosote, so tank
		// space cannot limit it.
		CokeOvenRecipe.RECIPES.add(new CokeOvenRecipe(new IngredientWithSize(COAL, 8), () -> new ItemStack(COKE, 2), 500));
		CokeOvenRecipe.RECIPES.add(new CokeOvenRecipe(new IngredientWithSize(WOOD, 8), () -> new ItemStack(COKE, 1), 0));
	}

	@Test
	void ieBlocksHaveNoCollisionShapeWhileTheWorldGenerates() {
		// The same block is asked for its shape once through a WorldGenRegion and once through a
		// live level; only the first must report no collision.
		assertEquals(Shapes.m_83040_(), collisionShape(new WorldGenRegion()));
		assertEquals(Shapes.m_83144_(), collisionShape(Game.level()));
	}

	@Test
	void oneTickCokesUpToTheRecipesInputCount() {
		// 40 coal allows 8 crafts this tick: 40 - 8 = 32 coal left, 8 × 2 = 16 coke, 8 × 500 =
		// 4000 creosote.
		assertArrayEquals(new int[] {32, 16, 4000}, coke(40, 0, 0));
	}

	@Test
	void cokingIsLimitedByInputOutputSpaceAndTankSpace() {
		// 3 coal: 3 crafts use it all, giving 6 coke and 1500 creosote.
		assertArrayEquals(new int[] {0, 6, 1500}, coke(3, 0, 0));
		// 60 coke leaves room for 4 more, so 2 crafts run: 38 coal left and 1000 creosote.
		assertArrayEquals(new int[] {38, 64, 1000}, coke(40, 60, 0));
		// 11000 of 12000 leaves 1000 of tank space, so 2 crafts run: 4 coke and a full tank.
		assertArrayEquals(new int[] {38, 4, 12000}, coke(40, 0, 11000));

		// With a full tank, wood still cokes because it adds no creosote: all 5 wood become 5
		// coke.
		CokeOvenLogic.State state = new CokeOvenLogic.State(12000);
		state.getInventory().setStackInSlot(CokeOvenLogic.INPUT_SLOT, new ItemStack(WOOD, 5));
		state.getTank().fill(new FluidStack(CokeOvenLogic.CREOSOTE, 12000));
		new CokeOvenLogic().tickServer(() -> state);
		assertEquals(5, state.getInventory().getStackInSlot(CokeOvenLogic.OUTPUT_SLOT).m_41613_());
	}

	@Test
	void preloaderTickDropsFarEntriesOfLevelsWithoutPlayers() {
		ServerLevel empty = Game.level();
		ServerLevel peopled = new ServerLevel(empty.m_7654_(), "the_nether", RandomSource.m_216335_(1), new ChunkGenerator());
		Game.player(peopled);
		// The level with no player keeps chunk x 10 but drops x 11, while x 11 in the level that
		// holds a player is kept.
		ChunkCoord near = new ChunkCoord(empty.m_220362_().m_135782_().toString(), 10, 0);
		ChunkCoord far = new ChunkCoord(near.dimension(), 11, 0);
		ChunkCoord peopledFar = new ChunkCoord(peopled.m_220362_().m_135782_().toString(), 11, 0);
		AsyncManager.ENTRIES.addAll(Set.of(near, far, peopledFar));
		PlayerPreloader.tick(empty.m_7654_());
		assertTrue(AsyncManager.ENTRIES.containsAll(Set.of(near, peopledFar)));
		assertFalse(AsyncManager.ENTRIES.contains(far));
	}

	@Test
	void refurbishedLootBlocksAcceptItemsThatDoNotStack() {
		// A max stack size of 1 makes the sword unstackable, and slot 0 must still accept it.
		ItemStack sword = new ItemStack(new Item(new Item.Properties().m_41487_(1)));
		assertTrue(new BasicLootBlockEntity(new BlockPos(0, 0, 0), null).m_7013_(0, sword));
	}

	private static VoxelShape collisionShape(BlockGetter world) {
		IEEntityBlock block = new IEEntityBlock(BlockBehaviour.Properties.m_284310_());
		return block.getCollisionShape(block.m_49966_(), world, new BlockPos(0, 0, 0), null);
	}

	private static int[] coke(int coal, int coke, int creosote) {
		// Capacity 12000 is what the full-tank cases measure against; slots and tank are filled
		// before the single tick.
		CokeOvenLogic.State state = new CokeOvenLogic.State(12000);
		state.getInventory().setStackInSlot(CokeOvenLogic.INPUT_SLOT, new ItemStack(COAL, coal));
		state.getInventory().setStackInSlot(CokeOvenLogic.OUTPUT_SLOT, new ItemStack(COKE, coke));
		state.getTank().fill(new FluidStack(CokeOvenLogic.CREOSOTE, creosote));
		new CokeOvenLogic().tickServer(() -> state);
		return new int[] {state.getInventory().getStackInSlot(CokeOvenLogic.INPUT_SLOT).m_41613_(),
			state.getInventory().getStackInSlot(CokeOvenLogic.OUTPUT_SLOT).m_41613_(), state.getTank().getFluidAmount()};
	}
}
