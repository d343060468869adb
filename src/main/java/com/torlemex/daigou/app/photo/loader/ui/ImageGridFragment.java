/*
 * Shows images in a three-column grid and lets the user pick one or several to return to whoever
 * started PhotoLoaderActivity. Its behaviour hinges on the activity's maxSelect: at 0 a tap on a
 * cell returns that single image at once; otherwise a tap opens a separate selection screen, and
 * tapping a cell's child view toggles its selected flag up to the limit. The adapter keeps both
 * the items and a running selected count, which the toggle handler, onResume and onActivityResult
 * each adjust. Send and preview read the selected items from the adapter, and send finishes the
 * activity with them as the result.
 */
package com.torlemex.daigou.app.photo.loader.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.photo.loader.PhotoImageAdapter;
import com.torlemex.daigou.app.photo.model.ImageItem;
import com.torlemex.daigou.app.photo.model.PhotoItem;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;
import com.torlemex.daigou.common.structure.presenter.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ImageGridFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private PhotoImageAdapter adapter;
    private List<ImageItem> images;
    private PhotoLoaderActivity activity;
    private ToastUtil toast;
    private LinearLayout bottomBar;
    private TextView previewText;
    private CheckBox originCheckBox;
    private Button sendButton;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_photo_image;
    }

    @Override
    protected void setupAdapter() {
        toast = new ToastUtil(getActivity());
        activity = (PhotoLoaderActivity) getActivity();
        // This dereferences bottomBar, so findViews must have run first; any limit above 1 shows
        // the preview and send bar.
        int maxSelect = activity.getMaxSelect();
        adapter = new PhotoImageAdapter(images, maxSelect);
        if (maxSelect > 1)
            bottomBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListeners() {
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A limit of 0 means single pick: the tapped image is wrapped in a one-element
                // list and returned immediately.
                if (activity.getMaxSelect() == 0) {
                    // The result reuses the launching intent, so its extras such as "selectedMax"
                    // go back along with "path".
                    Intent data = getActivity().getIntent();
                    ArrayList<ImageItem> list = new ArrayList<>();
                    list.add(images.get(position));
                    data.putExtra("path", list);
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                } else {
                    // With any limit above 0 the tap opens the selection screen on the full
                    // adapter list at the tapped position; its answer comes back through
                    // onActivityResult.
                    Navigator.openPhotoSelect(ImageGridFragment.this.fragment, (ArrayList<ImageItem>) ImageGridFragment.this.adapter.getData(), position, activity.getMaxSelect());
                }
            }
        });
        recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ImageItem item = ImageGridFragment.this.adapter.getData().get(position);
                boolean selected = item.isSelected();
                // Selecting is refused once the count reaches the limit, while deselecting passes;
                // with a limit of 9 and 9 already chosen, tapping an unchosen image only shows the
                // limit toast.
                if (!selected && getSelectedItems().size() == activity.getMaxSelect()) {
                    toast.showShort("最多选择" + activity.getMaxSelect() + "张");
                    return;
                }
                item.setSelected(!selected);
                // The adapter's count moves by one in step with the flag, and the send button
                // label is refreshed with the new count.
                if (!item.isSelected()) {
                    ImageGridFragment.this.adapter.changeSelectedCount(false);
                } else {
                    ImageGridFragment.this.adapter.changeSelectedCount(true);
                }
                sendButton.setText(String.format("发送(%d)", ImageGridFragment.this.adapter.getSelectedCount()));
                ImageGridFragment.this.adapter.getData().set(position, item);
                ImageGridFragment.this.adapter.notifyItemChanged(position);
            }
        });
        previewText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview needs at least one selection; otherwise only a toast is shown.
                if (ImageGridFragment.this.adapter.getSelectedCount() < 1) {
                    toast.showShort("请先选择照片");
                } else {
                    ArrayList<PhotoItem> imgs = new ArrayList<>();
                    ArrayList<ImageItem> selectedItems = ImageGridFragment.this.adapter.getSelectedItems();
                    for (int i = 0; i < selectedItems.size(); i++) {
                        ImageItem item = selectedItems.get(i);
                        // Each selected image becomes a PhotoItem built with its full path for
                        // both arguments, and the viewer opens at index 0.
                        imgs.add(new PhotoItem(item.getPath(), item.getPath()));
                    }
                    Navigator.openPhotoMax(activity, imgs, 0);
                }
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ImageGridFragment.this.adapter.getSelectedCount() < 1) {
                    toast.showShort("请先选择照片");
                } else {
                    ArrayList<ImageItem> selectedItems = ImageGridFragment.this.adapter.getSelectedItems();
                    // The single original checkbox state is copied onto every selected item before
                    // they are returned.
                    boolean origin = originCheckBox.isChecked();
                    for (ImageItem item : selectedItems) {
                        item.setOrigin(origin);
                    }
                    sendImages(selectedItems);
                }
            }
        });
    }

    private void sendImages(ArrayList<ImageItem> items) {
        // Puts the items under "path" on the launching intent, marks the result OK and closes the
        // activity.
        Intent data = getActivity().getIntent();
        data.putParcelableArrayListExtra("path", items);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    protected void findViews() {
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        bottomBar = (LinearLayout) findView(R.id.layout_bottom_bar);
        previewText = (TextView) findView(R.id.tv_preview);
        originCheckBox = (CheckBox) findView(R.id.cb_origin);
        sendButton = (Button) findView(R.id.but_send);
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null until setupAdapter has run. On return from another screen the
        // selected count is rebuilt from the items' own flags, so the counter and send label match
        // those flags again.
        if (adapter != null) {
            int size = adapter.getSelectedItems().size();
            sendButton.setText(String.format("发送(%d)", size));
            adapter.setSelectedCount(size);
        }
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    public static ImageGridFragment newInstance(List<ImageItem> images) {
        Bundle args = new Bundle();
        ImageGridFragment fragment = new ImageGridFragment();
        fragment.images = images;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both public helpers forward to the adapter and so need setupAdapter to have run first.
     */
    public ArrayList<ImageItem> getSelectedItems() {
        return adapter.getSelectedItems();
    }

    public void clearSelection() {
        adapter.clearSelection();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the grid unchanged. On OK the returned list replaces the adapter
        // data wholesale, carrying the selection flags set on the other screen; a "send" extra of
        // 1 then returns the selected items at once, while a missing extra counts as 0.
        if (resultCode == Activity.RESULT_OK) {
            int send = data.getIntExtra("send", 0);
            ArrayList<ImageItem> imgs = data.getParcelableArrayListExtra("path");
            adapter.setNewData(imgs);
            if (send == 1) {
                sendImages(adapter.getSelectedItems());
            }
        }
    }
}
