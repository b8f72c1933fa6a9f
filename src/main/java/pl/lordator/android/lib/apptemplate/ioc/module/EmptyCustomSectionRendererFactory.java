/*
 * Supplies a custom-section renderer factory that declares no custom view layouts and sends the
 * other two interface methods to the interface's DefaultImpls helpers.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import java.util.Collections;
import java.util.List;

import pl.lordator.android.lib.apptemplate.internal.section.CustomSectionSupported;
import pl.lordator.android.lib.apptemplate.view.fragment.news.renderer.CustomSectionRendererFactory;
import pl.lordator.android.lib.apptemplate.view.fragment.news.renderer.CustomSectionsRendererProvider;

public final class EmptyCustomSectionRendererFactory implements CustomSectionRendererFactory {
    @Override
    public final List getCustomViewLayouts() {
        // Returns the shared immutable empty list, so nothing is registered from it, and trying to
        // add to it throws UnsupportedOperationException.
        return Collections.emptyList();
    }

    @Override
    public CustomSectionsRendererProvider createCustomSectionRendererProvider() {
        // Passes this so the default implementation runs against this instance.
        return CustomSectionRendererFactory.DefaultImpls.createCustomSectionRendererProvider(this);
    }

    @Override
    public CustomSectionSupported getSupportedCustomSection() {
        return CustomSectionRendererFactory.DefaultImpls.getSupportedCustomSection(this);
    }
}
