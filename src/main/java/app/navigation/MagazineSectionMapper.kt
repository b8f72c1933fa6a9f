package app.navigation

import app.appconfig.dto.AppConfigEntry
import app.appconfig.dto.MagazineEditorialListSectionWidgetDTO
import app.appconfig.dto.MagazinePreviousContentSectionExtensionDTO
import app.appconfig.dto.MagazinePreviousContentSectionExtensionPickerDTO
import app.appconfig.dto.MagazineSectionGroupPickerWidgetDTO
import app.appconfig.dto.MagazineSectionGroupWidgetDTO
import app.appconfig.dto.MagazineSectionPickerWidgetDTO
import app.appconfig.dto.MagazineSectionWidgetDTO
import app.appconfig.dto.CustomMagazineSectionWidgetDTO
import app.magazine.CustomMagazineSectionWidget
import app.magazine.MagazineEditorialListSectionWidget
import app.magazine.MagazinePreviousContentSectionExtension
import app.magazine.MagazineSectionGroupWidget
import app.magazine.MagazineSectionWidget
import app.magazine.MagazineSection

/**
 * Maps app config section entries to MagazineSection domain models. Picker DTOs take their namespace and
 * portal structure UUID from the caller, while the other DTOs carry their own.
 */
internal object MagazineSectionMapper {

    /**
     * The caller's namespace and portal structure UUID reach only the picker and custom overloads.
     * For plain widget, group, extension and editorial list DTOs they are ignored, and the result
     * uses whatever the DTO itself carries.
     */
    fun toDomain(
        source: AppConfigEntry, sectionNamespace: String,
        sectionPortalStructureUuid: String
    ): MagazineSection {
        // The when has no else branch, so it compiles only while every subtype of AppConfigEntry
        // is listed. A new entry type needs its own branch and overload here, and each branch must
        // return some MagazineSection subtype.
        return when (source) {
            is MagazineSectionWidgetDTO -> toDomain(source)
            is MagazineSectionPickerWidgetDTO -> toDomain(
                source, sectionNamespace,
                sectionPortalStructureUuid
            )
            is MagazineSectionGroupWidgetDTO -> toDomain(source)
            is MagazineSectionGroupPickerWidgetDTO -> toDomain(
                source, sectionNamespace,
                sectionPortalStructureUuid
            )
            is MagazinePreviousContentSectionExtensionDTO -> toDomain(source)
            is MagazinePreviousContentSectionExtensionPickerDTO -> toDomain(
                source, sectionNamespace,
                sectionPortalStructureUuid
            )
            is MagazineEditorialListSectionWidgetDTO -> toDomain(source)
            is CustomMagazineSectionWidgetDTO -> toDomain(
                source, sectionNamespace,
                sectionPortalStructureUuid
            )
        }
    }

    /**
     * Maps a self-describing widget, taking its namespace and portal structure UUID from the DTO.
     * Several fields are renamed on the way: sectionIdentifier becomes sectionId, skipAdDisplay
     * becomes shouldSkipAdDisplay, sectionHeaderHidden becomes isSectionHeaderHidden and enabled
     * becomes isEnabled.
     */
    fun toDomain(source: MagazineSectionWidgetDTO): MagazineSectionWidget {
        return MagazineSectionWidget(
            name = source.name, displayName = source.displayName,
            sectionNamespace = source.sectionNamespace,
            sectionPortalStructureUuid = source.sectionPortalStructureUuid,
            sectionId = source.sectionIdentifier,
            sectionGroupId = source.sectionGroupIdentifier,
            codename = source.codename, extraInfo = source.extraInfo.toDomain(),
            viewLayout = ViewLayoutMapper.toDomain(source.viewLayout),
            sectionRequired = source.sectionRequired, shouldSkipAdDisplay = source.skipAdDisplay,
            sectionVisibility = VisibilityMapper.toDomain(source.sectionVisibility),
            shouldDeduplicateContent = source.shouldDeduplicateContent,
            isSectionHeaderHidden = source.sectionHeaderHidden, sectionLogo = source.sectionLogo,
            sectionLogoDarkMode = source.sectionLogoDarkMode,
            sectionDeeplink = source.sectionDeeplink, sectionFooterTitle = source.sectionFooterTitle,
            sectionPromotedEndDate = source.sectionPromotedEndDate,
            isEnabled = source.enabled, displayIndex = source.displayIndex
        )
    }

    /**
     * Builds the same MagazineSectionWidget as the plain overload, field for field, except that
     * the namespace and portal structure UUID are the arguments. When the widget gains a field,
     * both overloads must be updated together.
     */
    fun toDomain(
        source: MagazineSectionPickerWidgetDTO,
        sectionNamespace: String, sectionPortalStructureUuid: String
    ): MagazineSectionWidget {
        return MagazineSectionWidget(
            name = source.name, displayName = source.displayName,
            sectionNamespace = sectionNamespace,
            sectionPortalStructureUuid = sectionPortalStructureUuid,
            sectionId = source.sectionIdentifier,
            sectionGroupId = source.sectionGroupIdentifier,
            codename = source.codename, extraInfo = source.extraInfo.toDomain(),
            viewLayout = ViewLayoutMapper.toDomain(source.viewLayout),
            sectionRequired = source.sectionRequired, shouldSkipAdDisplay = source.skipAdDisplay,
            sectionVisibility = VisibilityMapper.toDomain(source.sectionVisibility),
            shouldDeduplicateContent = source.shouldDeduplicateContent,
            isSectionHeaderHidden = source.sectionHeaderHidden, sectionLogo = source.sectionLogo,
            sectionLogoDarkMode = source.sectionLogoDarkMode,
            sectionDeeplink = source.sectionDeeplink, sectionFooterTitle = source.sectionFooterTitle,
            sectionPromotedEndDate = source.sectionPromotedEndDate,
            isEnabled = source.enabled, displayIndex = source.displayIndex
        )
    }

    /**
     * A section group carries only a group identifier and no section identifier. Otherwise its
     * fields and renames match the plain widget mapping.
     */
    fun toDomain(source: MagazineSectionGroupWidgetDTO): MagazineSectionGroupWidget {
        return MagazineSectionGroupWidget(
            name = source.name, displayName = source.displayName,
            sectionNamespace = source.sectionNamespace,
            sectionPortalStructureUuid = source.sectionPortalStructureUuid,
            sectionGroupId = source.sectionGroupIdentifier,
            codename = source.codename, extraInfo = source.extraInfo.toDomain(),
            viewLayout = ViewLayoutMapper.toDomain(source.viewLayout),
            sectionRequired = source.sectionRequired, shouldSkipAdDisplay = source.skipAdDisplay,
            sectionVisibility = VisibilityMapper.toDomain(source.sectionVisibility),
            shouldDeduplicateContent = source.shouldDeduplicateContent,
            isSectionHeaderHidden = source.sectionHeaderHidden, sectionLogo = source.sectionLogo,
            sectionLogoDarkMode = source.sectionLogoDarkMode,
            sectionDeeplink = source.sectionDeeplink, sectionFooterTitle = source.sectionFooterTitle,
            sectionPromotedEndDate = source.sectionPromotedEndDate,
            isEnabled = source.enabled, displayIndex = source.displayIndex
        )
    }

    /**
     * Same as the plain group overload, except that the namespace and portal structure UUID come
     * from the arguments instead of the DTO.
     */
    fun toDomain(source: MagazineSectionGroupPickerWidgetDTO,
                 sectionNamespace: String, sectionPortalStructureUuid: String
    ): MagazineSectionGroupWidget {
        return MagazineSectionGroupWidget(
            name = source.name, displayName = source.displayName,
            sectionNamespace = sectionNamespace, sectionPortalStructureUuid = sectionPortalStructureUuid,
            sectionGroupId = source.sectionGroupIdentifier,
            codename = source.codename, extraInfo = source.extraInfo.toDomain(),
            viewLayout = ViewLayoutMapper.toDomain(source.viewLayout),
            sectionRequired = source.sectionRequired, shouldSkipAdDisplay = source.skipAdDisplay,
            sectionVisibility = VisibilityMapper.toDomain(source.sectionVisibility),
            shouldDeduplicateContent = source.shouldDeduplicateContent,
            isSectionHeaderHidden = source.sectionHeaderHidden, sectionLogo = source.sectionLogo,
            sectionLogoDarkMode = source.sectionLogoDarkMode,
            sectionDeeplink = source.sectionDeeplink, sectionFooterTitle = source.sectionFooterTitle,
            sectionPromotedEndDate = source.sectionPromotedEndDate,
            isEnabled = source.enabled, displayIndex = source.displayIndex
        )
    }

    /**
     * An editorial list section is keyed by its editorialListUuid. It has no display name, section
     * or group identifier, or portal structure UUID. It never receives the caller's values,
     * because the dispatcher passes it only the DTO.
     */
    fun toDomain(source: MagazineEditorialListSectionWidgetDTO): MagazineEditorialListSectionWidget {
        return MagazineEditorialListSectionWidget(
            name = source.name, sectionNamespace = source.sectionNamespace,
            editorialListUuid = source.editorialListUuid,
            codename = source.codename, extraInfo = source.extraInfo.toDomain(),
            viewLayout = ViewLayoutMapper.toDomain(source.viewLayout),
            sectionRequired = source.sectionRequired, shouldSkipAdDisplay = source.skipAdDisplay,
            sectionVisibility = VisibilityMapper.toDomain(source.sectionVisibility),
            shouldDeduplicateContent = source.shouldDeduplicateContent,
            isSectionHeaderHidden = source.sectionHeaderHidden, sectionLogo = source.sectionLogo,
            sectionLogoDarkMode = source.sectionLogoDarkMode,
            sectionDeeplink = source.sectionDeeplink, sectionFooterTitle = source.sectionFooterTitle,
            sectionPromotedEndDate = source.sectionPromotedEndDate,
            isEnabled = source.enabled, displayIndex = source.displayIndex
        )
    }

    /**
     * The previous content extension keeps only identity, requirement, deduplication, enabled
     * state and display index. It has no layout, visibility, logo, codename or extra info, so none
     * of the helper mappers are called.
     */
    fun toDomain(
        source: MagazinePreviousContentSectionExtensionDTO
    ): MagazinePreviousContentSectionExtension {
        return MagazinePreviousContentSectionExtension(
            name = source.name, sectionNamespace = source.sectionNamespace,
            sectionPortalStructureUuid = source.sectionPortalStructureUuid,
            sectionId = source.sectionIdentifier,
            sectionGroupId = source.sectionGroupIdentifier,
            sectionRequired = source.sectionRequired,
            shouldDeduplicateContent = source.shouldDeduplicateContent,
            isEnabled = source.enabled, displayIndex = source.displayIndex
        )
    }

    /**
     * Picker counterpart of the extension mapping above, with the same fields, except that the
     * namespace and portal structure UUID come from the arguments.
     */
    fun toDomain(source: MagazinePreviousContentSectionExtensionPickerDTO,
                 sectionNamespace: String, sectionPortalStructureUuid: String
    ): MagazinePreviousContentSectionExtension {
        return MagazinePreviousContentSectionExtension(
            name = source.name, sectionNamespace = sectionNamespace,
            sectionPortalStructureUuid = sectionPortalStructureUuid,
            sectionId = source.sectionIdentifier,
            sectionGroupId = source.sectionGroupIdentifier,
            sectionRequired = source.sectionRequired,
            shouldDeduplicateContent = source.shouldDeduplicateContent,
            isEnabled = source.enabled, displayIndex = source.displayIndex
        )
    }

    /**
     * A custom section draws on two sources. The portal structure UUID always comes from the
     * caller, while the namespace comes from the DTO and falls back to the caller's. Besides the
     * shared widget fields, it copies editorialListUuid, moduleName and extraParameters unchanged.
     */
    fun toDomain(source: CustomMagazineSectionWidgetDTO,
                 sectionNamespace: String, sectionPortalStructureUuid: String
    ): CustomMagazineSectionWidget {
        return CustomMagazineSectionWidget(
            name = source.name, displayName = source.displayName,
            sectionNamespace = source.sectionNamespace.ifEmpty {
                // Runs only when the DTO's namespace is empty, and yields the caller's namespace.
                // For example, DTO "" with caller "sport" gives "sport", DTO "news" keeps "news"
                // whatever the caller passes, and if both are empty the result is "".
                if (sectionNamespace.isNotEmpty()) sectionNamespace else ""
            },
            sectionPortalStructureUuid = sectionPortalStructureUuid,
            sectionId = source.sectionIdentifier,
            sectionGroupId = source.sectionGroupIdentifier,
            editorialListUuid = source.editorialListUuid,
            codename = source.codename, extraInfo = source.extraInfo.toDomain(),
            viewLayout = ViewLayoutMapper.toDomain(source.viewLayout),
            sectionRequired = source.sectionRequired, shouldSkipAdDisplay = source.skipAdDisplay,
            sectionVisibility = VisibilityMapper.toDomain(source.sectionVisibility),
            shouldDeduplicateContent = source.shouldDeduplicateContent,
            isSectionHeaderHidden = source.sectionHeaderHidden, sectionLogo = source.sectionLogo,
            sectionLogoDarkMode = source.sectionLogoDarkMode,
            sectionDeeplink = source.sectionDeeplink, sectionFooterTitle = source.sectionFooterTitle,
            sectionPromotedEndDate = source.sectionPromotedEndDate,
            isEnabled = source.enabled, displayIndex = source.displayIndex,
            moduleName = source.moduleName, extraParameters = source.extraParameters
        )
    }
}
