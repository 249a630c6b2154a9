package dornerix.note.note7.galaxy.theme.launcher.lockscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its launcher would, on Robolectric as the host, and prints what the screen
 * shows. Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, launch).setup().get();
        Switch onOff = screen.findViewById(R.id.switch1);
        System.out.println("Started " + type.getSimpleName() + " (" + screen.getTitle() + "): switch1 \""
                + onOff.getText() + "\" is " + (onOff.isChecked() ? "on" : "off"));
    }
}
