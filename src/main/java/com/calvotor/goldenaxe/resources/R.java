package com.calvotor.goldenaxe.resources;

public final class R {

    public static final class drawable {
        public static final int notification_icon = 2131034141;

        private drawable() {
        }
    }

    public static final class string {
        public static final int com_crashlytics_android_build_id = 2131361797;
        public static final int default_web_client_id = 2131361816;
        public static final int firebase_database_url = 2131361818;
        public static final int gcm_defaultSenderId = 2131361820;
        public static final int google_api_key = 2131361821;
        public static final int google_app_id = 2131361822;
        public static final int google_crash_reporting_api_key = 2131361823;
        public static final int google_storage_bucket = 2131361824;

        private string() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 2131558401;
        public static final int network_security_config_chls = 2131558402;
        public static final int network_security_config_original = 2131558403;

        private xml() {
        }
    }

    private R() {
    }
}
