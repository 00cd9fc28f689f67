/*
 * Reports the result of an operation: a Response on success, or an integer code with a message.
 */
package com.qihoo.freewifi.plugin.wifi;

import com.qihoo.freewifi.Response;

public interface Callback {

    void onSuccess(Response response);

    void onError(int code, String errorMsg);

}
