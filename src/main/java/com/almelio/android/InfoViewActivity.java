/*
 * Screen that shows one informational page in a WebView. It styles the action bar, takes a file
 * name from the INFO_TO_LOAD extra and loads that file from the app's internal files directory.
 */
package com.almelio.android;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import java.io.File;

public class InfoViewActivity extends PoliticoFireAbstract { 
	
	String url;
	WebView infoWebView;
	
	   @Override
	   protected void onCreate(Bundle savedInstanceState) {
           super.onCreate(savedInstanceState);
           setContentView(R.layout.activity_info_view);
           infoWebView = (WebView)findViewById(R.id.more_info_webview);
           
           BitmapDrawable bg = (BitmapDrawable)this.getResources().getDrawable(R.drawable.title_bar);
           this.getSupportActionBar().setBackgroundDrawable(bg);
           Drawable logo = getResources().getDrawable(R.drawable.politico_logo);
           this.getSupportActionBar().setLogo(logo);
           this.getSupportActionBar().setTitle("");

           url = this.getIntent().getExtras().getString("INFO_TO_LOAD");
           
           // The extra is joined to the files directory, so it must be a name relative to it; for
           // example, "faq.html" becomes <filesDir>/faq.html.
           File infoFile = new File(this.getFilesDir() + "/" + url);
           // Nothing is loaded when no regular file exists at that path, which leaves the WebView
           // empty.
           if(infoFile.isFile()){
      		 Log.d("ONPAGE", "url " + infoFile.getAbsolutePath());
      		 infoWebView.loadUrl("file://" + infoFile.getAbsolutePath()); }
	   }
	   
	   private String getFileName(String url){
			String urlOnFile = url.substring(url.lastIndexOf('/'), url.length());
			Log.d("ONPAGE", urlOnFile);
			return urlOnFile;
		}
}
