/*
 * Shows the preference screen defined in the preferences XML inside a custom layout without a
 * title bar. It tiles a background image behind the screen and reports a section view to analytics
 * each time the activity resumes.
 */
package com.almelio.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.Window;
import android.widget.RelativeLayout;

import com.almelio.libraries.common.analytics.TrackingHelper;

public class PreferencesActivity extends PreferenceActivity{
	
	private RelativeLayout prefLayout;
	
	@Override
	public void onCreate( Bundle icicle ){
		
		// Must come before any content is set; here it precedes even super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(icicle);
		addPreferencesFromResource(R.xml.preferences);
		setContentView(R.layout.activity_preferences);
		
		prefLayout = (RelativeLayout) findViewById(R.id.pref_menu);
		
		// REPEAT on both axes tiles the bitmap across the whole layout instead of stretching it.
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.background_graytiles);
		BitmapDrawable bitmapDrawable = new BitmapDrawable(bmp);
		bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		prefLayout.setBackgroundDrawable(bitmapDrawable);
	
		

	}
	
	@Override
	public void onResume() {
		super.onResume();
		TrackingHelper.getInstance(this).trackSection("Preference Menu");
	}
	

}
