package com.wellevia.activity;

public final class R {
    public static final class color {
        public static final int wp_act_net_error_tip = 2131100042;
        public static final int wp_act_net_progress_bar = 2131100043;
    }

    public static final class drawable {
        public static final int wp_act_nav_back = 2131231499;
        public static final int wp_act_nav_close = 2131231500;
        public static final int wp_act_nav_front = 2131231501;
        public static final int wp_act_nav_open = 2131231502;
        public static final int wp_act_nav_refresh = 2131231503;
        public static final int wp_act_net_error = 2131231504;
        public static final int wp_act_net_error_retry = 2131231505;
    }

    public static final class id {
        public static final int gamediyview = 2131362192;
        public static final int gamewebviewdiy = 2131362193;
    }

    public static final class layout {
        public static final int wp_act_layout_video_live_web = 2131558739;
    }

    public static final class string {
        public static final int wp_act_dfga_not_impl = 2131886851;
        public static final int wp_act_domain_invalid = 2131886852;
        public static final int wp_act_error_app_not_implement = 2131886853;
        public static final int wp_act_error_cancel = 2131886854;
        public static final int wp_act_error_function_not_exist = 2131886855;
        public static final int wp_act_error_net = 2131886856;
        public static final int wp_act_error_no_permission = 2131886857;
        public static final int wp_act_error_param = 2131886858;
        public static final int wp_act_img_js_failed = 2131886859;
        public static final int wp_act_img_js_success = 2131886860;
        public static final int wp_act_img_select = 2131886861;
        public static final int wp_act_net_error = 2131886862;
        public static final int wp_act_net_error_close = 2131886863;
        public static final int wp_act_net_error_retry = 2131886864;
        public static final int wp_act_net_error_tip = 2131886865;
        public static final int wp_act_security_domain_tip = 2131886866;
        public static final int wp_act_tip_open_camera = 2131886867;
        public static final int wp_act_tip_open_camera_and_storage_permission = 2131886868;
        public static final int wp_act_tip_open_camera_permission = 2131886869;
        public static final int wp_act_tip_open_files = 2131886870;
        public static final int wp_act_tip_read_external_storage = 2131886871;
        public static final int wp_act_tip_read_write_storage = 2131886872;
        public static final int wp_act_tip_retry_permission = 2131886873;
        public static final int wp_act_tip_write_external_storage = 2131886874;
        public static final int wp_act_web_first_page = 2131886875;
        public static final int wp_act_web_last_page = 2131886876;
        public static final int wp_log_start_success = 2131886877;
    }
}
