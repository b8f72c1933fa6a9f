/*
 * Renders a native ad item by wrapping it in a horizontal LinearLayout whose ad child carries a
 * fixed id. inflate adds a placeholder NativeAdItemView under that id. Each render destroys and
 * removes the child holding that id. It then asks the NativeAdProvider given through setUp for a
 * view built from the placeholder and the item's NativeAdModel, and adds that view under the same
 * id. setUp must run before render, which uses the provider directly.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news.renderer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.annimon.stream.Optional;

import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.apptemplate.internal.ads.NativeAdProvider;
import pl.lordator.android.lib.apptemplate.view.fragment.news.NativeAdModel;
import pl.lordator.android.lib.article.presentation.view.component.related.nativeads.NativeAdItemView;

import com.pedrogomez.renderers.Renderer;

/**
 * Native ads are dynamically inflated with the views obtained from {@link NativeAdProvider} as their concern.
 */
public class NativeAdRenderer extends Renderer<NativeAdModel> {

    private LinearLayout rootView;
    private NativeAdItemView adView;
    private NativeAdProvider adProvider;

    @Override
    public void setUpView(View view) {
    }

    @Override
    public void hookListeners(View view) {
    }

    @Override
    public View inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        this.rootView = new LinearLayout(viewGroup.getContext());
        this.rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT));
        this.rootView.setOrientation(LinearLayout.HORIZONTAL);

        this.adView = new NativeAdItemView(viewGroup.getContext());
        this.adView.initialize();
        this.adView.setId(R.Ids.native_ad_addView);
        this.rootView.addView(this.adView);

        return this.rootView;
    }

    private static NativeAdItemView castToAdView(Object object) {
        return (NativeAdItemView) object;
    }

    private static Object findAdViewById(LinearLayout linearLayout) {
        return linearLayout.findViewById(R.Ids.native_ad_addView);
    }

    /**
     * Empty before inflate, or when no child carries the ad id.
     */
    public Optional<NativeAdItemView> getAdView() {
        return Optional.ofNullable(this.rootView)
            .map(NativeAdRenderer::findAdViewById)
            .map(NativeAdRenderer::castToAdView);
    }

    @Override
    public void render() {
        getAdView().ifPresent(this::removeAdView);

        // The placeholder from inflate is passed on every render, not the view that was just
        // removed.
        View renderedAdView = this.adProvider.obtainAdView(this.adView, this.getContent());

        // A null result leaves the root without an ad child until the next render.
        if (renderedAdView != null) {
            renderedAdView.setId(R.Ids.native_ad_addView);
            this.rootView.addView(renderedAdView);
        }
    }

    /**
     * @param adProvider the ad provider used while rendering this renderer to
     */
    public void setUp(NativeAdProvider adProvider) {
        this.adProvider = adProvider;
    }

    /**
     * Destroys the view before detaching it from the root.
     */
    private void removeAdView(NativeAdItemView adView) {
        adView.destroy();
        rootView.removeView(adView);
    }

}
