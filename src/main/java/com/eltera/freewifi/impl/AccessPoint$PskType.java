package com.eltera.freewifi.impl;

/**
 * 加密的安全协议种类
 */
public enum AccessPoint$PskType
{

    /**
     * unknown
     * 未知的
     */
    UNKNOWN,

    /**
     * WPA
     */
    WPA,

    /**
     * WPA2
     */
    WPA2,

    /**
     * WPA 和 WPA2 混合（WPA_WPA2兼容WPA和WPA2）
     */
    WPA_WPA2

}
