/*
 * Runs the settings screen: it routes taps to back, change login password, about, update check and
 * logout, and acts on the presenter's results through the SettingView callbacks. A user who is not
 * logged in and asks to change the password or log out gets a dialog that can send them to
 * LoginActivity. An update check needs both storage permissions and then asks the presenter for
 * the newest version. When setVersion reports one, a dialog offers it, and downloadAPKDialog
 * fetches the APK with xUtils and shows progress. The file is handed to the system installer
 * through openFile only after its package name and signing certificates match the installed app.
 */
package com.privetec.ThreeRiverApp.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.api.ConstantFactory;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.download.DownloadUtil;
import com.privetec.ThreeRiverApp.netbase.entity.VersionNew;
import com.privetec.ThreeRiverApp.presenter.SettingPresenter;
import com.privetec.ThreeRiverApp.utils.DialogUtil;
import com.privetec.ThreeRiverApp.utils.LogUtils;
import com.privetec.ThreeRiverApp.utils.SPUtils;
import com.privetec.ThreeRiverApp.utils.SaveLoginState;
import com.privetec.ThreeRiverApp.utils.SystemUtil;
import com.privetec.ThreeRiverApp.views.SettingView;

import java.io.File;
import java.util.Arrays;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingView, View.OnClickListener {
    @BindView(R.id.factory_back)
    ImageView mImageBack;
    @BindView(R.id.fatory_center_title)
    TextView mTextTitle;
    @BindView(R.id.modify_login_password)
    TextView mModifyLoginPassword;
    @BindView(R.id.about_us)
    TextView mAboutUs;
    @BindView(R.id.updata_version)
    TextView mUpdataVersion;
    @BindView(R.id.safe_exit_btn)
    Button mButton;

    private static final int RUNTIME_PERMISSION_REQUEST_CODE = 1;           //权限请求标识码
    private String TAG = "SettingActivity";
    /**
     * Download progress dialog; a new one is created on each downloadAPKDialog call, and it is
     * first shown from onLoading.
     */
    private Dialog progressDialog;
    /**
     * Assigned by setVersion from versionDialogP's return value; the dialog's own button listeners
     * read this field to dismiss it.
     */
    private Dialog versionDialog;
    private DownloadUtil mDownloadUtil;
    private String apkPath;                              //下载到本地的apk路径~
    /**
     * Guards onError so that only the first failure of a download shows a prompt; set back to 0
     * when a download starts and on success.
     */
    int errorTimes = 0;

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
        mModifyLoginPassword.setOnClickListener(this);
        mAboutUs.setOnClickListener(this);
        mUpdataVersion.setOnClickListener(this);
        mButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        mTextTitle.setText("设置");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.factory_back:
                finish();
                break;
            case R.id.modify_login_password:
                // isLogin is inherited; when it is false, the dialog's confirm button opens
                // LoginActivity and closes this screen.
                if (isLogin){
                    startActivity(new Intent(this,ModifyLoginPasswordActivity.class));
                }else {
                    DialogUtil.customDialog(this, 2, 0, null,
                            "您还未登录，是否登录？", "确定", new DialogUtil.OnClickYesListener() {
                                @Override
                                public void onClickYes() {
                                    Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }, "取消", null);
                }
                break;
            case R.id.about_us:
                startActivity(new Intent(this,AboutUsActivity.class));
                break;
            case R.id.updata_version:
                // Both storage permissions are required before the check, because the download
                // writes the APK to external storage; if either is missing, only the permission
                // request is made on this tap.
                if (ActivityCompat.checkSelfPermission(SettingActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                                PackageManager.PERMISSION_GRANTED) {
                    // The installed version code is sent as a string; the presenter's answer
                    // arrives in setVersion.
                    int localVersion = SystemUtil.getVersionCode(this);//获取当前版本号
                    presenter.newVersion(1,String.valueOf(localVersion));
                } else{
                    ActivityCompat.requestPermissions(this,
                            new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            }
                            ,RUNTIME_PERMISSION_REQUEST_CODE);
                }
                break;
            case R.id.safe_exit_btn:
                if (isLogin){
                    // Logout goes through the presenter with the inherited userId; local state is
                    // cleared only when loginOutSuccess is called back.
                    presenter.loginOut(userId);
                }else {
                    DialogUtil.customDialog(this, 2, 0, null,
                            "您还未登录，是否登录？", "确定", new DialogUtil.OnClickYesListener() {
                                @Override
                                public void onClickYes() {
                                    Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }, "取消", null);
                }
               break;
        }
    }

    @Override
    public void loginOutSuccess() {
        // Clears the stored session: login state is reset, the user id is set to 0, and the photo
        // and the token are emptied.
        SaveLoginState.unLogin(this);
        SPUtils.getInstance().put("key_user_id",0);
        SPUtils.getInstance().put("key_photo","");
        SharedPreferences sp = getSharedPreferences("login_token",MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("login_token", "");
        // commit writes synchronously, so the empty token is saved before LoginActivity starts.
        editor.commit();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void setVersion(VersionNew vn) {
        // needUpdate 1 shows the update dialog with what = 2, which leaves the cancel button
        // active; 2 only shows an up-to-date toast; any other value does nothing.
        if (vn.getNeedUpdate() == 1){
            versionDialog = versionDialogP(vn.getVersionInfo(),2,vn);
            versionDialog.show();
        }else if (vn.getNeedUpdate() == 2){
            Toast.makeText(this,"已经是最新版本！",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the update offer. With what = 0 the cancel button and its divider are hidden, so the
     * user can only accept; any other value lets cancel dismiss the dialog.
     */
    private Dialog versionDialogP(final String versionInfo, int what, final VersionNew versionNew) {
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_version_check,null,false);

        TextView tvm_context = layout.findViewById(R.id.tvm_context);
        tvm_context.setText(versionInfo);

        Button bt_yesSend = layout.findViewById(R.id.bt_yesSend);
        Button btn_noSend = layout.findViewById(R.id.btm_noSend);
        switch (what) {
            case 0:
               btn_noSend.setVisibility(View.GONE);
                layout.findViewById(R.id.vertical_line).setVisibility(View.GONE);
                break;
            default:
               btn_noSend.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       // Reads the versionDialog field, which setVersion assigns from this
                       // method's return value before showing it, so at click time it is this same
                       // dialog.
                       versionDialog.dismiss();
                   }
               });
                break;
        }
        bt_yesSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                versionDialog.dismiss();
                // Accepting closes the offer and starts the download through case 0 of
                // downloadAPKDialog.
                downloadAPKDialog(versionNew.getDownLoadUrl(), 0);

            }
        });
        // The dialog itself is built by the inherited dialognew helper using the dialog style.
        return dialognew(this,layout,R.style.dialog, 0.8f, 1.0f, false);
    }

    public void downloadAPKDialog(String url, final int what) {

        progressDialog = new Dialog(this, R.style.dialog);
        RequestParams params = null;
        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.dialog_download, null);
        final TextView tvmTitle = layout.findViewById(R.id.tvm_title);
        Button bt_yesSend = layout.findViewById(R.id.bt_yesSend);
        Button btn_noSend = layout.findViewById(R.id.btm_noSend);
        // Only one button is kept and relabelled as cancel; its listener is attached after the
        // request starts so that it can cancel that request.
        btn_noSend.setVisibility(View.GONE);
        bt_yesSend.setText("取消");
        final ProgressBar pbDownloadProgress = layout.findViewById(R.id.pb_downloadProgress);

        progressDialog.setContentView(layout);
        // Not cancelable, so Back cannot hide it during the download; only the cancel button or
        // the progress and result handlers close it.
        progressDialog.setCancelable(false);

        // Returns before any request is made when external storage is not mounted.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            progressDialog.dismiss();
            DialogUtil.promptDialog(this, "外部存储不可用");
            return;
        }
        // The same fixed file name is used for every download.
        apkPath = ConstantFactory.APK_PATH+"sanjiang.apk";

        final File file = new File(ConstantFactory.SAVE_FILE_PATH);
        // Creates the SAVE_FILE_PATH directory tree if it is missing.
        if (!file.exists()) {
            file.mkdirs();
        }

        // Only what = 0 builds request params, using the URL taken from the version response.
        switch (what) {
            case 0:
                params = new RequestParams(url);
                LogUtils.e("LogContent","apkPath="+apkPath);
                break;
        }
        params.setSaveFilePath(apkPath);
        // Connect timeout of 30000 ms.
        params.setConnectTimeout(30000);
        // Reset so that the first error of this new download is reported.
        errorTimes = 0;
        final org.xutils.common.Callback.Cancelable cancelable = x.http().get(params, new org.xutils.common.Callback.ProgressCallback<File>() {
                    @Override
                    public void onWaiting() {

                    }

                    @Override
                    public void onStarted() {

                    }

                    @Override
                    public void onLoading(long total, long current, boolean isDownloading) {
                        // Percentage of bytes received; multiplying before dividing keeps integer
                        // precision, so 512 of 2048 bytes gives 51200 / 2048 = 25.
                        int process = (int) ((current * 100) / total);
                        pbDownloadProgress.setProgress(process);
                        tvmTitle.setText("APP正在下载中(" + process + "%)");
                        // The dialog appears with the first progress report, not when the request
                        // starts, and is dismissed once progress reaches 100.
                        progressDialog.show();
                        if (process == 100){
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(File result) {
                        errorTimes = 0;
                        LogUtils.e("LogContent", "下载APK==========onSuccess");
                        // The file is offered for install only if hasSameSignature accepts it;
                        // otherwise a download-failed prompt is shown.
                        if (hasSameSignature(result)) {
                            openFile(result);
                        } else {
                            DialogUtil.promptDialog(SettingActivity.this, 4, "下载失败");
                        }
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // After the first error has been reported, later errors in the same
                        // download are ignored.
                        if (errorTimes == 0) {
                            errorTimes = 1;
                            LogUtils.e("LogContent", "下载APK==========" + ex.toString());
                            LogUtils.e("LogContent", "下载APK==========" + ex.getMessage());
                            DialogUtil.promptDialog(SettingActivity.this, 4, "下载失败");
                            progressDialog.dismiss();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                }
                            }, 800);
                        }
                    }

                    @Override
                    public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                        LogUtils.e("LogContent", "下载APK==========onCancelled");
                    }

                    @Override
                    public void onFinished() {
                        LogUtils.e("LogContent", "下载APK==========onFinished");
                    }
                });
        bt_yesSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the xUtils request; onCancelled then only logs.
                cancelable.cancel();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Returns true only when the archive can be parsed, has at least one signature, declares this
     * app's package name, and has signatures equal element by element, in order, to those of the
     * installed app. Any missing piece, or a NameNotFoundException, gives false.
     */
    private boolean hasSameSignature(File apkFile) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开本地下载的apk文件
     * @param apkFile
     */
    private void openFile(File apkFile){
        if (Build.VERSION.SDK_INT < 24) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //设置Uri权限
            intent.setDataAndType(FileProvider.getUriForFile(this,"com.privetec.ThreeRiverApp.fileprovider",
                    apkFile), "application/vnd.android.package-archive");
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }
}
