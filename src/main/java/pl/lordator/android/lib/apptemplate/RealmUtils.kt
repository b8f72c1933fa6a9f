/*
 * Deletes a named database file and its lock, note and management companions from the app's
 * internal files directory, logging each outcome under the app-start category. The public function
 * passes each of the four names to a private helper. The helper skips names that do not exist,
 * deletes a directory recursively or a plain file, and catches any exception for that name alone,
 * so one failure does not stop the remaining removals.
 */
package pl.lordator.android.lib.apptemplate

import android.content.Context
import com.evrolio.logger.RingLogger
import java.io.File

/**
 * Removes legacy realm database files.
 * */
fun removeLegacyRealmDb(context: Context, dbFileName: String) {
    removeDbFile(context, dbFileName)
    // Each name is built by appending a suffix to the base name; for example, "db" gives
    // "db.lock", "db.note" and "db.management".
    removeDbFile(context, "$dbFileName$LOCK_SUFFIX")
    removeDbFile(context, "$dbFileName$NOTE_SUFFIX")
    removeDbFile(context, "$dbFileName$MANAGEMENT_SUFFIX")
}

private fun removeDbFile(context: Context, filename: String) {
    runCatching {
        val file = File(context.filesDir, filename)
        if (file.exists()) {
            if (file.isDirectory) {
                removeDirectory(file)
            } else {
                removeFile(file)
            }
        }
    }.onFailure {
        RingLogger.error("Error while removing legacy realm database${it.message}", AppTemplateLogCategory.APP_START)
    }
}

private fun removeDirectory(directory: File) {
    // deleteRecursively returns false if any entry could not be removed, so a partly deleted
    // directory is logged as an error.
    if (directory.deleteRecursively()) {
        RingLogger.info("Legacy realm database directory: ${directory.name} has been removed", AppTemplateLogCategory.APP_START)
    } else {
        RingLogger.error("Error while removing legacy realm database directory: ${directory.name}", AppTemplateLogCategory.APP_START)
    }
}

private fun removeFile(file: File) {
    if (file.delete()) {
        RingLogger.info("Legacy realm database file: ${file.name} has been removed", AppTemplateLogCategory.APP_START)
    } else {
        RingLogger.error("Error while removing legacy realm database file: ${file.name}", AppTemplateLogCategory.APP_START)
    }
}

private const val LOCK_SUFFIX = ".lock"
private const val NOTE_SUFFIX = ".note"
private const val MANAGEMENT_SUFFIX = ".management"
