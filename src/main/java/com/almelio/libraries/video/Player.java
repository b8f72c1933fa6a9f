/*
 * Fullscreen activity that reads a video id from its launching intent and fetches that video's
 * metadata through the media read API. It then loads and starts playback in the layout's player
 * view. Everything happens synchronously from onCreate, and a lookup error is logged and shown as
 * a toast.
 */
package com.almelio.libraries.video;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.brightcove.mobile.android.BCPlayerView;
import com.brightcove.mobile.mediaapi.ReadAPI;
import com.brightcove.mobile.mediaapi.model.Video;
import com.brightcove.mobile.mediaapi.model.enums.MediaDeliveryTypeEnum;
import com.almelio.android.R;
import com.almelio.libraries.common.utils.Constants;

import android.widget.Toast;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Player extends Activity implements Constants {
	
	public final static String VIDEO_ID = "videoId";
    private BCPlayerView player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passing the same flag as value and mask turns fullscreen on without touching other
        // window flags.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.player);
        // playVideo depends on this lookup, because it does nothing when the view is missing from
        // the layout.
        player = (BCPlayerView)findViewById(R.id.video_player);
        playVideo();
    }
   
    @Override
    public void onConfigurationChanged(Configuration pNewConfig) {
        super.onConfigurationChanged(pNewConfig);
    }
    
    //plays the video based on the id of the video that was passed in from the previous activity
    private void playVideo() {
    	if(player != null) {
			// Long.MAX_VALUE is the fallback when the intent carries no id, so the lookup still
			// runs with that value.
			Long videoId = getIntent().getLongExtra(VIDEO_ID, Long.MAX_VALUE);
	
			Logger log = Logger.getLogger( "BCAndroidAPILogger" );
			ReadAPI readAPI = new ReadAPI("YOUR_BRIGHTCOVE_READ_TOKEN");  
			readAPI.setLogger(log);
			// Requests HTTP delivery for the returned media instead of the API's other delivery
			// types.
			readAPI.setMediaDeliveryType(MediaDeliveryTypeEnum.HTTP);
			try {
			    // Runs synchronously inside onCreate; a null result leaves the
			    // player empty with no message.
			    Video video = readAPI.findVideoById(videoId,null,null);
			    if(video != null){
			    	player.load(video);
					player.start();
			    }
			} catch (Exception e){
				// Catches any exception, so both network and parsing failures end here instead of
				// crashing the activity.
				log.log(Level.SEVERE, "Video lookup failed", e);
				Toast.makeText(this, "Unable to load video", Toast.LENGTH_LONG).show();
			}
    	}

    }
}
