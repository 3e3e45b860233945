package net.selnevel.customvibrationcontroller;

public final class R {

    public static final class attr {
        public static final int alpha = 2130837504;

        private attr() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2130903055;
        public static final int notification_icon_bg_color = 2130903056;
        public static final int ripple_material_light = 2130903057;
        public static final int secondary_text_default_material_light = 2130903058;

        private color() {
        }
    }

    public static final class dimen {
        public static final int notification_action_icon_size = 2130968586;
        public static final int notification_action_text_size = 2130968587;
        public static final int notification_big_circle_margin = 2130968588;
        public static final int notification_content_margin_start = 2130968589;
        public static final int notification_large_icon_height = 2130968590;
        public static final int notification_large_icon_width = 2130968591;
        public static final int notification_main_column_padding_top = 2130968592;
        public static final int notification_media_narrow_margin = 2130968593;
        public static final int notification_right_icon_size = 2130968594;
        public static final int notification_right_side_padding_top = 2130968595;
        public static final int notification_small_icon_background_padding = 2130968596;
        public static final int notification_small_icon_size_as_large = 2130968597;
        public static final int notification_subtext_size = 2130968598;
        public static final int notification_top_pad = 2130968599;
        public static final int notification_top_pad_large_text = 2130968600;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131034134;
        public static final int notification_bg = 2131034135;
        public static final int notification_bg_low = 2131034136;
        public static final int notification_bg_low_normal = 2131034137;
        public static final int notification_bg_low_pressed = 2131034138;
        public static final int notification_bg_normal = 2131034139;
        public static final int notification_bg_normal_pressed = 2131034140;
        public static final int notification_icon_background = 2131034142;
        public static final int notification_template_icon_bg = 2131034143;
        public static final int notification_template_icon_low_bg = 2131034144;
        public static final int notification_tile_bg = 2131034145;
        public static final int notify_panel_notification_icon_bg = 2131034146;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131099681;
        public static final int action_divider = 2131099682;
        public static final int action_image = 2131099683;
        public static final int action_text = 2131099684;
        public static final int actions = 2131099685;
        public static final int bottom = 2131099692;
        public static final int chronometer = 2131099696;
        public static final int end = 2131099701;
        public static final int icon = 2131099706;
        public static final int icon_group = 2131099707;
        public static final int info = 2131099709;
        public static final int line1 = 2131099713;
        public static final int line3 = 2131099714;
        public static final int none = 2131099715;
        public static final int normal = 2131099716;
        public static final int notification_background = 2131099717;
        public static final int notification_main_column = 2131099718;
        public static final int notification_main_column_container = 2131099719;
        public static final int right_icon = 2131099721;
        public static final int right_side = 2131099722;
        public static final int text = 2131099733;
        public static final int text2 = 2131099734;
        public static final int time = 2131099735;
        public static final int title = 2131099736;
        public static final int top = 2131099737;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131165185;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131230721;
        public static final int notification_action_tombstone = 2131230722;
        public static final int notification_template_custom_big = 2131230723;
        public static final int notification_template_icon_group = 2131230724;
        public static final int notification_template_part_chronometer = 2131230725;
        public static final int notification_template_part_time = 2131230726;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131361792;
        public static final int status_bar_notification_info_overflow = 2131361826;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] ColorStateListItem = {16843173, 16843551, R.attr.alpha};
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;

        private styleable() {
        }
    }

    private R() {
    }
}
