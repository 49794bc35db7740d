package com.qianfanyun.base.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.qianfanyun.base.wedgit.LoadingView;

import java.util.ArrayList;
import java.util.List;

import debug.DebugFunction;

/**
 * Base of the app's screens: sets the theme, then calls {@link #init(Bundle)}; every layout set
 * through {@link #setContentView(int)} gets a {@link LoadingView} laid over it.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected LoadingView mLoadingView;
    private final List<DebugFunction> debugFunctions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate, which builds the window with it.
        setAppTheme();
        super.onCreate(savedInstanceState);
        mContext = this;
        init(savedInstanceState);
    }

    public abstract void init(Bundle savedInstanceState);

    public abstract void setAppTheme();

    @Override
    public void setContentView(int layoutResID) {
        FrameLayout content = new FrameLayout(this);
        // The layout goes into a frame of its own, so the loading view can be laid over it as a
        // sibling.
        LayoutInflater.from(this).inflate(layoutResID, content, true);
        // Must come before setContentView(View), which adds the overlay only when mLoadingView is
        // set. Each call makes a new LoadingView.
        initExtraViews();
        setContentView(content);
    }

    /** Makes the loading view that {@link #setContentView(View)} lays over a screen's own root view. */
    public void initExtraViews() {
        mLoadingView = new LoadingView(this);
    }

    @Override
    public void setContentView(View view) {
        // A view set before any loading view exists is used as it is, with no overlay.
        if (mLoadingView == null) {
            super.setContentView(view);
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.addView(view);
        // Added after the content, so it fills the screen and draws on top.
        root.addView(mLoadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        super.setContentView(root);
    }

    /** Dark status bar icons for a light status bar, light icons otherwise. */
    public void setStatusBarIconDark(boolean dark) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes; every other system UI flag is kept.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Swipe-back is a gesture of the device's shell; screens call this to ask for it. */
    public void setSlideBack() {
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void setUniversalTitle(TextView title) {
        title.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setBaseBackToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    public void loadRootFragment(int containerId, Fragment fragment) {
        // replace removes any fragment already in the container. No back stack entry is made, and
        // state loss is allowed so this also works after onSaveInstanceState.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Offers a function in this screen's debug menu. */
    public void addDebugFunction(DebugFunction function) {
        debugFunctions.add(function);
    }

    /** Closes the screen; when it is the last one, the app's launcher opens the main screen. */
    public void finishAndGoToMain() {
        // Only when this screen is the bottom of its task, where closing it would leave no screen.
        if (isTaskRoot()) {
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            // Null when the package has no launcher activity; the screen still closes.
            if (intent != null) {
                startActivity(intent);
            }
        }
        finish();
    }
}
