package com.telvifen.samsungcatalog.models;

import java.io.Serializable;

/**
 * Common parent of the server's items: the id that Gson reads from "id".
 */
public class BaseModel implements Serializable {

    private String id;

    public String getId() {
        return id;
    }

}
