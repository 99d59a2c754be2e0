/*
 * Shows the home screen of the prank menu: a vertical list of feature entries with small native
 * ads mixed in every five items, a share button, a privacy button and a banner area that is
 * refilled on each resume. onCreate builds the menu items and wraps their adapter in the ad
 * adapter. It then starts three independent asynchronous jobs: a geo-IP lookup that subscribes to
 * a messaging topic, a Firestore read that fills in like counts and refreshes the list, and a
 * permission request. Pressing back goes through a closing dialog that either ends the process or
 * opens a store page.
 */
package com.velraria.prankapp;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import beforelife.BeforeLife_Main;

import tortenia.main_Tortenia;

import breakphone.main_BreakPhone;

import callghost.main_CallGhost;

import com.androidfung.geoip.ServicesManager;
import com.androidfung.geoip.model.GeoIpResponseModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.rvadapter.AdmobNativeAdAdapter;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.tnkfactory.ad.TnkSession;

import combineghost.ComebineGhostMain;

import fakekakao.main_FakeKakao;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import zaldetra.main_Machine;

import magiceye.MagicEye_Main;

import makecall.main_MakeCall;

import makesound.main_MakeSound;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import search_keyword.KeywordEditDialog;

import show_insect.main_ShowInsect;

import transparent.main_Transparent;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set to this instance in onCreate, so it refers to the most recently created MainActivity,
     * even after that one has finished.
     */
    public static Context mainContext;
    private static final int MY_PERMISSION_REQUEST = 99;


    /**
     * Request kinds that RequestTask records from the URL it fetches: 1 for a URL containing
     * "kakaofish" and 2 for one containing "banner".
     */
    private static final int FIND_KAKAOFISH_TYPE = 1;
    private static final int FIND_BANNER_TYPE = 2;
    private RecyclerView mRecyclerView;
    private ArrayList<MainMenu_Items> mMenuItems;
    private first_main_menu_adapter mMenuAdapter;

    private FirebaseFirestore db;
    private ImageView mAppShareButton;
    private ImageView mPrivacyPolicy;

    FrameLayout mBannerLayout;


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // A new closing dialog is built on every back press, and super.onBackPressed is never
        // called, so the activity closes only through the dialog's exit path.
        final CloseAd_Dialog close_dialog = new CloseAd_Dialog(MainActivity.this);
        close_dialog.show();

        close_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // isExit is read after dismissal, so it reflects what the user chose in the
                // dialog; whenever it reports false, the store page is opened instead of exiting.
                if (close_dialog.isExit()) {
                    finish();
                    // finish alone would leave the process running; System.exit(0) then ends the
                    // whole process, including any other activities and background work.
                    System.exit(0);
                } else {
                    // Handled by whichever installed app can view an http URI of this form.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.velraria.gunfightgo")));
                }
            }
        });

    }

    /**
     * Reloads the banner into mBannerLayout every time the activity comes to the foreground,
     * including the first time right after onCreate; the cast needs the manifest's application
     * class to be KiddingApp, otherwise it throws ClassCastException.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((KiddingApp) getApplication()).loadAd(mBannerLayout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainmenu);

        mainContext = this;

        db = FirebaseFirestore.getInstance();

        mAppShareButton = findViewById(R.id.app_share_button);
        mPrivacyPolicy = findViewById(R.id.app_privacy_button);
        mAppShareButton.setOnClickListener(this);
        mPrivacyPolicy.setOnClickListener(this);

        // enqueue runs the geo-IP request off the main thread and calls onResponse or onFailure
        // back on the main thread, which is why getResources and Toast can be used inside them.
        Call<GeoIpResponseModel> geoIpResponseModelCall = ServicesManager.getGeoIpService().getGeoIp();
        geoIpResponseModelCall.enqueue(new Callback<GeoIpResponseModel>() {
            @Override
            public void onResponse(Call<GeoIpResponseModel> call, Response<GeoIpResponseModel> response) {
                GlobalUtil.Log("GEO IP Response : " + response);
                // response.body() is null for a non-2xx response; the resulting
                // NullPointerException, like any other exception thrown here, lands in the catch
                // below, so no subscription is attempted in that case.
                try {
                    String countryName = response.body().getCountryName();
                    String city = response.body().getCity();
                    String country = response.body().getCountry();
                    String timezone = response.body().getTimezone();

                    GlobalUtil.Log("countryName : " + countryName);
                    GlobalUtil.Log("city : " + city);
                    GlobalUtil.Log("country : " + country);
                    GlobalUtil.Log("timezone : " + timezone);

                    // The topic joins a fixed prefix, the country value from the response and the
                    // device locale's toString; for example, country "KR" with locale ko_KR gives
                    // "kiddingapp_kor_KR_ko_KR". getConfiguration().locale gives only the primary
                    // locale.
                    String topic = "kiddingapp_" + "kor" + "_" + country + "_" + getResources().getConfiguration().locale;

                    // The subscription is asynchronous; its completion listener only logs the
                    // outcome, and nothing else waits for it.
                    FirebaseMessaging.getInstance().subscribeToTopic(topic)
                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(Task<Void> task) {
                                    if (!task.isSuccessful()) {
                                        GlobalUtil.Log("Subscirbe failed");
                                    } else {
                                        GlobalUtil.Log("Subscirbe success");
                                    }
                                }
                            });
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<GeoIpResponseModel> call, Throwable t) {
                // A network or parsing failure shows the throwable's text in a short toast; the
                // menu and the other startup jobs continue anyway.
                Toast.makeText(getApplicationContext(), t.toString(), Toast.LENGTH_SHORT).show();
            }
        });


        // Looked up here, before onResume can run, so mBannerLayout is already set whenever loadAd
        // receives it.
        mBannerLayout = findViewById(R.id.banners_layout);
        mRecyclerView = findViewById(R.id.menuRecyclerView);
        mMenuItems = new ArrayList<>();
        // The order of these calls is the display order. Each item starts with 0 likes until the
        // Firestore read below updates it, and the first argument is the id that read's switch
        // matches on.
        mMenuItems.add(new MainMenu_Items("menu_zaldetra", getString(R.string.menu_zaldetra), getString(R.string.menu_zaldetra_desc), R.drawable.main_button_5, 0, main_Machine.class));
        mMenuItems.add(new MainMenu_Items("menu_magiceye", getString(R.string.menu_magiceye), getString(R.string.menu_magiceye_desc), R.drawable.main_button_21, 0, MagicEye_Main.class));
        mMenuItems.add(new MainMenu_Items("menu_makesound", getString(R.string.menu_makesound), getString(R.string.menu_makesound_desc), R.drawable.main_button_15, 0, main_MakeSound.class));
        mMenuItems.add(new MainMenu_Items("menu_fakekakao", getString(R.string.menu_fakekakao), getString(R.string.menu_fakekakao_desc), R.drawable.main_button_1, 0, main_FakeKakao.class));
        mMenuItems.add(new MainMenu_Items("menu_ghost_pic", getString(R.string.menu_ghost_pic), getString(R.string.menu_ghost_pic_desc), R.drawable.main_button_6, 0, ComebineGhostMain.class));
        mMenuItems.add(new MainMenu_Items("menu_camerakidding", getString(R.string.menu_camerakidding), getString(R.string.menu_camerakidding_desc), R.drawable.main_button_18, 0, main_Transparent.class));
        mMenuItems.add(new MainMenu_Items("menu_breakphone", getString(R.string.menu_breakphone), getString(R.string.menu_breakphone_desc), R.drawable.main_button_8, 0, main_BreakPhone.class));
        mMenuItems.add(new MainMenu_Items("menu_call_ghost", getString(R.string.menu_call_ghost), getString(R.string.menu_call_ghost_desc), R.drawable.main_button_10, 0, main_CallGhost.class));
        mMenuItems.add(new MainMenu_Items("menu_show_insct", getString(R.string.menu_show_insct), getString(R.string.menu_show_insct_desc), R.drawable.main_button_2, 0, main_ShowInsect.class));
        mMenuItems.add(new MainMenu_Items("menu_makecall", getString(R.string.menu_makecall), getString(R.string.menu_makecall_desc), R.drawable.main_button_9, 0, main_MakeCall.class));
        // KeywordEditDialog.main is a nested class, so this entry carries that inner type rather
        // than KeywordEditDialog itself.
        mMenuItems.add(new MainMenu_Items("menu_search_keyword", getString(R.string.menu_search_keyword), getString(R.string.menu_search_keyword_desc), R.drawable.main_button_3, 0, KeywordEditDialog.main.class));
        mMenuItems.add(new MainMenu_Items("menu_beforelife", getString(R.string.menu_beforelife), getString(R.string.menu_beforelife_desc), R.drawable.main_button_7, 0, BeforeLife_Main.class));
        mMenuItems.add(new MainMenu_Items("menu_tortenia", getString(R.string.menu_tortenia), getString(R.string.menu_tortenia_desc), R.drawable.main_button_12, 0, main_Tortenia.class));


        // mMenuItems is passed by reference; the likes update below changes these same item
        // objects before it calls notifyDataSetChanged.
        mMenuAdapter = new first_main_menu_adapter(MainActivity.this, mMenuItems);
        // The wrapper takes mMenuAdapter and inserts a small native ad at an interval of 5 items;
        // the RecyclerView is given this wrapper, not the menu adapter directly.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder
                        .with("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", mMenuAdapter, "small")
                        .adItemIterval(5)
                        .build();

        // setHasFixedSize tells the RecyclerView that changes to its contents do not change its
        // own size, so item updates do not force it to re-measure itself.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setAdapter(admobNativeAdAdapter);

        // Reads one shared document of like counts. The lambda runs on the main thread after the
        // read finishes, which can be well after the list first appears with zero likes.
        DocumentReference docRef = db.collection("kiddingapp_community").document("menu_likes_global");
        docRef.get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                DocumentSnapshot document = task.getResult();
                // A failed read or a missing document leaves every item at its constructor value
                // of 0 and skips the refresh.
                if (document.exists()) {
                    // toObject maps document fields onto MainMenu_Likes by name, so any count the
                    // document lacks stays 0.
                    MainMenu_Likes likes_data = document.toObject(MainMenu_Likes.class);


                    GlobalUtil.Log("Menu likes : " + likes_data.toString());

                    // Each item's id selects the getter with the same name, so an id must be
                    // spelled exactly like the MainMenu_Likes field; an item whose id has no case
                    // keeps its current count.
                    for (int i = 0; i < mMenuItems.size(); i++) {
                        switch (mMenuItems.get(i).getId()) {
                            case "menu_community":
                                mMenuItems.get(i).setLikes(likes_data.getMenu_community());
                                break;
                            case "menu_kakaofish":
                                mMenuItems.get(i).setLikes(likes_data.getMenu_kakaofish());
                                break;
                            case "menu_zaldetra":
                                mMenuItems.get(i).setLikes(likes_data.getMenu_zaldetra());
                                break;
                            case "menu_breakphone":
                                mMenuItems.get(i).setLikes(likes_data.getMenu_breakphone());
                                break;
                            case "menu_bgmplay":
                                mMenuItems.get(i).setLikes(likes_data.getMenu_bgmplay());
                                break;
                            case "menu_call_ghost":
                                mMenuItems.get(i).setLikes(likes_data.getMenu_call_ghost());
                                break;
                            case "menu_fakekakao":
                                mMenuItems.get(i).setLikes(likes_data.getMenu_fakekakao());
                                break;
                            case "menu_magiceye":
                                mMenuItems.get(i).setLikes(likes_data.getMenu_magiceye());
                                break;
                            case "menu_ghost_pic":
                                mMenuItems.get(i).setLikes(likes_data.getMenu_ghost_pic());
                                break;
                            case "menu_camerakidding":
                                mMenuItems.get(i).setLikes(likes_data.getMenu_camerakidding());
                                break;
                            case "menu_search_keyword":
                                mMenuItems.get(i).setLikes(likes_data.getMenu_search_keyword());
                                break;
                            case "menu_show_insct":
                                mMenuItems.get(i).setLikes(likes_data.getMenu_show_insct());
                                break;
                            case "menu_beforelife":
                                mMenuItems.get(i).setLikes(likes_data.getMenu_beforelife());
                                break;
                            case "menu_magic":
                                mMenuItems.get(i).setLikes(likes_data.getMenu_magic());
                                break;
                            case "menu_makecall":
                                mMenuItems.get(i).setLikes(likes_data.getMenu_makecall());
                                break;
                            case "menu_makesound":
                                mMenuItems.get(i).setLikes(likes_data.getMenu_makesound());
                                break;
                            case "menu_evsania":
                                mMenuItems.get(i).setLikes(likes_data.getMenu_evsania());
                                break;
                            case "menu_tortenia":
                                mMenuItems.get(i).setLikes(likes_data.getMenu_tortenia());
                                break;
                            case "menu_fakegame":
                                mMenuItems.get(i).setLikes(likes_data.getMenu_fakegame());
                                break;
                            case "menu_brademex":
                                mMenuItems.get(i).setLikes(likes_data.getMenu_brademex());
                                break;
                        }
                    }
                    // A single full refresh after all counts are set, rather than one per item,
                    // rebinds each visible row once.
                    mMenuAdapter.notifyDataSetChanged();
                }
            }
        });


        // Both callbacks only show a toast; nothing else in this activity depends on whether
        // permissions are granted or denied.
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                Toast.makeText(MainActivity.this, getString(R.string.mainactivity_permissions_are_done), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                // The denied names are appended in List.toString form, for example
                // "[android.permission.CAMERA]".
                Toast.makeText(MainActivity.this, getString(R.string.mainactivity_permissions_are_required_denied) + "\n" + deniedPermissions.toString(), Toast.LENGTH_SHORT).show();
            }
        };

        // Shows the rationale title and message first, then requests the five permissions; on
        // denial the denied title and message appear with a button that leads to the app's
        // settings.
        TedPermission.with(this)
                .setPermissionListener(permissionListener)
                .setRationaleTitle(R.string.mainactivity_permissions_are_required_title)
                .setRationaleMessage(R.string.mainactivity_permissions_are_required)
                .setDeniedTitle(getString(R.string.mainactivity_permission_denied))
                .setDeniedMessage(R.string.mainactivity_permissions_are_required_denied)
                .setGotoSettingButtonText(R.string.mainactivity_permissions_are_required_denied_settings)
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.SYSTEM_ALERT_WINDOW,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO)
                .check();


    }

    @Override
    public void onStart() {
        super.onStart();

    }


    /**
     * Background GET helper: it takes the URL as its first argument, records a request type from
     * it, downloads the body on a worker thread and logs it with that type on the main thread.
     */
    class RequestTask extends AsyncTask<String, String, String> {
        /**
         * Stays -1 when the URL contains neither marker; it is written in doInBackground and read
         * in onPostExecute, and AsyncTask orders those two calls so the write is visible.
         */
        int type = -1;

        @Override
        protected String doInBackground(String... uri) {
            // "kakaofish" is tested first, so a URL containing both markers gets type 1; only
            // uri[0] is read, so calling execute with no arguments throws
            // ArrayIndexOutOfBoundsException.
            if (uri[0].contains("kakaofish")) {
                type = FIND_KAKAOFISH_TYPE;
            } else if (uri[0].contains("banner")) {
                type = FIND_BANNER_TYPE;
            }
            HttpClient httpclient = new DefaultHttpClient();
            HttpResponse response;
            String responseString = null;
            try {
                response = httpclient.execute(new HttpGet(uri[0]));
                StatusLine statusLine = response.getStatusLine();
                // Only status 200 counts as success; any other status makes the method return
                // null.
                if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    response.getEntity().writeTo(out);
                    // ByteArrayOutputStream.toString decodes with the platform default charset,
                    // not with any charset the response declares.
                    responseString = out.toString();
                    out.close();
                } else {
                    //Closes the connection.
                    response.getEntity().getContent().close();
                    // Closing the content stream releases the connection before the status is
                    // turned into an IOException; that exception falls into the catch below, so
                    // the method returns null.
                    throw new IOException(statusLine.getReasonPhrase());
                }
            } catch (ClientProtocolException e) {

            } catch (IOException e) {

            }
            // null covers a protocol error, an I/O error and a non-200 status alike; whoever reads
            // the result cannot tell them apart.
            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);


            // Runs on the main thread; result, which may be null, is only logged together with the
            // type.
            GlobalUtil.Log("Type : " + type + " JSON Result : " + result);

        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        // Picks the action by the clicked view's id; an id with no case does nothing.
        switch (view.getId()) {
            case R.id.app_ad_button:
                TnkSession.showMoreApps(MainActivity.this, getString(R.string.main_recommended_apps));
                break;
            case R.id.app_privacy_button:
                Toast.makeText(this, "This is a Prank App !!!!!!", Toast.LENGTH_SHORT).show();
                break;
            case R.id.app_share_button:
                // Opens the system chooser with a plain-text message that ends in a store URL
                // built from getPackageName, so the link follows whatever application id the build
                // uses.
                ShareCompat.IntentBuilder.from(MainActivity.this)
                        .setText(getString(R.string.please_download) + " http://play.google.com/store/apps/details?id=" + getPackageName())
                        .setType("text/plain")
                        .setChooserTitle("The Prank App")
                        .startChooser();


                break;
        }
    }
}
