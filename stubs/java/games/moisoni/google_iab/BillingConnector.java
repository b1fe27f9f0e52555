// Stand-in for the billing library games.moisoni.google_iab (not served by any registry).
// No store is reached: connect() lists the consumable ids the app registered, and every purchase
// is answered UNPAID with onBillingError. Only test code may set paidForTests to see the paid path.
package games.moisoni.google_iab;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingConnector {

    /** For tests only: when true a purchase succeeds. The app never sets it. */
    public static boolean paidForTests = false;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<String> consumableIds = new ArrayList<String>();
    private boolean autoAcknowledge;
    private boolean autoConsume;
    private BillingEventListener listener;

    public BillingConnector(Context context, String licenseKey) {
    }

    public BillingConnector setConsumableIds(List<String> consumableIds) {
        this.consumableIds = consumableIds;
        return this;
    }

    public BillingConnector autoAcknowledge() {
        autoAcknowledge = true;
        return this;
    }

    public BillingConnector autoConsume() {
        autoConsume = true;
        return this;
    }

    public BillingConnector enableLogging() {
        return this;
    }

    /** Reports the registered products once the caller has set its listener. */
    public BillingConnector connect() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                List<ProductInfo> products = new ArrayList<ProductInfo>();
                for (String id : consumableIds) products.add(new ProductInfo(id));
                listener.onProductsFetched(products);
            }
        });
        return this;
    }

    public void setBillingEventListener(BillingEventListener listener) {
        this.listener = listener;
    }

    public void purchase(Activity activity, final String productId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (!paidForTests) {
                    listener.onBillingError(BillingConnector.this, new BillingResponse("billing unavailable: not paid"));
                    return;
                }
                PurchaseInfo purchase = new PurchaseInfo("{\"productId\":\"" + productId + "\"}", "test-signature");
                listener.onProductsPurchased(Collections.singletonList(purchase));
                if (autoAcknowledge) listener.onPurchaseAcknowledged(purchase);
                if (autoConsume) listener.onPurchaseConsumed(purchase);
            }
        });
    }
}
