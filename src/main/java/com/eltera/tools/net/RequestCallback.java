/*
 * Receives the result of one ApiClient request: either the body text on success, or a status and a
 * message on failure.
 */
package com.eltera.tools.net;

/**
 * Answer of an ApiClient request, delivered on the main thread.
 */
public interface RequestCallback {

    void onSuccess(String result);

    /**
     * @param statusCode the HTTP status, or 0 when no answer came
     */
    void onFailure(int statusCode, String message);
}
