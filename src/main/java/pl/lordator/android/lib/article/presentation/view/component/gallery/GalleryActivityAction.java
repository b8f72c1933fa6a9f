/*
 * Wraps one GalleryActivity accessor as a Kotlin no-argument function, so it can be passed
 * wherever a Function0 is expected. Each instance is bound to one activity and one selector. Every
 * invoke call runs the static helper chosen by that selector and returns its result as an Object.
 */
package pl.lordator.android.lib.article.presentation.view.component.gallery;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer for {@link GalleryActivity}; the selector picks which value is produced.
 */
public final class GalleryActivityAction implements Function0 {
   public final int selector;
   public final GalleryActivity activity;

   public GalleryActivityAction(GalleryActivity activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      switch(this.selector) {
         case 0:
            return GalleryActivity.readGalleryItems(this.activity);
         case 1:
            return GalleryActivity.onCreateSwitchFreeMode(this.activity);
         case 2:
            return GalleryActivity.readAnalyticsData(this.activity);
         case 3:
            return GalleryActivity.readInitPagerPosition(this.activity);
         case 4:
            return GalleryActivity.createGalleryAdapter(this.activity);
         case 5:
            return GalleryActivity.findPager(this.activity);
         case 6:
            return GalleryActivity.findToolbar(this.activity);
         // Any selector outside 0 to 6, including negative values, falls through to the toolbar
         // title lookup.
         default:
            return GalleryActivity.findToolbarTitle(this.activity);
      }
   }
}
