// Stand-in for the pay plugin's ReceivePayResult (com.bramelio.plugin): receives a payment's outcome.
package com.bramelio.plugin.manager.route.impl;

import com.bramelio.plugin.manager.route.dto.ResponseParams;

public interface ReceivePayResult {

    void onBramelioTransResult(ResponseParams params);
}
