/*
 * A fragment that inflates fragment_image_type and exposes its head image as a public field. It
 * loads no data, registers no listeners and has no presenter.
 */
package com.torlemex.daigou.app.main.fragment;

import android.widget.ImageView;

import butterknife.BindView;

import com.torlemex.daigou.R;
import com.torlemex.daigou.common.structure.presenter.BasePresenter;
import com.torlemex.daigou.common.structure.ui.fragment.BaseFragment;

public class ImageTypeFragment extends BaseFragment {
    /**
     * The public no-argument constructor lets the framework recreate the fragment after a
     * configuration change or process restore.
     */
    public ImageTypeFragment() {
    }


    @BindView(R.id.iv_head)
    public ImageView mImageView;

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {

    }

    @Override
    public void inject() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_image_type;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
