/*
 * Describes one GraphQL query operation: it fetches a node by id and, under its filtered configs,
 * 27 aliased config selections, each returning only a data field. The constructor values id and
 * filter become the query variables, and serializeVariables hands this instance to a separate
 * serializer that writes them. The response is parsed by GetNodeConfigsQueryDataAdapter into a
 * tree: Data holds an optional Node, Node holds a list of Config, and each Config property holds a
 * list of one-field wrapper objects. OPERATION_DOCUMENT, the Config properties and the wrapper
 * classes must stay aligned by alias name.
 */
package app.graphql.collection

import app.filter.NodeConfigsFilterInput
import app.graphql.adapter.GetNodeConfigsQueryDataAdapter
import app.graphql.adapter.GetNodeConfigsQueryVariablesSerializer
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Both properties are non-null, matching the non-null $id: ID! and $filter:
 * NodeConfigsFilterInput! variables declared in the document.
 */
data class GetNodeConfigsQuery(
    val id: String,
    val filter: NodeConfigsFilterInput,
) : Query<GetNodeConfigsQuery.Data> {
  /**
   * The same fixed string is returned for every instance, whatever id and filter hold.
   */
  override fun id(): String = "4b389b08fba43ce379d0588e6f8b0078cc191ee31127c2154c0e9c55965c1dc5"

  /**
   * Matches the operation name written after the query keyword in OPERATION_DOCUMENT.
   */
  override fun name(): String = "GetNodeConfigs"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The root field is named data and typed with the schema's Query type, which is referenced by
   * its fully qualified name from another package.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tech.selratec.multiplatform.api.graphql.type.Query.type
  ).build()

  /**
   * obj() wraps the generated data adapter so it reads the response's data object into a Data
   * instance.
   */
  override fun adapter(): Adapter<GetNodeConfigsQuery.Data> = GetNodeConfigsQueryDataAdapter.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passing this lets the serializer read id and filter. The withDefaultValues flag is forwarded
    // unchanged.
    GetNodeConfigsQueryVariablesSerializer.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * Nullable, so a response whose node field is null still parses, and callers must handle that
   * case.
   */
  data class Data(
    val node: Node?,
  ) : Query.Data

  data class Node(
    val id: Any,
    val name: String,
    val configs: List<Config>,
  )

  /**
   * Each property mirrors one alias in OPERATION_DOCUMENT, where the alias and the codeName
   * argument are the same string. For example, magazine_3 selects config(codeName: "magazine_3").
   * Adding or renaming a property means changing the document alias, the wrapper class and the
   * adapter together.
   */
  data class Config(
    val magazine_0: List<Magazine_0>,
    val magazine_1: List<Magazine_1>,
    val magazine_2: List<Magazine_2>,
    val magazine_3: List<Magazine_3>,
    val magazine_4: List<Magazine_4>,
    val magazine_5: List<Magazine_5>,
    val magazine_6: List<Magazine_6>,
    val magazine_7: List<Magazine_7>,
    val magazine_8: List<Magazine_8>,
    val magazine_9: List<Magazine_9>,
    val magazine_10: List<Magazine_10>,
    val magazine_11: List<Magazine_11>,
    val magazine_12: List<Magazine_12>,
    val magazine_13: List<Magazine_13>,
    val magazine_14: List<Magazine_14>,
    val magazine_15: List<Magazine_15>,
    val magazine_16: List<Magazine_16>,
    val magazine_17: List<Magazine_17>,
    val magazine_18: List<Magazine_18>,
    val magazine_19: List<Magazine_19>,
    val categories: List<Category>,
    val horizontalMenu: List<HorizontalMenu>,
    val burgerMenu: List<BurgerMenu>,
    val burgerMenuAdditionalLinks: List<BurgerMenuAdditionalLink>,
    val burgerMenuPromotedLinks: List<BurgerMenuPromotedLink>,
    val specialMenu: List<SpecialMenu>,
    val additionalConfig: List<AdditionalConfig>,
  )

  /**
   * Every wrapper class from here to the end has this same shape: the document selects only data
   * from each config, and its type is Any, not a typed model.
   */
  data class Magazine_0(
    val data: Any,
  )

  data class Magazine_1(
    val data: Any,
  )

  data class Magazine_2(
    val data: Any,
  )

  data class Magazine_3(
    val data: Any,
  )

  data class Magazine_4(
    val data: Any,
  )

  data class Magazine_5(
    val data: Any,
  )

  data class Magazine_6(
    val data: Any,
  )

  data class Magazine_7(
    val data: Any,
  )

  data class Magazine_8(
    val data: Any,
  )

  data class Magazine_9(
    val data: Any,
  )

  data class Magazine_10(
    val data: Any,
  )

  data class Magazine_11(
    val data: Any,
  )

  data class Magazine_12(
    val data: Any,
  )

  data class Magazine_13(
    val data: Any,
  )

  data class Magazine_14(
    val data: Any,
  )

  data class Magazine_15(
    val data: Any,
  )

  data class Magazine_16(
    val data: Any,
  )

  data class Magazine_17(
    val data: Any,
  )

  data class Magazine_18(
    val data: Any,
  )

  data class Magazine_19(
    val data: Any,
  )

  /**
   * The non-magazine aliases, from categories to additionalConfig, reuse the same single data
   * field, so they are told apart only by which Config property holds them.
   */
  data class Category(
    val data: Any,
  )

  data class HorizontalMenu(
    val data: Any,
  )

  data class BurgerMenu(
    val data: Any,
  )

  data class BurgerMenuAdditionalLink(
    val data: Any,
  )

  data class BurgerMenuPromotedLink(
    val data: Any,
  )

  data class SpecialMenu(
    val data: Any,
  )

  data class AdditionalConfig(
    val data: Any,
  )

  companion object {
    // The getter returns one string literal, so every read yields identical text. The id and
    // filter values are never inlined; they are sent separately as variables.
    val OPERATION_DOCUMENT: String
      get() =
        "query GetNodeConfigs(\$id: ID!, \$filter: NodeConfigsFilterInput!) { node(id: \$id) { id name configs(filter: \$filter) { magazine_0: config(codeName: \"magazine_0\") { data } magazine_1: config(codeName: \"magazine_1\") { data } magazine_2: config(codeName: \"magazine_2\") { data } magazine_3: config(codeName: \"magazine_3\") { data } magazine_4: config(codeName: \"magazine_4\") { data } magazine_5: config(codeName: \"magazine_5\") { data } magazine_6: config(codeName: \"magazine_6\") { data } magazine_7: config(codeName: \"magazine_7\") { data } magazine_8: config(codeName: \"magazine_8\") { data } magazine_9: config(codeName: \"magazine_9\") { data } magazine_10: config(codeName: \"magazine_10\") { data } magazine_11: config(codeName: \"magazine_11\") { data } magazine_12: config(codeName: \"magazine_12\") { data } magazine_13: config(codeName: \"magazine_13\") { data } magazine_14: config(codeName: \"magazine_14\") { data } magazine_15: config(codeName: \"magazine_15\") { data } magazine_16: config(codeName: \"magazine_16\") { data } magazine_17: config(codeName: \"magazine_17\") { data } magazine_18: config(codeName: \"magazine_18\") { data } magazine_19: config(codeName: \"magazine_19\") { data } categories: config(codeName: \"categories\") { data } horizontalMenu: config(codeName: \"horizontalMenu\") { data } burgerMenu: config(codeName: \"burgerMenu\") { data } burgerMenuAdditionalLinks: config(codeName: \"burgerMenuAdditionalLinks\") { data } burgerMenuPromotedLinks: config(codeName: \"burgerMenuPromotedLinks\") { data } specialMenu: config(codeName: \"specialMenu\") { data } additionalConfig: config(codeName: \"additionalConfig\") { data } } } }"
  }
}
