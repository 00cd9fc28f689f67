/*
 * Keeps the channel lists in one shared instance: the constructor builds twelve selected default
 * channels, twenty-six unselected ones and a table from channel tag to ad type. getUserChannels
 * reads user channels from DBService and, when there are none, clears the store, saves both
 * default lists and returns the defaults. It also records whether stored channels existed, and
 * getOtherChannels reads that flag, so getUserChannels should run first. The save methods renumber
 * and flag channels before inserting them.
 */
package com.eltera.news.easynews.model;

import com.eltera.tools.greendao.Channel;
import com.eltera.tools.greendao.DBService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static com.eltera.news.easynews.model.ChannelManager.Constant.*;

/**
 * 管理各个不同的频道在不同的用户那里
 */
public class ChannelManager {


    /**
     * Created by the first getInstance call; every later call returns that same object, so the
     * default lists and the user flag are shared by all callers.
     */
    private static ChannelManager instance = null;

    public static ChannelManager getInstance() {
        if (instance == null) {
            instance = new ChannelManager();
            return instance;
        } else {
            return instance;
        }
    }

    /**
     * Ad type per channel tag, filled once in the constructor and read only through queryAdType;
     * two tags, SHISHANG and FUNNY, share type 12.
     */
    private final HashMap<String, Integer> AD_TYPES = new HashMap<>();

    /**
     * 判断用户是否存在，如果存在则不使用默认的频道
     */
    private boolean mUserExist = false;

    /**
     * Twelve channels with ids 1 to 12, all created as selected; used when the store holds no user
     * channels.
     */
    private final ArrayList<Channel> DEFAULT_USER_CHANNELS = new ArrayList<>();

    /**
     * Twenty-six channels with ids 13 to 38, all created as unselected; the counterpart list for
     * getOtherChannels.
     */
    private final ArrayList<Channel> DEFAULT_OTHER_CHANNELS = new ArrayList<>();


    private ChannelManager() {
        // Each pair of constants here shares a stem, such as TUIJIANCN and TUIJIAN; the lowercase
        // one is also the key that AD_TYPES uses.
        DEFAULT_USER_CHANNELS.add(new Channel(1L, TUIJIANCN, TUIJIAN, 1, true));
        DEFAULT_USER_CHANNELS.add(new Channel(2L, FUNNYCN, FUNNY, 2, true));
        DEFAULT_USER_CHANNELS.add(new Channel(3L, YULECN, YULE, 3, true));
        DEFAULT_USER_CHANNELS.add(new Channel(4L, JUNSHICN, JUNSHI, 4, true));
        DEFAULT_USER_CHANNELS.add(new Channel(5L, LISHICN, LISHI, 5, true));
        DEFAULT_USER_CHANNELS.add(new Channel(6L, QICHECN, QICHE, 6, true));
        DEFAULT_USER_CHANNELS.add(new Channel(7L, TIYUCN, TIYU, 7, true));
        DEFAULT_USER_CHANNELS.add(new Channel(8L, MEINVCN, MEINV, 8, true));
        DEFAULT_USER_CHANNELS.add(new Channel(9L, JIANKANGCN, JIANKANG, 9, true));
        DEFAULT_USER_CHANNELS.add(new Channel(10L, KEJICN, KEJI, 10, true));
        DEFAULT_USER_CHANNELS.add(new Channel(11L, CAIJINGCN, CAIJING, 11, true));
        DEFAULT_USER_CHANNELS.add(new Channel(12L, HULIANWANGCN, HULIANWANG, 12, true));


        DEFAULT_OTHER_CHANNELS.add(new Channel(13l, GAMECN, GAME, 13, false));
        DEFAULT_OTHER_CHANNELS.add(new Channel(14l, SHISHANGCN, SHISHANG, 14, false));
        DEFAULT_OTHER_CHANNELS.add(new Channel(15l, NBACN, NBA, 15, false));
        DEFAULT_OTHER_CHANNELS.add(new Channel(16l, KEXUECN, KEXUE, 16, false));
        DEFAULT_OTHER_CHANNELS.add(new Channel(17l, SHUMACN, SHUMA, 17, false));
        DEFAULT_OTHER_CHANNELS.add(new Channel(18l, GUNDONGCN, GUNDONG, 18, false));
        DEFAULT_OTHER_CHANNELS.add(new Channel(19l, AOYUNCN, AOYUN, 19, false));
        DEFAULT_OTHER_CHANNELS.add(new Channel(20l, ZHONGCHAOCN, ZHONGCHAO, 20, false));
        DEFAULT_OTHER_CHANNELS.add(new Channel(21l, CBACN, CBA, 21, false));
        DEFAULT_OTHER_CHANNELS.add(new Channel(22l, YIJIACN, YIJIA, 22, false));
        DEFAULT_OTHER_CHANNELS.add(new Channel(23l, XIJIACN, XIJIA, 23, false));
        DEFAULT_OTHER_CHANNELS.add(new Channel(24l, YINGCHAOCN, YINGCHAO, 24, false));
        DEFAULT_OTHER_CHANNELS.add(new Channel(25l, DEJIACN, DEJIA, 25, false));
        DEFAULT_OTHER_CHANNELS.add(new Channel(26l, SHEHUICN, SHEHUI, 26, false));
        DEFAULT_OTHER_CHANNELS.add(new Channel(27l, GUOJICN, GUOJI, 27, false));
        DEFAULT_OTHER_CHANNELS.add(new Channel(28l, GUONEICN, GUONEI, 28, false));
        DEFAULT_OTHER_CHANNELS.add(new Channel(29l, BAOJIANCN, BAOJIAN, 29, false));
        DEFAULT_OTHER_CHANNELS.add(new Channel(30l, JIANFEICN, JIANFEI, 30, false));
        DEFAULT_OTHER_CHANNELS.add(new Channel(31l, XINGZUOCN, XINGZUO, 31, false));
        DEFAULT_OTHER_CHANNELS.add(new Channel(32l,NUANWENCN,NUANWEN,32,false));
        DEFAULT_OTHER_CHANNELS.add(new Channel(33l,YINSHICN,YINSHI,33,false));
        DEFAULT_OTHER_CHANNELS.add(new Channel(34l,JIANSHENCN,JIANSHEN,34,false));
        DEFAULT_OTHER_CHANNELS.add(new Channel(35l,QIPAICN,QIPAI,35,false));
        DEFAULT_OTHER_CHANNELS.add(new Channel(36l,GAOERFUCN,GAOERFU,36,false));
        DEFAULT_OTHER_CHANNELS.add(new Channel(37l,PAIQIUCN,PAIQIU,37,false));
        DEFAULT_OTHER_CHANNELS.add(new Channel(38l,YUMAOQIUCN,YUMAOQIU,38,false));

        //广告类型
        AD_TYPES.put(TUIJIAN, 1);
        // Only fourteen tags get an ad type; any other tag, NBA for example, makes queryAdType
        // return -1.
        AD_TYPES.put(SHEHUI,10);
        AD_TYPES.put(GUONEI,4);
        AD_TYPES.put(GUOJI,11);
        AD_TYPES.put(YULE,5);
        AD_TYPES.put(KEJI,14);
        AD_TYPES.put(JUNSHI,7);
        AD_TYPES.put(TIYU,2);
        AD_TYPES.put(SHISHANG,12);
        AD_TYPES.put(CAIJING,6);
        AD_TYPES.put(GAME,15);
        AD_TYPES.put(QICHE,13);
        AD_TYPES.put(LOCAL,3);
        AD_TYPES.put(FUNNY,12);


    }


    /**
     * 用户自己添加的频道
     *
     * @return ArrayList<Channel>
     */
    public ArrayList<Channel> getUserChannels() {
        // The DBService result is returned as is when it holds at least one channel; a null or
        // empty result takes the default path below.
        ArrayList<Channel> userList = DBService.getInstance().getUserChannel();
        if (userList == null || userList.isEmpty()) {
            // Writes the defaults to the store first, so the next call and getOtherChannels find
            // stored channels; saving also rewrites the default objects' order ids to 0 through
            // 11.
            initDefaultChannels();
            // A new list is returned, so adding to or removing from it leaves
            // DEFAULT_USER_CHANNELS alone, though the Channel objects inside are the same ones.
            userList = new ArrayList<>();
            userList.addAll(DEFAULT_USER_CHANNELS);
        } else {
            // Set only here and never cleared, so once stored user channels have been seen,
            // getOtherChannels stops falling back to defaults for the rest of the instance's life.
            mUserExist = true;
        }
        return userList;
    }

    /**
     * 这个方法获取到的是其他的频道，也就是用户没有选择的频道，如果
     * 数据库中没有且用户不存在，则返回默认的其他频道
     *
     * @return 用户没有选择的频道
     */
    public ArrayList<Channel> getOtherChannels() {
        // Depends on mUserExist, which only getUserChannels sets; called before it, an empty
        // result yields the defaults even when user channels are stored.
        ArrayList<Channel> otherList = DBService.getInstance().getOtherChannel();
        if (otherList == null || otherList.isEmpty()) {
            if (mUserExist) {
                // When user channels are stored but no other channels are, the store's own result
                // comes back, which may be null rather than an empty list.
                return otherList;
            } else {
                otherList = new ArrayList<>();
                otherList.addAll(DEFAULT_OTHER_CHANNELS);
            }
        }
        return otherList;
    }

    /**
     * 删除所有的存储的channel
     */
    public void deleteAllChannels() {
        DBService.getInstance().clearChannel();
    }

    /**
     * Assigns order ids from list position, so [A, B, C] become 0, 1, 2, marks every channel
     * selected and inserts each through DBService; the caller's Channel objects are changed in
     * place, true is returned in every case, and an empty list inserts nothing.
     */
    public boolean saveUserChannels(List<Channel> userList) {
        int len = userList.size();
        for (int i = 0; i < len; i++) {
            Channel channel = userList.get(i);
            channel.setOrderId(i);
            channel.setSelected(true);
            DBService.getInstance().insertChannel(channel);
        }
        return true;
    }

    /**
     * Works like saveUserChannels but marks channels unselected; its order ids also start at 0, so
     * only the selected flag separates the two groups.
     */
    public boolean saveOtherChannels(List<Channel> otherList) {
        int len = otherList.size();
        for (int i = 0; i < len; i++) {
            Channel channel = otherList.get(i);
            channel.setSelected(false);
            channel.setOrderId(i);
            DBService.getInstance().insertChannel(channel);
        }
        return true;
    }

    /**
     * Clearing comes first so nothing stored earlier remains beside the defaults; afterwards the
     * default objects carry order ids 0 to 11 and 0 to 25.
     */
    public void initDefaultChannels() {
        deleteAllChannels();
        saveUserChannels(DEFAULT_USER_CHANNELS);
        saveOtherChannels(DEFAULT_OTHER_CHANNELS);
    }

    public int queryAdType(String channelTag) {
        Integer type = AD_TYPES.get(channelTag);
        // A missing tag gives -1, and so does null, since HashMap accepts a null key; for example
        // "keji" gives 14 and "nba" gives -1.
        return type == null ? -1 : type;
    }

    /**
     * 这里主要定义的是各种常用常量
     */
    public class Constant {

        /**
         * Imported statically at the top of this file; the names ending in CN hold Chinese text
         * and the rest hold the lowercase tags.
         */
        public static final String TUIJIANCN = "推荐";
        public static final String FUNNYCN = "搞笑";
        public static final String GAMECN = "游戏";
        public static final String SHISHANGCN = "时尚";
        public static final String YULECN = "娱乐";
        public static final String JUNSHICN = "军事";
        public static final String NBACN = "NBA";
        public static final String KEXUECN = "科学";
        public static final String SHUMACN = "数码";
        public static final String GUNDONGCN = "滚动";
        public static final String AOYUNCN = "奥运";
        public static final String ZHONGCHAOCN = "中超";
        public static final String CBACN = "CBA";
        public static final String YIJIACN = "意甲";
        public static final String XIJIACN = "西甲";
        public static final String LISHICN = "人文";
        public static final String YINGCHAOCN = "英超";
        public static final String DEJIACN = "德甲";
        public static final String QICHECN = "汽车";
        public static final String TIYUCN = "体育";
        public static final String MEINVCN = "美女";
        public static final String SHEHUICN = "社会";
        public static final String JIANKANGCN = "健康";
        public static final String KEJICN = "科技";
        public static final String CAIJINGCN = "财经";
        public static final String GUOJICN = "国际";
        public static final String GUONEICN = "国内";
        public static final String HULIANWANGCN = "互联网";
        public static final String BAOJIANCN = "保健";
        public static final String JIANFEICN = "减肥";
        public static final String XINGZUOCN = "星座";
        public static final String NUANWENCN ="暖文" ;
        public static final String YINSHICN="饮食" ;
        public static final String JIANSHENCN = "健身";
        public static final String QIPAICN  ="棋牌";
        public static final String GAOERFUCN ="高尔夫" ;
        public static final String PAIQIUCN = "排球";
        public static final String YUMAOQIUCN = "羽毛球";



        /**
         * These tags are what the default channels are built with and what AD_TYPES is keyed by,
         * so changing one here changes both the channel and its ad type lookup.
         */
        public static final  String TUIJIAN = "toutiao";
        public static final  String FUNNY = "xiaohua";
        public static final  String GAME = "youxi";
        public static final  String SHISHANG = "shishang";
        public static final  String YULE = "yule";
        public static final  String JUNSHI = "junshi";
        public static final  String NBA = "nba";
        public static final  String KEXUE = "kexue";
        public static final  String SHUMA = "shuma";
        public static final  String GUNDONG = "gundong";
        public static final  String AOYUN = "aoyun";
        public static final  String ZHONGCHAO = "zhongchao";
        public static final  String CBA = "cba";
        public static final  String YIJIA = "yijia";
        public static final  String XIJIA = "xijia";
        public static final  String LISHI = "lishi";
        public static final  String YINGCHAO = "yingchao";
        public static final  String DEJIA = "dejia";
        public static final  String QICHE = "qiche";
        public static final  String TIYU = "tiyu";
        public static final  String MEINV = "meinv";
        public static final  String SHEHUI = "shehui";
        public static final  String JIANKANG = "jiankang";
        public static final  String KEJI = "keji";
        public static final  String CAIJING = "caijing";
        public static final  String GUOJI = "guoji";
        public static final  String GUONEI = "guonei";
        public static final  String HULIANWANG = "hulianwang";
        public static final  String BAOJIAN = "baojian";
        public static final  String JIANFEI = "jianfei";
        public static final  String XINGZUO = "xingzuo";
        public static final String NUANWEN = "nuanwen";
        public static final  String YINSHI = "yinshi";
        public static final  String JIANSHEN  ="jianshen" ;
        public static final  String QIPAI = "qipai";
        public static final  String GAOERFU = "gaoerfu";
        public static final  String PAIQIU = "paiqiu";
        public static final  String YUMAOQIU = "yumaoqiu";

        /**
         * LOCAL has ad type 3 in AD_TYPES but is in neither default channel list.
         */
        public static final String LOCAL = "local";
        public static final String LOCALCN = "本地";

        public static final String DEFAUTCITY = "上海";

    }
}
