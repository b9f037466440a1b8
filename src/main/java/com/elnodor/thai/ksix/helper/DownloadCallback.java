/*
 * Reports how a download ended: the saved file's path on success, or a failure with no details.
 */
package com.elnodor.thai.ksix.helper;

public interface DownloadCallback {
    void onSuccess(String path);

    void onFailure();
}
