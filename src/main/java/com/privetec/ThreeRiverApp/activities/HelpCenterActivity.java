/*
 * Builds a help menu screen by hand in onCreate, without ButterKnife bindings: it sets the title,
 * makes the back image close the screen, and wires four entries. Feedback opens OpinionActivity;
 * the other three open H5Activity with a fixed help page URL and the same title, which H5Activity
 * reads back from its url and title extras.
 */
package com.privetec.ThreeRiverApp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetec.ThreeRiverApp.R;

public class HelpCenterActivity extends AppCompatActivity  {
    private ImageView mImageBack;
    private TextView mTextTitle;
    private TextView mTextFeedback;
    private TextView mForgetPassword;
    private TextView mBankText;
    private TextView mOrderText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first; findViewById before this returns null and the listener
        // calls below would throw.
        setContentView(R.layout.activity_help_center);
        // The result is cast to the field's type, so a view of another class under this id throws
        // ClassCastException.
        mImageBack = findViewById(R.id.factory_back);
        mImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTextTitle = findViewById(R.id.fatory_center_title);
        mTextTitle.setText("帮助中心");
        mTextFeedback = findViewById(R.id.feedback_text);
        mTextFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OpinionActivity is started without extras.
                Intent intent = new Intent(HelpCenterActivity.this,OpinionActivity.class);
                startActivity(intent);
            }
        });
        mForgetPassword = findViewById(R.id.forget_password);
        mForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HelpCenterActivity.this,H5Activity.class);
                // The url and title extra keys match what H5Activity reads in setLoadWebUrl and
                // setWebTitle.
                intent.putExtra("url","http://h5.mall.example/invite/help/forgetPSD.html");
                intent.putExtra("title","帮助中心");
                startActivity(intent);
            }
        });
        mBankText = findViewById(R.id.bank_text);
        mBankText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HelpCenterActivity.this,H5Activity.class);
                // Same pattern as the forgotten password entry, with only the page URL differing.
                intent.putExtra("url","http://h5.mall.example/invite/help/bindingBankCards.html");
                intent.putExtra("title","帮助中心");
                startActivity(intent);
            }
        });
        // The id is orde_btn but the view is assigned to a TextView, so the layout must declare a
        // TextView or a subclass there.
        mOrderText = findViewById(R.id.orde_btn);
        mOrderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each entry starts a new H5Activity without finishing this one, so back returns
                // to the help menu.
                Intent intent = new Intent(HelpCenterActivity.this, H5Activity.class);
                intent.putExtra("url","http://h5.mall.example/invite/help/findOrder.html");
                intent.putExtra("title","帮助中心");
                startActivity(intent);
            }
        });
    }
}
