/*
 * STAND-IN for Google's push service on the device (Play services), which gives Firebase
 * Messaging this device's token, and for the host app's Firebase configuration, which initialises
 * FirebaseApp on a phone. Tests and the launcher only; firebase-messaging is the real library.
 *
 * install() does what the host app's process start does: the component registrations that the
 * Firebase libraries' manifests merge into the app's manifest (ComponentDiscoveryService's
 * meta-data) and FirebaseApp.initializeApp with a configuration of this project's own (no real
 * keys). One more registration plugs this stand-in into firebase-messaging's optional token
 * provider, FirebaseInstanceIdInternal: FirebaseMessaging.getToken() answers the token it holds,
 * or fails while it holds none (setToken gives it one, as the push service would).
 *
 * The answer is there at once, and a listener added without an executor gets it at once on the
 * caller's thread (the SDK asks on the main thread). On a device that main-thread listener runs
 * long before a request to the chat server has its answer; under Robolectric the main thread is
 * held by the first composition of a screen for far longer than the loopback server takes, so a
 * posted listener would come after the session request that the SDK sends right after asking.
 */
package com.quavilio.stubs.push;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import org.robolectric.Shadows;

public final class PushServiceStandIn implements FirebaseInstanceIdInternal {
    private static final PushServiceStandIn DEVICE = new PushServiceStandIn();
    private static final String[] REGISTRARS = {
            "com.google.firebase.FirebaseCommonKtxRegistrar",
            "com.google.firebase.ktx.FirebaseCommonLegacyRegistrar",
            "com.google.firebase.datatransport.TransportRegistrar",
            "com.google.firebase.installations.FirebaseInstallationsKtxRegistrar",
            "com.google.firebase.installations.FirebaseInstallationsRegistrar",
            "com.google.firebase.messaging.FirebaseMessagingKtxRegistrar",
            "com.google.firebase.messaging.FirebaseMessagingRegistrar",
            Registrar.class.getName(),
    };

    private final String id = UUID.randomUUID().toString();
    private final List<NewTokenListener> listeners = new CopyOnWriteArrayList<>();
    private volatile String token;

    /** Firebase's start in the host app's process; once per process. */
    public static synchronized void install(Context context) {
        Context app = context.getApplicationContext();
        if (!FirebaseApp.getApps(app).isEmpty()) return;
        ServiceInfo discovery = Shadows.shadowOf(app.getPackageManager())
                .addServiceIfNotPresent(new ComponentName(app, ComponentDiscoveryService.class));
        discovery.metaData = new Bundle();
        for (String registrar : REGISTRARS) {
            discovery.metaData.putString("com.google.firebase.components:" + registrar, ComponentRegistrar.class.getName());
        }
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                .setApplicationId("1:100000000000:android:0000000000000000")
                .setGcmSenderId("100000000000")
                .setProjectId("qrisid-local")
                .setApiKey("local-no-key")
                .build());
    }

    /** From now on the push service has this token for the device (null: none). */
    public static void setToken(String token) {
        DEVICE.token = token;
        if (token != null) DEVICE.listeners.forEach(listener -> listener.onNewToken(token));
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public Task<String> getTokenTask() {
        String current = token;
        return new Answer(current != null ? Tasks.forResult(current) : Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE")));
    }

    @Override
    public void deleteToken(String senderId, String scope) {
        token = null;
    }

    @Override
    public void addNewTokenListener(NewTokenListener listener) {
        listeners.add(listener);
    }

    /** A completed task whose listeners given without an executor run at once, on the caller's thread. */
    private static final class Answer extends Task<String> {
        private static final Executor AT_ONCE = Runnable::run;
        private final Task<String> task;

        Answer(Task<String> task) {
            this.task = task;
        }

        @Override
        public Task<String> addOnSuccessListener(OnSuccessListener<? super String> listener) {
            task.addOnSuccessListener(AT_ONCE, listener);
            return this;
        }

        @Override
        public Task<String> addOnSuccessListener(Activity activity, OnSuccessListener<? super String> listener) {
            task.addOnSuccessListener(activity, listener);
            return this;
        }

        @Override
        public Task<String> addOnSuccessListener(Executor executor, OnSuccessListener<? super String> listener) {
            task.addOnSuccessListener(executor, listener);
            return this;
        }

        @Override
        public Task<String> addOnFailureListener(OnFailureListener listener) {
            task.addOnFailureListener(AT_ONCE, listener);
            return this;
        }

        @Override
        public Task<String> addOnFailureListener(Activity activity, OnFailureListener listener) {
            task.addOnFailureListener(activity, listener);
            return this;
        }

        @Override
        public Task<String> addOnFailureListener(Executor executor, OnFailureListener listener) {
            task.addOnFailureListener(executor, listener);
            return this;
        }

        @Override
        public Exception getException() {
            return task.getException();
        }

        @Override
        public String getResult() {
            return task.getResult();
        }

        @Override
        public <X extends Throwable> String getResult(Class<X> type) throws X {
            return task.getResult(type);
        }

        @Override
        public boolean isCanceled() {
            return task.isCanceled();
        }

        @Override
        public boolean isComplete() {
            return task.isComplete();
        }

        @Override
        public boolean isSuccessful() {
            return task.isSuccessful();
        }
    }

    /** The registration that hands this device's push service to firebase-messaging. */
    public static final class Registrar implements ComponentRegistrar {
        @Override
        public List<Component<?>> getComponents() {
            return List.of(Component.of(DEVICE, FirebaseInstanceIdInternal.class));
        }
    }
}
