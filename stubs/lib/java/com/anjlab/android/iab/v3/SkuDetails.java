// Stand-in for the anjlab billing library's SkuDetails: the fields read from Play's product JSON.
package com.anjlab.android.iab.v3;

import org.json.JSONObject;

public class SkuDetails {
    public final String productId;
    public final String title;
    public final String description;
    public final boolean isSubscription;
    public final String currency;
    public final long priceLong;
    public final String priceText;
    public final String subscriptionPeriod;
    public final String responseData;

    public SkuDetails(JSONObject source) {
        productId = source.optString("productId");
        title = source.optString("title");
        description = source.optString("description");
        isSubscription = "subs".equals(source.optString("type"));
        currency = source.optString("price_currency_code");
        priceLong = source.optLong("price_amount_micros");
        priceText = source.optString("price");
        subscriptionPeriod = source.optString("subscriptionPeriod");
        responseData = source.toString();
    }

    @Override public String toString() {
        return "SkuDetails(" + productId + ", " + title + ", " + priceText + ", " + subscriptionPeriod + ")";
    }
}
