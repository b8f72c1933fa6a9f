/*
 * Broadcast receiver that, each time its broadcast arrives, reopens the USER_CONFIG preferences
 * and starts a new ConfigParser with the receiving context.
 */
package com.almelio.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.almelio.libraries.common.utils.Constants;
import com.almelio.libraries.parsers.ConfigParser;

/**
 * Timer receiver that runs the config parser when the timer fires.
 */
public class AutoTimerReceiver extends BroadcastReceiver implements Constants{
	private SharedPreferences settings;
	private SharedPreferences.Editor prefEditor;
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("TTT", "Timer fired Config Timestamp");
		
		settings = context.getSharedPreferences("USER_CONFIG", 0);
	    prefEditor = settings.edit();
	    
		// fire up the config parser
		ConfigParser artParser = new ConfigParser(null);
        // A new parser object is built for every broadcast, so each firing runs its own execute
        // call.
        artParser.execute(context);
	}

}
