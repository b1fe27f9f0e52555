/*
 * Shows the pictures of one post in a swipeable pager, starting at the picture that was tapped,
 * with a "position/total" counter. Each page loads its picture with Picasso. A tap on a picture
 * closes the screen, and a long press opens Dialog_OperatePicture for that picture's path. Save
 * requests arrive as a broadcast carrying "filePath". A worker thread then downloads, decodes and
 * inserts the image into the media store, and reports back to the handler.
 */
package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.syvetor.soccerbing.common.Dialog_OperatePicture;
import com.syvetor.soccerbing.common.ImageService;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.utils.MarketUtils;

import java.util.Vector;

/**
 * 查看动态配图. The posts pass the whole post as "model" and the tapped picture's position as
 * "index"; the pictures are paged, a tap closes the screen and a long press offers to save the
 * picture.
 */
public class Activity_ShowPicture extends Activity {

    private DongTaiInfo dongtaiInfo;
    private int index = 0;
    private Vector<PictureInfo> pictureVec;

    private ViewPager viewpager;
    private TextView tv_index;

    /**
     * Registered in onCreate and unregistered in onDestroy, so saves are handled only while this
     * screen exists.
     */
    private MyBroadcastReciver myReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_showpicture);

        initParam();

        myReceiver = new MyBroadcastReciver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.syvetor.soccerbing.baocuntupian");
        registerReceiver(myReceiver, filter);

        viewpager = (ViewPager) findViewById(R.id.viewpager);
        tv_index = (TextView) findViewById(R.id.tv_index);

        viewpager.setAdapter(new PictureAdapter());
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so the counter adds 1, e.g. "2/5" for position 1.
                tv_index.setText((position + 1) + "/" + pictureVec.size());
            }
        });
        viewpager.setCurrentItem(index);
        // The counter is also written here so it is filled before any page change is reported.
        tv_index.setText((index + 1) + "/" + pictureVec.size());
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(myReceiver);
        super.onDestroy();
    }

    private void initParam() {
        index = getIntent().getIntExtra("index", 0);
        dongtaiInfo = (DongTaiInfo) getIntent().getSerializableExtra("model");
        // The pager's page count and the counter both read this vector.
        pictureVec = dongtaiInfo.pictureVec;
    }

    private class PictureAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pictureVec.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object for a page is the ImageView returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page loads its picture_f path, and the same path is handed to the long-press
            // dialog.
            final String path = pictureVec.get(position).picture_f;
            ImageView img = new ImageView(Activity_ShowPicture.this);
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Picasso.with(Activity_ShowPicture.this).load(path).placeholder(R.drawable.dongtai_default_1).into(img);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            img.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    new Dialog_OperatePicture.Builder(Activity_ShowPicture.this, Activity_ShowPicture.this, path).create().show();
                    return true;
                }
            });
            // The view must be added to the container and also returned as the key for
            // isViewFromObject and destroyItem.
            container.addView(img);
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 保存图片到相册
     */
    private void SavePicture(final String filePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    // Downloads the bytes, decodes them and inserts the bitmap into the media
                    // store under a title made from the current time.
                    byte[] data = ImageService.getImage(filePath);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "dongtai_" + System.currentTimeMillis(), "");
                    msg.what = 100;
                } catch (Exception e) {
                    // Any failure, whether in download, decode or insert, is reported as the
                    // single code "ConnectException".
                    msg.what = 999;
                    msg.obj = "ConnectException";
                }
                handler.sendMessage(msg);
            }
        }).start();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    Toast.makeText(Activity_ShowPicture.this, getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
                    break;
                case 999:
                    Toast.makeText(Activity_ShowPicture.this, MarketUtils.GetErrorMessageByErrorCode(Activity_ShowPicture.this, msg.obj.toString()), Toast.LENGTH_SHORT).show();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public class MyBroadcastReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the save action is acted on; filePath names the picture to fetch.
            if (intent.getAction().equals("com.syvetor.soccerbing.baocuntupian")) {
                SavePicture(intent.getStringExtra("filePath"));
            }
        }
    }
}
