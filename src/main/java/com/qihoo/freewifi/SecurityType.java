package com.qihoo.freewifi;

/**
 * PSK flavour parsed from scan capabilities; non-PSK stays unset.
 */
enum SecurityType {
    UNKNOWN,
    WPA,
    WPA2,
    WPA_WPA2
}
