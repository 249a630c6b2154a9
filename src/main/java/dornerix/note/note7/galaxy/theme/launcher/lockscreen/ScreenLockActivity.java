/*
 * Full-screen lock screen shown over the keyguard, with a date line, an unlock bar and a single
 * background image. Unlocking finishes the activity and then plays the unlock sound. onDestroy
 * then either releases the player at once or defers the release until the sound ends. onPause
 * checks whether another app's task is on top and, if so, finishes and launches a fresh copy of
 * this activity. initializeComponents runs in both onCreate and onResume, rebinding views and the
 * unlock listener each time.
 */
package dornerix.note.note7.galaxy.theme.launcher.lockscreen;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hamondigital.unlock.UnlockBar;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ScreenLockActivity extends Activity {
    /**
     * Rows are indexed by theme and columns by animation frame. With theme left at 0 and one entry
     * per row, frame 0 is the only valid index.
     */
    public static final int[][] IMAGE_UNZIP = {{R.drawable.u1}};
    // MediaPlayer for the unlock sound
    MediaPlayer mp;
    ImageView zipImageView;
    //handler to handle the msg which load the particular frame of zip animation
    Handler handler;
    Typeface face;
    int theme;
    int frameNumber = 0;
    TextView missedCall;
    TextView message;
    // for notification Layout
    RelativeLayout notificationLayout;
    private int mEndWidthRange;
    private ImageView myImg;
    private int mScreenHeight;
    private boolean isDownFromStart = false;
    private int mStartWidthRange;
    private int mScreenWidth;

    /**
     * Goes through setLockScreenHidden so the unlock sound plays, as it does for the unlock bar.
     */
    public void closeLockScreen() {
        setLockScreenHidden();
        finish();
    }

    /**
     * Returning true marks power, volume and home events as consumed by this activity.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handle Volume keys & Home key's
        return event.getKeyCode() == KeyEvent.KEYCODE_POWER
                || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN
                || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP
                || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_MUTE
                || event.getKeyCode() == KeyEvent.KEYCODE_HOME;
    }

    public void initializeComponents() {
        final Calendar c = Calendar.getInstance();
        Date d = c.getTime();
        // The weekday is formatted in English while the date below uses the default locale. The
        // text reads weekday, " , ", then abbreviated month, day and year.
        final SimpleDateFormat dayof = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        System.out.println(dayof.format(d.getTime()));

        DateFormat df = new SimpleDateFormat("MMM d, yyyy");

        final TextView myday = findViewById(R.id.myday);
        myday.setText(dayof.format(d.getTime()));
        myday.append(" , ");
        myday.append(df.format(new Date()));

        // Handle when user click on UnlockButton
        UnlockBar unlock = findViewById(R.id.unlock);
        // Sliding the bar finishes the lock screen and plays the sound.
        unlock.setOnUnlockListener(new UnlockBar.OnUnlockListener() {
            public void onUnlock() {
                setLockScreenHidden();
            }
        });

        zipImageView = findViewById(R.id.imageView1);
        myImg = findViewById(R.id.myView);

        // Shows frame 0 of the current theme as the starting background.
        zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][0]);

        handler = new Handler(new Handler.Callback() {

            // Loads the frame given by msg.arg1 and records it. Returning false lets the Handler's
            // own handleMessage run afterwards.
            public boolean handleMessage(Message msg) {
                zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][msg.arg1]);
                frameNumber = msg.arg1;
                return false;
            }
        });
    }

    public boolean isApplicationSentToBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        // Only the most recent task is requested, and the package of its base activity decides the
        // result.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        // An empty task list counts as not sent to the background.
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).baseActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public void onCreate(Bundle savedInstanceState) {
        // The flags are added before super.onCreate and setContentView. They make the window show
        // over the keyguard, dismiss it, keep the screen on and hide the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // CALL Initialization of Components
        initializeComponents();
        // creating media file
        mp = MediaPlayer.create(this, R.raw.iphone);
    }

    @Override
    public void onPause() {
        // When another app's task is in front, this instance finishes and a new one is started
        // from the application context, so the lock screen comes back over the other app.
        if (isApplicationSentToBackground(this)) {
            // finish your activity here
            finish();


            Intent in = new Intent(getApplicationContext(), ScreenLockActivity.class);
            in.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivity(in);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Rebuilding the components here refreshes the date text each time the screen returns.
        initializeComponents();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // An unlock sound that is still playing releases its player when it ends.
        if (mp.isPlaying()) {
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
        } else {
            mp.release();
        }
        super.onDestroy();
    }


    public void setLockScreenHidden() {
        // * removes the activity from the device
        finish();
        // The sound starts after finish. onDestroy, which comes later, sees it playing and leaves
        // the release to the completion listener.
        mp.start();
    }

    class StateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            finish();
        }

    }
}
