/*
 * Shows a list of menu sections taken from a configuration passed in the launching intent, and
 * opens the section the user taps. onCreate reads the extras, then parseSections maps each
 * section's display name to its URL and hands the map to showSectionMenuList, which binds the
 * adapter and the click listener. A tap looks up the URL by the row's visible text and starts the
 * matching activity. loadSection starts the download service with a Messenger on the handler,
 * whose reply rebuilds the list from the same config.
 */
package com.almelio.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.almelio.listadapters.MenuListAdapter;
import com.almelio.models.ConfigurationEntity;
import com.almelio.models.MenuSectionsEntity;
import com.almelio.services.DownloadService;
import com.almelio.video.VideoActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public class MoreMenuActivity extends Activity
{
	MenuListAdapter adapter;
	private boolean sectionNeedsUpdate;
	private Map<String, String> sections;
	private ListView list;
	private ConfigurationEntity config;

	/**
	 * Any message that arrives here shows the toast and reparses; the message's contents are
	 * ignored.
	 */
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			Toast.makeText(MoreMenuActivity.this, "Latest News Updated!", Toast.LENGTH_LONG).show();

			parseSections();
		}
	};

	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.more_menu_listview_layout);
		
		// The launching intent must carry extras that include a serialized ConfigurationEntity
		// under "CONFIG".
		Bundle setupConfig = getIntent().getExtras();
		sectionNeedsUpdate = setupConfig.getBoolean("updateNeeded");
		config = (ConfigurationEntity) setupConfig.getSerializable("CONFIG");
		
		parseSections();		
	}

	private void parseSections()
	{
		// Keeps config order so rows appear in menu order; a repeated display name keeps its first
		// position but the later URL.
		sections = new LinkedHashMap<String, String>();

		for (int i = 0; i < config.getSectionsMenu().size(); i++)
		{
			sections.put(((MenuSectionsEntity) config.getSectionsMenu().get(i)).getDisplay_name(), ((MenuSectionsEntity) config.getSectionsMenu().get(i)).getUrl());
		}

		showSectionMenuList();

	}

	private void showSectionMenuList()
	{
		list = (ListView) findViewById(R.id.section_list);
		adapter = new MenuListAdapter(MoreMenuActivity.this, sections);

		list.setAdapter(adapter);
		list.setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				TextView tv = (TextView) view.findViewById(R.id.section_name);
				// The lookup key is the row's displayed text, so it must match a display name
				// exactly.
				String key = tv.getText().toString();
				getSection(sections, key);

			}
		});
	}

	private void getSection(Map<String, String> sections, String key)
	{
		String loadThisSection = sections.get(key).toString();

		Intent nextActivity;

		// Case-insensitive, so a name such as "Top Videos" opens VideoActivity, and that path
		// passes no URL.
		if(!key.toLowerCase().contains("video".toLowerCase()))
		{
			Bundle bundle = new Bundle();
			bundle.putString("last_section", loadThisSection);
			bundle.putBoolean("updateNeeded", true);
			bundle.putBoolean("FROM_WIDGET", false);
			nextActivity = new Intent(getApplicationContext(), Politico.class);
			nextActivity.putExtras(bundle);
		}
		else
		{
			nextActivity = new Intent(getApplicationContext(),VideoActivity.class);
		}
		startActivity(nextActivity);
	}

	// Asks the download service to refresh the section list; the handler reparses when it replies
	public void loadSection(View v)
	{
		Intent i = new Intent(this, DownloadService.class);
		i.setData(Uri.parse("http://feeds.example/newsfeeds/sections.json"));
		// Wraps the handler so the service can send messages back to this activity.
		i.putExtra("EXTRA_MESSENGER", new Messenger(handler));
		i.putExtra("APPLICATION_NAME", getString(R.string.package_name));
		i.putExtra("DATA_TYPE", "FEED_XML");
		startService(i);
	}

}
