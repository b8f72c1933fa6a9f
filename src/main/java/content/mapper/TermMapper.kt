/*
 * Copies a term's code and name into a Flag.
 */
package content.mapper

import app.adapter.TermFragment
import app.news.Flag

fun TermFragment.toDomain(): Flag {
    return Flag(code, name)
}
