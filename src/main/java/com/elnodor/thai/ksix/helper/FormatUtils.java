/*
 * Static helpers that turn raw numbers into display text (byte sizes, millisecond durations,
 * modification times), make timestamped unique names, and do basic file work. The file helpers
 * report their outcome as booleans and print exceptions instead of throwing them. queryLocalVideos
 * reads the device's video index through the MediaStore content provider.
 */
package com.elnodor.thai.ksix.helper;

import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.elnodor.thai.ksix.App;
import com.elnodor.thai.ksix.entity.LocalVideoInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class FormatUtils {

    /**
     * Pads 0 to 9 to two digits, so 7 becomes "07". Values of 10 or more are returned unchanged,
     * and a negative value yields "".
     */
    private static String padTwoDigits(int num) {
        if (num >= 0 && num < 10) {
            return "0" + num;
        } else if (num >= 10) {
            return "" + num;
        }
        return "";
    }

    /**
     * Uses binary units with two decimals. For example, 512 gives "512.00B" and 1536 gives
     * 1536/1024 = "1.50KB". The limits 1048576 and 1073741824 are 1024 squared and 1024 cubed.
     * DecimalFormat uses the default locale, so the decimal separator can be a comma.
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (size == 0) {
            return "0B";
        }
        if (size < 1024) {
            fileSizeString = df.format((double) size) + "B";
        } else if (size < 1048576) {
            fileSizeString = df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            fileSizeString = df.format((double) size / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) size / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 文件复制
     */
    public static boolean copyFile(String fromFile, String toFile) {
        try {
            File file = new File(fromFile);
            // Copies only an existing, readable regular file. Any other source returns false
            // without touching toFile.
            if (file.exists()
                    && file.isFile()
                    && file.canRead()) {

                // The target is created or truncated. If an exception occurs, it is caught below
                // and the method returns false.
                try (FileInputStream fileInputStream = new FileInputStream(fromFile);
                     FileOutputStream fileOutputStream = new FileOutputStream(toFile)) {
                    byte[] buffer = new byte[1024];
                    int byteread = 0;
                    while ((byteread = fileInputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, byteread);
                    }
                    fileInputStream.close();
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Deletes any existing file at the path and then creates an empty one. The File object is
     * returned even if deletion or creation failed, so callers must check it themselves.
     */
    public static File createFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            boolean delete = file.delete();
            System.out.println("createFile: exists-delete=" + delete);
        }
        try {
            boolean createNewFile = file.createNewFile();
            System.out.println("createFile: create=" + createNewFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 创建目录
     */
    public static boolean makeDirs(String dir) {
        File file = new File(dir);
        // Returns true only when the directories were actually created.
        if (!file.exists()) { //文件不存在
            //递归创建多级目录
            return file.mkdirs();
        } else if (file.isFile()) {
            return file.mkdirs();
        }

        // Reached when the path already exists as a directory, so an existing directory also
        // yields false.
        return false;
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(String filePath) {
        // A null or empty path is treated as already deleted.
        if (TextUtils.isEmpty(filePath)) {
            return true;
        }
        File file = new File(filePath);
        if (file.exists()) {
            return file.delete();
        }

        // A path that does not exist also counts as success.
        return true;
    }

    /**
     * 获得文件的最后修改时间
     */
    public static String formatLastModified(File file) {
        // File.lastModified returns 0 for a missing file, so a missing file formats as the epoch
        // in the local time zone.
        Calendar cal = Calendar.getInstance();
        long time = file.lastModified();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        cal.setTimeInMillis(time);
        return formatter.format(cal.getTime());
    }

    /**
     * 获得文件的最后修改时间
     */
    public static String formatLastModified(String filePath) {
        return formatLastModified(new File(filePath));
    }

    /**
     * Produces the current time as yyyyMMdd_HHmmss, followed by "_" and five random digits.
     */
    public static String timestampFileName() {
        return timestampName("yyyyMMdd_HHmmss");
    }

    /**
     * A null or empty pattern falls back to the date only. Locale.CHINA fixes the digits and
     * symbols used in formatting.
     */
    public static String timestampName(String timePattern) {
        String pattern = TextUtils.isEmpty(timePattern) ? "yyyyMMdd" : timePattern;
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        Calendar now = Calendar.getInstance();
        String time = sdf.format(now.getTime());
        // nextDouble is in [0, 1), so the product truncates to 0..89999 and adding 10000 gives
        // 10000..99999. The suffix therefore always has five digits, which makes a name clash
        // within the same second unlikely.
        int random = (int) (new Random().nextDouble() * 90000) + 10000;
        return time + "_" + random;
    }

    /**
     * Takes milliseconds and returns null when the value is zero or negative. For example, 3725000
     * ms is 3725 s, giving sec 5, 62 total minutes, min 2, hour 1 and "01:02:05". 65000 ms gives
     * "01:05". 500 ms rounds down to 0 s and gives "00:00".
     */
    public static String formatDuration(long duration) {
        if (duration <= 0) {
            return null;
        }
        duration /= 1000;
        int sec = (int) duration % 60;
        int min = 0;
        int hour = 0;

        long totalMinutes = duration / 60;
        if (totalMinutes > 0) {
            min = (int) totalMinutes % 60;
            hour = (int) totalMinutes / 60;
        }

        String durationString = null;
        if (hour > 0) {
            durationString = padTwoDigits(hour) + ":" + padTwoDigits(min) + ":" + padTwoDigits(sec);
        } else {
            if (min > 0) {
                durationString = padTwoDigits(min) + ":" + padTwoDigits(sec);
            } else {
                durationString = "" + "00:" + padTwoDigits(sec);
            }
        }

        return durationString;
    }

    /**
     * Returns null if the content resolver gives no cursor. Otherwise it returns a list, possibly
     * empty, holding only entries whose reported size is above 0.
     */
    public static List<LocalVideoInfo> queryLocalVideos() {
        List<LocalVideoInfo> videos = null;
        Cursor cursor = App.getContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        if (cursor != null) {
            videos = new ArrayList<>();
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws if the provider lacks a column, which ends the
                // whole query.
                int _id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                String album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ALBUM));
                String artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ARTIST));
                String display_name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                String mime_type = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                // Duration is read as an int and then widened to long.
                long duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));

                LocalVideoInfo video = new LocalVideoInfo();
                video.setName(title);
                video.setSize(size);
                video.setUrl(path);
                video.setDuration(duration);
                if (size > 0) {
                    videos.add(video);
                }
            }
            cursor.close();
        }

        return videos;
    }
}
