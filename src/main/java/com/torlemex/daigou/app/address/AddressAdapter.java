/*
 * Renders each Address as one RecyclerView row through BaseQuickAdapter, which calls convert for
 * every bound row. convert hands the work to fillAddressItem, so a subclass can reuse or replace
 * the row filling. The edit button in each row reports its position to one listener stored on the
 * adapter. That listener stays null until setOnEditClickListener is called.
 */
package com.torlemex.daigou.app.address;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.models.remote.address.Address;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {

    public AddressAdapter(@Nullable List<Address> data) {
        super(R.layout.item_address_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Address item) {
        fillAddressItem(helper, item);
    }

    protected void fillAddressItem(final BaseViewHolder holder, Address address) {
        TextView addressView = holder.getView(R.id.tv_address);
        TextView nameView = holder.getView(R.id.tv_name);
        TextView phoneView = holder.getView(R.id.tv_phone);
        TextView headView = holder.getView(R.id.iv_head);
        TextView editView = holder.getView(R.id.tv_edit);

        String addressLine = address.getU_a_address();
        // Builds an HTML string that starts with a red "[default]" marker when U_a_isPrimeKey is
        // 1. Address, city and state follow, each with a trailing space and each only when
        // non-empty, and the country is always appended. For example, address "1 Main St", an
        // empty city, state "CA" and country "US" give "1 Main St CA US".
        String content = (address.getU_a_isPrimeKey() == 1 ? "<font color='#FF0000'>[" +
                mContext.getString(R.string.default_address) + "]</font>" : "") +
                (!TextUtils.isEmpty(addressLine) ? addressLine + " " : "") +
                (!TextUtils.isEmpty(address.getU_a_city()) ? address.getU_a_city() + " " : "")
                +
                (!TextUtils.isEmpty(address.getU_a_state()) ? address.getU_a_state() + " " : "")
                + address.getU_a_country();

        addressView.setText(Html.fromHtml(content));
        nameView.setText(address.getU_a_name());
        // The avatar letter is the first character of the name when the name is non-empty,
        // otherwise the first character of the user name.
        headView.setText(!TextUtils.isEmpty(address.getU_a_name()) && address.getU_a_name().length
                () > 0 ? String.valueOf(address.getU_a_name().charAt(0)) : String.valueOf(address
                .getU_a_userName().charAt(0)));
        phoneView.setText(address.getU_a_phone());
        editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at click time, not captured at bind time,
                // so it matches the row's current place in the list.
                if (editClickListener != null)
                    editClickListener.onEditClick(holder.getLayoutPosition());
            }
        });
    }

    OnEditClickListener editClickListener;

    public void setOnEditClickListener(OnEditClickListener listener) {
        this.editClickListener = listener;
    }

    interface OnEditClickListener {
        void onEditClick(int position);
    }

}
