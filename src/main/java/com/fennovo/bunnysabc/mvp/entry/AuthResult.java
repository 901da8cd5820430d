package com.fennovo.bunnysabc.mvp.entry;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map of an Alipay auth call. Its result text holds "key=value" pairs joined by "&";
 * result_code and auth_code are read from it.
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                resultCode = value(pair, removeBrackets);
            } else if (pair.startsWith("auth_code=")) {
                authCode = value(pair, removeBrackets);
            }
        }
    }

    /**
     * The part after "="; with removeBrackets, surrounding quotes are dropped, e.g. "\"200\"" gives 200.
     */
    private String value(String pair, boolean removeBrackets) {
        String value = pair.substring(pair.indexOf('=') + 1);
        if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
