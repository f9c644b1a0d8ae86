/*
 * Uploads local image files to the file store by HTTP PUT and builds addresses from stored names.
 * A background thread uploads the paths one by one with a shared OkHttp client. It then hands the
 * names, or null, to the callback through a main-thread Handler. getUrl serves both as the upload
 * target and as the address used for later display.
 */
package com.melrivel.piano.util.oss;

import android.os.Handler;
import android.os.Looper;

import com.melrivel.piano.entity.ApiConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Puts images on the app's file store (under "oss/" of ApiConfig.baseUrl) and gives their
 * addresses.
 */
public class OssUploader {
    private static OssUploader instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static OssUploader getInstance() {
        if (instance == null) {
            instance = new OssUploader();
        }
        return instance;
    }

    public String getUrl(String name) {
        return ApiConfig.baseUrl + "oss/" + name;
    }

    /**
     * Uploads the files one after another off the main thread, each under a new unique name that
     * keeps its extension.
     */
    public void upload(List<String> paths, UploadCallback callback) {
        new Thread(() -> {
            List<String> names = new ArrayList<>();
            try {
                for (String path : paths) {
                    File file = new File(path);
                    String fileName = file.getName();
                    int dot = fileName.lastIndexOf('.');
                    // Example: photo.jpg becomes a random UUID plus .jpg, and a file without a dot
                    // gets the bare UUID.
                    String name = UUID.randomUUID() + (dot < 0 ? "" : fileName.substring(dot));
                    Request request = new Request.Builder().url(getUrl(name))
                            .put(RequestBody.create(file, null)).build();
                    try (Response response = client.newCall(request).execute()) {
                        if (!response.isSuccessful()) {
                            throw new IOException("upload failed: " + response.code());
                        }
                    }
                    names.add(name);
                }
            } catch (IOException e) {
                // Any failure drops the whole result, even names already uploaded, so the caller
                // sees null.
                names = null;
            }
            // Copied to a final local so that the posted lambda can capture it.
            List<String> result = names;
            mainHandler.post(() -> callback.onUploaded(result));
        }).start();
    }
}
