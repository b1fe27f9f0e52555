/*
 * Sells VIP time by chaining requests through one main-thread Handler keyed by message codes.
 * Worker threads hand back their results in the fields purchaseVec and trx_id instead of in the
 * Message, and set them before they post, so handler reads them only after the matching code
 * arrives. The billing connector is built only after the price list arrives, and its listener adds
 * one row per server product. A tap keeps product_id for the store purchase, and the order's
 * trx_id is sent later with the store receipt.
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
import com.syvetor.soccerbing.net.Request_GoogleVerify;
import com.syvetor.soccerbing.net.Request_Pay;
import com.syvetor.soccerbing.net.Request_VIPProducts;
import com.syvetor.soccerbing.utils.MarketUtils;

import games.moisoni.google_iab.BillingConnector;
import games.moisoni.google_iab.BillingEventListener;
import games.moisoni.google_iab.enums.ProductType;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 购买VIP. Like Activity_BuyCoins: server price list (200) -> billing setup -> row tap -> server
 * order (100) -> store purchase -> consume -> server verify (500). The server learns of a purchase
 * only after the store reports it done.
 */
public class Activity_PayVIP extends ActivityBase {
    private SharedPreferences sp;
    private String token;
    /**
     * Server price list, set before code 200 is posted; both handler and onProductsFetched iterate
     * it.
     */
    private Vector<PayInfo> purchaseVec;
    private LinearLayout layout_level;
    private TextView tv_vip_time;

    /**
     * Set by a row tap just before BuyVIP, so that code 100 knows which store product to buy.
     */
    private String product_id;
    /**
     * Order id from the server, set before code 100 and sent with the receipt in VerifyGooglePay.
     */
    private String trx_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_payvip);
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout);
        super.SetContentLayout(layout);
        super.SetNavTitle(getResources().getString(R.string.vip));
        super.SetIsShowLeftButton(true);
        super.SetIsShowRightButton(false);
        super.SetLeftButtonBG(R.drawable.btn_back);
        super.onCreate(savedInstanceState);
        // Mode 0 is MODE_PRIVATE, the same "setting" file the rest of the app reads.
        sp = getSharedPreferences("setting", 0);
        super.set_currentActivity(Activity_PayVIP.this);
        token = sp.getString("token", "");
        initView();
        GetPriceLevel();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the login screen the new token is used for the order.
        token = sp.getString("token", "");
        // Redraws the VIP line, since the stored state may have changed while this screen was
        // hidden.
        setView_vip();
    }

    private void initView() {
        layout_level = (LinearLayout) findViewById(R.id.layout_level);
        tv_vip_time = (TextView) findViewById(R.id.tv_vip_time);
        setView_vip();
    }

    private void setView_vip() {
        String vip_expire_time = sp.getString("vip_expire_time", "");
        // Shows the expiry only for a VIP whose stored time has at least 16 characters, and shows
        // only its first 16; a shorter or missing value shows the general tips text.
        if (sp.getInt("is_vip", 0) > 0 && vip_expire_time.length() >= 16) {
            tv_vip_time.setText(getResources().getString(R.string.vip_expire_tips1) + " " + vip_expire_time.substring(0, 16));
        } else {
            tv_vip_time.setText(getResources().getString(R.string.vip_tips_string_1));
        }
    }

    /**
     * 获取VIP价格列表
     */
    private void GetPriceLevel() {
        if (dialog_load_1 != null) dialog_load_1.create().show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResultPacket res = new ResultPacket();
                Request_VIPProducts re = new Request_VIPProducts(Activity_PayVIP.this, token);
                res = re.DealProcess();
                if (!res.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message m = new Message();
                    m.what = 200;
                    // Stored before 200 is sent, so handler finds the list in place.
                    purchaseVec = re.purchaseVec_qiubi;
                    handler.sendMessage(m);
                } else {
                    Thread.currentThread().interrupt();
                    Message m = new Message();
                    m.what = 999;
                    m.obj = res.getDescription();
                    handler.sendMessage(m);
                }
            }
        }).start();
    }

    /**
     * 下单（VIP）
     */
    private void BuyVIP(final String product_id) {
        if (dialog_load_1 != null) dialog_load_1.create().show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResultPacket res = new ResultPacket();
                Request_Pay re = new Request_Pay(Activity_PayVIP.this, token, product_id, 0);
                res = re.DealProcess();
                if (!res.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message m = new Message();
                    m.what = 100;
                    // Stored before 100 is sent, so the later verify call can send it.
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
        }).start();
    }

    private void VerifyGooglePay(final String purchaseData, final String dataSignature) {
        if (dialog_load_1 != null) dialog_load_1.create().show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResultPacket res = new ResultPacket();
                // Receipt JSON, signature and the order id from BuyVIP go to the server together.
                Request_GoogleVerify re = new Request_GoogleVerify(Activity_PayVIP.this, token, purchaseData, dataSignature, trx_id);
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
        }).start();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    if (dialog_load_1 != null) dialog_load_1.DialogStop();
                    // The server's product ids become the consumable ids of a connector that is
                    // created only at this point.
                    productIds = new ArrayList<String>();
                    for (int i = 0; i < purchaseVec.size(); i++) {
                        productIds.add(purchaseVec.get(i).id);
                    }
                    initializeBillingClient();
                    break;
                case 100:
                    if (dialog_load_1 != null) dialog_load_1.DialogStop();
                    // Starts the store purchase of the tapped product; its outcome comes back
                    // through the billing listener, not through this handler.
                    billingConnector.purchase(Activity_PayVIP.this, product_id);
                    break;
                case 500:
                    if (dialog_load_1 != null) dialog_load_1.DialogStop();
                    Toast.makeText(Activity_PayVIP.this, getResources().getString(R.string.verification_success), Toast.LENGTH_SHORT).show();
                    // The main screen reloads the user (and so the VIP state) on this action.
                    Intent intent = new Intent();
                    intent.setAction("com.syvetor.soccerbing.buyvip");
                    sendBroadcast(intent);
                    finish();
                    break;
                case 999:
                    if (dialog_load_1 != null) dialog_load_1.DialogStop();
                    // A null or empty description shows no toast.
                    if (msg.obj != null && !String.valueOf(msg.obj).equals(""))
                        Toast.makeText(Activity_PayVIP.this, MarketUtils.GetErrorMessageByErrorCode(Activity_PayVIP.this, msg.obj.toString()), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void TopLeftButtonClick() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
        // Every listed id is consumable and consumed automatically, so the same VIP product can be
        // bought again, and each consumption reaches onPurchaseConsumed, where verification
        // starts.
        billingConnector = new BillingConnector(this, mLicenseKey)
                .setConsumableIds(productIds)
                .autoAcknowledge()
                .autoConsume()
                .enableLogging()
                .connect();

        billingConnector.setBillingEventListener(new BillingEventListener() {
            @Override
            public void onProductsFetched(List<ProductInfo> listOfProducts) {
                // A null list adds no rows, so nothing can be bought.
                if (listOfProducts == null) return;
                LayoutInflater inflater = LayoutInflater.from(Activity_PayVIP.this);
                // Each server product gets a row; its price is filled only when the store returned
                // a product with the same id.
                for (int i = 0; i < purchaseVec.size(); i++) {
                    final PayInfo model = purchaseVec.get(i);
                    View view = inflater.inflate(R.layout.item_qiubi_price, null);
                    RelativeLayout layout_coins_title = (RelativeLayout) view.findViewById(R.id.layout_coins_title);
                    TextView tv_coins_title = (TextView) view.findViewById(R.id.tv_coins_title);
                    TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
                    view.findViewById(R.id.tv_save).setVisibility(View.GONE);
                    tv_coins_title.setText(model.title);
                    for (int j = 0; j < listOfProducts.size(); j++) {
                        if (model.id.equals(listOfProducts.get(j).getProduct())) {
                            // The text shows the server's amount with a dollar sign, not a price
                            // from the store.
                            tv_price.setText("$" + model.amount);
                            break;
                        }
                    }
                    layout_coins_title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Without a token the tap opens login instead; onRestart picks up the
                            // new token when the user returns.
                            if (token == null || token.equals("")) {
                                Intent intent = new Intent();
                                intent.setClass(Activity_PayVIP.this, Activity_Login.class);
                                intent.putExtra("from", "Activity_PayVIP");
                                startActivity(intent);
                            } else {
                                // Kept so that code 100 can start the store purchase once the
                                // server order exists.
                                product_id = model.id;
                                BuyVIP(model.id);
                            }
                        }
                    });
                    // Rows are appended in server order below anything already in layout_level.
                    layout_level.addView(view);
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
                // Only a purchase the store reports as done reaches the server.
                if (purchase != null) {
                    VerifyGooglePay(purchase.getOriginalJson().toString(), purchase.getSignature());
                }
            }

            @Override
            public void onPurchasedProductsFetched(ProductType productType, List<PurchaseInfo> purchases) {
            }

            @Override
            public void onBillingError(BillingConnector billingConnector, BillingResponse response) {
                // Every billing error shows the same not-done toast and leaves the screen open.
                Toast.makeText(Activity_PayVIP.this, getResources().getString(R.string.newscreens_pay_not_done), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
