/*
 * Combines three core interfaces into one type and adds no members of its own.
 */
package app.dispatch2

import com.tealium.core.j_2
import com.tealium.core.messaging.e
import com.tealium.core.messaging.i_2

interface TealiumDispatch : j_2, i_2, e
