/*
 * Runnable that finishes one cache refresh. It holds a segment, the entry's key and hash, the
 * loading reference and the future, and hands all of them to the segment's h method. If that call
 * throws, the failure is logged at WARNING and passed to setException on the loading reference's b
 * field.
 */
package com.google.common.cache;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.logging.Level;

public final class c_2 implements Runnable {
    public final LocalCache.Segment a;
    public final Object b;
    public final int c;
    public final LocalCache.LoadingValueReference d;
    public final ListenableFuture e;

    public c_2(LocalCache.Segment segment, Object key, int hash, LocalCache.LoadingValueReference loadingValueReference, ListenableFuture future) {
        this.a = segment;
        this.b = key;
        this.c = hash;
        this.d = loadingValueReference;
        this.e = future;
    }

    @Override
    public final void run() {
        Object key = this.b;
        int hash = this.c;
        LocalCache.LoadingValueReference loadingValueReference = this.d;
        ListenableFuture future = this.e;
        int segmentValue = LocalCache.Segment.o;
        LocalCache.Segment segment = this.a;
        // getClass() throws NullPointerException if a is null, and it does so before the try
        // block, so that case is not logged or recorded.
        segment.getClass();
        try {
            segment.h(key, hash, loadingValueReference, future);
            return;
        } catch (Throwable e) {
            LocalCache.w.log(Level.WARNING, "Exception thrown during refresh", e);
            loadingValueReference.b.setException(e);
            return;
        }
    }
}
