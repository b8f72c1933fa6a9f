/*
 * Describes one navigation entry and nests child entries in subItems, which forms a tree. Lombok
 * generates the builder, getters, all-args constructor and toString.
 */
package pl.lordator.android.lib.apptemplate.view.navigation;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import rx.functions.Action1;

@Getter
@ToString
@Builder
@AllArgsConstructor
public class NavigationViewModel {
  /**
   * With Builder.Default, an instance built without subItems gets an empty ArrayList instead of
   * null. The all-args constructor does not apply this default and stores whatever it is given.
   */
  @Builder.Default
  private List<NavigationViewModel> subItems = new ArrayList<>();
  private String title;

  /**
   * When the builder sets no id, itemId is -1.
   */
  @Builder.Default
  private int itemId = -1;

  private boolean isCheckable;
  private int groupId;
  @DrawableRes
  private int iconResource;
  @Nullable
  private String iconUrl;
  private String url;
  private boolean logInUserInfo;
  /**
   * The Lombok getter is suppressed, and getCodeName below returns this field instead.
   */
  @Getter(AccessLevel.NONE)
  private String codename;
  private String contentWidgetCodeName;
  @Setter
  private String targetPromotionCampaignCode;
  private String adsArea;
  @Nullable
  public Action1<String> clickAction;

  public String getCodeName() {
    return codename;
  }
}
