// Stand-in for AndroidX's percent layout (androidx.percentlayout:percentlayout), which no registry
// here serves: a RelativeLayout that lays its children out by their plain sizes; percentage
// sizes and margins are not applied.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {
    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
