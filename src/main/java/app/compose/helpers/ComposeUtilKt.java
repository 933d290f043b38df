/*
 * Static helpers for Compose UI code that end composer groups and nodes, push node properties
 * through Updater, fold values into hash codes, build strings, and wrap Koin definitions with
 * options. The methods do not call each other and keep no state of their own. Each result depends
 * only on the arguments. Several helpers mutate what they are given (Composer, StringBuilder,
 * HashMap, DrawContext), so callers see those changes after the call returns.
 */
package app.compose.helpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.ULong;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.module.dsl.OptionDSLKt;

public final class ComposeUtilKt {
    /**
     * Pops the canvas save first and only then sets the size back to the packed size j, so a
     * matching save must have happened earlier on this canvas.
     */
    public static final void restoreCanvasSize(DrawContext drawContext, long j) {
        drawContext.getCanvas().restore();
        drawContext.setSize_uvyYCjk(j);
    }

    /**
     * The replace group is closed before the node, and the trace flag is read only after both are
     * closed.
     */
    public static final boolean endGroupAndCheckTrace(Composer composer) {
        composer.endReplaceGroup();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * The content lambda gets the composer and i boxed, and runs before endNode so whatever it
     * emits lands inside the node being closed.
     */
    public static final boolean invokeAndEndNode(Composer composer, int i, Function2 function2) {
        function2.invoke(composer, Integer.valueOf(i));
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Example: value 2, scale 3, offset 1, multiplier 0.5 gives (6 + 1) * 0.5 = 3.5.
     */
    public static final float scaleAndOffset(float value, float scale, float offset, float multiplier) {
        return (value * scale + offset) * multiplier;
    }

    /**
     * Example: value 10, base 4, scale 2, offset 1 gives (10 - 4) * 2 + 1 = 13.
     */
    public static final float scaleDiffAndAdd(float value, float base, float scale, float offset) {
        return (value - base) * scale + offset;
    }

    /**
     * One step of a running hash: the value's hash is added to prime and the sum is multiplied by
     * seed, with int overflow wrapping silently.
     */
    public static final int hashFloatCombine(float value, int prime, int seed) {
        return (Float.hashCode(value) + prime) * seed;
    }

    public static final int hashColorCombine(int prime, int seed, long value) {
        return (Color.hashCode_impl(value) + prime) * seed;
    }

    /**
     * Example: Boolean.hashCode(true) is 1231, so prime 0 and seed 31 give 38161.
     */
    public static final int hashBooleanCombine(int prime, int seed, boolean value) {
        return (Boolean.hashCode(value) + prime) * seed;
    }

    public static final long multiplyULong(long a, long b) {
        // ULong's constructor keeps the same 64 bits, so the product wraps modulo 2^64, which
        // matches unsigned multiplication.
        return ULong.constructor_impl(ULong.constructor_impl(a) * b);
    }

    public static final ValueElementSequence addBooleanProperty(boolean value, ValueElementSequence sequence, String name, InspectorInfo info) {
        // Writes into the sequence passed in, but returns info's own properties, which need not be
        // that same sequence.
        sequence.set(name, value);
        return info.getProperties();
    }

    // Puts both entries and returns the boxed second key.
    public static final Integer putIntPair(int secondKey, Integer firstKey, String firstValue, String secondValue, HashMap map) {
        // The first entry goes in first, so if secondKey equals firstKey, secondValue overwrites
        // firstValue.
        map.put(firstKey, firstValue);
        Integer boxedSecondKey = Integer.valueOf(secondKey);
        map.put(boxedSecondKey, secondValue);
        return boxedSecondKey;
    }

    public static final Object getFromEnd(int index, ArrayList list) {
        // Counts from the end, so index 1 gives the last element; index 0 or an index above the
        // size throws IndexOutOfBoundsException.
        return list.get(list.size() - index);
    }

    public static final String concatIntToString(int value, String suffix) {
        // Despite its name, suffix comes first: (5, "id=") gives "id=5".
        return new StringBuilder(suffix).append(value).toString();
    }

    public static final String appendLongAndString(long value, String suffix, StringBuilder builder) {
        // Appends to the caller's builder and returns its whole content, including earlier text: a
        // builder holding "x=" with 3 and "px" gives "x=3px".
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static final String concatStringIntChar(String prefix, int value, char suffix) {
        // Example: ("w", 4, ')') gives "w4)".
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static final String concatTwoStrings(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static final String concatThreeStrings(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static final String appendFloatChar(StringBuilder builder, float value, char suffix) {
        // Mutates the caller's builder, as do the int and boolean variants below; a boolean is
        // written as "true" or "false".
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static final String appendIntChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static final String appendBooleanChar(StringBuilder builder, boolean value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static final StringBuilder buildIntIntStrings(int first, int second, String prefix, String middle, String separator) {
        // Returns the builder unfinished so more can be appended; (1, 2, "[", ",", "]") builds
        // "[1,2]".
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(separator);
    }

    public static final StringBuilder buildIntStrings(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static final StringBuilder buildLongStrings(long value, String prefix, String middle, String suffix) {
        // Output order is prefix, value, middle, suffix.
        return new StringBuilder(prefix).append(value).append(middle).append(suffix);
    }

    public static final StringBuilder newBuilderPair(String prefix, String suffix) {
        // Starts from an empty builder of default capacity, unlike its siblings, which seed the
        // builder with the prefix.
        return new StringBuilder().append(prefix).append(suffix);
    }

    public static final StringBuilder buildThreeStrings(String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(middle).append(suffix);
    }

    public static final Function2 setNodeMeasurePolicy(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer otherComposer, CompositionLocalMap compositionLocalMap) {
        // The measure policy goes to composer and the local map to otherComposer; the
        // composite-key-hash setter is returned for the caller to apply after these two.
        Updater.set_impl_2(composer, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl_2(otherComposer, compositionLocalMap, companion.getSetResolvedCompositionLocals());
        return companion.getSetCompositeKeyHash();
    }

    public static final KoinDefinition factoryDefinition(Module module, FactoryInstanceFactory factoryInstanceFactory, Function1 function1) {
        // Wraps the factory in a definition and applies the options lambda to it; the single
        // variant below differs only in its instance factory.
        return OptionDSLKt.onOptions(new KoinDefinition(module, factoryInstanceFactory), function1);
    }

    public static final KoinDefinition singleDefinition(Module module, SingleInstanceFactory singleInstanceFactory, Function1 function1) {
        return OptionDSLKt.onOptions(new KoinDefinition(module, singleInstanceFactory), function1);
    }

    public static final void appendDp(float f, StringBuilder sb, String str) {
        // Appends Dp's own string form of f, then str with no separator.
        sb.append((Object) Dp.toString_impl(f));
        sb.append(str);
    }

    public static final void rememberAndApply(int i, Composer composer, int i2, Function2 block) {
        // Stores i as the remembered value, then runs block on the current node with i2 boxed.
        composer.updateRememberedValue(Integer.valueOf(i));
        composer.apply(Integer.valueOf(i2), block);
    }
}
