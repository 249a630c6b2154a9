/*
 * Reads the "checkbox" flag that MainActivity's switch writes to the private "SettingPreference"
 * file, and starts LockScreenService only when that flag is true.
 */
package dornerix.note.note7.galaxy.theme.launcher.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class BootComRece extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // this only work in the device boot
        // so call intent for the service
        SharedPreferences pref = context.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);
        // A missing key counts as off, so the service never starts before the switch has been set
        // once.
        if (pref.getBoolean("checkbox", false)) {
            Intent serviceIntent = new Intent(context, LockScreenService.class);
            context.startService(serviceIntent);

        }
    }
}
