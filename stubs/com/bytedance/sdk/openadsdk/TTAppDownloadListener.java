// Plain stand-in for the Pangle / bytedance ad SDK (com.pangle.cn:ads-sdk-pro, not served), not a
// rebuild of it: it shows no real ad.
// TTAppDownloadListener: download progress of a download ad (never called here).
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
