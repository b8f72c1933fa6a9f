/*
 * Holds an optional test app value that both request creators add under key test_app while it is
 * set.
 */
package pl.lordator.android.lib.article.internal.ads

import java.util.AbstractMap
import com.annimon.stream.Optional

object DeepLinkTestApp {

    var testApp: String? = null

    private const val TEST_APP_KEY: String = "test_app"

    fun getTestAppEntry(): Optional<AbstractMap.SimpleEntry<String, String?>> = if (testApp != null) {
        Optional.of(AbstractMap.SimpleEntry(TEST_APP_KEY, testApp))
    } else {
        Optional.empty()
    }
}
