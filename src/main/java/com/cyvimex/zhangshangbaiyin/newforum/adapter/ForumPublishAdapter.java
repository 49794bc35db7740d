/*
 * Adapter positions are list indexes shifted by one while a header view is set, and headerCount()
 * supplies that shift wherever a position passes between the adapter and items. Each ItemHolder
 * writes every edit of its text box back into its current item. It also records itself as
 * focusedHolder when the box gains focus, and insertText uses that holder as its target. Swipes
 * and drags change the caller's list in place, so the caller sees removals and reordering
 * directly.
 */
package com.cyvimex.zhangshangbaiyin.newforum.adapter;

import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvimex.zhangshangbaiyin.R;
import com.cyvimex.zhangshangbaiyin.newforum.callback.PostItemTouchCallback;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.wangjing.utilslibrary.DensityUtils;

import java.util.Collections;
import java.util.List;

/**
 * The rows of a post being written, under a pinned header (the title and type tags): text rows
 * (type 7) are edited in place, and each row shows its attachments. Mentions, topics and emoji go
 * in at the cursor of the text row last focused.
 */
public class ForumPublishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PostItemTouchCallback.ItemTouchAdapter {

    /**
     * Returned for position 0 while a header is set; onCreateViewHolder wraps the single
     * headerView for it.
     */
    private static final int TYPE_HEADER = -1;

    private final List<ForumItemEntity> items;
    private View headerView;
    /**
     * Set when a text box gains focus and never cleared when it loses focus, so insertText targets
     * the last focused holder even after focus moves away. A recycled holder keeps this role while
     * it shows another item.
     */
    private ItemHolder focusedHolder;

    public ForumPublishAdapter(List<ForumItemEntity> items, RecyclerView recyclerView) {
        this.items = items;
    }

    public void addHeaderView(View view) {
        headerView = view;
        // A full refresh, because setting a header moves every item down one position.
        notifyDataSetChanged();
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    public void addAtPerson(ContactsDetailEntity contact) {
        insertText("@" + contact.nickname + " ");
    }

    public void addTopic(InfoFlowTopicEntity topic) {
        insertText("#" + topic.name + "#");
    }

    public void addEmojicon(Emojicon emojicon) {
        insertText(emojicon.getEmojiStr());
    }

    /** Inserts at the focused text row's cursor, else appends to the last text row. */
    private void insertText(String text) {
        // A holder's item is null before its first bind, so such a holder is passed over in favour
        // of the fallback.
        if (focusedHolder != null && focusedHolder.item != null) {
            EditText editText = focusedHolder.etContent;
            // getSelectionStart returns -1 when the box has no cursor, and the clamp turns that
            // into an insert at the start of the text.
            int start = Math.max(editText.getSelectionStart(), 0);
            // Inserting into the Editable fires the holder's TextWatcher, which copies the new
            // text into the item, so no notify call is needed here.
            editText.getText().insert(start, text);
            return;
        }
        // The fallback scans from the end. Example: with text rows at list indexes 1 and 4 and a
        // header set, the text is appended to index 4, and adapter position 5 is refreshed.
        for (int i = items.size() - 1; i >= 0; i--) {
            ForumItemEntity item = items.get(i);
            if (item.getItemType() == 7) {
                // A null content counts as an empty string.
                setContent(item, (item.content == null ? "" : item.content) + text);
                notifyItemChanged(i + headerCount());
                return;
            }
        }
    }

    private static void setContent(ForumItemEntity item, String content) {
        item.content = content;
        // Both fields receive the same text on every edit.
        item.contentWithOutHtml = content;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        return items.get(position - headerCount()).getItemType();
    }

    @Override
    public int getItemCount() {
        return items.size() + headerCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Replaces any layout params the header had with RecyclerView ones: full width, and as
            // tall as its content.
            headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        // Every non-header row inflates the same layout. The item type only decides in
        // onBindViewHolder whether the text box is shown.
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_forum_publish_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ItemHolder)) {
            return;
        }
        ItemHolder itemHolder = (ItemHolder) holder;
        ForumItemEntity item = items.get(position - headerCount());
        // Cleared before setText, which fires the TextWatcher. Otherwise the new text would be
        // written into the item this holder showed before.
        itemHolder.item = null;
        // Type 7 rows show the text box. Other rows show only their attachments.
        itemHolder.etContent.setVisibility(item.getItemType() == 7 ? View.VISIBLE : View.GONE);
        itemHolder.etContent.setText(item.content);
        itemHolder.item = item;
        // The attachment views are rebuilt on every bind, because a recycled holder may still hold
        // another item's images.
        itemHolder.llAttaches.removeAllViews();
        if (item.attaches != null) {
            int size = DensityUtils.dp2px(holder.itemView.getContext(), 80);
            for (CommonAttachEntity attach : item.attaches) {
                ImageView imageView = new ImageView(holder.itemView.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackgroundResource(R.drawable.bg_forum_attach);
                // Only URLs starting with "/" are loaded, as local paths through setImageURI. Any
                // other attachment keeps only its background drawable.
                if (attach.getUrl() != null && attach.getUrl().startsWith("/")) {
                    imageView.setImageURI(Uri.parse(attach.getUrl()));
                }
                itemHolder.llAttaches.addView(imageView, new LinearLayout.LayoutParams(size, size));
            }
        }
    }

    @Override
    public void onSwiped(int adapterPosition) {
        items.remove(adapterPosition);
        notifyItemRemoved(adapterPosition + headerCount());
    }

    @Override
    public void onMove(int srcPosition, int targetPosition, RecyclerView.ViewHolder holder) {
        // Both positions are adapter positions. The header shift is removed for the swap and kept
        // for notifyItemMoved. Example: with a header, moving adapter row 2 to row 3 swaps list
        // indexes 1 and 2.
        Collections.swap(items, srcPosition - headerCount(), targetPosition - headerCount());
        notifyItemMoved(srcPosition, targetPosition);
    }

    @Override
    public void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public void onStartDrag(int position, RecyclerView.ViewHolder viewHolder) {
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        final EditText etContent;
        final LinearLayout llAttaches;
        ForumItemEntity item;

        ItemHolder(View view) {
            super(view);
            etContent = view.findViewById(R.id.et_content);
            llAttaches = view.findViewById(R.id.ll_attaches);
            etContent.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    // Captures the holder rather than its item, so insertText edits whatever item
                    // the holder shows at the moment of insertion.
                    focusedHolder = this;
                }
            });
            etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Null before the first bind and during a rebind, so the setText done while
                    // binding updates no item.
                    if (item != null) {
                        setContent(item, s.toString());
                    }
                }
            });
        }
    }
}
