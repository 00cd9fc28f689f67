// Stand-in for the pay plugin's PreSignMessageUtil (com.bramelio.plugin): joins the order fields
// that are set into the "name=value&..." text the merchant server signs, names in alphabetical order.
package com.bramelio.plugin.utils;

import java.util.Map;
import java.util.TreeMap;

public class PreSignMessageUtil {

    public String appId;
    public String mhtOrderName;
    public String mhtOrderType;
    public String mhtCurrencyType;
    public String mhtOrderAmt;
    public String mhtOrderDetail;
    public String mhtOrderTimeOut;
    public String mhtOrderStartTime;
    public String notifyUrl;
    public String mhtCharset;
    public String consumerId;
    public String consumerName;
    public String mhtOrderNo;
    public String payChannelType;

    public String generatePreSignMessage() {
        Map<String, String> fields = new TreeMap<String, String>();
        fields.put("appId", appId);
        fields.put("mhtOrderName", mhtOrderName);
        fields.put("mhtOrderType", mhtOrderType);
        fields.put("mhtCurrencyType", mhtCurrencyType);
        fields.put("mhtOrderAmt", mhtOrderAmt);
        fields.put("mhtOrderDetail", mhtOrderDetail);
        fields.put("mhtOrderTimeOut", mhtOrderTimeOut);
        fields.put("mhtOrderStartTime", mhtOrderStartTime);
        fields.put("notifyUrl", notifyUrl);
        fields.put("mhtCharset", mhtCharset);
        fields.put("consumerId", consumerId);
        fields.put("consumerName", consumerName);
        fields.put("mhtOrderNo", mhtOrderNo);
        fields.put("payChannelType", payChannelType);
        StringBuilder message = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (field.getValue() != null && field.getValue().length() > 0) {
                if (message.length() > 0) {
                    message.append('&');
                }
                message.append(field.getKey()).append('=').append(field.getValue());
            }
        }
        return message.toString();
    }
}
