/*
 * Maps bookmark operations onto OnetDataStoreFactory and converts stored BookmarkEntity records
 * into domain Bookmark objects that keep only the uuid, service UUID and action date. Writes and
 * removals are forwarded unchanged and return nothing. Reads, the external-id lookup and the fresh
 * fetch come back as Observables built on the store's streams.
 */
package pl.lordator.android.lib.data.onet.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import javax.inject.Inject;

import pl.lordator.android.lib.data.onet.datasource.entity.BookmarkEntity;
import pl.lordator.android.lib.data.onet.datasource.store.OnetDataStoreFactory;
import pl.lordator.android.lib.domain.onet.model.Bookmark;
import pl.lordator.android.lib.domain.onet.repository.BookmarkRepository;
import pl.lordator.android.lib.toolkit.domain.Unit;

import rx.Observable;

public class BookmarkDataRepository implements BookmarkRepository {

    @NonNull
    private final OnetDataStoreFactory onetDataStoreFactory;

    @Inject
    public BookmarkDataRepository(@NonNull OnetDataStoreFactory onetDataStoreFactory) {
        this.onetDataStoreFactory = onetDataStoreFactory;
    }

    @Override
    public Observable<Unit> fetchFreshBookmarks(int limit, int offset) {
        return onetDataStoreFactory.fetchFreshBookmarks(limit, offset);
    }

    @Override
    @Nullable
    public Observable<List<Bookmark>> getAllBookmark() {
        // Each emitted list is flattened into single entities, each entity is converted, and the
        // results are collected back into one list. toList emits only after the source completes,
        // so a store stream that never completes yields no list. The final flatMap re-wraps that
        // list with just, passing it through unchanged.
        return onetDataStoreFactory.getAllBookmarks()
                .flatMapIterable(BookmarkDataRepository::listAsIterable)
                .map(this::fromBookmarkEntity)
                .toList()
                .flatMap(Observable::just);
    }

    @Override
    @Nullable
    public Observable<Bookmark> getBookmark(String uuid) {
        return onetDataStoreFactory.getBookmark(uuid).map(this::fromBookmarkEntity);
    }

    @Override
    @Nullable
    public Observable<List<String>> getExternalIds(List<Bookmark> bookmarks) {
        // One lookup is started per bookmark. flatMap merges the lookups, so the ids may arrive in
        // a different order than the input bookmarks; an empty input gives an empty list.
        return Observable.from(bookmarks)
                .flatMap(this::lookupExternalIds)
                .toList();
    }

    @Override
    public void addBookmarks(List<Bookmark> bookmarks) {
        onetDataStoreFactory.addBookmarks(bookmarks);
    }

    @Override
    public void removeBookmarks(List<String> bookmarks) {
        onetDataStoreFactory.removeBookmarks(bookmarks);
    }

    @Override
    public void removeAllBookmarks() {
        onetDataStoreFactory.removeAllBookmarks();
    }

    /**
     * Identity conversion that lets flatMapIterable treat each emitted List as an Iterable.
     */
    private static Iterable<BookmarkEntity> listAsIterable(List<BookmarkEntity> list) {
        return list;
    }

    private Observable<String> lookupExternalIds(Bookmark it) {
        return onetDataStoreFactory.externalId(it.getUuid(), it.getServiceUuid());
    }

    /**
     * Only these three values carry over from the entity; every other Bookmark builder property
     * keeps its default.
     */
    private Bookmark fromBookmarkEntity(BookmarkEntity it) {
        return Bookmark.builder()
                .uuid(it.getUuid())
                .serviceUuid(it.getServiceUuid())
                .actionDate(it.getActionDate())
                .build();
    }
}
