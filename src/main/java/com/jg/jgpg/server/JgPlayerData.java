/*
 * Holds a player's model name, pose name and animation index, and saves them to NBT and loads them
 * back. Each save writes all three under fixed keys, and each load reads the same keys back.
 * copyFrom moves all three values from another instance in one call.
 */
package com.jg.jgpg.server;

import static com.jg.jgpg.utils.Constants.EMPTY;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.neoforge.common.util.INBTSerializable;

import org.jetbrains.annotations.UnknownNullability;

public class JgPlayerData implements IJgPlayerData, INBTSerializable<CompoundTag>
{
    String model;
    String pose;
    int animationIndex;

    /**
     * A new instance starts as EMPTY for both names and -1 for the index. This lets "nothing set"
     * be told apart from index 0.
     */
    public JgPlayerData()
    {
        model = EMPTY;
        pose = EMPTY;
        animationIndex = -1;
    }

    @Override
    public void setModel(String model)
    {
        this.model = model;
    }

    @Override
    public String getModel()
    {
        return model;
    }

    @Override
    public void setPose(String pose)
    {
        this.pose = pose;
    }

    @Override
    public String getPose()
    {
        return pose;
    }

    @Override
    public void setAnimationIndex(int animationIndex)
    {
        this.animationIndex = animationIndex;
    }

    @Override
    public int getAnimationIndex()
    {
        return animationIndex;
    }

    /**
     * Strings are immutable, so sharing the references with other is enough. After the call the
     * two instances give equal results until one of them is changed.
     */
    @Override
    public void copyFrom(IJgPlayerData other)
    {
        this.model = other.getModel();
        this.pose = other.getPose();
        this.animationIndex = other.getAnimationIndex();
    }

    @Override
    public @UnknownNullability CompoundTag serializeNBT(HolderLookup.Provider provider)
    {
        // The keys written here must match the ones read in deserializeNBT, or loaded values
        // quietly fall back to defaults.
        CompoundTag nbt = new CompoundTag();

        nbt.putString("model", model);
        nbt.putString("pose", pose);
        nbt.putInt("animation_index", animationIndex);

        return nbt;
    }

    /**
     * If a key is missing, CompoundTag returns "" for strings and 0 for ints. Data saved without
     * these keys therefore loads as "" and 0, not as the constructor's EMPTY and -1.
     */
    @Override
    public void deserializeNBT(HolderLookup.Provider provider, CompoundTag nbt)
    {
        model = nbt.getString("model");
        pose = nbt.getString("pose");
        animationIndex = nbt.getInt("animation_index");
    }
}
