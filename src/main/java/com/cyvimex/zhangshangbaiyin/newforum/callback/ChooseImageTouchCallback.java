/*
 * Decides which rows of a RecyclerView can be dragged by long press, and passes each accepted move
 * to the ItemTouchAdapter given to the constructor. ItemTouchHelper calls getMovementFlags when a
 * drag begins and onMove for each row the dragged row crosses. Both methods apply the same rule:
 * while the adapter holds fewer than nine items, the last row is fixed. Swiping is turned off, so
 * the data only changes through itemTouchAdapter.onMove.
 */
package com.cyvimex.zhangshangbaiyin.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ChooseImageTouchCallback extends ItemTouchHelper.Callback {

    /**
     * Of these four methods, this class calls only two: onMove from its own onMove, and onSwiped
     * from its own onSwiped.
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

    /**
     * The adapter must not be null, because onMove calls it as soon as a move is accepted.
     */
    public ChooseImageTouchCallback(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Worked case: with five items, position 4 gets no flags and cannot be picked up. With
        // nine items, the test count < 9 fails, so position 8 drags like any other row. Swipe
        // flags are always 0.
        if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9) {
            // 不进行拖动处理
            return makeMovementFlags(0, 0);
        } else {
            // Rows in a grid can move in all four directions. Any other layout manager allows only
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
        // Swipe is disabled here and the swipe flags are 0, so no gesture ever starts a swipe.
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press starts the drag without the caller invoking startDrag.
        return true;
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        // Drag and idle states get the default drawing, which translates the row. Drawing for the
        // swipe state is skipped.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int srcPosition = viewHolder.getAdapterPosition();
        int targetPosition = target.getAdapterPosition();
        // The rule from getMovementFlags is checked again here because a movable row can still be
        // dropped onto the fixed last row. Returning false leaves both rows where they are.
        if (srcPosition == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9) {
            //如果拖动的是最后一项
            return false;
        }
        if (targetPosition == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9) {
            //如果拖动到最后一项
            return false;
        }

        // Returning true tells ItemTouchHelper that the move happened, so the actual data change
        // is expected to happen in itemTouchAdapter.onMove.
        itemTouchAdapter.onMove(srcPosition, targetPosition, viewHolder);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int srcPosition = viewHolder.getAdapterPosition();
        itemTouchAdapter.onSwiped(srcPosition);
    }


    /**
     * Stores the listener and returns this, so the call can be chained after the constructor.
     */
    public ChooseImageTouchCallback setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }
}
