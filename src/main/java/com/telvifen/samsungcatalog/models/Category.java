/*
 * Holds one catalog category in two forms: a remote one filled by Gson from JSON, with a title,
 * cover and icon path and a product list, and a local drawer entry built from a drawable id with
 * category and separator flags. Equality and hashing use only the id, compared without regard to
 * case, so objects with ids "A1" and "a1" count as the same key in a hash set or map.
 */
package com.telvifen.samsungcatalog.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

public class Category implements Serializable{
    
    /**
     * Fixed so that Java serialization keeps accepting stored or passed instances when the
     * computed class hash would otherwise change.
     */
    private static final long serialVersionUID = 7608432603678161353L;
    
    @SerializedName("title")
    private String name;
    
    // url to cover image
    @SerializedName("cover")
    private String imageUrl;
    
    // url to icon image
    @SerializedName("icon")
    private String thumbUrl;
    
    /**
     * Not annotated, so Gson fills it from a JSON key named products.
     */
    private ArrayList<Product> products;
    
    private String id;
    
    private boolean isCategory;
    
    private int resId;
    
    private boolean isSeparator;

    /**
     * Remote form; resId stays 0 and both flags stay false.
     */
    public Category(String id, String name, String imageUrl, String thumbUrl,
            ArrayList<Product> products) {
        super();
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.thumbUrl = thumbUrl;
        this.products = products;
    }
    
    /**
     * Local drawer form; the image URLs and the product list stay null.
     */
    public Category(String id, String name, int resId,boolean isCategory, boolean isSeparator) {
        super();
        this.id = id;
        this.name = name;
        this.resId = resId;
        this.isCategory = isCategory;
        this.isSeparator = isSeparator;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public ArrayList<Product> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<Product> products) {
        this.products = products;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isCategory() {
        return isCategory;
    }

    public void setCategory(boolean isCategory) {
        this.isCategory = isCategory;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public boolean isSeparator() {
        return isSeparator;
    }

    public void setSeparator(boolean isSeparator) {
        this.isSeparator = isSeparator;
    }

    /**
     * The argument must be a Category with a non-null id, or the cast or the call on its id
     * throws; other fields, such as name, play no part.
     */
    @Override
    public boolean equals(Object o) {
        if(o == null){
            return false;
        }
        
        Category category = (Category) o;
        
        return category.getId().equalsIgnoreCase(getId());
    }

    @Override
    public int hashCode() {
        // Matches equals: the same id, whatever its case, gives the same hash.
        return getId() == null ? 0 : getId().toLowerCase(Locale.ENGLISH).hashCode();
    }

    @Override
    public String toString() {
        return "Category [name=" + name + ", imageUrl=" + imageUrl
                + ", thumbUrl=" + thumbUrl + ", products=" + products
                + ", isCategory=" + isCategory + ", resId=" + resId
                + ", isSeparator=" + isSeparator + "]";
    }

}
