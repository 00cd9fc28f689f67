/*
 * Receives the pass or fail outcome of AuthManager.startAuth, delivered through AuthResultTask.
 */
package com.eltera.auth;

public interface AuthListener {

    void onResult(boolean result);
}
