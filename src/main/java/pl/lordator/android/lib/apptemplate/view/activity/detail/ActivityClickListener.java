/*
 * One View.OnClickListener serving two DetailActivity clicks: case index 0 forwards the clicked
 * view to onFabShareClicked, and any other index forwards it to navigateToMainOnLogoClick.
 */
package pl.lordator.android.lib.apptemplate.view.activity.detail;

import android.view.View;

public final class ActivityClickListener
implements View.OnClickListener {
    public final DetailActivity activity;
    public final int caseIndex;

    public ActivityClickListener(DetailActivity detailActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = detailActivity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.caseIndex;
        switch (index) {
            default: {
                DetailActivity.navigateToMainOnLogoClick(this.activity, view);
                return;
            }
            // Index 0 exits the switch here and reaches the share handler below.
            case 0: 
        }
        DetailActivity.onFabShareClicked(this.activity, view);
    }
}
