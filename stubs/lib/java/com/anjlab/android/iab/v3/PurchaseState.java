// Stand-in for the anjlab billing library's purchase state (Play's purchaseState 0, 1, 2, then expired).
package com.anjlab.android.iab.v3;

public enum PurchaseState { PurchasedSuccessfully, Canceled, Refunded, SubscriptionExpired }
