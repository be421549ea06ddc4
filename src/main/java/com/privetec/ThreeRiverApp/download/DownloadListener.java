package com.privetec.ThreeRiverApp.download;

/**
 * Callbacks for one download; onFinish gets the path, onFailure a message.
 */
public interface DownloadListener {

    /**
     * 下载开始
     */
    void onStart();

    /**
     * 下载进度
     * @param progress
     */
    void onProgress(int progress);

    /**
     * 下载完成
     * @param path
     */
    void onFinish(String path);

    /**
     * 下载异常
     * @param msg
     */
    void onFailure(String msg);

}
