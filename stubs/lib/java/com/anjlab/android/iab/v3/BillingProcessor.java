// Stand-in for the anjlab billing library's BillingProcessor: no Play billing here, so it lists a fixed
// catalogue, owns nothing and every subscribe() fails unpaid; only the test hook records a purchase.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingProcessor {
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    /** productId, name, description, period, price text, price in micros (USD). */
    private static final String[][] CATALOG = {
        {"radio_weekly", "Weekly Premium", "Ad-free radio and premium channels for a week", "P1W", "$0.99", "990000"},
        {"radio_monthly", "Monthly Premium", "Ad-free radio and premium channels for a month", "P1M", "$2.99", "2990000"},
        {"radio_yearly", "Yearly Premium", "Ad-free radio and premium channels for a year", "P1Y", "$19.99", "19990000"},
    };

    private static final Map<String, PurchaseInfo> owned = new LinkedHashMap<>();
    private static final List<BillingProcessor> live = new ArrayList<>();
    private static String packageName = "";

    private final IBillingHandler handler;
    private boolean released;

    private BillingProcessor(Context context, IBillingHandler handler) {
        this.handler = handler;
        packageName = context.getPackageName();
        synchronized (live) { live.add(this); }
    }

    /**
     * The stub ignores licenseKey, while the library uses it to verify purchase signatures.
     */
    public static BillingProcessor newBillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        return new BillingProcessor(context, handler);
    }

    /**
     * Always true in this stub, unlike the library, which checks whether the Play billing service
     * can be reached.
     */
    public static boolean isIabServiceAvailable(Context context) { return true; }

    private static void onMain(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public void initialize() {
        onMain(() -> { if (!released && handler != null) handler.onBillingInitialized(); });
    }

    /**
     * Reports success without fetching anything, unlike the library, which queries Google Play
     * before calling back.
     */
    public void loadOwnedPurchasesFromGoogleAsync(IPurchasesResponseListener listener) {
        if (listener != null) onMain(listener::onPurchasesSuccess);
    }

    public List<String> listOwnedSubscriptions() {
        synchronized (owned) { return new ArrayList<>(owned.keySet()); }
    }

    public PurchaseInfo getSubscriptionPurchaseInfo(String productId) {
        synchronized (owned) { return owned.get(productId); }
    }

    public boolean isSubscribed(String productId) {
        synchronized (owned) { return owned.containsKey(productId); }
    }

    public void getSubscriptionsListingDetailsAsync(ArrayList<String> productIds, ISkuDetailsResponseListener listener) {
        if (listener == null) return;
        if (productIds == null || productIds.isEmpty()) {
            onMain(() -> listener.onSkuDetailsError("Empty products list"));
            return;
        }
        List<SkuDetails> result = new ArrayList<>();
        try {
            for (String[] p : CATALOG) {
                if (!productIds.contains(p[0])) continue;
                result.add(new SkuDetails(new JSONObject()
                        .put("productId", p[0]).put("type", "subs").put("name", p[1])
                        .put("title", p[1] + " (Privero Radio)").put("description", p[2])
                        .put("subscriptionPeriod", p[3]).put("price", p[4])
                        .put("price_amount_micros", Long.parseLong(p[5])).put("price_currency_code", "USD")
                        .put("skuDetailsToken", "local-" + p[0])));
            }
        } catch (JSONException e) {
            onMain(() -> listener.onSkuDetailsError(e.getMessage()));
            return;
        }
        onMain(() -> listener.onSkuDetailsResponse(result));
    }

    /** No billing service here: the purchase is never made, reported as a billing error. */
    public boolean subscribe(Activity activity, String productId) {
        onMain(() -> {
            if (!released && handler != null) handler.onBillingError(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    new IllegalStateException("No billing service: " + productId + " was not purchased"));
        });
        return false;
    }

    public void release() {
        released = true;
        synchronized (live) { live.remove(this); }
    }

    /**
     * Test hook: records an owned, auto-renewing subscription bought now and reports it through
     * onProductPurchased to every live processor (at once on the main thread, else posted there).
     */
    public static PurchaseInfo recordPurchaseForTest(String productId) {
        String json;
        try {
            json = new JSONObject().put("orderId", "GPA.LOCAL-" + UUID.randomUUID())
                    .put("packageName", packageName).put("productId", productId)
                    .put("purchaseTime", new Date().getTime()).put("purchaseState", 0)
                    .put("purchaseToken", UUID.randomUUID().toString()).put("autoRenewing", true).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        PurchaseInfo info = new PurchaseInfo(json, "");
        synchronized (owned) { owned.put(productId, info); }
        List<BillingProcessor> targets;
        synchronized (live) { targets = new ArrayList<>(live); }
        Runnable notify = () -> {
            for (BillingProcessor bp : targets) {
                if (!bp.released && bp.handler != null) bp.handler.onProductPurchased(productId, info);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) notify.run(); else onMain(notify);
        return info;
    }

    /** Test hook: forgets every purchase a test recorded. */
    public static void clearPurchasesForTest() {
        synchronized (owned) { owned.clear(); }
    }

    public interface IBillingHandler {
        void onProductPurchased(String productId, PurchaseInfo details);
        void onPurchaseHistoryRestored();
        void onBillingError(int errorCode, Throwable error);
        void onBillingInitialized();
    }

    public interface IPurchasesResponseListener {
        void onPurchasesSuccess();
        void onPurchasesError();
    }

    public interface ISkuDetailsResponseListener {
        void onSkuDetailsResponse(List<SkuDetails> products);
        void onSkuDetailsError(String error);
    }
}
