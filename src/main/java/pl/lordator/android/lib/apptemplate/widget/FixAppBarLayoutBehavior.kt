package pl.lordator.android.lib.apptemplate.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

/**
 * The app bar behavior that the template's app bar behaviors extend; it scrolls as
 * AppBarLayout.Behavior does.
 */
open class FixAppBarLayoutBehavior(context: Context, attrs: AttributeSet) : AppBarLayout.Behavior(context, attrs)
