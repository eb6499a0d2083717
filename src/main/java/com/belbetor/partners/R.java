package com.belbetor.partners;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 2131034145;
        public static int purple_200 = 2131034526;
        public static int purple_500 = 2131034527;
        public static int purple_700 = 2131034528;
        public static int teal_200 = 2131034542;
        public static int teal_700 = 2131034543;
        public static int white = 2131034550;

        private color() {}
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131165564;
        public static int ic_launcher_foreground = 2131165565;
        public static int ic_stage_launcher_background = 2131165588;

        private drawable() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;
        public static int ic_stage_launcher = 2131623938;
        public static int ic_stage_launcher_foreground = 2131623939;
        public static int ic_stage_launcher_round = 2131623940;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 2131820573;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131820847;
        public static int default_web_client_id = 2131820856;
        public static int firebase_database_url = 2131820867;
        public static int gcm_defaultSenderId = 2131820868;
        public static int google_api_key = 2131820869;
        public static int google_app_id = 2131820870;
        public static int google_crash_reporting_api_key = 2131820871;
        public static int google_storage_bucket = 2131820872;
        public static int project_id = 2131821021;

        private string() {}
    }

    public static final class style {
        public static int SplashTheme = 2131886392;
        public static int Theme_Partners = 2131886565;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017154;

        private xml() {}
    }
}
