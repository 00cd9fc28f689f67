package com.eltera.freewifi.query;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltera.tools.net.RequestCallback;

import java.util.ArrayList;

/**
 * Reads the password library's answer; a failed request or an answer with errno other than 0
 * gives null.
 */
class PasswordFetchCallback implements RequestCallback {
    final PasswordListener listener;

    PasswordFetchCallback(PasswordListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String result) {
        ArrayList<PasswordEntry> entries = null;
        try {
            JSONObject object = JSON.parseObject(result);
            if (object.getIntValue("errno") == 0) {
                JSONArray list = object.getJSONObject("data").getJSONArray("list");
                entries = new ArrayList<>(list.size());
                for (int i = 0; i < list.size(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    entries.add(new PasswordEntry(item.getString("bssid"), item.getIntValue("type"),
                            item.getString("password")));
                }
            }
        } catch (Exception e) {
            entries = null;
        }
        listener.onPasswordsLoaded(entries);
    }

    @Override
    public void onFailure(int code, String message) {
        listener.onPasswordsLoaded(null);
    }
}
