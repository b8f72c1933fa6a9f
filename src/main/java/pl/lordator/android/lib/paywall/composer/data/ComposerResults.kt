/*
 * Holds results in a mutable list beside a separate action map, and the secondary constructor
 * starts the list with one result.
 */
package pl.lordator.android.lib.paywall.composer.data

data class ComposerResults(
    val listResults: MutableList<ComposerResult> = mutableListOf(),
    val listActions: MutableMap<String, Any> = mutableMapOf()
) {
    constructor(composerResult: ComposerResult) : this() {
        add(composerResult)
    }

    fun add(composerResult: ComposerResult) {
        listResults.add(composerResult)
    }

    /**
     * Empties only the results, so listActions keeps its entries.
     */
    fun clear() {
        listResults.clear()
    }
}
