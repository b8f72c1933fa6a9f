/*
 * Menu screen that lists five items. The first three open InfoViewActivity on a document whose
 * file name comes from the application's asset manager, and the last two build an email and hand
 * it to a chooser. onCreate fills the list through getArray, which also fills the urls array that
 * click handling later indexes by position, so the two arrays must stay aligned. Shared
 * preferences opened in onCreate supply the device details used in the feedback email.
 */
package com.almelio.android;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almelio.libraries.common.analytics.TrackingHelper;

public class MoreInfoActivity extends PoliticoFireAbstract {
    /**
     * Application object, set in getArray, that supplies the asset names.
     */
    private PoliticoGlobal global;
    /**
     * Parallel to the list items: urls[i] is the target for row i, an asset file name for rows 0-2
     * and an email kind key for rows 3-4.
     */
    String[] urls;
    RelativeLayout frame;
    private SharedPreferences settings;
    ListView moreInfoItemsListView;

    // android info (e.g. version)
    private TextView versionLabel;
    private TextView copyrightLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_info);

        // frame holding the tiled background
        frame = (RelativeLayout) findViewById(R.id.more_info);

        // android info section
        versionLabel = (TextView) findViewById(R.id.app_ver_text);
        copyrightLabel = (TextView) findViewById(R.id.app_ver_copyright);

        // The version and year are fixed text, and the feedback email repeats the same version
        // string.
        versionLabel.setText("POLITICO for Android v2.1.3");
        copyrightLabel.setText("Copyright \u00a9 2013 POLITICO");

        moreInfoItemsListView = (ListView) findViewById(R.id.more_info_list);
        // getArray runs here, before any click listener exists, so urls is filled by the time
        // displayInfo reads it.
        moreInfoItemsListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, getArray()));

        // action bar styling

        BitmapDrawable bg = (BitmapDrawable) this.getResources().getDrawable(R.drawable.title_bar);
        this.getSupportActionBar().setBackgroundDrawable(bg);
        Drawable logo = getResources().getDrawable(R.drawable.politico_logo);
        this.getSupportActionBar().setLogo(logo);
        this.getSupportActionBar().setTitle("");

        Bitmap bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.background_graytiles);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bmp);
        // REPEAT on both axes tiles the gray bitmap across the whole frame instead of stretching
        // one copy.
        bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        frame.setBackgroundDrawable(bitmapDrawable);

        // Opened here because emailFeedBack reads device details from it on later clicks.
        settings = getSharedPreferences("USER_CONFIG", 0);

        moreInfoItemsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
                Log.d("JSON", "we clicked pos " + position + " id ");
                displayInfo(position);
            }
        });

    }

    /**
     * Returns the five row labels and, as a side effect, fills urls in the same order.
     */
    private String[] getArray() {
        global = (PoliticoGlobal) PoliticoGlobal.getAppContext();

        String[] items = {
                "F.A.Q.",
                "Privacy Policy",
                "Terms of Service",
                "Tell A Friend",
                "Feedback"
        };

        urls = new String[items.length];
        // Document names are looked up by key in the application's asset manager each time the
        // list is built.
        urls[0] = global.getAssetManager().getAsset("reagan_faq").getName();
        urls[1] = global.getAssetManager().getAsset("reagan_privacy").getName();
        urls[2] = global.getAssetManager().getAsset("reagan_terms").getName();
        // The last two entries are not files but keys that emailFeedBack compares against.
        urls[3] = "tell_friend";
        urls[4] = "feedback";

        return items;
    }

    private void displayInfo(int item) {
        // Rows below 3 are documents; for example, row 1, Privacy Policy, sends urls[1] as
        // INFO_TO_LOAD, while rows 3 and 4 go to email.
        if (item < 3) {
            Intent infoViewerActivity = new Intent(this, InfoViewActivity.class);
            infoViewerActivity.putExtra("INFO_TO_LOAD", urls[item]);
            this.startActivity(infoViewerActivity);
        } else {
            emailFeedBack(urls[item]);
        }
    }

    /**
     * Builds a send intent from the kind key. "feedback" addresses a fixed inbox and appends
     * device details, and "tell_friend" leaves recipients empty so the user picks them. Any other
     * key leaves the subject and body empty.
     */
    private void emailFeedBack(String typeOfEmail) {
        String[] recipients;
        String subject = "";
        String emailBody = "";
        // The defaults apply when a key was never stored; for example, the body then reads "Device
        // model: NA".
        String deviceOS = settings.getString("DEVICE_OS", "NA");
        String deviceModel = settings.getString("DEVICE_MODEL", "NA");
        String deviceID = settings.getString("DEVICE_ID", "Not set");
        Intent emailIntent = new Intent(Intent.ACTION_SEND);

        if (typeOfEmail.equals("feedback")) {
            recipients = new String[]{"feedback@mail.example"};
            emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
            subject = "From POLITICO - Android User Feedback";
            emailBody = String.format("<br/>-"
                    + "<br/><p>Feedback submitted via <i>POLITICO for Android </i> version: 2.1.3"
                    + " Device model: " + deviceModel + " Device OS: " + deviceOS + " - " +  deviceID) + "</p>";
        }

        else if (typeOfEmail.equals("tell_friend")) {
            subject = "From POLITICO - Check out this app!";
            emailBody = "<br/>" +
                    "<br/>" + "<div style='background: #e2e2e2; padding:10px;'>" +
                    "<div style='max-width:600px; margin:0 auto;'>" +

                    "<div style='padding:7%; width:86%; background:#fff; border-radius:5px;'>" +
                    "<!-- FRIENDLY MESSAGE-->" +
                    "<p style='font-size:12px; color:#666666; font-family:Georgia, \'Times New Roman\', Times, serif; font-style:italic; margin-bottom:15px;'>Someone using POLITICO for Android suggests you may enjoy using it too.</p><br/>" +
                    "</div>" + "<div  style='padding:7%; padding-top: 30px; padding-bottom:0; width:86%'>" +
                    "<!--LINK TO ON THE GO PAGE-->" +
                    "<p style='font-size:12px; margin-bottom:30px; font-family:Helvetica, Arial, sans-serif;'><a href='http://www.news.example/mobile-products/' style='color:#004276; font-weight:bold;'>Download the POLITICO app for your iPhone, iPad, or Android device</a></p>" +
                    "<p style='font-size:12px; margin-bottom:30px; font-family:Helvetica, Arial, sans-serif; color:#666666;'><a href='https://twitter.com/#!/newsapp' style='color:#004276; font-weight:bold;'>Follow POLITICO on Twitter: @POLITICO</a></p>" +

                    "<!-- LEGAL STUFF - HAVE EDITIORIAL REVIEW-->" +
                    " <p style='font-size:12px; margin-bottom:15px; font-family:Helvetica, Arial, sans-serif; color:#666666;'>Disclaimer: Please note that POLITICO is not responsible for the content within this email. POLITICO cannot verify the sender of this email. </p>" +
                    "</div>" +
                    "</div>" +
                    "</div> ";
        }

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // Html.fromHtml turns the HTML body into styled text, and the email app receives that
        // rather than the raw markup.
        emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(emailBody));
        // The message/rfc822 type narrows the chooser to apps that handle email.
        emailIntent.setType("message/rfc822");
        TrackingHelper analyticsPusher = TrackingHelper.getInstance(this);
        // The share is tracked before the chooser opens, so it counts even if the user cancels.
        analyticsPusher.trackArticleShared("email feedback");
        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }

}
