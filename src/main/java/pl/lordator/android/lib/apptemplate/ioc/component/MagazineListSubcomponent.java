package pl.lordator.android.lib.apptemplate.ioc.component;

import pl.lordator.android.lib.apptemplate.view.fragment.magazine.MagazinePresenter;

/**
 * Builds the presenters of a magazine list, each with its own use case and decorators.
 */
public interface MagazineListSubcomponent {

    MagazinePresenter magazineListPresenter();
}
