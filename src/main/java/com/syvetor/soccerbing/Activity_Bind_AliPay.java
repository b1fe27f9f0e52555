/*
 * Collects a name and an account from two text fields, confirms them in a dialog, and sends them
 * to the server through Request_BindAlipay on a worker thread. The top-right button checks the
 * input and opens the dialog, and the dialog's OK button calls BindAlipay. Its thread posts what
 * 100 on success or 999 with the error description to the handler. The handler stops the loading
 * dialog, and on success stores both values in the "setting" preferences and closes the screen.
 */
package com.syvetor.soccerbing;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.net.Request_BindAlipay;
import com.syvetor.soccerbing.utils.MarketUtils;

/**
 * 绑定支付宝
 */
public class Activity_Bind_AliPay extends ActivityBase {
    /**
     * Preferences file "setting", opened in onCreate; it supplies the token and receives the bound
     * name and account after a successful request.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Read once in onCreate, as an empty string when none was saved, and passed unchanged to the
     * request.
     */
    private String token;
    private EditText et_alipay_name;
    private EditText et_alipay_account;
    /**
     * Both values are set by TopRightButtonClick_2 from trimmed input before the dialog opens; the
     * worker thread and the success branch read them later, so they must be set before BindAlipay
     * runs.
     */
    private String alipay_account;
    private String alipay_username;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before setContentView installs the layout, or
        // Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bind_alipay);
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout);
        super.SetContentLayout(layout);
        String title = getResources().getString(R.string.get_money);
        super.SetNavTitle(title);
        super.SetIsShowLeftButton(true);
        super.SetIsShowRightButton_2(true);
        super.SetLeftButtonBG(R.drawable.btn_back);
        super.SetRightButtonText_2("OK");
        super.onCreate(savedInstanceState);
        sp = getSharedPreferences("setting", 0);
        super.set_currentActivity(Activity_Bind_AliPay.this);
        token = sp.getString("token", "");
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        et_alipay_name = (EditText) findViewById(R.id.et_alipay_name);
        et_alipay_account = (EditText) findViewById(R.id.et_alipay_account);
    }

    /**
     * 绑定支付宝
     */
    private void BindAlipay() {
        // Shown before the thread starts; both handler branches stop it again.
        if (dialog_load_1 != null) dialog_load_1.create().show();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                ResultPacket res = new ResultPacket();
                Request_BindAlipay re = new Request_BindAlipay(
                        Activity_Bind_AliPay.this, token, alipay_account,
                        alipay_username);
                // DealProcess blocks this worker thread; results reach the UI only through handler
                // messages.
                res = re.DealProcess();
                if (!res.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message m = new Message();
                    m.what = 100;
                    handler.sendMessage(m);
                } else {
                    Thread.currentThread().interrupt();
                    Message m = new Message();
                    m.what = 999;
                    // Only the description is passed on; the handler treats it as an error code
                    // for MarketUtils to turn into a message.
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
    public void TopRightButtonClick_2() {
        // 验证信息
        alipay_username = et_alipay_name.getEditableText().toString().trim();
        // Input is trimmed, so a name of only spaces counts as empty; the name is checked before
        // the account and the method stops at the first empty field.
        if (alipay_username.equals("")) {
            Toast.makeText(Activity_Bind_AliPay.this,
                    getResources().getString(R.string.paypal_name_tip),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        alipay_account = et_alipay_account.getEditableText().toString().trim();
        if (alipay_account.equals("")) {
            Toast.makeText(Activity_Bind_AliPay.this,
                    getResources().getString(R.string.paypal_account_tip),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Bind_AliPay.this);
        builder.setCannel(true);

        // The message has three lines: the confirm heading, the name line, then the account line,
        // both taken from the trimmed fields.
        builder.setMessage("Please Confirm：" + "\nPayPal Full Name：" + alipay_username
                + "\nPayPal Account：" + alipay_account);

        builder.setNegativeButton("Cancel",
                new android.content.DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("OK",
                new android.content.DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 提交提现
                        BindAlipay();
                        // The request is already running on its thread when the dialog closes; the
                        // loading dialog stays until the handler stops it.
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (dialog_load_1 != null) dialog_load_1.DialogStop();
                    Toast.makeText(
                            Activity_Bind_AliPay.this,
                            getResources().getString(
                                    R.string.paypal_successfully),
                            Toast.LENGTH_SHORT).show();
                    // Values are saved only after the server reports success, so a failed bind
                    // keeps whatever was stored before.
                    editor = sp.edit();
                    editor.putString("alipay_account", alipay_account);
                    editor.putString("alipay_username", alipay_username);
                    // commit writes synchronously, so both values are stored before finish closes
                    // the screen.
                    editor.commit();
                    finish();
                    break;
                case 999:
                    if (dialog_load_1 != null) dialog_load_1.DialogStop();
                    // A null description shows no toast; the loading dialog has already been
                    // stopped either way.
                    if (msg.obj != null)
                        Toast.makeText(
                                Activity_Bind_AliPay.this,
                                MarketUtils.GetErrorMessageByErrorCode(
                                        Activity_Bind_AliPay.this,
                                        msg.obj.toString()), Toast.LENGTH_SHORT)
                                .show();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
