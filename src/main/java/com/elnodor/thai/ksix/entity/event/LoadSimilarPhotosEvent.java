/*
 * Data-free event type. An instance carries no fields, only its class.
 */
package com.elnodor.thai.ksix.entity.event;

public class LoadSimilarPhotosEvent {
    public LoadSimilarPhotosEvent() {
        super();
    }
}
