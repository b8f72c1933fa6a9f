@file:JvmName("PublisherTermApiKt")

package pl.lordator.android.lib.paywall.piano.api.definition

import pl.lordator.android.lib.paywall.piano.model.Term

/**
 * Executes GET publisher term list (default limit is **100**).
 *
 * @return List of [Term] or null.
 * @throws Exception eg. [IOException] on called when parsing exit.
 */
fun PublisherTermApi.executeGetList(): List<Term>? = list()
    .execute()
    .body()?.terms
