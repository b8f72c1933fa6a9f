package tech.selratec.multiplatform.datamanager.internal.database.repository

import io.realm.kotlin.Realm

/**
 * Holds a reference to the Realm database.
 */
internal class RealmHolderRepository(private val realm: Realm)
