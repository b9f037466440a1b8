package com.elnodor.thai.ksix.entity;

import java.io.Serializable;

/**
 * One row of the bundled data.db (table taiju2): a title, a picture link and a short text.
 */
public class DataModel implements Serializable {
    private String title;
    private String img;
    private String content;
    private String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }
}
