/*
 * Converts the Config object of GetNodeConfigsQuery between JSON and Kotlin, where every field is
 * an array of objects. fromJson walks the object's keys with selectName, hands each array to an
 * element adapter composed through obj().list(), and keeps the result in a nullable local. After
 * the last key it rejects the first absent field and builds Config. toJson emits the same 27 names
 * through the same composed adapters, so its output has the shape fromJson accepts. Both
 * directions expect the reader or writer to be inside an object that has already been opened,
 * which the caller's obj() wrapper provides.
 */
package app.graphql.adapter

import app.graphql.collection.GetNodeConfigsQuery.*
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj

/**
 * Reads and writes Config as the fields of one JSON object: twenty magazine slots and seven menu
 * and config lists. Each field is a list of objects with its own element adapter.
 */
object GetNodeConfigsQueryConfigAdapter : Adapter<Config> {
  /**
   * The position of each name is the index that selectName returns and that the when in fromJson
   * branches on. Inserting, removing or reordering an entry without renumbering the branches sends
   * a field to the wrong adapter.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
      "magazine_0", "magazine_1", "magazine_2", "magazine_3", "magazine_4", "magazine_5",
      "magazine_6", "magazine_7", "magazine_8", "magazine_9", "magazine_10", "magazine_11",
      "magazine_12", "magazine_13", "magazine_14", "magazine_15", "magazine_16", "magazine_17",
      "magazine_18", "magazine_19", "categories", "horizontalMenu", "burgerMenu",
      "burgerMenuAdditionalLinks", "burgerMenuPromotedLinks", "specialMenu",
      "additionalConfig"
  )


  /**
   * Reads the body of an object whose opening brace the enclosing obj() wrapper has already
   * consumed. All 27 fields are required. An empty list is accepted, but an absent key is not.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Config
      {
    // Each slot stays null until its key is read, which is how an absent key is detected after the
    // loop. Null here never stands for an empty list.
    var magazine0: List<Magazine_0>? = null
    // magazine1 to magazine19 follow the pattern of magazine0. Each is typed by its own numbered
    // element class to match the numbered adapter that fills it in the loop below.
    var magazine1: List<Magazine_1>? = null
    var magazine2: List<Magazine_2>? = null
    var magazine3: List<Magazine_3>? = null
    var magazine4: List<Magazine_4>? = null
    var magazine5: List<Magazine_5>? = null
    var magazine6: List<Magazine_6>? = null
    var magazine7: List<Magazine_7>? = null
    var magazine8: List<Magazine_8>? = null
    var magazine9: List<Magazine_9>? = null
    var magazine10: List<Magazine_10>? = null
    var magazine11: List<Magazine_11>? = null
    var magazine12: List<Magazine_12>? = null
    var magazine13: List<Magazine_13>? = null
    var magazine14: List<Magazine_14>? = null
    var magazine15: List<Magazine_15>? = null
    var magazine16: List<Magazine_16>? = null
    var magazine17: List<Magazine_17>? = null
    var magazine18: List<Magazine_18>? = null
    var magazine19: List<Magazine_19>? = null
    // categories is typed List<Category>, and GetNodeConfigsQueryCategoryAdapter is an
    // Adapter<Category>, so obj().list() on it yields exactly this type.
    var categories: List<Category>? = null
    var horizontalMenu: List<HorizontalMenu>? = null
    // Each BurgerMenu element must carry a data key. GetNodeConfigsQueryBurgerMenuAdapter throws
    // when an element lacks it, and that exception aborts this whole Config parse, not just the
    // one element.
    var burgerMenu: List<BurgerMenu>? = null
    // The additional and promoted link elements fail the same way, through
    // AdapterUtils.missingFieldException, when their data is absent or null.
    var burgerMenuAdditionalLinks: List<BurgerMenuAdditionalLink>? = null
    var burgerMenuPromotedLinks: List<BurgerMenuPromotedLink>? = null
    var specialMenu: List<SpecialMenu>? = null
    // Each AdditionalConfig element holds one required data value read by AnyAdapter, so its inner
    // JSON shape is not checked at this level.
    var additionalConfig: List<AdditionalConfig>? = null
    // Keys may arrive in any order. If a key appears twice, the later value overwrites the earlier
    // one.
    while (true) {
      // selectName skips names that are not in RESPONSE_NAMES and returns -1 at the end of the
      // object, which ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        // No nullable() wrapper is applied, so a JSON null for any of these keys fails inside the
        // list adapter rather than reaching the missing-field checks. toJson must use the same
        // element adapter for each name, or written output will not read back.
        0 -> magazine0 =
            GetNodeConfigsQueryMagazine_0Adapter.obj().list().fromJson(reader, customScalarAdapters)
        // Branches 1 to 19 mirror branch 0. The index from selectName picks both the local and the
        // numbered adapter, so index 7 reads magazine_7 through
        // GetNodeConfigsQueryMagazine_7Adapter into magazine7.
        1 -> magazine1 =
            GetNodeConfigsQueryMagazine_1Adapter.obj().list().fromJson(reader, customScalarAdapters)
        2 -> magazine2 =
            GetNodeConfigsQueryMagazine_2Adapter.obj().list().fromJson(reader, customScalarAdapters)
        3 -> magazine3 =
            GetNodeConfigsQueryMagazine_3Adapter.obj().list().fromJson(reader, customScalarAdapters)
        4 -> magazine4 =
            GetNodeConfigsQueryMagazine_4Adapter.obj().list().fromJson(reader, customScalarAdapters)
        5 -> magazine5 =
            GetNodeConfigsQueryMagazine_5Adapter.obj().list().fromJson(reader, customScalarAdapters)
        6 -> magazine6 =
            GetNodeConfigsQueryMagazine_6Adapter.obj().list().fromJson(reader, customScalarAdapters)
        7 -> magazine7 =
            GetNodeConfigsQueryMagazine_7Adapter.obj().list().fromJson(reader, customScalarAdapters)
        8 -> magazine8 =
            GetNodeConfigsQueryMagazine_8Adapter.obj().list().fromJson(reader, customScalarAdapters)
        9 -> magazine9 =
            GetNodeConfigsQueryMagazine_9Adapter.obj().list().fromJson(reader, customScalarAdapters)
        10 -> magazine10 =
            GetNodeConfigsQueryMagazine_10Adapter.obj().list().fromJson(reader, customScalarAdapters)
        11 -> magazine11 =
            GetNodeConfigsQueryMagazine_11Adapter.obj().list().fromJson(reader, customScalarAdapters)
        12 -> magazine12 =
            GetNodeConfigsQueryMagazine_12Adapter.obj().list().fromJson(reader, customScalarAdapters)
        13 -> magazine13 =
            GetNodeConfigsQueryMagazine_13Adapter.obj().list().fromJson(reader,
            customScalarAdapters)
        14 -> magazine14 =
            GetNodeConfigsQueryMagazine_14Adapter.obj().list().fromJson(reader, customScalarAdapters)
        15 -> magazine15 =
            GetNodeConfigsQueryMagazine_15Adapter.obj().list().fromJson(reader, customScalarAdapters)
        16 -> magazine16 =
            GetNodeConfigsQueryMagazine_16Adapter.obj().list().fromJson(reader, customScalarAdapters)
        17 -> magazine17 =
            GetNodeConfigsQueryMagazine_17Adapter.obj().list().fromJson(reader,
            customScalarAdapters)
        18 -> magazine18 =
            GetNodeConfigsQueryMagazine_18Adapter.obj().list().fromJson(reader, customScalarAdapters)
        19 -> magazine19 =
            GetNodeConfigsQueryMagazine_19Adapter.obj().list().fromJson(reader, customScalarAdapters)
        // Index 20 starts the seven non-magazine keys. A categories element whose data is missing
        // or null throws from GetNodeConfigsQueryCategoryAdapter and ends this parse.
        20 -> categories =
            GetNodeConfigsQueryCategoryAdapter.obj().list().fromJson(reader, customScalarAdapters)
        21 -> horizontalMenu =
            GetNodeConfigsQueryHorizontalMenuAdapter.obj().list().fromJson(reader, customScalarAdapters)
        // For burgerMenu, a repeated data key inside one element keeps that element's last value,
        // while a repeated burgerMenu key here replaces the whole list.
        22 -> burgerMenu =
            GetNodeConfigsQueryBurgerMenuAdapter.obj().list().fromJson(reader, customScalarAdapters)
        // Additional links hold a payload of type Any, so any JSON value under their data key is
        // accepted here.
        23 -> burgerMenuAdditionalLinks =
            GetNodeConfigsQueryBurgerMenuAdditionalLinkAdapter.obj().list().fromJson(reader, customScalarAdapters)
        // Promoted links go through the same required-data check as the additional links in the
        // branch above.
        24 -> burgerMenuPromotedLinks =
            GetNodeConfigsQueryBurgerMenuPromotedLinkAdapter.obj().list().fromJson(reader, customScalarAdapters)
        25 -> specialMenu =
            GetNodeConfigsQuerySpecialMenuAdapter.obj().list().fromJson(reader, customScalarAdapters)
        // Index 26 is the highest that RESPONSE_NAMES can produce, since the list holds 27 names.
        // A new key needs both a list entry and a branch numbered 27.
        26 -> additionalConfig =
            GetNodeConfigsQueryAdditionalConfigAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The checks run in RESPONSE_NAMES order, so when several keys are absent only the first is
    // reported. For example, with magazine_3 and categories both absent, the exception names
    // magazine_3.
    if (magazine0 == null) {
      // These checks run only after every present field has been parsed, so a bad element throws
      // first. For example, with magazine_5 absent and a categories element lacking data, the
      // error names the element's data, not magazine_5.
      throw missingFieldException(reader, "magazine_0")
    }
    if (magazine1 == null) {
      throw missingFieldException(reader, "magazine_1")
    }
    if (magazine2 == null) {
      throw missingFieldException(reader, "magazine_2")
    }
    if (magazine3 == null) {
      throw missingFieldException(reader, "magazine_3")
    }
    if (magazine4 == null) {
      throw missingFieldException(reader, "magazine_4")
    }
    if (magazine5 == null) {
      throw missingFieldException(reader, "magazine_5")
    }
    if (magazine6 == null) {
      throw missingFieldException(reader, "magazine_6")
    }
    if (magazine7 == null) {
      throw missingFieldException(reader, "magazine_7")
    }
    if (magazine8 == null) {
      throw missingFieldException(reader, "magazine_8")
    }
    if (magazine9 == null) {
      throw missingFieldException(reader, "magazine_9")
    }
    if (magazine10 == null) {
      throw missingFieldException(reader, "magazine_10")
    }
    if (magazine11 == null) {
      throw missingFieldException(reader, "magazine_11")
    }
    if (magazine12 == null) {
      throw missingFieldException(reader, "magazine_12")
    }
    if (magazine13 == null) {
      throw missingFieldException(reader, "magazine_13")
    }
    if (magazine14 == null) {
      throw missingFieldException(reader, "magazine_14")
    }
    if (magazine15 == null) {
      throw missingFieldException(reader, "magazine_15")
    }
    if (magazine16 == null) {
      throw missingFieldException(reader, "magazine_16")
    }
    if (magazine17 == null) {
      throw missingFieldException(reader, "magazine_17")
    }
    if (magazine18 == null) {
      throw missingFieldException(reader, "magazine_18")
    }
    if (magazine19 == null) {
      throw missingFieldException(reader, "magazine_19")
    }
    // The seven non-magazine checks follow, in the order those names take after magazine_19 in
    // RESPONSE_NAMES.
    if (categories == null) {
      throw missingFieldException(reader, "categories")
    }
    if (horizontalMenu == null) {
      throw missingFieldException(reader, "horizontalMenu")
    }
    if (burgerMenu == null) {
      throw missingFieldException(reader, "burgerMenu")
    }
    if (burgerMenuAdditionalLinks == null) {
      throw missingFieldException(reader, "burgerMenuAdditionalLinks")
    }
    if (burgerMenuPromotedLinks == null) {
      throw missingFieldException(reader, "burgerMenuPromotedLinks")
    }
    if (specialMenu == null) {
      throw missingFieldException(reader, "specialMenu")
    }
    if (additionalConfig == null) {
      // Because it is checked last, additionalConfig is reported only when all 26 other keys were
      // present.
      throw missingFieldException(reader, "additionalConfig")
    }
    // Every local is known to be non-null here because each null check above throws.
    return Config(
        magazine_0 = magazine0,
        magazine_1 = magazine1,
        magazine_2 = magazine2,
        magazine_3 = magazine3,
        magazine_4 = magazine4,
        magazine_5 = magazine5,
        magazine_6 = magazine6,
        magazine_7 = magazine7,
        magazine_8 = magazine8,
        magazine_9 = magazine9,
        magazine_10 = magazine10,
        magazine_11 = magazine11,
        magazine_12 = magazine12,
        magazine_13 = magazine13,
        magazine_14 = magazine14,
        magazine_15 = magazine15,
        magazine_16 = magazine16,
        magazine_17 = magazine17,
        magazine_18 = magazine18,
        magazine_19 = magazine19,
        categories = categories,
        horizontalMenu = horizontalMenu,
        burgerMenu = burgerMenu,
        burgerMenuAdditionalLinks = burgerMenuAdditionalLinks,
        burgerMenuPromotedLinks = burgerMenuPromotedLinks,
        specialMenu = specialMenu,
        additionalConfig = additionalConfig
    )
  }

  /**
   * Writes only the name/value pairs; the enclosing obj() wrapper emits the braces. Fields are
   * written in RESPONSE_NAMES order, and all 27 are always written.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Config
  ) {
    // Each Config field is passed straight to a non-nullable list adapter, so every field is
    // written as a JSON array, possibly empty, and never as null.
    writer.name("magazine_0")
    GetNodeConfigsQueryMagazine_0Adapter.obj().list().toJson(writer, customScalarAdapters,
        value.magazine_0)
    // magazine_1 to magazine_19 repeat this name-then-array pair, each with the numbered adapter
    // that fromJson uses for the same key.
    writer.name("magazine_1")
    GetNodeConfigsQueryMagazine_1Adapter.obj().list().toJson(writer, customScalarAdapters,
        value.magazine_1)
    writer.name("magazine_2")
    GetNodeConfigsQueryMagazine_2Adapter.obj().list().toJson(writer, customScalarAdapters,
        value.magazine_2)
    writer.name("magazine_3")
    GetNodeConfigsQueryMagazine_3Adapter.obj().list().toJson(writer, customScalarAdapters,
        value.magazine_3)
    writer.name("magazine_4")
    GetNodeConfigsQueryMagazine_4Adapter.obj().list().toJson(writer, customScalarAdapters,
        value.magazine_4)
    writer.name("magazine_5")
    GetNodeConfigsQueryMagazine_5Adapter.obj().list().toJson(writer, customScalarAdapters,
        value.magazine_5)
    writer.name("magazine_6")
    GetNodeConfigsQueryMagazine_6Adapter.obj().list().toJson(writer, customScalarAdapters,
        value.magazine_6)
    writer.name("magazine_7")
    GetNodeConfigsQueryMagazine_7Adapter.obj().list().toJson(writer, customScalarAdapters,
        value.magazine_7)
    writer.name("magazine_8")
    GetNodeConfigsQueryMagazine_8Adapter.obj().list().toJson(writer, customScalarAdapters,
        value.magazine_8)
    writer.name("magazine_9")
    GetNodeConfigsQueryMagazine_9Adapter.obj().list().toJson(writer, customScalarAdapters,
        value.magazine_9)
    writer.name("magazine_10")
    GetNodeConfigsQueryMagazine_10Adapter.obj().list().toJson(writer, customScalarAdapters,
        value.magazine_10)
    writer.name("magazine_11")
    GetNodeConfigsQueryMagazine_11Adapter.obj().list().toJson(writer, customScalarAdapters,
        value.magazine_11)
    writer.name("magazine_12")
    GetNodeConfigsQueryMagazine_12Adapter.obj().list().toJson(writer, customScalarAdapters,
        value.magazine_12)
    writer.name("magazine_13")
    GetNodeConfigsQueryMagazine_13Adapter.obj().list().toJson(writer, customScalarAdapters,
        value.magazine_13)
    writer.name("magazine_14")
    GetNodeConfigsQueryMagazine_14Adapter.obj().list().toJson(writer, customScalarAdapters,
        value.magazine_14)
    writer.name("magazine_15")
    GetNodeConfigsQueryMagazine_15Adapter.obj().list().toJson(writer, customScalarAdapters,
        value.magazine_15)
    writer.name("magazine_16")
    GetNodeConfigsQueryMagazine_16Adapter.obj().list().toJson(writer, customScalarAdapters,
        value.magazine_16)
    writer.name("magazine_17")
    GetNodeConfigsQueryMagazine_17Adapter.obj().list().toJson(writer, customScalarAdapters,
        value.magazine_17)
    writer.name("magazine_18")
    GetNodeConfigsQueryMagazine_18Adapter.obj().list().toJson(writer, customScalarAdapters,
        value.magazine_18)
    writer.name("magazine_19")
    GetNodeConfigsQueryMagazine_19Adapter.obj().list().toJson(writer, customScalarAdapters,
        value.magazine_19)
    // categories begins the seven non-magazine pairs. Each element is written as an object holding
    // a single data pair through AnyAdapter.
    writer.name("categories")
    GetNodeConfigsQueryCategoryAdapter.obj().list().toJson(writer, customScalarAdapters,
        value.categories)
    writer.name("horizontalMenu")
    GetNodeConfigsQueryHorizontalMenuAdapter.obj().list().toJson(writer, customScalarAdapters,
        value.horizontalMenu)
    writer.name("burgerMenu")
    // burgerMenu elements are written the same way, with obj() adding the braces around each
    // element's data pair.
    GetNodeConfigsQueryBurgerMenuAdapter.obj().list().toJson(writer, customScalarAdapters,
        value.burgerMenu)
    writer.name("burgerMenuAdditionalLinks")
    GetNodeConfigsQueryBurgerMenuAdditionalLinkAdapter.obj().list().toJson(writer, customScalarAdapters,
        value.burgerMenuAdditionalLinks)
    writer.name("burgerMenuPromotedLinks")
    GetNodeConfigsQueryBurgerMenuPromotedLinkAdapter.obj().list().toJson(writer, customScalarAdapters,
        value.burgerMenuPromotedLinks)
    writer.name("specialMenu")
    GetNodeConfigsQuerySpecialMenuAdapter.obj().list().toJson(writer, customScalarAdapters,
        value.specialMenu)
    // Nothing follows this pair, so the writer is left just after the additionalConfig array for
    // the caller to close the object.
    writer.name("additionalConfig")
    GetNodeConfigsQueryAdditionalConfigAdapter.obj().list().toJson(writer, customScalarAdapters,
        value.additionalConfig)
  }
}
