/*
 * An abstract BsonValue subclass holding a private Number, declaring no members of its own.
 */
package numbers

import org.mongodb.kbson.BsonValue

internal abstract class NumberValue(private val value: Number) : BsonValue()
