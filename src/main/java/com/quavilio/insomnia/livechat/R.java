package com.quavilio.insomnia.livechat;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131099681;
        public static int blue_focused = 2131099682;
        public static int purple_200 = 2131100430;
        public static int purple_500 = 2131100431;
        public static int purple_700 = 2131100432;
        public static int teal_200 = 2131100445;
        public static int teal_700 = 2131100446;
        public static int white = 2131100451;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_add = 2131230960;
        public static int ic_avatar = 2131230963;
        public static int ic_back = 2131230964;
        public static int ic_corner_left_down = 2131230881;
        public static int ic_corner_right_down = 2131230882;
        public static int ic_bg_chatroom = 2131230965;
        public static int ic_chat = 2131230972;
        public static int ic_circle_add_button_disabled = 2131230973;
        public static int ic_circle_add_button_enabled = 2131230974;
        public static int ic_close = 2131230977;
        public static int ic_close_circle = 2131230978;
        public static int ic_close_transparent = 2131230979;
        public static int ic_document = 2131230980;
        public static int ic_download = 2131230981;
        public static int ic_error = 2131230982;
        public static int ic_file_attachment = 2131230983;
        public static int ic_gallery = 2131230984;
        public static int ic_insomnia_logo = 2131230985;
        public static int ic_insomnia_notif = 2131230986;
        public static int ic_interactive_black = 2131230987;
        public static int ic_launcher_background = 2131230989;
        public static int ic_launcher_foreground = 2131230990;
        public static int ic_message_text = 2131230994;
        public static int ic_pdf_attachment = 2131231001;
        public static int ic_play = 2131231002;
        public static int ic_reply_agent = 2131231003;
        public static int ic_send_button_disabled = 2131231005;
        public static int ic_send_button_enabled = 2131231006;
        public static int ic_spinner = 2131231007;
        public static int ic_triangle_black = 2131231008;
        public static int ic_warning = 2131231009;
        public static int ic_warning_widget = 2131231010;

        private drawable() {
        }
    }

    public static final class font {
        public static int plus_jakarta_sans = 2131296256;
        public static int plus_jakarta_sans_bold = 2131296257;
        public static int plus_jakarta_sans_regular = 2131296258;
        public static int plus_jakarta_sans_semibold = 2131296259;

        private font() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_round = 2131755009;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int chatbot_loading = 2131886080;

        private raw() {
        }
    }

    public static final class string {
        public static int add_another_file = 2131951648;
        public static int admin = 2131951649;
        public static int anda = 2131951650;
        public static int app_name = 2131951652;
        public static int ask_anything = 2131951654;
        public static int attach_file = 2131951655;
        public static int back = 2131951657;
        public static int cancel_attach_this_file = 2131951673;
        public static int cancel_reply = 2131951674;
        public static int cant_load_widget_data = 2131951675;
        public static int chat_agent_support = 2131951679;
        public static int chat_history = 2131951680;
        public static int couldn_t_send_message = 2131951705;
        public static int description_error = 2131951713;
        public static int document = 2131951714;
        public static int download_complete = 2131951715;
        public static int download_failed = 2131951716;
        public static int downloading = 2131951717;
        public static int file_size_too_large = 2131951782;
        public static int gagal_upload_dokumen = 2131951784;
        public static int got_it = 2131951790;
        public static int header = 2131951791;
        public static int hmm_looks_like_something_went_wrong_mind_trying_again = 2131951793;
        public static int insomnia = 2131951797;
        public static int limit_of_10_mb = 2131951799;
        public static int loading = 2131951800;
        public static int made_with = 2131951874;
        public static int permission_revoked = 2131951968;
        public static int photos_n_videos = 2131951969;
        public static int play = 2131951970;
        public static int play_video = 2131951971;
        public static int please_ensure_your_file_meets_the_size_limit_to_proceed_with_the_upload = 2131951972;
        public static int preview_image = 2131951974;
        public static int preview_video = 2131951975;
        public static int preview_web = 2131951976;
        public static int profile_avatar = 2131951977;
        public static int received_video = 2131951981;
        public static int refresh = 2131951982;
        public static int reply_agent_s_message = 2131951983;
        public static int save = 2131951984;
        public static int selected_media_file = 2131951990;
        public static int send = 2131951991;
        public static int simplify_customer_conversation_management_with_insomnia = 2131951994;
        public static int sorry_the_file_you_uploaded_exceeds_the_maximum = 2131951996;
        public static int submit = 2131952001;
        public static int title_chat_form = 2131952006;
        public static int title_error = 2131952007;
        public static int upload_document = 2131952010;
        public static int uploaded_image = 2131952011;
        public static int uploaded_video = 2131952012;
        public static int welcome_message = 2131952015;
        public static int widget_error = 2131952016;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_InsOmniaLiveChat = 2132017780;

        private style() {
        }
    }

    public static final class xml {
        public static int file_paths = 2132148224;
        public static int network_security_config = 2132148230;

        private xml() {
        }
    }
}
