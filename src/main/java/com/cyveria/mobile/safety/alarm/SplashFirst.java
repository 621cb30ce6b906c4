/*
 * Acts as the first launch screen: it asks for microphone and external-storage write permission
 * unless both are already granted, then offers a privacy-policy link and a start button. The
 * permission request is asynchronous and does not block the buttons. Start opens Splash. The
 * privacy link opens the policy URL in a viewer when online. Both tap paths call finish(), so this
 * screen is not on the back stack afterwards. The permission result only produces a toast when
 * both permissions are granted.
 */
package com.cyveria.mobile.safety.alarm;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import unnamed.AppUtils;

public class SplashFirst extends Activity {
    private LinearLayout startLayout;
    private LinearLayout privacyLayout;

    /**
     * Request code 1 is the value matched by the switch in onRequestPermissionsResult.
     */
    private void requestAppPermissions() {
        String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        ActivityCompat.requestPermissions(this, permissions, 1);
    }

    /**
     * Returns false at the first permission that is not granted and true only when both are. For
     * example, with audio granted and storage denied, the loop reaches the second entry and
     * returns false.
     */
    public boolean hasPermissions() {
        int res = 0;
        String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String perms : permissions) {
            res = ContextCompat.checkSelfPermission(getApplicationContext(), perms);
            if (!(res == PackageManager.PERMISSION_GRANTED)) {
                return false;
            }
        }
        return true;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splashfirststart);
        // Requests only when at least one permission is missing; the rest of onCreate runs
        // straight away while the system dialog is up.
        if (!hasPermissions()) {
            requestAppPermissions();
        }
        privacyLayout = (LinearLayout) findViewById(R.id.privacypolicy);
        privacyLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline taps do nothing and show no message.
                if (AppUtils.isNetworkAvailable(SplashFirst.this)) {
                    Uri privacy = Uri.parse(AppUtils.privacyPolicyUrl);
                    Intent privacyIntent = new Intent(Intent.ACTION_VIEW, privacy);
                    startActivity(privacyIntent);
                    finish();
                }
            }
        });
        startLayout = (LinearLayout) findViewById(R.id.start);
        startLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start leads to the Splash menu screen, and finish() removes this screen from the
                // back stack.
                Intent nextActivityIntent = new Intent(getApplicationContext(), Splash.class);
                startActivity(nextActivityIntent);
                finish();
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                boolean audio = false;
                boolean storage = false;
                // grantResults can be empty when the request is interrupted. Index 0 is audio and
                // index 1 is storage, following the order of the requested array. A denial gets no
                // message.
                if (grantResults.length > 0) {
                    audio = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    storage = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (audio && storage) {
                        Toast.makeText(this, "Permission Granted", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

}
