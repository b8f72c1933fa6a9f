/*
 * Gathers every persisted Realm object class the app stores into one set and exposes it publicly
 * as schemas. The classes are grouped into four file-private sets by area: section lists, app
 * configuration, story content and section items. These groups are joined by set union into
 * allSchemas. The grouping only serves readability, because only the joined set leaves this file.
 * Its element type is Set<KClass<out TypedRealmObject>>, the form Realm uses for a schema, and
 * TypedRealmObject is imported here under the name PersistedEntity.
 */
package app.schema

import io.realm.kotlin.types.TypedRealmObject as PersistedEntity
import kotlin.reflect.KClass
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.AdditionalConfigItemEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.AppConfigEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.HorizontalMenuEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.MagazineEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.SpecialMenuEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.burgermenu.BurgerMenuAdditionalLinksEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.burgermenu.BurgerMenuEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.burgermenu.BurgerMenuItemEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.burgermenu.BurgerMenuLinkEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.burgermenu.BurgerMenuPromotedLinksEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.category.CategoryDefinitionEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.category.SingleSectionCategoryWidgetEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.category.WebCategoryWidgetEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section.CustomMagazineSectionWidgetEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section.MagazineEditorialListSectionWidgetEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section.MagazinePreviousContentSectionExtensionEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section.MagazineSectionGroupWidgetEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section.MagazineSectionWidgetEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.AlternativeTeaserEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.BookmarkEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.ExtraTitleEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.GroupedSectionEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.IdentifierSectionItemEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.LicenseEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.PhraseSectionItemsEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.SectionItemEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.SectionsListEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.SingleSectionEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.StoryRelatedStoriesSectionItemsEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.TopicSectionItemsEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.AuthorEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.ContentEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.EmbedEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.FlagEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.ImageEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.SourceEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.StoryEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.TableCellEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.TableRowEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.TopicEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.WebStoryEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.EmbedBlockEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.GroupBlockEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.HeadingBlockEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.ImageBlockEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.OrderedListBlockEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.ParagraphBlockEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.PreformattedBlockEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.SlotBlockEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.TableBlockEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.UnorderedListBlockEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.selritia.SelriTiaEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.other.OtherEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.AnswerEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.ChoiceEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.QuestionEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.QuizEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.media.ContentSourceEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.media.CreatorEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.media.ImageMediaEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.media.OtherMediaEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.media.SizeEntity

/**
 * Section list records, seven classes, among them SectionsListEntity, SingleSectionEntity and
 * GroupedSectionEntity. Being private, this set is reachable only through allSchemas, so adding a
 * class here is enough to include it in schemas.
 */
private val listEntities: Set<KClass<out PersistedEntity>> = setOf(
    ExtraTitleEntity::class,
    GroupedSectionEntity::class,
    LicenseEntity::class,
    SectionItemEntity::class,
    SectionsListEntity::class,
    SingleSectionEntity::class,
    AlternativeTeaserEntity::class,
)

/**
 * App configuration records, 18 classes. They cover the app config root, magazines and their
 * section widgets, category widgets and definitions, the horizontal, burger and special menus, and
 * additional config items. The entity types read by the mappers in app.config.mapper, such as
 * SpecialMenuEntity, SingleSectionCategoryWidgetEntity and WebCategoryWidgetEntity, are among
 * them.
 */
private val configEntities: Set<KClass<out PersistedEntity>> = setOf(
    AppConfigEntity::class,
    MagazineEntity::class,
    MagazineSectionWidgetEntity::class,
    MagazineSectionGroupWidgetEntity::class,
    MagazinePreviousContentSectionExtensionEntity::class,
    MagazineEditorialListSectionWidgetEntity::class,
    CustomMagazineSectionWidgetEntity::class,
    SingleSectionCategoryWidgetEntity::class,
    WebCategoryWidgetEntity::class,
    HorizontalMenuEntity::class,
    CategoryDefinitionEntity::class,
    BurgerMenuLinkEntity::class,
    BurgerMenuAdditionalLinksEntity::class,
    BurgerMenuPromotedLinksEntity::class,
    BurgerMenuItemEntity::class,
    BurgerMenuEntity::class,
    SpecialMenuEntity::class,
    AdditionalConfigItemEntity::class,
)

/**
 * Story content records, 32 classes. They cover the story itself, its eleven block kinds,
 * supporting pieces such as images, tables, topics and authors, web stories, and the quiz model
 * with its media and size types. Realm requires every class that a registered class links to or
 * embeds to be registered as well. A new block or media type referenced from any class here must
 * therefore be added to one of these sets too.
 */
private val storyEntities: Set<KClass<out PersistedEntity>> = setOf(
    StoryEntity::class,
    EmbedBlockEntity::class,
    GroupBlockEntity::class,
    HeadingBlockEntity::class,
    ImageBlockEntity::class,
    OrderedListBlockEntity::class,
    ParagraphBlockEntity::class,
    PreformattedBlockEntity::class,
    SlotBlockEntity::class,
    TableBlockEntity::class,
    UnorderedListBlockEntity::class,
    ContentEntity::class,
    EmbedEntity::class,
    FlagEntity::class,
    ImageEntity::class,
    SourceEntity::class,
    TableCellEntity::class,
    TableRowEntity::class,
    TopicEntity::class,
    AuthorEntity::class,
    WebStoryEntity::class,
    QuizEntity::class,
    QuestionEntity::class,
    AnswerEntity::class,
    ChoiceEntity::class,
    OtherEntity::class,
    ContentSourceEntity::class,
    CreatorEntity::class,
    ImageMediaEntity::class,
    OtherMediaEntity::class,
    SelriTiaEntity::class,
    SizeEntity::class,
)

/**
 * Section item and bookmark records, five classes, kept as their own group although their classes
 * come from the same package as listEntities. Every group must be declared above allSchemas.
 * Top-level properties are initialized in the order they appear in the file, so a set declared
 * below the union would still be unset when the union is computed.
 */
private val sectionItemEntities: Set<KClass<out PersistedEntity>> = setOf(
    TopicSectionItemsEntity::class,
    StoryRelatedStoriesSectionItemsEntity::class,
    PhraseSectionItemsEntity::class,
    IdentifierSectionItemEntity::class,
    BookmarkEntity::class,
)

// Every entity class registered in the database schema
private val allSchemas = configEntities + storyEntities + listEntities + sectionItemEntities

/**
 * Returns the same allSchemas instance on every read. The union of 18 + 32 + 7 + 5 classes gives
 * 62 entries, because no class appears in two groups. Set union drops duplicates, so listing one
 * class in two groups would leave the total unchanged rather than raise an error.
 */
val schemas get() = allSchemas
