package com.telvifen.samsungcatalog.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * News item read by Gson. The date is "yyyy-MM-dd HH:mm:ss"; the image is a path relative to the
 * image base URL; the description is HTML.
 */
public class News extends BaseModel implements Serializable {

    private String title;

    private String description;

    private String date;

    @SerializedName("image")
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public String getImageUrl() {
        return imageUrl;
    }

}
