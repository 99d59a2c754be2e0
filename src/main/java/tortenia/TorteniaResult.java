/*
 * Shows a loading screen for about seven seconds, then swaps in the result layout and fills up to
 * five auto-sizing text views with values passed in the launching intent. onCreate starts
 * LoadingtTask, whose progress callbacks rotate the loading message. Its onPostExecute replaces
 * the content view, so any view found before that point belongs to the discarded layout and has to
 * be looked up again. The "type" extra, 1 to 5, decides how many of the extras value1 to value5
 * reach TorteniaView through setBrainValues. A button on the result screen hides itself and shares
 * a capture of the whole window.
 */
package tortenia;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.velraria.prankapp.GlobalUtil;
import com.velraria.prankapp.KiddingApp;
import com.velraria.prankapp.R;
import com.lb.auto_fit_textview.AutoResizeTextView;

import info.hoang8f.widget.FButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TorteniaResult extends AppCompatActivity
{
    /**
     * Reassigned in onPostExecute, because the banner frame found in onCreate belongs to the
     * loading layout that the result layout replaces.
     */
    FrameLayout mBannerLayout;
    InterstitialAd mInterstitialAd;
    /**
     * Holds the activity itself, so code inside the task can build views with it, where a bare
     * this would mean the task.
     */
    Context mContext;
    /**
     * Timestamp taken when the result appears; the click listener appends it to the name to form
     * the screenshot file name.
     */
    String mTime;
    /**
     * Loading-layout label that onProgressUpdate rewrites once a second; it is only on screen
     * before the layout swap.
     */
    TextView  LoadingText;
    int Status;

    /**
     * Created fresh in onPostExecute; the type decides how many of them get text.
     */
    AutoResizeTextView tv1,tv2,tv3,tv4;
    AutoResizeTextView tv5 = null;

    RelativeLayout.LayoutParams tvparams1;
    RelativeLayout.LayoutParams tvparams2;
    RelativeLayout.LayoutParams tvparams3;
    RelativeLayout.LayoutParams tvparams4;
    RelativeLayout.LayoutParams tvparams5 = null;

    /**
     * Result container, null until onPostExecute; the screenshot button captures through it.
     */
    RelativeLayout mBrainLayout = null;
    /**
     * Kept so onDestroy can cancel the task while it is still counting.
     */
    LoadingtTask mLoadingTask;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The loading layout comes first; the result layout replaces it when the task finishes.
        setContentView(R.layout.tortenia_resultloading);
        mBannerLayout = (FrameLayout)findViewById(R.id.banners_layout);
        ((KiddingApp)getApplication()).loadAd(mBannerLayout);

        mContext = this;
        LoadingText = (TextView)findViewById(R.id.tortenia_loading);

        // LoadingText is already found above, because the first progress update writes to it.
        mLoadingTask = new LoadingtTask();

        mLoadingTask.execute();

    }
    /**
     * Captures the root view rather than v alone, so the bitmap covers everything drawn in the
     * window, then hands it to GlobalUtil to build a share intent.
     */
    private void screenshot(RelativeLayout v, String filename){
        View view = v.getRootView();
        // Enabling the drawing cache lets getDrawingCache render the view into a bitmap.
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = view.getDrawingCache();

        GlobalUtil.shareBitmapImageIntent(this, bitmap, "Brain Test", "Share Brain Test Result");
    }

    /**
     * Saves the root view as a quality-100 JPEG in the album folder on external storage. It then
     * closes the file and broadcasts a media scan so galleries list the file.
     */
    public void screenshot(LinearLayout v, String filename){
        try {
            View view = v.getRootView();
            view.setDrawingCacheEnabled(true);
            Bitmap bitmap = view.getDrawingCache();
            // mkdir creates only the last folder level, the album folder under the external
            // storage root.
            File filePath = new File(Environment.getExternalStorageDirectory() + File.separator + GlobalUtil.ALBUM_NAME);

            if(filePath.isDirectory() == false){
                filePath.mkdir();
                Log.d("mkdir", "mkdir");
            }

            // Example: filename "abc" followed by the timestamp gives the album folder path plus
            // abc, the timestamp and ".jpg".
            String filepath = Environment.getExternalStorageDirectory().getPath() + File.separator + GlobalUtil.ALBUM_NAME + File.separator + filename + ".jpg";
            FileOutputStream fos = new FileOutputStream(filepath);

            // Quality 100 is the highest JPEG setting; compress writes the bitmap straight into
            // the open stream.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            // The media scanner broadcast takes a file URI built from the same absolute path that
            // was written.
            Uri uri = Uri.parse("file://" + filepath);

            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

            intent.setData(uri);
            sendBroadcast(intent);

            Toast.makeText(this, R.string.kiddingapp_screenshot_stored, Toast.LENGTH_SHORT).show();
        }catch(IOException e){
            // A failed write is only logged; the exception jumps past the broadcast and the
            // success toast.
            Log.d("FileNotFoudnException", e.getMessage());
        }

    }

    /**
     * Counts steps 1 to 7 with a one-second sleep after each, which gives the loading screen its
     * length; a cancel ends it early.
     */
    class LoadingtTask extends AsyncTask<Integer, Integer, Integer>
    {

        @Override
        protected Integer doInBackground(Integer... params)
        {
            // Steps start at 1 so each published value matches a case in onProgressUpdate.
            int i = 1;

            // The loop ends when i reaches 8 or the task is cancelled.
            while(i!=8 && !isCancelled())
            {
                try
                {
                    // Publishing before the sleep keeps each message on screen for the full second
                    // that follows.
                    publishProgress(i);
                    Thread.sleep(1000);

                    GlobalUtil.Log(""+i);
                    i++;
                }
                catch(InterruptedException e)
                {
                    // An interrupt lands here before i++, so the loop repeats the same step; after
                    // cancel(true) the isCancelled check ends the loop instead.
                    e.printStackTrace();
                }

            }

            // Normally 8; onPostExecute does not read the value.
            return i;
        }

        @Override
        protected void onProgressUpdate(Integer... values)
        {
            // Steps 1 to 7 cycle through three messages in the order 1, 2, 3, 2, 1, 2, 3; any
            // other value leaves the text unchanged.
            switch(values[0])
            {
                case 1:
                    LoadingText.setText(R.string.tortenia_test_loading_1);
                    break;
                case 2:
                    LoadingText.setText(R.string.tortenia_test_loading_2);
                    break;
                case 3:
                    LoadingText.setText(R.string.tortenia_test_loading_3);
                    break;
                case 4:
                    LoadingText.setText(R.string.tortenia_test_loading_2);
                    break;
                case 5:
                    LoadingText.setText(R.string.tortenia_test_loading_1);
                    break;
                case 6:
                    LoadingText.setText(R.string.tortenia_test_loading_2);
                    break;
                case 7:
                    LoadingText.setText(R.string.tortenia_test_loading_3);
                    break;
            }
        }

        @Override
        protected void onPostExecute(Integer integer)
        {
            // After this call the loading views, LoadingText among them, are no longer on screen.
            setContentView(R.layout.tortenia_resultfinal);

            mBrainLayout = findViewById(R.id.brain_result_layout);
            // TorteniaView is built on the result container before the text views are handed to it
            // below.
            TorteniaView tempBrainView = new TorteniaView(TorteniaResult.this, mBrainLayout);

            // The banner frame is looked up again in the new layout and the ads are loaded into
            // it.
            mBannerLayout = (FrameLayout)findViewById(R.id.banners_layout);
            ((KiddingApp)getApplication()).loadAd(mBannerLayout);
            ((KiddingApp)getApplication()).loadfullAd(TorteniaResult.this, false);

            mBannerLayout = (FrameLayout)findViewById(R.id.banners_layout);

            // A fixed pattern and locale give a 15-character stamp: 8 date digits, an underscore,
            // then 6 time digits.
            SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.KOREA);
            Date date = new Date();
            mTime = s.format(date);

            // Reads the extras set by TorteniaTest: name, type as text, and value1 to value5.
            Intent brainresult = getIntent();
            final String Name;
            int type;
            String nameTemp;

            TextView nameTextView = (TextView)findViewById(R.id.tortenia_name);
            nameTemp = brainresult.getStringExtra("name");
            nameTextView.setText(nameTemp);

            String typeString = brainresult.getStringExtra("type");
            // parseInt throws NumberFormatException if the extra is missing or not a number; a
            // number outside 1 to 5 matches no case below, so no value is shown.
            type = Integer.parseInt(typeString);
            // Final so the click listener can build the file name from it.
            Name = brainresult.getStringExtra("name");
            tv1 = new AutoResizeTextView(mContext);
            tv2 = new AutoResizeTextView(mContext);
            tv3 = new AutoResizeTextView(mContext);
            tv4 = new AutoResizeTextView(mContext);
            tv5 = new AutoResizeTextView(mContext);

            // The type picks the setBrainValues overload with that many views. Example: type 3
            // passes tv1 to tv3 and fills them from value1 to value3, while tv4 and tv5 get no
            // text.
            switch(type)
            {
                case 1:
                    tempBrainView.setBrainValues(tv1, tvparams1);
                    tv1.setText(brainresult.getStringExtra("value1"));
                    break;
                case 2:
                    tempBrainView.setBrainValues(tv1, tv2, tvparams1, tvparams2);
                    tv1.setText(brainresult.getStringExtra("value1"));
                    tv2.setText(brainresult.getStringExtra("value2"));
                    break;
                case 3:
                    tempBrainView.setBrainValues(tv1, tv2, tv3, tvparams1, tvparams2, tvparams3);
                    tv1.setText(brainresult.getStringExtra("value1"));
                    tv2.setText(brainresult.getStringExtra("value2"));
                    tv3.setText(brainresult.getStringExtra("value3"));
                    break;
               case 4:
                    tempBrainView.setBrainValues(tv1, tv2, tv3, tv4, tvparams1, tvparams2, tvparams3, tvparams4);
                    tv1.setText(brainresult.getStringExtra("value1"));
                    tv2.setText(brainresult.getStringExtra("value2"));
                    tv3.setText(brainresult.getStringExtra("value3"));
                    tv4.setText(brainresult.getStringExtra("value4"));
               break;
               case 5:
                   tempBrainView.setBrainValues(tv1, tv2, tv3, tv4, tv5, tvparams1, tvparams2, tvparams3, tvparams4, tvparams5);
                   tv1.setText(brainresult.getStringExtra("value1"));
                   tv2.setText(brainresult.getStringExtra("value2"));
                   tv3.setText(brainresult.getStringExtra("value3"));
                   tv4.setText(brainresult.getStringExtra("value4"));
                   tv5.setText(brainresult.getStringExtra("value5"));
                   break;
            }
            FButton btn = (FButton)findViewById(R.id.tortenia_screenshoptbtn);
            btn.setButtonColor(Color.parseColor("#00092b"));
            btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        // Hiding the button first keeps it out of the capture; it stays hidden
                        // afterwards.
                        btn.setVisibility(View.GONE);
                        // mBrainLayout is a RelativeLayout, so this resolves to the share
                        // overload, not the one that saves a JPEG.
                        screenshot(mBrainLayout, Name + mTime);
                    }
            });
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled, the task stops its loop and never sets the result layout on this screen.
        mLoadingTask.cancel(true);
        // The result root exists only once the result layout has replaced the loading one.
        View v = findViewById(R.id.brainresultfinalmain);
        // Clearing the background detaches its drawable from the view before the activity goes
        // away.
        if (v != null) v.setBackground(null);
        // System.gc only asks the runtime to collect; it may do nothing.
        System.gc();
    }

    @Override
    protected void onResume(){
        super.onResume();

    }

    @Override
    protected void onPause(){
        super.onPause();
    }
}
