package com.melrivel.piano.tools;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.melrivel.piano.App;

public class MediaPathUtil {
    /**
     * 获取Media原始路径
     */
    public static String resolvePath(LocalMedia currentMedia) {
        // Precedence: the real path wins over the Android Q path, and getPath() is used only when
        // both are empty.
        String path = null;
        if (!TextUtils.isEmpty(currentMedia.getAndroidQToPath())) {
            // AndroidQ特有地址
            path = currentMedia.getAndroidQToPath();
        }
        if (!TextUtils.isEmpty(currentMedia.getRealPath())) {
            path = currentMedia.getRealPath();
        }
        if (TextUtils.isEmpty(path)) {
            path = currentMedia.getPath();
        }
        // Only a media-store content URI is turned into a file path; any other string is returned
        // as is, and null stays null.
        if (path != null && path.startsWith("content://media")) {
            Uri uri = Uri.parse(path);
            path = queryMediaPath(App.getContext(), uri);
        }
        return path;
    }


    /**
     * 查询资源路径
     */
    public static String queryMediaPath(Context context, Uri uri) {
        // Reads the "_data" column of the first row, or null when there is no row (the media is
        // gone). The cursor is closed in finally on every exit, including when the column lookup
        // throws.
        Cursor cursor = null;
        String column = "_data";
        String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(column);
            return cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
