/*
 * Pages through three text-only guide screens in a ViewPager, each a centred TextView built from a
 * string resource. The start button records in preferences that the guide has been seen, opens the
 * main screen and closes this one.
 */
package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 首次启动的引导页. Activity_Splash opens it while "isFirstIn" of the "first_pref" preferences is
 * unset; the start button clears that flag, so the next start goes on to the main screen.
 */
public class Activity_Guide extends Activity implements View.OnClickListener {

    /**
     * Preferences file that holds the isFirstIn flag.
     */
    private static final String SHAREDPREFERENCES_NAME = "first_pref";

    private ViewPager viewpager;
    private TextView tv_start;

    /**
     * One string resource per page; the pager's page count is the length of this array.
     */
    private int[] pages = {R.string.newscreens_guide_1, R.string.newscreens_guide_2, R.string.newscreens_guide_3};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_guide);

        viewpager = (ViewPager) findViewById(R.id.viewpager);
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_start.setOnClickListener(this);

        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's TextView is itself the key object returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(Activity_Guide.this);
                page.setGravity(Gravity.CENTER);
                page.setTextSize(20);
                page.setTextColor(getResources().getColor(R.color.color1));
                page.setText(pages[position]);
                // Added to the container and returned as the key; destroyItem removes that same
                // view.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_start) {
            goHome();
        }
    }

    private void goHome() {
        // 设置已经引导过
        SharedPreferences preferences = getSharedPreferences(SHAREDPREFERENCES_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isFirstIn", false);
        // commit writes synchronously, so the flag is stored before the main screen starts.
        editor.commit();

        startActivity(new Intent(Activity_Guide.this, Activity_Main_1.class));
        // Finishing keeps Back on the main screen from returning to the guide.
        finish();
    }
}
