package com.eltera.freewifi.impl;

/**
 * 用于标示为何目的连接上的wifi热点
 */
public enum AccessPoint$ConnectType
{

    /**
     * 未指定类型
     */
    UNKNOWN,

    /**
     * connect with password.
     * 连接密码热点
     */
    ELTERA_PASSWORD,

    /**
     * connect with open access point.
     * 连接开放热点
     */
    ELTERA_AP,

    /**
     * qihoo360 access point.
     */
    QIHOO360,

    /**
     * user custom access point
     * 用户自定
     */
    USER

}
