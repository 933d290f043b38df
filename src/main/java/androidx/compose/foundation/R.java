package androidx.compose.foundation;

public final class R {
    private R() {
    }

    public static final class string {
        public static int autofill = 2131951656;
        public static int tooltip_description = 2131952008;
        public static int tooltip_label = 2131952009;

        private string() {
        }
    }
}
