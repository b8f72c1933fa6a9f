/*
 * Persists queued bookmark additions and removals, a list of PoliticoBookmark entries and the last
 * story-sync time in a private SharedPreferences file. Each list is stored as a Gson JSON string
 * under its own key. Every write reads the current list, merges or filters it by id, and rewrites
 * the whole value with a synchronous commit. Queuing an addition removes the same ids from the
 * removal queue and vice versa, so after either append call an id sits in only one queue.
 */
package pl.lordator.android.appcoral.bookmark

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pl.lordator.android.lib.apptemplate.internal.bookmarks.Bookmark

/**
 * This class stores bookmark changes in shared preferences.
 */
class BookmarkSyncRepository(private val context: Context) {
    companion object {
        private const val PREFERENCE_FILE = "politico_bookmarks_changes"
        private const val BOOKMARKS_TO_ADD = "bookmarks_to_add"
        private const val BOOKMARKS_TO_REMOVE = "bookmarks_to_remove"
        private const val POLITICO_BOOKMARKS = "politico_bookmarks"
        private const val LAST_STORY_SYNC_FINISH_TIME = "last_story_sync_finish_time"
    }

    private val sharedPrefs: SharedPreferences
        get() = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE)

    private val editor: SharedPreferences.Editor
        get() = sharedPrefs.edit()

    private val gson = Gson()

    private fun appendBookmarks(bookmarks: List<Bookmark>, key: String) {
        // The cast fails for the read-only emptyList() returned for a missing key, which then
        // falls back to a new ArrayList.
        val existingBookmarks = getBookmarks(key) as? MutableList ?: ArrayList()
        // Ids already stored win: an incoming bookmark whose id exists is dropped, so its stored
        // actionDate is kept.
        bookmarks.filter { b -> existingBookmarks.none { it.id == b.id } }
            .forEach { existingBookmarks.add(it) }
        editor.remove(key).putString(key, gson.toJson(existingBookmarks)).commit()
    }

    private fun deleteBookmarks(bookmarks: List<Bookmark>, key: String) {
        val existingBookmarks = getBookmarks(key) as? MutableList ?: ArrayList()
        // Matches are collected into a separate list first, so the stored list isn't changed while
        // it is being iterated.
        existingBookmarks.filter { b -> bookmarks.any { it.id == b.id } }
            .forEach { existingBookmarks.remove(it) }
        editor.remove(key).putString(key, gson.toJson(existingBookmarks)).commit()
    }

    private fun getBookmarks(key: String): List<Bookmark> {
        val json = sharedPrefs.getString(key, null) ?: return emptyList()
        return gson.fromJson(json, object : TypeToken<List<Bookmark>>() {}.type)
    }

    fun appendBookmarksToAdd(bookmarks: List<Bookmark>) {
        deleteBookmarksToRemove(bookmarks)
        // This mutates the caller's objects: each one gets the current time as actionDate before
        // it is saved.
        bookmarks.forEach { it.apply { actionDate = System.currentTimeMillis() } }
        appendBookmarks(bookmarks, BOOKMARKS_TO_ADD)
    }

    fun appendBookmarksToRemove(bookmarks: List<Bookmark>) {
        deleteBookmarksToAdd(bookmarks)
        bookmarks.forEach { it.apply { actionDate = System.currentTimeMillis() } }
        appendBookmarks(bookmarks, BOOKMARKS_TO_REMOVE)
    }

    fun appendPoliticoBookmarks(bookmarks: List<PoliticoBookmark>) {
        val existingBookmarks = politicoBookmarks as? MutableList ?: ArrayList()
        bookmarks
                .filter { b -> existingBookmarks.none { it.id == b.id } }
                .forEach { existingBookmarks.add(it) }
        editor.remove(POLITICO_BOOKMARKS).putString(POLITICO_BOOKMARKS, gson.toJson(existingBookmarks)).commit()
    }

    fun clearPoliticoBookmarks() {
        // Removing the key makes politicoBookmarks return an empty list.
        editor.remove(POLITICO_BOOKMARKS).commit()
    }

    fun deleteBookmarksToAdd(bookmarks: List<Bookmark>) {
        deleteBookmarks(bookmarks, BOOKMARKS_TO_ADD)
    }

    fun deleteBookmarksToRemove(bookmarks: List<Bookmark>) {
        deleteBookmarks(bookmarks, BOOKMARKS_TO_REMOVE)
    }

    val bookmarksToAdd: List<Bookmark>
        get() = getBookmarks(BOOKMARKS_TO_ADD)

    val bookmarksToRemove: List<Bookmark>
        get() = getBookmarks(BOOKMARKS_TO_REMOVE)

    val politicoBookmarks: List<PoliticoBookmark>
        get() {
            val json = sharedPrefs.getString(POLITICO_BOOKMARKS, null) ?: return emptyList()
            return gson.fromJson(json, object : TypeToken<List<PoliticoBookmark>>() {}.type)
        }

    /**
     * Stored in milliseconds, and reads 0 until it is first written.
     */
    var lastStorySyncFinishTime: Long
        get() = sharedPrefs.getLong(LAST_STORY_SYNC_FINISH_TIME, 0L)
        set(time) {
            editor.putLong(LAST_STORY_SYNC_FINISH_TIME, time).commit()
        }
}
