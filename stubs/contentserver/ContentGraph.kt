/*
 * Stands in for the content behind the content API (websites/v2) that EvroLioDataManager reads
 * through EvroLioAPI: it reads the content data file (content.json beside this file: node configs,
 * sections, a collection, stories, topics, authors, sources) and serves it as the API's object
 * graph, with the root fields that the app's operations query: node (the app config), contentSite,
 * contentSpaceId, story, collection, section, sectionGroup and stories (by identifiers, phrase,
 * topic, similarity). Story times in the file are ages ("age": time before the graph was loaded,
 * "edited": time after creation), so that the app's age filters keep finding them.
 */
package contentserver

import java.io.InputStream
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Declaration order matters: loadedAt, sources, authors, topics and storyById are initialized
 * before stories because storyObject and imageObject read them while stories is built, and moved
 * below it they would still be null then and fail with a NullPointerException. Each lookup map is
 * built once here; a missing required key in the file fails construction with a GraphQLException
 * or NoSuchElementException.
 */
class ContentGraph(data: JsonObject, now: Instant = Instant.now()) {
    /** The website space whose API this graph answers (the last path segment of the URL). */
    val websiteSpaceId: String = data.string("websiteSpaceId")
    /**
     * Answered unchanged by the root field contentSpaceId.
     */
    val contentSpaceId: String = data.string("contentSpaceId")
    /** The service that the app's configuration maps to this space: namespace id, domain, publication code. */
    val service: JsonObject = data.getValue("service").jsonObject
    /** The node whose configs the app reads as its app config. */
    val configNodeId: String = data.getValue("node").jsonObject.string("id")
    /** The node that holds the sections and section groups (a section's portal structure). */
    val sectionNodeId: String = data.string("sectionNodeId")

    /**
     * Creation times are counted back from this minute, so they fall on whole minutes when the
     * ages do: loaded at 10:17:42 with age "PT2H", a story was created at 08:17:00.
     */
    private val loadedAt = now.truncatedTo(ChronoUnit.MINUTES)
    /**
     * The config node's raw JSON; node(id) answers only for configNodeId and reads the name and
     * configs from here.
     */
    private val node = data.getValue("node").jsonObject
    /**
     * Sources and authors are held already in API shape, keyed by id, so stories and images embed
     * the same object; an id that a story or image names but that is absent here fails in
     * getValue.
     */
    private val sources = data.byId("sources", ::sourceObject)
    private val authors = data.byId("authors", ::authorObject)
    /**
     * Raw topics stay keyed by id for the category filter, which reads each topic's kind, and for
     * the URL index; topics holds their API form.
     */
    private val topicData = data.array("topics").associateBy { it.string("id") }
    private val topics = topicData.mapValues { topicObject(it.value) }
    /**
     * storyData keeps the file's order, which is where filtering starts before stories() sorts;
     * storyById gives raw stories for similarity scores and related-story titles.
     */
    private val storyData = data.array("stories")
    private val storyById = storyData.associateBy { it.string("id") }
    private val stories = storyData.associate { it.string("id") to storyObject(it) }
    /**
     * Keyed by publicationId, so every story needs one or loading fails; if two stories share one,
     * the later in the file wins.
     */
    private val storiesByPublicationId = storyData.associate { it.string("publicationId") to stories.getValue(it.string("id")) }
    /**
     * Keys are normalized URLs; on a clash within one list the later entry wins, and across lists
     * the map on the right of + wins, so an author's URL beats a topic's and a topic's beats a
     * story's.
     */
    private val contentByUrl: Map<String, JsonObject> =
        storyData.associate { normalize(it.string("url")) to stories.getValue(it.string("id")) } +
            topicData.values.associate { normalize(it.string("url")) to topics.getValue(it.string("id")) } +
            data.array("authors").associate { normalize(it.string("url")) to authors.getValue(it.string("id")) }
    /**
     * Sections stay a list in file order, so section() takes the first with a matching code and a
     * group lists its members in that order.
     */
    private val sections = data.array("sections")
    private val collections = data.array("collections").associateBy { it.string("id") }

    /** The root object: the fields of the API's Query type. */
    internal val root = GraphObject("Query") { field, arguments ->
        when (field) {
            "node" -> node(arguments.string("id"))
            "contentSite" -> contentSite(arguments.string("url"))
            "contentSpaceId" -> contentSpaceId
            "story" -> arguments.stringOrNull("id")?.let { stories[it] ?: notFound("story", it) }
                ?: arguments.stringOrNull("publicationId")?.let { storiesByPublicationId[it] ?: notFound("story with publication id", it) }
                ?: throw GraphQLException("story needs an id or a publicationId")
            "collection" -> collection(arguments.string("id"))
            "section" -> section(arguments.string("nodeId"), arguments.string("codeName"))
            "sectionGroup" -> sectionGroup(arguments.string("nodeId"), arguments.string("codeName"))
            "stories" -> stories(arguments)
            else -> unknownField("Query", field)
        }
    }

    /**
     * Only the config node exists; any other id gives a NOT_FOUND error before a Node object is
     * made.
     */
    private fun node(id: String): GraphObject {
        if (id != configNodeId) notFound("node", id)
        // Each field is answered by name; a filter that is missing or not an object means every
        // config variant.
        return GraphObject("Node") { field, arguments ->
            when (field) {
                "id" -> id
                "name" -> node["name"]
                "configs" -> configs(arguments["filter"] as? JsonObject)
                else -> unknownField("Node", field)
            }
        }
    }

    /** The node's config variants that match the label and version filter; each answers config(codeName). */
    private fun configs(filter: JsonObject?): List<GraphObject> {
        // path yields null when any step is missing, so a filter without label.name.eq applies no
        // label test.
        val label = filter?.path("label", "name", "eq")
        // A variant with no version passes any version filter, while a variant with no label fails
        // once a label is asked for: with label "app" and version "2", {label app, version 2} and
        // {label app} are kept but {version 2} is dropped.
        val version = filter?.path("version", "eq")
        return node.array("configs")
            .filter { variant -> label == null || variant.stringOrNull("label") == label }
            .filter { variant -> version == null || variant.stringOrNull("version").let { it == null || it == version } }
            .map { variant ->
                GraphObject("NodeConfigs") { field, arguments ->
                    if (field != "config") unknownField("NodeConfigs", field)
                    // A codeName that the variant lacks gives an empty list, not an error; each
                    // entry found is wrapped as {"data": entry}.
                    val entries = variant.getValue("codeNames").jsonObject[arguments.string("codeName")]
                    entries?.jsonArray.orEmpty().map { json("data" to it) }
                }
            }
    }

    /**
     * The URL is normalized like the index keys, so "/news/a/?x=1#top" finds "/news/a"; a hit
     * always reports status 200 with no redirect location, and a miss is NOT_FOUND.
     */
    private fun contentSite(url: String): JsonObject {
        val content = contentByUrl[normalize(url)] ?: notFound("content site", url)
        return json(
            "statusCode" to 200,
            "headers" to json("location" to null),
            "data" to json("content" to content),
        )
    }

    /**
     * Recommendations follow the story order of the collection's entry in the file; a story id not
     * in the file throws NoSuchElementException rather than a GraphQL error.
     */
    private fun collection(id: String): JsonObject {
        val collection = collections[id] ?: notFound("collection", id)
        return json(
            "name" to collection["name"],
            "recommendations" to collection.strings("stories").map { storyId ->
                json("recommendation" to json("data" to recommendation(stories.getValue(storyId))))
            },
        )
    }

    /**
     * The node must be the section node; the first section in file order whose code equals
     * codeName is answered.
     */
    private fun section(nodeId: String, codeName: String): GraphObject {
        if (nodeId != sectionNodeId) notFound("node", nodeId)
        return sectionObject(sections.firstOrNull { it.string("code") == codeName } ?: notFound("section", codeName))
    }

    /**
     * A group is every section whose group equals codeName; an empty group is NOT_FOUND, and the
     * sections field can narrow the members to one code.
     */
    private fun sectionGroup(nodeId: String, codeName: String): GraphObject {
        if (nodeId != sectionNodeId) notFound("node", nodeId)
        val members = sections.filter { it.stringOrNull("group") == codeName }
        if (members.isEmpty()) notFound("section group", codeName)
        return GraphObject("SectionGroup") { field, arguments ->
            when (field) {
                "codeName" -> codeName
                "sections" -> members
                    .filter { section -> arguments.stringOrNull("codeName").let { it == null || it == section.string("code") } }
                    .map(::sectionObject)
                else -> unknownField("SectionGroup", field)
            }
        }
    }

    /**
     * Items are built once per call from the section's story ids; their cursors are list indices
     * written as strings.
     */
    private fun sectionObject(section: JsonObject): GraphObject {
        val items = section.strings("stories").map { sectionItem(stories.getValue(it)) }
        return GraphObject("Section") { field, arguments ->
            when (field) {
                "title" -> section["title"]
                "codeName" -> section["code"]
                "items" -> {
                    // The cursor is the index of the last item already seen, so paging resumes one
                    // after it: after "4" starts at 5, no after starts at 0, and a non-numeric
                    // cursor is an error.
                    val start = arguments.stringOrNull("after")?.let { cursor ->
                        (cursor.toIntOrNull() ?: throw GraphQLException("Bad cursor '$cursor'")) + 1
                    } ?: 0
                    // Without first, every item from start on is returned.
                    connection(items, start, arguments.intOrNull("first"))
                }
                else -> unknownField("Section", field)
            }
        }
    }

    /**
     * stories(limit, offset, phrase, booster, sortBy, filter, similar): filters the stories, ranks
     * them by the phrase (every word must occur in the title, lead or text; title hits weigh more)
     * or by likeness to the similar story (shared topics and authors), sorts and pages them. The
     * booster weights are not applied.
     */
    private fun stories(arguments: JsonObject): JsonObject {
        // Filter keys combine as AND, each narrowing the previous result; a key whose condition is
        // JSON null is skipped.
        var found = storyData
        (arguments["filter"] as? JsonObject)?.forEach { (key, condition) ->
            if (condition is JsonNull) return@forEach
            found = found.filter { story -> matches(story, key, condition.jsonObject) }
        }
        // scores stays null unless a phrase or a similar story is given, and null means no ranking
        // and no dropping.
        var scores: Map<String, Int>? = null
        arguments.stringOrNull("phrase")?.lowercase()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }
            ?.takeIf { it.isNotEmpty() }?.let { words ->
                scores = found.associate { story ->
                    val title = story.string("title").lowercase()
                    val text = searchText(story)
                    // Word tests are substring tests on lowercased text, so "art" also hits
                    // "party". A story holding every word scores 3 per word in its title and 1 per
                    // other word: for "oslo storm" with oslo in the title and storm only in the
                    // text, 3 + 1 = 4; a missing word scores 0.
                    story.string("id") to if (words.all { it in text }) words.sumOf { if (it in title) 3L else 1L }.toInt() else 0
                }
            }
        (arguments["similar"] as? JsonObject)?.let { similar ->
            val id = similar.string("id")
            // A similar query replaces any phrase scores. The reference story must exist but need
            // not pass the filters, and it is left out of the results. Each shared topic counts 2
            // and each shared author 1, so two topics and one author in common score 5.
            val like = storyById[id] ?: notFound("story", id)
            scores = found.filter { it.string("id") != id }.associate { story ->
                story.string("id") to 2 * story.strings("topics").count { it in like.strings("topics") } +
                    story.strings("authors").count { it in like.strings("authors") }
            }
        }
        // Once ranking is on, stories with no score or a score of 0 are dropped.
        scores?.let { ranked -> found = found.filter { (ranked[it.string("id")] ?: 0) > 0 } }
        // Only the first sortBy entry counts.
        val sort = (arguments["sortBy"] as? JsonArray)?.firstOrNull()?.jsonObject
        // With no sort field, ranked results sort by score and the others by creation time.
        val sortField = sort?.stringOrNull("field") ?: if (scores != null) "SCORE" else "CREATION_TIME"
        val byCreation = compareBy<JsonObject> { created(it) }
        // SCORE ties fall back to creation time; MODIFICATION_TIME uses the creation time of
        // stories never edited.
        val order: Comparator<JsonObject> = when (sortField) {
            "CREATION_TIME" -> byCreation
            "MODIFICATION_TIME" -> compareBy { modified(it) ?: created(it) }
            "TITLE" -> compareBy { it.string("title") }
            "ID" -> compareBy { it.string("id") }
            "SCORE" -> compareBy<JsonObject> { scores?.get(it.string("id")) ?: 0 }.then(byCreation)
            else -> throw GraphQLException("Sorting by $sortField is not supported")
        }
        // Order is descending unless it is exactly "ASC", so by default the newest or
        // highest-scoring story comes first; reversing flips the creation-time tie-break too, so
        // equal scores list newer stories first.
        found = found.sortedWith(if (sort?.stringOrNull("order") == "ASC") order else order.reversed())
        val offset = arguments.intOrNull("offset") ?: 0
        // Offset defaults to 0 and a missing limit returns all the rest; edge cursors count from
        // the start of the sorted list, so the first edge at offset 20 has cursor "20".
        return connection(found.map { stories.getValue(it.string("id")) }, offset, arguments.intOrNull("limit"))
    }

    /** One key of a StoryFilterInput: in/notIn over the story's values, gt/lt over its times, eq/startsWith over its title. */
    private fun matches(story: JsonObject, key: String, condition: JsonObject): Boolean {
        // values holds the story's strings for the key; time keys return early with their own
        // test, where gt and lt are strict bounds parsed as ISO instants, and a malformed instant
        // throws DateTimeParseException.
        val values: List<String> = when (key) {
            "id" -> listOf(story.string("id"))
            "topic" -> story.strings("topics")
            "category" -> story.strings("topics").filter { topicData.getValue(it).string("kind") == "category" }
            "author" -> story.strings("authors")
            "source" -> story.strings("sources")
            "flag" -> story.strings("flags")
            "kind" -> listOf(story.string("kind"))
            "title" -> listOf(story.string("title"))
            "creationTime", "modificationTime" -> {
                // For modificationTime an unedited story is judged by its creation time.
                val time = if (key == "creationTime") created(story) else modified(story) ?: created(story)
                return condition.stringOrNull("gt").let { it == null || time > Instant.parse(it) } &&
                    condition.stringOrNull("lt").let { it == null || time < Instant.parse(it) }
            }
            else -> throw GraphQLException("Filtering stories by $key is not supported")
        }
        // Every operator in the condition must hold, and a null operand counts as passed. With no
        // values, as for a story without topics, in is false and notIn is true. eq is
        // case-sensitive while startsWith ignores case.
        return condition.entries.all { (operator, operand) ->
            if (operand is JsonNull) return@all true
            when (operator) {
                "in" -> values.any { it in operand.jsonArray.map { item -> item.jsonPrimitive.content } }
                "notIn" -> values.none { it in operand.jsonArray.map { item -> item.jsonPrimitive.content } }
                "eq" -> values.any { it == operand.jsonPrimitive.content }
                "startsWith" -> values.any { it.startsWith(operand.jsonPrimitive.content, ignoreCase = true) }
                else -> throw GraphQLException("Filter operator $operator is not supported")
            }
        }
    }

    /**
     * Cursors are absolute indices. With 10 nodes, start 4 and first 3, the edges carry cursors 4,
     * 5 and 6, endCursor is "6" and hasNextPage is true since 7 < 10; an empty page has a null
     * endCursor, and a negative start or first makes drop or take throw IllegalArgumentException.
     */
    private fun connection(nodes: List<Any>, start: Int, first: Int?): JsonObject {
        val page = nodes.drop(start).take(first ?: nodes.size)
        val edges = page.mapIndexed { index, node -> json("cursor" to "${start + index}", "node" to node) }
        return json(
            "edges" to edges,
            "pageInfo" to json(
                "endCursor" to if (page.isEmpty()) null else "${start + page.size - 1}",
                "hasNextPage" to (start + page.size < nodes.size),
            ),
        )
    }

    /**
     * age is an ISO-8601 duration before loadedAt: "PT3H" means three hours before load.
     */
    private fun created(story: JsonObject): Instant = loadedAt - Duration.parse(story.string("age"))

    /**
     * edited is a duration after creation: age "PT3H" with edited "PT1H" gives a modification two
     * hours before load; without edited the result is null.
     */
    private fun modified(story: JsonObject): Instant? = story.stringOrNull("edited")?.let { created(story) + Duration.parse(it) }

    /**
     * The searched text is the title, the lead and every block's text and list entries across all
     * content roles; other block fields are not searched. The story must have a content object
     * whose values are arrays.
     */
    private fun searchText(story: JsonObject): String = buildString {
        append(story.string("title")).append('\n').append(story.stringOrNull("lead").orEmpty())
        story.getValue("content").jsonObject.values.flatMap { it.jsonArray }.forEach { block ->
            block.jsonObject.forEach { (key, value) ->
                if (key == "text") append('\n').append(value.jsonPrimitive.content)
                if (key == "entries") value.jsonArray.forEach { append('\n').append(it.jsonPrimitive.content) }
            }
        }
    }.lowercase()

    /**
     * A logo becomes an image with a null caption; without one the image is null.
     */
    private fun sourceObject(source: JsonObject) = json(
        "__typename" to "Source",
        "id" to source["id"],
        "name" to source["name"],
        "url" to source["url"],
        "image" to source.stringOrNull("logo")?.let { json("url" to it, "caption" to null) },
    )

    /**
     * An author's publication point reuses the author's URL; a photo becomes an image with no
     * caption and no sources.
     */
    private fun authorObject(author: JsonObject) = json(
        "__typename" to "Author",
        "id" to author["id"],
        "name" to author["name"],
        "tagline" to author["tagline"],
        "url" to author["url"],
        "publicationPoint" to json("url" to author["url"]),
        "image" to author.stringOrNull("photo")?.let { json("caption" to null, "url" to it, "image" to json("sources" to emptyList<Any>())) },
    )

    /**
     * As for authors, a topic's publication point reuses its URL; its kind is wrapped as {"code":
     * kind}.
     */
    private fun topicObject(topic: JsonObject) = json(
        "__typename" to "Topic",
        "id" to topic["id"],
        "name" to topic["name"],
        "kind" to json("code" to topic["kind"]),
        "url" to topic["url"],
        "publicationPoint" to json("url" to topic["url"]),
    )

    /** An image from the file's short form: id, url, width, height, size, title, caption, note, source, author. */
    private fun imageObject(image: JsonObject) = json(
        "__typename" to "Image",
        "id" to image["id"],
        "name" to image.string("url").substringAfterLast('/'),
        "title" to image["title"],
        "description" to image["caption"],
        "url" to image["url"],
        "width" to image["width"],
        "height" to image["height"],
        "size" to image["size"],
        "license" to json("note" to image["note"]),
        "authors" to listOfNotNull(image.stringOrNull("author")?.let { json("author" to authors.getValue(it)) }),
        "sources" to listOfNotNull(image.stringOrNull("source")?.let { json("source" to sources.getValue(it)) }),
    )

    /** A story's main image: the image shown whole, so the crop is its own size. */
    private fun placedImage(image: JsonObject) = json(
        "caption" to image["caption"],
        "url" to image["url"],
        "crop" to json("width" to image["width"], "height" to image["height"]),
        "image" to imageObject(image),
    )

    /** A block as the file gives it; an image block's image is expanded from the short form. */
    private fun block(block: JsonObject): JsonObject {
        // Non-image blocks pass through unchanged. For an image block the added keys replace the
        // block's own: image becomes the expanded object and crop the image's full size, while url
        // keeps the block's own value when it has one and otherwise takes the image's.
        if (block.stringOrNull("__typename") != "ImageBlock") return block
        val image = block.getValue("image").jsonObject
        return JsonObject(block + mapOf(
            "image" to imageObject(image),
            "url" to (block["url"] ?: image.getValue("url")),
            "crop" to json("width" to image["width"], "height" to image["height"]),
        ))
    }

    /**
     * The related stories, topics, authors and sources a story names must all be in the file, or
     * getValue throws. Flag names come from codes, so "breaking_news" is named "Breaking news",
     * and each extra title gets the id "<story id>-<role>".
     */
    private fun storyObject(story: JsonObject): JsonObject {
        val id = story.string("id")
        val url = story.string("url")
        return json(
            "__typename" to "Story",
            "id" to id,
            "title" to story["title"],
            "link" to json("url" to url),
            "mainPublicationPoint" to json("url" to url),
            "kind" to json("code" to story["kind"]),
            "flags" to story.strings("flags").map { code ->
                json("__typename" to "Term", "code" to code, "name" to code.replace('_', ' ').replaceFirstChar(Char::uppercase))
            },
            "titles" to (story["titles"] as? JsonObject).orEmpty().map { (role, text) ->
                json("id" to "$id-$role", "text" to text, "role" to json("code" to role))
            },
            "date" to json("creationTime" to created(story).toString(), "modificationTime" to modified(story)?.toString()),
            "stories" to story.strings("related").map { json("story" to json("id" to it, "name" to storyById.getValue(it)["title"])) },
            "topics" to story.strings("topics").map { json("topic" to topics.getValue(it)) },
            "authors" to story.strings("authors").map { json("__typename" to "StoryAuthorReference", "author" to authors.getValue(it)) },
            "sources" to story.strings("sources").map { json("source" to sources.getValue(it)) },
            "content" to story.getValue("content").jsonObject.map { (role, blocks) ->
                json(
                    "__typename" to "Content",
                    "role" to json("code" to role, "name" to role.replaceFirstChar(Char::uppercase)),
                    "blocks" to blocks.jsonArray.map { block(it.jsonObject) },
                )
            },
            "extensions" to story["extensions"]?.jsonArray.orEmpty().map {
                // A missing type or data becomes JSON null rather than a missing key.
                json("__typename" to "Extension", "type" to it.jsonObject["type"], "data" to it.jsonObject["data"])
            },
            "license" to story["license"],
            "image" to (story["image"] as? JsonObject)?.let(::placedImage),
            "lead" to story["lead"],
        )
    }

    /** A story as an item of a section list. */
    private fun sectionItem(story: JsonObject) = json(
        "__typename" to "SectionItem",
        "id" to story["id"],
        "title" to story["title"],
        "url" to story.getValue("link").jsonObject["url"],
        "externalUrl" to null,
        "lead" to story["lead"],
        "role" to story["kind"],
        "flags" to story["flags"],
        "license" to story["license"],
        "prefix" to null,
        "titles" to story["titles"],
        "sources" to story.getValue("sources").jsonArray.map { it.jsonObject["source"] },
        "authors" to story.getValue("authors").jsonArray.map { it.jsonObject["author"] },
        "topics" to story.getValue("topics").jsonArray.map { it.jsonObject["topic"] },
        "teasers" to emptyList<Any>(),
        "creationTime" to story.getValue("date").jsonObject["creationTime"],
        "modificationTime" to story.getValue("date").jsonObject["modificationTime"],
        "image" to story["image"],
    )

    /** A story as a recommendation of an editorial collection. */
    private fun recommendation(story: JsonObject) = json(
        "__typename" to "RecommendationData",
        "title" to story["title"],
        "url" to story.getValue("link").jsonObject["url"],
        "summary" to story["lead"],
        "kind" to story["kind"],
        "prefix" to null,
        "topics" to story["topics"],
        "authors" to story["authors"],
        "sources" to story["sources"],
        "image" to story["image"],
        "content" to story,
    )

    companion object {
        /** The data file shipped beside this class. */
        fun load(): ContentGraph = load(
            ContentGraph::class.java.getResourceAsStream("content.json")
                ?: error("contentserver/content.json is not on the class path"),
        )

        // use closes the stream after reading, and the whole file is decoded as UTF-8 text before
        // parsing; now defaults to the current time.
        fun load(input: InputStream): ContentGraph =
            ContentGraph(Json.parseToJsonElement(input.use { it.readBytes().decodeToString() }).jsonObject)

        // Drops the fragment, then the query, then one trailing slash: "/news/a/?x=1#top" gives
        // "/news/a".
        private fun normalize(url: String) = url.substringBefore('#').substringBefore('?').removeSuffix("/")

        // Returning Nothing lets these calls stand after ?: and as when branches; the "NOT_FOUND"
        // code marks a missing object, which unknownField's error does not carry.
        private fun notFound(what: String, id: String): Nothing = throw GraphQLException("No $what '$id'", "NOT_FOUND")

        private fun unknownField(type: String, field: String): Nothing =
            throw GraphQLException("Cannot query field '$field' on type '$type'")

        // A null value becomes JsonNull, so the key stays present with a JSON null.
        private fun json(vararg fields: Pair<String, Any?>) = JsonObject(fields.associate { (key, value) -> key to element(value) })

        // Lists are converted item by item; any other value, a plain Kotlin Map included, fails
        // with IllegalStateException, so nested objects must already be JsonObject.
        private fun element(value: Any?): JsonElement = when (value) {
            null -> JsonNull
            is JsonElement -> value
            is String -> JsonPrimitive(value)
            is Number -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            is List<*> -> JsonArray(value.map(::element))
            else -> error("Not JSON: $value")
        }

        // Null when the key is missing, holds an object or array, or is JSON null; numbers and
        // booleans come back as their text.
        private fun JsonObject.stringOrNull(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull

        // A missing key fails this way both while loading the file and during a query.
        private fun JsonObject.string(key: String) = stringOrNull(key) ?: throw GraphQLException("'$key' is required")

        // Text that is not an integer gives null, as a missing key does.
        private fun JsonObject.intOrNull(key: String) = (this[key] as? JsonPrimitive)?.intOrNull

        // A missing key or a non-array gives an empty list; an item that is an object or array
        // throws.
        private fun JsonObject.strings(key: String) = (this[key] as? JsonArray).orEmpty().map { it.jsonPrimitive.content }

        // Unlike strings, the key must be present, or getValue throws NoSuchElementException, and
        // every item must be an object.
        private fun JsonObject.array(key: String) = getValue(key).jsonArray.map { it.jsonObject }

        private fun JsonObject.byId(key: String, build: (JsonObject) -> JsonObject) =
            array(key).associate { it.string("id") to build(it) }

        // Walks nested objects one key at a time and gives null as soon as a step is missing or
        // not an object: keys label, name, eq on {"label":{"name":{"eq":"x"}}} give "x".
        private fun JsonObject.path(vararg keys: String): String? {
            var current: JsonElement? = this
            for (key in keys) current = (current as? JsonObject)?.get(key)
            return (current as? JsonPrimitive)?.contentOrNull
        }
    }
}
