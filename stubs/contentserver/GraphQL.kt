/*
 * Stands in for the GraphQL engine of the content API server (POST {host}/websites/v2/{space}) that
 * the data manager's Apollo client calls: it parses the operation documents the app sends and runs
 * them over ContentGraph's objects. It covers the GraphQL that the app's operations use (aliases,
 * arguments, variables with defaults, fragments, inline fragments); directives are read and ignored.
 * Fields come back in the order the document asks for them, so __typename leads where it is asked
 * first, as Apollo's adapters expect.
 */
package contentserver

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** A GraphQL error: it becomes one entry of the response's "errors". */
internal class GraphQLException(message: String, val code: String = "BAD_REQUEST") : Exception(message)

/** An object of the graph: its type name and a resolver for its fields (field name, arguments). */
internal class GraphObject(val typename: String, val resolve: (field: String, arguments: JsonObject) -> Any?)

internal sealed interface Selection

internal class Field(
    val alias: String?,
    val name: String,
    val arguments: Map<String, Value>,
    val selections: List<Selection>,
) : Selection {
    val responseKey: String get() = alias ?: name
}

internal class FragmentSpread(val name: String) : Selection

internal class InlineFragment(val typeCondition: String?, val selections: List<Selection>) : Selection

internal sealed interface Value {
    class Variable(val name: String) : Value
    class Constant(val json: JsonElement) : Value
    class ListValue(val items: List<Value>) : Value
    class ObjectValue(val fields: Map<String, Value>) : Value
}

internal class Operation(val name: String?, val defaults: Map<String, Value>, val selections: List<Selection>)

internal class FragmentDefinition(val typeCondition: String, val selections: List<Selection>)

internal class Document(val operations: List<Operation>, val fragments: Map<String, FragmentDefinition>)

/** Reads an executable GraphQL document (queries and fragments). */
internal class DocumentParser(private val text: String) {
    private var pos = 0

    fun parse(): Document {
        val operations = mutableListOf<Operation>()
        val fragments = mutableMapOf<String, FragmentDefinition>()
        while (peek() != null) {
            if (peek() == '{') {
                operations += Operation(null, emptyMap(), selectionSet())
                continue
            }
            when (val keyword = name()) {
                "query" -> operations += operation()
                "fragment" -> {
                    val fragmentName = name()
                    if (name() != "on") fail("Expected 'on'")
                    val typeCondition = name()
                    directives()
                    fragments[fragmentName] = FragmentDefinition(typeCondition, selectionSet())
                }
                else -> fail("'$keyword' operations are not served")
            }
        }
        return Document(operations, fragments)
    }

    private fun operation(): Operation {
        val operationName = if (peek()?.let(::isNameStart) == true) name() else null
        val defaults = mutableMapOf<String, Value>()
        if (peek() == '(') {
            pos++
            while (peek() != ')') {
                expect('$')
                val variable = name()
                expect(':')
                // Variable types are parsed and then dropped, so no variable value is checked or
                // coerced against its declared type. The GraphQL spec requires this, for example
                // rejecting a missing value for a non-null variable.
                type()
                if (peek() == '=') {
                    pos++
                    defaults[variable] = value(constant = true)
                }
                directives()
            }
            pos++
        }
        directives()
        return Operation(operationName, defaults, selectionSet())
    }

    private fun type() {
        if (peek() == '[') {
            pos++
            type()
            expect(']')
        } else {
            name()
        }
        if (peek() == '!') pos++
    }

    private fun selectionSet(): List<Selection> {
        expect('{')
        val selections = mutableListOf<Selection>()
        while (peek() != '}') {
            if (peek() == null) fail("Unterminated selection set")
            selections += selection()
        }
        pos++
        return selections
    }

    private fun selection(): Selection {
        if (peek() == '.') {
            if (!text.startsWith("...", pos)) fail("Expected '...'")
            pos += 3
            if (peek() == '{' || peek() == '@') {
                directives()
                return InlineFragment(null, selectionSet())
            }
            val spreadName = name()
            if (spreadName == "on") {
                val typeCondition = name()
                directives()
                return InlineFragment(typeCondition, selectionSet())
            }
            directives()
            return FragmentSpread(spreadName)
        }
        var fieldName = name()
        var alias: String? = null
        if (peek() == ':') {
            pos++
            alias = fieldName
            fieldName = name()
        }
        val arguments = if (peek() == '(') arguments(constant = false) else emptyMap()
        directives()
        val selections = if (peek() == '{') selectionSet() else emptyList()
        return Field(alias, fieldName, arguments, selections)
    }

    private fun arguments(constant: Boolean): Map<String, Value> {
        expect('(')
        val arguments = linkedMapOf<String, Value>()
        while (peek() != ')') {
            val argumentName = name()
            expect(':')
            arguments[argumentName] = value(constant)
        }
        pos++
        return arguments
    }

    private fun directives() {
        while (peek() == '@') {
            pos++
            name()
            if (peek() == '(') arguments(constant = false)
        }
    }

    private fun value(constant: Boolean): Value {
        val c = peek() ?: fail("Unexpected end of document")
        return when {
            c == '$' -> {
                if (constant) fail("Variable in a constant value")
                pos++
                Value.Variable(name())
            }
            c == '[' -> {
                pos++
                val items = mutableListOf<Value>()
                while (peek() != ']') {
                    if (peek() == null) fail("Unterminated list")
                    items += value(constant)
                }
                pos++
                Value.ListValue(items)
            }
            c == '{' -> {
                pos++
                val fields = linkedMapOf<String, Value>()
                while (peek() != '}') {
                    val fieldName = name()
                    expect(':')
                    fields[fieldName] = value(constant)
                }
                pos++
                Value.ObjectValue(fields)
            }
            c == '"' -> Value.Constant(JsonPrimitive(string()))
            c == '-' || c.isDigit() -> Value.Constant(number())
            else -> when (val word = name()) {
                "true" -> Value.Constant(JsonPrimitive(true))
                "false" -> Value.Constant(JsonPrimitive(false))
                "null" -> Value.Constant(JsonNull)
                else -> Value.Constant(JsonPrimitive(word)) // an enum value
            }
        }
    }

    private fun number(): JsonPrimitive {
        val start = pos
        while (pos < text.length && (text[pos].isDigit() || text[pos] in "-+.eE")) pos++
        val raw = text.substring(start, pos)
        val number: Number = raw.toLongOrNull() ?: raw.toDoubleOrNull() ?: fail("Bad number '$raw'")
        return JsonPrimitive(number)
    }

    private fun string(): String {
        if (text.startsWith("\"\"\"", pos)) fail("Block strings are not supported")
        pos++
        val builder = StringBuilder()
        while (true) {
            val c = text.getOrNull(pos++) ?: fail("Unterminated string")
            when (c) {
                '"' -> return builder.toString()
                '\n' -> fail("Unterminated string")
                '\\' -> when (val escaped = text.getOrNull(pos++) ?: fail("Unterminated string")) {
                    'n' -> builder.append('\n')
                    't' -> builder.append('\t')
                    'r' -> builder.append('\r')
                    'b' -> builder.append('\b')
                    'f' -> builder.append('\u000C')
                    'u' -> {
                        val code = text.substring(pos, minOf(pos + 4, text.length)).toIntOrNull(16)
                            ?: fail("Bad unicode escape")
                        builder.append(code.toChar())
                        pos += 4
                    }
                    else -> builder.append(escaped)
                }
                else -> builder.append(c)
            }
        }
    }

    private fun peek(): Char? {
        while (pos < text.length) {
            val c = text[pos]
            when {
                c == '#' -> while (pos < text.length && text[pos] != '\n') pos++
                c.isWhitespace() || c == ',' || c == '\uFEFF' -> pos++
                else -> return c
            }
        }
        return null
    }

    private fun expect(c: Char) {
        if (peek() != c) fail("Expected '$c'")
        pos++
    }

    private fun name(): String {
        peek()
        val start = pos
        if (pos < text.length && isNameStart(text[pos])) {
            pos++
            while (pos < text.length && (isNameStart(text[pos]) || text[pos] in '0'..'9')) pos++
        }
        if (start == pos) fail("Expected a name")
        return text.substring(start, pos)
    }

    private fun isNameStart(c: Char) = c == '_' || c in 'a'..'z' || c in 'A'..'Z'

    private fun fail(message: String): Nothing = throw GraphQLException("Syntax error at $pos: $message")
}

/** Runs one operation of a document over the graph, from its root object. */
internal class Execution(
    private val document: Document,
    private val operation: Operation,
    private val variables: JsonObject,
) {
    fun run(root: GraphObject): JsonObject = completeObject(root, operation.selections)

    private fun completeObject(value: Any, selections: List<Selection>): JsonObject {
        val typename = when (value) {
            is GraphObject -> value.typename
            is JsonObject -> (value["__typename"] as? JsonPrimitive)?.content
            else -> throw GraphQLException("Not an object: $value")
        }
        val fields = linkedMapOf<String, MutableList<Field>>()
        collectFields(typename, selections, fields, mutableSetOf())
        return JsonObject(fields.mapValues { (_, sameKey) ->
            val field = sameKey.first()
            val fieldValue = when {
                field.name == "__typename" -> typename
                value is GraphObject -> value.resolve(field.name, evaluate(field.arguments))
                else -> (value as JsonObject)[field.name]
            }
            complete(fieldValue, sameKey)
        })
    }

    private fun complete(value: Any?, fields: List<Field>): JsonElement {
        val selections = fields.flatMap { it.selections }
        return when {
            value == null || value is JsonNull -> JsonNull
            value is List<*> -> JsonArray(value.map { complete(it, fields) })
            value is JsonArray && selections.isNotEmpty() -> JsonArray(value.map { complete(it, fields) })
            selections.isEmpty() -> when (value) {
                is JsonElement -> value
                is String -> JsonPrimitive(value)
                is Number -> JsonPrimitive(value)
                is Boolean -> JsonPrimitive(value)
                else -> throw GraphQLException("Field '${fields.first().name}' must have a selection")
            }
            value is GraphObject || value is JsonObject -> completeObject(value, selections)
            else -> throw GraphQLException("Field '${fields.first().name}' is a leaf and takes no selection")
        }
    }

    /** Groups the fields that apply to an object of the given type by response key, in order. */
    private fun collectFields(
        typename: String?,
        selections: List<Selection>,
        into: MutableMap<String, MutableList<Field>>,
        visited: MutableSet<String>,
    ) {
        for (selection in selections) {
            when (selection) {
                is Field -> into.getOrPut(selection.responseKey) { mutableListOf() } += selection
                is InlineFragment -> if (applies(selection.typeCondition, typename)) {
                    collectFields(typename, selection.selections, into, visited)
                }
                is FragmentSpread -> {
                    val fragment = document.fragments[selection.name]
                        ?: throw GraphQLException("Unknown fragment '${selection.name}'")
                    // A fragment already spread in this object's selection is skipped without an
                    // error, so a fragment cycle simply ends here. The GraphQL spec rejects any
                    // document that contains a fragment cycle.
                    if (visited.add(selection.name) && applies(fragment.typeCondition, typename)) {
                        collectFields(typename, fragment.selections, into, visited)
                    }
                }
            }
        }
    }

    /**
     * A type condition matches only an object whose typename is exactly that name, or any object
     * when the typename is unknown. Under the GraphQL spec, a condition naming an interface or
     * union also matches every object type that implements or belongs to it.
     */
    private fun applies(typeCondition: String?, typename: String?) =
        typeCondition == null || typename == null || typeCondition == typename

    private fun evaluate(arguments: Map<String, Value>) = JsonObject(arguments.mapValues { evaluate(it.value) })

    /**
     * An unset variable with no default becomes null here rather than raising an error.
     */
    private fun evaluate(value: Value): JsonElement = when (value) {
        is Value.Variable -> variables[value.name] ?: operation.defaults[value.name]?.let(::evaluate) ?: JsonNull
        is Value.Constant -> value.json
        is Value.ListValue -> JsonArray(value.items.map(::evaluate))
        is Value.ObjectValue -> evaluate(value.fields)
    }
}
