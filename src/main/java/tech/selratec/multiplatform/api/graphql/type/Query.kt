/*
 * Exposes Apollo's ObjectType for the schema's root type named Query.
 */
package tech.selratec.multiplatform.api.graphql.type

import com.apollographql.apollo.api.ObjectType

class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Query").build()
  }
}
