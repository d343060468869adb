/*
 * Renders account-screen rows by view type. The constructor maps each AccountItemType value to
 * both a layout and an ItemBinder. convert casts every row to AccountItem and forwards it to the
 * binder keyed by the holder's view type. Both binders receive the Context handed in here and use
 * it for resources and navigation.
 */
package com.torlemex.daigou.app.account.adapter;

import android.content.Context;
import android.util.SparseArray;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.account.delegate.AccountHeaderDelegate;
import com.torlemex.daigou.app.account.delegate.BottomDelegate;
import com.torlemex.daigou.app.account.type.AccountItemType;
import com.torlemex.daigou.app.main.binder.ItemBinder;
import com.torlemex.daigou.models.remote.account.AccountItem;

import java.util.List;

public class AccountAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Keyed by the same ints passed to addItemType. A type registered for a layout but missing
     * here gets its layout inflated and nothing bound.
     */
    private SparseArray<ItemBinder> delegates;
    private final Context context;

    @Override
    protected void convert(BaseViewHolder helper, Object item2) {
        convertItem(helper, (AccountItem) item2);
    }

    public AccountAdapter(List<AccountItem> data, Context context) {
        super(data);
        this.context = context;
        delegates = new SparseArray<>();
        addItemType(AccountItemType.TYPE_MAIN, R.layout.item_account_main);
        delegates.put(AccountItemType.TYPE_MAIN, new AccountHeaderDelegate(this.context));
        addItemType(AccountItemType.TYPE_LIST, R.layout.item_base_recycler);
        delegates.put(AccountItemType.TYPE_LIST, new BottomDelegate(this.context));
    }

    protected void convertItem(BaseViewHolder helper, AccountItem item) {

        // hand the item to the binder registered for its view type
        ItemBinder delegate = delegates.get(helper.getItemViewType());
        if (delegate != null){
            delegate.bind(helper,item);
        }
    }
}
