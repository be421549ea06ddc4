/*
 * Activity that inherits all behaviour from the social SDK's WeChat callback activity and adds
 * nothing.
 */
package com.privetec.ThreeRiverApp;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
