/*
 * Lets the user pick one of four languages and shows a check image on the pending choice, which is
 * applied only when the top-right Done button is pressed. temp_choise_language follows taps, while
 * choise_language keeps the saved value from the "setting" preferences, "en" by default. On Done,
 * an unchanged choice just closes the screen. A new choice on API 17 and above is committed and
 * passed to MarketUtils.changeAppLanguage, then the app is relaunched and its process killed.
 * Below API 17 only a tip dialog appears and nothing is saved.
 */
package com.syvetor.soccerbing;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.utils.MarketUtils;

import java.util.Locale;

/**
 * 选择语言
 */
public class Activity_Choise_Language extends ActivityBase implements
        View.OnClickListener {
    private SharedPreferences sp;
    //临时存储选种的语言
    private String temp_choise_language;
    //真正选择的语言
    private String choise_language;
    private SharedPreferences.Editor editor;
    private RelativeLayout layout_language_en;
    private RelativeLayout layout_language_pt;
    private RelativeLayout layout_language_es;
    private RelativeLayout layout_language_it;
    private ImageView img_language_en;
    private ImageView img_language_pt;
    private ImageView img_language_es;
    private ImageView img_language_it;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_choise_language);
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout);
        super.SetContentLayout(layout);
        String title = getResources().getString(
                R.string.settings_choise_language);
        super.SetNavTitle(title);
        super.SetIsShowLeftButton(true);
        super.SetLeftButtonBG(R.drawable.btn_back);
        super.SetIsShowRightButton_2(true);
        super.onCreate(savedInstanceState);
        sp = getSharedPreferences("setting", 0);
        // The value is compared with "en", "pt", "es" and "it"; any other stored string matches no
        // branch in setView or in the save step.
        choise_language = sp.getString("choise_language", "en");
        // Both fields start equal, so pressing Done without tapping a row takes the finish path.
        temp_choise_language = choise_language;
        super.set_currentActivity(Activity_Choise_Language.this);
        // 右边按钮
        super.ShowRightButtonSetText_2(true, "    "
                + getResources().getString(R.string.done) + "    ",
                R.drawable.btn_fabu_bg,
                R.color.bottom_color_on);
        initView();
        // setView must follow initView because it uses the image views that initView looks up.
        setView();
    }

    private void initView() {
        layout_language_en = (RelativeLayout) findViewById(R.id.layout_language_en);
        layout_language_pt = (RelativeLayout) findViewById(R.id.layout_language_pt);
        layout_language_es = (RelativeLayout) findViewById(R.id.layout_language_es);
        layout_language_it = (RelativeLayout) findViewById(R.id.layout_language_it);
        img_language_en = (ImageView) findViewById(R.id.img_language_en);
        img_language_pt = (ImageView) findViewById(R.id.img_language_pt);
        img_language_es = (ImageView) findViewById(R.id.img_language_es);
        img_language_it = (ImageView) findViewById(R.id.img_language_it);

        layout_language_en.setOnClickListener(this);
        layout_language_pt.setOnClickListener(this);
        layout_language_es.setOnClickListener(this);
        layout_language_it.setOnClickListener(this);
    }

    /**
     * For each of the four codes exactly one check image is visible; for any other code the
     * visibilities stay as they were.
     */
    private void setView() {
        if (temp_choise_language.equals("en")) {
            img_language_en.setVisibility(View.VISIBLE);
            img_language_pt.setVisibility(View.GONE);
            img_language_es.setVisibility(View.GONE);
            img_language_it.setVisibility(View.GONE);
        } else if (temp_choise_language.equals("pt")) {
            img_language_en.setVisibility(View.GONE);
            img_language_pt.setVisibility(View.VISIBLE);
            img_language_es.setVisibility(View.GONE);
            img_language_it.setVisibility(View.GONE);
        } else if (temp_choise_language.equals("es")) {
            img_language_en.setVisibility(View.GONE);
            img_language_pt.setVisibility(View.GONE);
            img_language_es.setVisibility(View.VISIBLE);
            img_language_it.setVisibility(View.GONE);
        } else if (temp_choise_language.equals("it")) {
            img_language_en.setVisibility(View.GONE);
            img_language_pt.setVisibility(View.GONE);
            img_language_es.setVisibility(View.GONE);
            img_language_it.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void TopLeftButtonClick() {
        finish();
    }

    @Override
    public void TopRightButtonClick_2() {
        // 保存
        // 之前选择的和现在选择的一致的话就不保存
        if (temp_choise_language.equals(choise_language)) {
            finish();
        } else {
            // JELLY_BEAN_MR1 is API 17; only from that level is the language saved and applied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                editor = sp.edit();
                editor.putString("choise_language", temp_choise_language);
                // commit writes synchronously, so the choice is stored before the process is
                // killed a few lines later.
                editor.commit();
                // "en" maps to Locale.ENGLISH and "it" to Locale.ITALIAN, while "pt" and "es" are
                // built directly from the code.
                if (temp_choise_language.equals("en")) {
                    MarketUtils.changeAppLanguage(Activity_Choise_Language.this,
                            Locale.ENGLISH);
                } else if (temp_choise_language.equals("pt")) {
                    MarketUtils.changeAppLanguage(Activity_Choise_Language.this,
                            new Locale("pt"));
                } else if (temp_choise_language.equals("es")) {
                    MarketUtils.changeAppLanguage(Activity_Choise_Language.this,
                            new Locale("es"));
                } else if (temp_choise_language.equals("it")) {
                    MarketUtils.changeAppLanguage(Activity_Choise_Language.this,
                            Locale.ITALIAN);
                }
                Intent intent = getPackageManager()
                        .getLaunchIntentForPackage(getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The launch intent of this package with CLEAR_TOP restarts the app at its entry
                // screen; it is issued before the process ends.
                startActivity(intent);
                //手动杀死进程
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } else {
                // Below API 17 the choice is neither saved nor applied; the dialog only shows the
                // tip, and the screen stays open with the pending choice.
                Dialog_Model.Builder builder = new Dialog_Model.Builder(
                        Activity_Choise_Language.this);
                builder.setCannel(true);
                builder.setMessage(getResources().getString(R.string.choise_language_tip));

                builder.setPositiveButton(getResources().getString(R.string.done),
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back discards the pending choice, because only Done saves it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the row already selected does nothing; otherwise the pending code changes and
        // setView moves the check mark, with nothing saved until Done.
        switch (v.getId()) {
            case R.id.layout_language_en:
                if (!temp_choise_language.equals("en")) {
                    temp_choise_language = "en";
                    setView();
                }
                break;
            case R.id.layout_language_pt:
                if (!temp_choise_language.equals("pt")) {
                    temp_choise_language = "pt";
                    setView();
                }
                break;
            case R.id.layout_language_es:
                if (!temp_choise_language.equals("es")) {
                    temp_choise_language = "es";
                    setView();
                }
                break;
            case R.id.layout_language_it:
                if (!temp_choise_language.equals("it")) {
                    temp_choise_language = "it";
                    setView();
                }
                break;
        }
    }
}
