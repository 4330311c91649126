/*
 * Builds the mod's server config spec. The static block creates one builder, lets Server define
 * every value on it, then builds SERVER_SPEC. Each gun's values come from GunProperties chains
 * opened and closed in a fixed section order, and the hammer's from a MeleeProperties chain. The
 * values stay live objects that other code reads with get().
 */
package com.jg.jgpg.config;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    public static final Server SERVER;
    public static final ModConfigSpec SERVER_SPEC;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        // Server must define its values before build(), since the spec holds only what was defined
        // on the builder by then.
        SERVER = new Server(builder);
        SERVER_SPEC = builder.build();
    }

    public static class Server {
        public final GunProperties primitiveRevolver;
        public final GunProperties trabuco;
        public final MeleeProperties smallHammer;
        /** [min, max) of the small hammer's extra punch cycles. */
        public final ModConfigSpec.ConfigValue<List<Integer>> smallHammerHitsRange;
        public final ModConfigSpec.BooleanValue shouldPrvConsumeGunpowder;

        Server(ModConfigSpec.Builder builder) {
            // Arguments follow gun's parameter order: damage 8, shootTime 20, power 6, range 20,
            // innacuracy 1, meleeDamage 4, bulletsPerShot 1, gunpowderToReload 1, wood 4, metal 2.
            primitiveRevolver = gun(builder, "primitiveRevolver", 8, 20, 4, 1, 5, 2, 0.01f, 6, 20, 0.9f, 1, 4, 1, 1, 0.5f, 4, 2);
            // The trabuco hits for 3 per bullet, fires 8 bullets per shot and takes 2 gunpowder to
            // reload, costing 6 wood and 4 metal.
            trabuco = gun(builder, "trabuco", 3, 40, 6, 2, 9, 4, 0.02f, 5, 10, 0.8f, 8, 6, 8, 2, 0.4f, 6, 4);
            // Melee chains nest a crafting section inside the weapon section, so each open call
            // must be matched by its close before the next section.
            smallHammer = new MeleeProperties(builder, "smallHammer").openWeaponSection()
                    .setDamage(3).setRange(3)
                    .openWeaponCraftingSection().cancelCraft(false).usesIron(true).setWood(2).setMetal(3).closeWeaponCraftingSection()
                    .closeWeaponSection();
            // With the default [2, 5), the extra punches are 2, 3 or 4, never 5.
            smallHammerHitsRange = builder.comment("Extra punches of the small hammer's attack, from the first up to but not including the second")
                    .define("smallHammerHitsRange", List.of(2, 5));
            shouldPrvConsumeGunpowder = builder.comment("Does re-cocking the primitive revolver take a gunpowder?")
                    .define("shouldPrvConsumeGunpowder", true);
        }

        /**
         * Positional floats and ints are easy to swap; each call above must pass them in exactly
         * this order. cancelCraft is always set false here.
         */
        private static GunProperties gun(ModConfigSpec.Builder builder, String name, float damage, int shootTime, float recoilTime,
                float recoilWeight, float verticalRecoil, float horizontalRecoil, float gravity, int power, int range,
                float rangeDamageReduction, float innacuracy, float meleeDamage, int bulletsPerShot, int gunpowderToReload, float aimingSensitivityReduction,
                int wood, int metal) {
            return new GunProperties(builder, name).openGunSection()
                    .setDamage(damage).setShootTime(shootTime).setRecoilTime(recoilTime).setRecoilWeight(recoilWeight)
                    .setVerticalRecoil(verticalRecoil).setHorizontalRecoil(horizontalRecoil).setBulletGravity(gravity)
                    .setPower(power).setRange(range).setRangeDamageReduction(rangeDamageReduction).setInnacuracy(innacuracy)
                    .setMeleeDamage(meleeDamage).setBulletsPerShot(bulletsPerShot).setGunpowderToReload(gunpowderToReload)
                    .setAimingSensitivityReduction(aimingSensitivityReduction)
                    .openGunCraftingSection().cancelCraft(false).setWood(wood).setMetal(metal).closeGunCraftingSection()
                    .closeGunSection();
        }
    }
}
