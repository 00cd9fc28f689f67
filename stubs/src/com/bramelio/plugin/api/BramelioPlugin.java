// Stand-in for the pay plugin (com.bramelio.plugin), billing not rebuilt: pay answers unpaid ("01") to the
// receiver on the main thread; only a test's own setAnswerPaid(true) makes it answer paid ("00").
package com.bramelio.plugin.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bramelio.plugin.manager.route.dto.ResponseParams;
import com.bramelio.plugin.manager.route.impl.ReceivePayResult;

public class BramelioPlugin {

    private static BramelioPlugin instance;
    private static boolean answerPaid;

    private ReceivePayResult receiver;

    public static synchronized BramelioPlugin getInstance() {
        if (instance == null) {
            instance = new BramelioPlugin();
        }
        return instance;
    }

    /** For tests only. */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public BramelioPlugin init(Context context) {
        return this;
    }

    public void setCallResultReceiver(ReceivePayResult receiver) {
        this.receiver = receiver;
    }

    public void pay(String signMessage) {
        final ResponseParams params = new ResponseParams();
        if (answerPaid) {
            params.respCode = "00";
        } else {
            params.respCode = "01";
            params.errorCode = "PE001";
            params.respMsg = "no payment was made";
        }
        new Handler(Looper.getMainLooper()).post(new ResultTask(receiver, params));
    }

    private static class ResultTask implements Runnable {
        final ReceivePayResult receiver;
        final ResponseParams params;

        ResultTask(ReceivePayResult receiver, ResponseParams params) {
            this.receiver = receiver;
            this.params = params;
        }

        @Override
        public void run() {
            if (receiver != null) {
                receiver.onBramelioTransResult(params);
            }
        }
    }
}
