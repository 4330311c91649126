/*
 * Declares one gun's tunable stats and crafting costs in a NeoForge config spec through a chained
 * wrapper around a shared builder. Each setter defines one bounded entry and keeps the returned
 * value handle in a public field, which other code reads once the config has loaded. The caller
 * wraps the setters in openGunSection/closeGunSection, and the crafting ones optionally in
 * openGunCraftingSection/closeGunCraftingSection, so the keys nest under the gun's name. Every
 * push must be matched by a pop before the next gun is declared on the same builder.
 */
package com.jg.jgpg.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class GunProperties {

    /**
     * Serves as the section name and also prefixes every key, so two guns declared on one builder
     * get distinct keys even outside their sections.
     */
    public String gunName;
    /**
     * Passed in by the caller; every define lands at whatever path the builder is at, so the
     * section calls decide where entries go.
     */
    public ModConfigSpec.Builder builder;

    /**
     * Handles filled by the setters below; each stays null until its setter has run.
     */
    public ModConfigSpec.DoubleValue damage;
    public ModConfigSpec.IntValue shootTime;
    public ModConfigSpec.DoubleValue recoilTime;
    public ModConfigSpec.DoubleValue recoilWeight;
    public ModConfigSpec.DoubleValue verticalRecoil;
    public ModConfigSpec.DoubleValue horizontalRecoil;
    public ModConfigSpec.DoubleValue bulletGravity;
    public ModConfigSpec.IntValue power;
    public ModConfigSpec.IntValue range;
    public ModConfigSpec.DoubleValue rangeDamageReduction;
    public ModConfigSpec.DoubleValue innacuracy;
    public ModConfigSpec.DoubleValue meleeDamage;
    public ModConfigSpec.IntValue bulletsPerShot;
    public ModConfigSpec.IntValue gunpowderToReload;
    public ModConfigSpec.DoubleValue aimingSensitivityReduction;
    public ModConfigSpec.IntValue metal;
    public ModConfigSpec.IntValue wood;
        
    public ModConfigSpec.BooleanValue cancelCraft;

    public GunProperties(ModConfigSpec.Builder builder, String gunName) {
        this.gunName = gunName;
        this.builder = builder;
    }


    /**
     * Pushes the gun name onto the builder path; until the matching close, a key such as
     * <name>Damage ends up at <name>.<name>Damage.
     */
    public GunProperties openGunSection(){
        builder.push(gunName);
        return this;
    }

    public GunProperties closeGunSection(){
        // pop removes only the newest path segment, so closing this while the crafting section is
        // still open would pop 'crafting' instead of the gun name.
        builder.pop();
        return this;
    }

    public GunProperties openGunCraftingSection(){
        // Adds a 'crafting' level under whatever path is open, for example under the gun's section
        // when called after openGunSection.
        builder.push("crafting");
        return this;
    }

    public GunProperties closeGunCraftingSection(){
        builder.pop();
        return this;
    }


    public GunProperties setDamage(float val){
        // comment() must come before defineInRange because it attaches to the next entry defined;
        // the float default is widened to double, with bounds 0 to 20000.
        damage = builder
            .comment(gunName+"Damage")
            .defineInRange(gunName+"Damage",val,0d,20000d);
            return this;
    }

    public GunProperties setShootTime(int val){
        // Integer arguments select the int overload, so this yields an IntValue rather than a
        // DoubleValue.
        shootTime = builder
            .comment(gunName+"ShootTime")
            .defineInRange(gunName+"ShootTime",val,0,20000);
            return this;
    }

    public GunProperties setRecoilTime(float val){
        recoilTime = builder
            .comment(gunName+"RecoilTime")
            .defineInRange(gunName+"RecoilTime",val,0,20000);
            return this;
    }

    public GunProperties setRecoilWeight(float val){
        recoilWeight = builder
            .comment(gunName+"RecoilWeight")
            .defineInRange(gunName+"RecoilWeight",val,0,20000);
            return this;
    }

    public GunProperties setVerticalRecoil(float val){

        verticalRecoil = builder
            .comment(gunName+"VerticalRecoil")
            .defineInRange(gunName+"VerticalRecoil",val,0,20000);
            return this;
    }

    public GunProperties setHorizontalRecoil(float val){
        horizontalRecoil = builder
            .comment(gunName+"HorizontalRecoil")
            .defineInRange(gunName+"HorizontalRecoil",val,0,20000);
            return this;
    }

    public GunProperties setBulletGravity(float val){
        // The upper bound here is 200000, ten times the 20000 cap used by most other entries;
        // setPower uses the same larger cap.
        bulletGravity = builder
            .comment(gunName+"BulletGravity")
            .defineInRange(gunName+"BulletGravity",val,0,200000);
            return this;
    }

    public GunProperties setPower(int val){
        power = builder
            .comment(gunName+"Power")
            .defineInRange(gunName+"Power",val,0,200000);
            return this;
    }

    public GunProperties setRange(int val){
        // Whole-number range with bounds 0 to 20000, stored under <name>Range.
        range = builder
            .comment(gunName+" - This value will multiply gunDmg when bullet range is rechead - for example: dmgRed: 0.9 dmg: 4 -> 4 * 0.9 = 3.6 <- this will happen every time the range is reached")
            .defineInRange(
                gunName+"Range",
                val, //Default Value
                0, //Min val
                20000
            );
            return this;
    }

    public GunProperties setRangeDamageReduction(float val){
        // The lower bound of 0.1 keeps the multiplier positive, so a configured 0 is outside the
        // allowed range; a default of 0.9 sits inside 0.1 to 20000.
        rangeDamageReduction = builder
            .comment(gunName+"RangeDmgRed - This value will multiply gunDmg when bullet range is rechead - for example: dmgRed: 0.9 dmg: 4 -> 4 * 0.9 = 3.6 <- this will happen every time the range is reached")
            .defineInRange(gunName+"RangeDmgRed",val,0.1,20000);
            return this;
    }

    public GunProperties setInnacuracy(float val){
        // The minimum of 0.01 means inaccuracy cannot be configured to exactly zero.
        innacuracy = builder
            .comment(gunName+"Innacuracy")
            .defineInRange(gunName+"Innacuracy",val,0.01,20000);
            return this;
    }

    public GunProperties setMeleeDamage(float val){
        meleeDamage = builder
            .comment(gunName+"MeleeDamage")
            .defineInRange(gunName+"MeleeDamage",val,0.1,20000);
            return this;
    }

    public GunProperties setBulletsPerShot(int val){
        // The minimum of 1 guarantees each shot is configured with at least one bullet.
        bulletsPerShot = builder
            .comment(gunName+"BulletsPerShot")
            .defineInRange(gunName+"BulletsPerShot",val,1,20000);
            return this;
    }

    public GunProperties setGunpowderToReload(int val){
        gunpowderToReload = builder
            .comment(gunName+"GunpowderToReload")
            .defineInRange(gunName+"GunpowderToReload",val,0,20000);
            return this;
    }

    public GunProperties setAimingSensitivityReduction(float val){
        aimingSensitivityReduction = builder
            .comment(gunName+"AimingSensitivityReduction")
            .defineInRange(gunName+"AimingSensitivityReduction",val,0,20000);
            return this;
    }

    /**
     * if true, players are prevented from crafting the weapon
     */
    public GunProperties cancelCraft(boolean val){
        // define() with a boolean default yields a BooleanValue under a key that embeds the gun
        // name, e.g. 'cancel <name> crafting?'.
        cancelCraft = builder
                .comment("Do you want to prevent players from crafting " + gunName + "?")
                .define("cancel " + gunName+ " crafting?",val);
        return this;
    }

    /**
     * amount of planks to craft the weapon
     */
    public GunProperties setWood(int val){
        // Crafting counts allow 0 to 99999, a wider cap than the stat entries.
        wood = builder
            .comment("How many wood planks do you think " + gunName + " should need for crafting?")
            .defineInRange(gunName+"WoodPlanks",val,0,99999);
        return this;
    }

    /**
     * amount of steel to craft the weapon
     */
    public GunProperties setMetal(int val){
        // Same 0 to 99999 bounds as the plank count, keyed <name>MetalIngots.
        metal = builder
            .comment("How many steel ingots do you think " + gunName + " should need for crafting?")
            .defineInRange(gunName+"MetalIngots",val,0,99999);
        return this;
    }
}
