// Stand-in for the anjlab billing library's PurchaseInfo: Play's purchase JSON, its signature and
// the PurchaseData parsed from that JSON.
package com.anjlab.android.iab.v3;

import java.util.Date;
import org.json.JSONObject;

public class PurchaseInfo {
    public final String responseData;
    public final String signature;
    public final PurchaseData purchaseData;

    public PurchaseInfo(String responseData, String signature) {
        this.responseData = responseData;
        this.signature = signature;
        PurchaseData data = null;
        try {
            JSONObject o = new JSONObject(responseData);
            int state = o.optInt("purchaseState", 0);
            PurchaseState[] states = PurchaseState.values();
            data = new PurchaseData(o.optString("orderId"), o.optString("packageName"),
                    o.optString("productId"), new Date(o.optLong("purchaseTime")),
                    state >= 0 && state < states.length ? states[state] : PurchaseState.Canceled,
                    o.optString("purchaseToken"), o.optBoolean("autoRenewing"));
        } catch (org.json.JSONException ignored) {
        }
        this.purchaseData = data;
    }

    @Override public String toString() { return "PurchaseInfo(" + purchaseData + ")"; }
}
