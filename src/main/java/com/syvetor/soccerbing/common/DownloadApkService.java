package com.syvetor.soccerbing.common;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the APK at the intent's "apkUrl" into the app's download folder, under the last
 * part of the URL's path, telling the user "appName" when it starts. Each start downloads on its
 * own thread, and the service stops when the latest start's download ends.
 */
public class DownloadApkService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String apkUrl = intent == null ? null : intent.getStringExtra("apkUrl");
        if (apkUrl == null || apkUrl.equals("")) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String appName = intent.getStringExtra("appName");
        if (appName != null) {
            Toast.makeText(this, appName, Toast.LENGTH_SHORT).show();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(apkUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    /** Saves the body of a GET of apkUrl and returns the file; null unless the answer is 200. */
    File download(String apkUrl) throws Exception {
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        String name = Uri.parse(apkUrl).getLastPathSegment();
        File file = new File(dir, name == null || name.equals("") ? "download.apk" : name);
        HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(30000);
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            try {
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return file;
        } finally {
            conn.disconnect();
        }
    }
}
