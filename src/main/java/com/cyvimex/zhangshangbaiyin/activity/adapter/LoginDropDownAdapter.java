/*
 * Shows saved login accounts in a drop-down, one row per entry with its user name. The adapter
 * only reports taps: a tap on a row and a tap on the row's delete icon each pass the row's
 * position to the listener set for that kind of tap. The caller then acts on the shared list,
 * which the adapter reads directly.
 */
package com.cyvimex.zhangshangbaiyin.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvimex.zhangshangbaiyin.R;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.List;

/** The saved accounts in the login drop-down: a tap picks one, the delete icon removes it. */
public class LoginDropDownAdapter extends BaseAdapter {

    public interface OnAccountClickListener {
        void onAccountClick(int position);
    }

    public interface OnAccountDeleteListener {
        void onAccountDelete(int position);
    }

    private final Context context;
    private final List<UserLoginEntity> users;
    /**
     * Either listener may stay unset, and a tap of that kind then does nothing.
     */
    private OnAccountClickListener onAccountClickListener;
    private OnAccountDeleteListener onAccountDeleteListener;

    public LoginDropDownAdapter(Context context, List<UserLoginEntity> users) {
        this.context = context;
        this.users = users;
    }

    public void setOnAccountClickListener(OnAccountClickListener listener) {
        onAccountClickListener = listener;
    }

    public void setOnAccountDeleteListener(OnAccountDeleteListener listener) {
        onAccountDeleteListener = listener;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public UserLoginEntity getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id does not stay with an account when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list offers one, else inflates the row layout without
        // attaching it, because the list attaches it itself.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_login_account, parent, false);
        ((TextView) view.findViewById(R.id.tv_account_name)).setText(users.get(position).getUserName());
        // Listeners are set again on every bind, so a recycled row's taps report its current
        // position rather than the one it first showed.
        view.setOnClickListener(v -> {
            if (onAccountClickListener != null) {
                onAccountClickListener.onAccountClick(position);
            }
        });
        view.findViewById(R.id.iv_account_delete).setOnClickListener(v -> {
            if (onAccountDeleteListener != null) {
                onAccountDeleteListener.onAccountDelete(position);
            }
        });
        return view;
    }
}
