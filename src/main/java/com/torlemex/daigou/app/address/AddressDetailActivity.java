/*
 * Screen for creating or editing a delivery address. initData fills the form from an Address
 * passed in the intent, or hides the delete button when there is none. The listeners open a
 * contact picker and country choosers, and their results come back through onActivityResult under
 * request codes 1 to 4. The commit button checks the fields, writes them into the Address and
 * hands them to the presenter. onSaveSuccess and onSetDefaultSuccess set saveSuccess before
 * calling finish, which lets the overridden finish close at once; any other finish first asks for
 * confirmation in a dialog.
 */
package com.torlemex.daigou.app.address;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.torlemex.daigou.DaggerActivityComponent;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.utils.ui.DialogUtil;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;
import com.torlemex.daigou.common.structure.ActivityLifecycleBinder;
import com.torlemex.daigou.common.structure.presenter.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.AppToolbarActivity;
import com.torlemex.daigou.models.remote.address.Address;
import com.torlemex.daigou.models.remote.address.AddressList;
import com.torlemex.daigou.models.remote.address.Daddress;
import com.torlemex.daigou.models.remote.login.Country;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 收货地址
 */

public class AddressDetailActivity extends AppToolbarActivity implements AddressContract
        .AddressListView {


    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.et_reciver)
    EditText mEtReciver;
    @BindView(R.id.iv_book)
    ImageView mIvBook;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.et_hurry_phone)
    EditText mEtHurryPhone;
    @BindView(R.id.tv_hurry_area)
    TextView mTvHurryArea;
    @BindView(R.id.tv_country)
    TextView mTvCountry;
    @BindView(R.id.tv_detail_address)
    EditText mTvDetailAddress;
    @BindView(R.id.tv_provice)
    EditText mTvProvice;
    @BindView(R.id.tv_city)
    EditText mTvCity;
    @BindView(R.id.tv_train_number)
    EditText mTvTrainNumber;
    @BindView(R.id.switch_default)
    Switch mSwitchDefault;
    @BindView(R.id.tv_delete_address)
    TextView mTvDeleteAddress;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;

    /**
     * Bound to an RxPermissions instance in initData; the contact-book icon uses its
     * requestPermission, so that binding must happen before any click.
     */
    @Inject
    ActivityLifecycleBinder contactsRequester;

    /**
     * Collects the value returned by each permission request made from the contact-book icon.
     */
    @Inject
    RxDisposable permissionManager;

    @Inject
    AddressPresenter presenter;

    /**
     * Address being edited. Null means a new address until commit creates one with id "0". It also
     * supplies the id for the delete action.
     */
    private Address address;
    /**
     * Set from the chooser results for request codes 2 and 3; only their area number is used, to
     * fill the area text.
     */
    private Country phoneAreaCountry;
    private Country hurryAreaCountry;
    /**
     * Country picked under request code 4 on this screen. When it is null on commit, the address
     * keeps whatever country and area it already had.
     */
    private Country selectedCountry;
    /**
     * Set just before finish by the success callbacks, so the overridden finish skips its
     * confirmation dialog.
     */
    private boolean saveSuccess;
    /**
     * Destination list read from the intent extra "countries" and converted into countryList for
     * the country chooser.
     */
    private ArrayList<Daddress> daddresses;
    private ArrayList<Country> countryList;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState);
        mToolbarHelper.setup();
        mToolbar.setTitle(getString(R.string.add_shouhuo_address));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_detail;
    }

    @Override
    protected void initViews(View view) {

    }

    @Override
    protected void initData() {
        // Gives contactsRequester its RxPermissions before the contact-book click can request
        // READ_CONTACTS.
        contactsRequester.bind(new com.tbruyelle.rxpermissions.RxPermissions(this));
        address = (Address) getIntent().getSerializableExtra("address");
        // Each Daddress becomes a Country built from getD_id, getD_c_name and getD_e_name, so the
        // chooser opened for request code 4 can list them. The loop dereferences the extra, so it
        // must be present.
        daddresses = (ArrayList<Daddress>) getIntent().getSerializableExtra("countries");
        countryList = new ArrayList<>();
        for (int i = 0; i < daddresses.size(); i++) {
            countryList.add(new Country(daddresses.get(i).getD_id(), daddresses.get(i).getD_c_name(), daddresses.get(i).getD_e_name()));
        }
        if (address != null) {
            mEtReciver.setText(address.getU_a_name());
            String phoneCode = "";
            String hurryPhoneCode = "";
            String phoneNum = "";
            String hurryPhoneNum = "";
            if (!TextUtils.isEmpty(address.getU_a_phone())) {
                // Stored phones use the code-dash-number form that the commit handler writes. For
                // example, "44-12345" splits into code "44" and number "12345", and the area field
                // then shows "+44".
                String[] phones = address.getU_a_phone().split("-");
                phoneCode = phones[0];
                phoneNum = phones[1];
            }
            if (!TextUtils.isEmpty(address.getU_a_emerg_phone())) {
                String[] emergePhone = address.getU_a_emerg_phone().split("-");
                hurryPhoneCode = emergePhone[0];
                hurryPhoneNum = emergePhone[1];
            }

            // An empty code leaves the area field blank instead of showing a lone "+", so commit
            // validation still treats it as missing.
            mTvArea.setText(TextUtils.isEmpty(phoneCode) ? "" : "+" + phoneCode);
            mEtPhone.setText(phoneNum);
            mEtHurryPhone.setText(hurryPhoneNum);
            mTvHurryArea.setText(TextUtils.isEmpty(hurryPhoneCode) ? "" : "+" + hurryPhoneCode);
            mTvCountry.setText(address.getU_a_country());
            mTvDetailAddress.setText(address.getU_a_address());
            mTvProvice.setText(address.getU_a_state());
            mTvCity.setText(address.getU_a_city());
            mTvTrainNumber.setText(address.getU_a_zip());
            // Only the value 1 marks the default address; any other value leaves the switch off.
            mSwitchDefault.setChecked(address.getU_a_isPrimeKey() == 1 ? true : false);
        } else {
            // A new address has nothing to delete. Hiding the button also keeps the delete
            // confirmation from reaching a null address.
            mTvDeleteAddress.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        presenter.attachView(this);
    }

    @Override
    protected void setListeners() {
        // Request code 1: the contact picker opens only from the permission callback, after
        // READ_CONTACTS is requested together with the red_contact_books string.
        mIvBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //权限申请
                permissionManager.add(contactsRequester.requestPermission(new Action1<com.tbruyelle.rxpermissions.Permission>() {
                    @Override
                    public void call(com.tbruyelle.rxpermissions.Permission permission) {
                        //打开联系人选择器
                        Navigator.openContactPicker(mContext, 1);
                    }
                }, getString(R.string.red_contact_books), new String[]{Manifest.permission.READ_CONTACTS}));
            }
        });
        // Request codes 2 and 3 open the country chooser for the phone and emergency-phone area
        // codes; onActivityResult sends each result to its own field.
        mTvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openCountryChooserForResult((Activity) mContext, 2);
            }
        });
        mTvHurryArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openCountryChooserForResult((Activity) mContext, 3);
            }
        });

        // Request code 4 passes countryList, built from the intent's destinations, to the chooser.
        mTvCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openCountryChooser(mContext, 4, countryList);
            }
        });
        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in screen order and only the first empty one is reported.
                // Some toasts put the please_input string before the hint; others show the hint
                // alone.
                if (TextUtils.isEmpty(mEtReciver.getText().toString())) {
                    ToastUtil.getToastUtil().showShort(getString(R.string.please_input) + mEtReciver.getHint().toString());
                } else if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                    ToastUtil.getToastUtil().showShort(mEtPhone.getHint().toString());
                } else if (TextUtils.isEmpty(mTvArea.getText().toString())) {
                    ToastUtil.getToastUtil().showShort(mTvArea.getHint().toString());
                } else if (TextUtils.isEmpty(mEtHurryPhone.getText().toString())) {
                    ToastUtil.getToastUtil().showShort(mEtHurryPhone.getHint().toString());
                } else if (TextUtils.isEmpty(mTvHurryArea.getText().toString())) {
                    ToastUtil.getToastUtil().showShort(mTvHurryArea.getHint().toString());
                } else if (TextUtils.isEmpty(mTvCountry.getText().toString())) {
                    ToastUtil.getToastUtil().showShort(getString(R.string.please_input) + mTvCountry.getHint().toString());
                } else if (TextUtils.isEmpty(mTvProvice.getText().toString())) {
                    ToastUtil.getToastUtil().showShort(getString(R.string.please_input) + mTvProvice.getHint().toString());
                } else if (TextUtils.isEmpty(mTvCity.getText().toString())) {
                    ToastUtil.getToastUtil().showShort(getString(R.string.please_input) + mTvCity.getHint().toString());
                } else if (TextUtils.isEmpty(mTvDetailAddress.getText().toString())) {
                    ToastUtil.getToastUtil().showShort(getString(R.string.please_input) + mTvDetailAddress.getHint().toString());
                } else if (TextUtils.isEmpty(mTvTrainNumber.getText().toString())) {
                    ToastUtil.getToastUtil().showShort(getString(R.string.please_input) + mTvTrainNumber.getHint().toString());
                } else {
                    // A new Address gets id "0" before its fields are filled, and the presenter
                    // receives that id like any other.
                    if (address == null) {
                        address = new Address();
                        address.setU_a_id("0");
                    }
                    address.setU_a_name(mEtReciver.getText().toString());
                    // The "+" shown in the area field is removed, so "+44" and "12345" are stored
                    // as "44-12345", the form initData splits again.
                    address.setU_a_phone(mTvArea.getText().toString().replace("+", "") + "-" + mEtPhone.getText().toString());
                    address.setU_a_emerg_phone(mTvHurryArea.getText().toString().replace("+", "") + "-" + mEtHurryPhone.getText().toString());
                    // Without a choice made on this screen, the country text is only checked, not
                    // copied; the country and area already on the address are sent.
                    if (selectedCountry != null) {
                        address.setU_a_country(selectedCountry.getCn_name());
                        address.setU_a_area(selectedCountry.getCid());
                    }
                    address.setU_a_state(mTvProvice.getText().toString());
                    address.setU_a_city(mTvCity.getText().toString());
                    address.setU_a_address(mTvDetailAddress.getText().toString());
                    address.setU_a_zip(mTvTrainNumber.getText().toString());
                    address.setU_a_isPrimeKey(mSwitchDefault.isChecked() ? 1 : 0);
                    // The same call serves a new address (id "0") and an existing one; only the id
                    // differs.
                    presenter.saveAddress(address.getU_a_id(), address.getU_a_name(),
                            address.getU_a_address(), address.getU_a_phone(),
                            address.getU_a_emerg_phone(), address.getU_a_state(),
                            address.getU_a_city(), address.getU_a_zip(), address.getU_a_country(),
                            address.getU_a_area(), address.getU_a_isPrimeKey());
                }
            }
        });

        mTvDeleteAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the dialog. Confirm sends the address id to
                // presenter.setDefaultAddress, and onSetDefaultSuccess below shows the
                // delete-success message and closes the screen.
                DialogUtil.createDialog(mContext, "", getString(R.string.sure_delete_item_address), true, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }, getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        presenter.setDefaultAddress(address.getU_a_id());
                    }
                });
            }
        });
    }


    @Override
    public void inject() {
        // Builds the activity component from the app component and activity module, then fills the
        // @Inject fields above.
        DaggerActivityComponent.builder().applicationComponent(getAppComponent()).activityModule(getActivityModule()).build().inject(this);
    }

    @Override
    protected BasePresenter2 getPresenter() {
        return presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled picker or chooser changes nothing.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1://联系人选择
                        if (data != null) {
                            Uri uri = data.getData();
                            if (uri != null) {
                                // Reads the picked contact's name, has-phone flag and id from the
                                // first row.
                                Cursor c = managedQuery(uri, null, null, null, null);
                                if (c.moveToFirst()) {
                                    String name = c
                                            .getString(c
                                                    .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                                    String hasPhone = c
                                            .getString(c
                                                    .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                                    String id = c
                                            .getString(c
                                                    .getColumnIndex(ContactsContract.Contacts._ID));

                                    // HAS_PHONE_NUMBER is "1" when the contact has numbers, and
                                    // only then are that contact's phone rows queried by
                                    // CONTACT_ID.
                                    if (Boolean.parseBoolean(hasPhone.equalsIgnoreCase("1") ? "true"
                                            : "false")) {
                                        Cursor phones = getContentResolver()
                                                .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                                        null,
                                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                                                + " = " + id,
                                                        null, null);
                                        String phoneNumber = "";
                                        // When a contact has several numbers, the loop keeps the
                                        // last row's number; spaces are removed before it fills
                                        // the phone field.
                                        while (phones.moveToNext()) {
                                            phoneNumber = phones
                                                    .getString(phones
                                                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                        }

                                        // Name and number fill only the receiver and phone fields,
                                        // and only when a number exists; the area code is left
                                        // unchanged.
                                        mEtReciver.setText(name);
                                        mEtPhone.setText(phoneNumber.replaceAll(" ", ""));

                                        // not a managed cursor, so it is always closed here
                                        phones.close();
                                    }
                                    if (Build.VERSION.SDK_INT < 14) {
                                        c.close();
                                    }
                                }
                            }
                        }
                        break;

                    case 2://手机区号
                        // Chooser results carry the chosen Country under the extra "country". Its
                        // area number is shown with a "+" so that commit can remove it again.
                        phoneAreaCountry = (Country) data.getSerializableExtra("country");
                        mTvArea.setText("+" + phoneAreaCountry.getArea_num());
                        break;
                    case 3://急用手机号区号
                        hurryAreaCountry = (Country) data.getSerializableExtra("country");
                        mTvHurryArea.setText("+" + hurryAreaCountry.getArea_num());
                        break;
                    case 4://国家选择
                        // Unlike the area codes, this choice is kept for commit, which copies its
                        // getCn_name and getCid values into the address.
                        selectedCountry = (Country) data.getSerializableExtra("country");
                        mTvCountry.setText(selectedCountry.getCn_name());
                        break;
                }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onTokenResult(String s) {

    }

    @Override
    public void showError(int code, String message) {
        // Presenter errors go through onErrorResult, which shows the message as a short toast.
        onErrorResult(code, message);
    }

    @Override
    public void onErrorResult(int i, String errorMessage) {
        ToastUtil.getToastUtil().showShort(errorMessage);
    }

    @Override
    public void onSaveSuccess() {
        ToastUtil.getToastUtil().showShort(getString(R.string.add_address_success));
        // saveSuccess must be set before finish; otherwise the overridden finish would ask for
        // confirmation instead of closing.
        saveSuccess = true;
        finish();
    }

    @Override
    public void onSetDefaultSuccess() {
        ToastUtil.getToastUtil().showShort(getString(R.string.delete_address_success));
        saveSuccess = true;
        finish();
    }

    @Override
    public void showAddressList(AddressList result) {

    }

    @Override
    public void finish() {
        // Without a successful save or delete, closing first asks in a dialog. Only its confirm
        // button calls the real finish, and dismissing it keeps the screen open.
        if (!saveSuccess) {
            DialogUtil.createDialog(mContext, getString(R.string.is_cancel_add_shou_huo_dizhi), getString(R.string.confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    AddressDetailActivity.super.finish();
                }
            }).show();
        } else {
            super.finish();
        }

    }
}
