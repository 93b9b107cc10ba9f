/*
 * Requests fine location and camera together in onCreate. When the answer to its own request code
 * arrives, it opens MicMainActivity and finishes, whether anything was granted or not.
 */
package com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.Ui.PermissionScreen;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.R;
import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.Ui.Activites.MicMainActivity;

/**
 * Asks for location and camera, then opens the main screen whatever the answer.
 */
public class PermissionActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 7;
    /**
     * The grant results are never read, so the next screen must check each permission itself
     * before using it.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the answer to code 7 moves on; finish keeps this screen off the back stack.
        if (requestCode == REQUEST_CODE) {
            startActivity(new Intent(this, MicMainActivity.class));
            finish();
        }
    }
}
