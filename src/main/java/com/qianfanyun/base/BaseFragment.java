package com.qianfanyun.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qianfanyun.base.wedgit.LoadingView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates {@link #getLayoutId()} under a {@link LoadingView}, binds
 * its views (ButterKnife) and then calls {@link #initAfterSettings()}, once.
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;
    protected View rootView;
    protected LoadingView loadingView;
    private FrameLayout frame;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initAfterSettings();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // back from the back stack, the page keeps the view it set up (and stays registered once)
        if (frame == null) {
            frame = new FrameLayout(context);
            // Inflates with the frame as parent but not attached, so the layout's own root
            // LayoutParams apply; the root is then added to the frame by hand.
            rootView = inflater.inflate(getLayoutId(), frame, false);
            frame.addView(rootView);
            loadingView = new LoadingView(context);
            // Added after the content, so it fills the frame and draws over the page.
            frame.addView(loadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Binding runs before initAfterSettings, so bound views are ready there.
            unbinder = ButterKnife.bind(this, rootView);
            initAfterSettings();
        }
        return frame;
    }

    /** Puts the fragment in this one's place; back returns here. */
    public void switchFragment(Fragment fragment) {
        // commitAllowingStateLoss lets this run after state is saved, but the change may be lost
        // if the activity is then restored.
        getFragmentManager().beginTransaction().replace(getId(), fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding happens in onDestroy, not onDestroyView, because the frame and its bound views
        // are kept across view recreations.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
