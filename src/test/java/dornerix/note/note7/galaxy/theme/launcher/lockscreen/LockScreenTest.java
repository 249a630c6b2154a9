/*
 * Robolectric tests of ScreenLockActivity and LockScreenService. Before each test a fresh lock
 * activity is opened. Tests then drive it through screen-off broadcasts, key events, touch drags
 * on the unlock bar, or pauses under a chosen top task. The slide and pauseWithTopTask helpers
 * carry the shared steps. Recorded activity starts are cleared before acting, so each check sees
 * only the launch the test itself caused.
 */
package dornerix.note.note7.galaxy.theme.launcher.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.hamondigital.unlock.UnlockBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<ScreenLockActivity> controller;
    private ScreenLockActivity lock;

    @Before
    public void open() {
        // Registers the raw unlock sound's resource URI with the media player shadow so the
        // activity's player can use it: a 150 ms clip with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.iphone),
                new ShadowMediaPlayer.MediaInfo(150, 0));
        // setup() runs the activity through create, start, resume and visible, so its views exist
        // before any test looks them up.
        controller = Robolectric.buildActivity(ScreenLockActivity.class).setup();
        lock = controller.get();
    }

    @Test
    public void screenOffStartsLockScreenOnlyWhileServiceRuns() {
        // Drops any earlier starts so the next read sees only the launch caused by the broadcast.
        shadowOf(app).clearNextStartedActivities();
        ServiceController<LockScreenService> service = Robolectric.buildService(LockScreenService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The broadcast is queued, so the main looper must run before the receiver fires.
        shadowOf(app.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ScreenLockActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Once destroyed, the receiver is unregistered, so the second screen-off must start
        // nothing.
        service.destroy();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(app.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void showsDateAndConsumesOnlySystemKeys() {
        Date now = new Date();
        // Expected text is the English weekday, then " , ", then the default-locale date as
        // abbreviated month, day without leading zero, comma, four-digit year.
        assertEquals(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(now) + " , " + new SimpleDateFormat("MMM d, yyyy").format(now),
                ((TextView) lock.findViewById(R.id.myday)).getText().toString());
        // Power, both volume keys, mute and home must each be reported as consumed, while back
        // must pass through.
        for (int key : new int[]{KeyEvent.KEYCODE_POWER, KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN,
                KeyEvent.KEYCODE_VOLUME_MUTE, KeyEvent.KEYCODE_HOME}) {
            assertTrue(lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key)));
        }
        assertFalse(lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    /**
     * Presses at the bar's left edge at mid height, moves to toFraction of its width 50 ms later,
     * and releases there at 100 ms; for example 0.5 on a 400 px bar releases at x = 200.
     */
    private void slide(float toFraction) {
        UnlockBar bar = lock.findViewById(R.id.unlock);
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, bar.getWidth() * toFraction, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, bar.getWidth() * toFraction, y, 0));
    }

    @Test
    public void slidingToTheEndUnlocksWithSound() {
        // A release short of the end springs the bar back to 0 and leaves the activity open.
        slide(0.5f);
        assertFalse(lock.isFinishing());
        assertEquals(0, ((UnlockBar) lock.findViewById(R.id.unlock)).getProgress());
        // A release at the full width reaches max progress, so the activity finishes and plays its
        // sound.
        slide(1f);
        assertTrue(lock.isFinishing());
        assertTrue(lock.mp.isPlaying());
    }

    /**
     * Makes the ActivityManager report one task whose base activity is in packageName, or no tasks
     * at all for null, then clears recorded starts and pauses the activity.
     */
    private void pauseWithTopTask(String packageName) {
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        if (packageName != null) {
            top.baseActivity = new ComponentName(packageName, "Top");
        }
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(
                packageName == null ? Collections.emptyList() : Collections.singletonList(top));
        shadowOf(app).clearNextStartedActivities();
        controller.pause();
    }

    @Test
    public void pausingUnderAnotherAppRestartsLockScreen() {
        // With a foreign package on top, the lock screen finishes and starts a fresh copy of
        // itself.
        pauseWithTopTask("com.other.app");
        assertTrue(lock.isFinishing());
        assertEquals(ScreenLockActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pausingWithOwnOrNoTaskOnTopStaysPut() {
        // The activity is resumed between the two pauses so the second pause is a real lifecycle
        // step; neither pause may finish or relaunch it.
        pauseWithTopTask(app.getPackageName());
        controller.resume();
        pauseWithTopTask(null);
        assertFalse(lock.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
