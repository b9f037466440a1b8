/*
 * Plain data holder for one row of a file list. Each field is written and read only through its
 * own getter and setter, with no checks or conversion, so a field that is never set stays null or
 * 0. The day and the count are held as text, so whoever fills the row does any formatting before
 * setting them.
 */
package com.elnodor.thai.ksix.entity;

import java.io.File;

/**
 * One row of a file list: name, modification day, entry count, icon and, with flag 9, a
 * thumbnail of the file itself.
 */
public class HomeFileModel {
    private String fileName;
    private File file;
    private String folderPath;
    private String time;
    private String count;
    private int flag;
    private int icon;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
