/*
 * Plain bean that fastjson fills through its setters, one per JSON key, so field and setter names
 * must match the keys as sent, including rowkey and miniimg. A key missing from the JSON leaves
 * its field null, so readers check before use; a missing "data" gives null, not an empty list.
 */
package com.eltera.news.easynews.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the news feed, as the feed sends it: {"data":[{"rowkey", "topic", "source", "url",
 * "date", "type", "miniimg":[{"src"}]}]}. Parsed with fastjson.
 */
public class EasyNewsData {
    /**
     * Null when the JSON has no "data" key.
     */
    private ArrayList<EasyNews> data;

    public ArrayList<EasyNews> getData() {
        return data;
    }

    public void setData(ArrayList<EasyNews> data) {
        this.data = data;
    }

    /**
     * Static and public, so fastjson can create it without an enclosing EasyNewsData instance; the
     * same holds for MiniimgBean.
     */
    public static class EasyNews {
        private String rowkey;
        private String topic;
        private String source;
        private String url;
        /**
         * Publish time as "yyyy-MM-dd HH:mm".
         */
        private String date;
        private String type;
        /**
         * BigNewsHolder loads only the first entry's src, so items shown there need at least one
         * entry.
         */
        private List<MiniimgBean> miniimg;

        public String getRowkey() {
            return rowkey;
        }

        public void setRowkey(String rowkey) {
            this.rowkey = rowkey;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<MiniimgBean> getMiniimg() {
            return miniimg;
        }

        public void setMiniimg(List<MiniimgBean> miniimg) {
            this.miniimg = miniimg;
        }

        public static class MiniimgBean {
            private String src;

            public String getSrc() {
                return src;
            }

            public void setSrc(String src) {
                this.src = src;
            }
        }
    }
}
