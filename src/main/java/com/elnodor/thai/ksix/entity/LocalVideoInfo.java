/*
 * A LitePal model: extending LitePalSupport lets an instance be written to and read back from the
 * app's database, with its private fields as the stored columns. Nothing here fixes the units of
 * size, duration or dateLong; they are stored exactly as set.
 */
package com.elnodor.thai.ksix.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A video of the device; saved with the time it was last played.
 */
public class LocalVideoInfo extends LitePalSupport {
    private String name;
    private String url;
    private long size;
    private long duration;
    private long dateLong;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setDateLong(long dateLong) {
        this.dateLong = dateLong;
    }
}
