/*
 * STAND-IN for io.flutter.embedding.engine.FlutterEngine from Flutter's Android embedding, which
 * is not published on Maven Central. There is no Dart VM: the engine only owns the in-process
 * DartExecutor that com.quavilio.qrisid reaches through getDartExecutor().
 */
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {

    private final DartExecutor dartExecutor = new DartExecutor();

    /** The context is accepted as the real constructor does, and not used. */
    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
