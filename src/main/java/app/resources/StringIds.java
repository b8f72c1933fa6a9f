/*
 * Maps names of the audio player's user-facing strings to int ids. These cover queue handling,
 * content descriptions, context menu entries, playback speed and the sleep timer. Like the other
 * id holders, the fields are public static non-final ints behind a private constructor, read by
 * name and never instantiated.
 */
package app.resources;

public final class StringIds {
    /**
     * Declaration order matches both alphabetical name order and ascending value order, with gaps
     * between groups. For example, add_to_queue is 2132017218 and clear_queue is 2132017476.
     * Adding entries in that order keeps the two sequences aligned.
     */
    public static int add_to_queue = 2132017218;

    public static int clear_queue = 2132017476;
    public static int clear_queue_cancel = 2132017477;
    public static int clear_queue_confirm = 2132017478;
    public static int clear_queue_description = 2132017479;
    public static int clear_queue_title = 2132017480;

    /**
     * Values run without a gap from content_description_backward at 2132017534, through the whole
     * context_menu_ block, to continue_playing at 2132017572.
     */
    public static int content_description_backward = 2132017534;
    public static int content_description_change_order = 2132017535;
    public static int content_description_close = 2132017536;
    public static int content_description_collapse = 2132017537;
    public static int content_description_context_menu = 2132017538;
    public static int content_description_download = 2132017539;
    public static int content_description_forward = 2132017540;
    public static int content_description_play_pause = 2132017541;
    public static int content_description_playback_speed = 2132017542;
    public static int content_description_queue = 2132017543;
    public static int content_description_sleeper = 2132017544;

    public static int context_menu_add_brand_to_observed = 2132017545;
    public static int context_menu_add_podcast_to_observed = 2132017546;
    public static int context_menu_add_to_my_episodes = 2132017547;
    public static int context_menu_download = 2132017548;
    public static int context_menu_go_to_article = 2132017549;
    public static int context_menu_go_to_brand = 2132017550;
    public static int context_menu_go_to_episode = 2132017551;
    public static int context_menu_go_to_podcast = 2132017552;
    /**
     * The context_menu_item_id_ entries are ids distinct from the similarly named labels.
     * context_menu_item_id_share is 2132017564, while context_menu_share is 2132017571, so picking
     * the wrong one of a pair refers to a different string.
     */
    public static int context_menu_item_id_add_to_my_episodes = 2132017553;
    public static int context_menu_item_id_add_to_observed = 2132017554;
    public static int context_menu_item_id_download = 2132017555;
    public static int context_menu_item_id_go_to_article = 2132017556;
    public static int context_menu_item_id_go_to_episode = 2132017557;
    public static int context_menu_item_id_go_to_series = 2132017558;
    public static int context_menu_item_id_mark_as_played = 2132017559;
    public static int context_menu_item_id_mark_as_unplayed = 2132017560;
    public static int context_menu_item_id_remove_from_downloaded = 2132017561;
    public static int context_menu_item_id_remove_from_my_episodes = 2132017562;
    public static int context_menu_item_id_remove_from_observed = 2132017563;
    public static int context_menu_item_id_share = 2132017564;
    public static int context_menu_mark_as_played = 2132017565;
    public static int context_menu_mark_as_unplayed = 2132017566;
    public static int context_menu_remove_brand_from_observed = 2132017567;
    public static int context_menu_remove_from_downloaded = 2132017568;
    public static int context_menu_remove_from_my_episodes = 2132017569;
    public static int context_menu_remove_podcast_from_observed = 2132017570;
    public static int context_menu_share = 2132017571;

    public static int continue_playing = 2132017572;
    /**
     * delete_from_queue at 2132017596 follows continue_playing after a gap, like the groups around
     * it.
     */
    public static int delete_from_queue = 2132017596;

    public static int empty_queue = 2132017600;
    public static int empty_queue_description = 2132017601;
    public static int empty_queue_title = 2132017602;

    /**
     * The n and p entries jump to 2132018028 and rise from there, still in alphabetical order.
     */
    public static int next_in_queue = 2132018028;
    public static int no_browser_available = 2132018030;
    public static int now_playing = 2132018045;
    public static int playback_speed_ready = 2132018125;
    public static int playback_speed_title = 2132018126;
    public static int player = 2132018127;
    public static int player_empty_title = 2132018143;
    public static int powered_by = 2132018153;
    public static int queue = 2132018160;

    /**
     * The sleeper_ group is the last and highest run: ten consecutive values from 2132018240 to
     * 2132018249.
     */
    public static int sleeper_at_episode_finish = 2132018240;
    public static int sleeper_decrease = 2132018241;
    public static int sleeper_disabled = 2132018242;
    public static int sleeper_episode_finish = 2132018243;
    public static int sleeper_increase = 2132018244;
    public static int sleeper_remaining_time = 2132018245;
    public static int sleeper_remaining_time_episode_finish = 2132018246;
    public static int sleeper_suffix = 2132018247;
    public static int sleeper_timer_set = 2132018248;
    public static int sleeper_title = 2132018249;

    /**
     * Outside code cannot instantiate the class, and every member is static.
     */
    private StringIds() {}

}
