/*
 * Stores push label items as one JSON list in private SharedPreferences, with the last selected
 * tag under its own key. Items are matched by their tag field. appendTags adds unknown labels and
 * then enables all matching ones; removeTags only disables matching items already stored. Both
 * rewrite the whole list.
 */
package pl.lordator.android.appcoral.configuration.push.bulk_label

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import app.labels.JallaVoBulkLabelItem

class JallaVoBulkLabelsRepository(private val context: Context) {
    companion object

    private val gson: Gson by lazy {
        Gson()
    }

    private fun getPrefs(): SharedPreferences =
        context.getSharedPreferences("push_tags_prefs", Context.MODE_PRIVATE)

    private fun getEditor(): SharedPreferences.Editor =
        getPrefs().edit()

    fun getLastSelectedTag(): String? =
        getPrefs().getString("last_selected_tag", null)

    /**
     * Passing null has the same effect as removing the key.
     */
    fun setLastSelectedTag(tag: String?) =
        getEditor()
            .remove("last_selected_tag")
            .putString("last_selected_tag", tag)
            .apply()

    /**
     * Gson turns a List type into an ArrayList, which lets callers cast the result to MutableList.
     */
    fun getTags(): List<JallaVoBulkLabelItem> {
        val tagsJson = getPrefs().getString("push_tags", null) ?: return emptyList()
        val type = object : TypeToken<List<JallaVoBulkLabelItem>>() {}.type
        return gson.fromJson(tagsJson, type)
    }

    /**
     * When nothing is stored, the empty list is read-only, the cast yields null and a new list is
     * used. Example: stored [a off] with update [a, b] gives [a on, b on]. Both items get the
     * given sync flag.
     */
    fun appendTags(updatedTags: List<JallaVoBulkLabelItem>, synchronized: Boolean) =
        (getTags() as? MutableList<JallaVoBulkLabelItem> ?: mutableListOf()).let { tags ->
            mergeTags(updatedTags, tags)
            // This runs after the merge, so newly added items are flagged too. Those items are the
            // caller's own objects, so the caller sees the changed flags.
            updateTags(true, tags, updatedTags, synchronized)
            saveTags(tags)
        }

    /**
     * Items are kept with enabled=false rather than deleted. If nothing is stored, nothing is
     * saved.
     */
    fun removeTags(updatedTags: List<JallaVoBulkLabelItem>, synchronized: Boolean) {
        (getTags() as? MutableList<JallaVoBulkLabelItem> ?: return).let { tags ->
            updateTags(false, tags, updatedTags, synchronized)
            saveTags(tags)
        }
    }

    /**
     * Returns false when the tag has never been stored.
     */
    fun isTagEnabled(label: JallaVoBulkLabelItem): Boolean =
        getTags().find { it.tag == label.tag }?.enabled ?: false

    private fun mergeTags(
        labels: List<JallaVoBulkLabelItem>,
        currentTags: MutableList<JallaVoBulkLabelItem>
    ) {
        // The filter is evaluated before anything is added, so two incoming labels with the same
        // new tag are both appended.
        labels
            .filter { label -> currentTags.none { it.tag == label.tag } }
            .forEach { label ->
                currentTags.add(label)
            }
    }

    private fun updateTags(
        areEnabled: Boolean,
        currentTags: List<JallaVoBulkLabelItem>,
        labels: List<JallaVoBulkLabelItem>,
        areSynchronized: Boolean
    ) {
        // filter copies only the list, not the items, so setting the flags changes the objects
        // held in currentTags.
        currentTags
            .filter { tag -> labels.any { it.tag == tag.tag } }
            .run {
                forEach { it.enabled = areEnabled }
                forEach { it.isSynchronized = areSynchronized }
            }
    }

    /**
     * The full list is replaced each time. apply() writes to disk asynchronously.
     */
    private fun saveTags(currentTags: List<JallaVoBulkLabelItem>) =
        getEditor()
            .remove("push_tags")
            .putString("push_tags", gson.toJson(currentTags))
            .apply()
}
