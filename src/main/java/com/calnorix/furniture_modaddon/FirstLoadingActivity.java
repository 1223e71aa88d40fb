/*
 * Shows an item's title and picture from the incoming extras, then runs a simulated loading bar.
 * Pressing start launches a background thread that raises the shared progress field from 0 to 100
 * with short random pauses, posting each step to the main thread through uiHandler. When the count
 * ends the continue button appears. Pressing continue resets the screen and opens
 * SecondLoadingActivity with the same three extras. The start button stays disabled from a start
 * press until continue is pressed.
 */
package com.calnorix.furniture_modaddon;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.adsbase.StartAppAd;

import java.util.Random;

public class FirstLoadingActivity extends AppCompatActivity {

    private TextView statusText, percentText;
    private ProgressBar progressBar;
    private Button startButton, continueButton;
    /**
     * Written by the worker thread and read by the posted UI runnables; it runs 0 to 100 in each
     * round and is set back to 0 at the end of a round and again on continue.
     */
    private int progress = 0;
    /**
     * Built during field initialisation on the main thread, so runnables posted to it run on the
     * UI thread; the worker thread changes views only through it.
     */
    private final Handler uiHandler = new Handler();
    String title, imageKey, outputFileName;

    @Override
    public void onBackPressed() {
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yametm6vq);

        // Nhận dữ liệu từ màn hình trước (tiêu đề, key hình, dữ liệu thêm)
        title = getIntent().getStringExtra("Lmahsdt");
        imageKey = getIntent().getStringExtra("lmntsbdyvaozp");
        outputFileName = getIntent().getStringExtra("z6guq4jqdw");

        ((TextView) findViewById(R.id.xaedhul)).setText(title);
        ImageView imageView = findViewById(R.id.txgd3yb1);
        // The drawable name is a fixed prefix, then the key, then 20; for key "5" it looks up
        // yvveqs3ldb520, and getIdentifier returns 0 if no such drawable exists.
        String nameid = "yvveqs3ldb" + imageKey + "20";
        int imresource = getResources().getIdentifier(nameid, "drawable", getPackageName());
        imageView.setImageResource(imresource);

        // Ánh xạ View
        statusText = findViewById(R.id.Jg8zc2mjs);
        percentText = findViewById(R.id.dojbxl5va);
        progressBar = findViewById(R.id.Aeewpxeb7zg);
        startButton = findViewById(R.id.ky8r0um);
        continueButton = findViewById(R.id.kbpt0eizv4gfayjx3);

        continueButton.setVisibility(View.INVISIBLE);

        Runnable runnable = new Runnable() {
            public void run() {
                // Waits about half a second before counting starts.
                SystemClock.sleep(517);

                while (progress < 100) {
                    // nextInt(68) gives 0 to 67, so each step waits 4 to 71 ms and the 100 steps
                    // take roughly 0.4 to 7.1 seconds.
                    SystemClock.sleep(new Random().nextInt(68) + 4);
                    progress++;

                    // The posted runnable reads progress when it runs, not when it was posted.
                    uiHandler.post(new Runnable() {
                        public void run() {
                            percentText.setText(String.valueOf(progress) + "%");
                            progressBar.setProgress(progress);
                        }
                    });
                }

                // Hoàn tất, cập nhật thông điệp và hiện nút tiếp tục
                uiHandler.post(new Runnable() {
                    public void run() {
                        statusText.setText(getString(R.string.iqymy9omkjwa4gs));
                        // Resets on the UI thread after the loop has finished, so the next round
                        // counts from 0.
                        progress = 0;
                        percentText.setText("100%");
                        continueButton.setVisibility(View.VISIBLE);
                    }
                });
            }
        };

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.setProgress(0);
                progressBar.setVisibility(View.VISIBLE);
                percentText.setVisibility(View.VISIBLE);
                startButton.setEnabled(false);
                continueButton.setVisibility(View.INVISIBLE);
                statusText.setText(getString(R.string.jdkxl8twoi9));
                statusText.setVisibility(View.VISIBLE);
                // Each round runs the same runnable on a new thread; the disabled start button
                // keeps a second one from starting meanwhile.
                new Thread(runnable).start();
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progress = 0;
                percentText.setText("");
                startButton.setEnabled(true);
                statusText.setVisibility(View.INVISIBLE);
                continueButton.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                percentText.setVisibility(View.INVISIBLE);

                // Chuyển sang màn hình thứ hai kèm theo tham số
                Intent intent = new Intent(FirstLoadingActivity.this, SecondLoadingActivity.class);
                intent.putExtra("Lmahsdt", title);
                intent.putExtra("lmntsbdyvaozp", imageKey);
                intent.putExtra("z6guq4jqdw", outputFileName);
                startActivity(intent);
            }
        });
    } // onCreate
} // Class
