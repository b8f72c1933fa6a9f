/*
 * Backs a Dispatch with a JSONObject built from a stored record, from which the id and timestamp
 * are also read. addAll writes straight into that object, and payload converts it to a map on each
 * call.
 */
package app.dispatch2

import com.tealium.core.g
import com.tealium.core.persistence.q_2
import com.tealium.core.persistence.v_2
import org.json.JSONObject

/**
 * A [Dispatch] stored as json.
 */
class JsonDispatch(json: q_2) : Dispatch {

    override val id: String = json.b()
    override val timestamp: Long? = json.c()
    private val payload: JSONObject =
        v_2.a.h().deserializer.deserialize(json.e()) as JSONObject

    override fun addAll(data: Map<String, Any>) {
        // JSONObject.put replaces any value already stored under the same key.
        for (entry in data) {
            payload.put(entry.key, entry.value)
        }
    }

    override fun payload(): Map<String, Any> =
        g.a.mapFor(payload)
}
