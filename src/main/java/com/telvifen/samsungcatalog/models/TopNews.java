/*
 * Holds one highlighted news entry for a slider: a title, a type string, an is_new flag kept as an
 * int, and a slider image path. It extends BaseModel, and the JSON keys for the flag and the image
 * are renamed through Gson annotations.
 */
package com.telvifen.samsungcatalog.models;

import com.google.gson.annotations.SerializedName;

public class TopNews extends BaseModel{
    
    @SerializedName("is_new")
    private int isNew;

    @SerializedName("slider_image")
    private String sliderImage;
    private String title;
    private String type;
    
    public TopNews(String title, String type, int isNew,
            String sliderImage) {
        super();
        this.title = title;
        this.type = type;
        this.isNew = isNew;
        this.sliderImage = sliderImage;
    }

    public int isNew() {
        return isNew;
    }

    public void setNew(int isNew) {
        this.isNew = isNew;
    }

    public String getSliderImage() {
        return sliderImage;
    }

    public void setSliderImage(String sliderImage) {
        this.sliderImage = sliderImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
