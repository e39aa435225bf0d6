package com.wellevia.dfga.sdk;

public final class R {
    public static final class id {
        public static final int debug_mode_cancel = 2131362045;
        public static final int debug_mode_dialog_title = 2131362046;
        public static final int debug_mode_open = 2131362047;
    }

    public static final class layout {
        public static final int debug_mode_dialog_content = 2131558487;
    }
}
