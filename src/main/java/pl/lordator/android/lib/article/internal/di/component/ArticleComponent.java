/*
 * Dagger component that fills the injected members of the article's mapper, fragment, container,
 * renderers, block factory, related presenter and gallery activity from ArticleModule and
 * ArticleUseCaseModule. Being @Singleton, each singleton-scoped binding is made once per component
 * instance, so objects injected from one component share those objects while a new component makes
 * new ones. An object's injected fields stay unset until its inject method is called.
 */
package pl.lordator.android.lib.article.internal.di.component;

import javax.inject.Singleton;

import dagger.Component;

import pl.lordator.android.lib.article.ArticleFragment;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule;
import pl.lordator.android.lib.article.internal.di.module.ArticleUseCaseModule;
import pl.lordator.android.lib.article.mapper.ArticleModelDataMapper;
import pl.lordator.android.lib.article.presentation.presenter.RelatedPresenter;
import pl.lordator.android.lib.article.presentation.view.component.AdvertisementRenderer;
import pl.lordator.android.lib.article.presentation.view.component.ArticleContainer;
import pl.lordator.android.lib.article.presentation.view.component.block.BlockViewFactory;
import pl.lordator.android.lib.article.presentation.view.component.block.BlockViewRenderer;
import pl.lordator.android.lib.article.presentation.view.component.gallery.GalleryActivity;
import pl.lordator.android.lib.article.presentation.view.component.related.RelatedSectionViewRenderer;

/**
 * The article screen's object graph; DaggerArticleComponent is its generated implementation.
 */
@Singleton
@Component(modules = {ArticleModule.class, ArticleUseCaseModule.class})
public interface ArticleComponent {

    // Dagger picks the overload by the argument's declared type, so an object passed here gets
    // only the fields that this type and its supertypes declare for injection.
    void inject(ArticleModelDataMapper mapper);

    void inject(ArticleFragment fragment);

    void inject(ArticleContainer container);

    void inject(AdvertisementRenderer component);

    void inject(BlockViewFactory factory);

    void inject(RelatedSectionViewRenderer renderer);

    void inject(RelatedPresenter presenter);

    void inject(BlockViewRenderer renderer);

    void inject(GalleryActivity activity);
}
