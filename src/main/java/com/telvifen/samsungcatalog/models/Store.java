package com.telvifen.samsungcatalog.models;

/**
 * A store from the "stores" reply. distance is in metres from the user, set once a location is
 * known.
 */
public class Store extends BaseModel {

    private String title;
    private double latitude;
    private double longitude;
    private double distance;

    public String getTitle() {
        return title;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
