// Stand-in for the Tencent captcha SDK's TCaptchaDialog (a verification service). There is no
// captcha: once shown, the dialog closes itself and answers the listener as a passed check,
// {ret: 0, ticket: <random>, randstr: <random>}.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class TCaptchaDialog extends Dialog {

    private final TCaptchaVerifyListener verifyListener;

    /**
     * appId and jsonString are ignored in this stub; the real SDK uses the appId to load that
     * app's captcha.
     */
    public TCaptchaDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener,
                          String appId, TCaptchaVerifyListener verifyListener, String jsonString) {
        super(context, cancelable, cancelListener);
        this.verifyListener = verifyListener;
        TextView text = new TextView(context);
        text.setText("captcha");
        setContentView(text);
    }

    @Override
    public void show() {
        super.show();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!isShowing()) {
                    return;
                }
                dismiss();
                JSONObject result = new JSONObject();
                try {
                    result.put("ret", 0);
                    result.put("ticket", "t" + UUID.randomUUID().toString().replace("-", ""));
                    result.put("randstr", "@" + UUID.randomUUID().toString().replace("-", "").substring(0, 6));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                if (verifyListener != null) {
                    verifyListener.onVerifyCallback(result);
                }
            }
        });
    }
}
