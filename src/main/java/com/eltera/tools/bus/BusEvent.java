/*
 * Integer event codes for the bus, grouped by subsystem: main, news, browser and wifi each have a
 * base spaced 0x20 apart, and their events are numbered as base plus an offset.
 */
package com.eltera.tools.bus;

public class BusEvent {

    // 自定义事件
    public static final int EVENT_OPEN_NAVITE_MAINTAB = 18;//打开原生地址
    public static final int EVENT_ADDTAB_CUSTOM = 19;//添加自定义tab

    public static final int EVENT_MAIN_BASE = 0x10;//MAIN 系统事件起始点
    /**
     * 0x10 + 1 = 17, in the same 0x10 to 0x2F span as the literal codes 18 and 19 above, so
     * further offsets from this base must skip 2 and 3 to stay distinct.
     */
    public static final int EVENT_MAINTAB_EDIT = EVENT_MAIN_BASE+1;//mainTab可编辑事件

    // news
    public static final int EVENT_NEWS_BASE = 0x30;//NEWS 系统事件起始点
    /**
     * 0x30 + 1 = 49 and, below, 0x30 + 2 = 50.
     */
    public static final int EVENT_NEWS_CHANNEL_UPDATE = EVENT_NEWS_BASE + 1;
    public static final int EVENT_NEWS_CHANNEL_CLICK = EVENT_NEWS_BASE + 2;

    public static final int EVENT_BROWSER_BASE = 0x50;

    //wifi
    public static final int EVENT_WIFI_BASE = 0x70;//WIFI 系统事件起始点


}
