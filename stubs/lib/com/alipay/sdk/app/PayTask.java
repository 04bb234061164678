// Stand-in for the Alipay payment SDK's PayTask (payment is not rebuilt here): no money moves, and
// every payment answers "cancelled by the user" (6001) unless a test has set another answer.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String resultStatus = "6001";
    private static volatile String memo = "用户取消";

    public PayTask(Activity activity) {}

    /** For tests only: the answer every later payment gives ("9000" is a success). */
    public static void setResultForTests(String status, String message) {
        resultStatus = status;
        memo = message;
    }

    /** For tests only: back to the unpaid answer. */
    public static void resetForTests() {
        setResultForTests("6001", "用户取消");
    }

    /** Answers at once with resultStatus, result (empty) and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", memo);
        return result;
    }
}
