package com.android.bsch.lhproject.zhifubao;

import java.util.Map;

/**
 * Result of an Alipay payment as the pay handler receives it: the map's "resultStatus" ("9000" =
 * paid, "6001" = cancelled by the user, ...), "result" and "memo".
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
