/*
 * Second simulated loading stage, built on the same pattern as the first. It shows the title and
 * picture from the extras, then a background thread raises the shared progress field to 100 with
 * random pauses and posts each update through uiHandler. After that a continue button appears.
 * Continue resets the screen and forwards the same three extras to RatingActivity. This stage has
 * no back-press hook and picks the picture with suffix 10.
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

import java.util.Random;

public class SecondLoadingActivity extends AppCompatActivity {

    private TextView statusText, percentText;
    private ProgressBar progressBar;
    private Button startButton, continueButton;
    private int progress = 0;
    /**
     * Created on the main thread, so the runnables posted to it update views on the UI thread.
     */
    private final Handler uiHandler = new Handler();
    String title, imageKey, outputFileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xk2o4aw);

        // Nhận dữ liệu từ màn hình trước
        title = getIntent().getStringExtra("Lmahsdt");
        imageKey = getIntent().getStringExtra("lmntsbdyvaozp");
        outputFileName = getIntent().getStringExtra("z6guq4jqdw");

        ((TextView) findViewById(R.id.xaedhul)).setText(title);
        ImageView imageView = findViewById(R.id.txgd3yb1);
        // Suffix 10 instead of 20; for key "5" it looks up yvveqs3ldb510, and getIdentifier gives
        // 0 if that drawable is missing.
        String nameid = "yvveqs3ldb" + imageKey + "10";
        int imresource = getResources().getIdentifier(nameid, "drawable", getPackageName());
        imageView.setImageResource(imresource);  

        statusText = findViewById(R.id.Jg8zc2mjs);
        percentText = findViewById(R.id.dojbxl5va);
        progressBar = findViewById(R.id.Aeewpxeb7zg);
        startButton = findViewById(R.id.E8ki70yhg);
        continueButton = findViewById(R.id.kbpt0eizv4gfayjx3);

        continueButton.setVisibility(View.INVISIBLE);

        Runnable runnable = new Runnable() {
            public void run() {
                // Pauses about half a second before the first step.
                SystemClock.sleep(503);
                while (progress < 100) {
                    // nextInt(60) gives 0 to 59, so each step waits 4 to 63 ms and a full round
                    // takes roughly 0.4 to 6.3 seconds.
                    SystemClock.sleep(new Random().nextInt(60) + 4);
                    progress++;
                    // The posted runnable reads progress when it runs, so it can show a later
                    // value than the one reached at posting.
                    uiHandler.post(new Runnable() {
                        public void run() {
                            percentText.setText(String.valueOf(progress) + "%");
                            progressBar.setProgress(progress);
                        }
                    });
                }
                uiHandler.post(new Runnable() {
                    public void run() {
                        statusText.setText(getString(R.string.Pajj09iphd2bbgilj));
                        // Reset after the loop ends, so a later round starts again from 0.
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
                // Disabled until continue is pressed, which keeps a second counting thread from
                // starting.
                startButton.setEnabled(false);
                continueButton.setVisibility(View.INVISIBLE);
                statusText.setText(getString(R.string.lb3fmakgriqmkl));
                statusText.setVisibility(View.VISIBLE);
                new Thread(runnable).start();
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the round's state before leaving, so coming back shows a fresh start
                // button.
                progress = 0;
                percentText.setText("");
                startButton.setEnabled(true);
                statusText.setVisibility(View.INVISIBLE);
                continueButton.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                percentText.setVisibility(View.INVISIBLE);

                // Chuyển sang màn hình đánh giá kèm theo tham số
                Intent intent = new Intent(SecondLoadingActivity.this, RatingActivity.class);
                intent.putExtra("Lmahsdt", title);
                intent.putExtra("lmntsbdyvaozp", imageKey);
                intent.putExtra("z6guq4jqdw", outputFileName);
                startActivity(intent);
            }
        });
    } // onCreate
} // Class
