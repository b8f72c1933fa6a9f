/*
 * Supplies list injection positions to the app template, answering null for every layout type.
 */
package pl.lordator.android.appcoral.configuration;

import pl.lordator.android.lib.apptemplate.configuration.ListElementsInjectionConfiguration;

public class AppCoralListElementsConfiguration implements ListElementsInjectionConfiguration {
    @Override
    public ListInjectedPositions getInjectedPositions(String layoutType) {
        return null;
    }
}
