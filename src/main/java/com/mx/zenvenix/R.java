package com.mx.zenvenix;

public final class R {

    public static final class string {
        public static final int mx_cache_dir_permission_error = 2131886505;
        public static final int mx_db_dir_permission_error = 2131886506;
        public static final int mx_failed = 2131886507;
        public static final int mx_http_init_failed = 2131886508;
        public static final int mx_init_failed = 2131886509;
        public static final int mx_invalid_cache_dir = 2131886510;
        public static final int mx_invalid_db_dir = 2131886511;
        public static final int mx_invalid_log_dir = 2131886512;
        public static final int mx_log_dir_permission_Error = 2131886513;
        public static final int mx_log_init_failed = 2131886514;
        public static final int mx_login_failed = 2131886515;
        public static final int mx_null_callback = 2131886516;
        public static final int mx_null_device_id = 2131886517;
        public static final int mx_send_message_failed = 2131886518;
    }

}
