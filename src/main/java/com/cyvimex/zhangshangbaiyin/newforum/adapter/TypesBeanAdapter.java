/*
 * The selection is stored in the TypesBean objects themselves rather than in the adapter, so the
 * caller's list carries the choice. A tap marks only the tapped bean as selected, redraws every
 * row, then passes that bean's type id to the callback.
 */
package com.cyvimex.zhangshangbaiyin.newforum.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvimex.zhangshangbaiyin.R;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.List;

import callback.DataCallback;

/** A forum's type tags in a row; one can be chosen, and the callback hears its id. */
public class TypesBeanAdapter extends RecyclerView.Adapter<TypesBeanAdapter.TypeHolder> {

    private final List<TypesBean> types;
    private final DataCallback<Integer> callback;

    public TypesBeanAdapter(List<TypesBean> types, DataCallback<Integer> callback) {
        this.types = types;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @NonNull
    @Override
    public TypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TypeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_types_bean, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TypeHolder holder, int position) {
        TypesBean bean = types.get(position);
        holder.tvType.setText(bean.getTypename());
        holder.tvType.setSelected(bean.isSelect());
        // Set again on each bind and capturing this bind's bean, so a recycled holder reports the
        // tag it currently shows.
        holder.tvType.setOnClickListener(v -> {
            for (TypesBean other : types) {
                // Compared by reference, so exactly one bean ends up selected even when two beans
                // hold equal data. Tapping the tag that is already selected keeps it selected and
                // reports it again.
                other.setSelect(other == bean);
            }
            // A full refresh, since the position of the previously selected row is not tracked.
            notifyDataSetChanged();
            callback.getData(bean.getTypeid());
        });
    }

    static class TypeHolder extends RecyclerView.ViewHolder {
        final TextView tvType;

        TypeHolder(View view) {
            super(view);
            tvType = view.findViewById(R.id.tv_type);
        }
    }
}
