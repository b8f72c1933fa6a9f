/*
 * Resolves inflated layout roots to their data-binding classes for this module's nineteen layouts.
 * Two tables link the identifiers: INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a small
 * local number that drives the switch in getDataBinder. InnerLayoutIdLookup turns a root view's
 * tag string back into the R.layout id through getLayoutId. getDataBinder checks that the view's
 * tag is the expected "layout/<name>_0" string before it constructs the binding. Layouts not
 * listed here yield null or 0, and collectDependencies returns the mappers of four other packages
 * so those can resolve their own layouts.
 */
package pl.lordator.android.lib.apptemplate;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.lordator.android.lib.apptemplate.databinding.ActivityAboutBindingImpl;
import pl.lordator.android.lib.apptemplate.databinding.ActivityDetailBindingImpl;
import pl.lordator.android.lib.apptemplate.databinding.ActivityMainBindingImpl;
import pl.lordator.android.lib.apptemplate.databinding.ActivityMainLayoutBindingImpl;
import pl.lordator.android.lib.apptemplate.databinding.ActivityNewsListBindingImpl;
import pl.lordator.android.lib.apptemplate.databinding.ActivityPaidBindingImpl;
import pl.lordator.android.lib.apptemplate.databinding.ActivitySearchBindingImpl;
import pl.lordator.android.lib.apptemplate.databinding.ActivitySplashBindingImpl;
import pl.lordator.android.lib.apptemplate.databinding.ActivityWebViewBindingImpl;
import pl.lordator.android.lib.apptemplate.databinding.ActivityWebViewWithMenuBindingImpl;
import pl.lordator.android.lib.apptemplate.databinding.AudioPlayerLayoutBindingImpl;
import pl.lordator.android.lib.apptemplate.databinding.FragmentPaywallBlockBindingImpl;
import pl.lordator.android.lib.apptemplate.databinding.FragmentPaywallInitBindingImpl;
import pl.lordator.android.lib.apptemplate.databinding.FragmentSuccessPageBindingImpl;
import pl.lordator.android.lib.apptemplate.databinding.ItemFooterBindingImpl;
import pl.lordator.android.lib.apptemplate.databinding.ItemHeaderBindingImpl;
import pl.lordator.android.lib.apptemplate.databinding.ItemSponsoringBannerBindingImpl;
import pl.lordator.android.lib.apptemplate.databinding.NewsListContentScreenBindingImpl;
import pl.lordator.android.lib.apptemplate.databinding.NewsListErrorScreenBindingImpl;

/**
 * Holds no state except the static tables, which are filled once when the class loads, so every
 * instance shares the same lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as not one of this module's layouts. Each of the 19 values must stay
   * distinct and match one case in the switch.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYDETAIL = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYMAINLAYOUT = 4;

  private static final int LAYOUT_ACTIVITYNEWSLIST = 5;

  private static final int LAYOUT_ACTIVITYPAID = 6;

  private static final int LAYOUT_ACTIVITYSEARCH = 7;

  private static final int LAYOUT_ACTIVITYSPLASH = 8;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 9;

  private static final int LAYOUT_ACTIVITYWEBVIEWWITHMENU = 10;

  private static final int LAYOUT_AUDIOPLAYERLAYOUT = 11;

  private static final int LAYOUT_FRAGMENTPAYWALLBLOCK = 12;

  private static final int LAYOUT_FRAGMENTPAYWALLINIT = 13;

  private static final int LAYOUT_FRAGMENTSUCCESSPAGE = 14;

  private static final int LAYOUT_ITEMFOOTER = 15;

  private static final int LAYOUT_ITEMHEADER = 16;

  private static final int LAYOUT_ITEMSPONSORINGBANNER = 17;

  private static final int LAYOUT_NEWSLISTCONTENTSCREEN = 18;

  private static final int LAYOUT_NEWSLISTERRORSCREEN = 19;

  /**
   * Maps each R.layout id to its local number; the initial capacity of 19 equals the number of
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // A layout is handled only if four places agree: its constant, a put here, a case in
    // getDataBinder and a tag entry in InnerLayoutIdLookup. A missing put makes getDataBinder
    // return null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_layout, LAYOUT_ACTIVITYMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_list, LAYOUT_ACTIVITYNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paid, LAYOUT_ACTIVITYPAID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view_with_menu, LAYOUT_ACTIVITYWEBVIEWWITHMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_player_layout, LAYOUT_AUDIOPLAYERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_paywall_block, LAYOUT_FRAGMENTPAYWALLBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_paywall_init, LAYOUT_FRAGMENTPAYWALLINIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_success_page, LAYOUT_FRAGMENTSUCCESSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_footer, LAYOUT_ITEMFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header, LAYOUT_ITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sponsoring_banner, LAYOUT_ITEMSPONSORINGBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_content_screen, LAYOUT_NEWSLISTCONTENTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_error_screen, LAYOUT_NEWSLISTERRORSCREEN);
  }

  /**
   * Builds the binding for a single root view. An unknown layout id returns null, a known id with
   * an untagged root throws RuntimeException, and any tag other than the expected string throws
   * IllegalArgumentException naming the layout and the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_footer gives 15, which selects the LAYOUT_ITEMFOOTER case; any id
    // not put in the static block gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is read only after the layout is known to belong here, so views from layouts
      // outside this table never reach this check.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The literal's equals is called with the tag, so a tag of another type, such as an
          // Integer, never matches and falls through to the throw.
          if("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAIL: {
          if("layout/activity_detail_0".equals(tag)) {
            return new ActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINLAYOUT: {
          if("layout/activity_main_layout_0".equals(tag)) {
            return new ActivityMainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSLIST: {
          if("layout/activity_news_list_0".equals(tag)) {
            return new ActivityNewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAID: {
          if("layout/activity_paid_0".equals(tag)) {
            return new ActivityPaidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paid is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEWWITHMENU: {
          if("layout/activity_web_view_with_menu_0".equals(tag)) {
            return new ActivityWebViewWithMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view_with_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIOPLAYERLAYOUT: {
          if("layout/audio_player_layout_0".equals(tag)) {
            return new AudioPlayerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_player_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYWALLBLOCK: {
          if("layout/fragment_paywall_block_0".equals(tag)) {
            return new FragmentPaywallBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_paywall_block is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYWALLINIT: {
          if("layout/fragment_paywall_init_0".equals(tag)) {
            return new FragmentPaywallInitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_paywall_init is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUCCESSPAGE: {
          if("layout/fragment_success_page_0".equals(tag)) {
            return new FragmentSuccessPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_success_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOOTER: {
          if("layout/item_footer_0".equals(tag)) {
            return new ItemFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADER: {
          if("layout/item_header_0".equals(tag)) {
            return new ItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPONSORINGBANNER: {
          if("layout/item_sponsoring_banner_0".equals(tag)) {
            return new ItemSponsoringBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sponsoring_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSLISTCONTENTSCREEN: {
          if("layout/news_list_content_screen_0".equals(tag)) {
            return new NewsListContentScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_list_content_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSLISTERRORSCREEN: {
          if("layout/news_list_error_screen_0".equals(tag)) {
            return new NewsListErrorScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_list_error_screen is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an unknown layout id, since every case in the switch either returns or
    // throws.
    return null;
  }

  /**
   * Variant for several root views. A null or empty array returns null, and for a known layout an
   * untagged first view throws. Every other path returns null, because none of the 19 layouts has
   * a case here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the mappers of four other packages so that layouts outside this table can be resolved
   * by them. New instances are created on every call, and the capacity of 4 matches the four adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.lordator.android.lib.paywall.subscription.status.DataBinderMapperImpl());
    result.add(new pl.lordator.android.lib.sneak.peek.list.DataBinderMapperImpl());
    result.add(new pl.lordator.android.webview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reverses the tag check in getDataBinder: "layout/item_footer_0" returns R.layout.item_footer,
   * while a null or unlisted tag returns 0, the same value the local lookup uses for unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check before unboxing is needed because HashMap.get returns null for a missing key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names the single binding-variable id known to this module; the private constructor prevents
   * instances of this holder.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys must match the literals compared in getDataBinder exactly, or getLayoutId and the tag
     * check will disagree about the same view. The capacity of 19 equals the entry count.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_detail_0", R.layout.activity_detail);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_layout_0", R.layout.activity_main_layout);
      sKeys.put("layout/activity_news_list_0", R.layout.activity_news_list);
      sKeys.put("layout/activity_paid_0", R.layout.activity_paid);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/activity_web_view_with_menu_0", R.layout.activity_web_view_with_menu);
      sKeys.put("layout/audio_player_layout_0", R.layout.audio_player_layout);
      sKeys.put("layout/fragment_paywall_block_0", R.layout.fragment_paywall_block);
      sKeys.put("layout/fragment_paywall_init_0", R.layout.fragment_paywall_init);
      sKeys.put("layout/fragment_success_page_0", R.layout.fragment_success_page);
      sKeys.put("layout/item_footer_0", R.layout.item_footer);
      sKeys.put("layout/item_header_0", R.layout.item_header);
      sKeys.put("layout/item_sponsoring_banner_0", R.layout.item_sponsoring_banner);
      sKeys.put("layout/news_list_content_screen_0", R.layout.news_list_content_screen);
      sKeys.put("layout/news_list_error_screen_0", R.layout.news_list_error_screen);
    }

    private InnerLayoutIdLookup() {}
  }
}
