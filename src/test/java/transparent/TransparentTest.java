/*
 * Tests that the see-through screen runs the camera preview on its SurfaceView only while the
 * surface exists. Calling the holder's callbacks by hand acts as the system creating and
 * destroying the surface.
 */
package transparent;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.velraria.prankapp.R;
import com.velraria.prankapp.Robo;

import org.junit.Test;
import org.robolectric.shadows.ShadowSurfaceView;

public class TransparentTest extends Robo {

    @Test
    public void cameraPreviewFillsTheScreenWhileItsSurfaceLives() {
        // Item 5 maps to position 5 + 5 / 5 = 6.
        main_Transparent screen = openFromMenu(5, main_Transparent.class);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) screen.findViewById(R.id.transparent_preview)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks())
            callback.surfaceCreated(holder);
        assertTrue(shadowOf(screen.mCamera).isPreviewing());
        // The preview must draw into this same holder, checked by identity.
        assertTrue(shadowOf(screen.mCamera).getPreviewDisplay() == holder);
        for (SurfaceHolder.Callback callback : holder.getCallbacks())
            callback.surfaceDestroyed(holder);
        // Destroying the surface lets go of the camera and sets the field to null.
        assertNull(screen.mCamera);
    }
}
