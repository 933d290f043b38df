/*
 * STAND-IN for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics is not
 * published on Maven Central). Only the members the SDK's tracker calls: log, recordException and
 * setCustomKey. Nothing is sent anywhere; what was recorded stays in memory and can be read back
 * through logs(), exceptions() and customKeys().
 */
package com.google.firebase.crashlytics;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<String> logs = new CopyOnWriteArrayList<>();
    private final List<Throwable> exceptions = new CopyOnWriteArrayList<>();
    private final Map<String, String> customKeys = new ConcurrentHashMap<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        logs.add(message);
    }

    public void recordException(Throwable throwable) {
        exceptions.add(throwable);
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public List<String> logs() {
        return logs;
    }

    public List<Throwable> exceptions() {
        return exceptions;
    }

    public Map<String, String> customKeys() {
        return customKeys;
    }
}
