/*
 * STAND-IN for io.flutter.embedding.android.FlutterFragmentActivity from Flutter's Android
 * embedding, which is not published on Maven Central. It shows no Flutter UI. In onCreate it sets
 * an empty container as content view, as the real activity does for its Flutter fragment (which
 * also gives the window its view-tree lifecycle owners), then creates a FlutterEngine and hands it
 * to configureFlutterEngine, as the real activity does when its engine is attached, so subclasses
 * register their method channels there.
 */
package io.flutter.embedding.android;

import android.os.Bundle;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterFragmentActivity extends FragmentActivity {

    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
    }

    /**
     * Called once from onCreate with the new engine. The real one registers generated plugins
     * here; this build has none, so it does nothing.
     */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    /**
     * The engine created in onCreate, or null before it. Public here (protected in Flutter) so a
     * launcher or test can reach the messenger: getFlutterEngine().getDartExecutor().
     */
    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
