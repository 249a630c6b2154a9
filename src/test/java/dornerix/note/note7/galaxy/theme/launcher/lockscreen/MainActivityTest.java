/*
 * Robolectric tests of MainActivity as opened from the launcher. Clicking switch1 flips a boolean
 * "checkbox" in the "SettingPreference" preferences and starts or stops LockScreenService. When
 * the stored value is on, the switch opens checked and the service starts, both on launch and on
 * boot. The helpers read and write that preference directly, so a test can set state before the
 * activity opens.
 */
package dornerix.note.note7.galaxy.theme.launcher.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity open() {
        // Goes through the package's launch intent, which also checks that MainActivity is the
        // launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    private Switch switch1(MainActivity activity) {
        return activity.findViewById(R.id.switch1);
    }

    private boolean flag() {
        // Mode 0 is private, and the false default makes a fresh install read as off.
        return app.getSharedPreferences("SettingPreference", 0).getBoolean("checkbox", false);
    }

    private void storeFlag(boolean on) {
        // commit() writes synchronously, so the value is in place before the activity opens or a
        // boot broadcast is handled.
        app.getSharedPreferences("SettingPreference", 0).edit().putBoolean("checkbox", on).commit();
    }

    private void assertService(Intent intent) {
        assertEquals(LockScreenService.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void launchShowsSwitchOffOnFreshInstall() {
        assertFalse(switch1(open()).isChecked());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void turningOnStoresFlagAndStartsService() {
        switch1(open()).performClick();
        assertTrue(flag());
        assertService(shadowOf(app).getNextStartedService());
    }

    @Test
    public void turningOffStoresFlagAndStopsService() {
        // Stored on, the switch opens checked, so one click turns it off.
        storeFlag(true);
        switch1(open()).performClick();
        assertFalse(flag());
        assertService(shadowOf(app).getNextStoppedService());
    }

    @Test
    public void reopeningWithFlagOnShowsSwitchOnAndStartsService() {
        storeFlag(true);
        assertTrue(switch1(open()).isChecked());
        assertService(shadowOf(app).getNextStartedService());
    }

    @Test
    public void backFinishesThroughTheCachedAd() {
        MainActivity activity = open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void callOffHookFinishesOnlyAfterSwitchOn() {
        MainActivity activity = open();
        switch1(activity).performClick();
        TelephonyManager phone = app.getSystemService(TelephonyManager.class);
        // Ringing must leave the screen open; only going off-hook after the switch is on finishes
        // it.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(activity.isFinishing());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertTrue(activity.isFinishing());
    }

    /**
     * Delivers BOOT_COMPLETED, runs the looper so the receiver handles it, and returns the service
     * it started, or null if none.
     */
    private Intent boot() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(app.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void bootStartsServiceOnlyWhenFlagStoredOn() {
        // With no stored value and with false, boot starts nothing; only true starts the service.
        assertNull(boot());
        storeFlag(false);
        assertNull(boot());
        storeFlag(true);
        assertService(boot());
    }
}
