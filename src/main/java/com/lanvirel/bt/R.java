package com.lanvirel.bt;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int colorAccent = 0x7f060000;
        public static final int colorPrimary = 0x7f060001;
        public static final int colorPrimaryDark = 0x7f060002;
    }
    public static final class drawable {
        public static final int ic_launcher = 0x7f020000;
        public static final int ic_spb_empty = 0x7f020001;
        public static final int selector_btn = 0x7f020002;
    }
    public static final class id {
        public static final int imageView1 = 0x7f080003;
        public static final int root = 0x7f080000;
        public static final int squareProgressBar1 = 0x7f080002;
        public static final int webview = 0x7f080001;
    }
    public static final class layout {
        public static final int activity_main = 0x7f040000;
        public static final int merge_game_web = 0x7f040001;
        public static final int progressbarview = 0x7f040002;
    }
    public static final class mipmap {
        public static final int ic_launcher = 0x7f030000;
    }
    public static final class string {
        public static final int app_name = 0x7f070000;
        public static final int description = 0x7f070001;
        public static final int login = 0x7f070002;
        public static final int retry = 0x7f070003;
    }
    public static final class style {
        public static final int ActivityTheme = 0x7f050001;
        public static final int AppBaseTheme = 0x7f050000;
        public static final int AppTheme = 0x7f050002;
        public static final int AppTheme_FullScreen = 0x7f050003;
        public static final int AppTheme_FullScreen_TextView = 0x7f050004;
        public static final int AppTheme_FullScreen_TextView_Login = 0x7f050005;
    }
}
