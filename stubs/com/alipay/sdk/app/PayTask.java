package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Alipay SDK (not available here): no payment service exists, so every order stays unpaid. */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers at once (no loading shown) with resultStatus "4000", an empty result and a memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "No payment service is available here; the order was not paid.");
        return result;
    }
}
