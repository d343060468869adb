/*
 * Drives the phone-and-code sign-in screen. The user picks a country through a chooser activity,
 * then types a phone number, the picture code shown in an image and the SMS code; text watchers
 * enable the send-code button and the commit button as the fields fill. Commit asks the injected
 * presenter to log in. onLoginSuccess then saves the user's id, token and password flag and hands
 * off to the MobileInputPresenter for a phone check and then an email check; a passed email check
 * closes the activity with RESULT_OK. Launch arguments choose variants: a third-party payload, or
 * type 4, which demands the agreement box.
 */
package com.torlemex.daigou.app.login.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.app.login.LoginComponent;
import com.torlemex.daigou.app.login.MobileInputActivity;
import com.torlemex.daigou.app.login.MobileInputContract;
import com.torlemex.daigou.app.login.MobileInputPresenter;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.data.utils.glide.GlideUtil;
import com.torlemex.daigou.common.data.utils.ui.DialogUtil;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;
import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.base.BaseFragment;
import com.torlemex.daigou.models.remote.User;
import com.torlemex.daigou.models.remote.account.ThirdPart;
import com.torlemex.daigou.models.remote.account.ThirdPartData;
import com.torlemex.daigou.models.remote.login.Country;
import com.torlemex.daigou.ui.InputView;
import com.torlemex.daigou.utils.SignUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class PhoneLoginFragment extends BaseFragment implements PhoneLoginContract.PhoneLoginView, MobileInputContract.View2 {

    /**
     * Request code for the registration screen; its result is passed straight back to the host
     * activity in onActivityResult.
     */
    public static final int REQUEST_REGISTER = 100;

    @Inject
    PhoneLoginPresenterImpl presenter;

    @Inject
    RxDisposable subscriptions;

    /**
     * Runs the post-login phone and email checks and reports back through the View2 callbacks
     * below, which is why initData attaches it to this fragment.
     */
    @Inject
    MobileInputPresenter loginHelper;

    @BindView(R.id.input_country)
    InputView mInputCountry;
    @BindView(R.id.input_phone)
    InputView mInputPhone;
    @BindView(R.id.iv_pic_code)
    ImageView mIvPicCode;
    @BindView(R.id.input_pic_code)
    InputView mInputPicCode;
    @BindView(R.id.input_code)
    InputView mInputCode;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.iv_weixin)
    ImageView mIvWeixin;
    @BindView(R.id.iv_facebook)
    ImageView mIvFacebook;
    @BindView(R.id.linear_line)
    LinearLayout mLinearLine;
    @BindView(R.id.linear_third)
    LinearLayout mLinearThird;
    @BindView(R.id.linear_agree)
    LinearLayout mLinearAgree;
    @BindView(R.id.tv_regist)
    TextView mTvRegist;
    @BindView(R.id.tv_agree)
    TextView mTvAgree;
    @BindView(R.id.cb_agree)
    CheckBox mCbAgree;
    @BindView(R.id.has_account_login)
    TextView mTvHasAccount;
    /**
     * Cleared while the countdown runs and set again when it completes; a click on the code button
     * does nothing while it is false.
     */
    private boolean codeSendable = true;

    /**
     * Set only by the chooser result in onActivityResult; the send-code click and commit both read
     * its area number, and commit also reads its cid.
     */
    private Country country;

    ProgressDialog progressDialog;

    /**
     * Each flag records whether the matching input is non-empty; the send-code button needs the
     * first three, and the commit button also needs hasCode.
     */
    boolean hasCountry, hasPhone, hasPicCode;
    private boolean hasCode;
    /**
     * Read from the "type" argument, and -1 when that argument is absent; the value 4 selects the
     * variant with the agreement checkbox.
     */
    private int loginType;
    /**
     * Non-empty when this screen binds a third-party account; thirdValue and thirdName go with it
     * into the login payload.
     */
    private String thirdParty;
    private String thirdValue;
    private String thirdName;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscriptions != null) subscriptions.clear();
    }

    @Override
    protected void initData() {
        // Appending the current time in milliseconds makes each picture-code URL distinct, so the
        // image is requested again instead of reused; the same URL form recurs on tap and in both
        // showError methods.
        GlideUtil.loadSkipMemery(getActivity(), getString(R.string.ip_default) + "/app.php?/common/verify_code?" + System.currentTimeMillis(), mIvPicCode);
        // Attaching here lets loginHelper deliver its check results to this fragment's View2
        // methods.
        loginHelper.attachView(this);
    }

    @Override
    protected void bindListeners() {
        mInputCountry.getEtContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser is started with request code 10, which onActivityResult matches to
                // read the chosen country.
                Navigator.openCountryChooserFromFragment(host, 10);
            }
        });

        mInputCode.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes "1" as the area type, then the chosen country's area number, the phone,
                // the picture code and an empty last argument.
                if (codeSendable)
                    presenter.sendVerifyCode("1", country.getArea_num(), mInputPhone.getContent(), mInputPicCode.getContent(), "");
            }
        });

        mIvPicCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlideUtil.loadSkipMemery(getActivity(), getString(R.string.ip_default) + "/app.php?/common/verify_code?" + System.currentTimeMillis(), mIvPicCode);
            }
        });

        // The four watchers share one pattern: each updates its own flag, then recomputes both
        // buttons from all flags. Example: with country and phone filled and the picture code
        // empty, the send-code button stays disabled. Typing one character of picture code enables
        // it, and commit stays off until the SMS code is also typed.
        subscriptions.add(RxTextView.textChanges(mInputCountry.getEtContent())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        hasCountry = charSequence.length() > 0;
                        mInputCode.getTvRight().setEnabled(hasPicCode & hasCountry & hasPhone);
                        mBtnCommit.setEnabled(hasPicCode & hasCountry & hasPhone & hasCode);
                    }
                }));

        subscriptions.add(RxTextView.textChanges(mInputPhone.getEtContent())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        hasPhone = charSequence.length() > 0;
                        mInputCode.getTvRight().setEnabled(hasPicCode & hasCountry & hasPhone);
                        mBtnCommit.setEnabled(hasPicCode & hasCountry & hasPhone & hasCode);
                    }
                }));

        subscriptions.add(RxTextView.textChanges(mInputPicCode.getEtContent())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        hasPicCode = charSequence.length() > 0;
                        mInputCode.getTvRight().setEnabled(hasPicCode & hasCountry & hasPhone);
                        mBtnCommit.setEnabled(hasPicCode & hasCountry & hasPhone & hasCode);
                    }
                }));

        subscriptions.add(RxTextView.textChanges(mInputCode.getEtContent())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        hasCode = charSequence.length() > 0;
                        mInputCode.getTvRight().setEnabled(hasPicCode & hasCountry & hasPhone);
                        mBtnCommit.setEnabled(hasPicCode & hasCountry & hasPhone & hasCode);
                    }
                }));

        // The values 1 and 2 select the platform passed to the host activity's third-party login;
        // the host must be a MobileInputActivity or the cast throws.
        mIvWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MobileInputActivity) getActivity()).loginByPlatform(1);
            }
        });

        mIvFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MobileInputActivity) getActivity()).loginByPlatform(2);
            }
        });

        mTvRegist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 4 opens registration in the agreement variant; its result comes back under
                // REQUEST_REGISTER.
                Navigator.openMobileRegist(host, 4, REQUEST_REGISTER);
            }
        });

        mTvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openAgree(getActivity());
            }
        });

        mTvHasAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without setting a result, so the caller receives RESULT_CANCELED.
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initArgsAndViews() {
        // The progress dialog is built here, before showLoading or hideLoading can be called,
        // since both use it without a null check.
        progressDialog = DialogUtil.createProgressDialog(getActivity());
        loginType = getArguments().getInt("type", -1);
        thirdParty = getArguments().getString("third_party");
        thirdValue = getArguments().getString("THIRD_VALUE");
        thirdName = getArguments().getString("THIRD_NAME");
        // The presenter comes from injection, not from createPresenter, so it is attached here;
        // each request captures the view when it subscribes.
        presenter.attachView(this);

        // A third-party binding hides the other login options, the register link and the agreement
        // row.
        if (!TextUtils.isEmpty(thirdParty)) {
            mLinearLine.setVisibility(View.GONE);
            mLinearThird.setVisibility(View.GONE);
            mTvRegist.setVisibility(View.GONE);
            mLinearAgree.setVisibility(View.GONE);
        }

        // Runs after the third-party block, so for type 4 the agreement row ends up visible even
        // with a third-party payload; only this branch shows the "has account" link.
        if (loginType == 4) {
            mLinearAgree.setVisibility(View.VISIBLE);
            mTvRegist.setVisibility(View.GONE);
            mLinearThird.setVisibility(View.GONE);
            mLinearLine.setVisibility(View.GONE);

            mTvHasAccount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void injectDependencies() {
        // Fills the three @Inject fields from the activity's LoginComponent.
        getComponent(LoginComponent.class).injectPhoneLoginFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_login;
    }

    @Override
    protected BasePresenter2 createPresenter() {
        // Returns null because this fragment attaches the injected presenter itself in
        // initArgsAndViews.
        return null;
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.getToastUtil().showShort(errorMsg);
        // Each error also reloads the picture code with a fresh URL, so the user gets a new image
        // to type after a failed request.
        GlideUtil.loadSkipMemery(getActivity(), getString(R.string.ip_default) + "/app.php?/common/verify_code?" + System.currentTimeMillis(), mIvPicCode);
    }

    @Override
    public void onCodeSent() {
        // count down once per second; the code button is locked until it completes
        subscriptions.add(Observable.interval(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(59)
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        codeSendable = false;
                        // interval emits 0, 1, 2 and so on, starting one second after
                        // subscription, and take(59) passes values 0 to 58. The label therefore
                        // reads 60s for value 0, down to 2s for value 58, and completion then
                        // restores the button.
                        String text = String.format("%ds", 60L - aLong);
                        RxTextView.text(mInputCode.getTvRight()).call(text);
                        RxTextView.color(mInputCode.getTvRight()).call(getResources().getColor(R.color.textGrayColor));
                        mInputCode.getTvRight().setBackgroundResource(R.drawable.shape_sendmsg_time_bg);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        // Completion re-enables sending and restores the original label, text
                        // color and background.
                        codeSendable = true;
                        RxTextView.text(mInputCode.getTvRight()).call(getString(R.string.get_phone_verify_code));
                        mInputCode.getTvRight().setTextColor(getResources().getColor(R.color.white));
                        mInputCode.getTvRight().setBackgroundResource(R.drawable.btn_register);
                    }
                }));
    }

    @Override
    public void onLoginSuccess(User user) {
        // For a third-party binding, other screens are told the bind succeeded before the phone
        // and email checks run.
        if (!TextUtils.isEmpty(thirdParty)) {
            com.torlemex.daigou.common.structure.event.EventBus.getInstance().post("third_bind_success");
        }

        // The id, token and password flag are persisted before the phone check starts; the
        // check-failure callbacks do nothing, so a failed check leaves them stored.
        SpUtil.getInstance().putString("user_id", user.getU_id());
        SpUtil.getInstance().putString("access_token", user.getAccess_token());
        SpUtil.getInstance().putString("set_password", user.getSet_password());
        // Starts the chain that continues in onPhoneCheckPassed and then onEmailCheckPassed.
        loginHelper.checkPhone(user.getAccess_token());
    }

    @Override
    public void onBindSuccess(User user) {

    }

    @Override
    public void onRegisterSuccess() {

    }

    @Override
    public void onAccountChecked() {

    }

    @Override
    public void onPasswordReset(User user) {

    }

    @Override
    public void onDestroyView() {
        // Cleared before the call to super, while the views that the watchers and countdown use
        // are still bound.
        if (subscriptions != null) subscriptions.clear();
        super.onDestroyView();
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Type 4 requires the agreement box; without it only a toast is shown and no request is
        // sent.
        if (loginType == 4 && !mCbAgree.isChecked()) {
            ToastUtil.getToastUtil().showShort(getString(R.string.please_agree_user));
        } else {
            String thirdData = "";

            // The third-party payload is sent as the JSON of a ThirdPart holding the platform type
            // and the value/name pair; without one, an empty string is sent.
            if (!TextUtils.isEmpty(thirdParty)) {
                ThirdPart thirdPart = new ThirdPart();
                thirdPart.setType(thirdParty);
                thirdPart.setData(new ThirdPartData(thirdValue, thirdName));
                thirdData = new Gson().toJson(thirdPart, ThirdPart.class);
            }

            // The picture code goes in as phone_no_code and the SMS code as mobile_code, matching
            // the presenter's parameter order.
            presenter.loginWithCode("1", country.getCid(), country.getArea_num(), mInputPhone.getContent(),
                    mInputPicCode.getContent(), mInputCode.getContent(), thirdData);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data intent changes nothing.
        if (data != null) {
            switch (requestCode) {
                case 10:
                    // Setting the country text also fires that field's watcher, turning hasCountry
                    // on; the phone label then gets "+" and the area number, for example "+44".
                    country = (Country) data.getSerializableExtra("country");
                    mInputCountry.getEtContent().setText(country.getEn_name() + country.getCn_name());
                    mInputPhone.setLeftContent(getString(R.string.phone_number) + "+" + country.getArea_num());
                    break;
                case REQUEST_REGISTER:
                    // Registration results are passed through unchanged to whoever started the
                    // host activity.
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onPhoneCheckPassed() {
        // Records the sign-in with analytics under the PHONE provider, keyed by SignUtil.sign of
        // the phone number, or of an empty string once the view is unbound; the email check
        // follows.
        MobclickAgent.onProfileSignIn("PHONE", SignUtil.sign(mInputPhone != null ? mInputPhone.getContent() : "", "PHONE_SIGN_KEY_PLACEHOLDER"));
        loginHelper.checkEmail(getAccount());
    }

    @Override
    public void onEmailCheckPassed() {
        // The check can finish after the fragment is detached, when getActivity returns null;
        // isAdded keeps the code below from running then.
        if (isAdded()) {
            dismissDialog();
            // Two events announce the login to other screens before the activity finishes with
            // RESULT_OK and an empty intent.
            com.torlemex.daigou.common.structure.event.EventBus.getInstance().post("login_success");
            com.torlemex.daigou.common.structure.event.EventBus.getInstance().post("accountCheckSuccessAccount");
            ToastUtil.getToastUtil().showShort(getString(R.string.login_success));
            getActivity().setResult(Activity.RESULT_OK, new Intent());
            getActivity().finish();
        }
    }

    @Override
    public void onEmailCheckFailed() {

    }

    @Override
    public void onPhoneCheckFailed() {

    }

    @Override
    public void showError(int code, String msg) {
        ToastUtil.getToastUtil().showShort(msg);
        GlideUtil.loadSkipMemery(getActivity(), getString(R.string.ip_default) + "/app.php?/common/verify_code?" + System.currentTimeMillis(), mIvPicCode);
    }
}
