package com.altaro.suntv;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int _0000_sunhaber=0x7f020000;
        public static final int _0001_sunradyo=0x7f020001;
        public static final int _0002_anadolutelgraf=0x7f020002;
        public static final int _0003_suntv=0x7f020003;
        public static final int _0004_bg=0x7f020004;
        public static final int black=0x7f020005;
        public static final int ic_action_search=0x7f020006;
        public static final int ic_launcher=0x7f020007;
        public static final int main2x=0x7f020008;
    }
    public static final class id {
        public static final int btnBack=0x7f070009;
        public static final int button1=0x7f070008;
        public static final int buttonPlay=0x7f07000b;
        public static final int buttonStopPlay=0x7f07000c;
        public static final int frameTuvali=0x7f07000e;
        public static final int geri=0x7f07000d;
        public static final int imageView1=0x7f07000a;
        public static final int menu_settings=0x7f070011;
        public static final int num3=0x7f070001;
        public static final int num4=0x7f070003;
        public static final int num7=0x7f070005;
        public static final int num9=0x7f070006;
        public static final int pin_row1=0x7f070000;
        public static final int pin_row2=0x7f070002;
        public static final int pin_row3=0x7f070004;
        public static final int placeholder=0x7f070010;
        public static final int videoplayer=0x7f07000f;
        public static final int webview1=0x7f070007;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int anadolu_telgraf=0x7f030001;
        public static final int sun_haber=0x7f030002;
        public static final int sun_radyo=0x7f030003;
        public static final int tv_player=0x7f030004;
    }
    public static final class menu {
        public static final int activity_main=0x7f060000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int geri=0x7f040005;
        public static final int hello_world=0x7f040001;
        public static final int menu_settings=0x7f040002;
        public static final int pla_video_text=0x7f040004;
        public static final int play=0x7f040006;
        public static final int stop=0x7f040007;
        public static final int title_activity_main=0x7f040003;
    }
    public static final class style {
        public static final int AppTheme=0x7f050000;
    }
}
