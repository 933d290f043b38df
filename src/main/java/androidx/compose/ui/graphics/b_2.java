/*
 * Wraps direct use of API 29 graphics classes. It returns ordinals of more
 * android.graphics.BlendMode constants, builds a BlendModeColorFilter or a ComposeShader, and
 * calls the two RenderNode clipping setters. Each method makes a single platform call and keeps no
 * state.
 */
package androidx.compose.ui.graphics;

import android.graphics.ComposeShader;
import android.graphics.RenderNode;
import android.graphics.Shader;

public final class b_2 {
    public static int y() {
        return android.graphics.BlendMode.COLOR.ordinal();
    }

    /**
     * i is a packed ARGB color int, which the filter blends onto drawn content using blendMode.
     */
    public static android.graphics.BlendModeColorFilter f(int i, android.graphics.BlendMode blendMode) {
        return new android.graphics.BlendModeColorFilter(i, blendMode);
    }

    /**
     * The result uses shader as the destination and shader2 as the source, and combines them with
     * blendMode.
     */
    public static ComposeShader h(Shader shader, Shader shader2, android.graphics.BlendMode blendMode) {
        return new ComposeShader(shader, shader2, blendMode);
    }

    public static int t() {
        return android.graphics.BlendMode.DST_ATOP.ordinal();
    }

    public static int D() {
        return android.graphics.BlendMode.DST_IN.ordinal();
    }

    /**
     * DST is the third constant, after CLEAR and SRC, so this returns 2.
     */
    public static int A() {
        return android.graphics.BlendMode.DST.ordinal();
    }

    public static int r() {
        return android.graphics.BlendMode.DST_OUT.ordinal();
    }

    public static int w() {
        return android.graphics.BlendMode.HUE.ordinal();
    }

    public static int z() {
        return android.graphics.BlendMode.LUMINOSITY.ordinal();
    }

    public static int n() {
        return android.graphics.BlendMode.MULTIPLY.ordinal();
    }

    public static void i() {
    }

    public static int v() {
        return android.graphics.BlendMode.PLUS.ordinal();
    }

    public static int x() {
        return android.graphics.BlendMode.SATURATION.ordinal();
    }

    public static int s() {
        return android.graphics.BlendMode.SRC_ATOP.ordinal();
    }

    public static int C() {
        return android.graphics.BlendMode.SRC_IN.ordinal();
    }

    /**
     * SRC comes right after CLEAR in the enum, so this returns 1.
     */
    public static int a() {
        return android.graphics.BlendMode.SRC.ordinal();
    }

    public static int q() {
        return android.graphics.BlendMode.SRC_OUT.ordinal();
    }

    public static int B() {
        return android.graphics.BlendMode.SRC_OVER.ordinal();
    }

    /**
     * When z is true, the node's content is clipped to its bounds. When it is false, the content
     * may draw outside them.
     */
    public static void l(RenderNode renderNode, boolean z) {
        renderNode.setClipToBounds(z);
    }

    /**
     * When z is true, the content is clipped to the outline set on the node, such as a rounded
     * rectangle.
     */
    public static void p(RenderNode renderNode, boolean z) {
        renderNode.setClipToOutline(z);
    }

    public static int u() {
        return android.graphics.BlendMode.XOR.ordinal();
    }
}
