/*
 * Last screen of the flow. It shows the title and picture from the extras and, once the current
 * time passes a threshold kept as a string resource, offers a rating dialog once. A rating of 4 or
 * more opens the app's store page; a lower rating shows a toast. A preference flag is written
 * after the dialog is built, so later visits skip it. Two buttons either launch another package
 * named by a string resource or return to MainActivity.
 */
package com.calnorix.furniture_modaddon;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.adsbase.StartAppAd;

public class RatingActivity extends AppCompatActivity {
    String title, imageKey, outputFileName;
    /**
     * Preference flag that is set to true after the rating dialog has been attempted, whatever the
     * user chose.
     */
    private static final String RATED_KEY = "dw0ekwcaowx4";
    /**
     * Public, so other classes can open the same preferences file.
     */
    public static final String PREFS_NAME = "Infbyrsa9nd7";
    private Button homeButton, openAppButton;

    @Override
    public void onBackPressed() {
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dqvf6hn);

        // Seconds since the Unix epoch, compared with the resource threshold below.
        long currentSeconds = System.currentTimeMillis()/1000;

        title = getIntent().getStringExtra("Lmahsdt");
        imageKey = getIntent().getStringExtra("lmntsbdyvaozp");
        outputFileName = getIntent().getStringExtra("z6guq4jqdw");

        // Sau mốc thời gian đã cấu hình, kiểm tra xem đã đánh giá chưa
        if (currentSeconds > Long.parseLong(getString(R.string.epaks2c4bf))) {
            SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            boolean isRated = settings.getBoolean(RATED_KEY, false);
            if (isRated == false) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflated with no parent because the dialog takes ownership of the view
                    // through setView.
                    View mView = li.inflate(R.layout.nmo4cbyfrm4h, null);
                    final RatingBar ratingBar = mView.findViewById(R.id.V70ajkcqejdra);
                    builder.setMessage(getString(R.string.mjyvyqkcwaeq79x2k));
                    builder.setTitle(getString(R.string.Ish5ml5ofv));
                    // Not cancelable, so the dialog closes only through its positive button.
                    builder.setCancelable(false);
                    builder.setPositiveButton(getString(R.string.Lkiqmf6d9z7viy), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A rating of 4 and up sends the user to the store; anything lower
                            // only shows a toast.
                            if (ratingBar.getRating() >= 4) {
                                try {
                                    // Tries the market: scheme first; if no app handles it,
                                    // ActivityNotFoundException falls back to the web URL in a
                                    // browser.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName())));
                                } catch (ActivityNotFoundException e) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                                }
                            } else {
                                Toast.makeText(RatingActivity.this, getString(R.string.Mtdx5wbjaickla), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                    builder.setView(mView);
                    builder.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Đánh dấu đã hiện hộp thoại đánh giá
                settings.edit().putBoolean(RATED_KEY, true).commit();

            }
        }

        // Điền tiêu đề
        ((TextView) findViewById(R.id.xaedhul)).setText(title); 

        // Hiển thị hình ảnh
        ImageView imageView = findViewById(R.id.txgd3yb1);
        // Uses the same suffix 20 as the first loading screen, so both show the same picture.
        String nameid = "yvveqs3ldb" + imageKey + "20";
        int imresource = getResources().getIdentifier(nameid, "drawable", getPackageName());
        imageView.setImageResource(imresource);  

        homeButton = findViewById(R.id.hchvkiocedjzu);
        openAppButton = findViewById(R.id.Wsitdxls9);

        openAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent launchIntent = getPackageManager().
                            getLaunchIntentForPackage(getString(R.string.t0xjddrud5uemdb));
                    if (launchIntent != null) {
                        // The target belongs to another app, so it is started in its own task.
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(launchIntent);
                    } else {
                        // When there is nothing to launch, a dialog explains this, and its button
                        // just cancels it.
                        AlertDialog.Builder builder = new AlertDialog.Builder(RatingActivity.this);
                        builder.setMessage(getString(R.string.trkdueo))
                                .setTitle(getString(R.string.xemr8k5))
                                .setPositiveButton(getString(R.string.Hnzdxvas),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                        builder.show();
                    }
                } catch (Exception e) {}
            } // onClick
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts MainActivity with no flags, on top of the current back stack.
                Intent intent = new Intent(RatingActivity.this, MainActivity.class);
                startActivity(intent); 
            }
        });

    } // onCreate
} // Class
