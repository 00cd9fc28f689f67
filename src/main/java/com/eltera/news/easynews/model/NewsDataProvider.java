/*
 * Loads a channel's news list from a remote JSON endpoint or from an on-disk cache, merges any
 * stream ads into it, and reports the result to an ILoadDataListener on the main thread. Network
 * loads run on OkHttp's callback thread. There the ad request is made synchronously, the update
 * time is saved and a first-page response is written to the cache. Cache loads read the same raw
 * JSON on a ThreadPoolUtils worker. Both paths meet in generateData, which turns each item's date
 * into a relative-time label and splices ads in by their sort index.
 */
package com.eltera.news.easynews.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.eltera.tools.net.HttpClient;
import com.eltera.tools.net.UrlSigner;
import com.eltera.tools.util.MainThread;
import com.eltera.tools.util.StorageUtils;
import com.eltera.tools.util.ThreadPoolUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class NewsDataProvider {
    protected final static String TAG = "NewsDataProvider:";
    private final static String QID = "YOUR_QID";
    private static final String EASYNEWS_URL = "http://newswifiapi.dfshurufa.com/jsonnew/";
    private static final int PAGE_SIZE = 20;

    /**
     * Error codes passed to onError so the listener can tell a failed network load from a failed
     * cache load.
     */
    public static final int NETWORK_REQUEST_ERROR = -1;
    public static final int CACHE_REQUEST_ERROR = -2;

    /**
     * Receives every result; it is set once in the constructor and never null-checked.
     */
    ILoadDataListener mListener;

    public NewsDataProvider(ILoadDataListener listener) {
        this.mListener = listener;
    }

    /**
     * An empty key requests the newest page and marks the response for caching; a non-empty key
     * pages onward from it. The ad window requested runs from startAdPosition to startAdPosition
     * plus the number of items returned, e.g. 20 and 20 items give start 20, end 40.
     */
    public void startLoadNetworkNews(final String channelTag, final String key, final int startAdPosition) {
        String url = generateNewsUrl(channelTag, key);
        HttpClient.getInstance().getClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendErrorMessage(NETWORK_REQUEST_ERROR, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A canceled call or non-2xx status reports NETWORK_REQUEST_ERROR with an empty
                // message; closing the response releases its connection.
                if (call.isCanceled() || !response.isSuccessful()) {
                    response.close();
                    sendErrorMessage(NETWORK_REQUEST_ERROR, "");
                    return;
                }

                try {
                    String responseStr = response.body().string();
                    if (!TextUtils.isEmpty(responseStr)) {
                        EasyNewsData easyNewsData = JSON.parseObject(responseStr, EasyNewsData.class);
                        ArrayList<EasyNewsData.EasyNews> listData = easyNewsData.getData();
                        // An empty list, like an empty body, is reported as success with null
                        // data, and is neither cached nor timestamped.
                        if (listData == null || listData.isEmpty()) {
                            sendSuccessMessage(null);
                            return;
                        }

                        int type = ChannelManager.getInstance().queryAdType(channelTag);
                        ArrayList<NewsAdData.NewsAd> ads = null;
                        // A type of -1 leaves ads null, so generateData inserts none;
                        // loadNetworkAds blocks this callback thread until the ad request
                        // finishes.
                        if (type != -1) {
                            ads = loadNetworkAds(startAdPosition,
                                    startAdPosition + listData.size(), type);
                        }
                        ArrayList<ChannelData> data = generateData(listData, ads);

                        // The update time is stamped only after a non-empty list was parsed, so
                        // isNewsUpdateTimeExpire measures from the last load that returned items.
                        NewsUpdateConfig.getInstance().saveNewsUpdateTime(channelTag);
                        sendSuccessMessage(data);

                        // Only first-page loads overwrite the cache, so the file holds the newest
                        // page; the write happens after the success message is posted and cannot
                        // change the callback.
                        if (TextUtils.isEmpty(key)) {
                            cacheNewsData(channelTag, responseStr);
                        }
                    } else {
                        sendSuccessMessage(null);
                    }
                } catch (Exception e) {
                    sendErrorMessage(NETWORK_REQUEST_ERROR, e.getMessage());
                }
            }
        });
    }

    /**
     * The key argument is not used; the cache holds one page per channel. The mount, tag and file
     * checks call mListener.onError directly on the calling thread, while reading and parsing run
     * on a worker and report through MainThread.post.
     */
    public void startLoadCacheNews(final String channelTag, String key) {
        if (!StorageUtils.isSdCardMounted()) {
            mListener.onError(CACHE_REQUEST_ERROR, "sdcard is not available");
            return;
        }

        if (TextUtils.isEmpty(channelTag)) {
            mListener.onError(CACHE_REQUEST_ERROR, "sdcard is not available");
            return;
        }

        // Same path scheme as cacheNewsData: the news cache directory, a dot, then the tag, e.g.
        // tag "abc" gives "<dir>.abc".
        String fileName = StorageUtils.getNewsCacheDir() + "." + channelTag;
        final File file = new File(fileName);
        if (!file.exists() || !file.isFile()) {
            mListener.onError(CACHE_REQUEST_ERROR, "cache is not exist");
            return;
        }

        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                BufferedSource reader = null;
                try {
                    reader = Okio.buffer(Okio.source(file));
                    EasyNewsData easyNewsData = JSON.parseObject(reader.readUtf8(), EasyNewsData.class);
                    ArrayList<EasyNewsData.EasyNews> listData = easyNewsData.getData();

                    // A cache whose data is null ends without calling the listener; an empty list
                    // continues and yields null from generateData.
                    if (listData == null) {
                        return;
                    }

                    int type = ChannelManager.getInstance().queryAdType(channelTag);
                    ArrayList<NewsAdData.NewsAd> ads = null;
                    if (type != -1) {
                        // Cached ads come from the start 1 response only, so they are used
                        // whatever position this page has.
                        ads = loadCacheAds(type);
                    }
                    ArrayList<ChannelData> data = generateData(listData, ads);

                    sendSuccessMessage(data);
                } catch (Exception e) {
                    sendErrorMessage(CACHE_REQUEST_ERROR, e.getMessage());
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns null when listData is null or empty, otherwise one ChannelData per news item in
     * order, then ads inserted. The formatter is created per call because SimpleDateFormat is not
     * thread-safe and this runs on both OkHttp and pool threads.
     */
    final ArrayList<ChannelData> generateData(ArrayList<EasyNewsData.EasyNews> listData,
                                                     ArrayList<NewsAdData.NewsAd> ads) {
        ArrayList<ChannelData> data = null;
        if (listData != null && !listData.isEmpty()) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            long curTime = System.currentTimeMillis();
            // Read once so every label in a batch is relative to the same instant.
            long time = 0;
            data = new ArrayList<ChannelData>(25);
            String timeStr = "";

            for (EasyNewsData.EasyNews easyNews : listData) {
                timeStr = "";
                try {
                    // Dates are parsed as "yyyy-MM-dd HH:mm" in the default time zone; an item 3
                    // hours old becomes curTime minus 10,800,000 and an hours label of 3. A null
                    // or unparseable date leaves an empty label but the item is still added.
                    timeStr = sdf.parse(easyNews.getDate()).getTime()+"";
                    time = Long.parseLong(timeStr);
                    timeStr = formatDateString(time, curTime);
                } catch (Exception e) {
                    timeStr = "";
                }
                data.add(new ChannelData(easyNews, timeStr));
            }

            // insert each ad at its sort position within the news list
            if (ads != null) {
                for (NewsAdData.NewsAd ad : ads) {
                    try {
                        // Ads are inserted in list order and each insertion shifts later items, so
                        // a second ad's sort counts the first ad. With 20 news items, sort 5 puts
                        // the ad at index 5 and moves the old item there to 6; sort 20 or more, or
                        // a non-numeric sort, drops the ad. ad.getTime() is in seconds, hence the
                        // factor 1000.
                        int sort = Integer.parseInt(ad.getSort());
                        if (sort < data.size()) {
                            data.add(sort, new ChannelData(ad, formatDateString(
                                    ad.getTime() * 1000, curTime)));
                        }
                    } catch (NumberFormatException e) {

                    }
                }
            }

        }
        return data;
    }

    /**
     * Runs synchronously on the caller's thread; the same start, end and type values go into both
     * the signed URL and the form body. Any exception, non-2xx status or null parse returns null,
     * which generateData treats as no ads.
     */
    final ArrayList<NewsAdData.NewsAd> loadNetworkAds(int start, int end, int type) {
        String result;
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("start", String.valueOf(start));
            params.put("end", String.valueOf(end));
            params.put("type", String.valueOf(type));
            String url = UrlSigner.buildSignedUrl("http://v2.advert.example/api_android/get_streamNews", params);
            OkHttpClient client = HttpClient.getInstance().getClient();
            Request.Builder requestBuilder = new Request.Builder();

            FormBody.Builder bodyBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bodyBuilder.add(entry.getKey(), entry.getValue());
            }


            Call task = client.newCall(requestBuilder.url(url).post(bodyBuilder.build()).build());
            Response response = task.execute();
            if (response.isSuccessful()) {
                result = response.body().string();
                NewsAdData newsAdData = JSON.parseObject(result, NewsAdData.class);
                if (newsAdData != null) {
                    // Only the start 1 response is cached per type, and that is what loadCacheAds
                    // later returns.
                    if (start == 1) {
                        cacheAdsData(type, result);
                    }

                    return newsAdData.getData();
                }
            }
            response.close();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns null when storage is unmounted, the file is missing, or reading or parsing fails.
     */
    final ArrayList<NewsAdData.NewsAd> loadCacheAds(int type) {
        if (!StorageUtils.isSdCardMounted()) {
            return null;
        }

        String fileName = StorageUtils.getAdsCacheDir() + "." + type;
        File file = new File(fileName);
        if (!file.exists() || !file.isFile()) {
            return null;
        }

        ArrayList<NewsAdData.NewsAd> data = null;
        BufferedSource reader = null;
        try {
            reader = Okio.buffer(Okio.source(file));
            NewsAdData newsAdData = JSON.parseObject(reader.readUtf8(), NewsAdData.class);
            data = newsAdData.getData();
        } catch (Exception e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }

        return data;
    }

    /**
     * For tag "abc", an empty key gives EASYNEWS_URL + "refresh?type=abc&endkey=&qid=" + QID, and
     * key "k1" gives "next?type=abc&startkey=k1&num=20&qid=" + QID. Values are appended as is, so
     * they must already be URL-safe.
     */
    private String generateNewsUrl(String channelTag, String key) {
        StringBuilder builder = new StringBuilder(EASYNEWS_URL);
        if (TextUtils.isEmpty(key)) {
            builder.append("refresh?").append("type=").append(channelTag).append("&endkey=");
        } else {
            builder.append("next?").append("type=").append(channelTag)
                    .append("&startkey=").append(key).append("&num=").append(PAGE_SIZE);
        }
        builder.append("&qid=").append(QID);
        return builder.toString();
    }

    /**
     * Both senders post to the main thread so listener callbacks never run on network or pool
     * threads.
     */
    final void sendErrorMessage(final int code, final String error) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                mListener.onError(code, error);

            }
        });
    }

    final void sendSuccessMessage(final ArrayList<ChannelData> data) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                mListener.onSuccess(data);
            }
        });
    }

    /**
     * Replaces any previous file by delete, create, then write of the raw response JSON, so
     * startLoadCacheNews can parse it like a network body. Failures at any step are dropped
     * silently, which can leave an empty or partial file.
     */
    final void cacheNewsData(String channelTag, String data) {
        if (!StorageUtils.isSdCardMounted() || TextUtils.isEmpty(channelTag)
                || TextUtils.isEmpty(data)) {
            return;
        }

        String fileName = StorageUtils.getNewsCacheDir() + "." + channelTag;
        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }

        try {
            file.createNewFile();
        } catch (IOException e) {
            return;
        }

        BufferedSink sink = null;
        try {
            sink = Okio.buffer(Okio.sink(file));
            sink.writeUtf8(data);
        } catch (Exception e) {
        } finally {
            if (sink != null) {
                try {
                    sink.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Same write sequence as cacheNewsData, keyed by ad type under the ads cache directory.
     */
    private void cacheAdsData(int type, String data) {
        if (!StorageUtils.isSdCardMounted() || TextUtils.isEmpty(data)) {
            return;
        }

        String fileName = StorageUtils.getAdsCacheDir() + "." + type;

        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }

        try {
            file.createNewFile();
        } catch (IOException e) {
            return;
        }

        BufferedSink sink = null;
        try {
            sink = Okio.buffer(Okio.sink(file));
            sink.writeUtf8(data);
        } catch (Exception e) {
        } finally {
            if (sink != null) {
                try {
                    sink.close();
                } catch (IOException e) {
                }
            }
        }
    }


    /**
     * With d = current - time: d up to 60,000, including negative d for future times, gives the
     * just-now label. A d of 3.5 hours gives hours = 3 and "3" with the hours suffix. A d of 45
     * minutes gives hours = 0, so the minute branch yields 2,700,000 / 60,000 = 45. A d of 50
     * hours gives 50 / 24 = 2 days.
     */
    private String formatDateString(long time, long current) {
        String timestamp = "";
        try {
            if (current - time <= 60 * 1000) {
                return "刚刚";
            }
            long hours = (current - time) / (1000 * 60 * 60);

            if (hours > 0 && hours >= 1 && hours < 24) {
                timestamp = hours + "";
                if (timestamp.indexOf(".") > 0) {
                    timestamp = timestamp.substring(0, timestamp.indexOf("."));
                }
                timestamp = timestamp + "小时前";
            } else if (current - time > 0
                    && current - time < 60 * 60 * 1000) {
                timestamp = "" + (current - time) / (1000 * 60 ) + "";
                if (timestamp.indexOf(".") > 0) {
                    timestamp = timestamp.substring(0, timestamp.indexOf("."));
                }
                timestamp = timestamp + "分钟前";
            } else {
                timestamp = hours / 24 + "天前";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "刚刚";
        }

        return timestamp;
    }

    /**
     * onSuccess can receive null for an empty result.
     */
    public interface ILoadDataListener {
        public void onSuccess(ArrayList<ChannelData> data);

        public void onError(int code, String error);
    }
}
