/*
 * Renders a list header row: it inflates item_header, finds the title view once in setUpView and
 * writes the HeaderModel title into it on each render. The click callback given to setUp is held
 * until cleanUp clears it. A data-binding adapter for android:layout_marginTop also lives here, so
 * layouts can set a view's top margin from a float.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.magazine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.apptemplate.model.HeaderModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.BaseRenderer;

import rx.functions.Action1;

import com.annimon.stream.Optional;

public class HeaderRenderer extends BaseRenderer<BaseSneakPeekModel> {
    private Action1<HeaderModel> headerClicked;
    private TextView headerTitle;

    /**
     * With no layout params nothing changes. Otherwise the float is cut to an int (12.7 becomes
     * 12), the other three margins are kept, and the params are set back on the view so it lays
     * out again.
     */
    @BindingAdapter("android:layout_marginTop")
    public static void setLayoutMarginTop(@NonNull View view, float marginTop) {
        Optional.ofNullable(view.getLayoutParams())
                .map(HeaderRenderer::toMarginLayoutParams)
                .executeIfPresent(marginLayoutParams -> marginLayoutParams.setMargins(
                        marginLayoutParams.leftMargin,
                        (int) marginTop,
                        marginLayoutParams.rightMargin,
                        marginLayoutParams.bottomMargin
                ))
                .ifPresent(view::setLayoutParams);
    }

    /**
     * The view's params must be MarginLayoutParams; any other type makes this cast throw
     * ClassCastException.
     */
    private static ViewGroup.MarginLayoutParams toMarginLayoutParams(ViewGroup.LayoutParams params) {
        return (ViewGroup.MarginLayoutParams) params;
    }

    @Override
    public void cleanUp() {
        headerClicked = null;
    }

    @Override
    public View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.item_header, parent, false);
    }

    @Override
    public void hookListeners(View view) {
    }

    @Override
    public void render() {
        headerTitle.setText(getHeaderContent().getTitle());
    }

    public HeaderModel getHeaderContent() {
        // The bound content must be a HeaderModel, and render needs setUpView to have run first so
        // that headerTitle is set.
        return (HeaderModel) getContent();
    }

    public void setUp(Action1<HeaderModel> headerClicked) {
        this.headerClicked = headerClicked;
    }

    @Override
    public void setUpView(View rootView) {
        headerTitle = rootView.findViewById(R.Ids.header_text);
    }
}
