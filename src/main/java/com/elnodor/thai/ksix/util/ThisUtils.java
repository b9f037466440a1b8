/*
 * Each public getter passes four fixed strings to rows, which builds a fresh two-row list, so
 * callers may change the returned list and models freely. The layout id given to each
 * TranslateVoiceModel picks whether its row is drawn on the left or the right.
 */
package com.elnodor.thai.ksix.util;

import com.elnodor.thai.ksix.entity.TranslateVoiceModel;

import java.util.ArrayList;

import voice.processor.qfour.R;

/**
 * Preset rows of the voice translation screen, per language: a Chinese line with its translation
 * on the left, a line in the other language with its Chinese on the right.
 */
public class ThisUtils {

    public static ArrayList<TranslateVoiceModel> getZtE() {
        // Gives a left row with content 你好 and translation Hello, then a right row with content
        // Thank you and translation 谢谢.
        return rows("你好", "Hello", "Thank you", "谢谢");
    }

    public static ArrayList<TranslateVoiceModel> getZtJ() {
        return rows("你好", "こんにちは", "ありがとう", "谢谢");
    }

    public static ArrayList<TranslateVoiceModel> getZtK() {
        return rows("你好", "안녕하세요", "감사합니다", "谢谢");
    }

    public static ArrayList<TranslateVoiceModel> getZtT() {
        return rows("你好", "สวัสดี", "ขอบคุณ", "谢谢");
    }

    public static ArrayList<TranslateVoiceModel> getZtG() {
        return rows("你好", "Hallo", "Danke", "谢谢");
    }

    public static ArrayList<TranslateVoiceModel> getZtR() {
        return rows("你好", "Здравствуйте", "Спасибо", "谢谢");
    }

    public static ArrayList<TranslateVoiceModel> getZtF() {
        return rows("你好", "Bonjour", "Merci", "谢谢");
    }

    public static ArrayList<TranslateVoiceModel> getZtS() {
        return rows("你好", "Hola", "Gracias", "谢谢");
    }

    /**
     * The arguments map in order: the first two fill the left row and the last two fill the right
     * row, and the left row is always added first.
     */
    private static ArrayList<TranslateVoiceModel> rows(String chinese, String translation, String foreign, String meaning) {
        ArrayList<TranslateVoiceModel> list = new ArrayList<>();
        TranslateVoiceModel left = new TranslateVoiceModel(R.layout.item_translate_voice_left);
        left.setContent(chinese);
        left.setTranslation(translation);
        list.add(left);
        TranslateVoiceModel right = new TranslateVoiceModel(R.layout.item_translate_voice_right);
        right.setContent(foreign);
        right.setTranslation(meaning);
        list.add(right);
        return list;
    }
}
