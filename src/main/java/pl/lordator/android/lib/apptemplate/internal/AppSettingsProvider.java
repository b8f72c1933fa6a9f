/*
 * Reads and writes app-level settings in one private SharedPreferences file: the saved version
 * code and name, a first-launch flag, a push version and the database file version. Building an
 * instance also registers it with AppVersion.INSTANCE, so that singleton can read these values.
 */
package pl.lordator.android.lib.apptemplate.internal;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import pl.lordator.android.lib.apptemplate.AppVersion;

public class AppSettingsProvider {

  public static final    String KEY_APP_VERSION                      = "app_version";
  public static final    String KEY_APP_VERSION_NAME                 = "app_version_name";
  public static final    String KEY_FIRST_LAUNCH_PRESENTED           = "app_first_launch_presented";
  public static final    String PREFERENCE_FILE                      = "apptemplate_prefenrces_provider";
  private static final   String KEY_PUSH_VERSION                     = "push_version";
  private static final   String KEY_REALM_DB                         = "realm";
  private static final   int    REALM_VERSION                        = 1;
  private static final   String KEY_REALM_DB_FILE_PREFIX             = "db_";
  private static final   String KEY_REALM_DB_FILE_EXT                = ".realm";
  @NonNull private final Context context;
  @NonNull private final SharedPreferences sharedPreferences;

  public String getRealmDatabaseName() {
    // Falls back to version 1 when nothing is stored, which gives "db_1.realm".
    return getRealmDatabaseName(sharedPreferences.getInt(KEY_REALM_DB, REALM_VERSION));
  }

  private String getRealmDatabaseName(int version) {
    // Joins prefix, version and extension; for example, version 3 yields "db_3.realm".
    return KEY_REALM_DB_FILE_PREFIX + version + KEY_REALM_DB_FILE_EXT;
  }

  @Inject
  public AppSettingsProvider(@NonNull Context context) {
    this.context = context;
    // The preferences must be assigned before the next line passes this to AppVersion, because
    // that call may read through this instance.
    sharedPreferences = this.context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
    AppVersion.INSTANCE.initialize(context, this);
  }

  public void cleanAppVersion() {
    // Stores 0, the same value isFreshInstall tests for, so the next check reports a fresh
    // install.
    sharedPreferences.edit().putInt(KEY_APP_VERSION, 0).apply();
  }

  public int getPushVersion() {
    // Uses the literal "push_version", which equals KEY_PUSH_VERSION, and returns 0 until
    // setPushVersion has run.
    return sharedPreferences.getInt("push_version", 0);
  }

  public boolean isFirstLaunchPresented() {
    return sharedPreferences.getBoolean(KEY_FIRST_LAUNCH_PRESENTED, false);
  }

  public boolean isFreshInstall() {
    // A stored code of 0, or no stored code at all, counts as a fresh install.
    return readSavedAppVersionCode() == 0;
  }

  public int readSavedAppVersionCode() {
    return sharedPreferences.getInt(KEY_APP_VERSION, 0);
  }

  public String readSavedVersionName() {
    return sharedPreferences.getString(KEY_APP_VERSION_NAME, "");
  }

  public void saveAppVersionCode(int versionCode) {
    sharedPreferences.edit().putInt(KEY_APP_VERSION, versionCode).apply();
  }

  public void saveAppVersionName(String versionName) {
    sharedPreferences.edit().putString(KEY_APP_VERSION_NAME, versionName).apply();
  }

  public void saveFirstLaunchPresented() {
    sharedPreferences.edit().putBoolean(KEY_FIRST_LAUNCH_PRESENTED, true).apply();
  }

  public void setPushVersion(int pushVersion) {
    sharedPreferences.edit().putInt("push_version", pushVersion).apply();
  }

}
