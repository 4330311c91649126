/*
 * Registers the mod's one block, the gun crafting station, under the jgpg namespace through a
 * deferred register.
 */
package com.jg.jgpg.registries;

import com.jg.jgpg.common.block.GunCraftingStationBlock;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BlockRegistries {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, "jgpg");

    /**
     * The block is created only when the register fires, with default block properties.
     */
    public static final DeferredHolder<Block, GunCraftingStationBlock> GUN_CRAFTING_STATION = BLOCKS.register("gun_crafting_station",
            () -> new GunCraftingStationBlock(BlockBehaviour.Properties.of()));
}
