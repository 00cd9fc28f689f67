package com.eltera.tools.util;

import android.os.Handler;

import java.lang.ref.WeakReference;

/**
 * Handler that only holds a weak reference to its owner to avoid leaking it.
 */
public class WeakHandler<T> extends Handler {
    /**
     * Subclasses must null-check getRef().get(); the owner may already be collected.
     */
    private WeakReference<T> ref;

    public WeakHandler(T ref) {
        this.ref = new WeakReference<>(ref);
    }

    protected WeakReference<T> getRef() {
        return ref;
    }
}
