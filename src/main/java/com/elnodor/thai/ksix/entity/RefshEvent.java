/*
 * Data-free event. PlayerFrament reloads its media list whenever one is posted.
 */
package com.elnodor.thai.ksix.entity;

public class RefshEvent {
    public RefshEvent() {
    }
}
