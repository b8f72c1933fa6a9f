/*
 * Serializable holder for one location feed: a title and timestamp, two flags kept as raw text, a
 * map of pin styles by string key and the list of vending locations. Only the directions flag is
 * turned into a boolean, by isDirectionsOn.
 */
package com.almelio.libraries.common.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The location feed of the box locator: its title, flags, pin styles and locations.
 */
public class GeoData implements Serializable {

    private static final long serialVersionUID = 73989L;

    private String timeStamp;
    private String title;
    private String directionsOn;
    private String userLocationOn;
    private HashMap<String, LocationStyle> stylesMap;
    /**
     * Starts as an empty list, so getLocations returns a list that can be added to until
     * setLocations replaces it, possibly with null.
     */
    private ArrayList<VendingLocation> locations = new ArrayList<VendingLocation>();

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDirectionsOn(String directionsOn) {
        this.directionsOn = directionsOn;
    }

    public void setUserLocationOn(String userLocationOn) {
        this.userLocationOn = userLocationOn;
    }

    public void setStylesMap(HashMap<String, LocationStyle> stylesMap) {
        this.stylesMap = stylesMap;
    }

    public ArrayList<VendingLocation> getLocations() {
        return locations;
    }

    public void setLocations(ArrayList<VendingLocation> locations) {
        this.locations = locations;
    }

    /**
     * The feed's "directions" flag; "YES" offers directions from a location's info window.
     */
    public boolean isDirectionsOn() {
        // Compared ignoring case, so "yes" also counts; a null or unset flag gives false.
        return "YES".equalsIgnoreCase(directionsOn);
    }
}
