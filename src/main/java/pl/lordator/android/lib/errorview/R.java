package pl.lordator.android.lib.errorview;

/**
 * Wrapper class for resources.
 *
 */
public final class R {

    private R() { }

    public static final class attr {
        private attr() {
        }

        public static int message = 2130969555;
        public static int text_retry_button = 2130970003;
    }

    public static final class color {

        private color() {
        }

        public static int error_view_button_color = 2131099975;
        public static int error_view_button_color_pressed = 2131099976;
        public static int error_view_message_color = 2131099977;
        public static int error_view_retry_button_color = 2131099978;
    }

    public static final class dimen {

        private dimen() {
        }

        public static int error_view_icon_size = 2131165550;
        public static int error_view_margin = 2131165551;
        public static int error_view_margin_bottom_icon_error = 2131165553;
        public static int error_view_margin_top_retry_button = 2131165554;
        public static int error_view_retry_button_height = 2131165555;
        public static int error_view_retry_button_width = 2131165556;
        public static int error_view_text_size = 2131165557;
    }

    public static final class drawable {

        private drawable() {
        }

        public static int ic_error = 2131231224;
        public static int retry_button_background = 2131231685;
    }

    public static final class id {

        private id() {
        }

        public static int icon_error = 2131428044;
        public static int message = 2131428199;
        public static int retry_button = 2131428541;
    }

    public static final class layout {

        private layout() {
        }

        public static int view_error = 2131624330;
    }

    public static final class string {

        private string() {
        }

        public static int error_view_refresh_button_text = 2132017615;
        public static int error_view_typeface_bold = 2132017616;
        public static int error_view_typeface_extra_bold = 2132017618;
    }

    public static final class style {

        private style() {
        }

        public static int ErrorView = 2132083156;
        public static int ErrorView_Message = 2132083157;
        public static int ErrorView_RetryButton = 2132083158;
        public static int IconError = 2132083211;
        public static int MessageContainer = 2132083234;
    }

    public static final class styleable {

        private styleable() {
        }

        public static int[] ErrorView = {
            2130969555, 2130970003
        };
        public static int ErrorView_message = 0;
        public static int ErrorView_text_retry_button = 1;
    }
}
