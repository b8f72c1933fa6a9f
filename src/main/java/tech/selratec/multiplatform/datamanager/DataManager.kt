package tech.selratec.multiplatform.datamanager

import android.content.Context
import app.config2.Configuration
import tech.selratec.multiplatform.api.EvroLioAPI
import tech.selratec.multiplatform.api.setup

fun EvroLioDataManager.Factory.setup(context: Context, apiConfiguration: Configuration): EvroLioDataManager {
  // One configuration feeds both the API and the manager. The database goes into the app's files
  // directory, Realm's default on Android (its JVM library would take the working directory).
  return setup(EvroLioAPI.setup(context, apiConfiguration), apiConfiguration, context.filesDir.path)
}
