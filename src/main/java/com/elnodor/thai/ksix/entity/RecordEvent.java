/*
 * Event carrying a recording's path, name and duration, all as strings.
 */
package com.elnodor.thai.ksix.entity;

public class RecordEvent {
    public String path;
    public String duration;
    public String name;

    /**
     * Arguments come as path, name, duration, so name comes before duration here, unlike the field
     * order.
     */
    public RecordEvent(String path, String name, String duration) {
        this.path = path;
        this.duration = duration;
        this.name = name;
    }
}
