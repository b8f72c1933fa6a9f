/*
 * Builds a CustomMagazineSectionWidgetDTO from a JSON entry whose module is not one of the fixed
 * section types. The serializer is constructed per entry with the module name, the raw JSON object
 * and an optional parent widget type. deserialize first reads up to 22 indexed fields into local
 * defaults. It then collects "extra_" keys from the raw object rather than from the decoder. When
 * a parent type is given, it decodes that parent DTO and lets its identifiers override the decoded
 * ones. Only after that does it end the structure and assemble the result.
 */
package app.mapping

import app.appconfig.dto.CustomMagazineSectionWidgetDTO
import app.appconfig.dto.MagazineEditorialListSectionWidgetDTO
import app.appconfig.dto.MagazinePreviousContentSectionExtensionDTO
import app.appconfig.dto.MagazinePreviousContentSectionExtensionPickerDTO
import app.appconfig.dto.MagazineSectionGroupPickerWidgetDTO
import app.appconfig.dto.MagazineSectionGroupWidgetDTO
import app.appconfig.dto.MagazineSectionPickerWidgetDTO
import app.appconfig.dto.MagazineSectionWidgetDTO
import app.appconfig.dto.NewsLabel
import app.appconfig.dto.SectionLabel
import app.appconfig.dto.UserAudience
import app.logging.Logger
import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import tech.selratec.multiplatform.api.internal.model.appconfig.dto.SectionWidgetType

/**
 * sectionJSON must be the same object the decoder is reading, because the extra parameters come
 * from it, not from the decoded elements. widgetModuleName is stored unchanged as the result's
 * moduleName.
 */
class CustomMagazineSectionWidgetSerializer(
    val widgetModuleName: String,
    val sectionJSON: JsonObject,
    val parentWidgetType: String?,
) : KSerializer<CustomMagazineSectionWidgetDTO> {
    /**
     * A custom getter builds a fresh descriptor on each access. The position of each element is
     * the index that deserialize switches on, so the order here must stay in step with the
     * numbered branches below. For example, "displayIndex" is the 21st element and so is decoded
     * by branch 20. A new field has to be appended here and given a matching branch.
     */
    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor("CustomMagazineSectionWidgetDTOSerializer") {
            element<String>("name")
            element<String>("sectionNamespace")
            element<String>("sectionPortalStructureUuid", isOptional = true)
            element<String>("sectionIdentifier", isOptional = true)
            element<String>("sectionGroupIdentifier", isOptional = true)
            element<String>("editorialListUuid", isOptional = true)
            element<String>("codename")
            element<SectionLabel>("extraInfo")
            element<NewsLabel>("viewLayout")
            element<Boolean>("sectionRequired")
            element<Boolean>("skipAdDisplay")
            element<Boolean>("sectionVisibility")
            element<Boolean>("shouldDeduplicateContent")
            element<Boolean>("sectionHeaderHidden")
            element<String>("sectionLogo", isOptional = true)
            element<String>("sectionLogoDarkMode", isOptional = true)
            element<String>("sectionDeeplink", isOptional = true)
            element<String>("sectionFooterTitle", isOptional = true)
            element<Instant>("sectionPromotedEndDate", isOptional = true)
            element<Boolean>("enabled")
            element<Int>("displayIndex")
            element<String>("displayName", isOptional = true)
        }

    override fun deserialize(decoder: Decoder): CustomMagazineSectionWidgetDTO {
        // Every element read goes through this compositeDecoder, and it is closed by endStructure
        // only after the parent widget handling further down.
        val compositeDecoder = decoder.beginStructure(descriptor)

        // These starting values are what the result gets for any element the input does not
        // contain. For example, an entry without "sectionRequired" yields true, without "enabled"
        // yields false, and without "displayIndex" yields 0.
        var name = ""
        var sectionNamespace = ""
        var sectionPortalStructureUuid: String? = null
        var sectionIdentifier: String? = null
        var sectionGroupIdentifier: String? = null
        var editorialListUuid: String? = null
        var codename = ""
        // The defaults are SectionLabel.None for extraInfo and NewsLabel.StandardNews for
        // viewLayout, so an entry that omits either still gets a non-null label.
        var extraInfo: SectionLabel = SectionLabel.None
        var viewLayout: NewsLabel = NewsLabel.StandardNews
        var sectionRequired = true
        var skipAdDisplay = false
        var sectionVisibility: UserAudience = UserAudience.AllUsers
        var shouldDeduplicateContent = false
        var sectionHeaderHidden = false
        var sectionLogo: String? = null
        var sectionLogoDarkMode: String? = null
        var sectionDeeplink: String? = null
        var sectionFooterTitle: String? = null
        var sectionPromotedEndDate: Instant? = null
        var enabled = false
        var displayIndex = 0
        var displayName: String? = null

        // decodeElementIndex returns the descriptor index of the next key in input order, so
        // fields may arrive in any order. The loop exits only on DECODE_DONE. An element that
        // appears twice is assigned twice, and the later value wins.
        while (true) {
            when (val index: Int = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> name = compositeDecoder.decodeStringElement(descriptor, index)
                1 -> sectionNamespace = compositeDecoder.decodeStringElement(descriptor, index)
                // The optional string fields are decoded with the nullable String serializer, so
                // an explicit JSON null stores null. An absent key leaves the starting null in
                // place.
                2 -> sectionPortalStructureUuid =
                    compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = index,
                        deserializer = String.serializer().nullable
                    )

                3 -> sectionIdentifier = compositeDecoder.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = index,
                    deserializer = String.serializer().nullable
                )

                4 -> sectionGroupIdentifier = compositeDecoder.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = index,
                    deserializer = String.serializer().nullable
                )

                5 -> editorialListUuid = compositeDecoder.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = index,
                    deserializer = String.serializer().nullable
                )

                6 -> codename = compositeDecoder.decodeStringElement(descriptor, index)
                // extraInfo and viewLayout are decoded through the serializers of their own types.
                // The string-to-label mapping is therefore whatever those serializers define.
                7 -> extraInfo = compositeDecoder.decodeSerializableElement(descriptor, index, SectionLabel.serializer())
                8 -> viewLayout = compositeDecoder.decodeSerializableElement(descriptor, index, NewsLabel.serializer())
                9 -> sectionRequired = compositeDecoder.decodeBooleanElement(descriptor, index)
                10 -> skipAdDisplay = compositeDecoder.decodeBooleanElement(descriptor, index)
                // sectionVisibility is decoded with the UserAudience serializer and defaults to
                // UserAudience.AllUsers when absent.
                11 -> sectionVisibility = compositeDecoder.decodeSerializableElement(descriptor, index, UserAudience.serializer())
                12 -> shouldDeduplicateContent = compositeDecoder.decodeBooleanElement(descriptor, index)
                13 -> sectionHeaderHidden = compositeDecoder.decodeBooleanElement(descriptor, index)
                14 -> sectionLogo = compositeDecoder.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = index,
                    deserializer = String.serializer().nullable
                )

                15 -> sectionLogoDarkMode = compositeDecoder.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = index,
                    deserializer = String.serializer().nullable
                )

                16 -> sectionDeeplink = compositeDecoder.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = index,
                    deserializer = String.serializer().nullable
                )

                17 -> sectionFooterTitle = compositeDecoder.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = index,
                    deserializer = String.serializer().nullable
                )
                // sectionPromotedEndDate is decoded through InstantSerializer and stays null when
                // the key is missing or null.
                18 -> sectionPromotedEndDate = compositeDecoder.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = index,
                    deserializer = InstantSerializer()
                )
                19 -> enabled = compositeDecoder.decodeBooleanElement(descriptor, index)
                // displayIndex is decoded as an Int element, so a value outside the Int range
                // cannot be stored here.
                20 -> displayIndex = compositeDecoder.decodeIntElement(descriptor, index)
                21 -> displayName = compositeDecoder.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = index,
                    deserializer = String.serializer().nullable
                )
            }
        }

        // Keys prefixed with "extra_" are passed through as raw string values
        val extraKeyValues = mutableMapOf<String, String>()
        // The filter runs on every entry of the raw object, whatever key the decoder did or did
        // not recognise. For example, {"extra_color": "red", "name": "x"} produces the map
        // {extra_color=red}, with the prefix kept in the key.
        val keys = sectionJSON.entries.filter { it.key.startsWith("extra_") }
        for (theKey in keys) {
            // jsonPrimitive throws IllegalArgumentException if an "extra_" value is an object or
            // an array. A JSON number or boolean is stored as its text content.
            extraKeyValues[theKey.key] = theKey.value.jsonPrimitive.content
        }

        // A null parentWidgetType skips this whole block, so parentWidget is null and every
        // identifier keeps its decoded value.
        val parentWidget = parentWidgetType?.let {
            // The parent type label selects which DTO's generated serializer is handed the same
            // decoder. The seven labels match the ones SectionWidgetDeserializer dispatches on
            // directly. A label outside those seven throws a SerializationException and ends
            // deserialization.
            when (parentWidgetType) {
                SectionWidgetType.MAGAZINE_SECTION.label -> sectionJSON.let {
                    MagazineSectionWidgetDTO.serializer().deserialize(decoder)
                }
                SectionWidgetType.MAGAZINE_SECTION_PICKER.label -> sectionJSON.let {
                    MagazineSectionPickerWidgetDTO.serializer().deserialize(decoder)
                }
                SectionWidgetType.MAGAZINE_SECTION_GROUP.label -> sectionJSON.let {
                    MagazineSectionGroupWidgetDTO.serializer().deserialize(decoder)
                }
                SectionWidgetType.MAGAZINE_SECTION_GROUP_PICKER.label -> sectionJSON.let {
                    MagazineSectionGroupPickerWidgetDTO.serializer().deserialize(decoder)
                }
                SectionWidgetType.MAGAZINE_PREVIOUS_SECTION_EXTENSION.label -> sectionJSON.let {
                    MagazinePreviousContentSectionExtensionDTO.serializer().deserialize(decoder)
                }
                SectionWidgetType.MAGAZINE_PREVIOUS_SECTION_EXTENSION_PICKER.label -> sectionJSON.let {
                    MagazinePreviousContentSectionExtensionPickerDTO.serializer().deserialize(decoder)
                }
                SectionWidgetType.MAGAZINE_EDITORIAL_LIST_SECTION.label -> sectionJSON.let {
                    MagazineEditorialListSectionWidgetDTO.serializer().deserialize(decoder)
                }
                else -> throw SerializationException("Unknown parentWidgetType: $parentWidgetType")
            }
        }

        // Identifiers of a known parent widget replace the decoded ones
        parentWidget?.let {
            // The parent type decides the identifier fields. Fields copied from the parent
            // override the entry's own values, fields set to null are cleared, and fields not
            // touched keep their decoded value. For example, a MagazineSectionGroupPickerWidgetDTO
            // parent takes sectionGroupIdentifier from the parent, clears sectionIdentifier and
            // editorialListUuid, and leaves sectionNamespace and sectionPortalStructureUuid as
            // decoded.
            when(it) {
                is MagazineSectionWidgetDTO -> {
                    // A plain section parent supplies the portal structure uuid, section and group
                    // identifiers and the namespace. Only editorialListUuid is cleared.
                    sectionPortalStructureUuid = it.sectionPortalStructureUuid
                    sectionIdentifier = it.sectionIdentifier
                    sectionGroupIdentifier = it.sectionGroupIdentifier
                    sectionNamespace = it.sectionNamespace
                    editorialListUuid = null
                }
                is MagazineSectionPickerWidgetDTO -> {
                    // A section picker parent supplies only the section and group identifiers.
                    // sectionNamespace and sectionPortalStructureUuid keep the values decoded from
                    // the entry.
                    sectionIdentifier = it.sectionIdentifier
                    sectionGroupIdentifier = it.sectionGroupIdentifier
                    editorialListUuid = null
                }
                is MagazineSectionGroupWidgetDTO -> {
                    // A section group parent supplies the portal structure uuid, group identifier
                    // and namespace. It clears sectionIdentifier, so the result points at a group
                    // rather than a single section.
                    sectionPortalStructureUuid = it.sectionPortalStructureUuid
                    sectionGroupIdentifier = it.sectionGroupIdentifier
                    sectionNamespace = it.sectionNamespace
                    sectionIdentifier = null
                    editorialListUuid = null
                }
                is MagazineSectionGroupPickerWidgetDTO -> {
                    sectionGroupIdentifier = it.sectionGroupIdentifier
                    sectionIdentifier = null
                    editorialListUuid = null
                }
                is MagazinePreviousContentSectionExtensionDTO -> {
                    sectionPortalStructureUuid = it.sectionPortalStructureUuid
                    sectionIdentifier = it.sectionIdentifier
                    sectionGroupIdentifier = it.sectionGroupIdentifier
                    sectionNamespace = it.sectionNamespace
                    editorialListUuid = null
                }
                is MagazinePreviousContentSectionExtensionPickerDTO -> {
                    sectionIdentifier = it.sectionIdentifier
                    sectionGroupIdentifier = it.sectionGroupIdentifier
                    editorialListUuid = null
                }
                is MagazineEditorialListSectionWidgetDTO -> {
                    // An editorial list parent supplies editorialListUuid and namespace and clears
                    // both section identifiers. sectionPortalStructureUuid keeps its decoded
                    // value.
                    editorialListUuid = it.editorialListUuid
                    sectionNamespace = it.sectionNamespace
                    sectionGroupIdentifier = null
                    sectionIdentifier = null
                }
                else -> {
                    // A parent of any other type is logged and has all three identifier fields
                    // cleared. Namespace and portal structure uuid are left as decoded.
                    Logger.warning("Unknown parent widget type when mapping custom widget: $it")
                    sectionIdentifier = null
                    sectionGroupIdentifier = null
                    editorialListUuid = null
                }
            }
        }

        // endStructure runs after the parent widget has been decoded, so it closes the structure
        // opened at the top of this method last.
        compositeDecoder.endStructure(descriptor)

        // The result combines the decoded fields, any identifiers overridden by the parent, the
        // constructor's module name and the collected "extra_" map. The map is empty when the
        // object has no such keys.
        return CustomMagazineSectionWidgetDTO(
            name = name,
            displayName = displayName,
            sectionNamespace = sectionNamespace,
            sectionPortalStructureUuid = sectionPortalStructureUuid,
            sectionIdentifier = sectionIdentifier,
            sectionGroupIdentifier = sectionGroupIdentifier,
            editorialListUuid = editorialListUuid,
            codename = codename,
            extraInfo = extraInfo,
            viewLayout = viewLayout,
            sectionRequired = sectionRequired,
            skipAdDisplay = skipAdDisplay,
            sectionVisibility = sectionVisibility,
            shouldDeduplicateContent = shouldDeduplicateContent,
            sectionHeaderHidden = sectionHeaderHidden,
            sectionLogo = sectionLogo,
            sectionLogoDarkMode = sectionLogoDarkMode,
            sectionDeeplink = sectionDeeplink,
            sectionFooterTitle = sectionFooterTitle,
            sectionPromotedEndDate = sectionPromotedEndDate,
            enabled = enabled,
            displayIndex = displayIndex,
            moduleName = widgetModuleName,
            extraParameters = extraKeyValues
        )
    }

    override fun serialize(encoder: Encoder, value: CustomMagazineSectionWidgetDTO) {
        TODO("Not yet implemented - never used")
    }
}
