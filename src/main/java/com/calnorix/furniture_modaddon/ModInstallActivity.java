/*
 * Shows the entry chosen in MainActivity, runs a timed progress display while copying the entry's
 * asset into app-private storage, then forwards the same three extras to FirstLoadingActivity. The
 * start button resets the views and starts a background thread. That thread counts progress to 100
 * with random pauses, posting each step to the main thread through handler, while the asset copy
 * runs on the main thread inside the click. The bar's pace comes from the sleeps, not from the
 * copy. The progress field is shared by the worker and the posted callbacks; the final callback
 * resets it to 0 and reveals the continue button.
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

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class ModInstallActivity extends AppCompatActivity {
    /**
     * These three hold the extras as received and are forwarded unchanged by the continue button;
     * each is null if the sender omitted its key.
     */
    String title;
    String modIndex;
    String outputFileName;
    private TextView statusText;
    private TextView percentText;
    private ProgressBar progressBar;
    private Button startButton;
    private Button continueButton;

    /**
     * Created while the activity is constructed on the main thread, so posted runnables run where
     * views may be changed.
     */
    private final Handler handler = new Handler();
    /**
     * Counts 0 to 100; the worker thread writes it and the posted callbacks read it.
     */
    private int progress = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vikort1ix);

        title = getIntent().getStringExtra("Lmahsdt");
        modIndex = getIntent().getStringExtra("lmntsbdyvaozp");
        outputFileName = getIntent().getStringExtra("z6guq4jqdw");

        TextView modTitle = findViewById(R.id.xaedhul);
        modTitle.setText(title);
        ImageView modImageView = findViewById(R.id.txgd3yb1);
        // Index "3" gives "yvveqs3ldb310". getIdentifier returns 0 when no drawable of that name
        // exists.
        String modImage = "yvveqs3ldb" + modIndex + "10";
        int imageResourceId = getResources().getIdentifier(modImage, "drawable", getPackageName());
        modImageView.setImageResource(imageResourceId);

        statusText = findViewById(R.id.Jg8zc2mjs);
        percentText = findViewById(R.id.dojbxl5va);
        progressBar = findViewById(R.id.Aeewpxeb7zg);
        startButton = findViewById(R.id.W3xwyrfq2zkd);
        continueButton = findViewById(R.id.kbpt0eizv4gfayjx3);
        // Continue stays hidden until a progress run finishes.
        continueButton.setVisibility(View.INVISIBLE);

        // One Runnable, but a new Thread for each start click. The loop only runs if progress
        // begins below 100, which the final callback and the continue button ensure by resetting
        // it.
        Runnable progressRunnable = new Runnable() {
            @Override
            public void run() {
                // Short delay before starting the progress animation
                SystemClock.sleep(531);

                // 100 steps of 4 to 83 ms each, plus the 531 ms lead-in, give a total between
                // about 931 ms and 8831 ms.
                while (progress < 100) {
                    // Pause the animation for a random 4 to 83 milliseconds
                    SystemClock.sleep(new Random().nextInt(80) + 4);

                    // Update the progress
                    progress++;

                    // Each step is posted because views may only be touched on the main thread.
                    // The callback reads progress when it runs, so a shown value can skip ahead of
                    // the step that posted it.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Update the percentage text
                            percentText.setText(String.valueOf(progress) + "%");
                            // Update the progress bar
                            progressBar.setProgress(progress);
                        }
                    });
                }
                // Queued after all step updates, so it runs last. It sets "100%" itself and zeroes
                // progress so the next start counts again.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        statusText.setText(getString(R.string.Hdlsot89fqkn));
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
                // Start disables itself so no second thread can begin mid-run; only the continue
                // button re-enables it.
                progressBar.setProgress(0); // Reset the progress bar
                progressBar.setVisibility(View.VISIBLE); // Make the progress bar visible
                percentText.setVisibility(View.VISIBLE); // Make the percentText visible
                startButton.setEnabled(false); // Disable the start button
                continueButton.setVisibility(View.INVISIBLE);
                statusText.setText(getString(R.string.puaujevzsgfus));
                statusText.setVisibility(View.VISIBLE); // Make the statusText visible

                // Run the progress animation as a separate thread
                new Thread(progressRunnable).start();

                // With index "3", the asset path is "mods/3" followed by that suffix string.
                // MODE_PRIVATE replaces any existing file of the same name. A failed copy is only
                // printed, so the progress still reaches 100.
                try (InputStream stream = getAssets().open("mods/"+modIndex+getString(R.string.vtvafsirr3g9vcok))) {
                    try (FileOutputStream outputStream = openFileOutput(outputFileName, MODE_PRIVATE)) {
                        byte[] buffer = new byte[1024];
                        int bytesRead;
                        // read returns -1 at end of stream, which ends the loop.
                        while ((bytesRead = stream.read(buffer)) > 0) {
                            outputStream.write(buffer, 0, bytesRead);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        // Restores the pre-start view state, then opens the next screen.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progress = 0; // Reset the progress
                percentText.setText(""); // Clear the percentText
                startButton.setEnabled(true); // Enable the start button
                statusText.setVisibility(View.INVISIBLE); // Make the statusText invisible
                continueButton.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE); // Make the progress bar invisible
                percentText.setVisibility(View.INVISIBLE); // Make the percentText invisible

                // Open the FirstLoadingActivity
                Intent intent = new Intent(ModInstallActivity.this, FirstLoadingActivity.class);
                // Forwarded under the same three keys MainActivity used.
                intent.putExtra("Lmahsdt", title);
                intent.putExtra("lmntsbdyvaozp", modIndex);
                intent.putExtra("z6guq4jqdw", outputFileName);
                startActivity(intent);
            }
        });
    }
}
