/*
 * Each method returns the enum ordinal of one android.graphics.BlendMode constant, so callers can
 * compare platform modes as plain ints. The values follow the order in which the platform enum
 * declares its constants. The class only works on Android versions that have BlendMode, which
 * means API 29 and later.
 */
package androidx.compose.ui.graphics;

public final class a_2 {
    /**
     * CLEAR is the first constant in the enum, so this returns 0.
     */
    public static int d() {
        return android.graphics.BlendMode.CLEAR.ordinal();
    }

    public static int y() {
        return android.graphics.BlendMode.COLOR_BURN.ordinal();
    }

    public static int w() {
        return android.graphics.BlendMode.COLOR_DODGE.ordinal();
    }

    public static int s() {
        return android.graphics.BlendMode.DARKEN.ordinal();
    }

    public static int h() {
        return android.graphics.BlendMode.DIFFERENCE.ordinal();
    }

    public static int f() {
        return android.graphics.BlendMode.DST_OVER.ordinal();
    }

    public static int j() {
        return android.graphics.BlendMode.EXCLUSION.ordinal();
    }

    public static int A() {
        return android.graphics.BlendMode.HARD_LIGHT.ordinal();
    }

    public static int u() {
        return android.graphics.BlendMode.LIGHTEN.ordinal();
    }

    public static int a() {
        return android.graphics.BlendMode.MODULATE.ordinal();
    }

    public static int q() {
        return android.graphics.BlendMode.OVERLAY.ordinal();
    }

    public static int o() {
        return android.graphics.BlendMode.SCREEN.ordinal();
    }

    public static int C() {
        return android.graphics.BlendMode.SOFT_LIGHT.ordinal();
    }
}
