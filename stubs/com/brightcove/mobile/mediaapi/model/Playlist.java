// Stand-in for the Brightcove Android SDK (its media API and player), which no registry serves:
// a playlist of the video service.
package com.brightcove.mobile.mediaapi.model;

import java.util.ArrayList;
import java.util.List;

public class Playlist {

    private String name;
    private String thumbnailUrl;
    private List<Video> videos = new ArrayList<Video>();

    public String getName() {
        return name;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public List<Video> getVideos() {
        return videos;
    }
}
