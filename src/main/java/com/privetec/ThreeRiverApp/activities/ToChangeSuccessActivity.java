/*
 * Shows the result after a small-change transfer, driven by the title and money extras of the
 * launching intent. The title picks one of three layouts: transfer-in shows the amount and a time,
 * transfer-out hides the time and changes the note, and conversion hides both time and amount. Any
 * other title keeps the defaults. The single button opens the home screen and finishes this one.
 */
package com.privetec.ThreeRiverApp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.utils.DataTime;
import com.privetec.ThreeRiverApp.utils.MoneyFormatUtil;

/*
 * 转入成功页面
 * */
public class ToChangeSuccessActivity extends AppCompatActivity {

    private TextView mTextSuccess,mTextMoney,mTextTime,mTextText;
    private Button mButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_change_success);
        mTextSuccess = findViewById(R.id.success_text);//显示是转入成功，还是转出成功
        mTextMoney = findViewById(R.id.money_text);//转入金额显示
        mTextTime = findViewById(R.id.to_change_time);//转入成功显示时转换成功时间
        mTextText = findViewById(R.id.text_text);
        mButton = findViewById(R.id.to_change_success_btn);//返回首页按钮
        // Both extras are read from the intent's extras bundle; ToTurnOutMoneyActivity sends title
        // "转出成功" and the entered amount text as money.
        String title = getIntent().getExtras().getString("title");//根据传值不同显示文字不同
        String money = getIntent().getExtras().getString("money");//转入成功显示转入金额
        mTextSuccess.setText(title);//设置是转入成功，还是转出成功
        // The amount text is formatted by MoneyFormatUtil.format2 and prefixed with the yuan sign.
        mTextMoney.setText("￥"+ MoneyFormatUtil.format2(money));
        if(title.equals("转入成功")){//转入成功
            mTextTime.setText(DataTime.getOldDate(-2));
        }else if(title.equals("转出成功")){//转出成功文本显示不一样
            mTextTime.setVisibility(View.GONE);
            mTextText.setText("您可以在账号余额中查看到您转出的金额");
        }else if(title.equals("转换成功")) {//转换成功时隐藏时间和金额
            mTextTime.setVisibility(View.GONE);
            mTextMoney.setVisibility(View.GONE);
            mTextText.setText("转换到账号余额有时间延迟，请您耐心等待。转换成功后，您可以在账号余额中查看到您转换的金额。");
        }

        /*
          点击事件监听
         * */
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               //点击返回主页
                Intent intent = new Intent(ToChangeSuccessActivity.this,HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
