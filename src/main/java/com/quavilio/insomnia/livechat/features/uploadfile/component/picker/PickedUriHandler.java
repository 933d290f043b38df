/*
 * Bridges a picked Uri to one of two result handlers, passing along the Context, CoroutineScope
 * and Function2 callback captured at construction, and returns what that handler returns.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component.picker;

import android.content.Context;
import android.net.Uri;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Handles a picked Uri with the captured Context, CoroutineScope and callback,
 * as a file result ({@code kind} 0) or a media result (otherwise).
 */
public final class PickedUriHandler implements Function1<Uri, Object> {
    public final int kind;
    public final Context context;
    public final CoroutineScope scope;
    public final Function2 callback;

    public PickedUriHandler(
        Context context,
        CoroutineScope scope,
        Function2 callback,
        int kind) {
        this.kind = kind;
        this.context = context;
        this.scope = scope;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Uri uri) {
        // Only kind 0 reaches handleFileResult; every other value, not just 1, goes to
        // handleMediaResult, and the uri is forwarded without any check here.
        switch (kind) {
            case 0: return FileLauncherKt.handleFileResult(context, scope, callback, uri);
            default: return MediaLauncherKt.handleMediaResult(context, scope, callback, uri);
        }
    }
}
