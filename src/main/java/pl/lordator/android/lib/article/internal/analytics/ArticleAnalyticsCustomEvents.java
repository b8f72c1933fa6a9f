/*
 * Keeps the string keys for custom analytics events in three nested groups: event names, parameter
 * keys, and fixed parameter values. Any code that receives these keys sees the string value, not
 * the Java constant name, and a few values differ from their names.
 */
package pl.lordator.android.lib.article.internal.analytics;

public interface ArticleAnalyticsCustomEvents {

    /**
     * Most values equal their constant names; exactly two below do not. Spellings such as DETAL
     * and RECOMENDED appear in both name and value, and changing a value changes the key string
     * every receiver sees.
     */
    interface Name {
        String DETAIL_LOADED = "DETAIL_LOADED";
        /**
         * The value says LOADED_WITH_PAID_CONTENT, not PARTIALLY_RELOADED, so a search by the
         * constant's name string will not find this event.
         */
        String DETAIL_PARTIALLY_RELOADED = "DETAIL_LOADED_WITH_PAID_CONTENT";
        String DETAL_VIDEO_WITH_SOUND = "DETAL_VIDEO_WITH_SOUND";
        /**
         * The value inserts WITH_SOUND, giving DETAL_VIDEO_WITH_SOUND_TOGGLE rather than the
         * constant's name.
         */
        String DETAL_VIDEO_SOUND_TOGGLE = "DETAL_VIDEO_WITH_SOUND_TOGGLE";
        String DETAL_VIDEO_STARTED = "DETAL_VIDEO_STARTED";
        String DETAL_VIDEO_STOPPED = "DETAL_VIDEO_STOPPED";
        String DETAL_VIDEO_PAUSED = "DETAL_VIDEO_PAUSED";
        String DETAL_VIDEO_ENDED = "DETAL_VIDEO_ENDED";
        String DETAL_PLAYER_FULLSCREEN_TOGGLE = "DETAL_PLAYER_FULLSCREEN_TOGGLE";
        String SOCIAL_TYPE = "SOCIAL_TYPE";
        String RELATED_ENTER = "RELATED_ENTER";
        String RECOMENDED_ENTER = "RECOMENDED_ENTER";
        String DETAIL_IMAGE_GALLERY_OPEN = "DETAIL_IMAGE_GALLERY_OPEN";
        String DETAIL_IMAGE_GALLERY_CLOSE = "DETAIL_IMAGE_GALLERY_CLOSE";
        String PUSH_NOTIFICATION_OPEN = "PUSH_NOTIFICATION_OPEN";
        String EFFECTIVE_PAGE_VIEW = "EFFECTIVE_PAGE_VIEW";
        String VIDEO_WIFI_CONNECTION = "VIDEO_WIFI_CONNECTION";
        String VIDEO_MOBILE_CONNECTION = "VIDEO_MOBILE_CONNECTION";
        String PLAYER_INIT_STARTED = "PLAYER_INIT_STARTED";
        String PLAYER_INIT_ENDED = "PLAYER_INIT_ENDED";
        String VIDEO_PLAYING_START = "VIDEO_PLAYING_START";
        String VIDEO_PLAYING_INTENTIONAL_START = "VIDEO_PLAYING_INTENTIONAL_START";
        String VIDEO_PLAYING_START_7S = "VIDEO_PLAYING_START_7S";
        String VIDEO_PLAYING_START_7S_LIVE = "VIDEO_PLAYING_START_7S_LIVE";
        String VIDEO_PLAYING_START_LIVE = "VIDEO_PLAYING_START_LIVE";
        String SOCIAL_SHARE_BUTTON_TOP = "SOCIAL_SHARE_BUTTON_TOP";
        String SOCIAL_SHARE_BUTTON_BOTTOM = "SOCIAL_SHARE_BUTTON_BOTTOM";
        String PIANO_STICKY_BANNER_PRESENTED = "PIANO_STICKY_BANNER_PRESENTED";
        String PIANO_STICKY_BANNER_TAPPED = "PIANO_STICKY_BANNER_TAPPED";
        String PIANO_STICKY_BANNER_CLOSED_BY_USER = "PIANO_STICKY_BANNER_CLOSED_BY_USER";
        String AUDIO_ARTICLE_PLAY = "AUDIO_ARTICLE_PLAY";
        String AUDIO_ARTICLE_PLAY_INACTIVE = "AUDIO_ARTICLE_PLAY_INACTIVE";
    }

    /**
     * Mostly upper snake case, but DETAIL, both EFFECTIVE_PAGE_VIEW keys and PARAM_CATEGORY carry
     * mixed-case values. The two EFFECTIVE_PAGE_VIEW values even differ in the case of their first
     * letter, so match them exactly.
     */
    interface Parameter {
        String DETAIL_UUID = "DETAIL_UUID";
        String TIME = "TIME";
        String URL = "URL";
        String TITLE = "TITLE";
        String VIDEO_TITLE = "VIDEO_TITLE";
        String DETAIL_PLAYER_FULLSCREEN_STATUS = "DETAIL_PLAYER_FULLSCREEN_STATUS";
        String DETAIL_VIDEO_SOUND_STATUS = "DETAIL_VIDEO_SOUND_STATUS";
        /**
         * The only single-word key, written in title case.
         */
        String DETAIL = "Detail";
        String RELATED_POSITION = "RELATED_POSITION";
        String IMAGES_SEEN = "IMAGES_SEEN";
        String UNIQUE_IMAGES_SEEN = "UNIQUE_IMAGES_SEEN";
        String IMAGES_TOTAL = "IMAGES_TOTAL";
        String TOTAL_TIME = "TOTAL_TIME";
        String EFFECTIVE_PAGE_VIEW_COMPONENT_SOURCE = "EffectivePageViewComponentSource";
        String EFFECTIVE_PAGE_VIEW_TRIGGER_SOURCE = "effectivePageViewTriggerSource";
        String ARTICLE_AREA = "ARTICLE_AREA";
        String PUBLICATION_ID = "PUBLICATION_ID";
        String DATA_SOURCE_DELEGATE = "DATA_SOURCE_DELEGATE";
        String CONTENT_SPACE_ID = "CONTENT_SPACE_ID";
        String CLIENT_SPECIFIC_DATA = "CLIENT_SPECIFIC_DATA";
        String CONTENT_PAGE_VIEW_SOURCE = "CONTENT_PAGE_VIEW_SOURCE";
        String PARAM_CATEGORY = "GoogleTrackerCategory";
        String IS_PAID = "IS_PAID";
        String FORCED_WEBVIEW = "FORCED_WEBVIEW";
        String CONTENT_WAS_PAID_FOR = "CONTENT_WAS_PAID_FOR";
        String CAMPAIGN_NAME = "CAMPAIGN_NAME";
    }

    /**
     * Literal values for parameters: two on/off style pairs, one for sound and one for fullscreen,
     * each value equal to its constant name.
     */
    interface Value {
        String SOUND_ON = "SOUND_ON";
        String SOUND_OFF = "SOUND_OFF";
        String FULLSCREEN_ENTER = "FULLSCREEN_ENTER";
        String FULLSCREEN_EXIT = "FULLSCREEN_EXIT";
    }
}
