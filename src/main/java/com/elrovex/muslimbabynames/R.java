package com.elrovex.muslimbabynames;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {
    }

    public static final class color {
        public static int _pressed = 2131034112;
        public static int colorAccent = 2131034162;
        public static int colorBlack = 2131034163;
        public static int colorPrimary = 2131034164;
        public static int colorPrimaryDark = 2131034165;
        public static int colorTransparent = 2131034166;

        private color() {
        }
    }

    public static final class drawable {
        public static int back_pattern = 2131165308;
        public static int boy = 2131165309;
        public static int boybtn_selection = 2131165310;
        public static int favorbtn_selection = 2131165343;
        public static int fvrt = 2131165344;
        public static int fvrt_list_of = 2131165345;
        public static int fvrt_list_on = 2131165346;
        public static int fvrt_press = 2131165347;
        public static int girlbtn_selection = 2131165348;
        public static int grl = 2131165351;
        public static int header = 2131165352;
        public static int ic_launcher_background = 2131165357;
        public static int ic_launcher_foreground = 2131165358;
        public static int logo_names = 2131165367;
        public static int pattern = 2131165439;
        public static int round_layout_dark = 2131165440;
        public static int round_layout_light = 2131165441;
        public static int scrol_bg = 2131165442;
        public static int sep_line_txtbg = 2131165443;
        public static int share = 2131165444;
        public static int share_pres = 2131165445;
        public static int sharebtn_selection = 2131165446;
        public static int sharetrns = 2131165447;
        public static int sp_chr = 2131165448;
        public static int thumb = 2131165450;
        public static int txt_bg2 = 2131165453;

        private drawable() {
        }
    }

    public static final class id {
        public static int NameExist = 2131230727;
        public static int NoName = 2131230728;
        public static int adLayout = 2131230789;
        public static int boy = 2131230813;
        public static int favLayout = 2131230891;
        public static int favrt = 2131230892;
        public static int girl = 2131230910;
        public static int layoutSearchEditText = 2131230938;
        public static int listnames = 2131230948;
        public static int log = 2131230949;
        public static int logo_names = 2131230950;
        public static int meaning = 2131230976;
        public static int optionLayout = 2131231027;
        public static int searchEditText = 2131231067;
        public static int share = 2131231095;
        public static int sideIndex = 2131231100;
        public static int singleSelection = 2131231102;
        public static int slash = 2131231104;
        public static int textView = 2131231152;
        public static int textView1 = 2131231153;
        public static int trns = 2131231179;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_choicescreen = 2131427356;
        public static int activity_splash = 2131427357;
        public static int list_alphabet = 2131427377;
        public static int row_item = 2131427435;
        public static int row_section = 2131427436;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class string {
        public static int admob_app_id = 2131689499;
        public static int admob_banner_id = 2131689500;
        public static int admob_interstitial_id = 2131689501;
        public static int admob_native_ad_id = 2131689502;
        public static int admob_open_ad_id = 2131689503;
        public static int app_name = 2131689505;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131755017;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;

        private xml() {
        }
    }
}
