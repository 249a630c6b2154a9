/*
 * Settings screen that sets up several ad SDKs and analytics, then drives the lock screen through
 * one switch. Toggling the switch stores its state under "checkbox" in "SettingPreference", the
 * same key BootComRece reads, and starts or stops LockScreenService to match. Turning it on also
 * registers a call-state listener that closes this screen when a call goes off hook. Back presses
 * go through a cached full-screen ad, and that ad's close callback finishes the activity.
 */
package dornerix.note.note7.galaxy.theme.launcher.lockscreen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.plus.PlusOneButton;
import com.rsmts.fahum230223.AdConfig;
import com.rsmts.fahum230223.AdListener;
import com.rsmts.fahum230223.EulaListener;
import com.rsmts.fahum230223.Main;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MainActivity extends AppCompatActivity implements EulaListener, AdListener {
    /**
     * Request code handed to the +1 button every time the activity resumes.
     */
    private static final int PLUS_ONE_REQUEST_CODE = 0;
    PlusOneButton mPlusOneButton;
    Switch aSwitch;
    RelativeLayout back;
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    Boolean mLockScreenOn;
    int againCheck;
    InterstitialAd mInterstitialAd;
    /**
     * Static, so the analytics instance and tracker created in the latest onCreate can be reached
     * without a reference to this activity.
     */
    public static GoogleAnalytics analytics;
    public static Tracker tracker;
    private InterstitialAd interstitial;
    private StartAppAd startAppAd;
    private Main main;

    /**
     * The ad object is built in the constructor, before onCreate, with this activity as its
     * context.
     */
    public MainActivity() {
        startAppAd = new StartAppAd(this);
        againCheck = 0;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDKs are initialised before setContentView and before any ad is requested below. The
        // app id resource is parsed as an int, so a non-numeric value throws NumberFormatException
        // and onCreate fails.
        StartAppSDK.init(this, getResources().getString(R.string.startapp_dev), getResources().getString(R.string.startapp_app), true);
        StartAppAd.showSplash(this, savedInstanceState);
        AdConfig.setAppId(Integer.parseInt(getResources().getString(R.string.airpush_app)));
        AdConfig.setApiKey(getResources().getString(R.string.airpush_apikey));

        // These registrations route the SDK's EULA and ad callbacks to the methods below. All of
        // them are empty except onAdClosed.
        AdConfig.setEulaListener(this);
        AdConfig.setAdListener(this);

        AdConfig.setCachingEnabled(true);
        AdConfig.setPlacementId(0);
        AdConfig.setEulaLanguage(AdConfig.EulaLanguage.ENGLISH);

        setContentView(R.layout.activity_setting);

        // adview
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        StartAppAd.showSlider(this);

        //SMartWall
        main = new Main(this);
        main.start360BannerAd(this);
        // Requests a smartwall ad now so that onBackPressed has one for showCachedAd.
        main.startInterstitialAd(AdConfig.AdType.smartwall);

        // Prepare an intersitial ad.
        mInterstitialAd = new InterstitialAd(this);

        // Insert the Ad Unit ID.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id_interstitial));

        // Load the interstitial ad.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Get a Tracker (should auto-report)
        analytics = GoogleAnalytics.getInstance(this);
        // Queued analytics hits are sent every 10 seconds.
        analytics.setLocalDispatchPeriod(10);
        tracker = analytics.newTracker(getResources().getString(R.string.analytics_id));
        tracker.enableAutoActivityTracking(true);

        // Find the plus one button
        mPlusOneButton = findViewById(R.id.plus_one_button);


        // On/Off switch
        aSwitch = findViewById(R.id.switch1);
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                // The interstitial appears on any toggle, on or off, but only once it has finished
                // loading. Otherwise the change goes through without an ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

                // Only switch1 is handled; any other view id falls through to the default and does
                // nothing.
                switch (buttonView.getId()) {
                    case R.id.switch1: {

                        // Functionality of TouchControl Checkbox
                        editor = prefs.edit();
                        editor.putBoolean("checkbox", isChecked);
                        editor.commit();
                        if (isChecked) {
                            startService(new Intent(MainActivity.this, LockScreenService.class));
                            ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(new StateListener(), PhoneStateListener.LISTEN_CALL_STATE);

                            turnOnOffLockScreen();
                        } else {
                            // The flag was just stored as false, so this call stops the service.
                            turnOnOffLockScreen();
                        }
                    }
                    break;

                    default:
                        break;
                }

            }
        });


        back = findViewById(R.id.openscreenlock);

        // prefs must be assigned before setChecked, because setChecked fires the listener above
        // when the stored value differs from the switch's current state. For example, a stored
        // true on an unchecked switch saves true again, starts the service and registers the call
        // listener.
        prefs = getSharedPreferences("SettingPreference", MODE_PRIVATE);
        mLockScreenOn = prefs.getBoolean("checkbox", false);
        aSwitch.setChecked(mLockScreenOn);

    }

    //SmartWall
    @Override
    public void onBackPressed() {
        // If showing the cached ad throws, the activity finishes at once. Otherwise, leaving
        // depends on onAdClosed.
        try {
            main.showCachedAd(AdConfig.AdType.smartwall);
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refresh the state of the +1 button each time we receive focus.
        mPlusOneButton.initialize(getResources().getString(R.string.plus_url), PLUS_ONE_REQUEST_CODE);
    }

    /**
     * Decides from the stored flag rather than the switch, so it must run after the flag is
     * committed. A true flag starts LockScreenService and a false one stops it.
     */
    public void turnOnOffLockScreen() {
        if (prefs.getBoolean("checkbox", false)) {
            startService(new Intent(MainActivity.this, LockScreenService.class));
        } else {
            stopService(new Intent(MainActivity.this,
                    LockScreenService.class));
        }
    }

    @Override
    public void showingEula() {

    }

    @Override
    public void onIntegrationError(String errorMsg) {

    }


    @Override
    public void optinResult(boolean optinResult) {

    }

    @Override
    public void onAdError(String errorMsg) {

    }

    @Override
    public void noAdListener() {

    }

    @Override
    public void onAdShowing() {

    }

    @Override
    public void onAdClosed() {
        // Closing an ad also closes the settings screen, which is how a back press ends up leaving
        // it.
        finish();
    }

    @Override
    public void onAdLoadingListener() {

    }

    @Override
    public void onAdLoadedListener() {

    }

    @Override
    public void onCloseListener() {

    }

    @Override
    public void onAdExpandedListner() {

    }

    @Override
    public void onAdCached(AdConfig.AdType adType) {

    }

    @Override
    public void onAdClickedListener() {

    }


    class StateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);

            switch (state) {
                // Only the off-hook state, when a call is dialled or answered, acts here. Ringing
                // and idle are ignored.
                case TelephonyManager.CALL_STATE_OFFHOOK: {
                    System.out.println("call Activity off hook");
                    finish();
                    break;
                }


            }

        }

    }

}
