/*
 * Reads whole text assets. use closes the asset stream after reading, even when readText throws.
 */
package pl.lordator.android.comments.utils

import android.content.res.AssetManager

object FileUtils {

    /**
     * The whole asset as UTF-8 text.
     */
    @JvmStatic
    fun readFileFromAsset(assetManager: AssetManager, fileName: String): String =
        assetManager.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
}
