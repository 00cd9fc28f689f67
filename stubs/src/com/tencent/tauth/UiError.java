// Stand-in for the QQ Connect SDK's UiError (com.tencent.tauth): the error a failed call reports.
package com.tencent.tauth;

/**
 * Empty in this stub, unlike the QQ Connect SDK's UiError, which carries errorCode, errorMessage
 * and errorDetail.
 */
public class UiError {
}
