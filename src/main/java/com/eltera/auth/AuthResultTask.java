/*
 * AuthTask posts this to deliver the result. It runs the listener first and only then clears
 * isAuthing, so a new startAuth is accepted after the listener returns.
 */
package com.eltera.auth;

class AuthResultTask implements Runnable {
    final AuthTask task;
    final boolean success;

    AuthResultTask(AuthTask task, boolean success) {
        this.task = task;
        this.success = success;
    }

    @Override
    public void run() {
        task.callback.onResult(success);
        AuthManager.isAuthing = false;
    }
}
