/*
 * A dialog fragment that carries a gift source through its arguments and builds a titled alert
 * naming the receiving user from it. showDialog stores the source before showing, because
 * onCreateDialog reads it back from the arguments.
 */
package com.qianfanyun.base.wedgit.dialog.gift;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.gift.GiftSourceEntity;

/** The gift panel for a user; the source says where the gift goes. */
public class GiftDialog extends DialogFragment {

    public void showDialog(FragmentManager manager, GiftSourceEntity source) {
        Bundle args = new Bundle();
        args.putSerializable("source", source);
        // Kept in the arguments instead of a field, so the fragment still has the source when the
        // system recreates it.
        setArguments(args);
        show(manager, "GiftDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if no arguments were set.
        GiftSourceEntity source = (GiftSourceEntity) requireArguments().getSerializable("source");
        return new AlertDialog.Builder(requireContext()).setTitle("送礼物").setMessage("送给用户 " + source.getToUid()).create();
    }
}
