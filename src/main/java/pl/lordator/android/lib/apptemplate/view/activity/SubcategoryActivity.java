/*
 * Shows the news list for one subcategory. An intent built by createIntent carries a serialized
 * SubcategoryModel, and onCreate reads it back, sets the toolbar title from it and adds a
 * NewsListFragment for it, or finishes when it is missing. Dependencies are injected before
 * super.onCreate. The injected SubcategoryActivityDecorator is told about each lifecycle step and
 * about the loaded subcategory, and its EMPTY implementation does nothing. The activity also hands
 * out a shared RecyclerView pool and ignores list touches and audio-video playback requests.
 */
package pl.lordator.android.lib.apptemplate.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import javax.inject.Inject;

import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.audio.AudioPlayerStub;
import pl.lordator.android.lib.apptemplate.ioc.Injector;
import pl.lordator.android.lib.apptemplate.model.SubcategoriesModel;
import pl.lordator.android.lib.apptemplate.view.activity.main.FragmentFactory;
import pl.lordator.android.lib.apptemplate.view.fragment.AppTemplateRecyclerViewPoolProvider;
import pl.lordator.android.lib.apptemplate.view.fragment.RecyclerViewPoolProvider;
import pl.lordator.android.lib.apptemplate.view.fragment.news.NewsListFragment;
import pl.lordator.android.lib.article.util.InsetUtilsKt;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekVideoModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.interfaces.SneakPeekListNavigation;

public class SubcategoryActivity extends BaseListActivity implements SneakPeekListNavigation, NewsListFragment.OnNewsListFragmentListener, RecyclerViewPoolProvider {

    /**
     * Key shared by createIntent, which writes the extra, and initializeSubcategoryModel, which
     * reads it; both must use the same key.
     */
    private static final String EXTRA_SUBCATEGORY = "EXTRA_SUBCATEGORY";

    /**
     * Null when the activity was started without the extra; initializeFragment then finishes the
     * activity and onCreate skips initializeModel.
     */
    @Nullable
    private SubcategoriesModel.SubcategoryModel subcategory;

    @Inject
    AppTemplateApplicationConfiguration.AppConfiguration appConfiguration;

    @Inject
    SubcategoryActivityDecorator subcategoryActivityDecorator;
    /**
     * One pool per activity instance; getRecyclerViewPool delegates here, so every fragment that
     * asks this activity gets the same pool.
     */
    private RecyclerViewPoolProvider recyclerViewPoolProvider = new AppTemplateRecyclerViewPoolProvider();

    /**
     * The model is read back with getSerializableExtra and a cast, so it has to travel as a
     * Serializable extra under EXTRA_SUBCATEGORY.
     */
    public static Intent createIntent(@NonNull final Context context, @NonNull final SubcategoriesModel.SubcategoryModel subcategory) {
        final Intent intent = new Intent(context, SubcategoryActivity.class);
        intent.putExtra(EXTRA_SUBCATEGORY, subcategory);
        return intent;
    }

    private void initializeComponent() {
        Injector.obtain().component().inject(this);
    }


    /**
     * commit() is asynchronous, so setForceRefresh and setUserVisibleHint reach the fragment
     * before it is attached.
     */
    private void initializeFragment() {
        if (subcategory != null) {
            final NewsListFragment fragment = FragmentFactory.createNewsFragment(subcategory);
            getSupportFragmentManager().beginTransaction().add(R.Ids.fragment_container, fragment).commit();
            fragment.setForceRefresh(true);
            fragment.setUserVisibleHint(true);
        } else {
            // Without a subcategory there is nothing to list, so the activity closes itself right
            // after creation.
            finish();
        }
    }

    private void initializeSubcategoryModel() {
        // A null intent and a missing extra both leave subcategory null.
        this.subcategory = getIntent() == null ? null : (SubcategoriesModel.SubcategoryModel) getIntent().getSerializableExtra(EXTRA_SUBCATEGORY);
    }

    private void initializeToolbar() {
        Toolbar toolbar = findViewById(R.Ids.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        // Insets are applied only when the layout has a toolbar.
        if (toolbar != null) {
            applyTopInsets(toolbar);
            applyBottomInsets();
        }
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            toolbar.setNavigationIcon(R.drawable.ic_action_back);
        }
        if (this.subcategory != null) {
            // The title is shown in a custom TextView because the built-in action bar title is
            // switched off above.
            final TextView title = findViewById(R.Ids.subcategory_toolbar_title);
            title.setText(subcategory.getTitle());
        }
    }

    public void applyBottomInsets() {
        InsetUtilsKt.applyBottomInsetPadding(findViewById(R.Ids.root_layout), false);
    }

    public void applyTopInsets(Toolbar toolbar) {
        // The cast requires the toolbar's parent to be an AppBarLayout; other layout params would
        // throw ClassCastException.
        InsetUtilsKt.applyTopInsetMargin(toolbar, (AppBarLayout.LayoutParams) toolbar.getLayoutParams());
    }


    @Override
    public int getContentView() {
        return R.layout.activity_subcategory;
    }

    @Override
    public RecyclerView.RecycledViewPool getRecyclerViewPool() {
        return recyclerViewPoolProvider.getRecyclerViewPool();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that appConfiguration, the decorator and the fields set on
        // BaseListActivity are filled before base-class setup runs.
        initializeComponent();
        super.onCreate(savedInstanceState);
        initializeSubcategoryModel();
        initializeToolbar();
        initializeFragment();

        // The audio player stub is swapped only when the configuration enables it and the Injector
        // reports that it is initialized.
        if (appConfiguration.isAudioPlayerEnabled() && Injector.isInitialized()) {
            AudioPlayerStub.replaceByAudioPlayer(this);
        }

        subcategoryActivityDecorator.onCreate(this);

        // The decorator's onCreate always runs first; initializeModel follows only for a non-null
        // subcategory.
        if (subcategory != null) {
            subcategoryActivityDecorator.initializeModel(subcategory);
        }
    }

    @Override
    public void onListTouched() {

    }

    @Override
    public void onDestroy() {
        // Decorator teardown runs before super.onDestroy, mirroring onResume, where the decorator
        // runs after super.
        subcategoryActivityDecorator.onDestroy();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every item returns true, so the event counts as consumed even when it is not the home
        // button.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return true;
    }

    @Override
    public void onPause() {
        subcategoryActivityDecorator.onPause();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        subcategoryActivityDecorator.onResume();
    }

    @Override
    public void playAudioVideo(SneakPeekVideoModel video) {
    }

    /**
     * Adds initializeModel to the lifecycle hooks of BaseActivityDecorator; EMPTY is a no-op
     * implementation.
     */
    public interface SubcategoryActivityDecorator extends BaseActivityDecorator {

        SubcategoryActivityDecorator EMPTY = new SubcategoryActivityDecorator() {
            @Override
            public void onCreate(@NonNull Activity activity) {
                // Do nothing
            }

            @Override
            public void initializeModel(@NonNull SubcategoriesModel.SubcategoryModel subcategoryModel) {

            }

            @Override
            public void onResume() {
                // Do nothing
            }

            @Override
            public void onPause() {
                // Do nothing
            }

            @Override
            public void onDestroy() {
                // Do nothing
            }
        };

        void initializeModel(@NonNull SubcategoriesModel.SubcategoryModel subcategoryModel);
    }

}
