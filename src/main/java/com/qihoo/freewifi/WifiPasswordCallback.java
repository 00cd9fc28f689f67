/*
 * Checks a password-list reply and decodes its list field with ResponseDecoder, passing
 * Wifi.password as the second argument, before sending the Response on. Any failure along the way
 * reports onError(-1, "") to the wrapped callback; on success the decoded text is attached as
 * extra and the same Response is forwarded.
 */
package com.qihoo.freewifi;

import com.qihoo.freewifi.plugin.wifi.Callback;
import com.qihoo.freewifi.push.Logger;

import org.json.JSONObject;

class WifiPasswordCallback implements Callback {

    private final Callback callback;

    WifiPasswordCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(int errno, String errmsg) {
        Logger.ee("WiFiGetPwd", "onError data = " + errno);
        HttpUtil.notifyError(this.callback, errno, errmsg);
    }

    @Override
    public void onSuccess(Response resp) {
        if(resp != null && resp.isOk()) {
            JSONObject data = (JSONObject)resp.data;
            if(data == null) {
                this.onError(-1, "");
            } else {
                // optString returns an empty string for a missing key, and that empty string still
                // goes to the decoder.
                String list = data.optString("list");
                if(list == null) {
                    this.onError(-1, "");
                } else {
                    String decoded;
                    try {
                        decoded = ResponseDecoder.decode(list, "Wifi.password");
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.onError(-1, "");
                        return;
                    }

                    // Callers read the decoded list from extra; data still holds the raw JSON.
                    resp.setExtra(decoded);
                    HttpUtil.notifyResult(this.callback, resp);
                }
            }
        } else {
            this.onError(-1, "");
        }
    }
}
