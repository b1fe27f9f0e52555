/*
 * Lets the user change the saved Alipay payout name and account in two steps, using the token
 * stored in the "setting" preferences. Tapping the code button runs a token-only
 * Request_UpdateAliPay on a worker thread. When it succeeds, the handler shows a hint, disables
 * the button and starts a 60-second countdown thread that posts ticks back. Tapping OK checks the
 * three fields and sends token, code, name and account in a second request. When that succeeds,
 * name and account are written to preferences and the screen closes; worker threads reach the
 * views only through the handler's message codes.
 */
package com.syvetor.soccerbing;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.net.Request_UpdateAliPay;
import com.syvetor.soccerbing.utils.MarketUtils;

public class Activity_UpdateAliPay extends ActivityBase implements
        View.OnClickListener {

    private TextView tv_mobile,tv_get_mobile_code,tv_ok;
    private EditText et_mobile_code,et_alipay_username,et_alipay_account;
    /**
     * Seconds left before the code button is enabled again. The countdown thread writes it, and
     * the handler on the main thread reads it or resets it to 60, which is why it is volatile.
     */
    private volatile int backtime_mobile = 60;
    /**
     * Holds the one running countdown thread, so that a new countdown or onDestroy can interrupt
     * it.
     */
    private Thread countdownThread;
    /**
     * mobile_code, alipay_username and alipay_account are set in onClick on the main thread before
     * UpdateAliPay starts. They are then read by its worker thread and again by the success case
     * of the handler.
     */
    private String email,mobile_code,alipay_username,alipay_account;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private String token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Boolean isShowLeftButton = true;
        Boolean isShowRightButton_2 = false;
        // The no-title feature has to be requested before setContentView adds content, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_updatealipay);
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout);
        SetContentLayout(layout);
        super.SetNavTitle(getResources()
                .getString(R.string.paypal_update));
        super.SetIsShowLeftButton(isShowLeftButton);
        super.SetIsShowRightButton(isShowRightButton_2);
        super.SetLeftButtonBG(R.drawable.btn_back);
        super.onCreate(savedInstanceState);
        sp = getSharedPreferences("setting", MODE_PRIVATE);
        // Gives an empty string when no token is stored, and that value is still passed to both
        // requests.
        token = sp.getString("token", "");
        super.set_currentActivity(Activity_UpdateAliPay.this);
        initView();
        setView();
    }

    @Override
    protected void onDestroy() {
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        super.onDestroy();
    }

    /**
     * 初始化UI
     */
    private void initView() {
        tv_mobile = (TextView) this.findViewById(R.id.tv_mobile);
        et_mobile_code = (EditText) this.findViewById(R.id.et_mobile_code);
        tv_get_mobile_code = (TextView) this.findViewById(R.id.tv_get_mobile_code);
        et_alipay_username = (EditText) this.findViewById(R.id.et_alipay_username);
        et_alipay_account = (EditText) this.findViewById(R.id.et_alipay_account);
        tv_ok = (TextView) this.findViewById(R.id.tv_ok);
        tv_get_mobile_code.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
    }

    private void setView(){
        // tv_mobile shows the email saved in preferences, or nothing if none was stored.
        email = sp.getString("email", "");
        tv_mobile.setText(email);
    }

    /**
     * First step: it uses the token-only Request_UpdateAliPay constructor. Success posts 100,
     * which starts the countdown, and failure posts 999 carrying the result's description.
     */
    private void SendMobileCode(){
        if (dialog_load_1 != null) {
            dialog_load_1.create().show();
        }
        // DealProcess blocks, so it runs on a new thread, and its result returns to the UI only as
        // a handler message.
        new Thread(new Runnable() {
            public void run() {
                ResultPacket resultPacket = new ResultPacket();
                Request_UpdateAliPay request = new Request_UpdateAliPay(Activity_UpdateAliPay.this,token);
                resultPacket = request.DealProcess();
                if(resultPacket.getIsError()==false){
                    Thread.currentThread().interrupt();
                    Message message = new Message();
                    message.what = 100;
                    handler.sendMessage(message);
                }else{
                    Thread.currentThread().interrupt();
                    Message message = new Message();
                    message.what = 999;
                    message.obj = resultPacket.getDescription();
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * Second step: it sends the code and payout details that onClick captured. Success posts 200
     * and failure posts 999 with the description.
     */
    private void UpdateAliPay(){
        if (dialog_load_1 != null) {
            dialog_load_1.create().show();
        }
        new Thread(new Runnable() {
            public void run() {
                ResultPacket resultPacket = new ResultPacket();
                Request_UpdateAliPay request = new Request_UpdateAliPay(Activity_UpdateAliPay.this,token,mobile_code,alipay_username,alipay_account);
                resultPacket = request.DealProcess();
                if(resultPacket.getIsError()==false){
                    Thread.currentThread().interrupt();
                    Message message = new Message();
                    message.what = 200;
                    handler.sendMessage(message);
                }else{
                    Thread.currentThread().interrupt();
                    Message message = new Message();
                    message.what = 999;
                    message.obj = resultPacket.getDescription();
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * 倒计时
     */
    private void Daojishi_Mobile() {
        // Stops any earlier countdown so that only one thread is decrementing backtime_mobile at a
        // time.
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        countdownThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Example: starting at 60, one second later the value is 59 and message 402 shows
                // "59". After the sixtieth second it reaches 0, message 401 enables the button
                // again, and the loop ends. An interrupt ends the loop without posting 401.
                while (backtime_mobile > 0 && !Thread.currentThread().isInterrupted()) {
                    try {
                        Thread.sleep(1000);
                        backtime_mobile--;
                        if (backtime_mobile == 0) {
                            Message msg = new Message();
                            msg.what = 401;
                            handler.sendMessage(msg);
                        } else {
                            Message msg = new Message();
                            msg.what = 402;
                            handler.sendMessage(msg);
                        }
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        });
        countdownThread.start();
    }

    /**
     * The handler is built on the main thread with the no-argument constructor, so it is bound to
     * the main looper and each case below runs where views may be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    Toast.makeText(Activity_UpdateAliPay.this, getResources().getString(
                            R.string.check_verify_code), Toast.LENGTH_SHORT).show();
                    // The button is disabled before the countdown starts, and any earlier counter
                    // thread is stopped when the new one starts.
                    tv_get_mobile_code
                            .setBackgroundResource(R.drawable.btn_gray_normal);
                    tv_get_mobile_code.setEnabled(false);
                    // The reset must come before Daojishi_Mobile so the new thread counts a full
                    // 60 seconds and does not start from the 0 left by the last run.
                    backtime_mobile = 60;
                    Daojishi_Mobile();
                    super.handleMessage(msg);
                    break;
                case 200:
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    Toast.makeText(Activity_UpdateAliPay.this, getResources().getString(
                            R.string.successfully), Toast.LENGTH_SHORT).show();
                    // These values are stored only after the request succeeds, so the saved
                    // account matches what was sent; commit writes synchronously before finish
                    // closes the screen.
                    editor = sp.edit();
                    editor.putString("alipay_account", alipay_account);
                    editor.putString("alipay_username", alipay_username);
                    editor.commit();
                    finish();
                    super.handleMessage(msg);
                    break;
                case 999:// 错误
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    // An empty description shows nothing; any other description is passed to
                    // MarketUtils.GetErrorMessageByErrorCode to produce the toast text.
                    if(!msg.obj.toString().equals("")){
                        Toast.makeText(
                                Activity_UpdateAliPay.this,
                                MarketUtils.GetErrorMessageByErrorCode(
                                        Activity_UpdateAliPay.this,
                                        msg.obj.toString()), Toast.LENGTH_SHORT)
                                .show();
                    }
                    super.handleMessage(msg);
                    break;
                case 401:
                    tv_get_mobile_code
                            .setBackgroundResource(R.drawable.btn_updatename);
                    tv_get_mobile_code.setText(getResources().getString(
                            R.string.get_verify_code));
                    tv_get_mobile_code.setEnabled(true);
                    super.handleMessage(msg);
                    break;
                case 402:
                    // Shows the current count as plain text, for example "42".
                    tv_get_mobile_code.setText(backtime_mobile + "");
                    super.handleMessage(msg);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void TopLeftButtonClick() {
        finish();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_mobile_code:
                SendMobileCode();
                break;
            case R.id.tv_ok:
                // The checks run in the order code, name, account, and the first empty one shows
                // its own tip and stops. Input is trimmed first, so whitespace-only input counts
                // as empty.
                mobile_code = et_mobile_code.getEditableText().toString().trim();
                if (mobile_code.equals("")) {
                    Toast.makeText(this, getResources().getString(
                            R.string.code_empty_tip),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                alipay_username = et_alipay_username.getEditableText().toString().trim();
                if (alipay_username.equals("")) {
                    Toast.makeText(this, getResources().getString(
                            R.string.paypal_name_empty_tip),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                alipay_account = et_alipay_account.getEditableText().toString().trim();
                if (alipay_account.equals("")) {
                    Toast.makeText(this, getResources().getString(
                            R.string.paypal_account_empty_tip),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                UpdateAliPay();
                break;
            default:
                break;
        }
    }

}
