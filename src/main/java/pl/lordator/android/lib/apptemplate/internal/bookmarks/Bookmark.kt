/*
 * Holds one bookmarked article: a required id, an optional service uuid and an action timestamp
 * that can be updated.
 */
package pl.lordator.android.lib.apptemplate.internal.bookmarks

class Bookmark {

    val id: String
    val serviceUuid: String?
    var actionDate: Long

	constructor(id: String, serviceUuid: String?, actionDate: Long) {
        this.id = id
        this.serviceUuid = serviceUuid
        this.actionDate = actionDate
    }
}
