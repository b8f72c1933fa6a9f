package pl.lordator.android.comments;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int facebook_comments_html = 0x7f140212;
        public static int facebook_comments_title = 0x7f140213;
    }
}
