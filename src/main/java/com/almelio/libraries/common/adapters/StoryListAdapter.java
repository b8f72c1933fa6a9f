/*
 * Binds a list of Article objects to list rows built from R.layout.item, showing each story's
 * title, date, an optional thumbnail and an optional play or gallery badge. setArticles must run
 * first: it installs a private copy of the list, optionally drops its first entry, and triggers a
 * redraw. The framework then calls getCount and getView. getView reuses rows through ViewHolder
 * tags and hands image loading to the shared ImageLoader with the options built in the
 * constructor.
 */
package com.almelio.libraries.common.adapters;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.almelio.android.R;
import com.almelio.libraries.common.entities.Article;
import com.almelio.libraries.common.entities.Media;
import com.almelio.libraries.common.utils.Constants;

import java.util.ArrayList;

public class StoryListAdapter extends BaseAdapter implements Constants{

	/**
	 * Static, so it is shared by every instance; each constructor reassigns it from its own
	 * Context.
	 */
	private static LayoutInflater inflater = null;
	private Context context;
	private ArrayList<Article> stories;
	private LinearLayout.LayoutParams layoutParams;
	private boolean hasHeader;
	/**
	 * Process-wide singleton; the constructor initialises it with a default configuration before
	 * any row is drawn.
	 */
	public ImageLoader imageManager = ImageLoader.getInstance(); 
	private DisplayImageOptions options;
	private Media media;
	private int convertedHeight_Dp;
	private int convertedWidth_Dp;
	
	
	public StoryListAdapter(Context c){
		context = c;
		imageManager.init(ImageLoaderConfiguration.createDefault(context));
		// Shows the placeholder while loading and the pixel drawable for an empty URI. Downsamples
		// by powers of two and caches on disc.
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.placeholder)
		.showImageForEmptyUri(R.drawable.pixel)
		.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
		.cacheOnDisc()
	 	.build();
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Converts the fixed 90 x 49 dp thumbnail size to pixels once; at density 2.0 this gives
		// 180 x 98 px.
		convertedWidth_Dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, context.getResources().getDisplayMetrics());
		convertedHeight_Dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 49, context.getResources().getDisplayMetrics());
	}
	
	
	public void setArticles(ArrayList<Article> articles, boolean header){
		// Works on a shallow copy, so removing the header entry leaves the caller's list
		// untouched.
		this.stories = (ArrayList<Article>) articles.clone();
		for(int i=0;i<this.stories.size();i++){
			Log.d("STORIES", i + " " + this.stories.get(i).getTitle());
		}
		this.hasHeader = header;
		// Position 0 of the adapter becomes the second article. An empty list with header true
		// throws IndexOutOfBoundsException here.
		if(hasHeader)
			this.stories.remove(0);
		notifyDataSetChanged();
	}
	
	/**
	 * stories is null until setArticles has run.
	 */
	@Override
	public int getCount() {
		return stories.size();
	}

	/**
	 * Returns the position rather than the Article; callers must look the item up in their own
	 * data.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi=convertView;
		ViewHolder holder;
		// Builds a row and its holder only when there is no recycled view; recycled rows reuse the
		// holder stored in the tag.
		if(convertView==null){
			vi = inflater.inflate(R.layout.item, null);
			ImageView image = (ImageView)vi.findViewById(R.id.image);
			ImageView overlay = (ImageView)vi.findViewById(R.id.overlay);
			holder = new ViewHolder();
			holder.story_title = (TextView)vi.findViewById(R.id.story_title);
			holder.byline_date = (TextView)vi.findViewById(R.id.byline_date);
			holder.image = image;
			holder.overlay = overlay;
			vi.setTag(holder);
		}else{
			holder = (ViewHolder) vi.getTag();
		}
		
		holder.story_title.setText(stories.get(position).getTitle());
		holder.byline_date.setText(stories.get(position).getDate());
		// Reset on every bind, because a recycled row may still show the badge from its previous
		// story.
		holder.overlay.setVisibility(View.GONE);
		String imagePath = "";
		Media media = stories.get(position).getMedia(); 
		
		// Picks the first URL longer than 4 characters, checking the full URL, then the small URL,
		// then the thumbnail URL; with no media the path stays empty.
		if(media != null){
			if(media.getUrl() != null && media.getUrl().length() > 4)
				imagePath = media.getUrl();
			else if(media.getUrl_small() != null && media.getUrl_small().length() > 4)
				imagePath = media.getUrl_small();
			else if(media.getThumbnail_url() != null && media.getThumbnail_url().length() > 4)
				imagePath = media.getThumbnail_url();
		}
		
		RelativeLayout.LayoutParams mParams;
		if(imagePath.length() > 5){
			
			mParams = new RelativeLayout.LayoutParams(convertedWidth_Dp, convertedHeight_Dp);
			
			holder.image.setTag(imagePath);

			// getMedia() is non-null here because imagePath can only be non-empty when media was
			// non-null.
			if((stories.get(position).getMedia().getVideoid() != null && stories.get(position).getMedia().getVideoid().length() > 4) || (stories.get(position).getMedia().getYoutubeid() != null && stories.get(position).getMedia().getYoutubeid().length() > 4)){
				holder.overlay.setImageResource(R.drawable.play);
				holder.overlay.setVisibility(View.VISIBLE);
				holder.overlay.setTag(imagePath+"overlay");
			}
			// Checked after the video test, so a story with both a video id and a slide show gets
			// the gallery badge.
			if(stories.get(position).getMedia().getSlideShow() != null && stories.get(position).getMedia().getSlideShow().size() > 0){
				holder.overlay.setImageResource(R.drawable.gallery);
				holder.overlay.setVisibility(View.VISIBLE);
				holder.overlay.setTag(imagePath+"overlay");
			}
		}
		else{
			// A 0 x 0 size collapses the image so the text takes the row.
			mParams = new RelativeLayout.LayoutParams(0, 0);
			holder.image.setTag(null);
		}
		holder.image.setLayoutParams(mParams);
		// Called even for an empty path, so the loader replaces any bitmap left from a recycled
		// row with the empty-URI drawable.
		imageManager.displayImage(imagePath, holder.image, options);
		
		return vi;
	}
	

	
	public static class ViewHolder{
		
		public TextView story_title;
		public TextView byline_date;
		public ImageView image;
		public ImageView overlay;

		
	}

}
