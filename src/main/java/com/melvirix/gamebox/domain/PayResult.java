/*
 * Keeps only the resultStatus value from a result map; a map without that key leaves the status
 * null, and a null map makes the constructor throw NullPointerException.
 */
package com.melvirix.gamebox.domain;

import java.util.Map;

/** 支付宝支付结果 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> result) {
        resultStatus = result.get("resultStatus");
    }
    public String getResultStatus() { return resultStatus; }
}
