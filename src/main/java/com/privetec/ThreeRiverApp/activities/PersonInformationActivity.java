/*
 * Shows the signed-in user's profile screen and lets the user replace the avatar. Profile data
 * arrives as a sticky UserBaseInfo event while the screen is started, filling the avatar, invite
 * code, level name and masked phone. Tapping the avatar opens a bottom dialog whose buttons route
 * back into the same onClick. Camera or album results reach onActivityResult, which previews the
 * image, compresses and uploads it, then reposts the returned profile as a sticky event so this
 * screen and other subscribers refresh.
 */
package com.privetec.ThreeRiverApp.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.api.ApiRetrofit;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.netbase.entity.UserBaseInfo;
import com.privetec.ThreeRiverApp.netbase.widget.GlideUtils;
import com.privetec.ThreeRiverApp.presenter.PersonInfomationPresenter;
import com.privetec.ThreeRiverApp.utils.BitmapUtil;
import com.privetec.ThreeRiverApp.utils.DialogUtil;
import com.privetec.ThreeRiverApp.utils.LogUtils;
import com.privetec.ThreeRiverApp.utils.SPUtils;
import com.privetec.ThreeRiverApp.utils.UriUtil;
import com.privetec.ThreeRiverApp.views.PersonInfomationView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class PersonInformationActivity extends BaseActivity<PersonInfomationPresenter> implements PersonInfomationView, View.OnClickListener {

    /**
     * The binding class assigns these fields directly, so they cannot be private, and each id must
     * exist in the layout returned by getLayoutId.
     */
    @BindView(R.id.fatory_center_title)
    TextView mTextTitle;//标题
    @BindView(R.id.factory_back)
    ImageView mImageBack;//返回
    @BindView(R.id.user_head_image)
    ImageView mImageHead;//头像
    @BindView(R.id.user_name)
    TextView mTextUserName;//用户名
    @BindView(R.id.user_phone)
    TextView mTextPhone;//电话
    @BindView(R.id.layout_password)
    LinearLayout mLinearPassword;//修改 交易密码
    @BindView(R.id.layout_my_adress)
    LinearLayout mLinearAddress;
    @BindView(R.id.inveter_code)
    TextView mInviteCode;//邀请码

    /**
     * Last profile received from the sticky event; it is set only when isLogin is true.
     */
    private UserBaseInfo userInfo;

    @Override
    protected PersonInfomationPresenter createPresenter() {
        return new PersonInfomationPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        mTextTitle.setText("个人信息");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because registration happens in onStart, the sticky subscriber receives the most
        // recently posted UserBaseInfo at once, so the fields refill each time the screen returns
        // to the foreground. The catch keeps a registration error from crashing the lifecycle
        // callback.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Unregistering in onStop limits delivery to the time the screen is started.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MAIN mode runs this on the UI thread, which the view setters below require.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusReceive(UserBaseInfo info) {

        if (isLogin) {
            userInfo = info;
            GlideUtils.intoView(mImageHead, userInfo.getAvator());
            mInviteCode.setText("邀请标识："+userInfo.getInviteCode());
            mTextUserName.setText(info.getUserLevelName());
            String phone = info.getPhone();
            // Keeps the first three digits and everything from index 7 on, replacing indices 3 to
            // 6 with four stars: "12345678901" becomes "123****8901". The phone must be non-null
            // and at least 7 characters long.
            String maskedPhone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());

            mTextPhone.setText(maskedPhone);
        }
        // userId, like isLogin, comes from the superclass; this line logs whether or not the user
        // is logged in.
        LogUtils.e("MineFragment:", "EventBus---UserId" + userId);
    }

    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
        mLinearPassword.setOnClickListener(this);
        mLinearAddress.setOnClickListener(this);
        mImageHead.setOnClickListener(this);
    }

    /**
     * 权限请求码
     */
    private static final int RUNTIME_PERMISSION_REQUEST_CODE = 0x01;


    /**
     * Created by headChangeDialog; the three dialog-button cases dismiss it, so they rely on the
     * dialog having been opened first.
     */
    private Dialog dialog;

    /**
     * Handles both the screen's own views and the dialog buttons, told apart by view id.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            //交易密码
            case R.id.layout_password:
                // A stored flag of 0 means no transaction password exists yet, so a confirm dialog
                // offers the setup screen instead of the change screen.
                if (SPUtils.getInstance().getInt("key_is_set_pwd") == 0) {

                    DialogUtil.customDialog(this, 2, 0, null, "您还未设置交易密码，是否去设置？", "确定", new DialogUtil.OnClickYesListener() {
                        @Override
                        public void onClickYes() {
                            Intent intent = new Intent(PersonInformationActivity.this, SettingTrationPasswordActivity.class);
                            startActivity(intent);
                        }
                    }, "取消", null);

                } else {
                    startActivity(new Intent(this, TransactionPasswordActivity.class));
                }
                break;
            //收货地址管理
            case R.id.layout_my_adress:
                startActivity(new Intent(this, ReceivingAddressActivity.class));
                break;
            //返回
            case R.id.factory_back:
                this.finish();
                break;
            case R.id.user_head_image:
                headChangeDialog();
                break;
            case R.id.bt_set_head_popmenu_exit:
                dialog.dismiss();
                break;
            // The camera needs both the camera and write-storage grants. If either is missing,
            // this branch only requests them, adding read storage. Capture starts here only when
            // both were already granted. The dialog closes in both cases.
            case R.id.bt_set_head_popmenu_photograph:
                //动态申请相机权限同时包含存储空间读取权限
                //读写文件权限
                if (ActivityCompat.checkSelfPermission(PersonInformationActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(PersonInformationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(PersonInformationActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, RUNTIME_PERMISSION_REQUEST_CODE);
                }
                else
                    getPicFromCamera();

                dialog.dismiss();
                break;
            case R.id.bt_set_head_popmenu_electPhoto:

                // Closes the dialog before the picker opens, so it is gone when the result comes
                // back.
                dialog.dismiss();
                getPicFromAlbum();
                break;
        }
    }

    private void headChangeDialog() {


        // Builds a new dialog on each avatar tap and replaces the field, so the button cases
        // always dismiss the latest one.
        dialog = DialogUtil.upSlideDialog(this, R.layout.dialog_set_head_popmenu);
        Button exit, takePhoto, electPhoto;
        exit = dialog.findViewById(R.id.bt_set_head_popmenu_exit);
        takePhoto = dialog.findViewById(R.id.bt_set_head_popmenu_photograph);
        electPhoto = dialog.findViewById(R.id.bt_set_head_popmenu_electPhoto);
        exit.setOnClickListener(this);
        takePhoto.setOnClickListener(this);
        electPhoto.setOnClickListener(this);


    }


    /**
     * tempFile carries the camera output path from getPicFromCamera to the CAMERA_REQUEST_CODE
     * result, kept in the saved state in case the system recreates this screen meanwhile. Request
     * codes must stay distinct because onActivityResult switches on them.
     */
    private File tempFile;
    private static final int ALBUM_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;
    private static final int CROP_REQUEST_CODE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the capture path so a camera result that arrives after the screen is
            // recreated can still find the file.
            tempFile = (File) savedInstanceState.getSerializable("tempFile");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // File is Serializable, which is what lets it travel in the Bundle.
        outState.putSerializable("tempFile", tempFile);
    }


    /**
     * 相机获取图片
     */
    private void getPicFromCamera() {

        // A millisecond timestamp names the file in the external storage root, so each capture
        // gets a fresh file.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(),
                System.currentTimeMillis() + ".jpg");

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            //添加这一句表示对目标应用临时授权该Uri所代表的文件

            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.privetec.ThreeRiverApp", tempFile));

        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    // 打开相册
    private void getPicFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }


    /**
     * Chooses the branch by request code. Any result other than RESULT_OK, such as a cancel, does
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            //返回图库获取照片结果
            case ALBUM_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {

                    //获取图库图片URI转为绝对路径
                    Uri mUri = data.getData();
                    // Turns the picked content URI into a file path, which both the preview and
                    // the compressor use.
                    String mIntoViewPath = UriUtil.getImageAbsolutePath(PersonInformationActivity.this, mUri);
                    GlideUtils.intoView(mImageHead, mIntoViewPath);
                    //上传图片
                    Map<String, RequestBody> map = new HashMap<>();
                    // compressImage returns the path of a compressed copy, and that copy is what
                    // gets uploaded.
                    File file = new File(BitmapUtil.compressImage(mIntoViewPath));
                    // The key closes the quoted part name and appends a filename attribute. When
                    // it is written into a Content-Disposition header as name="key", the header
                    // carries both name="file" and the file's name.
                    map.put("file\"; filename=\"" + file.getName(), RequestBody
                            .create(MediaType.parse("image/*"), file));
                    ApiRetrofit.getInstance().getApiService()
                            .upLoadImg(map, userId)
                            .enqueue(new Callback<BaseModel<UserBaseInfo>>() {
                                @Override
                                public void onResponse(Call<BaseModel<UserBaseInfo>> call, Response<BaseModel<UserBaseInfo>> response) {
                                    // A non-2xx answer has no body: it fails like a lost connection.
                                    if (response.body() == null) {
                                        onFailure(call, new HttpException(response));
                                        return;
                                    }
                                    UserBaseInfo userBaseInfo =response.body().getData();
                                    // Replaces the local preview with the server's avatar URL.
                                    GlideUtils.intoView(mImageHead, userBaseInfo.getAvator());
                                    // This screen is registered, so its own subscriber gets the
                                    // new profile immediately; because it is sticky, screens that
                                    // register later also receive it.
                                    EventBus.getDefault().postSticky(userBaseInfo);
                                    Toast.makeText(PersonInformationActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onFailure(Call<BaseModel<UserBaseInfo>> call, Throwable t) {
                                    LogUtils.e("eeee","eeeee"+t);
                                    // On failure the local preview stays on the avatar, though the
                                    // server still holds the old image.
                                    Toast.makeText(PersonInformationActivity.this,"提交失败",Toast.LENGTH_SHORT).show();
                                }
                            });

                }
                break;
            //返回照相结果
            case CAMERA_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {

                    // The camera wrote into tempFile. This file URI is used only to resolve a path
                    // and is never passed in an intent.
                    Uri mPath = Uri.fromFile(tempFile);
                    String mIntoViewPath = UriUtil.getImageAbsolutePath(PersonInformationActivity.this, mPath);
                    GlideUtils.intoView(mImageHead, mIntoViewPath);
                    //压缩图片上传
                    Map<String, RequestBody> map = new HashMap<>();
                    // Same compress-and-upload steps as the album branch, so a change to one
                    // should be mirrored in the other.
                    File file = new File(BitmapUtil.compressImage(mIntoViewPath));
                    map.put("file\"; filename=\"" + file.getName(), RequestBody
                            .create(MediaType.parse("image/*"), file));

                    ApiRetrofit.getInstance().getApiService()
                            .upLoadImg(map, userId)
                            .enqueue(new Callback<BaseModel<UserBaseInfo>>() {
                                @Override
                                public void onResponse(Call<BaseModel<UserBaseInfo>> call, Response<BaseModel<UserBaseInfo>> response) {
                                    // A non-2xx answer has no body: it fails like a lost connection.
                                    if (response.body() == null) {
                                        onFailure(call, new HttpException(response));
                                        return;
                                    }
                                    UserBaseInfo userBaseInfo =response.body().getData();
                                    GlideUtils.intoView(mImageHead, userBaseInfo.getAvator());
                                    EventBus.getDefault().postSticky(userBaseInfo);
                                    Toast.makeText(PersonInformationActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onFailure(Call<BaseModel<UserBaseInfo>> call, Throwable t) {
                                    LogUtils.e("eeee","eeeee"+t);
                                    Toast.makeText(PersonInformationActivity.this,"提交失败",Toast.LENGTH_SHORT).show();
                                }
                            });

                }
                break;

        }


    }


    @Override
    public void onUpLoadImgSuccess(BaseModel<Object> objectBaseModel) {
    }

    @Override
    protected int getLayoutId() {
        // Every view id bound by the binding class must be in this layout, or the binding throws
        // while looking it up.
        return R.layout.activity_person_information;
    }


}
