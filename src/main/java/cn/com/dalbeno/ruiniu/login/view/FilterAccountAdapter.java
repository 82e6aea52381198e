/*
 * Supplies list rows for saved history accounts, each showing the account name and a delete
 * button. Deleting removes the account from the adapter's data, refreshes the list, and writes the
 * changed history back through PreferencesManager.
 */
package cn.com.dalbeno.ruiniu.login.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dalbeno.apptoollib.view.list.BaseAdapter;
import cn.com.dalbeno.commonlib.view.CircleImageView;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.app.MainApplication;
import cn.com.dalbeno.ruiniu.db.PreferencesManager;
import cn.com.dalbeno.ruiniu.login.entity.Account;
import cn.com.dalbeno.ruiniu.login.entity.HistoryAccounts;

public class FilterAccountAdapter extends BaseAdapter<Account> {

    private Context context;
    private PreferencesManager preferencesManager;

    public FilterAccountAdapter(Context context) {
        super(context);
        this.context=context;
        preferencesManager = MainApplication.getPreferenceManager();
    }

    @Override
    public View getView(final int position, View v, ViewGroup viewGroup) {
        // Rows are recycled: a new row is inflated, and its ViewHolder stored in the tag, only
        // when v is null; otherwise the tagged holder is reused.
        final Account item = getItem(position);
        ViewHolder viewHolder = null;
        if (v == null) {
            v = mInflater.inflate(R.layout.item_filter_account, null);
            viewHolder = new ViewHolder(v);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }
        if(item!=null) {
            viewHolder.name.setText(item.uname);
            // A fresh listener is set on each bind, so a recycled row's button acts on the item
            // now shown at this position.
            viewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getData().remove(item);
                    notifyDataSetChanged();
                    // History is read again from preferences rather than from the adapter data,
                    // and the whole object is saved back after the removal.
                    HistoryAccounts acs = preferencesManager.getHistoryAccounts();
                    acs.accounts.remove(item);
                    preferencesManager.setHistoryAccounts(acs);
                }
            });
        }
        return v;
    }

    static class ViewHolder {
        @BindView(R.id.tv_login_history_name)
        TextView name;
        @BindView(R.id.img_delete_history_account)
        ImageView delete;
        @BindView(R.id.img_login_history_avatar)
        CircleImageView avatar;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
