// Stand-in for NeoForge 21.1: values with a default, a range and set.
// A value outside its range reads as its default, as a corrected config would.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.Predicate;

import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {

    public static class Builder {
        private final List<String> path = new ArrayList<>();

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        /**
         * The comment text is dropped, while NeoForge writes it into the config file.
         */
        public Builder comment(String comment) { return this; }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return new ConfigValue<>(defaultValue, v -> true);
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return new BooleanValue(defaultValue);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return new IntValue(defaultValue, v -> v >= min && v <= max);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return new DoubleValue(defaultValue, v -> v >= min && v <= max);
        }

        public ModConfigSpec build() { return new ModConfigSpec(); }
    }

    public static class ConfigValue<T> {
        private final T defaultValue;
        private final Predicate<T> valid;
        private T value;

        ConfigValue(T defaultValue, Predicate<T> valid) {
            this.defaultValue = defaultValue;
            this.valid = valid;
            this.value = defaultValue;
        }

        /**
         * Works before any load, unlike NeoForge, which throws IllegalStateException when a value
         * is read before its config is loaded.
         */
        public T get() { return valid.test(value) ? value : defaultValue; }

        public void set(T value) { this.value = value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean defaultValue) { super(defaultValue, v -> true); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int defaultValue, Predicate<Integer> valid) { super(defaultValue, valid); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double defaultValue, Predicate<Double> valid) { super(defaultValue, valid); }
    }
}
