// Stand-in for the pay-result parser the callers take from SwiftPass: reads the resultStatus and result parts
// of a result string of the form key={value};key={value}.
package com.switfpass.pay.activity;

public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String raw) {
        resultStatus = part(raw, "resultStatus");
        result = part(raw, "result");
    }

    /** The value between key={ and the next }; (or the last }), null when the key is absent. */
    private static String part(String raw, String key) {
        if (raw == null) {
            return null;
        }
        String start = key + "={";
        int from = raw.indexOf(start);
        if (from < 0) {
            return null;
        }
        from += start.length();
        int end = raw.indexOf("};", from);
        if (end < 0) {
            end = raw.lastIndexOf('}');
        }
        return end < from ? null : raw.substring(from, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
