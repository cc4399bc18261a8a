// Stand-in for SwiftPass (payment service that can't be had here): no payment page opens and nothing is paid, so
// the order stays unpaid.
package com.switfpass.pay.activity;

import android.app.Activity;
import android.util.Log;

import com.switfpass.pay.bean.RequestMsg;

public class PayPlugin {
    private PayPlugin() {
    }

    public static void unifiedAppPay(Activity activity, RequestMsg request) {
        Log.w("PayPlugin", "payment service not available, nothing paid: " + request);
    }
}
