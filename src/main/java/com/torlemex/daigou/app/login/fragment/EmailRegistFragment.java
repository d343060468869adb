/*
 * Drives an email sign-up screen. It loads a picture verification code, then checks the agreement
 * box, the email format and the password length before passing the email, picture code and
 * password to registPresenter.resetPassword. When that presenter reports onPasswordReset, the
 * returned token and user id are stored and loginPresenter runs checkPhone. A passed phone check
 * starts checkEmail, and a passed email check posts login events and closes the activity with
 * RESULT_OK. Both presenters are attached in initPresenter, and the text-change subscriptions
 * gathered in subscriptions are cleared in onDestroy.
 */
package com.torlemex.daigou.app.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.app.login.LoginComponent;
import com.torlemex.daigou.app.login.MobileInputContract;
import com.torlemex.daigou.app.login.MobileInputPresenter;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.data.utils.glide.GlideUtil;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;
import com.torlemex.daigou.common.structure.event.AppEventBus;
import com.torlemex.daigou.common.structure.presenter.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.base.BaseFragment;
import com.torlemex.daigou.models.remote.User;
import com.torlemex.daigou.ui.InputView;
import com.torlemex.daigou.utils.SignUtil;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import rx.functions.Action1;

public class EmailRegistFragment extends BaseFragment implements PhoneLoginContract.PhoneLoginView, MobileInputContract.View2 {
    @BindView(R.id.input_account)
    EditText mInputAccount;
    @BindView(R.id.input_pwd)
    EditText mInputPwd;
    @BindView(R.id.input_pic_code)
    InputView mInputPicCode;
    @BindView(R.id.iv_pic_code)
    ImageView mIvPicCode;
    @BindView(R.id.cb_agree)
    CheckBox mCbAgree;
    @BindView(R.id.tv_agree)
    TextView mTvAgree;
    @BindView(R.id.linear_agree)
    LinearLayout mLinearAgree;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.has_account_login)
    TextView mHasAccountLogin;
    /**
     * Each flag records whether its field currently holds at least one character. Only the
     * text-change subscriptions in initListener write them, and the commit button is enabled from
     * all three together.
     */
    boolean accountFilled;
    boolean pwdFilled;
    boolean picCodeFilled;
    @Inject
    PhoneLoginPresenterImpl registPresenter;
    @Inject
    MobileInputPresenter loginPresenter;
    @Override
    protected void loadData() {
        // The current time is appended to the URL so that each load requests a distinct address,
        // and a newly generated picture code is shown.
        GlideUtil.loadSkipMemery(getActivity(),getString(R.string.ip_default)+ "/app.php?/common/verify_code?" + System.currentTimeMillis(),mIvPicCode);
    }

    @Override
    protected void initListener() {
        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: agreement, then email, then password. The first failure
                // shows one toast and returns, so the presenter is called only when all three
                // pass.
                if(!mCbAgree.isChecked()){
                    ToastUtil.getToastUtil().showShort(getString(R.string.please_agree_user));
                    return;
                }
                if (!mInputAccount.getText().toString().matches("^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$")) {
                    ToastUtil.getToastUtil().showShort(getString(R.string.input_true_email));
                    return;
                }
                // The length must be 6 to 16 characters inclusive. A 5-character password fails,
                // and the field's own hint text is shown as the message.
                if (TextUtils.isEmpty(mInputPwd.getText())||mInputPwd.getText().length()<6||mInputPwd.getText().length()>16){
                    ToastUtil.getToastUtil().showShort(mInputPwd.getHint().toString());
                    return;
                }
                // The picture code is read through InputView.getContent and sent between the email
                // and the password.
                registPresenter.resetPassword(mInputAccount.getText().toString(), mInputPicCode.getContent(),mInputPwd.getText().toString());
            }
        });
        mTvAgree.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Navigator.openAgree(getActivity());
            }
        });
        mHasAccountLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // The commit button is enabled only while account, password and picture code are all filled
        subscriptions.add(RxTextView.textChanges(mInputAccount).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                accountFilled = charSequence.length() > 0;
                mBtnCommit.setEnabled(accountFilled & pwdFilled&picCodeFilled);
            }
        }));
        subscriptions.add(RxTextView.textChanges(mInputPwd).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                pwdFilled = charSequence.length() > 0;
                mBtnCommit.setEnabled(accountFilled & pwdFilled&picCodeFilled);
            }
        }));
        // The picture-code field is watched through the inner EditText that getEtContent returns,
        // because the bound InputView itself is not an EditText.
        subscriptions.add(RxTextView.textChanges(mInputPicCode.getEtContent()).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                picCodeFilled = charSequence.length() > 0;
                mBtnCommit.setEnabled(accountFilled & pwdFilled&picCodeFilled);
            }
        }));
        // Tapping the image reloads it with a new timestamp, which gives the user another code.
        mIvPicCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlideUtil.loadSkipMemery(getActivity(), getString(R.string.ip_default) + "/app.php?/common/verify_code?" + System.currentTimeMillis(), mIvPicCode);
            }
        });
    };

    @Override
    protected void initPresenter() {
        // Both presenters report back to this fragment, which implements both view contracts.
        registPresenter.attachView(this);
        loginPresenter.attachView(this);
    }

    @Override
    public void initInjector() {
        getComponent(LoginComponent.class).injectEmailRegistFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_email_regist;
    }

    @Override
    protected BasePresenter2 getPresenter() {
        return null;
    }

    /**
     * Holds the text-change subscriptions. onDestroy clears them before calling super.onDestroy,
     * so the listeners stop updating the button once the fragment is destroyed.
     */
    @Inject
    RxDisposable subscriptions;

    @Override
    public void onDestroy() {
        if (subscriptions != null) {
            subscriptions.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onCodeSent() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.getToastUtil().showShort(message);
    }

    @Override
    public void onLoginSuccess(User user) {

    }

    @Override
    public void onBindSuccess(User user) {

    }

    @Override
    public void onPasswordReset(User user) {
        // Reports the sign-in through the analytics agent with the account passed through
        // SignUtil.encrypt. It then stores access_token and user_id before checkPhone is called
        // with that same token.
        MobclickAgent.onProfileSignIn("ACCOUNT", SignUtil.encrypt(mInputAccount.getText().toString(), "YOUR_ACCOUNT_SIGN_KEY"));
        SpUtil.getInstance().putString("access_token", user.getAccess_token());
        SpUtil.getInstance().putString("user_id", user.getU_id());
        loginPresenter.checkPhone(user.getAccess_token());
    }

    public void onSendCodeFailed() {

    }

    @Override
    public void onAccountChecked() {

    }

    public void onCheckAccountFailed() {

    }

    @Override
    public void onPhoneCheckPassed() {
        // This is the second step of the chain: the email check starts only after the phone check
        // passes, using the account returned by getAccount.
        loginPresenter.checkEmail(getAccount());
    }

    @Override
    public void onEmailCheckPassed() {
        // The guard skips every effect once the fragment is detached, because getString and
        // getActivity need an attached host.
        if (isAdded()) {
            ToastUtil.getToastUtil().showShort(getString(R.string.login_success));
            // Two events are posted on the app event bus before the loading indicator is dismissed
            // and the activity is finished with an empty result Intent.
            AppEventBus.getInstance().post("login_success");
            AppEventBus.getInstance().post("accountCheckSuccessAccount");
            dismissLoading();
            getActivity().setResult(Activity.RESULT_OK,new Intent());
            getActivity().finish();
        }
    }

    @Override
    public void onRegisterSuccess() {

    }

    @Override
    public void onEmailCheckFailed() {

    }

    @Override
    public void onPhoneCheckFailed() {

    }

    @Override
    public void showError(int code, String message) {
        ToastUtil.getToastUtil().showShort(message);
        // The toast is always shown, but the picture code reloads only while the fragment is
        // attached. That way a failed attempt gets a new code before the user retries.
        if (isAdded()) {
            GlideUtil.loadSkipMemery(getActivity(),getString(R.string.ip_default)+ "/app.php?/common/verify_code?" + System.currentTimeMillis(),mIvPicCode);
        }
    }
}
