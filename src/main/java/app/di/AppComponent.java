/*
 * Component type returned by the builder's build; adds nothing beyond AppTemplateComponent.
 */
package app.di;

import pl.lordator.android.lib.apptemplate.ioc.component.AppTemplateComponent;

public interface AppComponent extends AppTemplateComponent {}
