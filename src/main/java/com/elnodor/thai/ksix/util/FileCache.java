package com.elnodor.thai.ksix.util;

import android.os.Environment;

import com.elnodor.thai.ksix.entity.LanguageModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileCache {

    /**
     * The top of the device's shared storage.
     */
    public static String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();

    private static final ArrayList<File> files = new ArrayList<>();

    /**
     * The documents found by the last scan, kept while the app runs.
     */
    public static ArrayList<File> getFiles() {
        return files;
    }

    /** Codes and names of the picture-translation service's languages. */
    private static final String[] LANGUAGES = {"zh", "中文", "en", "英语", "ja", "日语", "ko", "韩语",
            "fr", "法语", "de", "德语", "es", "西班牙语", "ru", "俄语", "it", "意大利语", "pt", "葡萄牙语"};

    /** The languages a picture may be in, detection ("auto") first. */
    public static List<LanguageModel> getSourceLanguages() {
        List<LanguageModel> list = getTargetLanguages();
        list.add(0, new LanguageModel("auto", "自动检测"));
        return list;
    }

    public static List<LanguageModel> getTargetLanguages() {
        List<LanguageModel> list = new ArrayList<>();
        for (int i = 0; i < LANGUAGES.length; i += 2) {
            list.add(new LanguageModel(LANGUAGES[i], LANGUAGES[i + 1]));
        }
        return list;
    }
}
