// Stand-in for the Alipay SDK's PayTask (billing). No payment is made: every payV2 answers
// resultStatus "6001" (the user cancelled), so an order is never taken as paid. Only tests set
// resultStatus to another code (e.g. "9000", paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** The code every payV2 answers with. Tests alone change it. */
    public static volatile String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** Answers the map the real SDK gives: resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
