/*
 * Drives an account-and-password login screen, which switches to binding a third-party identity
 * when one is passed in the arguments, and an email sign-up dialog. The commit button is enabled
 * only while both inputs are non-empty, and pressing it sends the account, the password and
 * optional third-party JSON to the login presenter. A successful bind stores the token and user
 * id, then runs a chain on the second presenter: phone check, then email check, then a toast,
 * events and finishing the activity with RESULT_OK. The dialog checks the email, starts a resend
 * countdown, then registers.
 */
package com.torlemex.daigou.app.login.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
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
import com.torlemex.daigou.app.login.DaggerLoginComponent;
import com.torlemex.daigou.app.login.MobileInputActivity;
import com.torlemex.daigou.app.login.MobileInputContract;
import com.torlemex.daigou.app.login.MobileInputPresenter;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.data.utils.glide.GlideUtil;
import com.torlemex.daigou.common.data.utils.ui.DialogUtil;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;
import com.torlemex.daigou.common.structure.event.EventBus;
import com.torlemex.daigou.common.structure.presenter.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.base.BaseFragment;
import com.torlemex.daigou.models.remote.User;
import com.torlemex.daigou.models.remote.account.ThirdPart;
import com.torlemex.daigou.models.remote.account.ThirdPartData;
import com.torlemex.daigou.ui.InputView;
import com.torlemex.daigou.ui.TipsDialogView;
import com.torlemex.daigou.utils.SignUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class AccountLoginFragment extends BaseFragment implements PhoneLoginContract.PhoneLoginView, MobileInputContract.View2 {

  /**
   * Login presenter used for binding, account checking and registration; it is attached to this
   * view in initData.
   */
  @Inject
  PhoneLoginPresenterImpl accountPresenter;
  @Inject
  RxDisposable subscriptions;
  /**
   * Second presenter; it runs the phone and email checks after a successful bind.
   */
  @Inject
  MobileInputPresenter bindPresenter;
  @BindView(R.id.input_account)
  InputView mInputAccount;
  @BindView(R.id.input_pwd)
  InputView mInputPwd;
  @BindView(R.id.btn_commit)
  Button mBtnCommit;
  @BindView(R.id.tv_forget)
  TextView mTvForget;
  @BindView(R.id.iv_pic_code)
  ImageView mIvPicCode;
  @BindView(R.id.iv_weixin)
  ImageView mIvWeixin;
  @BindView(R.id.iv_facebook)
  ImageView mIvFacebook;
  @BindView(R.id.linear_line)
  LinearLayout mLinearLine;
  @BindView(R.id.linear_third)
  LinearLayout mLinearThird;
  @BindView(R.id.tv_regist)
  TextView mTvRegist;

  /**
   * Toggled by the eye icon; it starts false, so the password starts masked.
   */
  private boolean passwordVisible;
  /**
   * hasAccount and hasPassword mirror whether each input is non-empty, and together they gate the
   * commit button.
   */
  private boolean hasAccount;
  private boolean hasPassword;
  int loginType;


  /**
   * Request code for the registration screen opened from the register link; onActivityResult
   * reacts only to this code.
   */
  public static final int REQUEST_CODE = 0x65;

  /**
   * Third-party data read from the arguments; a non-empty thirdParty switches the screen into
   * binding mode.
   */
  private String thirdParty;
  private String thirdValue;
  private String thirdName;



  @Override
  protected void initView() {

  }

  /**
   * Countdown for the email code button; it is kept so onRegisterSuccess can stop it early.
   */
  private Subscription loginTimer;
  ProgressDialog progressDialog;

  @Override
  protected void initListeners() {
    // Both inputs are watched, and each update recomputes the enable state from both flags. The
    // button therefore turns on only when each field holds at least one character.
    subscriptions.add(RxTextView.textChanges(mInputAccount.getEtContent()).subscribe(new Action1<CharSequence>() {
      @Override
      public void call(CharSequence charSequence) {
        hasAccount = charSequence.length() > 0;
        mBtnCommit.setEnabled(hasAccount & hasPassword);
      }
    }));
    subscriptions.add(RxTextView.textChanges(mInputPwd.getEtContent()).subscribe(new Action1<CharSequence>() {
      @Override
      public void call(CharSequence charSequence) {
        hasPassword = charSequence.length() > 0;
        mBtnCommit.setEnabled(hasAccount & hasPassword);
      }
    }));
    mIvPicCode.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        passwordVisible = !passwordVisible;
        updatePasswordVisibility();
      }
    });

    // The dialog is used here but created in initData, so initData must run before initListeners
    // or these calls hit a null dialog.
    tipsDialog.getIvSetPwdEye().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          eyeOpen = !eyeOpen;
          tipsDialog.setEye(eyeOpen);
      }
    });

    tipsDialog.getBtnCode().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Checks run in order: the email must be non-empty, then the password length must be 6 to
        // 16. Example: a 5-character password shows pwd_lengh_untrue and sends nothing.
        if (TextUtils.isEmpty(tipsDialog.getEtEmail().getText().toString())) {
          ToastUtil.getToastUtil().showShort(tipsDialog.getEtEmail().getHint().toString());
        } else {
          if (tipsDialog.getEtPwd().getText().toString().length() < 6 || tipsDialog.getEtPwd().getText().toString().length() > 16) {
            ToastUtil.getToastUtil().showShort(getString(R.string.pwd_lengh_untrue));
          } else {
            // canSendCode is false while the countdown from onAccountChecked is ticking, so taps
            // during it do nothing.
            if (canSendCode)
              accountPresenter.checkAccount(tipsDialog.getEtEmail().getText().toString());
          }
        }
      }
    });

    tipsDialog.setOnLotteryLinstener(new TipsDialogView.OnLotteryLinstener() {
      @Override
      public void onSure() {
        // Sign-up first checks email, password and code for emptiness, then checks that the
        // password is 6 to 16 characters, then that the code is exactly 6 characters. The first
        // failing check shows a toast and stops.
        if (TextUtils.isEmpty(tipsDialog.getEtEmail().getText().toString())) {
          ToastUtil.getToastUtil().showShort(tipsDialog.getEtEmail().getHint().toString());
        } else {
          if (TextUtils.isEmpty(tipsDialog.getEtPwd().getText().toString())) {
            ToastUtil.getToastUtil().showShort(tipsDialog.getEtPwd().getHint().toString());
          } else {
            if (TextUtils.isEmpty(tipsDialog.getEtCode().getText().toString())) {
              ToastUtil.getToastUtil().showShort(tipsDialog.getEtCode().getHint().toString());
            } else {
              if (tipsDialog.getEtPwd().getText().toString().length() < 6 || tipsDialog.getEtPwd().getText().toString().length() > 16) {
                ToastUtil.getToastUtil().showShort(getString(R.string.pwd_lengh_untrue));
              } else {
                if (tipsDialog.getEtCode().getText().toString().length() != 6) {
                  ToastUtil.getToastUtil().showShort(getString(R.string.please_input_true_code));
                } else {
                  accountPresenter.registerAccount("3",tipsDialog.getEtPwd().getText().toString(), "1", "1", "1", "1", tipsDialog.getEtEmail().getText().toString(), tipsDialog.getEtCode().getText().toString());
                }
              }
            }
          }
        }
      }
    });

    // Both platform buttons delegate to the host activity with ids 1 and 2, and the cast requires
    // the host to be MobileInputActivity.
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
        // Registration is opened for a result under REQUEST_CODE, so a completed registration also
        // closes this screen through onActivityResult.
        Navigator.openMobileRegist(activity, 5, REQUEST_CODE);
      }
    });
  }

  @Override
  protected void initData() {
    // A missing third_party argument leaves thirdParty null, which TextUtils.isEmpty treats as
    // empty, so normal login mode is kept.
    loginType = getArguments().getInt("type");
    thirdParty = getArguments().getString("third_party");
    thirdValue = getArguments().getString("THIRD_VALUE");
    thirdName = getArguments().getString("THIRD_NAME");
    progressDialog = DialogUtil.createProgressDialog(getActivity());
    // Presenters are attached before any click can reach them. The dialog is also built here
    // because initListeners wires its buttons.
    accountPresenter.attachView(this);
    bindPresenter.attachView(this);
    tipsDialog = new TipsDialogView(getActivity(), R.style.custom_dialog_style);

    // Applies the initial masked state, since passwordVisible starts false.
    updatePasswordVisibility();

    // In binding mode the separator and third-party buttons are hidden and the commit button is
    // relabelled for binding.
    if (!TextUtils.isEmpty(thirdParty)){
      mLinearLine.setVisibility(View.GONE);
      mLinearThird.setVisibility(View.GONE);
      mBtnCommit.setText(getString(R.string.binding));
    }
  }

  @Override
  public void injectDependencies() {
    // Builds the login component from the host activity's application component and activity
    // module; the casts throw ClassCastException if the host is not MobileInputActivity.
    DaggerLoginComponent.builder()
            .applicationComponent(((MobileInputActivity) getActivity()).getApplicationComponent())
            .activityModule(((MobileInputActivity) getActivity()).getActivityModule())
            .build()
            .injectAccountLoginFragment(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_account_login;
  }

  @Override
  protected BasePresenter2 getPresenter() {
    return accountPresenter;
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
  public void onVerifyCodeError(String msg) {
    ToastUtil.getToastUtil().showShort(msg);
    // Appending the current time in milliseconds makes each image URL distinct, so a cached
    // picture is not shown again.
    GlideUtil.loadSkipMemery(getActivity(), getString(R.string.ip_default) + "/app.php?/common/verify_code?" + System.currentTimeMillis(), mIvPicCode);
  }

  @Override
  public void onCodeSent() {

  }

  @Override
  public void onLoginSuccess(User user) {

  }

  @Override
  public void onBindSuccess(User user) {
    // Other screens are told about a third-party bind only in binding mode.
    if (!TextUtils.isEmpty(thirdParty))
      EventBus.getDefault().post("third_bind_success");
    // Analytics sign-in receives the result of SignUtil.sign on the typed account rather than the
    // raw text.
    MobclickAgent.onProfileSignIn("ACCOUNT", SignUtil.sign(mInputAccount.getContent(),"YOUR_ACCOUNT_SIGN_KEY"));
    // Token and user id are saved before checkPhone, which receives the same token. Its outcome
    // continues the chain in onPhoneCheckPassed.
    SpUtil.getInstance().putString("access_token", user.getAccess_token());
    SpUtil.getInstance().putString("user_id", user.getU_id());
    bindPresenter.checkPhone(user.getAccess_token());
  }

  @Override
  public void onRegisterSuccess() {
    ToastUtil.getToastUtil().showShort(getString(R.string.chage_pwd_success));
    // Stops any running countdown and restores the code button, so the dialog starts fresh the
    // next time it opens. The fields are emptied before the dialog is cancelled.
    if (loginTimer != null) loginTimer.unsubscribe();
    canSendCode = true;
    tipsDialog.getBtnCode().setText(getString(R.string.get_phone_verify_code));
    tipsDialog.getEtCode().setText("");
    tipsDialog.getEtEmail().setText("");
    tipsDialog.getEtPwd().setText("");
    tipsDialog.cancel();
  }

  @Override
  public void onAccountChecked() {
    // one tick per second; the code button shows the remaining seconds until it can be used again
    loginTimer = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .take(59)
            .subscribe(new Action1<Long>() {
              @Override
              public void call(Long aLong) {
                // Sending is blocked from the first tick on.
                canSendCode = false;
                String cnt = String.format("%ds", 60 - aLong);
                RxTextView.text(tipsDialog.getBtnCode()).call(cnt);
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
              }
            }, new Action0() {
              @Override
              public void call() {
                canSendCode = true;
                RxTextView.text(tipsDialog.getBtnCode()).call(getString(R.string.get_phone_verify_code));
              }
            });
    // Added to the shared disposable so that it is cleared together with the text-change
    // subscriptions when the view or the fragment is destroyed.
    subscriptions.add(loginTimer);
  }

  /**
   * True when no countdown is running. It is read by the code button and set back to true on
   * completion or on successful registration.
   */
  boolean canSendCode = true;
  @Override
  public void onPasswordReset(User user) {

  }

  @OnClick({R.id.btn_commit, R.id.tv_forget})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_commit:
        // Literal asterisks in both account and password are replaced with %2A before sending.
        String account = escapeStars(mInputAccount.getEtContent().getText().toString());
        String pwd = escapeStars(mInputPwd.getEtContent().getText().toString());
        String third_part="";
        // Without third-party data an empty string is sent. Otherwise a ThirdPart holding the
        // type, and a data object of value and name, is serialized to JSON with Gson.
        if (TextUtils.isEmpty(thirdParty)){
          third_part = "";
        }else {
          ThirdPart thirdPart = new ThirdPart();
          thirdPart.setType(thirdParty);
          thirdPart.setData(new ThirdPartData(thirdValue,thirdName));
          Gson gson = new Gson();
          third_part = gson.toJson(thirdPart, ThirdPart.class);
        }
        accountPresenter.bindAccount(account, pwd, third_part);
        break;
      case R.id.tv_forget:
        // The forgotten-password link opens the sign-up dialog built in initData.
        tipsDialog.show();
        break;
    }
  }
  private TipsDialogView tipsDialog;

  boolean eyeOpen = false;

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Subscriptions are cleared both here and in onDestroy, and the null check covers a field that
    // was never injected.
    if (subscriptions != null) {
      subscriptions.clear();
    }
  }

  @Override
  public void showError(int errCode, String errMsg) {
    ToastUtil.getToastUtil().showShort(errMsg);
  }

  /**
   * Switches the eye icon and the transformation method together, so the icon matches whether the
   * password is shown.
   */
  private void updatePasswordVisibility() {
    if (passwordVisible) {
      mIvPicCode.setImageResource(R.drawable.ic_eye);
      mInputPwd.getEtContent().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    } else {
      mIvPicCode.setImageResource(R.drawable.ic_uneye);
      mInputPwd.getEtContent().setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
  }

  @Override
  public void onPhoneCheckPassed() {
    // Second link of the post-bind chain: once the phone check passes, the email check runs with
    // getAccount().
    bindPresenter.checkEmail(getAccount());
  }

  @Override
  public void onEmailCheckPassed() {
    // The fragment may be detached by the time this callback arrives; without the check,
    // getActivity could be null and getString would throw.
    if (isAdded()) {
      ToastUtil.getToastUtil().showShort(getString(R.string.login_success));
      EventBus.getDefault().post("login_success");
      EventBus.getDefault().post("accountCheckSuccessAccount");
      hideSoftKeyboard();
      // Finishing with RESULT_OK and an empty intent reports the login to whatever started the
      // host activity.
      getActivity().setResult(Activity.RESULT_OK,new Intent());
      getActivity().finish();
    }
  }

  @Override
  public void onEmailCheckFailed() {}

  @Override
  public void onPhoneCheckFailed() {}

  /**
   * replaceAll takes a regex, so the star is escaped; for example "a*b" becomes "a%2Ab".
   */
  private String escapeStars(String originPassword) {
    return originPassword.replaceAll("\\*", "%2A");
  }

  @Override
  public void onDestroy() {
    if (subscriptions != null) {
      subscriptions.clear();
    }
    super.onDestroy();
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result without data is ignored, so this screen stays open. With data under REQUEST_CODE,
    // the data is passed on and the host finishes.
    if (data!=null){
      switch (requestCode){
        case REQUEST_CODE:
          getActivity().setResult(Activity.RESULT_OK,data);
          getActivity().finish();
          break;
      }
    }
  }
}
