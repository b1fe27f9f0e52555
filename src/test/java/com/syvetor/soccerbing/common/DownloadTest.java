/*
 * Runs a JDK HttpServer on a free local port. It answers /files/ paths with BODY and every other
 * path with 404, and ImageService and DownloadApkService are checked against it. Each test gets
 * its own server, stopped afterwards.
 */
package com.syvetor.soccerbing.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/** The banner image fetch and the APK download, against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    private static final byte[] BODY = {'P', 'K', 3, 4, 1, 2, 3};
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().startsWith("/files/");
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? BODY.length : -1);
            if (found) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(BODY);
                }
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void imageServiceGivesTheBodyOrNullWhenNotFound() throws Exception {
        assertArrayEquals(BODY, ImageService.getImage(base + "/files/banner.png"));
        // A 404 yields null rather than an empty array.
        assertNull(ImageService.getImage(base + "/missing.png"));
    }

    @Test
    public void downloadApkServiceSavesTheApkItIsHanded() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadApkService.class);
        intent.putExtra("apkUrl", base + "/files/game.apk");
        intent.putExtra("appName", "Downloading...");
        // Creates the service and delivers the intent with flags 0 and start id 1.
        Robolectric.buildService(DownloadApkService.class, intent).create().startCommand(0, 1);
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "game.apk");
        // Polls up to 100 times at 50 ms until game.apk exists with all seven bytes, because the
        // file is written after startCommand returns.
        for (int i = 0; i < 100 && !(apk.exists() && apk.length() == BODY.length); i++) {
            Thread.sleep(50);
        }
        assertTrue(apk.exists());
        assertArrayEquals(BODY, Files.readAllBytes(apk.toPath()));
    }
}
