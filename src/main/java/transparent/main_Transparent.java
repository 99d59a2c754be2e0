/*
 * Shows the first back-facing camera's live preview full screen, turned 90 degrees for portrait,
 * so the phone looks see-through. The camera is opened and bound to the surface when the surface
 * is created, and stopped and released when it is destroyed. mCamera holds the camera in between.
 */
package transparent;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.velraria.prankapp.GlobalUtil;
import com.velraria.prankapp.KiddingApp;
import com.velraria.prankapp.R;

import java.io.IOException;

/**
 * Fills the screen with the back camera's preview, so the phone looks see-through.
 */
public class main_Transparent extends AppCompatActivity implements SurfaceHolder.Callback {
    FrameLayout mBannerLayout;
    /**
     * Null before the surface exists and after release, which lets surfaceDestroyed skip the
     * release when opening failed.
     */
    Camera mCamera = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transparent_main);

        mBannerLayout = (FrameLayout)findViewById(R.id.banners_layout);
        ((KiddingApp)getApplication()).loadAd(mBannerLayout);

        ((SurfaceView) findViewById(R.id.transparent_preview)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera = Camera.open();
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            // A missing or busy camera or a bad surface is only logged. If open succeeded, the
            // camera stays in mCamera and is still released on destroy.
            GlobalUtil.Log("Camera preview failed : " + e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
