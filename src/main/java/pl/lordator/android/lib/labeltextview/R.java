package pl.lordator.android.lib.labeltextview;

/**
 * Wrapper class for resources.
 *
 */
public final class R {

    private R() { }

    public static final class attr {
        private attr() {
        }

        public static int displayStartImageAlways = 2130969075;
        public static int hideStartImageAlways = 2130969270;
        public static int labelSize = 2130969354;
        public static int title = 2130970038;
        public static int titlePosition = 2130970048;
    }

    public static final class dimen {

        private dimen() {
        }

        public static int label_text_view_prepend_text_size = 2131165610;
        public static int label_text_view_title_text_size = 2131165611;
    }

    public static final class drawable {

        private drawable() {
        }

        public static int ic_label_text_start_image = 2131231269;
    }

    public static final class style {

        private style() {
        }

        public static int LabelTextStyle = 2132083212;
    }

    public static final class styleable {

        private styleable() {
        }

        public static int[] LabelTextView = {
            16842901, 2130969075, 2130969270, 2130969354, 2130970038, 2130970048
        };
        public static int LabelTextView_android_textSize = 0;
        public static int LabelTextView_displayStartImageAlways = 1;
        public static int LabelTextView_hideStartImageAlways = 2;
        public static int LabelTextView_labelSize = 3;
        public static int LabelTextView_title = 4;
        public static int LabelTextView_titlePosition = 5;
    }
}
