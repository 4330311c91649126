/*
 * Block that opens the gun crafting menu when a player uses it without an item.
 */
package com.jg.jgpg.common.block;

import com.jg.jgpg.common.container.GunCraftingStationContainer;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class GunCraftingStationBlock extends Block {

    public GunCraftingStationBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Only the server opens the menu; the game then tells the client to open the matching
        // screen.
        if (!level.isClientSide) {
            // The menu keeps no state of its own, so each opening gets a fresh one bound to the
            // window id the game assigns.
            player.openMenu(new SimpleMenuProvider((id, inventory, p) -> new GunCraftingStationContainer(id, inventory),
                    Component.literal("Gun Crafting Station")));
        }
        // SUCCESS is returned on both sides, so the client counts the use as handled even though
        // it opens nothing itself.
        return InteractionResult.SUCCESS;
    }
}
