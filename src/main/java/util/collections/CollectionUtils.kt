/*
 * Helpers that merge two collections into an ordered, duplicate-free set unless one side can be
 * returned as is, and that gather non-empty scopes into a ScopeList.
 */
package util.collections

import lists.ScopeList
import scopes.EmptyScopes
import scopes.Scope

object CollectionUtils {

    // When collection1 is already a LinkedHashSet, the elements are added to it in place
    @JvmStatic
    fun <T> concat(collection1: Collection<T>?, collection: Collection<T>): Collection<T>? {
        // An empty second collection returns collection1 unchanged, even null, e.g. concat(null,
        // emptyList()) is null.
        return if (collection.isEmpty()) {
            collection1
        } else if (collection1 == null) {
            collection
        } else if (collection1 is LinkedHashSet<*>) {
            (collection1 as LinkedHashSet<T>).addAll(collection)
            collection1
        } else {
            // A copy leaves the caller's collection1 untouched; [1, 2] plus [2, 3] gives [1, 2,
            // 3].
            val collectionAll: MutableCollection<T> = LinkedHashSet(collection1)
            collectionAll.addAll(collection)
            collectionAll
        }
    }

    @JvmStatic
    fun listOfNonEmptyScopes(scopes: Iterable<Scope?>): ScopeList {
        val result = ScopeList()
        for (scope in scopes) {
            if (scope != null && scope !== EmptyScopes.instance) {
                result.add(scope)
            }
        }
        return result
    }
}
