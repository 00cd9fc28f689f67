/*
 * Parses a JSONP suggestion reply on OkHttp's callback thread and posts the resulting rows to the
 * main thread through ResultPoster. The text between the first "(" and the last ")" is read as a
 * JSON object whose "s" array holds suggestion strings, each turned into a SEARCH item. Cancelled
 * calls, unsuccessful responses, unparseable bodies and empty arrays produce no listener call, so
 * the list keeps what it showed.
 */
package com.webapp.browser.main.searchinput;

import com.eltera.tools.util.MainThread;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

final class SuggestionResponseCallback implements Callback {

    final SuggestionListener listener;

    SuggestionResponseCallback(SuggestionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (!call.isCanceled() && response.isSuccessful()) {
            try {
                // string() reads the whole body and closes it, so this path needs no explicit
                // close.
                String json = response.body().string();
                if (json != null && json.length() > 0) {
                    // The response is JSONP: strip the callback wrapper
                    int start = json.indexOf("(");
                    int end = json.lastIndexOf(")");
                    // Example: suggest({"s":["ab","ac"]}) yields {"s":["ab","ac"]}, giving two
                    // SEARCH rows.
                    if (start >= 0 && end >= 0 && end > start) {
                        String realJson = json.substring(start + 1, end);
                        JSONObject jsonObject = new JSONObject(realJson);
                        JSONArray items = jsonObject.getJSONArray("s");

                        int len = items.length();
                        if (len > 0) {
                            ArrayList<SuggestionItem> list = new ArrayList<>();
                            for (int i = 0; i < len; i++) {
                                String text = items.getString(i);
                                SuggestionItem item = new SuggestionItem(text, null, SuggestionItem.SEARCH);
                                list.add(item);
                            }
                            // Posting is needed because the listener updates views, which may only
                            // change on the main thread.
                            MainThread.post(new ResultPoster(this, list));
                        }
                    }
                }
            } catch (Exception e) {
                // do nothing
            }
        } else {
            // Closing releases the response on the paths that never read the body.
            response.close();
        }
    }
}
