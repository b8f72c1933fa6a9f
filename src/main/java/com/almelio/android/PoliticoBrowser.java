/*
 * Shows one web page in an in-app WebView, taking the URL from the launching intent's "URL" extra,
 * which must be present. A progress dialog is shown before loading and updated with the
 * percentage. It closes at 100 percent or on an error, and reopens whenever a link is followed
 * inside the view.
 */
package com.almelio.android;

import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.almelio.libraries.common.utils.Constants;

public class PoliticoBrowser extends PoliticoFireAbstract implements Constants {

	private WebView webView;
	private WebSettings mWebSettings;
	
	
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.in_app_browser);

		webView = (WebView) findViewById(R.id.politico_browser);
		
		final Drawable bg = (BitmapDrawable) getResources().getDrawable(
				R.drawable.title_bar);
		this.getSupportActionBar().setBackgroundDrawable(bg);
		Drawable logo = (Drawable) getResources().getDrawable(
				R.drawable.politico_logo);
		this.getSupportActionBar().setLogo(logo);
		getSupportActionBar().setTitle("");
		
		String url  = this.getIntent().getExtras().getString("URL");
		
		progressDialog = new ProgressDialog(PoliticoBrowser.this);
		// The back key can cancel the dialog, but a tap outside it cannot.
		progressDialog.setCancelable(true);
		progressDialog.setIndeterminate(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("Loading ");
		progressDialog.show();
		
		
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				progressDialog.setMessage("Loading " + progress + "%");
				// The isShowing check skips cancelling when the dialog is already closed, as after
				// an earlier error.
				if (progress == 100 && progressDialog.isShowing()) {
					progressDialog.cancel();
				}
			}

			
		});
		
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, final String url) {
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				progressDialog.show();
				view.loadUrl(url);
				return true;
				
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description,
					String failingUrl) {
				progressDialog.cancel();
			}
			
			
		});
		
		mWebSettings = webView.getSettings();
		mWebSettings.setJavaScriptEnabled(true);
		mWebSettings.setUseWideViewPort(true);
		mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		mWebSettings.setPluginsEnabled(true);
		// LOAD_NO_CACHE fetches every page from the network instead of the cache.
		mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// 100 sets the initial zoom to 100 percent.
		webView.setInitialScale( 100 );
		Log.d("TYPE","loadingL "+url);
		
		webView.loadUrl(url);
	
	}
	
	@Override
	public void onBackPressed() { 
		this.finish();
	}

	@Override
	protected void onDestroy() {
		// Dismissing a still-visible dialog before the activity is destroyed keeps its window from
		// leaking.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}
	
	


}
