/*
 * Shows the purchase-on-behalf screen with a search field, a search button, a tips button, a tips
 * text and an add-to-cart row. In initData the activity attaches DaigouPresenter and, if the first
 * clipboard item holds text, keeps that text in clipboardText and asks the presenter to search it.
 * The presenter answers through showKeyWord, which stores the KeyWord and puts clipboardText into
 * the field. The search button then opens the KeyWord's item page, a product web page or search
 * results. Results that arrive with data under request code 19 or 24 are passed back to this
 * screen's caller, and the screen closes.
 */
package com.torlemex.daigou.app.daigou;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torlemex.daigou.DaggerActivityComponent;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.AppToolbarActivity;
import com.torlemex.daigou.models.remote.KeyWord;
import com.torlemex.daigou.ui.TaoCodeTipsDialog;

import javax.inject.Inject;

/**
 * 代购页面
 */

public class DaigouActivity extends AppToolbarActivity implements DaigouContract.View2 {
    @Inject
    DaigouPresenter presenter;
    @BindView(R.id.et_serach)
    EditText mEtSerach;
    @BindView(R.id.btn_serach)
    TextView mBtnSerach;
    @BindView(R.id.btn_tao_code_tips)
    TextView mBtnTaoCodeTips;
    @BindView(R.id.tv_gte)
    TextView mTvGte;
    @BindView(R.id.linear_add_cart)
    LinearLayout mLinearLayoutAddCart;

    /**
     * Created in initData and shown by the tips button, so it stays null until initData has run.
     */
    private TaoCodeTipsDialog tipsDialog;
    /**
     * Set only by showKeyWord after a clipboard search. While it is null, the search button never
     * takes the item-URL branch.
     */
    private KeyWord keyWord;
    /**
     * Holds the text of the first clipboard item as read in initData. The search button compares
     * the trimmed field text to it to decide whether the stored KeyWord still matches what is
     * being searched.
     */
    private String clipboardText;
    @Override
    protected void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        setToolbarTitle(getString(R.string.daigou));
        toolbarHelper.refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daigou;
    }

    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    protected void initData() {
        tipsDialog = new TaoCodeTipsDialog(activity, R.style.custom_dialog_style);
        presenter.attachView(this);
        // Only the first clip item is read. The chain of checks guards against a missing clip, a
        // null item and an item without text before toString is called.
        ClipboardManager blipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (blipboard.hasPrimaryClip() && blipboard.getPrimaryClip().getItemAt(0) != null && !TextUtils.isEmpty(blipboard.getPrimaryClip().getItemAt(0).getText())) {
            clipboardText = blipboard.getPrimaryClip().getItemAt(0).getText().toString();
            // Repeats the emptiness check on the converted string, so only non-empty text starts a
            // search.
            if (!TextUtils.isEmpty(clipboardText)) {
                presenter.search(clipboardText);
            }
        }
    }

    @Override
    protected void initTips() {
        // gte_tips is a string resource parsed as HTML, so its markup shows as styled text.
        mTvGte.setText(Html.fromHtml(getString(R.string.gte_tips)));
    }

    @Override
    protected void initListener() {
        mBtnTaoCodeTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipsDialog.show();
            }
        });
        mBtnSerach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank or whitespace-only field does nothing.
                if (!TextUtils.isEmpty(mEtSerach.getText().toString().trim())) {
                    // The item-URL branch is taken only when a KeyWord has arrived and the trimmed
                    // field still equals the clipboard text. For example, clipboard 'abc' with
                    // field ' abc ' matches, while an edited field falls through to the else
                    // branch.
                    if (keyWord != null && clipboardText != null && clipboardText.equals(mEtSerach.getText().toString().trim())) {
                        // Uri.encode percent-encodes the KeyWord's item URL so that it stays a
                        // single textfield query value after the ip_default base.
                        String address3 = getString(R.string.ip_default) + "/product?textfield=" + Uri.encode(keyWord.getItem_url());
                        // A logged-out user goes to mobile input with the arguments 111 and 333
                        // instead of the detail page.
                        if (isLoggedIn()) {
                            Navigator.openWebPage(activity, getString(R.string.good_detail), address3, false, 19);

                        }else{
                            Navigator.openMobileInputForType(activity,111,333);
                        }
                    } else {
                        // Text starting with "http" opens the product web page with the encoded
                        // text as textfield. Anything else opens search results. Both pass the
                        // untrimmed text.
                        if (!TextUtils.isEmpty(mEtSerach.getText().toString().trim()) && !mEtSerach.getText().toString().startsWith("http")) {
                            Navigator.openSearchResult(activity, mEtSerach.getText().toString(), 19, false);
                        } else {
                            String address3 = getString(R.string.ip_default) + "/product?textfield=" + Uri.encode(mEtSerach.getText().toString());
                            Navigator.openWebPage(activity, getString(R.string.good_detail), address3, false, 19);
                        }
                    }

                }
            }
        });
        mLinearLayoutAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLoggedIn()) {
                    // Adding to cart also needs a login. A logged-in user goes to the country
                    // chooser with request code 19, which onActivityResult handles.
                    Navigator.openMobileInputForType(activity, 11, 11);
                } else {
                    Navigator.openCountryChooserForResult(activity, 19);
                }

            }
        });
    }

    @Override
    public void injectDependencies() {
        DaggerActivityComponent.builder().activityModule(getActivityModule()).applicationComponent(getAppComponent()).build().inject(this);
    }

    @Override
    protected BasePresenter2 getPresenter() {
        return presenter;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showKeyWord(KeyWord keyWord) {
        //显示商品信息
        this.keyWord = keyWord;
        // Puts clipboardText into the field, not the KeyWord content, so the equality check in the
        // search button holds until the field is edited.
        mEtSerach.setText(clipboardText);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored. For request codes 24 and 19 the data goes back as
        // RESULT_OK to whoever started this screen, and the screen finishes; other codes are
        // ignored.
        if (data != null) {
            switch (requestCode) {
                case 24:
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    break;
                case 19:
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
