/*
 * Renders one story as HTML in a WebView, with the story title as an h1 heading and the section's
 * display name in the action bar. Both paths in onCreate end in onCompleteSectionParse: it is
 * called directly, or later by the parser as its listener. Because of that, startStory must be set
 * before either path starts.
 */
package com.almelio.android;

import android.os.Bundle;
import android.webkit.WebView;

import com.almelio.libraries.common.entities.Article;
import com.almelio.libraries.common.entities.ConfigSection;
import com.almelio.libraries.parsers.SectionParser;

/**
 * Shows one story of a section: the one at START_STORY. The section comes whole in the
 * CONFIG_SECTION extra (the saved stories), or is read from its feed file, named by the
 * CONFIG_SECTION_* extras, by a SectionParser.
 */
public class ArticleViewActivity extends PoliticoFireAbstract implements SectionParser.SectionParserListener {

	private WebView articleView;
	private int startStory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article_view);
		articleView = (WebView) findViewById(R.id.article_webview);

		Bundle extras = getIntent().getExtras();
		// A missing START_STORY extra means index 0, the first story.
		startStory = extras.getInt("START_STORY", 0);
		ConfigSection section = (ConfigSection) extras.getSerializable("CONFIG_SECTION");
		// A section that arrives without an article list falls through to parsing its feed file.
		if (section != null && section.getArticles() != null) {
			onCompleteSectionParse(section);
		} else {
			new SectionParser(this, extras.getString("CONFIG_SECTION_NAME"), extras.getString("CONFIG_SECTION_FILENAME"),
					extras.getString("CONFIG_SECTION_URL"), extras.getString("CONFIG_SECTION_TYPE"),
					extras.getString("CONFIG_SECTION_GROUP"), extras.getString("CONFIG_SECTION_DISPLAYNAME")).execute(this);
		}
	}

	@Override
	public void onCompleteSectionParse(ConfigSection section) {
		// An index past the end leaves the view empty. For example, with 3 articles and
		// START_STORY 3 this returns without loading anything.
		if (section.getArticles() == null || startStory >= section.getArticles().size())
			return;
		Article story = section.getArticles().get(startStory);
		// Non-empty html wins. With html "" and text "Hi", the body is "Hi".
		String body = story.getHtml() != null && story.getHtml().length() > 0 ? story.getHtml() : story.getText();
		getSupportActionBar().setTitle(section.getDisplay_name());
		// The permalink is the base URL, so relative links in the body resolve against the story's
		// page. A null body leaves only the heading.
		articleView.loadDataWithBaseURL(story.getPermalink(), "<h1>" + story.getTitle() + "</h1>" + (body == null ? "" : body),
				"text/html", "UTF-8", null);
	}
}
