/*
 * Creates a new PoliticoBookmarks on each call, with none of its dependency fields set;
 * BookmarksMembersInjector sets them.
 */
package pl.lordator.android.appcoral.configuration;

import inject.InstanceFactory;

/**
 * Factory creating PoliticoBookmarks instances.
 */
public abstract class BookmarksFactory implements InstanceFactory {

    public static PoliticoBookmarks newInstance() {
        return new PoliticoBookmarks();
    }

}
