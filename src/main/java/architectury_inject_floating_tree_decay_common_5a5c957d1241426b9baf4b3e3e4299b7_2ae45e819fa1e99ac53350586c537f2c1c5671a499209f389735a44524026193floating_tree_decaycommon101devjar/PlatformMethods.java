/*
 * Returns the fixed target name "fabric" whenever getCurrentTarget is called.
 */
package architectury_inject_floating_tree_decay_common_5a5c957d1241426b9baf4b3e3e4299b7_2ae45e819fa1e99ac53350586c537f2c1c5671a499209f389735a44524026193floating_tree_decaycommon101devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
