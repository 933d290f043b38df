package com.quavilio.qrisid;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int android12splash = 2131230840;
        public static int background = 2131230843;
        public static int ic_notif = 2131230999;
        public static int ic_notification = 2131231000;
        public static int launch_background = 2131231011;
        public static int splash = 2131231085;
        public static int splash_inset = 2131231086;
    }

    public static final class mipmap {
        public static int launcher_icon = 2131755010;
    }

    public static final class raw {
        public static int common_sound = 2131886081;
        public static int doratran = 2131886082;
        public static int keep = 2131886085;
        public static int nataltran = 2131886086;
        public static int trandefault = 2131886087;
        public static int transaksi = 2131886088;
        public static int venomtran = 2131886089;

        private raw() {
        }
    }

    public static final class style {
        public static int LaunchTheme = 2132017481;
        public static int NormalTheme = 2132017502;
    }

    public static final class string {
        public static int branch_io_sdk_live_key = 2131951664;
        public static int branch_io_sdk_test_key = 2131951665;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951684;
        public static int deeplink_alternate_live_link = 2131951706;
        public static int deeplink_alternate_test_link = 2131951707;
        public static int deeplink_live_link = 2131951708;
        public static int deeplink_test_link = 2131951709;
        public static int default_web_client_id = 2131951712;
        public static int facebook_app_id = 2131951777;
        public static int firebase_database_url = 2131951783;
        public static int gcm_defaultSenderId = 2131951785;
        public static int google_api_key = 2131951786;
        public static int google_app_id = 2131951787;
        public static int google_crash_reporting_api_key = 2131951788;
        public static int google_storage_bucket = 2131951789;
        public static int project_id = 2131951978;
    }

    public static final class xml {
        public static int keep = 2132148229;
        public static int network_security_config = 2132148230;
        public static int provider_paths = 2132148231;
    }
}
