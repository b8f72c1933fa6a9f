/*
 * Decodes one element of a content block array into ContentFragment.Block, which carries the
 * __typename plus one optional slot per block fragment. fromJson first scans for __typename, then
 * tests it against each fragment's type condition in a fixed order. For every match it rewinds the
 * reader and lets that fragment's adapter read the same object again. toJson writes __typename
 * followed by the fields of each non-null fragment, all into the one enclosing object.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes

object ContentFragmentBlockAdapter : Adapter<ContentFragment.Block> {
  /**
   * Only __typename is looked for on the first pass. The object's other keys are left for the
   * fragment adapters to read after a rewind.
   */
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ContentFragment.Block {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a type name no fragment condition can be tested, so decoding fails outright. This is
    // an IllegalStateException rather than the AdapterUtils missing-field error used elsewhere.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Each fragment whose type condition matches re-reads the same object from the start.
    var embedBlockFragment: EmbedBlockFragment? = null
    // possibleTypes("EmbedBlock") matches when typename is "EmbedBlock". For typename
    // "ParagraphBlock", every test except the ParagraphBlock one is false, so the Block ends up
    // with only paragraphBlockFragment set.
    if (possibleTypes("EmbedBlock").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // Each fragment adapter needs the reader back at the object's start. This depends on the
      // reader being buffered, as ContentFragmentAdapter requests with obj(ContentFragmentBlockAdapter, true).
      reader.rewind()
      // If EmbedBlockFragmentAdapter throws, the exception escapes and the whole Block decode
      // fails, so no partial Block is returned.
      embedBlockFragment = EmbedBlockFragmentAdapter.fromJson(reader, customScalarAdapters)
    }
    // Each following block type repeats the same pattern: a null default, a type test, a rewind,
    // then a read by that fragment's adapter. Adding a block type means adding a variable, a test,
    // a rewind and a constructor argument here, plus a matching branch in toJson.
    var groupBlockFragment: GroupBlockFragment? = null
    if (possibleTypes("GroupBlock").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      groupBlockFragment = GroupBlockFragmentAdapter.fromJson(reader, customScalarAdapters)
    }
    var headingBlockFragment: HeadingBlockFragment? = null
    if (possibleTypes("HeadingBlock").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      headingBlockFragment = HeadingBlockFragmentAdapter.fromJson(reader, customScalarAdapters)
    }
    var imageBlockFragment: ImageBlockFragment? = null
    if (possibleTypes("ImageBlock").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      imageBlockFragment = ImageBlockFragmentAdapter.fromJson(reader, customScalarAdapters)
    }
    var orderedListBlockFragment: OrderedListBlockFragment? = null
    if (possibleTypes("OrderedListBlock").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      orderedListBlockFragment = OrderedListBlockFragmentAdapter.fromJson(reader, customScalarAdapters)
    }
    var paragraphBlockFragment: ParagraphBlockFragment? = null
    if (possibleTypes("ParagraphBlock").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      paragraphBlockFragment = ParagraphBlockFragmentAdapter.fromJson(reader, customScalarAdapters)
    }
    var preformattedBlockFragment: PreformattedBlockFragment? = null
    if (possibleTypes("PreformattedBlock").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      preformattedBlockFragment = PreformattedBlockFragmentAdapter.fromJson(reader, customScalarAdapters)
    }
    var slotBlockFragment: SlotBlockFragment? = null
    if (possibleTypes("SlotBlock").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      slotBlockFragment = SlotBlockFragmentAdapter.fromJson(reader, customScalarAdapters)
    }
    var tableBlockFragment: TableBlockFragment? = null
    if (possibleTypes("TableBlock").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      tableBlockFragment = TableBlockFragmentAdapter.fromJson(reader, customScalarAdapters)
    }
    var unorderedListBlockFragment: UnorderedListBlockFragment? = null
    if (possibleTypes("UnorderedListBlock").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      unorderedListBlockFragment = UnorderedListBlockFragmentAdapter.fromJson(reader, customScalarAdapters)
    }
    // The arguments are positional, so their order must match the Block constructor's parameter
    // order. A typename matching none of the tested names yields a Block with all ten fragments
    // null.
    return ContentFragment.Block(typename, embedBlockFragment, groupBlockFragment,
        headingBlockFragment, imageBlockFragment, orderedListBlockFragment, paragraphBlockFragment,
        preformattedBlockFragment, slotBlockFragment, tableBlockFragment,
        unorderedListBlockFragment)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ContentFragment.Block
  ) {
    // __typename is always written, because fromJson needs it to choose fragments when this output
    // is read back.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Null fragments write nothing, so only the fields of matched types reach the output. When
    // several fragments are set, their keys are written one after another into the same object, in
    // the same order as the fromJson tests.
    if (value.embedBlockFragment != null) {
      EmbedBlockFragmentAdapter.toJson(writer, customScalarAdapters, value.embedBlockFragment)
    }
    if (value.groupBlockFragment != null) {
      GroupBlockFragmentAdapter.toJson(writer, customScalarAdapters, value.groupBlockFragment)
    }
    if (value.headingBlockFragment != null) {
      HeadingBlockFragmentAdapter.toJson(writer, customScalarAdapters, value.headingBlockFragment)
    }
    if (value.imageBlockFragment != null) {
      ImageBlockFragmentAdapter.toJson(writer, customScalarAdapters, value.imageBlockFragment)
    }
    if (value.orderedListBlockFragment != null) {
      OrderedListBlockFragmentAdapter.toJson(writer, customScalarAdapters, value.orderedListBlockFragment)
    }
    if (value.paragraphBlockFragment != null) {
      ParagraphBlockFragmentAdapter.toJson(writer, customScalarAdapters,
          value.paragraphBlockFragment)
    }
    if (value.preformattedBlockFragment != null) {
      PreformattedBlockFragmentAdapter.toJson(writer, customScalarAdapters, value.preformattedBlockFragment)
    }
    if (value.slotBlockFragment != null) {
      SlotBlockFragmentAdapter.toJson(writer, customScalarAdapters, value.slotBlockFragment)
    }
    if (value.tableBlockFragment != null) {
      TableBlockFragmentAdapter.toJson(writer, customScalarAdapters, value.tableBlockFragment)
    }
    if (value.unorderedListBlockFragment != null) {
      UnorderedListBlockFragmentAdapter.toJson(writer, customScalarAdapters, value.unorderedListBlockFragment)
    }
  }
}
