package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import com.mojang.serialization.Codec;

/** Stand-in for Minecraft's block position: x, y, z, equal by value. */
public record class_2338(int x, int y, int z) {

    public static final Codec<class_2338> field_25064 = new Codec<>() {};

    /** The position above. */
    public class_2338 method_10084() {
        return new class_2338(x, y + 1, z);
    }

    /** The sum with another position. */
    public class_2338 method_10081(class_2338 other) {
        return new class_2338(x + other.x, y + other.y, z + other.z);
    }

    /** Every position of the box, both corners included. */
    public static Iterable<class_2338> method_10094(int x1, int y1, int z1, int x2, int y2, int z2) {
        List<class_2338> box = new ArrayList<>();
        for (int x = x1; x <= x2; x++) {
            for (int y = y1; y <= y2; y++) {
                for (int z = z1; z <= z2; z++) {
                    box.add(new class_2338(x, y, z));
                }
            }
        }
        return box;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
