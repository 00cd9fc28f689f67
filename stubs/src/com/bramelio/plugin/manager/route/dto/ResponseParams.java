// Stand-in for the pay plugin's ResponseParams (com.bramelio.plugin): a payment's outcome.
// respCode "00" paid, "01" failed, "02" cancelled, "03" unknown.
package com.bramelio.plugin.manager.route.dto;

public class ResponseParams {

    public String respCode;
    public String errorCode;
    public String respMsg;
}
