/*
 * Receives ImageTranslator's outcome on the main thread: the response body text, or an error
 * message.
 */
package com.elnodor.thai.ksix.util.translate;

public interface TranslateCallback {
    void onSuccess(String result);

    void onError(String msg);
}
