/*
 * Registers a screen-off receiver when the service is created and removes it when it is destroyed,
 * so turning the screen off opens ScreenLockActivity only between onCreate and onDestroy.
 */
package dornerix.note.note7.galaxy.theme.launcher.lockscreen;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * While it runs, the screen going off brings up ScreenLockActivity.
 */
public class LockScreenService extends Service {
    private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent lock = new Intent(context, ScreenLockActivity.class);
            // Needed because the launch comes from a receiver context rather than from an
            // Activity.
            lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(lock);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public void onDestroy() {
        // Without this the receiver would outlive the service and keep opening the lock screen.
        unregisterReceiver(screenOffReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and can only be started.
        return null;
    }
}
