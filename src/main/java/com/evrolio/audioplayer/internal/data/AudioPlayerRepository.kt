/*
 * Persists the current player item, the playback progress and the play queue in private
 * SharedPreferences, with the item and the queue stored as Gson JSON. Every queue change reads the
 * stored list and edits a mutable copy through a private helper. It then writes the list back and
 * posts it through updateQueue, so the stored JSON is what later reads see and the LiveData only
 * mirrors it. New user items go right after the last user item and auto items are appended, so
 * user items normally lead the list. Writes use apply() and LiveData uses postValue, so neither
 * the disk nor observers are updated synchronously.
 */
package com.evrolio.audioplayer.internal.data

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerContentCategory
import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem
import com.evrolio.logger.RingLogger
import config.AppConfigs
import app.playback.EvroLioAudioPlayerQueueItem

private const val SHARED_PREFS_NAME =
    "ring_publishing_audio_player_shared_prefs"

/**
 * Repository responsible for storing persisted data.
 */
internal class AudioPlayerRepository(
    private val context: Context
) {

    private companion object {
        private const val CURRENT_PLAYER_ITEM = "current_player_item"
        private const val CURRENT_PROGRESS = "current_progress"
        private const val QUEUE = "queue"
    }

    /**
     * All three are created on first use; a single shared editor instance serves every write.
     */
    private val gson: Gson by lazy { newGson() }
    private val preferences by lazy { loadPreferences() }
    private val editor by lazy { openPreferencesEditor() }
    /**
     * Seeded at construction by reading storage, which initialises gson and preferences early; the
     * value is null when the config disables restoring the last item.
     */
    private val currentPlayerItemLiveData = MutableLiveData<EvroLioAudioPlayerItem?>(getCurrentPlayerItem())

    /**
     * Starts empty and is not seeded from storage; it only gets a value once updateQueue runs.
     */
    private val queueLiveData = MutableLiveData<List<EvroLioAudioPlayerQueueItem>>()
    fun getCurrentPlayerItemLiveData() = currentPlayerItemLiveData

    /**
     * Returns 0 when no progress has been saved yet.
     */
    fun getCurrentProgress() = preferences.getLong(CURRENT_PROGRESS, 0L)

    /**
     * Gson returns null for a null JSON string, so a queue that was never saved reads as an empty
     * list.
     */
    fun getQueue(): List<EvroLioAudioPlayerQueueItem> {
        return gson.fromJson<List<EvroLioAudioPlayerQueueItem>>(preferences.getString(QUEUE, null), object :
            TypeToken<List<EvroLioAudioPlayerQueueItem>>() {}.type) ?: emptyList()
    }

    /**
     * Returns null whenever the config flag is off, even if an item is stored.
     */
    fun getCurrentPlayerItem(): EvroLioAudioPlayerItem? {
        if (!AppConfigs.baseConfiguration.shouldUseLastPlayerItemOnStart) {
            return null
        }

        return gson.fromJson<EvroLioAudioPlayerItem>(
            preferences.getString(CURRENT_PLAYER_ITEM, null),
            EvroLioAudioPlayerItem::class.java
        )?.apply {
            // JSON saved without these fields deserialises them as null, so defaults are filled in
            // here.
            if (this.audioContentCategory == null) {
                this.audioContentCategory = EvroLioAudioPlayerContentCategory.FREE
            }
            if (this.publicationId == null) {
                this.publicationId = ""
            }
        }
    }

    fun getQueueLiveData() = queueLiveData

    fun updateCurrentPlayerItem(item: EvroLioAudioPlayerItem?) {
        // A null item is serialised as the JSON text null, which getCurrentPlayerItem reads back
        // as null.
        editor.putString(CURRENT_PLAYER_ITEM, gson.toJson(item)).apply()
        currentPlayerItemLiveData.postValue(item)
    }

    /**
     * Progress is only persisted and has no LiveData mirror.
     */
    fun updateCurrentProgress(progress: Long) {
        editor.putLong(CURRENT_PROGRESS, progress).apply()
    }

    fun updateQueue(queue: List<EvroLioAudioPlayerQueueItem>) {
        editor.putString(QUEUE, gson.toJson(queue)).apply()
        queueLiveData.postValue(queue)
    }

    /**
     * Replaces every auto item with the given list, skipping ids already kept in the queue.
     * Example: [U1, A1] with new [A2, U1] becomes [U1, A2].
     */
    fun updateAutoQueue(queueItems: List<EvroLioAudioPlayerQueueItem>) {
        modifyQueue { appendMissingItems(queueItems, it) }
    }

    fun addToQueue(item: EvroLioAudioPlayerItem, isAddedByUser: Boolean) {
        // Compared by id with the stored current item, so with the restore flag off nothing counts
        // as playing.
        if (!isCurrentlyPlaying(item)) {
            val list = getQueue().toMutableList()
            val queueItem = list.find { it.item.id == item.id }

            if (queueItem == null) {
                if (isAddedByUser) {
                    // Insert right after the last user item. [U1, U2, A1] gives index 2, and a
                    // list with no user items gives 0.
                    val index = list.indexOfLast(EvroLioAudioPlayerQueueItem::isAddedByUser).takeIf { it != -1 }?.plus(1) ?: 0
                    list.add(index, EvroLioAudioPlayerQueueItem(item, true))

                    RingLogger.info("Added new item with id: ${item.id} to user queue on index: $index")
                } else {
                    list.add(EvroLioAudioPlayerQueueItem(item, false))

                    RingLogger.info("Added new item with id: ${item.id} to auto queue")
                }
                updateQueue(list)
            } else {
                // Together with its first clause, this is true whenever the existing entry is a
                // user item, whatever the request.
                val isAlreadyUserItem = (queueItem.isAddedByUser && !isAddedByUser) ||
                    (queueItem.isAddedByUser && isAddedByUser)
                val shouldStayAutoItem = !queueItem.isAddedByUser && !isAddedByUser

                // Only an auto queue item requested by the user is moved to the user queue
                if (isAlreadyUserItem || shouldStayAutoItem) {
                    return
                }

                // The entry is removed before the insert index is computed, so the index reflects
                // the shortened list.
                list.remove(queueItem)
                val index = list.indexOfLast(EvroLioAudioPlayerQueueItem::isAddedByUser).takeIf { it != -1 }?.plus(1) ?: 0
                list.add(index, EvroLioAudioPlayerQueueItem(item, true))

                RingLogger.info("Existing item with id: ${item.id} was moved to user queue on index: $index")
                updateQueue(list)
            }
        }
    }

    /**
     * The completion gets the item's index from before removal and only runs when the id is found;
     * the queue is saved either way.
     */
    fun removeFromQueue(id: String, completion: (index: Int) -> Unit) {
        modifyQueue { removeItemWithId(completion, id, it) }
    }

    /**
     * Indices refer to the list before removal. Example: [A, B, C] moved from 0 to 2 gives [B, C,
     * A]; indices outside the list throw.
     */
    fun movingQueueItem(from: Int, to: Int) {
        modifyQueue { moveItemInList(from, to, it) }
    }

    /**
     * The completion runs inside the edit, before the shortened queue is saved.
     */
    fun playFromQueue(index: Int, completion: (item: EvroLioAudioPlayerQueueItem) -> Unit) {
        modifyQueue { playItemAtIndexInList(index, completion, it) }
    }

    fun playFromQueue(item: EvroLioAudioPlayerItem) {
        // Drops the item by id without any callback; an unknown id still rewrites the unchanged
        // queue.
        modifyQueue { removeItemFromList(item, it) }
    }

    fun removeAllFromQueue() {
        // Only user items are cleared; auto items remain.
        modifyQueue(::clearUserItems)
    }

    private fun loadPreferences(): SharedPreferences =
        context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)

    private fun openPreferencesEditor(): SharedPreferences.Editor = preferences.edit()

    private fun newGson() = Gson()

    /**
     * The list is always saved and posted, even when the action returned early without changing
     * it.
     */
    private fun modifyQueue(action: (MutableList<EvroLioAudioPlayerQueueItem>) -> Unit) = getQueue()
        .toMutableList()
        .apply(action)
        .also(::updateQueue)

    private fun moveItemInList(fromIndex: Int, toIndex: Int, list: MutableList<EvroLioAudioPlayerQueueItem>) {
        list.removeAt(fromIndex).also { item ->
            list.add(toIndex, item)

            RingLogger.info("Move item with id: ${item.item.id} from index: $fromIndex to index: $toIndex")
        }
    }

    private fun removeItemWithId(callback: (index: Int) -> Unit, id: String, list: MutableList<EvroLioAudioPlayerQueueItem>) {
        val item = list.find { it.item.id == id } ?: return
        val index = list.indexOf(item)

        list.remove(item)

        callback.invoke(index)

        RingLogger.info("Remove item with id: $id from queue")
    }

    private fun removeItemFromList(item: EvroLioAudioPlayerItem, list: MutableList<EvroLioAudioPlayerQueueItem>) {
        val queueItem = list.find { it.item.id == item.id } ?: return

        list.remove(queueItem)
    }

    private fun clearUserItems(list: MutableList<EvroLioAudioPlayerQueueItem>) {
        list.removeAll(EvroLioAudioPlayerQueueItem::isAddedByUser)

        RingLogger.info("Remove all user items from queue")
    }

    private fun playItemAtIndexInList(
        index: Int,
        callback: (item: EvroLioAudioPlayerQueueItem) -> Unit,
        list: MutableList<EvroLioAudioPlayerQueueItem>
    ) {
        val queueItem = list.getOrNull(index) ?: return
        val indexOfItemToPlay = list.indexOf(queueItem)

        if (!queueItem.isAddedByUser) {
            val lastIndexOfUserAddedItem = list.indexOfLast(EvroLioAudioPlayerQueueItem::isAddedByUser)
            val indexOfFirstAutoItem = lastIndexOfUserAddedItem.takeIf { it != -1 }?.plus(1) ?: 0
            // Auto items up to and including the chosen one are dropped. E.g. [U1,
            // A1, A2, A3] at index 3 removes A1, A2 and A3.
            val elementsToRemove = list.subList(indexOfFirstAutoItem, indexOfItemToPlay + 1).toList()

            list.removeAll(elementsToRemove)

            RingLogger.info(
                "Play item from auto queue with id: ${queueItem.item.id}, removing items: " +
                    "${elementsToRemove.map { it.item.id }} from auto queue"
            )
        } else {
            // A user item is taken out alone, leaving the other user items and all auto items in
            // place.
            list.remove(queueItem)

            RingLogger.info("Play item from user queue with id: ${queueItem.item.id}")
        }

        callback.invoke(queueItem)
    }

    private fun isCurrentlyPlaying(item: EvroLioAudioPlayerItem) =
        item.id == getCurrentPlayerItem()?.id

    private fun appendMissingItems(newQueue: List<EvroLioAudioPlayerQueueItem>, queue: MutableList<EvroLioAudioPlayerQueueItem>) {
        // All auto items are discarded first, so the duplicate check below only looks at user
        // items.
        queue.removeAll(::isAutoAdded)

        val itemsToAdd = newQueue.filter { newItem ->
            queue.any { newItem.item.id == it.item.id }.not()
        }

        queue.addAll(itemsToAdd)
    }

    private fun isAutoAdded(item: EvroLioAudioPlayerQueueItem) = item.isAddedByUser.not()
}
