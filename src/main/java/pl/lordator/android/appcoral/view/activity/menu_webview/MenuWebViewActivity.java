/*
 * Shows a web page on a screen that also carries the bottom navigation bar. The static open method
 * puts the URL, the toolbar title and the selected menu id into the launching Intent. onCreate
 * runs the parent setup, injects dependencies, sets the toolbar title and then inflates the bottom
 * bar. The bar goes to the injected BottomTabController, together with the menu id read back from
 * the Intent. The web content comes from a MenuWebViewFragment built in createWebViewFragment.
 */
package pl.lordator.android.appcoral.view.activity.menu_webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.di.AppComponentImpl;

import javax.inject.Inject;

import pl.lordator.android.appcoral.view.BottomTabController;
import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.apptemplate.ioc.Injector;
import pl.lordator.android.lib.apptemplate.view.activity.WebViewActivity;
import pl.lordator.android.lib.article.util.InsetUtilsKt;
import pl.lordator.android.webview.presentation.view.fragment.WebViewFragment;

import app.resources2.IdResources;
import app.resources2.LayoutResources;

public class MenuWebViewActivity extends WebViewActivity {

    @Inject BottomTabController bottomNavigationController;

    /**
     * initMenu reads BUNDLE_KEY_MENU_ITEM back to pick the highlighted bottom-bar item, so this
     * key must stay identical in both places.
     */
    public static void open(Activity activity, String url, String title, int menuId) {
        final Intent intent = new Intent(activity, MenuWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title-toolbar", title);
        intent.putExtra("BUNDLE_KEY_MENU_ITEM", menuId);
        activity.startActivity(intent);
    }

    @Override
    @NonNull
    public WebViewFragment createWebViewFragment() {
        // The fragment is stored in the inherited webViewFragment field before it is returned, and
        // the inherited decorator is told about it with index 0 and the URL from the bundle.
        webViewFragment = new MenuWebViewFragment();
        decorator.onWebCreated(0, getUrlFromBundle());

        return webViewFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppComponentImpl) Injector.obtain().component()).inject(this);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            final String titleFromBundle = getTitleFromBundle();
            // A missing or empty title leaves the toolbar title view untouched.
            if (!TextUtils.isEmpty(titleFromBundle)) {
                final TextView toolbarTitle = findViewById(IdResources.toolbar_title);
                toolbarTitle.setText(titleFromBundle);
            }
        }
        initMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the progress bar is still showing when the screen resumes, it is hidden; a layout
        // without that id is skipped by the null check.
        final View progressBar = findViewById(R.Ids.progress_bar);
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void initMenu() {
        final ViewGroup parent = findViewById(IdResources.sticky_container);
        final Intent intent = getIntent();
        final int selectedMenuId;
        // With no Intent or no menu extra, 0 is used as the selected id.
        if (intent == null || !intent.hasExtra("BUNDLE_KEY_MENU_ITEM")) {
            selectedMenuId = 0;
        } else {
            selectedMenuId = intent.getIntExtra("BUNDLE_KEY_MENU_ITEM", View.NO_ID);
        }
        // With attachToRoot set to true, the bottom navigation layout is added inside the sticky
        // container and the container itself is returned, so the lookup below searches within it.
        final View rootView = getLayoutInflater().inflate(LayoutResources.activity_main_bottom_navigation, parent, true);
        final BottomNavigationView navigationView = rootView.findViewById(IdResources.bottom_navigation_view);
        bottomNavigationController.init(this, navigationView);
        bottomNavigationController.setSelectedItemId(selectedMenuId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view_with_menu;
    }

    @Override
    public void applyInsets() {
        // Only the app bar gets the top inset padding.
        InsetUtilsKt.applyTopInsetPadding(findViewById(IdResources.appbar));
    }
}
