package com.qihoo.freewifi;

/**
 * Where an entry's password came from; setPasswordEntry sets SHARED.
 */
public enum PasswordSource {
    UNKNOWN,
    SHARED,
    DATABASE,
    ROOT
}
