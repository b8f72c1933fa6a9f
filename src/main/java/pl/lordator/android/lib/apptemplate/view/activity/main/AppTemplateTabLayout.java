/*
 * Tab strip for category pages in which each tab can have its own background, title color and
 * indicator color, plus an optional logo image. setCategory must run before tabs are added: it
 * stores the categories and builds two lists parallel to them, one background drawable and one
 * indicator color per category. addTab then fills each tab's custom view from the category at that
 * position, onDraw paints the background drawables behind the tab views, and the page listener
 * added in setupWithViewPager switches the indicator color when a page settles.
 */
package pl.lordator.android.lib.apptemplate.view.activity.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.category.CategoryDefinition;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.labeltextview.LabelTextView;
import pl.lordator.android.lib.toolkit.basic.L;

public class AppTemplateTabLayout
extends TypefaceTabLayout
implements TabLayout.OnTabSelectedListener {
    /**
     * Indicator color per category position, read when a page settles.
     */
    private ArrayList<Integer> colors;
    private List<CategoryDefinition> categories;
    /**
     * First child of this layout when it is a LinearLayout, holding one child view per tab; onDraw
     * uses its children's bounds.
     */
    private LinearLayout slidingTabIndicator;
    /**
     * Background drawable per category position; categories without a valid color share one
     * default drawable instance.
     */
    private List<ColorDrawable> colorDrawables;

    public AppTemplateTabLayout(Context context) {
        this(context, null);
    }

    public AppTemplateTabLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AppTemplateTabLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The layout listens to its own tab selection events.
        this.addOnTabSelectedListener(this);
        this.initializeSlidingTabIndicator();
    }

    private void initializeSlidingTabIndicator() {
        if (this.slidingTabIndicator == null && this.getChildAt(0) instanceof LinearLayout) {
            this.slidingTabIndicator = (LinearLayout)this.getChildAt(0);
        }
    }

    @Override
    public void addTab(@NonNull TabLayout.Tab tab, int position, boolean setSelected) {
        // Throws if setCategory has not run or the position is past the category list, so the
        // categories must cover every added tab.
        CategoryDefinition categoryDefinition = this.categories.get(position);
        // The custom view is set before the superclass adds the tab, so the tab enters the strip
        // with this layout.
        tab.setCustomView(R.layout.custom_tab_item);
        super.addTab(tab, position, setSelected);
        View view = tab.getCustomView();
        if (view != null) {
            LabelTextView labelTextView = view.findViewById(R.Ids.tabText);
            this.setTabText(labelTextView, categoryDefinition, setSelected);
            // The logo is loaded only when the category has one; the text label stays visible
            // until the image arrives.
            if (!TextUtils.isEmpty(categoryDefinition.getCategoryLogo())) {
                String categoryLogoRatio = categoryDefinition.getCategoryLogoRatio();
                SimpleDraweeView simpleDraweeView = view.findViewById(R.Ids.image);
                this.setTabWidth(categoryLogoRatio, simpleDraweeView);
                simpleDraweeView.setVisibility(View.VISIBLE);
                BaseControllerListener controllerListener = new BaseControllerListener(){

                    // The untyped callback delegates to the ImageInfo overload below, which Java
                    // picks as the more specific match.
                    @Override
                    public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
                        this.onFinalImageSet(id, (ImageInfo)imageInfo, animatable);
                    }

                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        // Once the logo is shown the text label is removed, leaving only the
                        // image.
                        labelTextView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        // On a failed load the label stays visible and the error is only logged.
                        L.e(throwable.getLocalizedMessage());
                    }
                };
                simpleDraweeView.setController(Fresco.newDraweeControllerBuilder().setControllerListener(controllerListener).setUri(categoryDefinition.getCategoryLogo()).build());
            }
        }
    }

    /**
     * Must be called before addTab and before pages scroll, since both read the lists built here;
     * each call replaces the previous lists.
     */
    public void setCategory(List<CategoryDefinition> categories) {
        this.categories = categories;
        this.colorDrawables = new ArrayList<ColorDrawable>();
        this.colors = new ArrayList<Integer>();
        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(this.getContext(), R.color.apptemplate_tab_background_color));
        Integer tabIndicatorColor = ContextCompat.getColor(this.getContext(), R.color.apptemplate_tab_indicator_color);
        for (CategoryDefinition categoryDefinition : categories) {
            // A background color is used only if non-empty and accepted by HexValidator; otherwise
            // the default tab background is added so positions stay aligned.
            if (!TextUtils.isEmpty(categoryDefinition.getBackgroundColor()) && HexValidator.validate(categoryDefinition.getBackgroundColor())) {
                this.colorDrawables.add(new ColorDrawable(Color.parseColor(categoryDefinition.getBackgroundColor())));
            } else {
                this.colorDrawables.add(colorDrawable);
            }
            // The title color follows the same rule, falling back to the tab indicator color
            // resource, so each list gets exactly one entry per category.
            if (!TextUtils.isEmpty(categoryDefinition.getTitleColor()) && HexValidator.validate(categoryDefinition.getTitleColor())) {
                this.colors.add(Color.parseColor(categoryDefinition.getTitleColor()));
                continue;
            }
            this.colors.add(tabIndicatorColor);
        }
    }

    private void setTabText(LabelTextView labelTextView, CategoryDefinition categoryDefinition, boolean selected) {
        // A category without text leaves the label untouched, skipping font and color as well.
        if (!TextUtils.isEmpty(categoryDefinition.getText())) {
            labelTextView.setText(categoryDefinition.getText());
            this.setTextFont(labelTextView, selected);
            this.setTextColor(labelTextView, categoryDefinition);
        }
    }

    /**
     * Keeps the label's existing color when the title color is missing or not accepted by
     * HexValidator.
     */
    private void setTextColor(@NonNull LabelTextView labelTextView, @NonNull CategoryDefinition categoryDefinition) {
        if (!TextUtils.isEmpty(categoryDefinition.getTitleColor()) && HexValidator.validate(categoryDefinition.getTitleColor())) {
            labelTextView.setTextColor(Color.parseColor(categoryDefinition.getTitleColor()));
        }
    }

    /**
     * Sizes the logo from a "width:height" ratio and the view's layout height using integer
     * arithmetic, e.g. "16:9" with a height of 90 gives 90 * 16 / 9 = 160; a missing or
     * non-numeric ratio, or a zero height part, keeps the width unchanged.
     */
    private void setTabWidth(@Nullable String ratio, SimpleDraweeView simpleDraweeView) {
        if (!TextUtils.isEmpty(ratio)) {
            String[] parts = ratio.split(":");
            if (this.isNumber(parts)) {
                int height = simpleDraweeView.getLayoutParams().height;
                int widthPart = Integer.parseInt(parts[0]);
                int heightPart = Integer.parseInt(parts[1]);
                if (heightPart != 0) {
                    simpleDraweeView.getLayoutParams().width = height * widthPart / heightPart;
                }
            }
        }
    }

    /**
     * Needs at least two non-empty, digits-only parts; parts after the second are ignored, so
     * "4:3:2" is read as 4:3.
     */
    private boolean isNumber(String[] parts) {
        if (parts.length > 1 && !TextUtils.isEmpty(parts[0]) && !TextUtils.isEmpty(parts[1]) && TextUtils.isDigitsOnly(parts[0])) {
            return TextUtils.isDigitsOnly(parts[1]);
        }
        return false;
    }

    /**
     * Returns an empty string when there are no categories or the position is past the end.
     */
    public String getCategoryId(int position) {
        if (this.categories == null || this.categories.isEmpty() || this.categories.size() <= position) {
            return "";
        }
        return this.categories.get(position).getCodename();
    }

    /**
     * Same bounds rule as getCategoryId, returning the category text instead.
     */
    public String getCategoryTitle(int position) {
        if (this.categories == null || this.categories.isEmpty() || this.categories.size() <= position) {
            return "";
        }
        return this.categories.get(position).getText();
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        if (viewPager != null) {
            // Added to the pager before the superclass call attaches the tab layout's own page
            // handling.
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Only a zero pixel offset means the page rests exactly at position, so the
                    // color does not change mid-swipe.
                    if (positionOffsetPixels != 0) {
                        return;
                    }
                    AppTemplateTabLayout.this.setSelectedTabIndicatorColor(AppTemplateTabLayout.this.colors.get(position));
                }
            });
        }
        super.setupWithViewPager(viewPager);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Paints each tab's background before the superclass draws, so the indicator and tab
        // content appear on top; the i-th drawable belongs to the i-th tab view.
        if (this.slidingTabIndicator != null) {
            for (int i = 0; i < this.slidingTabIndicator.getChildCount(); ++i) {
                View view = this.slidingTabIndicator.getChildAt(i);
                if (this.colorDrawables.get(i) == null) continue;
                ColorDrawable colorDrawable = this.colorDrawables.get(i);
                colorDrawable.setBounds(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                colorDrawable.draw(canvas);
            }
        }
        super.onDraw(canvas);
    }

}
