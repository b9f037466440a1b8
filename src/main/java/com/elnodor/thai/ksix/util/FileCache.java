package com.elnodor.thai.ksix.util;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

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
}
