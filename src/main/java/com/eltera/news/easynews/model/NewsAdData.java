/*
 * Plain bean that fastjson fills through setters named after the JSON keys, which is why several
 * names keep underscores, such as setShow_type for show_type. Missing keys leave fields null, or
 * time at 0. show_type and sort arrive as text, so they are compared or parsed as strings.
 */
package com.eltera.news.easynews.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The stream ads of one news page, as the ad server sends them: {"data":[{"title", "source",
 * "image":[url], "show_type", "app_title", "link_url", "sort", "time"}]}. Parsed with fastjson.
 */
public class NewsAdData {
    /**
     * Null when the response has no "data" key.
     */
    private ArrayList<NewsAd> data;

    public ArrayList<NewsAd> getData() {
        return data;
    }

    public void setData(ArrayList<NewsAd> data) {
        this.data = data;
    }

    /**
     * Static and public, so fastjson can create it without an enclosing NewsAdData.
     */
    public static class NewsAd {
        private String title;
        private String source;
        /**
         * Image URLs, in the order sent.
         */
        private List<String> image;
        /**
         * "1" big image, "2" one image with title, "3" three images, "4" one image with app title.
         */
        private String show_type;
        private String app_title;
        private String link_url;
        /**
         * The position in the news list the ad is inserted at, as text.
         */
        private String sort;
        /**
         * Epoch seconds.
         */
        private long time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public List<String> getImage() {
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }

        public String getShow_type() {
            return show_type;
        }

        public void setShow_type(String show_type) {
            this.show_type = show_type;
        }

        public String getApp_title() {
            return app_title;
        }

        public void setApp_title(String app_title) {
            this.app_title = app_title;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
