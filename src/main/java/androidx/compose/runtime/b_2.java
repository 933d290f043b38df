/*
 * Builds strings with StringBuilder by putting a prefix string before a value, or by appending an
 * int and a string to a caller's builder.
 */
package androidx.compose.runtime;

public final class b_2 {

    public static String appendToStringTwice(Object obj, String str) {
        String sb = new StringBuilder(str).append(obj).toString();
        // toString on a String returns the same string, so the result equals what appendToString
        // gives.
        return sb.toString();
    }

    public static String appendToString(Object obj, String str) {
        return new StringBuilder(str).append(obj).toString();
    }

    /**
     * Appends to the caller's builder, which keeps the added text afterwards; for example, sb "x"
     * with i 3 and str "y" returns "x3y".
     */
    public static String appendIntAndString(int i, String str, StringBuilder sb) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }
}
