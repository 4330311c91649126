/*
 * Declares one melee weapon's damage, range and crafting options in a NeoForge config spec,
 * following the same pattern as the gun wrapper with fewer entries. Setters chain on the shared
 * builder and store the returned handles in public fields, which stay null until their setter
 * runs. The open and close calls push and pop path segments and must be balanced, so weapons
 * defined later on the same builder are not nested inside this one.
 */
package com.jg.jgpg.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class MeleeProperties {

    /**
     * Used as the section name and as the prefix of every key, keeping keys distinct across
     * weapons that share one builder.
     */
    public String meleeWeaponName;
    public ModConfigSpec.Builder builder;

    public ModConfigSpec.DoubleValue damage;
    public ModConfigSpec.IntValue range;
    public ModConfigSpec.IntValue metal;
    public ModConfigSpec.IntValue wood;
    /**
     * Only a yes/no choice about iron in the recipe, kept separately from the metal ingot count.
     */
    public ModConfigSpec.BooleanValue usesIron;
        
    public ModConfigSpec.BooleanValue cancelCraft;

    public MeleeProperties(ModConfigSpec.Builder builder, String meleeWeaponName) {
        this.meleeWeaponName = meleeWeaponName;
        this.builder = builder;
    }


    public MeleeProperties openWeaponSection(){
        builder.push(meleeWeaponName);
        return this;
    }

    /**
     * pop removes the newest segment only, so the crafting section has to be closed first.
     */
    public MeleeProperties closeWeaponSection(){
        builder.pop();
        return this;
    }

    public MeleeProperties openWeaponCraftingSection(){
        // Nests a 'crafting' level under the currently open path.
        builder.push("crafting");
        return this;
    }

    public MeleeProperties closeWeaponCraftingSection(){
        builder.pop();
        return this;
    }


    public MeleeProperties setDamage(float val){
        // The float default is widened to double; the bounds are 0 to 20000, and the comment is
        // attached before the define so it belongs to this entry.
        damage = builder
                .comment(meleeWeaponName+"Damage")
                .defineInRange(meleeWeaponName+"Damage",val,0d,20000d);
        return this;
    }

    public MeleeProperties setRange(int val){
        // Integer bounds select the int overload, yielding an IntValue stored under <name>Range.
        range = builder
                .comment("How much range would you like " + meleeWeaponName + " to have?")
                .defineInRange(meleeWeaponName+"Range",val,0,20000);
        return this;
    }

    /**
     * if true, players are prevented from crafting the weapon
     */
    public MeleeProperties cancelCraft(boolean val){
        cancelCraft = builder
                .comment("Do you want to prevent players from crafting " + meleeWeaponName + "?")
                .define("cancel " + meleeWeaponName + " crafting?",val);
        return this;
    }

    /**
     * whether to or not to add iron to the crafting recipe
     */
    public MeleeProperties usesIron(boolean val){
        // The key 'does <name> use iron?' embeds the name, so it stays unique per weapon.
        usesIron = builder
                .comment("Do you want players to use iron to craft " + meleeWeaponName + "?")
                .define("does " + meleeWeaponName + " use iron?",val);
        return this;
    }


    /**
     * amount of planks to craft the weapon
     */
    public MeleeProperties setWood(int val){
        wood = builder
                .comment("How many wood planks do you think " + meleeWeaponName + " should need for crafting?")
                .defineInRange(meleeWeaponName+"WoodPlanks",val,0,99999);
        return this;
    }

    /**
     * amount of steel to craft the weapon
     */
    public MeleeProperties setMetal(int val){
        // Bounded to 0 to 99999 like the plank count.
        metal = builder
                .comment("How many steel ingots do you think " + meleeWeaponName + " should need for crafting?")
                .defineInRange(meleeWeaponName+"MetalIngots",val,0,99999);
        return this;
    }
}
