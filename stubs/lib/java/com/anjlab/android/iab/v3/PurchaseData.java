// Stand-in for the anjlab billing library's parsed purchase record.
package com.anjlab.android.iab.v3;

import java.util.Date;

/**
 * Unlike the library's Parcelable PurchaseData, this stub has no developerPayload and its fields
 * are final.
 */
public class PurchaseData {
    public final String orderId;
    public final String packageName;
    public final String productId;
    public final Date purchaseTime;
    public final PurchaseState purchaseState;
    public final String purchaseToken;
    public final boolean autoRenewing;

    public PurchaseData(String orderId, String packageName, String productId, Date purchaseTime,
                        PurchaseState purchaseState, String purchaseToken, boolean autoRenewing) {
        this.orderId = orderId;
        this.packageName = packageName;
        this.productId = productId;
        this.purchaseTime = purchaseTime;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
        this.autoRenewing = autoRenewing;
    }

    @Override public String toString() {
        return "PurchaseData(" + productId + ", " + orderId + ", " + purchaseState + ", " + purchaseTime + ")";
    }
}
