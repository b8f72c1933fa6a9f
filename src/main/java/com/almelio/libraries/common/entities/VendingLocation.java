/*
 * Serializable holder for one place in the location feed: name, details, street, city, state, a
 * separate directions address, a latitude and longitude, and the LocationStyle that says how to
 * draw it. Every accessor stores or returns its value unchanged.
 */
package com.almelio.libraries.common.entities;

import java.io.Serializable;

/**
 * A place where the paper is sold, as the location feed lists it.
 */
public class VendingLocation implements Serializable {

    private static final long serialVersionUID = 80005L;

    private String city;
    private String details;
    private String directions_address;
    /**
     * Plain doubles defaulting to 0.0, so an entry whose coordinates were never set sits at 0,0;
     * no range check is made.
     */
    private double lat;
    private double lng;
    private String name;
    private String state;
    private String street;
    /**
     * Holds a reference to a LocationStyle; setStyle stores the object it is given rather than a
     * copy.
     */
    private LocationStyle style;

    public void setCity(String city) {
        this.city = city;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDirections_address(String directions_address) {
        this.directions_address = directions_address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public LocationStyle getStyle() {
        return style;
    }

    public void setStyle(LocationStyle style) {
        this.style = style;
    }
}
