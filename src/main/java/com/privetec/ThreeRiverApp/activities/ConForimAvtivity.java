/*
 * Shows a confirmation screen with a fixed title. The back image closes it, and the confirm button
 * opens MyOrderActivity and then closes this screen.
 */
package com.privetec.ThreeRiverApp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetec.ThreeRiverApp.R;

public class ConForimAvtivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which cast each result to an
        // expected widget class.
        setContentView(R.layout.activity_con_forim_avtivity);
        ((TextView)findViewById(R.id.fatory_center_title)).setText("确认收货");
        ((ImageView)findViewById(R.id.factory_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConForimAvtivity.this.finish();
            }
        });
        ((Button)findViewById(R.id.comfirm_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ConForimAvtivity.this,MyOrderActivity.class);
                startActivity(intent);
                // Finishing after starting the next activity removes this screen from the back
                // stack, so pressing back from the order list does not return here.
                ConForimAvtivity.this.finish();
            }
        });
    }
}
