/*
 * Plain data holder for the advert response, whose fields are named like the keys of the response
 * shown in the class comment.
 */
package com.eltera.update;

import java.util.ArrayList;

/**
 * get_advert 返回的广告数据: {"data":[{"type":3,"downloadurl":"…","clickurl":"…"}]}
 */
public class AdData {
    /**
     * null until setData is called.
     */
    private ArrayList<Ad> data;

    public ArrayList<Ad> getData() {
        return data;
    }

    public void setData(ArrayList<Ad> data) {
        this.data = data;
    }

    public static class Ad {
        // 3 闪屏广告, 6-10 轮播广告
        private int type;
        // 图片地址
        private String downloadurl;
        // 点击打开的地址
        private String clickurl;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDownloadurl() {
            return downloadurl;
        }

        public void setDownloadurl(String downloadurl) {
            this.downloadurl = downloadurl;
        }

        public String getClickurl() {
            return clickurl;
        }

        public void setClickurl(String clickurl) {
            this.clickurl = clickurl;
        }
    }
}
