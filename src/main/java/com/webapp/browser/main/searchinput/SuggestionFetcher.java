package com.webapp.browser.main.searchinput;

import com.eltera.tools.net.HttpClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Starts a suggestion request for one keyword.
 */
public class SuggestionFetcher {
    /**
     * This method requests the baidu search suggestions asynchronously. Response callback will deliver them
     * to the listener in UI thread.
     */
    public static Call fetchSuggestions(String keyword, final SuggestionListener listener) {
        try {
            // The keyword is UTF-8 URL-encoded before it goes into the query.
            String text = URLEncoder.encode(keyword, "utf-8");
            String url = String.format(
                    "http://suggestion.baidu.com/su?wd=%s&json=1&p=3&cb=suggest",
                    text);

            HttpClient client = HttpClient.getInstance();
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            Call call = client.getOkHttpClient().newCall(request);
            call.enqueue(new SuggestionResponseCallback(listener));
            return call;
        } catch (UnsupportedEncodingException e) {
            // do nothing
        } catch (Exception e) {
            // do nothing
        }
        // Any exception while building or enqueuing gives null, so callers must accept a null
        // Call.
        return null;
    }
}
