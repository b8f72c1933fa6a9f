// Stand-in for the Brightcove Android SDK (its media API and player), which no registry serves:
// a video of the video service.
package com.brightcove.mobile.mediaapi.model;

public class Video {

    private Long id;
    private String name;
    private String thumbnailUrl;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
