/*
 * Maps drawable names for audio player images and icons to int ids. The ids are static fields of a
 * class whose private constructor stops outside code from creating instances.
 */
package app.resources;

public final class DrawableIds {
    /**
     * The fields are static but not final, so they are not compile-time constants. Readers fetch
     * the current value at run time, and any code can reassign it.
     */
    public static int audioplayer_cover_placeholder = 2131230857;
    /**
     * Values rise by one in declaration order, from 2131230857 for the first field to 2131230890
     * for the thirty-fourth. Names run in alphabetical order alongside them.
     */
    public static int audioplayer_ic_11_labs = 2131230858;
    public static int audioplayer_ic_11_labs_small = 2131230859;
    public static int audioplayer_ic_backward = 2131230860;
    public static int audioplayer_ic_backward_notification = 2131230861;
    public static int audioplayer_ic_change_order = 2131230862;
    public static int audioplayer_ic_chromecast = 2131230863;
    public static int audioplayer_ic_close = 2131230864;
    public static int audioplayer_ic_collapse = 2131230865;
    public static int audioplayer_ic_context_menu = 2131230866;
    public static int audioplayer_ic_context_menu_add_to_my_episodes = 2131230867;
    public static int audioplayer_ic_context_menu_add_to_observed = 2131230868;
    public static int audioplayer_ic_context_menu_download = 2131230869;
    public static int audioplayer_ic_context_menu_downloaded = 2131230870;
    public static int audioplayer_ic_context_menu_go_to_article = 2131230871;
    public static int audioplayer_ic_context_menu_go_to_episode = 2131230872;
    public static int audioplayer_ic_context_menu_go_to_series = 2131230873;
    public static int audioplayer_ic_context_menu_mark_as_played = 2131230874;
    public static int audioplayer_ic_context_menu_mark_as_unplayed = 2131230875;
    public static int audioplayer_ic_context_menu_remove_from_my_episodes = 2131230876;
    public static int audioplayer_ic_context_menu_remove_from_observed = 2131230877;
    public static int audioplayer_ic_context_menu_selector = 2131230878;
    public static int audioplayer_ic_context_menu_share = 2131230879;
    public static int audioplayer_ic_download = 2131230880;
    public static int audioplayer_ic_downloaded = 2131230881;
    public static int audioplayer_ic_downloading_error = 2131230882;
    public static int audioplayer_ic_downloading_progress = 2131230883;
    public static int audioplayer_ic_forward = 2131230884;
    public static int audioplayer_ic_forward_notification = 2131230885;
    public static int audioplayer_ic_pause = 2131230886;
    public static int audioplayer_ic_play = 2131230887;
    public static int audioplayer_ic_queue = 2131230888;
    public static int audioplayer_ic_sleeper = 2131230889;
    public static int audioplayer_ic_sleeper_active = 2131230890;

    /**
     * No instance is ever needed, because every member is static.
     */
    private DrawableIds() {
    }
}
