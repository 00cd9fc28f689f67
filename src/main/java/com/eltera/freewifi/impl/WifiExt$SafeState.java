package com.eltera.freewifi.impl;

/**
 * Wi-Fi接入的安全检测状态
 */
public enum WifiExt$SafeState {
    /** 检测中 */
    CHECKING,
    /** 无流量，可接入 */
    ACCESS,
    /** 无流量，需认证 */
    NEEDLOGIN,
    /** 不可用，不可接入 */
    NOINTERNET;
}
