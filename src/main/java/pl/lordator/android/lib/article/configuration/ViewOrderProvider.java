/*
 * Holds an ordered list of view slots for an article, each a ViewType code paired with an optional
 * string id. The list is built by chaining next calls and read back by iteration in insertion
 * order.
 */
package pl.lordator.android.lib.article.configuration;

import android.util.Pair;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Defines the order of article views.
 */
public class ViewOrderProvider implements Iterable<Pair<Integer, String>> {

    /**
     * Ten slots, all with null ids; SOCIAL_BAR appears twice, before BLOCKS and again after
     * RECOMMENDED, so duplicate types are kept as separate entries. next changes the object it is
     * called on, so calling it on DEFAULT appends to this shared instance.
     */
    public static final ViewOrderProvider DEFAULT = new ViewOrderProvider()
        .next(ViewType.HEADER)
        .next(ViewType.SPONSORING_BANNER)
        .next(ViewType.TITLE)
        .next(ViewType.META_AND_TTS)
        .next(ViewType.SOCIAL_BAR)
        .next(ViewType.BLOCKS)
        .next(ViewType.RECOMMENDED)
        .next(ViewType.SOCIAL_BAR)
        .next(ViewType.FACEBOOK_COMMENTS)
        .next(ViewType.RELATED);

    private final List<Pair<Integer, String>> viewsOrder = new ArrayList<>();

    /**
     * Appends and returns this same object rather than a copy, which is what lets the chained
     * calls build one list.
     */
    public ViewOrderProvider next(@ViewType int type, String id) {
        viewsOrder.add(new Pair<>(type, id));
        return this;
    }

    /**
     * Same as the two-argument form with a null id.
     */
    public ViewOrderProvider next(@ViewType int type) {
        viewsOrder.add(new Pair<>(type, null));
        return this;
    }

    @Override
    public Iterator<Pair<Integer, String>> iterator() {
        return viewsOrder.iterator();
    }

    /**
     * SOURCE retention means the annotation only guides lint checks; any int still compiles and is
     * stored at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
        ViewType.SPONSORING_BANNER,
        ViewType.HEADER,
        ViewType.TITLE,
        ViewType.META_AND_TTS,
        ViewType.META,
        ViewType.TTS,
        ViewType.SOCIAL_BAR,
        ViewType.BLOCKS,
        ViewType.FACEBOOK_COMMENTS,
        ViewType.RELATED,
        ViewType.EXTRA_BUTTON,
        ViewType.ADVERTISEMENT,
        ViewType.RECOMMENDED,
        ViewType.CUSTOM_SECTION,
        ViewType.TAGS,
        ViewType.AUTHOR,
        ViewType.COPYRIGHT,
        ViewType.CATEGORY,
        ViewType.AI_IN_CONTENT,
        ViewType.DISCLAIMER
    })
    public @interface ViewType {

        // Codes run from 1 to 21 with 8 unassigned, and the numbers do not follow display order;
        // HEADER is 16 yet comes first in DEFAULT.
        int SPONSORING_BANNER = 1;
        int TITLE = 2;
        int META_AND_TTS = 3;
        int META = 4;
        int TTS = 5;
        int SOCIAL_BAR = 6;
        int BLOCKS = 7;
        int FACEBOOK_COMMENTS = 9;
        int RELATED = 10;
        int EXTRA_BUTTON = 11;
        int ADVERTISEMENT = 12;
        int RECOMMENDED = 13;
        int CUSTOM_SECTION = 14;
        int TAGS = 15;
        int HEADER = 16;
        int AUTHOR = 17;
        int COPYRIGHT = 18;
        int CATEGORY = 19;
        int AI_IN_CONTENT = 20;
        int DISCLAIMER = 21;
    }
}
