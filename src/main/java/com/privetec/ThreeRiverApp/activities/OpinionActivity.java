/*
 * Collects a feedback message of at most 200 characters, an 11-character phone number and an
 * optional photo, and sends them through OpinionPresenter. The photo comes from the camera or the
 * album, chosen in a slide-up dialog. onActivityResult shows a rotated thumbnail and stores the
 * photo's path in imgPath, which onClick reads on submit. With a photo, submit first uploads the
 * compressed file and passes the returned URL to addUserFeedBack; without one it passes an empty
 * URL. tempFile carries the camera's output file from getPicFromCamera to onActivityResult,
 * surviving recreation through the saved state.
 */
package com.privetec.ThreeRiverApp.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.api.ApiRetrofit;
import com.privetec.ThreeRiverApp.api.BaseModel;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.netbase.widget.ContainsEmojiEditText;
import com.privetec.ThreeRiverApp.presenter.OpinionPresenter;
import com.privetec.ThreeRiverApp.utils.BitmapUtil;
import com.privetec.ThreeRiverApp.utils.DialogUtil;
import com.privetec.ThreeRiverApp.utils.LogUtils;
import com.privetec.ThreeRiverApp.utils.UriUtil;
import com.privetec.ThreeRiverApp.views.OpinionView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class OpinionActivity extends BaseActivity<OpinionPresenter> implements OpinionView, View.OnClickListener {
	private static final String TAG = "OpinionActivity:";
	private ImageView mImageBack;
	private TextView mTextTitle, mTextCount;
	private ContainsEmojiEditText mEditText;
	private EditText mPhoneNumberEdit;
	private ImageView mCameraImage;
	private Button mButton;
	/**
	 * Replaced each time the source dialog opens; its three buttons route back to onClick, which
	 * dismisses this instance.
	 */
	private Dialog dialog;
	/**
	 * take photo
	 */
	private static final int CAMERA_REQUEST_CODE = 2;
	/**
	 * select photo
	 */
	private static final int ALBUM_REQUEST_CODE = 1;
	/**
	 * crop photo
	 */
	private static final int CROP_REQUEST_CODE = 3;
	public static final int CAMERA_IMAGE_REQUEST = 5000;
	public static final int CHOOSE_FROM_IMAGE_REQUEST = 1000;
	/**操作权限**/
	private static final int RUNTIME_PERMISSION_REQUEST_CODE = 1;
	private File tempFile;
	private String mImagePath;
	/**
	 * photo camera
	 */
	private static final int CAMERA_REQUEST = 21;
	public static final int PHOTO_REQUEST_ONE = 22;
	/**
	 * 打开相机的标记
	 */
	public static final int INTENT_CAMERA = 1000;
	private Uri cameraUri;
	/**
	 * 所有图片路径集合
	 */
	private List<String> list = new ArrayList<>();
	//当前选中图片的路径
	private String imgPath;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The camera may outlive this screen: tempFile comes back with the saved state.
		if (savedInstanceState != null) {
			tempFile = (File) savedInstanceState.getSerializable("tempFile");
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The key must match the one onCreate reads, or a recreated screen loses the camera's
		// target file.
		outState.putSerializable("tempFile", tempFile);
	}

	@Override
	protected OpinionPresenter createPresenter() {
		return new OpinionPresenter(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_opinion;
	}	
	@Override
	public void initView() {
		super.initView();
		mImageBack = findViewById(R.id.factory_back);
		mTextTitle = findViewById(R.id.fatory_center_title);
		mEditText = findViewById(R.id.et_opinion);
		mTextCount = findViewById(R.id.tv_size);
		mCameraImage = findViewById(R.id.camera_images);
		mButton = findViewById(R.id.opinion_button);
		mPhoneNumberEdit = findViewById(R.id.ledt_input_phone);
	}
	@Override
	public void setListener() {
		super.setListener();
		mImageBack.setOnClickListener(this);
		mCameraImage.setOnClickListener(this);
		mButton.setOnClickListener(this);
	}
	@Override
	public void initData() {
		super.initData();
		mTextTitle.setText("意见反馈");
		mEditText.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;
			private int selectionStart;
			private int selectionEnd;
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				temp = s;
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// The counter shows the current length against the 200 limit; for example, 57
				// characters reads "57/200".
				int number = s.length();
				mTextCount.setText(number+"/200");
				selectionStart = mEditText.getSelectionStart();
				selectionEnd = mEditText.getSelectionEnd();
				// Past 200 characters, the character just before the cursor is deleted from s
				// before the text is set back into the field.
				if (temp.length() > 200) {
					s.delete(selectionStart-1, selectionEnd);
					int tempSelection = selectionStart;
					mEditText.setText(s);
					mEditText.setSelection(tempSelection);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		// One handler serves the screen's own views and the source dialog's buttons, told apart by
		// view id.
		switch (v.getId()) {
			case R.id.factory_back:
				finish();
				break;
			case R.id.camera_images:
				headChangeDialog();
				break;
			case R.id.opinion_button:
				LogUtils.e("data", "data222````" + imgPath);
				// With a photo, the image is compressed and uploaded first. The empty-content and
				// 11-character phone checks then run in the upload response.
				if (imgPath != null && !"".equals(imgPath)) {
					Map<String, RequestBody> params = new HashMap<>();
					//压缩图片
					File file = new File(BitmapUtil.compressImage(imgPath));
					// The key splices the file's name after the field name inside the quotes, so
					// the multipart part carries a filename.
					params.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
					ApiRetrofit.getInstance().getApiService().upload(params).enqueue(new Callback<BaseModel<String>>() {
						@Override
						public void onResponse(Call<BaseModel<String>> call, Response<BaseModel<String>> response) {
							// A non-2xx answer has no body: it fails like a lost connection.
							if (response.body() == null) {
								onFailure(call, new HttpException(response));
								return;
							}
							// The upload's data field becomes the image URL of the feedback
							// record.
							String url = response.body().getData();
							// The text is read only when the response arrives, so edits made
							// during the upload are what gets sent.
							String mContent = mEditText.getText().toString();
							if ("".equals(mContent)) {
								setPromptDialog("请输入反馈意见");
								return;
							}
							String phoneNumber = mPhoneNumberEdit.getText().toString();
							if (phoneNumber.length() != 11) {
								setPromptDialog("请输入正确的手机号");
								return;
							}
							presenter.addUserFeedBack(userId, mContent, url, phoneNumber);
							LogUtils.e("data", "data222" + url);
						}

						@Override
						public void onFailure(Call<BaseModel<String>> call, Throwable t) {
							Toast.makeText(OpinionActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
						}
					});
				} else {
					// Without a photo, the same two checks run at once and the feedback goes out
					// with an empty image URL.
					String mContent = mEditText.getText().toString();
					if ("".equals(mContent)) {
						setPromptDialog("请输入反馈意见");
						return;
					} else {
						String phoneNumber = mPhoneNumberEdit.getText().toString();
						if (phoneNumber.length() != 11) {
							setPromptDialog("请输入正确的手机号");
							return;
						}
						presenter.addUserFeedBack(userId, mContent, "", phoneNumber);
					}
				}
				break;
			case R.id.bt_set_head_popmenu_exit:
				//取消
				dialog.dismiss();
				break;
			case R.id.bt_set_head_popmenu_photograph:
				//检查是否获得了权限
				if (ActivityCompat.checkSelfPermission(OpinionActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
						ActivityCompat.checkSelfPermission(OpinionActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
					//有权限,开启相机
					getPicFromCamera();
				} else {
					//没有权限,申请权限
					ActivityCompat.requestPermissions(OpinionActivity.this, new String[]{Manifest.permission.CAMERA,
							Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
							RUNTIME_PERMISSION_REQUEST_CODE);
				}
				// The dialog closes whether or not the camera opened.
				dialog.dismiss();
				break;
			case R.id.bt_set_head_popmenu_electPhoto:
				dialog.dismiss();
				getPicFromAlbum();
				break;

			default:
				break;
		}
	}
	/**
	 * 选择图片来源的弹窗
	 */
	private void headChangeDialog() {
		// A new dialog is built on each tap, and the field points to it, so later dismiss calls
		// act on the latest one.
		dialog = DialogUtil.upSlideDialog(this, R.layout.dialog_set_head_popmenu);
		Button exit = dialog.findViewById(R.id.bt_set_head_popmenu_exit);
		Button photograph = dialog.findViewById(R.id.bt_set_head_popmenu_photograph);
		Button electPhoto = dialog.findViewById(R.id.bt_set_head_popmenu_electPhoto);
		exit.setOnClickListener(this);
		photograph.setOnClickListener(this);
		electPhoto.setOnClickListener(this);
	}
	/**
	 * 开启相机
	 */
	private void getPicFromCamera() {
		//以时间戳命名拍照保存的文件
		tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
		//隐式意图调用相机
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		//如果当前Android版本>=24
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			//适配Android 7.0文件权限，通过FileProvider创建一个content类型的Uri
			intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			// From Android 7.0 a file Uri cannot be handed to another app, so FileProvider
			// supplies a content Uri. The authority must match the app's declared provider, and
			// the write grant lets the camera app fill the file.
			Uri uri = FileProvider.getUriForFile(this, "com.privetec.ThreeRiverApp", tempFile);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		} else {
			//API在Android7.0以下
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
		}
		// Only the output Uri is passed, so onActivityResult reads the picture back from tempFile
		// rather than from the result intent.
		startActivityForResult(intent, CAMERA_REQUEST_CODE);
	}
	/**
	 * 跳转到相册选择图片
	 */
	private void getPicFromAlbum() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		// The picked item's Uri comes back in the result intent and is resolved to a file path in
		// onActivityResult.
		startActivityForResult(intent, ALBUM_REQUEST_CODE);

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			//选择相册图片之后调用
			case ALBUM_REQUEST_CODE:
				if (resultCode == RESULT_OK) {
					// The content Uri becomes a file path so BitmapUtil and ExifInterface, which
					// take paths, can read it.
					String path = UriUtil.getImageAbsolutePath(this, data.getData());
					//压缩图片
					Bitmap smallBitmap = BitmapUtil.getSmallBitmap(path, 300, 300);
					// The photo's EXIF orientation says how far to turn it upright.
					Bitmap changeBitmap = BitmapUtil.rotaingImageView(readPictureDegree(path), smallBitmap, path);
					mCameraImage.setImageBitmap(changeBitmap);
					// list only grows, while imgPath holds just the latest pick, and only imgPath
					// is uploaded on submit.
					list.add(path);
					imgPath=path;
				}
				break;
			//拍照之后调用
			case CAMERA_REQUEST_CODE:
				if (resultCode == RESULT_OK) {
					// tempFile, set by getPicFromCamera or restored in onCreate, is where the
					// camera wrote the picture.
					String path = UriUtil.getImageAbsolutePath(this, Uri.fromFile(tempFile));
					// A full-size decode used only to log the picture's height and width.
					Bitmap bmp = BitmapFactory.decodeFile(path);
					int imageHeight = bmp.getHeight();
					int imageWidth = bmp.getWidth();
					LogUtils.v(TAG, "height"+imageHeight+"----width"+imageWidth);
					//压缩图片
					Bitmap smallBitmap = BitmapUtil.getSmallBitmap(path, 350, 300);
					Bitmap changeBitmap = BitmapUtil.rotaingImageView(readPictureDegree(path), smallBitmap, path);
					mCameraImage.setImageBitmap(changeBitmap);
					imgPath=path;
					list.add(path);
				}
				break;
			default:
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * The turn the photo's EXIF orientation asks for: 0 when it has none or the file cannot be read.
	 */
	private int readPictureDegree(String path) {
		try {
			// A missing tag reads as ORIENTATION_NORMAL and falls to 0. Flipped or transposed
			// values also give 0, while ORIENTATION_ROTATE_90, for example, gives 90.
			switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					return 90;
				case ExifInterface.ORIENTATION_ROTATE_180:
					return 180;
				case ExifInterface.ORIENTATION_ROTATE_270:
					return 270;
				default:
					return 0;
			}
		} catch (IOException e) {
			return 0;
		}
	}

	@Override
	public void setPromptDialog(String content) {
		// Implements OpinionView's prompt and is also called directly by onClick's checks; passes
		// 2 and no callback to the dialog helper.
		DialogUtil.promptDialog(this, 2, content, null);
	}

	@Override
	public void onSuccess() {
		// Only a toast confirms the submission; the screen stays open and its inputs keep their
		// values.
		Toast.makeText(this, "提交成功,感谢您的反馈！", Toast.LENGTH_SHORT).show();
	}
}
