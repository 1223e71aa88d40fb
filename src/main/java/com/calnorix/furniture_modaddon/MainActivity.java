/*
 * Shows a home screen of eight mod entries and opens ModInstallActivity for whichever entry is
 * tapped. onCreate first sets up the StartApp ad SDK: automatic interstitials with 50 seconds
 * between ads, and a consent record. It then inflates the layout and attaches sixteen click
 * listeners, one button and one ConstraintLayout per entry. For the same entry number, both views
 * send identical extras: a title string resource under "Lmahsdt", the index "1" to "8" under
 * "lmntsbdyvaozp", and an output file name string resource under "z6guq4jqdw". ModInstallActivity
 * reads these keys back by the same literal names, so renaming a key here needs the same change
 * there.
 */
package com.calnorix.furniture_modaddon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.startapp.sdk.adsbase.AutoInterstitialPreferences;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class MainActivity extends AppCompatActivity {

    /**
     * The SDK's back-press hook runs before super, because super's default handling finishes this
     * activity.
     */
    @Override
    public void onBackPressed() {
        // Show interstitial ad
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Automatic interstitials are enabled and paced before any layout exists, so the SDK is
        // configured from the first frame of this screen.
        StartAppAd.enableAutoInterstitial();
        StartAppAd.setAutoInterstitialPreferences(new AutoInterstitialPreferences()
                .setSecondsBetweenAds(50));
        // The user is never asked, so consent is recorded as not given, stamped with the current
        // time, on every create.
        StartAppSDK.setUserConsent(this,
                "pas",
                System.currentTimeMillis(),
                false);
        // The layout must be set before the findViewById calls below, or they return null and the
        // setOnClickListener calls throw a NullPointerException.
        setContentView(R.layout.activity_main);

        // Buttons and layouts pair by number: buttonN and constraintLayoutN open the same entry,
        // so an id missing from the layout crashes onCreate at that view's listener.
        Button button1 = findViewById(R.id.P7jlor68y5lx0uia);
        Button button2 = findViewById(R.id.Wnn0uzr7wzivnumyg);
        Button button3 = findViewById(R.id.R6oyaujh);
        Button button4 = findViewById(R.id.Zr9vqh58eiyo);
        Button button5 = findViewById(R.id.zbhr9wtwr0f);
        Button button6 = findViewById(R.id.Nwa0g4o3a3jvmwto);
        Button button7 = findViewById(R.id.yosa5057tj);
        Button button8 = findViewById(R.id.H0kidga7cdyx2ivyi);
        // Layout ids are Qpvdynif followed by the entry number 1 to 8, matching button1 to button8
        // in order.
        ConstraintLayout constraintLayout1 = findViewById(R.id.Qpvdynif1);
        ConstraintLayout constraintLayout2 = findViewById(R.id.Qpvdynif2);
        ConstraintLayout constraintLayout3 = findViewById(R.id.Qpvdynif3);
        ConstraintLayout constraintLayout4 = findViewById(R.id.Qpvdynif4);
        ConstraintLayout constraintLayout5 = findViewById(R.id.Qpvdynif5);
        ConstraintLayout constraintLayout6 = findViewById(R.id.Qpvdynif6);
        ConstraintLayout constraintLayout7 = findViewById(R.id.Qpvdynif7);
        ConstraintLayout constraintLayout8 = findViewById(R.id.Qpvdynif8);

        // Entry 1 as a worked example: title from R.string.mpnctxfv, index "1", file name from
        // R.string.Bpt2ergms. ModInstallActivity then looks up the drawable "yvveqs3ldb110" and
        // opens the asset "mods/1" followed by R.string.vtvafsirr3g9vcok.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ModInstallActivity.class);
                // getString is called at click time, so the value sent is the one for the
                // configuration active when the user taps.
                intent.putExtra("Lmahsdt", getString(R.string.mpnctxfv));
                // The index travels as a String rather than an int, because ModInstallActivity
                // concatenates it into drawable and asset names; it must stay a bare digit.
                intent.putExtra("lmntsbdyvaozp", "1");
                intent.putExtra("z6guq4jqdw", getString(R.string.Bpt2ergms));
                startActivity(intent);
            }
        });
        // This listener duplicates button1's intent exactly, so any change to an entry's extras
        // must be made in both listeners for that entry.
        constraintLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ModInstallActivity.class);
                intent.putExtra("Lmahsdt", getString(R.string.mpnctxfv));
                intent.putExtra("lmntsbdyvaozp", "1");
                intent.putExtra("z6guq4jqdw", getString(R.string.Bpt2ergms));
                startActivity(intent);
            }
        });

        // Entry 2 repeats the pattern with index "2" and its own title and file-name resources.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ModInstallActivity.class);
                intent.putExtra("Lmahsdt", getString(R.string.Qdvc1tpt9a8ew));
                intent.putExtra("lmntsbdyvaozp", "2");
                intent.putExtra("z6guq4jqdw", getString(R.string.yftrjkgswrvfq5r));
                startActivity(intent);
            }
        });
        constraintLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ModInstallActivity.class);
                intent.putExtra("Lmahsdt", getString(R.string.Qdvc1tpt9a8ew));
                intent.putExtra("lmntsbdyvaozp", "2");
                intent.putExtra("z6guq4jqdw", getString(R.string.yftrjkgswrvfq5r));
                startActivity(intent);
            }
        });

        // Entry 3; its index "3" yields the drawable "yvveqs3ldb310" in ModInstallActivity.
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ModInstallActivity.class);
                intent.putExtra("Lmahsdt", getString(R.string.aw0z6ed8));
                intent.putExtra("lmntsbdyvaozp", "3");
                intent.putExtra("z6guq4jqdw", getString(R.string.kvduusj7j9i));
                startActivity(intent);
            }
        });
        constraintLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ModInstallActivity.class);
                intent.putExtra("Lmahsdt", getString(R.string.aw0z6ed8));
                intent.putExtra("lmntsbdyvaozp", "3");
                intent.putExtra("z6guq4jqdw", getString(R.string.kvduusj7j9i));
                startActivity(intent);
            }
        });

        // Entry 4, index "4", with its own title and file-name resources.
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ModInstallActivity.class);
                intent.putExtra("Lmahsdt", getString(R.string.ytlxf8b2));
                intent.putExtra("lmntsbdyvaozp", "4");
                intent.putExtra("z6guq4jqdw", getString(R.string.Caojraqhpj));
                startActivity(intent);
            }
        });
        constraintLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ModInstallActivity.class);
                intent.putExtra("Lmahsdt", getString(R.string.ytlxf8b2));
                intent.putExtra("lmntsbdyvaozp", "4");
                intent.putExtra("z6guq4jqdw", getString(R.string.Caojraqhpj));
                startActivity(intent);
            }
        });

        // Entry 5, index "5".
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ModInstallActivity.class);
                intent.putExtra("Lmahsdt", getString(R.string.Cwkmtjrfsdpb0gh));
                intent.putExtra("lmntsbdyvaozp", "5");
                intent.putExtra("z6guq4jqdw", getString(R.string.n9s9lttj));
                startActivity(intent);
            }
        });
        constraintLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ModInstallActivity.class);
                intent.putExtra("Lmahsdt", getString(R.string.Cwkmtjrfsdpb0gh));
                intent.putExtra("lmntsbdyvaozp", "5");
                intent.putExtra("z6guq4jqdw", getString(R.string.n9s9lttj));
                startActivity(intent);
            }
        });

        // Entry 6, index "6".
        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ModInstallActivity.class);
                intent.putExtra("Lmahsdt", getString(R.string.Iwx2aghko307t5));
                intent.putExtra("lmntsbdyvaozp", "6");
                intent.putExtra("z6guq4jqdw", getString(R.string.Wwo3gmfnnymkcbguv));
                startActivity(intent);
            }
        });
        constraintLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ModInstallActivity.class);
                intent.putExtra("Lmahsdt", getString(R.string.Iwx2aghko307t5));
                intent.putExtra("lmntsbdyvaozp", "6");
                intent.putExtra("z6guq4jqdw", getString(R.string.Wwo3gmfnnymkcbguv));
                startActivity(intent);
            }
        });

        // Mod 7, index "7".
        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ModInstallActivity.class);
                intent.putExtra("Lmahsdt", getString(R.string.Vfexirvdaf3o2ocbi));
                intent.putExtra("lmntsbdyvaozp", "7");
                intent.putExtra("z6guq4jqdw", getString(R.string.Zk4qlznwi));
                startActivity(intent);
            }
        });
        constraintLayout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ModInstallActivity.class);
                intent.putExtra("Lmahsdt", getString(R.string.Vfexirvdaf3o2ocbi));
                intent.putExtra("lmntsbdyvaozp", "7");
                intent.putExtra("z6guq4jqdw", getString(R.string.Zk4qlznwi));
                startActivity(intent);
            }
        });

        // Entry 8 sends the highest index. A drawable and an asset must exist for every index from
        // "1" to "8", because ModInstallActivity builds both names from it.
        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ModInstallActivity.class);
                intent.putExtra("Lmahsdt", getString(R.string.ec0qkdpubvke29w));
                intent.putExtra("lmntsbdyvaozp", "8");
                intent.putExtra("z6guq4jqdw", getString(R.string.Hdu3elirqwbvz6));
                startActivity(intent);
            }
        });
        // The last ConstraintLayout mirrors button8 exactly, completing the sixteen listeners.
        constraintLayout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ModInstallActivity.class);
                intent.putExtra("Lmahsdt", getString(R.string.ec0qkdpubvke29w));
                intent.putExtra("lmntsbdyvaozp", "8");
                intent.putExtra("z6guq4jqdw", getString(R.string.Hdu3elirqwbvz6));
                startActivity(intent);
            }
        });
    }
}
