/*
 * Mutable holder of request fields that composeGlobal copies into a ComposerData; its tags and
 * custom variables start empty rather than null.
 */
package pl.lordator.android.lib.apptemplate.paywall.composer

class GenericComposerData() {
    var id: String? = null
    var url: String? = null
    var category: String? = null
    var tags: ArrayList<String> = arrayListOf()
    var customVariables: HashMap<String, String> = hashMapOf()
}
