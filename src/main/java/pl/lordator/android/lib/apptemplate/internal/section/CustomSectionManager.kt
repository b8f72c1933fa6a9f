/*
 * Passes view-layout checks to the wrapped section and exposes one CustomSectionGroupManager;
 * model-name checks keep the interface default of false.
 */
package pl.lordator.android.lib.apptemplate.internal.section

class CustomSectionManager(
    private val section: CustomSectionSupported
) : CustomSectionSupported {

    val groupManager = CustomSectionGroupManager()

    override fun isViewLayoutSupported(viewLayout: String?): Boolean =
        section.isViewLayoutSupported(viewLayout)
}
