package pl.lordator.android.appcoral.ioc.component;

import pl.lordator.android.appcoral.configuration.PoliticoAccount;
import pl.lordator.android.lib.apptemplate.ioc.component.AppTemplateComponent;

/**
 * The app's component: the template's provisions plus the injection of the app's own classes
 * (app.di.AppComponentImpl implements it).
 */
public interface PoliticoAppComponent extends AppTemplateComponent {

  void inject(PoliticoAccount politicoAccount);
}
