package com.eltera.freewifi.query;

import java.util.ArrayList;

/**
 * Receives the result of a password lookup once; null means nothing was found or the lookup
 * failed.
 */
public interface PasswordListener {
    void onPasswordsLoaded(ArrayList<PasswordEntry> entries);
}
