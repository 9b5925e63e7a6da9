package com.bravovik.game.web;

public final class R {

    public static final class id {
        public static final int imageView1 = 2131230723;
        public static final int squareProgressBar1 = 2131230722;
        public static final int webview = 2131230721;
    }

    public static final class layout {
        public static final int merge_game_web = 2130968577;
        public static final int progressbarview = 2130968578;
    }

    public static final class string {
        public static final int app_name = 2131165184;
        public static final int description = 2131165185;
        public static final int login = 2131165186;
        public static final int retry = 2131165187;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131034112;
        public static final int AppTheme = 2131034114;
        public static final int AppTheme_FullScreen = 2131034115;
        public static final int AppTheme_FullScreen_TextView = 2131034116;
        public static final int AppTheme_FullScreen_TextView_Login = 2131034117;
    }

    public static final class drawable {
        public static final int ic_spb_empty = 2130837505;
        public static final int selector_btn = 2130837506;
    }
}
