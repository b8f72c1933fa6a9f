/*
 * Resolves which generated data-binding class to create for an inflated layout in this module, and
 * answers the reverse lookups the data-binding runtime asks of a mapper. A layout resource id is
 * first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a small local constant. The switch in
 * getDataBinder then picks the binding class for that constant, and the view's tag must equal the
 * exact tag string expected for that layout. InnerLayoutIdLookup maps the same tag strings back to
 * resource ids, InnerBrLookup turns binding variable ids into names, and the mappers returned from
 * collectDependencies cover the layouts of the library modules.
 */
package pl.lordator.android.appcoral;

import app.binding.AccountCreatedBindingImpl;
import app.binding.AccountExistsBindingImpl;
import app.binding.ActivityWebViewWithMenuBinding;
import app.binding.ActivityLoginBindingImpl;
import app.binding.ActivityMagicLinkErrorBindingImpl;
import app.binding.ActivityMagicLinkSentBindingImpl;
import app.binding.ActivityMyAccountBindingImpl;
import app.binding.ActivityResetPasswordBindingImpl;
import app.binding.ResetPasswordDoneBindingImpl;
import app.binding.ToolbarFragmentBindingImpl;
import app.binding.DeleteAccountBindingImpl;
import app.binding.MyAccountBindingImpl;
import app.binding.ArrowFooterBindingImpl;
import app.binding.ItemGalleryBindingImpl;
import app.binding.ItemHeaderBindingImpl;
import app.binding.ItemLifestyleBindingImpl;
import app.binding.ItemNewsBindingImpl;
import app.binding.SneakPeekHorizontalItemBinding;
import app.binding.SneakPeekVideoItemBinding;
import app.binding.ViewCustomEditTextBindingImpl;
import app.binding.CustomSwitchCompatBindingImpl;
import app.binding.LoginRegisterDialogBindingImpl;
import app.binding.ViewSectionBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup tables are static and filled once in static initializers, so instances hold no state
 * of their own and any number of them behave the same. Adding a layout means changing four places
 * in step: a LAYOUT_ constant, its INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case with its tag
 * string, and the matching InnerLayoutIdLookup entry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as a layout this mapper does not know. A constant of 0 would make its layout
   * unreachable.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTCREATED = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTEXISTS = 2;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 3;

  private static final int LAYOUT_ACTIVITYFAVOURITELIST = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMAGICLINKERROR = 6;

  private static final int LAYOUT_ACTIVITYMAGICLINKSENT = 7;

  private static final int LAYOUT_ACTIVITYMYACCOUNT = 8;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYRESETPASSWORDDONE = 10;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 11;

  private static final int LAYOUT_FRAGMENTMYACCOUNT = 12;

  private static final int LAYOUT_ITEMFOOTER = 13;

  private static final int LAYOUT_ITEMHEADER = 14;

  private static final int LAYOUT_ITEMLIFESTYLE = 15;

  private static final int LAYOUT_ITEMNEWS = 16;

  private static final int LAYOUT_ITEMNEWSFULLPHOTO = 17;

  private static final int LAYOUT_ITEMNEWSVIDEO = 18;

  private static final int LAYOUT_ITEMSCROLLER = 19;

  private static final int LAYOUT_SCROLLER = 20;

  private static final int LAYOUT_VIEWCUSTOMEDITTEXT = 21;

  private static final int LAYOUT_VIEWCUSTOMSWITCHCOMPAT = 22;

  private static final int LAYOUT_VIEWLOGINREGISTERDIALOG = 23;

  /**
   * Keys are layout resource ids and values are the LAYOUT_ constants above. The initial capacity
   * of 23 matches the number of entries, one per constant.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each resource id must appear once, because SparseIntArray.put replaces the value of an
    // existing key, so a repeated id would leave only the later local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.resources2.LayoutResources.activity_account_created, LAYOUT_ACTIVITYACCOUNTCREATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.resources2.LayoutResources.activity_account_exists, LAYOUT_ACTIVITYACCOUNTEXISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.resources2.LayoutResources.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.resources2.LayoutResources.activity_favourite_list, LAYOUT_ACTIVITYFAVOURITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.resources2.LayoutResources.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.resources2.LayoutResources.activity_magic_link_error, LAYOUT_ACTIVITYMAGICLINKERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.resources2.LayoutResources.activity_magic_link_sent, LAYOUT_ACTIVITYMAGICLINKSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.resources2.LayoutResources.activity_my_account, LAYOUT_ACTIVITYMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.resources2.LayoutResources.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.resources2.LayoutResources.activity_reset_password_done, LAYOUT_ACTIVITYRESETPASSWORDDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.resources2.LayoutResources.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.resources2.LayoutResources.fragment_my_account, LAYOUT_FRAGMENTMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.resources2.LayoutResources.item_footer, LAYOUT_ITEMFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.resources2.LayoutResources.item_header, LAYOUT_ITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.resources2.LayoutResources.item_lifestyle, LAYOUT_ITEMLIFESTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.resources2.LayoutResources.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.resources2.LayoutResources.item_news_full_photo, LAYOUT_ITEMNEWSFULLPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.resources2.LayoutResources.item_news_video, LAYOUT_ITEMNEWSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.resources2.LayoutResources.item_scroller, LAYOUT_ITEMSCROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.resources2.LayoutResources.scroller, LAYOUT_SCROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.resources2.LayoutResources.view_custom_edit_text, LAYOUT_VIEWCUSTOMEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.resources2.LayoutResources.view_custom_switch_compat, LAYOUT_VIEWCUSTOMSWITCHCOMPAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.resources2.LayoutResources.view_login_register_dialog, LAYOUT_VIEWLOGINREGISTERDIALOG);
  }

  /**
   * Returns a new binding for a single root view, or null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. For a known layout, a null tag raises RuntimeException and any tag
   * other than the expected one raises IllegalArgumentException, so a matching layout id never
   * yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a view inflated from activity_login gives that resource id, the lookup yields 5
    // (LAYOUT_ACTIVITYLOGIN), and the switch compares the tag with "layout/activity_login_0". An
    // unregistered id yields 0 and goes straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module, so views of
      // layouts this mapper does not handle are never checked for a tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default branch is needed: every value the lookup can return, 1 to 23, has a case, and
      // each case either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTCREATED: {
          // The string literal is the receiver of equals, so a tag that is not a String simply
          // fails the match and reaches the throw instead of causing a ClassCastException. The
          // match is exact, so a tag with a different suffix, such as
          // "layout/activity_account_created_1", is rejected.
          if("layout/activity_account_created_0".equals(tag)) {
            return new AccountCreatedBindingImpl(component, view);
          }
          // The message carries the received tag, which shows which layout the view was actually
          // inflated from when it differs from the requested id.
          throw new IllegalArgumentException("The tag for activity_account_created is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTEXISTS: {
          if("layout/activity_account_exists_0".equals(tag)) {
            return new AccountExistsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_exists is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELETEACCOUNT: {
          if("layout/activity_delete_account_0".equals(tag)) {
            return new DeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVOURITELIST: {
          if("layout/activity_favourite_list_0".equals(tag)) {
            // Here, as in several other cases, the binding class name does not follow the layout
            // name, so find the binding for a layout by its case, not by its name.
            return new ActivityWebViewWithMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favourite_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAGICLINKERROR: {
          if("layout/activity_magic_link_error_0".equals(tag)) {
            return new ActivityMagicLinkErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_magic_link_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAGICLINKSENT: {
          if("layout/activity_magic_link_sent_0".equals(tag)) {
            return new ActivityMagicLinkSentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_magic_link_sent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYACCOUNT: {
          if("layout/activity_my_account_0".equals(tag)) {
            return new ActivityMyAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORDDONE: {
          if("layout/activity_reset_password_done_0".equals(tag)) {
            return new ResetPasswordDoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password_done is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if("layout/activity_web_view_0".equals(tag)) {
            return new ToolbarFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYACCOUNT: {
          if("layout/fragment_my_account_0".equals(tag)) {
            return new MyAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOOTER: {
          if("layout/item_footer_0".equals(tag)) {
            return new ArrowFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADER: {
          if("layout/item_header_0".equals(tag)) {
            return new ItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIFESTYLE: {
          if("layout/item_lifestyle_0".equals(tag)) {
            return new ItemLifestyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lifestyle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWS: {
          if("layout/item_news_0".equals(tag)) {
            return new ItemNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSFULLPHOTO: {
          if("layout/item_news_full_photo_0".equals(tag)) {
            return new SneakPeekHorizontalItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_full_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSVIDEO: {
          if("layout/item_news_video_0".equals(tag)) {
            return new SneakPeekVideoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCROLLER: {
          if("layout/item_scroller_0".equals(tag)) {
            return new ItemGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scroller is invalid. Received: " + tag);
        }
        case  LAYOUT_SCROLLER: {
          if("layout/scroller_0".equals(tag)) {
            return new ViewSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scroller is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCUSTOMEDITTEXT: {
          if("layout/view_custom_edit_text_0".equals(tag)) {
            return new ViewCustomEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_custom_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCUSTOMSWITCHCOMPAT: {
          if("layout/view_custom_switch_compat_0".equals(tag)) {
            return new CustomSwitchCompatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_custom_switch_compat is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOGINREGISTERDIALOG: {
          if("layout/view_login_register_dialog_0".equals(tag)) {
            return new LoginRegisterDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_login_register_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning layoutId is none of this module's 23
    // layouts, because every known local id returns or throws inside the switch.
    return null;
  }

  /**
   * Handles layouts whose root is made of several views. A null or empty array returns null before
   * any lookup, and every path ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and the remaining views in the array are not examined.
      final Object tag = views[0].getTag();
      // No multi-view layouts exist here; only the tag is validated.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps a tag such as "layout/item_news_0" to the
   * item_news resource id. A null or unknown tag returns 0 instead of throwing.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, since HashMap.get returns null for a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name: 0 gives "_all" and 1 gives "viewModel". Any other id
   * returns null, because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds new mapper instances on every call. The capacity of 5 equals the number of mappers
   * added, and this module's own layouts are served by this class rather than by any of them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.lordator.android.lib.apptemplate.DataBinderMapperImpl());
    result.add(new pl.lordator.android.lib.paywall.subscription.status.DataBinderMapperImpl());
    result.add(new pl.lordator.android.lib.sneak.peek.list.DataBinderMapperImpl());
    result.add(new pl.lordator.android.webview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static holder for variable names. The private constructor prevents instantiation, and the
   * array is filled once when the class is initialised.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }

    private InnerBrLookup() {}
  }

  /**
   * Holds 23 tag-to-resource-id entries, one per LAYOUT_ constant. Each tag must be the same
   * string that the matching switch case compares, or getLayoutId and getDataBinder will disagree
   * about that layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      sKeys.put("layout/activity_account_created_0", app.resources2.LayoutResources.activity_account_created);
      sKeys.put("layout/activity_account_exists_0", app.resources2.LayoutResources.activity_account_exists);
      sKeys.put("layout/activity_delete_account_0", app.resources2.LayoutResources.activity_delete_account);
      sKeys.put("layout/activity_favourite_list_0", app.resources2.LayoutResources.activity_favourite_list);
      sKeys.put("layout/activity_login_0", app.resources2.LayoutResources.activity_login);
      sKeys.put("layout/activity_magic_link_error_0", app.resources2.LayoutResources.activity_magic_link_error);
      sKeys.put("layout/activity_magic_link_sent_0", app.resources2.LayoutResources.activity_magic_link_sent);
      sKeys.put("layout/activity_my_account_0", app.resources2.LayoutResources.activity_my_account);
      sKeys.put("layout/activity_reset_password_0", app.resources2.LayoutResources.activity_reset_password);
      sKeys.put("layout/activity_reset_password_done_0", app.resources2.LayoutResources.activity_reset_password_done);
      sKeys.put("layout/activity_web_view_0", app.resources2.LayoutResources.activity_web_view);
      sKeys.put("layout/fragment_my_account_0", app.resources2.LayoutResources.fragment_my_account);
      sKeys.put("layout/item_footer_0", app.resources2.LayoutResources.item_footer);
      sKeys.put("layout/item_header_0", app.resources2.LayoutResources.item_header);
      sKeys.put("layout/item_lifestyle_0", app.resources2.LayoutResources.item_lifestyle);
      sKeys.put("layout/item_news_0", app.resources2.LayoutResources.item_news);
      sKeys.put("layout/item_news_full_photo_0", app.resources2.LayoutResources.item_news_full_photo);
      sKeys.put("layout/item_news_video_0", app.resources2.LayoutResources.item_news_video);
      sKeys.put("layout/item_scroller_0", app.resources2.LayoutResources.item_scroller);
      sKeys.put("layout/scroller_0", app.resources2.LayoutResources.scroller);
      sKeys.put("layout/view_custom_edit_text_0", app.resources2.LayoutResources.view_custom_edit_text);
      sKeys.put("layout/view_custom_switch_compat_0", app.resources2.LayoutResources.view_custom_switch_compat);
      sKeys.put("layout/view_login_register_dialog_0", app.resources2.LayoutResources.view_login_register_dialog);
    }

    private InnerLayoutIdLookup() {}
  }
}
