/*
 * Renders a SubcategoriesModel as a SubcategoriesView, handing the view the model's subcategories
 * together with the action to run when one is chosen.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news.renderer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.annimon.stream.Optional;

import pl.lordator.android.lib.apptemplate.model.SubcategoriesModel;
import pl.lordator.android.lib.apptemplate.view.fragment.news.subcategories.SubcategoriesView;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.BaseRenderer;

import rx.functions.Action1;

public class SubcategoriesRenderer extends BaseRenderer<SubcategoriesModel> {

    @Nullable
    private SubcategoriesView subcategoriesView;
    private Action1<SubcategoriesModel.SubcategoryModel> showSubcategoryAction;

    @Override
    public void cleanUp() {
        // A render after cleanUp hands the view a null action until setUp is called again.
        this.showSubcategoryAction = null;
    }

    @Override
    public View inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        this.subcategoriesView = new SubcategoriesView(viewGroup.getContext());
        return subcategoriesView;
    }

    @Override
    public void setUpView(View rootView) {

    }

    @Override
    public void hookListeners(View rootView) {
    }

    @Override
    public void render() {
        // Does nothing until inflate has created the view.
        Optional.ofNullable(this.subcategoriesView)
            .ifPresent(this::initializeSubcategories);
    }

    /**
     * The action is read at render time, so it must be set before render to reach the view.
     */
    public void setUp(Action1<SubcategoriesModel.SubcategoryModel> showSubcategoryAction) {
        this.showSubcategoryAction = showSubcategoryAction;
    }

    private void initializeSubcategories(SubcategoriesView view) {
        view.initialize(getContent().getSubcategories(), showSubcategoryAction);
    }

}
