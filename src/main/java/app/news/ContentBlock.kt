/*
 * Models body content as a closed set of immutable variants, each with its own type string; since
 * the class is sealed, a when over a block can be exhaustive without an else branch.
 */
package app.news

import tech.selratec.multiplatform.api.model.story.ContentAlignment

sealed class ContentBlock
{
	data class EmbedBlock(
		val alignment: ContentAlignment?,
		val description: String?,
		val embed: Embed?,
		val title: String?,
		val type: String,
	) : ContentBlock()
	
	data class GroupBlock(
		val type: String,
		val alignment: ContentAlignment?,
		val name: String?,
	) : ContentBlock()
	
	data class HeadingBlock(
		val type: String,
		val level: Int?,
		val text: String,
	) : ContentBlock()
	
	// Image, url and targetUrl are all optional and independent, so code that renders this block
	// must cope with any of them missing.
	data class ImageBlock(
		val alignment: ContentAlignment?,
		val alt: String?,
		val description: String?,
		val image: Image?,
		val roles: List<String>?,
		val title: String?,
		val type: String,
		val url: String?,
		val targetUrl: String?,
	) : ContentBlock()
	
	data class OrderedListBlock(
		val entries: List<String>,
		val type: String,
	) : ContentBlock()
	
	data class ParagraphBlock(
		val text: String,
		val type: String,
	) : ContentBlock()
	
	data class PreformattedBlock(
		val text: String,
		val type: String,
	) : ContentBlock()
	
	// The data map holds untyped values, so readers must cast each entry themselves.
	data class SlotBlock(
		val type: String,
		val alignment: ContentAlignment?,
		val data: Map<String, Any>?,
		val kind: String?,
	) : ContentBlock()
	
	data class TableBlock(
		val type: String,
		val rows: List<TableRow>,
	) : ContentBlock()
	
	data class UnorderedListBlock(
		val entries: List<String>,
		val type: String,
	) : ContentBlock()
}
