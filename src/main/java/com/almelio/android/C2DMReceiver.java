/*
 * Handles C2DM push events. Registration and unregistration each pass a value to
 * NotificationUploaderTask. Each incoming message is shown as a status-bar notification that opens
 * NotificationActivity, and then a NotificationParser is started. The callbacks share no state,
 * and each one builds its own helpers.
 */
package com.almelio.android;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.android.c2dm.C2DMBaseReceiver;
import com.almelio.libraries.common.utils.Constants;
import com.almelio.libraries.common.utils.NotificationUploaderTask;
import com.almelio.libraries.parsers.NotificationParser;

public class C2DMReceiver extends C2DMBaseReceiver implements Constants {

    public C2DMReceiver() {
        super("sender@push.example");
    }

    @Override
    public void onRegistered(Context context, String registrationId) {
    	Log.e("CDM2", "reg got here!");
    	NotificationUploaderTask notifyUploader = new NotificationUploaderTask(context);
    	notifyUploader.execute(registrationId);
    }

    @Override
    public void onUnregistered(Context context) {
        Log.d("CDM2", "got here! unregister");
        NotificationUploaderTask notifyUploader = new NotificationUploaderTask(context);
        // Sends the four-character text "null", not a Java null, as the value to upload after
        // unregistration.
        notifyUploader.execute("null");
    }

    @Override
    public void onError(Context context, String errorId) {
        Log.d("CDM2","ERROR ID " + errorId); 
    }
    
	@Override
    protected void onMessage(Context context, Intent intent) {
        String message = intent.getStringExtra("payload");
        Log.e("CDM2", "MESSAGE2 = " + message);  
        
        // Every message uses the same ID, so a new push replaces the previous notification instead
        // of stacking beside it.
        final int NOTIF_ID = 1234;
        String ns = Context.NOTIFICATION_SERVICE;
        
        NotificationManager notifManager = (NotificationManager) getSystemService(ns);
		Notification note = new Notification(R.drawable.icon_notification, "POLITICO: " + message, System.currentTimeMillis());
		  
		note.flags = Notification.FLAG_AUTO_CANCEL;
		note.defaults |= Notification.DEFAULT_ALL;  
		
		// Create the content view with expanded notification
		  
		RemoteViews contentView = new RemoteViews( getPackageName(), R.layout.notification_view);
		contentView.setTextViewText(R.id.notify_text, message);
		note.contentView = contentView;  
		
		// then the intent for clicking on the expanded notification
		   
		Intent notifyIntent = new Intent(this, NotificationActivity.class);
		// The timestamp action makes each intent differ from earlier ones, so the system does not
		// match it to an older pending intent that carries an old NOTIFY_MSG extra.
		notifyIntent.setAction(Long.toString(System.currentTimeMillis()));
		notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		notifyIntent.putExtra("NOTIFY_MSG", message);
		notifyIntent.putExtra("FROM_WIDGET", false);
		  
		// unique request code so that each outgoing pending intent is different
		int requestID = (int) System.currentTimeMillis();
		  
		// FLAG_ONE_SHOT lets the pending intent fire only once, and using the millisecond time,
		// truncated to int, as the request code keeps it apart from earlier ones.
		PendingIntent pIntent = PendingIntent.getActivity(this, requestID, notifyIntent, PendingIntent.FLAG_ONE_SHOT);          
		note.setLatestEventInfo(this, "POLITICO ALERT", message, pIntent);
		                
		// create the notification
		notifManager.notify(NOTIF_ID, note);
		// Runs after the notification is posted, with an empty string as its argument.
		new NotificationParser(this, null, false).execute("");
    }

}
