/*
 * Embedded Realm object, stored only inside a parent, pairing codeName with JSON text.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig

import io.realm.kotlin.types.EmbeddedRealmObject

class AdditionalConfigItemEntity : EmbeddedRealmObject {
  var codeName: String = ""

  var additionalConfigJson: String = ""
}
