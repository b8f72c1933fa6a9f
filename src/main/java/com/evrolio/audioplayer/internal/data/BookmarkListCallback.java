/*
 * Binds a captured list to one of two single-argument targets. Kind 0 passes it with a List
 * argument to mergeQueues in the audio player repository, and any other kind passes it with a
 * BookmarkItem to the bookmarks repository.
 */
package com.evrolio.audioplayer.internal.data;

import bookmarks.BookmarkItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

import tech.selratec.multiplatform.datamanager.internal.database.repository.BookmarksRepository;

// Callback capturing a list; kind selects the target.
public final class BookmarkListCallback implements Function1 {
    public final int kind;
    public final List items;

    public BookmarkListCallback(List list, int i) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 is tested, so every other kind, not just 1, expects a BookmarkItem argument.
        switch (this.kind) {
            case 0:
                return AudioPlayerRepository.mergeQueues$lambda$14(this.items, (List) obj);
            default:
                return BookmarksRepository.copyBookmarksTransaction$lambda$3(this.items, (BookmarkItem) obj);
        }
    }
}
