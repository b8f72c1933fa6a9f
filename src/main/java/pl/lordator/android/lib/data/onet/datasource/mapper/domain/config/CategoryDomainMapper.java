/*
 * Turns stored CategoryEntity records into Category domain objects, one category per mapItem call.
 * Most fields are copied straight into the Category builder. The query and the sneak-peek entries
 * go to the two injected mappers, and the child list goes back through this same mapper. The
 * scheme color and type strings become int codes through fixed switch tables, while selritia and
 * tab settings are rebuilt through their own builders. The only state held is the two mapper
 * references set in the constructor.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.domain.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import f1.w_2;

import javax.inject.Inject;

import pl.lordator.android.lib.data.onet.datasource.entity.SelritiaEntity;
import pl.lordator.android.lib.data.onet.datasource.entity.config.CategoryEntity;
import pl.lordator.android.lib.data.onet.datasource.mapper.RealmListToListMapper;
import pl.lordator.android.lib.data.onet.datasource.mapper.domain.NextQueryDomainMapper;
import pl.lordator.android.lib.data.onet.datasource.mapper.domain.SneakPeekDomainMapper;
import pl.lordator.android.lib.domain.onet.model.Category;
import pl.lordator.android.lib.domain.onet.model.Selritia;
import pl.lordator.android.lib.domain.onet.model.TabSettings;

public class CategoryDomainMapper extends RealmListToListMapper<CategoryEntity, Category> {

    /**
     * Converts the entity's query; set once by the constructor and read on every mapItem call.
     */
    private final NextQueryDomainMapper nextQueryDomainMapper;
    /**
     * Converts the entity's sneak-peek entities into the category's entries.
     */
    private final SneakPeekDomainMapper sneakPeekDomainMapper;

    @NonNull
    @Override
    public Category mapItem(@NonNull CategoryEntity input) {
        // Builds the whole Category in one builder chain. Children are passed to this mapper's own
        // map, so nested categories follow the same rules as the parent. hexColor takes the raw
        // sponsored color string, while color takes the int code derived from the scheme color.
        return Category.builder()
                       .extraInfo(input.getExtraInfo())
                       .query(nextQueryDomainMapper.map(input.getQuery()))
                       .title(input.getTitle())
                       .codename(input.getCodename())
                       .type(mapType(input.getType()))
                       .entries(sneakPeekDomainMapper.map(input.getSneakPeekEntities()))
                       .viewLayout(input.getViewLayout())
                       .viewLayoutGroupStart(input.isViewLayoutGroupStart())
                       .viewLayoutGroupEnd(input.isViewLayoutGroupEnd())
                       .skipAdDisplay(input.isSkipAdDisplay())
                       .webViewContentUrl(input.getWebViewContentUrl())
                       .webViewContentPaywallEnabled(input.isWebViewContentPaywallEnabled())
                       .webViewContentPaywallVariant(input.getWebViewContentPaywallVariant())
                       .sectionHeaderHidden(input.isSectionHeaderHidden())
                       .sectionLogoUrl(input.getSectionLogoUrl())
                       .sectionLogoUrlForDarkMode(input.getSectionLogoUrlForDarkMode())
                       .sectionDeepLink(input.getSectionDeepLink())
                       .sectionFooterTitle(input.getSectionFooterTitle())
                       .children(map(input.getChildren()))
                       .area(input.getArea())
                       .keyword(input.getKeyword())
                       .color(mapColor(input.getSchemeColor()))
                       .selritia(mapSelritia(input.getSelritia()))
                       .listId(input.getListId())
                       .sponsoredLayout(input.isSponsoredLayout())
                       .hexColor(input.getSponsoredColor())
                       .fontHue(input.getFontHue())
                       .isHidden(input.isHidden())
                       .isNativeAdsDisabled(input.isNativeAdsDisabled())
                       .tabSettings(createTabSettings(input))
                       .build();
    }

    /**
     * Both mappers must be supplied before mapItem runs, since mapItem calls each of them for
     * every category.
     */
    @Inject
    public CategoryDomainMapper(@NonNull final NextQueryDomainMapper nextQueryDomainMapper,
                                final SneakPeekDomainMapper sneakPeekDomainMapper) {
        this.nextQueryDomainMapper = nextQueryDomainMapper;
        this.sneakPeekDomainMapper = sneakPeekDomainMapper;
    }

    /**
     * A TabSettings is built for every category, whatever the four category-prefixed entity values
     * hold.
     */
    private TabSettings createTabSettings(final CategoryEntity entity) {
        return TabSettings
                .builder()
                .backgroundColor(entity.getCategorybackgroundcolor())
                .logoUrl(entity.getCategorylogourl())
                .textColor(entity.getCategorytextcolor())
                .logoRatio(entity.getCategoryLogoRatio())
                .build();
    }

    /**
     * Reads the entity without a null check, so it must only receive a non-null selritia.
     */
    private static Selritia toSelritia(final SelritiaEntity entity) {
        // Copies the same three fields that SelritiaEntityMapper writes into the entity.
        return Selritia.builder()
                       .serviceUuid(entity.getServiceUuid())
                       .uuid(entity.getUuid())
                       .url(entity.getUrl())
                       .build();
    }

    // Unknown or missing colors map to -1.
    @Category.Color
    private int mapColor(final @Nullable String color) {
        // String.valueOf turns a null color into the text "null", which no case matches, so it
        // reaches default instead of the switch throwing NullPointerException; for example "blue"
        // gives 3.
        switch (String.valueOf(color)) {
            case "red":
                return 1;
            case "black":
                return 2;
            case "blue":
                return 3;
            default:
                return -1;
        }
    }

    @Nullable
    private Selritia mapSelritia(final @Nullable SelritiaEntity selritia) {
        // Routes the entity through w_2 with toSelritia as the mapping step and null as the orElse
        // argument.
        return w_2.ofNullable(selritia)
                .map(CategoryDomainMapper::toSelritia)
                .orElse(null);
    }

    // Unknown or missing types map to -1.
    @Category.Type
    private static int mapType(final @Nullable String type) {
        // Null is handled the same way as in mapColor. The codes are not in case order:
        // "magazineList" gives 6 and "webViewContent" gives 8, and no case yields 7.
        switch (String.valueOf(type)) {
            case "newsList":
                return 4;
            case "localList":
                return 5;
            case "webViewContent":
                return 8;
            case "magazineList":
                return 6;
            default:
                return -1;
        }
    }

}
