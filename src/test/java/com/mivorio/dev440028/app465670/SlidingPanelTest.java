/*
 * Checks that SlidingPanel ends up GONE after hide once its pending main-thread work has run. It
 * also checks that this state survives saving into a Parcel and restoring into a new panel, as
 * when the activity is recreated.
 */
package com.mivorio.dev440028.app465670;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SlidingPanelTest {
    @Test
    public void hidingEndsInGoneAndSurvivesRecreation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        // A null AttributeSet builds the panel from code, with no XML attributes.
        SlidingPanel panel = new SlidingPanel(activity, null);
        activity.setContentView(panel);
        panel.hide();
        // Robolectric's main looper is paused, so a second of its time is run here to let the work
        // hide posted finish before visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, panel.getVisibility());

        Parcel parcel = Parcel.obtain();
        // Writing the saved state into a Parcel and reading it back with the panel's class loader
        // copies what the system does on recreation. This would fail if the state could not be
        // parcelled.
        parcel.writeParcelable(panel.onSaveInstanceState(), 0);
        parcel.setDataPosition(0);
        Parcelable state = parcel.readParcelable(SlidingPanel.class.getClassLoader());
        parcel.recycle();
        SlidingPanel restored = new SlidingPanel(activity, null);
        restored.onRestoreInstanceState(state);
        assertEquals(View.GONE, restored.getVisibility());
    }
}
