/*
 * Shows a map of newsroom box and Starbucks locations. onCreate asks MyLocation for the device
 * position. Its callback stores the coordinates in the USER_CONFIG preferences, or falls back to
 * stored or default ones, and then runs GeoDataParser and waits for its result. When the parser
 * listener callback fires, getImages loads the pin and logo bitmaps and calls setUpMap. setUpMap
 * adds one marker per location, fits the camera around the markers and the user, sets custom info
 * windows and requests a banner ad. Tapping an info window can open directions in the Google Maps
 * app.
 */
package com.almelio.android;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.almelio.libraries.common.analytics.TrackingHelper;
import com.almelio.libraries.common.entities.Asset;
import com.almelio.libraries.common.entities.ConfigSection;
import com.almelio.libraries.common.entities.GeoData;
import com.almelio.libraries.common.entities.VendingLocation;
import com.almelio.libraries.common.utils.Constants;
import com.almelio.libraries.common.utils.MyLocation;
import com.almelio.libraries.parsers.GeoDataParser;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

public class PoliticoBoxLocatorActivity extends SherlockFragmentActivity implements Constants, GeoDataParser.GeoDataParserListener,
        GoogleMap.OnInfoWindowClickListener {

    /**
     * Replaced by the parser's result; its directions flag decides whether info window clicks open
     * navigation.
     */
    GeoData geoData = new GeoData();
    /**
     * Locations taken from geoData; setUpMap adds one marker for each.
     */
    ArrayList<VendingLocation> locationList = new ArrayList<VendingLocation>();
    String mediaURL = "";
    private Bitmap starbucksPinBitmap;
    private GoogleMap map;
    private String starbucksPinURL;
    private Bitmap boxPinBitmap;
    private Bitmap starbucksLogoBitmap;
    private Bitmap boxLogoBitmap;
    private String boxLocationURL;
    private ConfigSection locationSection;
    /**
     * The USER_CONFIG preferences. USER_LAT and USER_LONG written here are read back for the
     * fallback position and for ad location targeting.
     */
    private SharedPreferences settings;
    private SharedPreferences.Editor prefEditor;
    private static String TAG = "NAV";
    /**
     * Set in the location callback before parsing starts, so it is in place when setUpMap adds it
     * to the camera bounds.
     */
    private LatLng USERLOCATION;
    private RelativeLayout mapLoading;
    private LinearLayout mapHolder;
    private LinearLayout adSection;
    PublisherAdView adView;
    private String adUnitId;
    PoliticoGlobal global;
    private PublisherInterstitialAd interstitial;
    private boolean isGooglePlayEnabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_politico_box_locater);

        // set section
        locationSection = (ConfigSection) getIntent().getExtras().getSerializable("BOX_LOCATION_SECTION");

        // set actionbar
        Drawable bg = (BitmapDrawable) getResources().getDrawable(R.drawable.title_bar);
        this.getSupportActionBar().setBackgroundDrawable(bg);
        Drawable logo = (Drawable) getApplication().getResources().getDrawable(R.drawable.politico_logo);
        this.getSupportActionBar().setLogo(logo);
        this.getSupportActionBar().setTitle("");
        // getAppContext returns the Application instance, so the cast yields the app's
        // PoliticoGlobal and, through it, its asset manager.
        global = ((PoliticoGlobal) PoliticoGlobal.getAppContext());

        settings = getSharedPreferences("USER_CONFIG", 0);
        prefEditor = settings.edit();

        // get user location via GPS or network
        MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
            @Override
            public void gotLocation(Location location) {
                if (location != null) {

                    // Stored as floats. Near latitude 38 one float step is about 0.000004 degrees,
                    // which is under half a metre.
                    prefEditor.putFloat("USER_LAT", (float) location.getLatitude());
                    prefEditor.putFloat("USER_LONG", (float) location.getLongitude());
                    // commit writes the values before parsing starts, so later reads, including ad
                    // targeting, see them.
                    prefEditor.commit();

                    Log.e(TAG, "GOT location ");
                    USERLOCATION = (new LatLng(location.getLatitude(), location.getLongitude()));
                } else {

                    // DC if they have no location
                    double lat = (double) settings.getFloat("USER_LAT", 38.894530f);
                    double lng = (double) settings.getFloat("USER_LONG", -77.070300f);

                    Log.e(TAG, "did not get location ");
                    USERLOCATION = (new LatLng(lat, lng));
                }

                // add new pins
                Log.d("MAP", "PARSING GEODATA");
                // Runs in both branches, so the map is built whether or not a fix was obtained.
                parseGeoData();
            }
        };

        MyLocation myLocation = new MyLocation();
        // The result arrives later through the callback above; onCreate does not wait for it.
        myLocation.getLocation(this, locationResult);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // onOptionsItemSelected matches on this title string, so the two must change together.
        menu.add("Section Menu").setIcon(R.drawable.btn_menu).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled = false;

        // Items are matched by title, not by id; any other item goes to the superclass.
        if (item.getTitle().equals("Section Menu")) {
            // Closing this activity returns to the screen below it in the back stack.
            this.finish();
            handled = true;
        }

        if (!handled)
            return super.onOptionsItemSelected(item);

        return true;
    }	private void parseGeoData() {
        GeoDataParser parser = new GeoDataParser(this, locationSection);

        parser.execute();

        try {
            // get waits for the task to finish and returns its GeoData. On interruption, or on a
            // failure inside the task, the exception is printed and geoData and locationList keep
            // their earlier values.
            geoData = parser.get();
            locationList = geoData.getLocations();


        } catch (InterruptedException e) {

            e.printStackTrace();

        } catch (ExecutionException e) {

            e.printStackTrace();
        }

    }

    private void getImages() {

        // the starbucks pin
        Asset pinAsset = this.global.getAssetManager().getAsset("starbucks_pin@2x");
        // Each asset is looked up by its name in the app's private files directory.
        String imageFile = this.getFilesDir() + "/" + pinAsset.getName();
        File f = (new File(imageFile));

        // fall back to the bundled image when the asset file is missing
        if (f.isFile()) {
            starbucksPinBitmap = BitmapFactory.decodeFile(imageFile);
        } else {
            starbucksPinBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_locations_pin_green);
        }

        // the politico box pin
        pinAsset = this.global.getAssetManager().getAsset("paperbox_pin@2x");
        imageFile = this.getFilesDir() + "/" + pinAsset.getName();
        f = (new File(imageFile));
        if (f.isFile()) {
            boxPinBitmap = BitmapFactory.decodeFile(imageFile);
        } else {
            boxPinBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_locations_pin_red);
        }

        // The two logos follow the same file-or-bundled rule. They feed the info windows, while
        // the pins feed the markers.
        Asset logoAsset = this.global.getAssetManager().getAsset("starbucks_logo@2x");
        imageFile = this.getFilesDir() + "/" + logoAsset.getName();
        f = (new File(imageFile));
        if (f.isFile()) {
            starbucksLogoBitmap = BitmapFactory.decodeFile(imageFile);
        } else {
            starbucksLogoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.starbucks_logo);
        }

        logoAsset = this.global.getAssetManager().getAsset("politico_paperbox_logo@2x");
        imageFile = this.getFilesDir() + "/" + logoAsset.getName();
        f = (new File(imageFile));
        if (f.isFile()) {

            boxLogoBitmap = BitmapFactory.decodeFile(imageFile);
        } else {
            boxLogoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.politico_paperbox_logo);
        }

        // Called only after all four bitmaps are set, because setUpMap hands them to the markers
        // and info windows.
        setUpMap();
    }

    private void setUpMap() {

        // After the first pass map is non-null, so later calls add no duplicate markers or ads.
        if (map == null) {
            mapLoading = (RelativeLayout) findViewById(R.id.map_loading);
            // Swaps the loading view for the map holder. The ad area stays hidden until an ad
            // actually loads.
            mapLoading.setVisibility(View.GONE);

            mapHolder = (LinearLayout) findViewById(R.id.map_holder);
            mapHolder.setVisibility(View.VISIBLE);

            adSection = (LinearLayout) findViewById(R.id.map_adview);
            adSection.setVisibility(View.GONE);

            map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
            map.setMyLocationEnabled(true);
            map.setIndoorEnabled(true);

            // Maps each marker title to whether it is a Starbucks location, so the info window
            // adapter can pick a logo from the Marker alone. Titles are the prefix, a space and
            // the street. Two locations with the same title share one entry, and the later one
            // wins.
            final HashMap<String,Boolean> starBucksHashMap = new HashMap<String,Boolean>();

            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            for (int i =0; i < this.locationList.size(); i++) {

                // set the markers
                if (this.locationList.get(i).getStyle().getType().equalsIgnoreCase("starbucks")) {

                    // The key must be built exactly like the marker title below, since
                    // getInfoContents looks it up with marker.getTitle().
                    starBucksHashMap.put(this.locationList.get(i).getStyle().getPrefix() + " " + this.locationList.get(i).getStreet(),true);

                    map.addMarker(new MarkerOptions()
                            .position(new LatLng(this.locationList.get(i).getLat(), this.locationList.get(i).getLng()))
                            .title(this.locationList.get(i).getStyle().getPrefix() + " " + this.locationList.get(i).getStreet())
                            .snippet(this.locationList.get(i).getDetails())
                            .icon(BitmapDescriptorFactory.fromBitmap(starbucksPinBitmap)));
                }
                else {

                    starBucksHashMap.put(this.locationList.get(i).getStyle().getPrefix() + " " + this.locationList.get(i).getStreet(),false);

                    map.addMarker(new MarkerOptions()
                            .position(new LatLng(this.locationList.get(i).getLat(), this.locationList.get(i).getLng()))
                            .title(this.locationList.get(i).getStyle().getPrefix() + " " + this.locationList.get(i).getStreet())
                            .snippet(this.locationList.get(i).getDetails())
                            .icon(BitmapDescriptorFactory.fromBitmap(boxPinBitmap)));

                }

                LatLng markerPos = new LatLng(this.locationList.get(i).getLat(), this.locationList.get(i).getLng());
                // Every location widens the bounds; the user position is added after the loop.
                builder.include(markerPos);
            }

            // custom info window contents for the pins
            map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

                @Override
                public View getInfoWindow(Marker marker) {
                    // Returning null keeps the default window frame and uses getInfoContents for
                    // the inside.
                    return null;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    View v = getLayoutInflater().inflate(R.layout.info_window_layout, null);
                    TextView note = (TextView) v.findViewById(R.id.note);
                    TextView address = (TextView) v.findViewById(R.id.address);
                    ImageView logo = (ImageView) v.findViewById(R.id.logo);

                    address.setText(marker.getTitle());
                    note.setText(marker.getSnippet());

                    // Every marker title was put into the map during the loop, so the lookup finds
                    // an entry.
                    if (starBucksHashMap.get(marker.getTitle())) {
                        logo.setImageBitmap(starbucksLogoBitmap);

                        // track the button
                        TrackingHelper.getInstance(PoliticoBoxLocatorActivity.this).trackButtonPressed(marker.getTitle(),
                                "Starbucks Location Pin");

                    }
                    else {
                        logo.setImageBitmap(boxLogoBitmap);

                        // track the button
                        TrackingHelper.getInstance(PoliticoBoxLocatorActivity.this).trackButtonPressed(marker.getTitle(),
                                "NEWSROOM Box Location Pin");
                    }

                    return v;
                }
            });

            // Including the user guarantees at least one point, so build() has something to fit
            // even when the location list is empty. With no markers the bounds collapse to that
            // single point.
            builder.include(USERLOCATION);
            LatLngBounds bounds = builder.build();

            int padding = 0; // offset from edges of the map in pixels
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding);
            map.animateCamera(cameraUpdate);

            map.setOnInfoWindowClickListener(this);

            // When the section has no zone, adUnitId keeps its previous value.
            if (locationSection.getSection_front_dfp_zone_v2() != null)
                adUnitId = locationSection.getSection_front_dfp_zone_v2();

            if (adView == null) {
                // Create the adView.
                adView = new PublisherAdView(this);

                adView.setAdUnitId(adUnitId);
                adView.setAdSizes(AdSize.BANNER);
                adSection.addView(adView);
            }

            if (adView != null) {
                PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();

                // Location targeting stays on unless the preference is set to something other than
                // YES; the default is YES.
                if (settings.getString("LOCATION_TARGETED_ADS", "YES").equalsIgnoreCase("YES")) {

                    // CREATE THE AD LOCATION SETTINGS
                    Location l = new Location("");
                    // The coordinates come from preferences rather than USERLOCATION, so with no
                    // stored fix the ad gets 0,0 while the map uses its default position.
                    l.setLatitude(settings.getFloat("USER_LAT", (float) 0.00000));
                    l.setLongitude(settings.getFloat("USER_LONG", (float) 0.00000));

                    Log.d("LOC","lat main "+l.getLatitude()+" long "+l.getLongitude());


                    adRequest = new PublisherAdRequest.Builder().setLocation(l).build();

                }


                adView.loadAd(adRequest);

                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorcode) {
                        // On failure the map holder's bottom margin is set to zero, so the map
                        // reaches the bottom while the banner area stays hidden.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mapHolder.getLayoutParams();
                        params.bottomMargin = 0;
                        mapHolder.setLayoutParams(params);
                        Log.d("NAV", "onfail");

                    }
                    @Override
                    public void onAdLoaded() {
                        // The banner area is shown only once an ad has been received.
                        adSection.setVisibility(View.VISIBLE);
                    }
                });
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // adView exists only after setUpMap has run, so the lifecycle calls here and in onPause
        // and onDestroy check for null.
        if (adView != null)
            adView.resume();

        int errorCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (errorCode != ConnectionResult.SUCCESS) {
            GooglePlayServicesUtil.getErrorDialog(errorCode, this,
                    RESULT_FIRST_USER);
        }

        // track the section view
        TrackingHelper.getInstance(this).trackSection("Find NEWSROOM In Print");

    }


    @Override
    protected void onDestroy() {
        if (adView != null)
            adView.destroy();

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (adView != null)
            adView.pause();

        super.onPause();
    }

    @Override
    public void onCompleteGeoDataParse() {
        // get the scaled images
        getImages();

    }

    @Override
    public void onInfoWindowClick(Marker marker) {

        // track the button
        TrackingHelper.getInstance(PoliticoBoxLocatorActivity.this).trackButtonPressed(marker.getTitle(),
                "Find Box Location");

        // Directions open only when the parsed data enables them; otherwise the click is only
        // tracked.
        if (geoData.isDirectionsOn()) {
            // f=d with daddr asks for a route to the marker; a pin at 38.8945,-77.0703 gives
            // daddr=38.8945,-77.0703.
            String addrString = "http://maps.google.com/maps?f=d&daddr=" + marker.getPosition().latitude + "," + marker.getPosition().longitude;


            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(addrString));
            // Setting the component sends the intent straight to the Google Maps app instead of
            // offering a chooser; if no such component exists, startActivity throws
            // ActivityNotFoundException.
            intent.setComponent(new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity"));
            startActivity(intent);
        }
    }







}
