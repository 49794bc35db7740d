/*
 * Base of the home page tabs. Subclasses build instances through withArgs, onCreateView makes a
 * plain RecyclerView with a LinearLayoutManager and no adapter, and getScrollableView hands that
 * view to the page's scrolling layout.
 */
package com.cyvimex.zhangshangbaiyin.fragment.person;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;

/** A tab page of a home page: a list that scrolls inside the page's ScrollableLayout. */
public class PersonListFragment extends Fragment implements ScrollableHelper.ScrollableContainer {

    static <T extends Fragment> T withArgs(T fragment, Bundle args) {
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return list;
    }

    @Override
    public View getScrollableView() {
        // This is null before onCreateView runs and after the view is destroyed.
        return getView();
    }
}
