/*
 * Keeps the two saved-file lists, one per media type, as Gson JSON arrays of MyFilesBean in
 * SharedPreferences. saveData reads a list, appends a record built from a file already in
 * APP_DOWN_PATH, and writes the list back through upData, which later edits also use. The
 * remaining helpers serve the screens' layout, file handling, time labels and the media scanner.
 */
package com.example.yinleme.zhuanzhuandashi.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.example.yinleme.zhuanzhuandashi.App;
import com.example.yinleme.zhuanzhuandashi.bean.MyFilesBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyUtils {
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own status_bar_height dimension by name; returns 0 if the system
        // has none.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The file's extension without the dot. */
    public static String getFileType(String path) {
        return FileUtils.getFileExtension(path);
    }

    public static void creatDirectory(String path) {
        FileUtils.createOrExistsDir(path);
    }

    /** Milliseconds as "mm:ss". */
    public static String stringForTime2(long timeMs) {
        // Integer division drops the fraction, so 95999 ms gives 95 s and "01:35"; minutes are not
        // wrapped into hours, so two hours shows "120:00".
        long seconds = timeMs / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String stringForTime2(int timeMs) {
        return stringForTime2((long) timeMs);
    }

    /** Adds the saved file APP_DOWN_PATH + name to the saved list of its type (1 video, 2 audio). */
    public static void saveData(String name, long time, String end, int type) {
        // A missing key reads as empty text, which Gson turns into null, hence the empty list
        // below.
        List<MyFilesBean> list = new Gson().fromJson(SPUtils.getInstance().getString(listKey(type)),
                new TypeToken<List<MyFilesBean>>() {
                }.getType());
        if (list == null) {
            list = new ArrayList<>();
        }
        MyFilesBean bean = new MyFilesBean();
        bean.name = name;
        // The size is read from this path, so the file must already be saved there before saveData
        // is called.
        bean.path = App.APP_DOWN_PATH + name;
        bean.date = TimeUtils.millis2String(time);
        bean.daxiao = FileUtils.getSize(bean.path);
        bean.end = end;
        list.add(bean);
        upData(type, list);
    }

    /** Writes the saved list of a type (1 video, 2 audio) back. */
    public static void upData(int type, List<MyFilesBean> list) {
        SPUtils.getInstance().put(listKey(type), new Gson().toJson(list));
    }

    private static String listKey(int type) {
        // Any type other than 1 maps to the audio list.
        return type == 1 ? "saveVideoList" : "saveAudioList";
    }

    /** Has the media scanner index the file, so galleries and players see it. */
    public static void updateGallery(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
