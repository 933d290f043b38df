/*
 * Groups ByteSource's nested variants. Only the byte-array form keeps data, storing the array and
 * its length. The other subclasses differ only in their toString text.
 */
package com.google.common.io;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.base.Ascii;

@ElementTypesAreNonnullByDefault
@GwtIncompatible
@J2ktIncompatible
public abstract class ByteSource {
    public static class ByteArrayByteSource extends ByteSource {
        public final byte[] a;
        public final int b;

        /**
         * The array reference is stored as given, not copied, so later changes to it show through.
         * b fixes the length at construction time.
         */
        public ByteArrayByteSource(byte[] bytes) {
            this.a = bytes;
            this.b = bytes.length;
        }

        public String toString() {
            // The label is built by passing the length and the array to BaseEncoding.b's b method,
            // then passing that result through Ascii.f.
            return "ByteSource.wrap(" + Ascii.f(BaseEncoding.b.b(this.b, this.a)) + ")";
        }
    }

    public class AsCharSource extends CharSource {
        public final String toString() {
            throw null;
        }
    }

    public static final class ConcatenatedByteSource extends ByteSource {
        public final String toString() {
            // The text is fixed and always names null, whatever the source holds.
            return "ByteSource.concat(null)";
        }
    }

    public static final class EmptyByteSource extends ByteArrayByteSource {
        static {
            // The static block creates one instance when the class loads, but keeps no reference
            // to it.
            new EmptyByteSource();
        }

        public EmptyByteSource() {
            // The zero-length array gives b a value of 0.
            super(new byte[0]);
        }

        public final String toString() {
            return "ByteSource.empty()";
        }
    }

    public final class SlicedByteSource extends ByteSource {
        public final String toString() {
            throw null;
        }
    }
}
