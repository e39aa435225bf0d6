package com.wellevia.tool.console;

public final class R {
    public static final class color {
        public static final int log_console_black = 2131099831;
        public static final int log_console_gray = 2131099832;
        public static final int log_console_gray_dark = 2131099833;
        public static final int log_console_gray_deep = 2131099834;
        public static final int log_console_gray_light = 2131099835;
        public static final int log_console_green = 2131099836;
        public static final int log_console_level_all = 2131099837;
        public static final int log_console_level_debug = 2131099838;
        public static final int log_console_level_error = 2131099839;
        public static final int log_console_level_info = 2131099840;
        public static final int log_console_level_warn = 2131099841;
        public static final int log_console_tab_select = 2131099842;
        public static final int log_console_white = 2131099843;
    }
    public static final class dimen {
        public static final int console_height = 2131165293;
        public static final int console_margin_left = 2131165294;
        public static final int console_padding_h = 2131165295;
        public static final int console_padding_v = 2131165296;
        public static final int console_radius = 2131165297;
        public static final int console_width = 2131165298;
        public static final int log_console_divider = 2131165484;
        public static final int log_console_divider_v_margin = 2131165485;
        public static final int log_console_height_tab = 2131165486;
        public static final int log_console_height_tab_second = 2131165487;
        public static final int log_console_indicator_height = 2131165488;
        public static final int log_console_module_width = 2131165489;
        public static final int log_console_text_size_btn = 2131165490;
        public static final int log_console_text_size_log = 2131165491;
        public static final int log_console_text_size_tab = 2131165492;
    }
    public static final class drawable {
        public static final int console_input_bg = 2131230928;
    }
    public static final class id {
        public static final int console_bottom = 2131361988;
        public static final int console_btn = 2131361989;
        public static final int console_clear = 2131361990;
        public static final int console_hide = 2131361991;
        public static final int console_tab_indicator = 2131361992;
        public static final int console_viewpager = 2131361993;
        public static final int log_console_module = 2131362374;
    }
    public static final class layout {
        public static final int console_log_layout = 2131558476;
    }
    public static final class string {
        public static final int console_clear = 2131886200;
        public static final int console_hide = 2131886201;
        public static final int console_name = 2131886202;
        public static final int console_tab_all = 2131886203;
        public static final int console_tab_debug = 2131886204;
        public static final int console_tab_error = 2131886205;
        public static final int console_tab_info = 2131886206;
        public static final int console_tab_warn = 2131886207;
    }
    public static final class style {
        public static final int console_average = 2131952393;
        public static final int console_button = 2131952394;
        public static final int console_divider_h = 2131952395;
        public static final int console_divider_v = 2131952396;
        public static final int console_divider_v_base = 2131952397;
        public static final int console_log = 2131952398;
        public static final int console_log2 = 2131952399;
        public static final int console_tab = 2131952400;
        public static final int console_text = 2131952401;
    }
}
