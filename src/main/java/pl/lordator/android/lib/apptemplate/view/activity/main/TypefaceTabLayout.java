/*
 * TabLayout that loads a regular and a selected typeface from asset paths in XML attributes and
 * applies the regular one to each added tab's text. It also swaps fonts on custom tab views as
 * selection changes. It listens to its own tab selection and forwards events to an optional
 * listener. Touch down and up flags let it tell a selection after a completed touch from one made
 * in code.
 */
package pl.lordator.android.lib.apptemplate.view.activity.main;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.labeltextview.LabelTextView;

public class TypefaceTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {

  protected Typeface typeFace;
  protected Typeface typeFaceSelected;
  /**
   * Set by onMotionEvent; both true means a down and an up have been seen since the last
   * click-reported selection or cancel.
   */
  private boolean actionDown;
  private boolean actionUp;
  @Nullable
  private AppTemplateTabLayoutListener listener;

  public TypefaceTabLayout(Context context) {
    this(context, null, 0);
  }

  public TypefaceTabLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TypefaceTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    obtainFontFace(context, attrs);
    addOnTabSelectedListener(this);
  }

  /**
   * Reads both font attributes as asset paths; with no attrs both typefaces stay null and fonts
   * are left alone. The TypedArray is recycled in finally even if createFromAsset throws.
   */
  private void obtainFontFace(Context context, AttributeSet attrs) {
    if (attrs == null) return;
    final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TypefaceTabLayout);

    try {
      String fontPath = typedArray.getString(R.styleable.TypefaceTabLayout_tabTypeFace);
      if (fontPath != null) {
        typeFace = Typeface.createFromAsset(context.getAssets(), fontPath);
      }

      fontPath = typedArray.getString(R.styleable.TypefaceTabLayout_tabTypeFaceSelected);
      if (fontPath != null) {
        typeFaceSelected = Typeface.createFromAsset(context.getAssets(), fontPath);
      }

    } finally {
      typedArray.recycle();
    }
  }

  private void onMotionEvent(MotionEvent event) {
    if(event.getAction()==MotionEvent.ACTION_DOWN) {
      actionDown = true;
    } else
    if(event.getAction()==MotionEvent.ACTION_UP) {
      actionUp = true;
    } else
    if(event.getAction()==MotionEvent.ACTION_CANCEL) {
      actionUp = false;
      actionDown = false;
    }
  }

  public interface AppTemplateTabLayoutListener {
    void onTabSelected(Tab tab);
    void onTabReselected(Tab tab);
    void onTabSelectedByClick(Tab tab);
  }

  @Override
  public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
    super.addTab(tab, position, setSelected);

    setTabTypeface(tab);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    onMotionEvent(event);
    return super.onInterceptTouchEvent(event);
  }

  @Override
  public void onTabReselected(Tab tab) {
    if(listener!=null) {
      listener.onTabReselected(tab);
    }
  }

  @Override
  public void onTabSelected(Tab tab) {
    setCustomTabSelectionFont(tab, true);

    if(listener!=null) {
      // Both flags set counts as a click, and they are cleared so the next selection made in code
      // is not also reported as one; without a listener the flags stay as they are.
      if (actionDown && actionUp) {
        actionUp = false;
        actionDown = false;
        listener.onTabSelectedByClick(tab);
      } else {
        listener.onTabSelected(tab);
      }
    }
  }

  @Override
  public void onTabUnselected(Tab tab) {
    setCustomTabSelectionFont(tab, false);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    onMotionEvent(event);
    return super.onTouchEvent(event);
  }

  public void setAppTemplateTabLayoutListener(@Nullable AppTemplateTabLayoutListener listener) {
    this.listener = listener;
  }

  public void setTextFont(@NonNull LabelTextView labelTextView, boolean selected) {
    if(typeFace!=null) {
      // Bold selected font only when both typefaces exist; otherwise the regular one is used at
      // normal weight.
      if(selected && typeFaceSelected!=null) {
        labelTextView.setTypeface(typeFaceSelected, Typeface.BOLD);
      } else {
        labelTextView.setTypeface(typeFace, Typeface.NORMAL);
      }
    }
  }

  private void setTabTypeface(@NonNull Tab tab) {
    // Takes the first child as the tab strip whose children follow tab positions, so this must run
    // after super.addTab has created the tab view.
    ViewGroup child = (ViewGroup) getChildAt(0);
    ViewGroup tabView = (ViewGroup) child.getChildAt(tab.getPosition());
    int tabChildCount = tabView.getChildCount();

    for (int i = 0; i < tabChildCount; i++) {
      View tabViewChild = tabView.getChildAt(i);
      if (typeFace != null && tabViewChild instanceof TextView) {
        ((TextView) tabViewChild).setTypeface(typeFace, Typeface.NORMAL);
      }
    }
  }

  private void setCustomTabSelectionFont(@NonNull Tab tab, boolean selected) {
    // Only tabs with a custom view get the font swap, and the view found by the tabText id is
    // passed on as a LabelTextView.
    final View customView = tab.getCustomView();
    if (customView != null) {
      setTextFont(customView.findViewById(R.Ids.tabText), selected);
    }
  }
}
