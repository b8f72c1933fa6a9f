/*
 * Loads a section's cached Arena JSON file from app storage on a worker thread, builds ArenaTopics
 * objects with their ArenaResponse children, and attaches them to the ConfigSection passed to the
 * constructor. run reads the file through convertStreamToString and then walks "Arena" → "topics"
 * → "responses". It reports back by posting a message with what code 3 and the section to the
 * caller's Handler. That message goes out whether the file is missing, the JSON is bad or parsing
 * succeeds, so the receiver has to inspect the section itself.
 */
package com.almelio.libraries.parsers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.almelio.android.PoliticoGlobal;
import com.almelio.libraries.common.entities.ArenaResponse;
import com.almelio.libraries.common.entities.ArenaTopics;
import com.almelio.libraries.common.entities.ConfigSection;
import com.almelio.libraries.common.utils.Constants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArenaParser implements Runnable, Constants {

	public static final int DID_START = 0;
	public static final int DID_ERROR = 1;
	
	private Handler handler;
	/**
	 * Field initializers run before the constructor body, so this context is already set when the
	 * constructor reads shared preferences from it.
	 */
	private Context context = PoliticoGlobal.getAppContext();
	private ConfigSection section;
	private SharedPreferences settings;
	private SharedPreferences.Editor prefEditor;

	public ArenaParser(Handler h, ConfigSection section){
		this.handler = h;
		this.section = section;
		settings = context.getSharedPreferences("USER_CONFIG", Context.MODE_PRIVATE);
		prefEditor = settings.edit();
	}
	
	@Override
	public void run() {
		String feedToParse = null;
		// The section's file name is resolved against the app's private files directory.
		String strapId = this.section.getFilename();

		File resourcePath = new File(context.getFilesDir() + "/" + strapId);
		try {
            FileInputStream is = new FileInputStream(resourcePath);
            feedToParse = convertStreamToString(is);
        } catch (FileNotFoundException e1) {
            Log.e("FEED", strapId + " not found");
            // A missing file still posts code 3 with the unchanged section and then returns, so
            // the handler gets no separate error code.
            handler.sendMessage(Message.obtain(handler, 3, this.section));
            return;
        }
		
		JSONObject mainObject;
		
		try {
			// An empty or malformed feed throws JSONException here, which is caught below, and the
			// section gets no topics.
			mainObject = new JSONObject(feedToParse);
			
	    	JSONObject intents = mainObject.getJSONObject("Arena");
	    	
	    	JSONArray topics = intents.getJSONArray("topics");
	    	
	    	for(int i=0;i<topics.length();i++){
	    		// If any entry is not an object, the exception leaves the loop. Topics added
	    		// before it stay on the section.
	    		JSONObject myTopic = topics.getJSONObject(i);
	    		
	    		ArenaTopics topic = new ArenaTopics();
	    		
	    		topic.setBy(myTopic.optString("by"));
	    		topic.setDate(myTopic.optString("date"));
	    		topic.setPermalink(myTopic.optString("permalink"));
	    		topic.setQuestion(myTopic.optString("question"));
	    		topic.setTease(myTopic.optString("tease"));
	    		topic.setUpdated(myTopic.optString("updated"));
	    		
	    		Log.d("ARENA", topic.getQuestion() + "");
	    		
	    		// "responses" is optional: optJSONArray yields null and the loop guard skips it.
	    		// Missing string fields become "" through optString.
	    		JSONArray responses = myTopic.optJSONArray("responses");
	    		
	    		for(int y=0;responses != null && y<responses.length();y++){
	    			JSONObject myResponse = responses.getJSONObject(y);
	    			ArenaResponse response = new ArenaResponse();
	    			
	    			response.setBy(myResponse.optString("by"));
	    			response.setHtml(myResponse.optString("html"));
	    			response.setImgUrl(myResponse.optString("imgurl"));
	    			response.setOccupation(myResponse.optString("occupation"));
	    			response.setPermalink(myResponse.optString("permalink"));
	    			
	    			Log.d("ARENA", "\t" + topic.getBy());
	    			
	    			topic.addResponse(response);
	    		}
	    		
	    		this.section.addArenaTopic(topic);
	    	}
	    	
	    	
		} catch (JSONException e) {
			Log.e(this.getClass().getName(), "error " + e.getMessage());
		}
		
		// Reached after success and after a caught JSONException alike.
		handler.sendMessage(Message.obtain(handler, 3, this.section));
    		
	}

	private String convertStreamToString(InputStream is) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				// A newline is re-added per line. On an IOException the text read so far is
				// returned.
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
	
	
}
