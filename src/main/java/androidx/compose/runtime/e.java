/*
 * A no-argument function that picks one of eleven static helpers by variant and passes it the two
 * captured values. Variants 0 to 2 call Compose runtime helpers. Variants 3 to 5 call the app's
 * message mapper, activity and notification receiver. Variant 6 and above reach
 * kotlinx.serialization serializer and JSON name-map helpers. Each branch casts first and second
 * to the types it needs, so a mismatch throws ClassCastException.
 */
package androidx.compose.runtime;

import android.app.Activity;

import androidx.collection.MutableScatterSet;
import androidx.compose.runtime.tooling.CompositionErrorContextImpl;

import com.quavilio.insomnia.livechat.data.websocket.mapper.ReceiveMessageMapper;
import com.quavilio.qrisid.MainActivity;
import com.quavilio.qrisid.NotificationEventReceiver;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNamingStrategy;
import kotlinx.serialization.json.internal.JsonNamesMapKt;

import org.json.JSONObject;

public final class e implements Function0 {
    // selects which of the merged lambda bodies runs
    public final int variant;
    public final Object first;
    public final Object second;

    public e(final Object first, final Object second, final int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        final Object first = this.first;
        final Object second = this.second;
        // Any variant above 9, or below 0, falls to the default branch and computes
        // JsonNamesMapKt.b, so it needs a SerialDescriptor and a JsonNamingStrategy.
        switch (variant) {
            default: {
                return JsonNamesMapKt.b((SerialDescriptor)first, (JsonNamingStrategy)second);
            }
            case 9: {
                return JsonNamesMapKt.a((SerialDescriptor)first, (Json)second);
            }
            case 8: {
                return ObjectSerializer.b((String)first, (ObjectSerializer<?>)second);
            }
            case 7: {
                return EnumSerializer.a((EnumSerializer<?>)first, (String)second);
            }
            case 6: {
                return SealedClassSerializer.c((String)first, (SealedClassSerializer<?>)second);
            }
            case 5: {
                return NotificationEventReceiver.startTransactionSpeech((NotificationEventReceiver)first, (Map<String, String>)second);
            }
            // Posts the work with runOnUiThread instead of running it here, so invoke returns Unit
            // at once and the MethodChannel result is handled later on the UI thread. first serves
            // both as the activity that posts and as the argument to the posted task.
            case 4: {
                final MainActivity.Companion companion = MainActivity.Companion;
                ((MainActivity)first).runOnUiThread((Runnable)new androidx.activity.e((Activity)first, (MethodChannel.Result)second, 17));
                return Unit.INSTANCE;
            }
            case 3: {
                // first must be the mapper and second the JSONObject to parse; the parsed value is
                // returned without change.
                return ReceiveMessageMapper.parseResponse((ReceiveMessageMapper)first, (JSONObject)second);
            }
            case 2: {
                return CompositionErrorContextImpl.a((CompositionErrorContextImpl)first, second);
            }
            case 1: {
                // The set is captured at construction and the composition comes from the second
                // slot; Recomposer.d's result is returned as is.
                return Recomposer.d((MutableScatterSet<ControlledComposition>)first, (ControlledComposition)second);
            }
            case 0: {
                return ComposerImpl.a((ComposerImpl)first, (MovableContentStateReference)second);
            }
        }
    }
}
