// Stand-in for the QQ Connect SDK's IUiListener (com.tencent.tauth): how a share's outcome returns.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
