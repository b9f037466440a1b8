/*
 * Event carrying one string, set once in the constructor and never changed.
 */
package com.elnodor.thai.ksix.entity.event;

public class ReceiveFileEvent {
    public ReceiveFileEvent(String info) {
        this.info = info;
    }

    private final String info;

    public String getInfo() {
        return info;
    }

}
