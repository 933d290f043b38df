/*
 * Lets a MainActivity action be passed around as a no-argument Kotlin function. The index fixed at
 * construction decides, on each invoke, which of two static helpers receives the held activity.
 */
package com.quavilio.insomnia.livechat.app.ui;

import kotlin.jvm.functions.Function0;

// Runs one of two MainActivity callbacks, chosen by index.
public final class MainActivityCallback implements Function0 {

    /**
     * 0 selects destroyActivity; every other value, negatives included, falls to
     * createWidgetSettingParameters.
     */
    public final int method;

    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity, int method) {
        this.method = method;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (method) {
            case 0:
                return MainActivity$onCreate$1$1.destroyActivity(activity);
            default:
                return MainActivity.createWidgetSettingParameters(activity);
        }
    }
}
