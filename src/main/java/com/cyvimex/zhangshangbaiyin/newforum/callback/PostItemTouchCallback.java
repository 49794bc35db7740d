/*
 * Lets a RecyclerView reorder rows by long-press drag while row 0 stays fixed. getMovementFlags
 * gives position 0 no flags, so it cannot be picked up. onMove refuses any move whose source or
 * target is 0, so no other row can displace it. Accepted moves go to the ItemTouchAdapter supplied
 * with a ForumItemEntity list in the constructor. That list is kept in a field.
 */
package com.cyvimex.zhangshangbaiyin.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import java.util.List;

public class PostItemTouchCallback extends ItemTouchHelper.Callback {

    /**
     * Of these four methods, this class calls only two: onMove and onSwiped.
     */
    public interface ItemTouchAdapter {
        void onSwiped(int adapterPosition);

        void onMove(int srcPosition, int targetPosition, RecyclerView.ViewHolder holder);

        void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder);

        void onStartDrag(int position, RecyclerView.ViewHolder viewHolder);
    }

    public interface OnDragListener {
        void onStartDrag(int position, RecyclerView.ViewHolder viewHolder);

        void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder);
    }

    private Drawable background = null;
    private int bkcolor = Color.WHITE;
    private ItemTouchAdapter itemTouchAdapter;
    private OnDragListener onDragListener;
    private List<ForumItemEntity> list;

    /**
     * The list reference is stored as given, not copied.
     */
    public PostItemTouchCallback(ItemTouchAdapter itemTouchAdapter, List<ForumItemEntity> list) {
        this.itemTouchAdapter = itemTouchAdapter;
        this.list = list;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Example: in a list of four rows, only positions 1 to 3 can be dragged.
        if (viewHolder.getAdapterPosition() == 0) {
            // 不进行拖动处理
            return makeMovementFlags(0, 0);
        } else {
            // Rows in a grid move in all four directions. Other layout managers allow only
            // vertical moves.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            } else {
                return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP, 0);
            }
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Every action state, swipe included, gets the default drawing.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int srcPosition = viewHolder.getAdapterPosition();
        int targetPosition = target.getAdapterPosition();
        // Example: dragging row 2 over row 1 is forwarded as onMove(2, 1, holder) and returns
        // true. Dragging it onto row 0 returns false, and nothing moves.
        if (srcPosition != 0 && targetPosition != 0) {
            itemTouchAdapter.onMove(srcPosition, targetPosition, viewHolder);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int srcPosition = viewHolder.getAdapterPosition();
        // The adapter receives the position minus one, so row 3 is reported as 2.
        itemTouchAdapter.onSwiped(srcPosition - 1);
    }


    /**
     * Returns this so the setter can be chained.
     */
    public PostItemTouchCallback setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }
}
