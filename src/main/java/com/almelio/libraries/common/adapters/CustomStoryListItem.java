/*
 * Builds a story row in code rather than from XML: a vertical panel holding a bold title and a
 * date, plus a 90 by 49 dp thumbnail placed at the parent's right edge. The constructor creates
 * and places the child views. setupView must then be called with an article to fill in the text
 * and pick an image url. The remaining helpers convert between dp and pixels.
 */
package com.almelio.libraries.common.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almelio.libraries.common.entities.Article;
import com.almelio.libraries.common.entities.Media;
import com.almelio.libraries.images.PoliticoImageView;

public class CustomStoryListItem extends RelativeLayout {
	
	private TextView title, byDate;
	private PoliticoImageView image;
	private LinearLayout PanelV;
	private LinearLayout.LayoutParams Params;
	
	private Context context;
	private Article stories;
	private Media media;

	public CustomStoryListItem(Context context )

	{
		super(context);
		this.context = context;

		// DISPLAY METRICS

		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager winMgr = (WindowManager)
				context.getSystemService(Context.WINDOW_SERVICE);

		winMgr.getDefaultDisplay().getMetrics(metrics);

		// WRAPPING PARAMS

		Params = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// These margins are in raw pixels, not dp.
		Params.setMargins( 6,0,6,0 );

		// VERTICAL PANEL

		PanelV = new LinearLayout((context));

		PanelV.setOrientation(LinearLayout.VERTICAL);
		PanelV.setGravity (Gravity.BOTTOM );

		// Converted through the view's resources: at density 2.0 this gives w = 180 and h = 98.
		int w = getDPI(90);
		int h = getDPI(49);
		Log.d("INFO", "w = " + w + " h = " + h);
		
		RelativeLayout.LayoutParams thumbnailRlp = new RelativeLayout.LayoutParams(w, h);
		thumbnailRlp.addRule( RelativeLayout.RIGHT_OF, PanelV.getId() );
		thumbnailRlp.addRule( RelativeLayout.CENTER_HORIZONTAL);
		thumbnailRlp.addRule( RelativeLayout.ALIGN_PARENT_RIGHT );
		

		title = new TextView(context );
		byDate = new TextView(context );

		image = new PoliticoImageView(context);
		
		PanelV.addView(title);
		PanelV.addView(byDate);
		
		
		addView(image, thumbnailRlp);
		addView(PanelV, Params);

	}

	/**
	 * Fills the view with the title, date and thumbnail of the given article.
	 *
	 */
	public void setupView(Article s) {
		stories = s;
		media = stories.getMedia(); 
		// The view id comes from the article's hash code, so articles with equal hash codes give
		// rows with the same id.
		this.setId(s.hashCode());
		this.setPadding(0, 6, 0, 6);

		title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f );
		title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		title.setText( stories.getTitle() );

		byDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f );
		byDate.setText( stories.getDate() );


		// Chosen in order: url, else url_small, and thumbnail_url replaces either when present;
		// with no media or no urls it stays null.
		String media_thumbnail = null;
		
		// check null for media
		if(media != null){
			if (media.getUrl()!= null) 
			{
				media_thumbnail = media.getUrl();
			} else if (media.getUrl_small() != null) {
				media_thumbnail = media.getUrl_small();
			}
			// a thumbnail url takes precedence over the others
			if(media.getThumbnail_url() != null){
				media_thumbnail = media.getThumbnail_url();
			}
		}

			if (media_thumbnail != null) {
				// Loads only when no drawable is set yet, so calling setupView again on the same
				// view keeps the first image.
				if (image.getDrawable() == null) {
					image.setImageWithURL(context, media_thumbnail);

					image.setTag(media_thumbnail);
				}
			} else {
				// default image if none is present
				Drawable 	prog	=	getResources().getDrawable(android.R.drawable.star_big_on);
				image.setImageDrawable(prog);
			}
	}
	
	/**
	 * Converts dp to pixels by the display density and rounds down; for example, 49 dp at density
	 * 1.5 is 73.5, returned as 73.
	 */
	private int getDPI(int size) {
        int r = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,size, getResources().getDisplayMetrics()) ;
        return r ;

	} 
	
	/**
	 * Multiplies dp by density and truncates, so 90 dp at density 1.5 gives 135; the rest only
	 * logs the values.
	 */
	private int getDPI(int dp, DisplayMetrics metrics)
	{
	    int px = (int) ((dp) * (metrics.density));
	    int Dpi =  DisplayMetrics.DENSITY_DEFAULT;
	    
	    Log.d("INFO", "dpi " + Dpi + " px " +px + " mdp " +metrics.density + " mii " + metrics.densityDpi);

	    
	    return px;
	} 

	/**
	 * Multiplies the given count by the scaled density, which also follows the user's font size
	 * setting, and returns the result unrounded.
	 */
	private float getDpSize(int pixels) {


	    final float scale = getContext().getResources()

	        .getDisplayMetrics().scaledDensity;

	 float dips = pixels * scale;

	 Log.d("INFO", "Pixels " + dips + " scale " + scale);

	    return dips;

	}
}
