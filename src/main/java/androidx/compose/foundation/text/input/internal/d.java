/*
 * Thin static wrappers around platform calls. Two act on UrlRequest.Builder and one on
 * UploadDataSink, while the rest obtain a SegmentFinder by casting an object or building a
 * grapheme-cluster finder over text and paint.
 */
package androidx.compose.foundation.text.input.internal;

import android.net.http.UploadDataSink;
import android.net.http.UrlRequest;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

public final class d {

    public static UrlRequest.Builder allowDirectExecutor(UrlRequest.Builder builder) {
        // Returns whatever setDirectExecutorAllowed returns, so callers can keep chaining on the
        // builder.
        return builder.setDirectExecutorAllowed(true);
    }

    public static void noop() {
    }

    public static void sendReadSucceeded(UploadDataSink uploadDataSink) {
        // Passes false as the final-chunk argument, reporting the read as a chunk that is not the
        // last one.
        uploadDataSink.onReadSucceeded(false);
    }

    public static SegmentFinder castSegmentFinder(Object obj) {
        // Unchecked cast: a non-SegmentFinder argument throws ClassCastException, and null passes
        // through as null.
        return (SegmentFinder) obj;
    }

    public static GraphemeClusterSegmentFinder createGraphemeFinder(CharSequence charSequence, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }

    public static void addRequestHeader(UrlRequest.Builder builder, String str, String str2) {
        builder.addHeader(str, str2);
    }
}
