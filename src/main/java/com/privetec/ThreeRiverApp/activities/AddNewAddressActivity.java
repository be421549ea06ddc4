/*
 * Lets the user fill in a shipping address and saves it through the presenter, either as a new
 * address or as an edit of an existing one. initData reads the mode and, when editing, prefills
 * the fields from the sticky event. It uses views found in initView, so initView must run first.
 * save validates the six trimmed fields in a fixed order and stops at the first failure with a
 * prompt dialog. onSuccess returns RESULT_CODE and closes the screen.
 */
package com.privetec.ThreeRiverApp.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.baseuitls.BaseActivity;
import com.privetec.ThreeRiverApp.netbase.entity.AddressList;
import com.privetec.ThreeRiverApp.presenter.AddNewAddressPresenter;
import com.privetec.ThreeRiverApp.views.AddNewAddressView;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增/编辑收货地址. Extra "make" is "1" to add and "0" to edit; the address to edit arrives as
 * a sticky AddressList event posted by ReceivingAddressActivity.
 */
public class AddNewAddressActivity extends BaseActivity<AddNewAddressPresenter> implements AddNewAddressView, View.OnClickListener {

    /**
     * Result code returned on a successful save; callers compare against it to know they should
     * reload their address list.
     */
    public static final int RESULT_CODE = 1;

    ImageView mImageBack;
    TextView mTextTitle;
    EditText mEditName;
    EditText mEditPhone;
    EditText mEditProvince;
    EditText mEditCity;
    EditText mEditDistrict;
    EditText mEditAddress;
    Button mButtonSave;

    /**
     * Mode from the "make" extra: "0" means edit, and any other value, including a missing extra
     * (null), means add.
     */
    private String make;
    //编辑的地址
    private AddressList mAddress;

    @Override
    protected AddNewAddressPresenter createPresenter() {
        return new AddNewAddressPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_new_address;
    }

    @Override
    public void initView() {
        super.initView();
        mImageBack = findViewById(R.id.factory_back);
        mTextTitle = findViewById(R.id.fatory_center_title);
        mEditName = findViewById(R.id.add_address_name);
        mEditPhone = findViewById(R.id.add_address_phone);
        mEditProvince = findViewById(R.id.add_address_province);
        mEditCity = findViewById(R.id.add_address_city);
        mEditDistrict = findViewById(R.id.add_address_district);
        mEditAddress = findViewById(R.id.add_address_detail);
        mButtonSave = findViewById(R.id.add_address_save);
    }

    @Override
    public void setListener() {
        super.setListener();
        mImageBack.setOnClickListener(this);
        mButtonSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        make = getIntent().getStringExtra("make");
        mTextTitle.setText("0".equals(make) ? "编辑收货地址" : "新增收货地址");
        if ("0".equals(make)) {
            // ReceivingAddressActivity posts the address to edit as a sticky event before starting this screen.
            mAddress = EventBus.getDefault().getStickyEvent(AddressList.class);
        }
        // Null in add mode, and also in edit mode when no sticky AddressList was posted; then the
        // fields stay empty and save falls back to adding.
        if (mAddress != null) {
            mEditName.setText(mAddress.getAddressee());
            mEditPhone.setText(mAddress.getMobile());
            mEditProvince.setText(mAddress.getRegionProvincial());
            mEditCity.setText(mAddress.getRegionCity());
            mEditDistrict.setText(mAddress.getRegionDistrict());
            mEditAddress.setText(mAddress.getAddress());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.factory_back:
                finish();
                break;
            case R.id.add_address_save:
                save();
                break;
        }
    }

    private void save() {
        String name = mEditName.getText().toString().trim();
        String phone = mEditPhone.getText().toString().trim();
        String province = mEditProvince.getText().toString().trim();
        String city = mEditCity.getText().toString().trim();
        String district = mEditDistrict.getText().toString().trim();
        String address = mEditAddress.getText().toString().trim();
        // Checks run in this order and only the first failing one is shown, e.g. an empty name
        // with a 10-digit phone prompts only about the name.
        if ("".equals(name)) {
            setPromptDialog("收货人不能为空！");
        } else if ("".equals(phone)) {
            setPromptDialog("手机号不能为空！");
        } else if (phone.length() != 11) {
            setPromptDialog("请输入正确的手机号！");
        } else if ("".equals(province) || "".equals(city) || "".equals(district)) {
            setPromptDialog("请填写完整的所在地区！");
        } else if ("".equals(address)) {
            setPromptDialog("详细地址不能为空！");
        } else if ("0".equals(make) && mAddress != null) {
            presenter.makeNewAddress(name, phone, userId, mAddress.getAddressId(), province, city, district, address);
        } else {
            presenter.addNewAddress(name, phone, userId, province, city, district, address);
        }
    }

    //保存成功，调用方重新查询地址
    @Override
    public void onSuccess() {
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        // Set before finish so the caller receives this code in its result callback.
        setResult(RESULT_CODE);
        finish();
    }
}
