/*
 * Holds a content lambda and its flags so EffectsKt.a can be called again with a Composer; the
 * unboxed int goes in after the Composer, with the flags first and the content last.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

public final class j_2 implements Function2 {
    public final Function2 content;
    public final int flags;

    public j_2(final Function2 content, final int flags) {
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        final int intValue = (int) o2;
        return EffectsKt.a(flags, composer, intValue, content);
    }
}
