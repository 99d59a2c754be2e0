/*
 * Lets the user pick an image through the system content picker. The result is decoded into the
 * photo view, and the ghost overlay is made visible. Share renders the whole picture frame, photo
 * and ghost together, into a bitmap the size of the frame and passes it to
 * GlobalUtil.shareBitmapImageIntent.
 */
package combineghost;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.velraria.prankapp.GlobalUtil;
import com.velraria.prankapp.KiddingApp;
import com.velraria.prankapp.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Lays a ghost over a picked photo; share sends the combined picture.
 */
public class ComebineGhostMain extends AppCompatActivity {
    /**
     * Request code that onActivityResult matches to recognise this pick.
     */
    static final int PICK_PHOTO = 1;
    FrameLayout mBannerLayout;
    FrameLayout mPicture;
    ImageView mPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.combineghost_main);

        mBannerLayout = (FrameLayout)findViewById(R.id.banners_layout);
        ((KiddingApp)getApplication()).loadAd(mBannerLayout);

        mPicture = findViewById(R.id.combineghost_picture);
        mPhoto = findViewById(R.id.combineghost_photo);
        findViewById(R.id.combineghost_pick_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Any app that offers image content can answer, and its answer comes back through
                // onActivityResult.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO);
            }
        });
        findViewById(R.id.combineghost_share_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Uses the frame's laid-out size. A width or height of 0, before layout has run,
                // would make createBitmap throw.
                Bitmap bitmap = Bitmap.createBitmap(mPicture.getWidth(), mPicture.getHeight(), Bitmap.Config.ARGB_8888);
                // Drawing the frame draws its children in order, so the ghost lands on the photo
                // just as it does on screen.
                mPicture.draw(new Canvas(bitmap));
                GlobalUtil.shareBitmapImageIntent(ComebineGhostMain.this, bitmap, "Ghost Picture", "Share Ghost Picture");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the current photo and ghost as they are.
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null)
            return;
        // try-with-resources closes the stream. decodeStream returns null for data it cannot
        // decode, and that clears the photo view.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            mPhoto.setImageBitmap(BitmapFactory.decodeStream(in));
            // The ghost appears only after a photo has been read without an exception.
            findViewById(R.id.combineghost_ghost).setVisibility(View.VISIBLE);
        } catch (IOException e) {
            GlobalUtil.Log("Photo not read : " + e);
        }
    }
}
