/*
 * Loads a coin price list from the server, matches it against Google Play products through a
 * BillingConnector, and adds one tappable row per price. A purchase takes three steps.
 * Request_BuyCoin creates an order and returns a transaction id, then the handler starts the Play
 * purchase. When the purchase is auto-consumed, its JSON and signature go to Request_GoogleVerify
 * together with that id. Each network call runs on its own thread and reports to the handler as
 * what 200 (price list), 100 (order created), 500 (verified) or 999 (error description), and a
 * successful verification ends with a "com.syvetor.soccerbing.getcoins" broadcast.
 */
package com.syvetor.soccerbing;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.PayInfo;
import com.syvetor.soccerbing.net.Request_BuyCoin;
import com.syvetor.soccerbing.net.Request_GoogleVerify;
import com.syvetor.soccerbing.net.Request_VIPProducts;
import com.syvetor.soccerbing.utils.DoubleUtils;
import com.syvetor.soccerbing.utils.MarketUtils;

import games.moisoni.google_iab.BillingConnector;
import games.moisoni.google_iab.BillingEventListener;
import games.moisoni.google_iab.enums.ProductType;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 球币界面
 */
public class Activity_BuyCoins extends ActivityBase {
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private Vector<PayInfo> purchaseVec_qiubi;// 充值价格列表（球币）
    private String token;
    private LinearLayout layout_level;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_buycoins);
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout);
        super.SetContentLayout(layout);
        String title = getResources().getString(R.string.buy_gold_title);
        super.SetNavTitle(title);
        super.SetIsShowLeftButton(true);
        super.SetIsShowRightButton(false);
        super.SetLeftButtonBG(R.drawable.btn_back);
        super.onCreate(savedInstanceState);
        sp = getSharedPreferences("setting", 0);
        super.set_currentActivity(Activity_BuyCoins.this);
        token = sp.getString("token", "");
        initView();
        // GetPriceLevel starts the whole chain; the billing client is created only after the price
        // list arrives, so billingConnector stays null until then.
        GetPriceLevel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        layout_level = (LinearLayout) findViewById(R.id.layout_level);
    }

    /**
     * Static, so it is shared by every instance of this screen. BuyCoin's thread writes it and
     * VerifyGooglePay reads it, so it always holds the id of the latest order created.
     */
    private static String trx_id;

    /**
     * 充值（球币）
     */
    private void BuyCoin(String product_id) {
        if (dialog_load_1 != null) dialog_load_1.create().show();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                ResultPacket res = new ResultPacket();
                Request_BuyCoin re = new Request_BuyCoin(Activity_BuyCoins.this,
                        token, product_id);
                // Blocking network call on the worker thread; no views are touched here.
                res = re.DealProcess();
                if (!res.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message m = new Message();
                    m.what = 100;
                    // trx_id is stored before the message is sent, so it is in place when case 100
                    // starts the store purchase that later leads to verification.
                    trx_id = re.trx_id;
                    handler.sendMessage(m);
                } else {
                    Thread.currentThread().interrupt();
                    Message m = new Message();
                    m.what = 999;
                    m.obj = res.getDescription();
                    handler.sendMessage(m);
                }
            }
        });
        thread.start();
    }

    /**
     * 获取充值价格列表
     */
    private void GetPriceLevel() {
        if (dialog_load_1 != null) dialog_load_1.create().show();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                ResultPacket res = new ResultPacket();
                Request_VIPProducts re = new Request_VIPProducts(
                        Activity_BuyCoins.this, token);
                res = re.DealProcess();
                if (!res.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message m = new Message();
                    m.what = 200;
                    // The list is kept in the field before the message is sent; case 200 and
                    // onProductsFetched both read it from there.
                    purchaseVec_qiubi = re.purchaseVec_qiubi;
                    handler.sendMessage(m);
                } else {
                    Thread.currentThread().interrupt();
                    Message m = new Message();
                    m.what = 999;
                    m.obj = res.getDescription();
                    handler.sendMessage(m);
                }

            }
        });
        thread.start();
    }

    /**
     * Set by a row click just before BuyCoin; case 100 reads it to choose the Play product, so the
     * click must set it first.
     */
    private String product_id;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * handleMessage runs there and may update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (dialog_load_1 != null) dialog_load_1.DialogStop();
                    // The product comes from the product_id field, not from the message.
                    billingConnector.purchase(Activity_BuyCoins.this, product_id);
                    break;
                case 500:
                    if (dialog_load_1 != null) dialog_load_1.DialogStop();
                    Toast.makeText(Activity_BuyCoins.this, getResources().getString(R.string.verification_success), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.setAction("com.syvetor.soccerbing.getcoins");
                    // Tells listeners for this action that coins were added; this screen stays
                    // open.
                    sendBroadcast(intent);
                    break;
                case 200:
                    if (dialog_load_1 != null) dialog_load_1.DialogStop();
                    // Ids are copied in server order and registered as consumables; an empty list
                    // gives an empty set and no rows later.
                    productIds = new ArrayList<String>();
                    for (int i = 0; i < purchaseVec_qiubi.size(); i++) {
                        productIds.add(purchaseVec_qiubi.get(i).id);
                    }
                    initializeBillingClient();
                    break;

                case 999:
                    if (dialog_load_1 != null) dialog_load_1.DialogStop();
                    // Both a null and an empty description skip the toast.
                    if (msg.obj != null && !String.valueOf(msg.obj).equals(""))
                        Toast.makeText(
                                Activity_BuyCoins.this,
                                MarketUtils
                                        .GetErrorMessageByErrorCode(
                                                Activity_BuyCoins.this,
                                                msg.obj.toString()),
                                Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void VerifyGooglePay(String purchaseData, String dataSignature) {
        if (dialog_load_1 != null) dialog_load_1.create().show();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                ResultPacket res = new ResultPacket();
                Request_GoogleVerify re = new Request_GoogleVerify(
                        Activity_BuyCoins.this, token, purchaseData, dataSignature, trx_id);
                res = re.DealProcess();
                if (!res.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message m = new Message();
                    m.what = 500;
                    handler.sendMessage(m);
                } else {
                    Thread.currentThread().interrupt();
                    Message m = new Message();
                    m.what = 999;
                    m.obj = res.getDescription();
                    handler.sendMessage(m);
                }
            }
        });
        thread.start();
    }

    @Override
    public void TopLeftButtonClick() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled by finishing and returning true, so the default key handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private BillingConnector billingConnector;
    private List<String> productIds;
    private String mLicenseKey = "YOUR_GOOGLE_PLAY_LICENSE_KEY";

    private void initializeBillingClient() {
        // Every listed id is registered as consumable with auto-acknowledge and auto-consume, so a
        // completed purchase is consumed automatically and reaches onPurchaseConsumed, which
        // starts verification.
        billingConnector = new BillingConnector(this, mLicenseKey)
                .setConsumableIds(productIds)
                .autoAcknowledge()
                .autoConsume()
                .enableLogging()
                .connect();

        billingConnector.setBillingEventListener(new BillingEventListener() {
            @Override
            public void onProductsFetched(List<ProductInfo> listOfProducts) {
                // Rows are built from purchaseVec_qiubi, not from the store list; the store list
                // only decides whether a row shows a price.
                if (listOfProducts != null) {
                    LayoutInflater infalter = LayoutInflater
                            .from(Activity_BuyCoins.this);
                    for (int i = 0; i < purchaseVec_qiubi
                            .size(); i++) {
                        final PayInfo model = purchaseVec_qiubi.get(i);
                        View view = infalter.inflate(R.layout.item_qiubi_price,
                                null);
                        RelativeLayout layout_coins_title = (RelativeLayout) view
                                .findViewById(R.id.layout_coins_title);
                        TextView tv_coins_title = (TextView) view
                                .findViewById(R.id.tv_coins_title);
                        TextView tv_price = (TextView) view
                                .findViewById(R.id.tv_price);
                        View view_line = view
                                .findViewById(R.id.view_line);
                        TextView tv_save = (TextView) view
                                .findViewById(R.id.tv_save);
                        tv_coins_title.setText(model.title);
                        // If no store product has this id, tv_price keeps the text from the
                        // layout.
                        for (int j = 0; j < listOfProducts.size(); j++) {
                            ProductInfo productInfo = listOfProducts.get(j);
                            if (model.id.equals(productInfo.getProduct())) {
                                // The price text uses the server amount, for example amount "4.99"
                                // shows "$4.99", not the store's own formatted price.
                                tv_price.setText("$" + model.amount);
                                break;
                            }
                        }
                        // The last entry is the baseline: it gets no divider and the "trial"
                        // label, and every other row's saving is computed against it.
                        if (i == purchaseVec_qiubi.size() - 1) {
                            view_line.setVisibility(View.GONE);
                            tv_save.setBackgroundResource(R.drawable.buycoin_save_bg_1);
                            tv_save.setText(getResources().getString(R.string.trial));
                        } else {
                            view_line.setVisibility(View.VISIBLE);
                            tv_save.setBackgroundResource(R.drawable.buycoin_save_bg);
                            PayInfo tag = purchaseVec_qiubi.get(purchaseVec_qiubi.size() - 1);
                            tv_save.setText(ComputeDiscount(tag, model));
                        }
                        layout_coins_title
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // product_id is set before BuyCoin so that case 100 buys
                                        // the product that was tapped.
                                        product_id = model.id;
                                        BuyCoin(model.id);
                                    }
                                });
                        layout_level.addView(view);
                    }
                }
            }

            @Override
            public void onProductsPurchased(List<PurchaseInfo> listOfPurchases) {

            }

            @Override
            public void onPurchaseAcknowledged(PurchaseInfo purchase) {

            }

            @Override
            public void onPurchaseConsumed(PurchaseInfo purchase) {
                // Consumption is the point where the receipt goes to the server for verification;
                // the other purchase callbacks do nothing.
                if (purchase != null) {
                    VerifyGooglePay(purchase.getOriginalJson().toString(), purchase.getSignature());
                }
            }

            @Override
            public void onPurchasedProductsFetched(ProductType productType, List<PurchaseInfo> purchases) {

            }

            @Override
            public void onBillingError(BillingConnector billingConnector, BillingResponse response) {

            }
        });
    }

    /**
     * Gives obj's saving against buying the baseline tag repeatedly: scale the baseline price by
     * the coin ratio, then take the share saved, rounded up. Example: tag with cnt 100 at "0.99"
     * and obj with cnt 1000 at "7.99" give ratio 10 and full price 9.9; (9.9 − 7.99) / 9.9 is
     * 0.1929, times 100 is 19.29, ceil gives 20, so the label ends "20%".
     */
    private String ComputeDiscount(PayInfo tag, PayInfo obj) {
        // The "##" pattern prints the rounded-up value as a whole number with no decimals.
        DecimalFormat format = new DecimalFormat("##");
        double PriceNum = DoubleUtils.div(obj.cnt, tag.cnt);
        PriceNum = PriceNum * Double.parseDouble(tag.amount);
        double discount = Math.ceil(DoubleUtils.div((PriceNum - Double.parseDouble(obj.amount)), PriceNum) * 100);
        String price = getResources().getString(R.string.price_string_5) + format.format(discount) + "%";
        return price;
    }
}
