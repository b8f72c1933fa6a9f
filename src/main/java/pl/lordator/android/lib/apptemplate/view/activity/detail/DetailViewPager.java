package pl.lordator.android.lib.apptemplate.view.activity.detail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the article screen (detail_pager in activity_detail).
 */
public class DetailViewPager extends ViewPager {

    public DetailViewPager(Context context) {
        super(context);
    }

    public DetailViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
