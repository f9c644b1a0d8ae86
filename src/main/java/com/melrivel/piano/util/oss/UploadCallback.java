/*
 * Single-method callback through which OssUploader hands back its upload result.
 */
package com.melrivel.piano.util.oss;

public interface UploadCallback {
    /**
     * Called on the main thread with the list of stored names, in the order of the paths, or
     * null when an upload failed.
     */
    void onUploaded(Object object);
}
