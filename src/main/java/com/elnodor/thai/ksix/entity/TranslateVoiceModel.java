/*
 * One row for a voice translation list: the source text, the translated text and an int viewType
 * that is set at construction and can be changed later.
 */
package com.elnodor.thai.ksix.entity;

public class TranslateVoiceModel {
    private String content;//原文
    private String translation;//译文

    public String getContent() {
        return content;
    }

    public String getTranslation() {
        return translation;
    }

    public int getViewType() {
        return viewType;
    }

    private int viewType;

    /**
     * This is the only constructor, so content and translation stay null until their setters run.
     */
    public TranslateVoiceModel(int viewType) {
        this.viewType = viewType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
