/*
 * Shows a static about screen, with all work done once in onCreate. The back arrow finishes the
 * activity, the header gets the about-us title, and a version line is built from the installed
 * version name. Views are looked up directly by id, so the layout must contain all four ids used.
 */
package com.privetec.ThreeRiverApp.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.utils.SystemUtil;

public class AboutUsActivity extends AppCompatActivity {
    private ImageView mImageBack;
    private TextView mTextTitle, mTextVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        mImageBack = findViewById(R.id.factory_back);
        mImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTextTitle = findViewById(R.id.fatory_center_title);
        mTextTitle.setText("关于我们");
        String versionName = SystemUtil.getVersionName(this);
        // The app's display name, a space, then V and the version name, e.g. version name 2.1.0
        // ends in V2.1.0.
        String versionText = "三江商城 " + "V" + versionName;
        mTextVersion = findViewById(R.id.app_vertion);
        mTextVersion.setText(versionText);
    }
}
