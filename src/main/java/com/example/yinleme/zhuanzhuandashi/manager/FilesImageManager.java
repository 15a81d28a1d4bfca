/*
 * A single shared instance that turns a file name into the MIME type used by share intents.
 */
package com.example.yinleme.zhuanzhuandashi.manager;

import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;

import java.util.Locale;

public class FilesImageManager {
    private static final FilesImageManager INSTANCE = new FilesImageManager();

    public static FilesImageManager getInstance() {
        return INSTANCE;
    }

    /** The MIME type for the file name's extension; any file for an unknown one. */
    public String getType(String name) {
        String type = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(FileUtils.getFileExtension(name).toLowerCase(Locale.ROOT));
        return type == null ? "*/*" : type;
    }
}
