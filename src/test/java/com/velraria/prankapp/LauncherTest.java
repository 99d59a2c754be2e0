/*
 * Covers the splash screen, the main menu and app-wide behaviour. That includes the network check
 * and notification channel, the menu and ad rows, like counts read from a stored document and the
 * push topic chosen from a geo-IP lookup. It also covers permission toasts, share and privacy, the
 * close dialog and the shared banner. Lookup and store locations are swapped through system
 * properties, and each test clears them in finally so later tests see the defaults.
 */
package com.velraria.prankapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import zaldetra.main_Machine;

public class LauncherTest extends Robo {

    @Test
    public void startOpensTheMainMenuWhenOnline() {
        IntroActivity intro = start(IntroActivity.class);
        // The spinner shows and nothing starts until 500 ms pass. Then the main menu opens, the
        // splash finishes, and a notification channel with id "KiddingApp" exists, named after the
        // app.
        assertEquals(View.VISIBLE, intro.findViewById(R.id.avi).getVisibility());
        assertNull(next());
        idle(500);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(intro.isFinishing());
        assertEquals(string(R.string.app_name), ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("KiddingApp").getName());
    }

    @Test
    public void startWithoutNetworkShowsToastAndCloses() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no Wi-Fi or mobile network info the device counts as offline: the splash toasts,
        // starts no next screen and finishes.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        IntroActivity intro = start(IntroActivity.class);
        idle(500);
        assertNull(next());
        assertEquals(string(R.string.intro_internet_should_be_enabled), toast());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void menuListsThirteenRowsWithAnAdRowAfterEveryFiveAndOpensTheTappedOne() {
        // Tapping the first menu row opens the weapon menu, whose bazooka button is shown.
        main_Machine weapons = openFromMenu(0, main_Machine.class);
        RecyclerView menu = start(MainActivity.class).findViewById(R.id.menuRecyclerView);
        // Thirteen named rows plus two ad rows, one after the fifth and one after the tenth named
        // row, make 15 adapter items. A row without a name view is taken as an ad.
        assertEquals(15, menu.getAdapter().getItemCount());
        String[] names = new String[15];
        for (int i = 0; i < 15; i++) {
            TextView name = menu.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.menu_name);
            names[i] = name == null ? "ad" : name.getText().toString();
        }
        assertEquals("Weapons|Magic Eye|Make Sound|Fake Chat|Ghost Picture|ad|Transparent Phone|Break Phone|Call Ghost|Show Insect|Fake Call|ad|Fake Search|Past Life|Brain Test",
                String.join("|", names));
        assertTrue(weapons.findViewById(R.id.weapone_bazooka_btn).isShown());
    }

    /**
     * Reads the like count shown on the row at an adapter position; ad rows count toward the
     * position.
     */
    private String likesOf(RecyclerView menu, int position) {
        return ((TextView) menu.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.menu_likes)).getText().toString();
    }

    @Test
    public void likeCountsComeFromTheStoredDocumentById() throws Exception {
        // The document store points at an empty temp directory, so each count starts at "0".
        File store = Files.createTempDirectory("store").toFile();
        System.setProperty("firestore.dir", store.getPath());
        try {
            RecyclerView menu = start(MainActivity.class).findViewById(R.id.menuRecyclerView);
            idle(0);
            assertEquals("0", likesOf(menu, 0));
            File doc = new File(store, "kiddingapp_community/menu_likes_global.json");
            doc.getParentFile().mkdirs();
            // Keys are row ids: 12 shows on row 0 and 7 on row 13, while row 1, which has no key,
            // stays "0". The menu is started again so it reads the new file.
            Files.write(doc.toPath(), "{\"menu_zaldetra\": 12, \"menu_beforelife\": 7, \"menu_kakaofish\": 99}".getBytes());
            menu = start(MainActivity.class).findViewById(R.id.menuRecyclerView);
            idle(0);
            assertEquals("12", likesOf(menu, 0));
            assertEquals("7", likesOf(menu, 13));
            assertEquals("0", likesOf(menu, 1));
        } finally {
            System.clearProperty("firestore.dir");
        }
    }

    @Test
    public void pushTopicIsSubscribedFromTheGeoIpCountry() throws Exception {
        // The stub server is given port 0 so it takes a free port; it prints that port as its
        // first output line, which the test reads to build the lookup URL.
        Process server = new ProcessBuilder("python3", "stubs/geoip/geoip_server.py", "0").start();
        try {
            String port = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            System.setProperty("geoip.url", "http://127.0.0.1:" + port + "/");
            start(MainActivity.class);
            // Waits for the first messaging log line, which names the topic built from the
            // looked-up country and the device locale.
            waitFor(() -> !ShadowLog.getLogsForTag("FirebaseMessaging").isEmpty());
            assertEquals("subscribed to topic kiddingapp_kor_KR_" + app.getResources().getConfiguration().locale,
                    ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg);
        } finally {
            System.clearProperty("geoip.url");
            server.destroy();
        }
    }

    @Test
    public void failedGeoIpLookupShowsTheError() throws Exception {
        // Nothing is expected to listen on port 9 of the loopback address, so the lookup fails to
        // connect and the exception text is toasted.
        System.setProperty("geoip.url", "http://127.0.0.1:9/");
        try {
            start(MainActivity.class);
            waitFor(() -> toast().startsWith("java.net"));
            assertTrue(toast(), toast().startsWith("java.net.ConnectException"));
        } finally {
            System.clearProperty("geoip.url");
        }
    }

    @Test
    public void permissionsGrantedOrDeniedShowTheirToast() {
        String[] five = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        shadowOf(app).grantPermissions(five);
        // Denying the camera after granting all five leaves it as the only refused permission. The
        // denied toast then lists just the camera in brackets and the done toast is absent;
        // granting all five again brings the done toast.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        start(MainActivity.class);
        assertTrue(shown(string(R.string.mainactivity_permissions_are_required_denied) + "\n[" + Manifest.permission.CAMERA + "]"));
        assertFalse(shown(string(R.string.mainactivity_permissions_are_done)));
        shadowOf(app).grantPermissions(five);
        start(MainActivity.class);
        assertTrue(shown(string(R.string.mainactivity_permissions_are_done)));
    }

    @Test
    public void shareOffersTheStoreLinkAndPrivacyShowsItsToast() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.app_privacy_button);
        assertTrue(shown("This is a Prank App !!!!!!"));
        click(main, R.id.app_share_button);
        // Share starts a chooser that wraps a SEND intent whose text ends with the app's store
        // link.
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(" http://play.google.com/store/apps/details?id=com.velraria.prankapp"));
    }

    @Test
    public void backOpensTheCloseDialogWhoseButtonsExitOrOpenTheStore() {
        MainActivity main = start(MainActivity.class);
        main.onBackPressed();
        CloseAd_Dialog dialog = (CloseAd_Dialog) ShadowDialog.getLatestDialog();
        // The positive button opens another app's store page and leaves the menu running.
        dialog.findViewById(R.id.positiveButton).performClick();
        idle(0);
        assertEquals("http://play.google.com/store/apps/details?id=com.velraria.gunfightgo", next().getDataString());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        SecurityManager before = System.getSecurityManager();
        // Allows every permission check but turns System.exit into a SecurityException that
        // carries the status. The test can then see exit 0 when the looper runs the negative
        // button's work, without ending the JVM. The previous manager is restored in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            assertEquals("exit 0", assertThrows(SecurityException.class, () -> idle(0)).getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void everyScreenTakesTheSharedBannerAndEmptyAdLoadsChangeNothing() {
        MainActivity main = start(MainActivity.class);
        FrameLayout banner = main.findViewById(R.id.banners_layout);
        // The banner is an AdView with no loaded ad inside.
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(0, ((AdView) banner.getChildAt(0)).getChildCount());
        // Starting another screen moves the one banner view there, leaving the menu's banner
        // layout empty.
        main_Machine weapons = start(main_Machine.class);
        assertEquals(0, banner.getChildCount());
        assertTrue(((FrameLayout) weapons.findViewById(R.id.banners_layout)).getChildAt(0) instanceof AdView);
        ((KiddingApp) app).loadfullAd(weapons, false);
        // loadfullAd with false started no activity.
        assertNull(next());
    }
}
