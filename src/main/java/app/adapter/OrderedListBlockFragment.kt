/*
 * Holds an ordered list block as an immutable value implementing Fragment.Data, with equality,
 * hashing and text output written out by hand over its six properties.
 */
package app.adapter

import com.apollographql.apollo.api.Fragment
import tech.selratec.multiplatform.api.graphql.type.ListStyleEnum

class OrderedListBlockFragment(
    val entries: List<String>,
    val indentLevel: Int,
    val startValue: Int,
    val style: String,
    val styleType: ListStyleEnum,
    val type: String
) : Fragment.Data {

    /**
     * Equal only when all six properties match; entries compares list contents in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderedListBlockFragment) return false
        if (entries != other.entries) return false
        if (indentLevel != other.indentLevel) return false
        if (startValue != other.startValue) return false
        if (style != other.style) return false
        if (styleType != other.styleType) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next property, covering the same fields as
        // equals so equal objects hash alike; Int fields add their own value.
        var hash = entries.hashCode()
        hash = 31 * hash + indentLevel
        hash = 31 * hash + startValue
        hash = 31 * hash + style.hashCode()
        hash = 31 * hash + styleType.hashCode()
        hash = 31 * hash + type.hashCode()
        return hash
    }

    override fun toString(): String {
        // Lists every property by name, in declaration order.
        return "OrderedListBlockFragment(" +
                "entries=$entries, " +
                "indentLevel=$indentLevel, " +
                "startValue=$startValue, " +
                "style=$style, " +
                "styleType=$styleType, " +
                "type=$type" +
                ")"
    }
}
