package com.elnodor.thai.ksix.entity;

import com.elnodor.thai.ksix.App;

import voice.processor.qfour.R;

/**
 * The distribution channel the backend keys its pages by.
 */
public final class ChannelIdConfig {

    public static String getValue() {
        return App.getContext().getString(R.string.channel);
    }
}
