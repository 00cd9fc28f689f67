/*
 * Holds the result of one request: the HTTP status, the raw body, and the errno, errmsg and data
 * parsed from a JSON body. A value of -1 marks a status or errno that nothing has set yet.
 */
package com.qihoo.freewifi;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Response {

    public Object data;
    public Object extra;
    public String errmsg;
    public int errno;
    public int httpStatus;
    String body;

    public Response() {
        super();
        body = "";
        errno = -1;
        errmsg = "";
        data = null;
        httpStatus = -1;
        extra = null;
    }

    /**
     * Only keys present overwrite the defaults, so a JSON body without errno keeps errno -1 and
     * isOk false.
     */
    final void parseBody() {
        try {
            JSONObject object = new JSONObject(body);
            if (object.has("errno")) {
                errno = object.getInt("errno");
            }
            if (object.has("errmsg")) {
                errmsg = object.getString("errmsg");
            }
            if (object.has("data")) {
                // data keeps the org.json type, so callers cast it, as ConfigCallback does to
                // JSONObject.
                data = object.get("data");
            }
        } catch (JSONException e) {
            errno = 2000001;
        }
    }

    public boolean isOk() {
        if (errno == 0)
            return true;
        return false;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        if (TextUtils.isEmpty(body))
            return "";
        return body;
    }
}
