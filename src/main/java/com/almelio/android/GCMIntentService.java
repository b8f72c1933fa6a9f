package com.almelio.android;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.android.gcm.GCMBaseIntentService;
import com.almelio.libraries.common.utils.Constants;
import com.almelio.libraries.common.utils.NotificationUploaderTask;
import com.almelio.libraries.parsers.NotificationParser;

/**
 * Receives GCM push messages. Each push carries the message text, the ID of the
 * corresponding notification and the type of notification; these are used to build
 * the notification bar alert. The ID is stored as the last notification ID.
 */
public class GCMIntentService extends GCMBaseIntentService implements Constants {
    /**
     * This tag is the same one C2DMReceiver uses, so logs from both push paths appear together.
     */
    private static final String TAG = "CDM2";
    private SharedPreferences settings;
	private SharedPreferences.Editor settingsWriter;
    
	public GCMIntentService() {
        // The base service registers with this sender ID.
        super("YOUR_GCM_SENDER_ID");
    }

   @Override
    public void onRegistered(Context context, String registrationId) {
    	Log.e(TAG, "reg got here!");
    	NotificationUploaderTask notifyUploader = new NotificationUploaderTask(context);
    	notifyUploader.execute(registrationId);
    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {
        Log.d(TAG, "Device unregistered");
        NotificationUploaderTask notifyUploader = new NotificationUploaderTask(context);
        // As in C2DMReceiver, the string "null" stands for "no registration".
        notifyUploader.execute("null");
    }

    @Override
    protected void onMessage(Context context, Intent intent) {
    	try{
            settings = context.getSharedPreferences("USER_CONFIG", 0);
            settingsWriter = settings.edit();
            
    		// A missing "text" extra leaves message null. The length check below then throws, and
    		// the outer catch drops the whole push.
    		String message = intent.getExtras().getString("text");          
          
    		// get the type of the notification; "_BNA" marks a breaking news alert
    		    		  
    		String msgType = "";
    		try{
    			msgType = intent.getExtras().getString("type");
    			// Only the exact value "_BNA" marks a breaking alert. The leading space in the
    			// replacement separates it from the title prefix it is appended to; any other or
    			// missing type adds nothing.
    			if (msgType != null && msgType.equals("_BNA")){
    				msgType = " BREAKING NEWS";
    			} else{
    				msgType = "";  // blanks in case the msgType is null or not a breaking news alert
    			}
    		}catch(Exception e){
    			msgType = "";
    		}
    		  
    		// The "id" extra must be a decimal int string. Otherwise parseInt throws, and nothing
    		// is shown or stored. The same ID replaces a notification already showing with that
    		// ID.
    		int NOTIF_ID = Integer.parseInt(intent.getExtras().getString("id"));
    		String NOTIFY_ID_TO_PULL = Integer.toString(NOTIF_ID);
    		  
    		// Trim the message itself if necessary
              
              String scrollMsg = message;
              // Only the ticker is shortened. A 200-character message gives 140 characters plus
              // "...", which is 143, while the title and expanded view keep the full text.
              if (message.length() > 140){
            	  scrollMsg = message.substring(0, 140) + "...";
              }
          
              String ns = Context.NOTIFICATION_SERVICE;		        
              NotificationManager notifManager = (NotificationManager) getSystemService(ns);
              Notification note = new Notification(R.drawable.icon, "POLITICO: " + scrollMsg, System.currentTimeMillis());
        
              note.flags = Notification.FLAG_AUTO_CANCEL;
              note.defaults |= Notification.DEFAULT_ALL;  
            
              // Create the content view with expanded notification
             
              RemoteViews contentView = new RemoteViews( getPackageName(), R.layout.notification_view);
              contentView.setTextViewText(R.id.notify_text, message);
        	  note.contentView = contentView;  
              
              // then the intent for clicking on the expanded notification
               
              Intent notifyIntent = new Intent(this, Politico.class);
              notifyIntent.setAction(Long.toString(System.currentTimeMillis()));
              notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
              // The click carries the notification ID. The message extra is a fixed string.
              notifyIntent.putExtra("NOTIFY_MSG", "Hello");
              notifyIntent.putExtra("FROM_WIDGET", false);
              notifyIntent.putExtra("NOTIFY_ID", NOTIFY_ID_TO_PULL);
            	  
              // unique request code so that each outgoing pending intent is different
              int requestID = (int) System.currentTimeMillis();
              
              PendingIntent pIntent = PendingIntent.getActivity(this, requestID, notifyIntent, PendingIntent.FLAG_ONE_SHOT);          
              
              note.setLatestEventInfo(this, "POLITICO" + msgType, message, pIntent);
                              
        
              notifManager.notify(NOTIF_ID, note);
              // The ID is saved only after notify() returns, so a failed post leaves the previous
              // last ID in place.
              settingsWriter.putString("LAST_NOTIFY_ID", NOTIFY_ID_TO_PULL);
              // commit() writes synchronously, so the value is stored before the parser below is
              // started.
              settingsWriter.commit();
              
              // fetch notifications starting from the last notification ID
              
              new NotificationParser(this, null, false).execute("LAST");
    	}catch(Exception e){
    		// Any failure in building or posting the alert is only logged, so the push is silently
    		// lost.
    		Log.e("NOTIFY", "" + e);
    	}
    }

    /**
     * Counts of messages deleted on the server are ignored.
     */
    @Override
    protected void onDeletedMessages(Context context, int total) {
    }

    @Override
    public void onError(Context context, String errorId) {
        Log.i(TAG, "Received error: " + errorId);
    }

    @Override
    protected boolean onRecoverableError(Context context, String errorId) {
        // log message
        Log.i(TAG, "Received recoverable error: " + errorId);
        // Whether to retry is left to the base service.
        return super.onRecoverableError(context, errorId);
    }
    
}
