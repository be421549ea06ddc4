// Stand-in for the Tencent captcha SDK's TCaptchaVerifyListener (a verification service):
// receives the captcha result as JSON {ret, ticket, randstr}; ret 0 means verified.
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {

    void onVerifyCallback(JSONObject jsonObject);
}
