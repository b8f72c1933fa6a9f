/*
 * Runs the launch screen. It counts launches, asks about notifications on the first one, then
 * loads the app configuration and the first section in the background before starting the main
 * activity. Control moves through listener callbacks: ConfigParser ends in onCompleteConfigParse,
 * which picks and stores the first section, and SectionParser ends in onCompleteSectionParse,
 * which calls startApp to sync notification settings, handle registration and hand over. A
 * separate asset path compares asset lists, downloads required assets one at a time through a
 * Handler, deletes stale files, then rejoins the section load. State is shared through two
 * preference stores and the application-wide config and asset manager.
 */
package com.almelio.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import com.google.android.gcm.GCMRegistrar;
import com.almelio.libraries.common.analytics.TrackingHelper;
import com.almelio.libraries.common.entities.Asset;
import com.almelio.libraries.common.entities.ConfigSection;
import com.almelio.libraries.common.utils.AssetListCompareTask;
import com.almelio.libraries.common.utils.Constants;
import com.almelio.libraries.common.utils.NotificationUploaderTask;
import com.almelio.libraries.common.utils.UnRegisterC2DM;
import com.almelio.libraries.managers.DownloadManager;
import com.almelio.libraries.parsers.AssetParser;
import com.almelio.libraries.parsers.ConfigParser;
import com.almelio.libraries.parsers.SectionParser;

import java.io.File;
import java.util.ArrayList;

public class SplashPage extends Activity implements Constants, ConfigParser.ConfigParserListener,
        SectionParser.SectionParserListener, AssetParser.AssetParserListener,
        AssetListCompareTask.AssetCompareListener {
    /**
     * Chooses the branch in onCompleteAssetsParse: false goes straight to loading the first
     * section, true runs the asset list comparison first.
     */
    boolean needsNewAssets;
    ConfigParser configParser;
    SectionParser sectionParser;
    ConfigSection firstSection;
    PoliticoGlobal global;
    private Handler downloadHandler;
    private ProgressBar mProgress;
    private ArrayList<Asset> requiredAssetsToDownload;
    private ArrayList<Asset> assetsToDownload;
    private boolean fromWidget = false;
    SharedPreferences settings;
    SharedPreferences.Editor editor;
    SharedPreferences.Editor prefEditor;
    boolean hasAllRequiredAssets = true;
    /**
     * Index cursor into requiredAssetsToDownload; it counts down from the last index, and reaching
     * -1 means every required download has been attempted.
     */
    int assetsCount = 0;
    boolean c2DMUnRegistered;
    /**
     * Both counters are read from USER_CONFIG and incremented in setupSplash, so they are already
     * 1 on the very first launch.
     */
    int timesOpened, timesC2DMChecked;
    SharedPreferences userPreferences;
    SharedPreferences.Editor userPreferencesWriter;

    private boolean wantsNotifications;
    private boolean getNotifications;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView in setupSplash, because window features can only be
        // requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        userPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        userPreferencesWriter = userPreferences.edit();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Forwarded unchanged to the next activity in startApp.
            fromWidget = extras.getBoolean("FROM_WIDGET");
        }
        setupSplash();
        // setupSplash must run first, since checkTimesOpened depends on the incremented
        // timesOpened it loads.
        checkTimesOpened();
    }

    private void printSettings() {
        Log.d("SETTINGS", "Auto_refesh: " + userPreferences.getBoolean("allow_auto_refresh", true));
        Log.d("SETTINGS", "Pre-Cache Imafges: " + userPreferences.getBoolean("allow_image_auto_refresh", true));
        Log.d("SETTINGS", "Enable Notifications: " + userPreferences.getBoolean("allow_notifications", true));
        Log.d("SETTINGS", "BNA Alerts: " + userPreferences.getBoolean("bna_alert", true));
        Log.d("SETTINGS", "NFA Alerts: " + userPreferences.getBoolean("nfa_alert", true));
        Log.d("SETTINGS", "TIP Alerts: " + userPreferences.getBoolean("tip_alert", true));
        Log.d("SETTINGS", "GEN Alerts: " + userPreferences.getBoolean("gen_alert", true));

    }

    private void parseConfig() {
        configParser = new ConfigParser(this);
        configParser.execute(this);
    }

    private void setupSplash() {
        setContentView(R.layout.splash_view);
        // get user preferences
        settings = getSharedPreferences("USER_CONFIG", 0);
        editor = settings.edit();
        // get shared preference to see if user wants to receive notifications
        getNotifications = settings.getBoolean("NOTIFY", false);
        // increment timesOpened
        timesOpened = settings.getInt("TIMES_OPENED_V2_0_0", 0);
        timesOpened++;
        // increment timesC2DMChecked
        timesC2DMChecked = settings.getInt("TIMES_C2DM_CHECKED", 0);
        timesC2DMChecked++;
        // check whether C2DM was already unregistered
        c2DMUnRegistered = settings.getBoolean("UNREGISTERED_C2DM", false);
        editor.putInt("TIMES_C2DM_CHECKED", timesC2DMChecked);
        editor.putString("IN_SECTION", "POLITICO");
        // update timesOpened
        editor.putInt("TIMES_OPENED_V2_0_0", timesOpened);
        // The counters are saved before any dialog or parsing starts, so a launch counts even if
        // the user leaves the splash early.
        editor.commit();
    }

    private void startApp(ConfigSection lastVisitedSection) {
        // check to see if user was ever registered
        if (!c2DMUnRegistered) {
            // Copies the older USER_CONFIG notification choices into the default preferences, each
            // defaulting to true when absent. This happens only while UNREGISTERED_C2DM is still
            // false, and that flag is set to true further down once timesOpened exceeds 1.
            userPreferencesWriter.putBoolean("allow_notifications", settings.getBoolean("NOTIFY", true));
            userPreferencesWriter.putBoolean("bna_alert", settings.getBoolean("BREAKING_NEWS_ALERT", true));
            userPreferencesWriter.putBoolean("nfa_alert", settings.getBoolean("NEW_APP_ALERT", true));
            userPreferencesWriter.putBoolean("tip_alert", settings.getBoolean("APP_TIPS_ALERT", true));
            userPreferencesWriter.putBoolean("gen_alert", settings.getBoolean("GENERAL_ALERT", true));
            userPreferencesWriter.commit();
        } 
        wantsNotifications = userPreferences.getBoolean("allow_notifications", true);
        // GCM registration needs API level 8 or higher; checkDevice and checkManifest verify
        // support before any registration call.
        if (Build.VERSION.SDK_INT >= 8) {
            GCMRegistrar.checkDevice(this);
            GCMRegistrar.checkManifest(this);
        }
        if (Build.VERSION.SDK_INT >= 8) {
            final String regId = GCMRegistrar.getRegistrationId(this);
            // This read defaults to false, while the wantsNotifications read above defaults to
            // true.
            if (userPreferences.getBoolean("allow_notifications", false)) {
                // An empty registration id means the device has not registered yet; otherwise the
                // existing id is sent through NotificationUploaderTask.
                if (regId.equals(""))
                    GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
                else{
                    NotificationUploaderTask notifyUploader = new NotificationUploaderTask(this);
                    notifyUploader.execute(regId);
                    Log.v("CDM2", "Already registered" + regId);
                }
            }else{
                // Notifications are off but an id is still held, so the device is unregistered.
                if(!regId.equals(""))
                    GCMRegistrar.unregister(this);
            }
        }
        if (timesOpened > 1) {
            // check to see if they wanted notifications and if C2DM was already un-registered
            if ((timesC2DMChecked < 2 && wantsNotifications) || !c2DMUnRegistered) {
            	if (wantsNotifications && !c2DMUnRegistered){
            		Log.d("UDID", "got here! unregister");
            		UnRegisterC2DM unregister = new UnRegisterC2DM(this);
            		unregister.execute("null");
            		editor.putBoolean("UNREGISTERED_C2DM", true);
            		editor.commit();
            	} else if (!c2DMUnRegistered) {
            		editor.putBoolean("UNREGISTERED_C2DM", true);
            		editor.commit();
            	}
            } else {
                editor.putBoolean("UNREGISTERED_C2DM", true);
                editor.commit();
            }
        }
        TrackingHelper.getInstance(this).trackSection("Top News");
        printSettings();

        // Finishing first removes the splash from the back stack, so Back from the next screen
        // does not return here; the intent below still starts normally.
        finish();
        Bundle extras = new Bundle();
        Intent next = new Intent(this, Politico.class);
        // The section is passed as a Serializable extra, so the next activity receives its own
        // deserialized copy.
        extras.putSerializable("FIRST_SECTION_TO_LOAD", lastVisitedSection);
        extras.putBoolean("FROM_WIDGET", fromWidget);
        next.putExtras(extras);

        startActivity(next);
    }

    private void checkTimesOpened() {

        Log.d("VIEW1", "opened " + timesOpened);

        // Example: on first install the stored count 0 becomes 1, so the prompt appears; on the
        // next launch it is 2 and parsing starts at once. Either answer stores NOTIFY and then
        // starts the same config parse.
        if (timesOpened < 2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Would you like to recieve notifications?").setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            editor.putBoolean("NOTIFY", true);
                            editor.commit();
                            parseConfig();
                        };
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            editor.putBoolean("NOTIFY", false);
                            editor.commit();
                            parseConfig();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();

        } else {
            parseConfig();

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackingHelper.getInstance(this).stopActivity();
        Log.d("START", "Splash onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("START", "Splash onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        TrackingHelper.getInstance(this).startActivity(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops drawable callbacks from the splash view tree so its views do not stay referenced
        // after the activity is gone.
        unbindDrawables(findViewById(R.id.main_splash));
        if (configParser != null) {
            // cancel(true) asks both background parsers to stop, with interruption, if they are
            // still running when the activity is destroyed.
            configParser.cancel(true);
            configParser = null;
        }
        if (sectionParser != null) {
            sectionParser.cancel(true);
            sectionParser = null;
        }
        System.gc();
    }

    /**
     * Works depth-first: each view's background callback is cleared, children are handled first,
     * and then the group is emptied.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    public void onCompleteConfigParse() {
        global = (PoliticoGlobal) PoliticoGlobal.getAppContext();
        ArrayList<String> menuList = global.getConfig().getSectionsForMenu();
        // Stores the name of the first menu section whose cannot-load-first flag is not YES, in
        // any letter case. If every section is flagged, LOAD_FIRST keeps its earlier stored value.
        for (int i = 0; i < menuList.size(); i++) {
            if (!global.getConfig().getSection(menuList.get(i)).getCannotLoadFirst()
                    .equalsIgnoreCase("YES")) {
                String cs = global.getConfig().getSection(menuList.get(i)).getName();
                editor.putString("LOAD_FIRST", cs);
                editor.commit();
                Log.d("STRAP", "LOAD FIRST: " + cs);
                break;
            }
        }
        loadFirstSection();
    }

    private void loadFirstSection() {
        // Falls back to the built-in default name when nothing was stored; IN_SECTION is updated
        // to match before the section parse starts.
        String string = settings.getString("LOAD_FIRST", "POLITICO");
        editor.putString("IN_SECTION", string);
        editor.commit();
        parseSection(string);
    }

    private void parseSection(String section) {
        try {
            ConfigSection lastVisitedSection = global.getConfig().getSection(section);
            parseSection(lastVisitedSection, false);

        } catch (NullPointerException e) {
            parseConfig();
        }

    }

    private void parseSection(ConfigSection lastVisitedSection, boolean singleSectionOnly) {
        // Passing false asks the parser not to restrict itself to one section; its completion
        // comes back through onCompleteSectionParse.
        sectionParser = new SectionParser(this, lastVisitedSection, singleSectionOnly);
        sectionParser.execute(this);
        Log.d("SEQ", "Section started");
    }

    @Override
    public void onCompleteSectionParse(ConfigSection lastVisitedSection) {
        startApp(lastVisitedSection);
    }

    @Override
    public void onCompleteAssetsParse() {
        if (!needsNewAssets) {
            loadFirstSection();
        } else {
            Log.d("ASSET", "back from task");
            AssetListCompareTask task = new AssetListCompareTask(global.getAssetManager(), this);
            task.execute(this);
        }
    }

    @Override
    public void onCompleteAssetsCompare() {
        // Splits the pending downloads by their required flag (YES in any case). Only the required
        // list is downloaded here; the optional list is just collected.
        int assetsToDown = global.getAssetManager().getAssetsToDownload().size();
        if (assetsToDown > 0) {
            requiredAssetsToDownload = new ArrayList<Asset>();
            assetsToDownload = new ArrayList<Asset>();
            for (int i = 0; i < assetsToDown; i++) {
                if (global.getAssetManager().getAssetsToDownload().get(i).getRequired()
                        .equalsIgnoreCase("YES")) {
                    requiredAssetsToDownload.add(global.getAssetManager().getAssetsToDownload().get(i));
                } else {
                    assetsToDownload.add(global.getAssetManager().getAssetsToDownload().get(i));
                }
            }
            // Example: three required assets give assetsCount 2, so downloads run for indexes 2, 1
            // and 0. No required assets give -1, so stale files are deleted and the section loads
            // without any download.
            assetsCount = requiredAssetsToDownload.size() - 1;
            if (assetsCount < 0) {
                if (global.getAssetManager().getAssetToDelete().size() > 0) {
                    DeleteAssetsTask deleteAssets = new DeleteAssetsTask();
                    deleteAssets.execute("");
                }
                loadFirstSection();
            } else {
                downloadAssets();
            }
        }
    }

    private void countAssets() {
        // Called after each download attempt, successful or not. Example: after index 0 finishes,
        // the count drops to -1 and the existence check below runs.
        assetsCount--;
        if (assetsCount < 0) {
            // check for required assets
            for (int i = 0; i < requiredAssetsToDownload.size(); i++) {
                if (requiredAssetsToDownload.get(i).getRequired() != null
                        && requiredAssetsToDownload.get(i).getRequired().equalsIgnoreCase("YES")) {
                    // A required asset counts as present only if a file with its name exists in
                    // the app's private files directory, so a failed or skipped download shows up
                    // here.
                    File file = new File(this.getFilesDir() + "/" + requiredAssetsToDownload.get(i).getName());
                    if (!file.exists())
                        hasAllRequiredAssets = false;
                }
            }
            if (hasAllRequiredAssets) {
                if (global.getAssetManager().getAssetToDelete().size() > 0) {
                    DeleteAssetsTask deleteAssets = new DeleteAssetsTask();
                    deleteAssets.execute("");
                }
                loadFirstSection();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(SplashPage.this);
                builder.setMessage("All required assets have not been downloaded. Please try again.")
                        .setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The required set is incomplete, so the asset timestamp and
                                // first-load flag are reset before the screen closes.
                                editor.putString("ASSET_TIMESTAMP", "0");
                                editor.putBoolean("ASSET_FIRSTLOAD", true);
                                editor.commit();
                                finish();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        } else
            downloadAssets();
    }

    public void downloadAssets() {
        String assetLink = requiredAssetsToDownload.get(assetsCount).getUrl();
        String assetName = requiredAssetsToDownload.get(assetsCount).getName();
        // Created with no looper argument, so it is bound to the looper of the thread that calls
        // downloadAssets. DownloadManager reports through the what codes: 0 when it starts, 1 on
        // failure with the Exception in obj, 2 on success.
        Handler assetHandler = new Handler() {
            public void handleMessage(Message _msg) {
                switch (_msg.what) {
                case 0:
                    Log.d("TAG", "Starting Section connection...");
                    break;
                case 1:
                    Exception e = (Exception) _msg.obj;
                    e.printStackTrace();
                    AlertDialog.Builder builder = new AlertDialog.Builder(SplashPage.this);
                    builder.setMessage("New content requires internet connection.").setCancelable(false)
                            .setPositiveButton("Proceed", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Proceed skips the failed asset and moves on; if it was
                                    // required, the file check in countAssets then shows the error
                                    // dialog.
                                    countAssets();
                                }
                            }).setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    break;
                case 2:
                    countAssets();
                    break;
                }
            }
        };
        new DownloadManager(assetHandler).get(assetLink, assetName, this);

    }

    /**
     * Deletes stale asset files off the UI thread, so the section load that follows its start does
     * not wait for it. Its execute argument is ignored.
     */
    private class DeleteAssetsTask extends AsyncTask<Object, Void, Void> {

        @Override
        protected Void doInBackground(Object... params) {
            for (int i = 0; i < global.getAssetManager().getAssetToDelete().size(); i++) {
                File file = new File(SplashPage.this.getFilesDir() + "/"
                        + global.getAssetManager().getAssetToDelete().get(i).getName());
                // Files already missing are skipped, but each name is still logged.
                if (file.exists())
                    file.delete();
                Log.d("ASSET", "delted: " + file.getName());
            }
            return null;
        }

    }

}
