// Stand-in for the Alipay SDK's PayTask (a billing service, not rebuilt here): only the members this
// app calls. No Alipay app or gateway is reached; every payment answers unpaid (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Would show Alipay's cashier for the signed order string; here the payment is never made. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付未完成");
        result.put("result", "");
        return result;
    }
}
