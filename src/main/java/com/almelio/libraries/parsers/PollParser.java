/*
 * Reads a section's stored poll feed on whatever thread runs it, adds a Poll to the section for
 * each entry and posts the section back through a Handler. A missing file and JSON errors are only
 * logged, so the handler receives the section in every case.
 */
package com.almelio.libraries.parsers;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.almelio.android.PoliticoGlobal;
import com.almelio.libraries.common.entities.ConfigSection;
import com.almelio.libraries.common.entities.Poll;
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

public class PollParser implements Runnable, Constants {

	private Handler handler;
	private ConfigSection section;
	private Context context;

	public PollParser(Handler handler, ConfigSection section) {
		// Uses the application-wide context rather than one from a caller, so no Activity is held.
		this.context = PoliticoGlobal.getAppContext();
		this.handler = handler;
		this.section = section;
	}

	/*
	 * Loads the section's JSON from disk, adds its polls to the section and
	 * sends the section to the handler.
	 */

	@Override
	public void run() {

		String fileName = section.getFilename();
		String feedToParse = "";

		// When the file is absent, the empty feed fails JSON parsing below and no polls are added.
		File file = new File(context.getFilesDir() + "/" + fileName);
		try {
			FileInputStream is = new FileInputStream(file);
			feedToParse = this.convertStreamToString(is);
		} catch (FileNotFoundException e) {
			Log.e("FEED", fileName + " not found");
		}

		try {
			JSONObject jObjectSection = new JSONObject(feedToParse);
			JSONObject pollitico = jObjectSection.getJSONObject("Pollitico");
			JSONArray polls = pollitico.getJSONArray("polls");

			// Polls are added in array order; an error partway through keeps the polls already
			// added.
			for (int i = 0; i < polls.length(); i++) {
				JSONObject poll = polls.getJSONObject(i);
				Poll p = new Poll();
				p.setDate(poll.optString("date"));
				p.setQuestion(poll.optString("question"));
				p.setReference_story_permalink(poll.optString("reference_story_permalink"));
				p.setResults_html(poll.optString("results_html"));
				p.setUpdated(poll.optString("updated"));
				p.setUuid(poll.optString("uuid"));
				p.setVote_html(poll.optString("vote_html"));
				Log.d("SWITCH", "poll " + p.getQuestion());
				section.addPoll(p);

			}

		} catch (JSONException e) {
			Log.e(getClass().getName(), "error " + e.getMessage());
		}

		// The message has what 3 and the section as obj, and it is sent even after an error, so
		// the receiver must handle a section with no new polls.
		handler.sendMessage(Message.obtain(handler, 3, section));
		return;
	}

	/**
	 * Decodes with the platform default charset, adds a newline after each line and closes the
	 * stream.
	 */
	private String convertStreamToString(InputStream is) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();

		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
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
