/*
 * Carries one product as Gson decodes it from the catalog JSON: display fields such as title,
 * price, colors and camera, image and slider paths, a web URL, and the flags is_available and top
 * stored as ints. Keys renamed by the annotations, such as main_image for imageUrl, must match the
 * JSON exactly; unannotated fields use their own names. The nine-argument constructor fills only
 * the named display fields and leaves the rest null or 0. The class is a plain holder with getters
 * and setters and no logic beyond toString.
 */
package com.telvifen.samsungcatalog.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Product implements Serializable{
    
    /**
     * An explicit value keeps serialized instances readable across compatible changes to the field
     * list.
     */
    private static final long serialVersionUID = 7547758880709168797L;

    /**
     * Kept as one string exactly as the JSON gives it; nothing in this class splits it.
     */
    @SerializedName("youtube_ids")
    private String youtubeIds;
    
    private String id;
    
    public String getYoutubeIds() {
        return youtubeIds;
    }

    public void setYoutubeIds(String youtubeIds) {
        this.youtubeIds = youtubeIds;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Gson uses this constructor when one is present, then sets each field from the JSON.
     */
    public Product(){
        
    }
    /**
     * screen, assistance, caracteristics, specifications, slides, url, sliderUrl, youtubeIds and
     * id are not taken here and stay null; isAvailable and top stay 0.
     */
    public Product(String name, String description, String imageUrl,
            String price, String colors, String camera, String processor,
            String model, String reference) {
        super();
        this.name = name;
        this.description = description;
        this.imageUrl = imageUrl;
        this.price = price;
        this.colors = colors;
        this.camera = camera;
        this.processor = processor;
        this.model = model;
        this.reference = reference;
    }

    @SerializedName("title")
    private String name;
    
    private String description;
    
    @SerializedName("main_image")
    private String imageUrl;
    
    private String price;
    
    private String colors;
    
    private String screen;
    
    private String camera;
    
    private String processor;
    
    private String model;
    
    private String reference;
    
    /**
     * An int rather than a boolean, so isAvailable() returns the raw JSON number, not true or
     * false.
     */
    @SerializedName("is_available")
    private int isAvailable;
    
    private String assistance;
    
    private String caracteristics;
    
    /**
     * Also an int, read through isTop(); no conversion to boolean happens in this class.
     */
    private int top;
    
    @SerializedName("web_url")
    private String url;
    
    @SerializedName("slider_image")
    private String sliderUrl;

    /**
     * JSON key specs maps here; the getter and setter use the longer name.
     */
    @SerializedName("specs")
    private String specifications;
    /**
     * Unannotated, so it is read from a JSON key named slides.
     */
    private String slides;
    
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getCamera() {
        return camera;
    }

    public void setCamera(String camera) {
        this.camera = camera;
    }

    public String getColors() {
        return colors;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public String getProcessor() {
        return processor;
    }

    public void setProcessor(String processor) {
        this.processor = processor;
    }

    public int isAvailable() {
        return isAvailable;
    }

    public void setAvailable(int isAvailable) {
        this.isAvailable = isAvailable;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public String getAssistance() {
        return assistance;
    }

    public void setAssistance(String assistance) {
        this.assistance = assistance;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getCaracteristics() {
        return caracteristics;
    }

    public void setCaracteristics(String caracteristics) {
        this.caracteristics = caracteristics;
    }

    public String getSliderUrl() {
        return sliderUrl;
    }

    public void setSliderUrl(String sliderUrl) {
        this.sliderUrl = sliderUrl;
    }

    public int isTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public String getSlides() {
        return slides;
    }

    public void setSlides(String slides) {
        this.slides = slides;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Includes every field, so the result holds the full description and specification text.
     */
    @Override
    public String toString() {
        return "Product [description=" + description + ", price=" + price
                + ", colors=" + colors + ", screen=" + screen + ", camera="
                + camera + ", processor=" + processor + ", model=" + model
                + ", reference=" + reference + ", assistance=" + assistance
                + ", caracteristics=" + caracteristics + ", top=" + top
                + ", sliderUrl=" + sliderUrl + ", imageUrl=" + imageUrl
                + ", specifications=" + specifications + ", name=" + name
                + ", isAvailable=" + isAvailable + ", youtubeIds=" + youtubeIds
                + ", slides=" + slides + ", id=" + id + ", url=" + url + "]";
    }

}
