/*
 * Lets the user give a chosen number of coins to another user, who is named in the launching
 * intent together with a type and type_id. On start it applies the saved language and status-bar
 * style, then loads the allowed amounts with Request_DaShangLevel on a worker thread and shows
 * them in a grid. Tapping an amount asks for confirmation and then runs Request_DaShangUser. On
 * success the new balances go into the "setting" preferences, a broadcast is sent and the screen
 * closes. Result code "100" opens a not-enough-coins dialog that may lead to Activity_BuyCoins.
 * Worker results reach the main-thread handler as what codes 100, 200, 201 and 999.
 */
package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.MyContextWrapper;
import com.syvetor.soccerbing.common.MyGridView;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.net.Request_DaShangLevel;
import com.syvetor.soccerbing.net.Request_DaShangUser;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;

import java.util.Locale;
import java.util.Vector;

public class Activity_DaShang extends Activity implements View.OnClickListener{
    private TextView tv_title,tv_name;
    private LinearLayout layout_top_left;
    private ImageView img_head,img_yejian;
    private String token,user_name,photo;
    /**
     * type and type_id come from the intent and are passed unchanged to Request_DaShangUser with
     * each reward.
     */
    private int user_id,type,type_id;

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    private MyGridView gridview_dashang;
    private MyGridViewAdapter myGridViewAdapter;
    /**
     * Set on the worker thread just before message 100 is sent; the grid adapter created for that
     * message reads it.
     */
    private Vector<Integer> dashangVec;

    /**
     * Coin balances returned by a successful reward, kept until message 200 writes them to
     * preferences.
     */
    private double chongzhi_qiubi,shouru_qiubi;

    private Dialog_Loading_1.Builder dialog_load;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashang);

        // attachBaseContext has already assigned sp from the base context; it is looked up again
        // here from the activity itself.
        sp = getSharedPreferences("setting", 0);
        token = sp.getString("token", "");

        dialog_load = new Dialog_Loading_1.Builder(this);
        dialog_load.setCannel(false);

        initParam();
        initView();
        setView();
        //修改header的颜色
        if (sp.getBoolean("xianshi_yejian", false)) {
            img_yejian.setVisibility(View.VISIBLE);
            MarketUtils.setStatusBarColor(this, R.color.top_bg_color_yejian);
        } else {
            img_yejian.setVisibility(View.GONE);
            MarketUtils.setStatusBarColor(this, R.color.top_bg_color);
        }

        // Runs after initView because the handler fills gridview_dashang once the amounts arrive.
        GetDaShangLevel();
    }

    /**
     * Stops a loading dialog that may still be showing, so it does not outlive the activity's
     * window.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (dialog_load!=null){
            dialog_load.DialogStop();
            dialog_load=null;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        sp = newBase.getSharedPreferences("setting", 0);
        Locale locale = null;
        if (sp.getString("choise_language", "en").equals("en")) {
            locale = Locale.ENGLISH;
        } else if (sp.getString("choise_language", "en").equals("pt")) {
            locale = new Locale("pt");
        } else if (sp.getString("choise_language", "en").equals("es")) {
            locale = new Locale("es");
        } else if (sp.getString("choise_language", "en").equals("it")) {
            locale =  Locale.ITALIAN;
        }
        super.attachBaseContext(MyContextWrapper.wrap(newBase, locale));
    }

    /**
     * Missing int extras fall back to 0.
     */
    private void initParam(){
        user_id = getIntent().getIntExtra("user_id",0);
        user_name = getIntent().getStringExtra("user_name");
        photo = getIntent().getStringExtra("photo");
        type = getIntent().getIntExtra("type",0);
        type_id = getIntent().getIntExtra("type_id",0);
    }

    private void initView(){
        img_yejian=(ImageView)findViewById(R.id.img_yejian);
        layout_top_left=(LinearLayout)findViewById(R.id.layout_top_left);

        tv_title=(TextView)findViewById(R.id.tv_title);
        img_head=(ImageView)findViewById(R.id.img_head);
        tv_name=(TextView)findViewById(R.id.tv_name);
        gridview_dashang=(MyGridView)findViewById(R.id.gridview_dashang);

        layout_top_left.setOnClickListener(this);
    }

    private void setView(){
        // For example, a user named Ana gives the reward string, a space, then "Ana".
        tv_title.setText(getResources().getString(R.string.reward)+" "+user_name);
        tv_name.setText(user_name);

        // Picasso loads the photo URL into img_head, shows defaulthead until it arrives and crops
        // it to a circle.
        Picasso.with(Activity_DaShang.this)
                .load(photo)
                .placeholder(R.drawable.defaulthead)
                .transform(new CircleTransform())
                .into(img_head);
    }

    /**
     * The message for a successful load carries no object; the handler reads the amounts from
     * dashangVec instead.
     */
    private void GetDaShangLevel(){
        if (dialog_load!=null){
            dialog_load.create().show();
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                Request_DaShangLevel request = null;
                ResultPacket packet = new ResultPacket();

                request=new Request_DaShangLevel(Activity_DaShang.this,token);

                packet = request.DealProcess();
                if (!packet.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message message = new Message();
                    message.what = 100;
                    dashangVec=request.qiubiVec;
                    handler.sendMessage(message);
                } else {
                    Thread.currentThread().interrupt();
                    Message message = new Message();
                    message.what = 999;
                    message.obj = packet.getDescription();
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * qiubi_count is the amount from the tapped grid cell. The dialog opened here is stopped by
     * whichever of messages 200, 201 or 999 comes back.
     */
    private void DaShangUser(final int qiubi_count){
        if (dialog_load!=null){
            dialog_load.create().show();
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                Request_DaShangUser request = null;
                ResultPacket packet = new ResultPacket();

                request=new Request_DaShangUser(Activity_DaShang.this,token,user_id,qiubi_count,type,type_id);

                packet = request.DealProcess();
                if (!packet.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message message = new Message();
                    message.what = 200;
                    // Both balances are stored in fields before the message is sent, so the
                    // handler sees them when it writes preferences.
                    chongzhi_qiubi=request.chongzhi_qiubi;
                    shouru_qiubi=request.shouru_qiubi;
                    handler.sendMessage(message);
                } else {
                    // Result code "100" is handled as not enough coins (message 201); every other
                    // error becomes a plain error toast (message 999).
                    if (packet.getResultCode().equals("100")){
                        Thread.currentThread().interrupt();
                        Message message = new Message();
                        message.what = 201;
                        message.obj = packet.getDescription();
                        handler.sendMessage(message);
                    }else{
                        Thread.currentThread().interrupt();
                        Message message = new Message();
                        message.what = 999;
                        message.obj = packet.getDescription();
                        handler.sendMessage(message);
                    }
                }
            }
        }).start();
    }

    /**
     * 100 fills the grid, 200 ends a successful reward, 201 offers to buy coins and 999 shows an
     * error.
     */
    private Handler handler=new Handler(){
        public void handleMessage(android.os.Message msg){
            switch(msg.what){
                case 100:
                    if (dialog_load!=null){
                        dialog_load.DialogStop();
                    }
                    myGridViewAdapter=new MyGridViewAdapter();
                    gridview_dashang.setAdapter(myGridViewAdapter);

                    super.handleMessage(msg);
                    break;
                case 200:
                    if (dialog_load!=null){
                        dialog_load.DialogStop();
                    }
                    // The doubles are narrowed to float because SharedPreferences has no double
                    // type, and commit writes them synchronously before the broadcast.
                    editor = sp.edit();
                    editor.putFloat("chongzhi_qiubi", (float) chongzhi_qiubi);
                    editor.putFloat("shouru_qiubi", (float) shouru_qiubi);
                    editor.commit();

                    Toast.makeText(Activity_DaShang.this,getResources().getString(R.string.successfully),Toast.LENGTH_SHORT).show();

                    Intent intent1= new Intent();
                    // Other components listening for this action get word that a reward was made.
                    intent1.setAction("com.syvetor.soccerbing.rewarduser");
                    sendBroadcast(intent1);

                    // The screen closes right after a successful reward, so only one reward is
                    // made per visit.
                    finish();

                    super.handleMessage(msg);
                    break;
                case 201:
                    if (dialog_load!=null){
                        dialog_load.DialogStop();
                    }
                    // Offered when the server reports too few coins: cancel closes it and done
                    // leads toward buying coins.
                    final Dialog_Model.Builder builder44 = new Dialog_Model.Builder(Activity_DaShang.this);
                    builder44.setCannel(true);
                    builder44.setMessage(getResources().getString(R.string.qiubi_not_enough_tips));
                    builder44.setNegativeButton(getResources().getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                    builder44.setPositiveButton(getResources().getString(R.string.done),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // With Google Play support the buy-coins screen opens;
                                    // otherwise a tip dialog with a single done button is shown.
                                    if (MarketUtils.CheckSupportGooglePlay(Activity_DaShang.this)) {
                                        Intent intent6 = new Intent();
                                        intent6.setClass(Activity_DaShang.this, Activity_BuyCoins.class);
                                        startActivity(intent6);
                                    } else {
                                        final Dialog_Model.Builder builder55 = new Dialog_Model.Builder(Activity_DaShang.this);
                                        builder55.setCannel(true);
                                        builder55.setMessage(getResources().getString(R.string.zhifu_tip));
                                        builder55.setPositiveButton(getResources().getString(R.string.done),
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                        builder55.create().show();
                                    }

                                    // The first dialog is closed in both branches, after the next
                                    // screen or tip has been started.
                                    dialog.dismiss();
                                }
                            });
                    builder44.create().show();
                    super.handleMessage(msg);
                    break;
                case 999:
                    if (dialog_load!=null){
                        dialog_load.DialogStop();
                    }
                    // The error code is turned into readable text by
                    // MarketUtils.GetErrorMessageByErrorCode; a null object gives no toast.
                    if (msg.obj!=null){
                        Toast.makeText(Activity_DaShang.this, MarketUtils.GetErrorMessageByErrorCode(Activity_DaShang.this,msg.obj.toString()),Toast.LENGTH_SHORT).show();
                    }
                    super.handleMessage(msg);
                    break;
            }};
    };

    /**
     * The top-left layout is the only view registered with this listener; it closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_top_left:
                finish();
                break;
        }
    }

    /**
     * One grid cell per amount in dashangVec; tapping a cell asks for confirmation before any
     * coins are sent.
     */
    public class MyGridViewAdapter extends BaseAdapter {
        private Context context = Activity_DaShang.this;
        private LayoutInflater _mInflater = LayoutInflater.from(Activity_DaShang.this);

        public MyGridViewAdapter() {

        }

        @Override
        public int getCount() {
            return dashangVec.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the amount; getView reads the amount from
            // dashangVec.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            convertView = _mInflater.inflate(R.layout.item_dashang, null);
            LinearLayout layout_item=(LinearLayout)convertView.findViewById(R.id.layout_item);
            TextView tv_count=(TextView)convertView.findViewById(R.id.tv_count);
            final int qiubi_count=dashangVec.get(position);
            tv_count.setText(""+qiubi_count);

            layout_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_DaShang.this);
                    builder.setCannel(true);
                    // The confirmation text is formatted with the receiver's name and the amount;
                    // only the done button calls DaShangUser.
                    builder.setMessage(String.format(context.getResources().getString(R.string.reward_confirm_tips),user_name,qiubi_count));
                    builder.setPositiveButton(getResources().getString(R.string.done),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    DaShangUser(qiubi_count);
                                    dialog.dismiss();
                                }
                            });

                    builder.setNegativeButton(getResources().getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            });
                    builder.create().show();
                }
            });

             return convertView;
        }
    }

    /**
     * Turning it on sets the FLAG_TRANSLUCENT_STATUS bit with OR; turning it off clears it with
     * AND NOT. The other window flags keep their values, and setAttributes applies the result.
     */
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
