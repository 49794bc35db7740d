/*
 * Shows a user's home page built from a JSON payload embedded in getData, which fastjson parses
 * into a CompanyActivityEntity. init(Bundle) inflates and binds the layout, then init() reads the
 * intent extras and builds the header RecyclerView and progress dialog, then getData runs, then
 * the scroll listener is attached. When is_user is 1, getData fills the header adapter, copies ext
 * fields into the activity's state through applyExtInfo, shows either tabs or an empty-state
 * message through applyPageData, and styles the title bar; any other value loads a web fragment
 * instead. The share dialog's callbacks drive blacklist requests through updateBlacklist.
 * Event-bus handlers, registered in init() and unregistered in onDestroy, re-run getData or patch
 * the title and header.
 */
package com.cyvimex.zhangshangbaiyin.activity.My;

import statusbar.StatusBarUtils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import dialog.ConfirmDialog;
import dialog.ProgressDialogFactory;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvimex.zhangshangbaiyin.MyApplication;
import com.cyvimex.zhangshangbaiyin.R;
import com.cyvimex.zhangshangbaiyin.activity.Chat.ChatActivity;
import com.cyvimex.zhangshangbaiyin.activity.LoginActivity;
import com.cyvimex.zhangshangbaiyin.activity.My.adapter.UserHeaderDelegateAdapter;
import com.cyvimex.zhangshangbaiyin.activity.adapter.CompanyActivityPagerAdapter;
import com.cyvimex.zhangshangbaiyin.entity.my.ResultUserCheckRelationEntity;
import com.cyvimex.zhangshangbaiyin.fragment.person.AlbumFragment;
import com.cyvimex.zhangshangbaiyin.fragment.person.BlendFragment;
import com.cyvimex.zhangshangbaiyin.fragment.person.DataListFragment;
import com.cyvimex.zhangshangbaiyin.webviewlibrary.SystemWebViewFragment;
import com.cyvimex.zhangshangbaiyin.wedgit.PagerSlidingTabStrip;
import com.cyvimex.zhangshangbaiyin.wedgit.dialog.ShareDialog;
import com.qianfan.qfim.core.MessageSender;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.NoDataEntity;
import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Global_icon;
import com.wangjing.utilslibrary.ColorUtils;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

import api.UserApi;

import androidx.annotation.NonNull;

import retrofit2.Call;

import service.PaiService;

import share.ShareDialogCallback;

import events.PersonHomeRefreshEvent;
import events.UserHeaderRefreshEvent;
import events.UserNameChangedEvent;

import callback.ApiCallback;
import callback.DataCallback;
import account.AccountManager;
import chat.ChatMessageHelper;
import http.HttpClientManager;
import remark.RemarkNameChangedEvent;

/**
 * Most public fields below are copied from the parsed ext object by applyExtInfo or getData. The
 * share, chat, gift, tab and title code then reads them, so those methods see defaults (0, null or
 * -1) until getData has run.
 */
public class AnonymousPersonHomeActivity extends BaseActivity {
    /**
     * Holds PersonHomeActivity's simple name, so onEvent(PaiGreetEvent) only sends a greet for
     * events whose tag equals that name.
     */
    public static final String TAG = PersonHomeActivity.class.getSimpleName();
    public static final String USER_ID = "uid";
    public static final int REQUEST_CODE_LIST = 291;
    public static final String BLACK_LIST_EXTRA = "BLACK_LIST";
    /**
     * The only request code onActivityResult handles; an OK result with it triggers a reload with
     * needRefresh set.
     */
    public static final int REQUEST_ALBUM_CODE = 1000;

    /**
     * Root view whose background applyExtInfo sets: black when userType is 1, white otherwise.
     */
    @BindView(R.id.cl_root)
    RelativeLayout cl_root;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip mPagerSlidingTabStrip;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Hidden in init(), and hidden again by getData for logged-off users and by applyPageData when
     * no info-flow entry is found.
     */
    @BindView(R.id.view_active_company)
    LinearLayout ll_sayhi;
    @BindView(R.id.tv_title_username)
    TextView tv_title_username;

    @BindView(R.id.icon_arrow_left)
    ImageView icon_arrow_left;
    @BindView(R.id.icon_more)
    ImageView icon_more;
    @BindView(R.id.divider_bottom)
    View divider_bottom;

    /**
     * iv_black_msg, tv_black_msg and ll_blacklist form the empty state that applyPageData shows in
     * place of the tabs when the tab list is empty.
     */
    @BindView(R.id.iv_black_msg)
    ImageView iv_black_msg;
    @BindView(R.id.tv_black_msg)
    TextView tv_black_msg;

    @BindView(R.id.ll_blacklist)
    LinearLayout ll_blacklist;

    /**
     * Hidden at the end of init(Bundle); updateBlacklist also makes it unclickable while a request
     * runs.
     */
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    /**
     * Shows the remark name in full-width parentheses next to the username, or is hidden when
     * there is no remark.
     */
    @BindView(R.id.tv_title_bakname)
    TextView tv_title_bakname;
    @BindView(R.id.rl_title)
    LinearLayout rl_title;
    /**
     * updateTitleBar and init() size this spacer so the title bar clears the status bar; its
     * height is set to the status-bar height in init().
     */
    @BindView(R.id.space_company)
    View topSpace;
    @BindView(R.id.rv_header)
    RecyclerView rv_header;
    /**
     * Visible only on the is_user != 1 path, where it hosts the SystemWebViewFragment loaded from
     * the share URL.
     */
    @BindView(R.id.fl_shop_container)
    FrameLayout flShopContainer;
    public CompanyActivityPagerAdapter pagerAdapter;
    /**
     * The updateBlacklist callbacks share actionText and toastMessage: actionText is set before
     * the request, and toastMessage is written by whichever result callback runs and then shown by
     * onAfter.
     */
    public String actionText = "";
    public String toastMessage = "";
    /**
     * Replaced wholesale by applyExtInfo. In setupTabs, each entry's type picks which fragment is
     * created for that page.
     */
    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();
    public VirtualLayoutManager layoutManager;
    public CompanyActivityEntity.DataEntity pageData;
    public ProgressDialog progressDialog;
    /**
     * Taken from ext.user in getData; it stays 0 when the payload has no ext.user, as in the
     * embedded JSON.
     */
    public int userId;
    public String hxId;
    public boolean isLoaded = false;
    /**
     * Uid of the logged-in account, read once in init(); showShareDialog compares it with userId
     * to decide whether to show the report entry.
     */
    public int loginUserId;
    public DataCallback<ResultUserCheckRelationEntity> relationCallback;
    public int inHerBlacklist = 0;
    public UserHeaderDelegateAdapter headerAdapter;
    public String avatarUrl;
    public String username;
    public String remarkName;
    /**
     * Passed to LocalShareEntity as a boolean (true only when the value equals 1), so the share
     * dialog can offer add or remove accordingly.
     */
    public int inBlacklist;
    public UserApi blacklistApi;
    /**
     * Set to true only by an OK album result. While it is true, applyPageData skips rebuilding the
     * tabs and the empty state, so a reload does not recreate the pager.
     */
    public boolean needRefresh = false;
    /**
     * Built once, on the first showShareDialog call. The blacklist, cancel-follow and report flags
     * are fixed at that build; later calls only swap the data and callback.
     */
    public ShareDialog shareDialog;
    public CompanyActivityEntity.ExtItemEntity.ShareBean share;
    /**
     * 1 selects the personal-page path: dark background, transparent title bar, scroll-driven fade
     * and the personal share title. Any other value in getData loads the web fragment.
     */
    public int userType;
    public boolean isRefreshing = false;
    public boolean enterFrom24Active = false;
    public boolean enterFromTotalActive = false;
    public boolean enterFromZanActive = false;
    /**
     * privacyWho and privacyHowLong stay -1 until applyExtInfo copies them from home_page_privacy;
     * they are passed into AlbumFragment by setupTabs.
     */
    public int activePosition = -1;
    public int privacyWho = -1;
    public int privacyHowLong = -1;
    /**
     * Followed state from ext. It gates the cancel-follow item in the share dialog and is
     * forwarded to AlbumFragment.
     */
    public int isFollow;
    public int isBeFollowed;
    public int isServiceAccount;
    /**
     * When this equals 1, openProfileEditor opens EditPersonInfoActivity with type 3 instead of
     * PersonDetailActivity.
     */
    public int isJoinMeet;
    public Custom2btnDialog blacklistDialog;
    public GiftDialog giftDialog;
    public View popupView;
    public PopupWindow popupWindow;
    /**
     * Always ends up as "0", because init() derives it from a local that starts out null.
     */
    public String pageUid = "";
    /**
     * Built with "" + extra. When the "avatar" extra is absent, string concatenation of null
     * yields the text "null", and getData passes that text to the header adapter.
     */
    public String intentAvatar = "";
    /**
     * Index of the last tab of type 3 seen by setupTabs, or -1. It is used only when fromSource
     * equals "enter_jiayou".
     */
    public int selectedTabIndex = -1;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    public String fromSource;

    /**
     * Read from the intent extra key "genear", spelled exactly that way.
     */
    public int gender;
    public ProgressDialog waitDialog;

    /**
     * type 1 means remove from blacklist and 0 means add, following the two texts set
     * below. Any other value keeps the previous actionText and dialog message. The share button is
     * disabled until onAfter runs, so a second request cannot start while one is in flight.
     */
    public final void updateBlacklist(final int type, String user_ids) {
        // Created lazily and reused by later blacklist calls.
        if (blacklistApi == null) {
            blacklistApi = new UserApi();
        }
        if (type == 1) {
            actionText = "移出黑名单";
            progressDialog.setMessage("正在移出黑名单...");
        } else {
            if (type == 0) {
                actionText = "拉进黑名单";
                progressDialog.setMessage("正在加入黑名单...");
            }
        }
        rl_share.setClickable(false);
        progressDialog.show();
        // The type is sent as a string flag together with the comma-free user id string; the
        // result callbacks below set toastMessage, and onAfter shows it.
        blacklistApi.setBlacklist(String.valueOf(type), user_ids, new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int responseCode) {
                // Network or HTTP failure: the generic request-failed string is shown.
                toastMessage = "" + mContext.getString(R.string.http_request_failed);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> dataEntityBaseEntity, int ret) {
                // A non-success ret from the server shows the server's own text; appending ""
                // turns a null text into "null".
                toastMessage = dataEntityBaseEntity.getText() + "";
            }

            @Override
            public void onSuc(BaseEntity<Void> entity) {
                dealSucc(type);
            }

            @Override
            public void onAfter() {
                // The null and isShowing checks let onAfter run without failing when the dialog is
                // already dismissed or the view is no longer bound.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                // Shows whatever toastMessage holds after the result callback ran. For type 0 on
                // success it reads, for example, "拉进黑名单成功".
                Toast.makeText(mContext, toastMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the success message from actionText. Only an add (type 0) also hides the
     * cancel-follow item in an already built share dialog, since a blacklisted user is no longer
     * followed from here. If anything throws, the message ends in "失败" instead.
     */
    private void dealSucc(int type) {
        try {
            if (type != 1) {
                if (type == 0) {
                    if (shareDialog != null) {
                        shareDialog.setCancelFollowVisible(false);
                    }
                }
            }
            toastMessage = actionText + "成功";
        } catch (Exception e) {
            toastMessage = actionText + "失败";
            e.printStackTrace();
        }
    }

    /**
     * Requires login. The isJoinMeet flag picks which editor opens, and logged-out users are sent
     * to LoginActivity.
     */
    public final void openProfileEditor() {
        if (AccountManager.getInstance().isLogin()) {
            if (isJoinMeet == 1) {
                Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            } else {
                startActivity(new Intent(mContext, PersonDetailActivity.class));
            }
        } else {
            gotoLogin();
        }
    }

    public final void showShareDialog() {
        // share comes from ext.share, which is null in the embedded payload, so this toast path is
        // taken until a share object is present.
        if (share == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        String title = share.getTitle();
        // Falls back to a title built from username. For example, username "abc" with userType 1
        // gives "abc的个人主页，快来关注吧"; other types use the enterprise-page wording.
        if (StringUtils.isEmpty(title)) {
            if (userType == 1) {
                title = username + "的个人主页，快来关注吧";
            } else {
                title = username + "的企业主页，快来关注吧";
            }
        }
        String content = share.getContent();
        if (StringUtils.isEmpty(content)) {
            content = getString(R.string.share_default_content);
        }
        String url = share.getUrl();
        String pic = share.getPic();
        String voteId = String.valueOf(userId);
        if (shareDialog == null) {
            //分享通用布局
            ShareDialog.ShareDialogBuilder shareDialogBuilder = new ShareDialog.ShareDialogBuilder(mContext, 2)
                    .setShowBlacklist(AccountManager.getInstance().getUid() != userId)
                    .setShowCancelFollow(AccountManager.getInstance().getUid() != userId && isFollow == 1)
                    .setShowReport(userId != loginUserId);
            shareDialog = shareDialogBuilder.build();
        }
        ShareEntity shareEntity = new ShareEntity(voteId, title, url, content, pic, 2, 0, 0, 1, share.getDirect());
        shareEntity.setUserName(username);
        shareEntity.setUserAvatar(avatarUrl);
        shareEntity.setIsUser(userType);
        // The report target is this page's user. userType 1 reports as type 1, and everything else
        // as type 2.
        LocalShareEntity moreEntity = new LocalShareEntity(url, 2, String.valueOf(userId), inBlacklist == 1, remarkName, username, null);
        moreEntity.setReportBelongId(userId);
        if (userType == 1) {
            moreEntity.setReportType(1);
        } else {
            moreEntity.setReportType(2);
        }
        moreEntity.setReportUid(userId);
        shareDialog.setShareData(shareEntity, moreEntity, null);
        // Remove goes straight to updateBlacklist(1). Add first asks for confirmation in
        // blacklistDialog, and both paths send logged-out users to login.
        shareDialog.setCallback(new ShareDialogCallback() {
            @Override
            public void onRemoveFromBlacklist() {
                super.onRemoveFromBlacklist();
                if (!AccountManager.getInstance().isLogin()) {
                    gotoLogin();
                    return;
                }
                updateBlacklist(1, String.valueOf(userId));
            }

            @Override
            public void onAddToBlacklist() {
                super.onAddToBlacklist();
                if (!AccountManager.getInstance().isLogin()) {
                    gotoLogin();
                    return;
                }
                // The dialog is reused across taps, but its listeners are reattached each time, so
                // confirm always uses the current userId.
                if (blacklistDialog == null) {
                    blacklistDialog = new Custom2btnDialog(mContext);
                }
                blacklistDialog.showInfo(username, "确定", "取消");
                blacklistDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateBlacklist(0, String.valueOf(userId));
                        blacklistDialog.dismiss();
                    }
                });
                blacklistDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        blacklistDialog.dismiss();
                    }
                });

            }

        });
    }

    /**
     * Passes the uid as a string together with the nickname and avatar under the keys ChatActivity
     * reads; logged-out users go to login instead.
     */
    public final void openChat() {
        if (AccountManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("uid", userId + "");
            intent.putExtra("nickname", username);
            intent.putExtra("headimagename", avatarUrl);
            startActivity(intent);
        } else {
            gotoLogin();
        }
    }

    public final void showGiftDialog() {
        if (AccountManager.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }
            // Source type 4 with both the recipient and the target set to this page's user.
            GiftSourceEntity sourceEntity = new GiftSourceEntity();
            sourceEntity.setType(4);
            sourceEntity.setToUid(userId);
            sourceEntity.setTargetId(userId);
            giftDialog.showDialog(getSupportFragmentManager(), sourceEntity);
            // Clearing the field after showing makes the next tap create a fresh GiftDialog
            // instead of reusing this one.
            giftDialog = null;
        } else {
            gotoLogin();
        }
    }

    public final void gotoLogin() {
        Intent it = new Intent(mContext, LoginActivity.class);
        // Marks the login as started from a person home page.
        it.putExtra("PERSON_HOME", 1);
        mContext.startActivity(it);
    }

    /**
     * Creates one fragment per tab whose type is 1 to 6; other types add nothing, so fragments can
     * be shorter than tabs. For example, types [1, 3, 6] give BlendFragment(type 1),
     * DataListFragment and a web fragment, and set selectedTabIndex to 1. Each fragment must
     * implement ScrollableContainer, because the casts below hand it to scrollableLayout.
     */
    public final void setupTabs() {
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            switch (tabs.get(i).getType()) {
                case 1:
                    fragments.add(BlendFragment.newInstance(userId, 1));
                    break;
                case 2://相册
                    fragments.add(AlbumFragment.newInstance(userId, privacyWho, privacyHowLong, isFollow, isBeFollowed));
                    break;
                case 5:
                    fragments.add(BlendFragment.newInstance(userId, 5));
                    break;
                case 4:
                    fragments.add(BlendFragment.newInstance(userId, 4));
                    break;
                case 6:
                    fragments.add(SystemWebViewFragment.newInstance(tabs.get(i).getUrl(), "", false, true));
                    break;
                case 3:
                    fragments.add(DataListFragment.newInstance(userId));
                    selectedTabIndex = i;
                    break;
                default:
                    break;
            }
        }
        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side alive, so switching tabs does not recreate their
        // fragments.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        // The first page starts as the scroll target; the guard skips the cast when no fragment
        // was made.
        if (fragments.size() > 0) {
            scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(0));
        }
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //刷新外部滑动嵌套的内部ListView的状态
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Only an entry from "enter_jiayou" with a type-3 tab present opens that tab instead of
        // the first one.
        if ("enter_jiayou".equals(fromSource) && selectedTabIndex != -1) {
            mViewPager.setCurrentItem(selectedTabIndex);
        }
    }

    public final void sendPaiGreet(int targetUid, int notifyTextId) {
        // Posts the greet with a third argument of 0. Failures and non-success results produce no
        // feedback, while every success shows the toast below.
        HttpClientManager.getInstance().create(PaiService.class).greet(targetUid, notifyTextId, 0)
                .enqueue(new ApiCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int responseCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> dataEntityBaseEntity, int ret) {
            }

            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> entity) {
                PaiChatEntity.PaiChatData chatEntity = entity.getData();
                // The follow-up IM greet is sent only when the server returns a non-empty message;
                // its send result is ignored.
                if (chatEntity != null && chatEntity.getMessage() != null && chatEntity.getMessage().length() > 0) {
                    ChatMessageHelper.INSTANCE.sendGreetMessage(chatEntity, new MessageSender.SendCallback() {
                        @Override
                        public void onFailure(@NonNull QfMessage message, int attemptIndex, @NonNull String error) {
                        }

                        @Override
                        public void onSuccess(@NonNull QfMessage message) {
                        }
                    });
                }
                Toast.makeText(AnonymousPersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Empty hook that applyPageData calls once the tabs or the info-flow empty state are in place.
     */
    public final void onLoadFinished() {
    }

    /**
     * A null ext leaves all state unchanged. Otherwise it copies follow, blacklist, privacy, share
     * and type fields into the fields above. ext must carry home_page_privacy, which is read
     * without a null check.
     */
    public final void applyExtInfo(CompanyActivityEntity.ExtItemEntity ext) {
        if (ext == null) {
            return;
        }
        inHerBlacklist = ext.getIn_her_blacklist();
        tabs = ext.getTabs();
        isFollow = ext.getIs_follow();
        isBeFollowed = ext.getIs_be_followed();
        isServiceAccount = ext.getIs_service_account();
        userType = ext.getIs_user();

        // When ext.user is absent, as in the embedded payload, username, avatarUrl and remarkName
        // keep their earlier values; username comes from the intent.
        if (ext.getUser() != null) {
            username = ext.getUser().getUsername();
            avatarUrl = ext.getUser().getAvatar();
            remarkName = ext.getRemark_name();
            tv_title_username.setText(username);
            // Starts the title fully transparent; the scroll listener raises its alpha later.
            updateTitleAlpha(0.0f);
        }
        isJoinMeet = ext.getIs_join_meet();
        PrivacyEntity privacy = ext.getHome_page_privacy();
        privacyHowLong = privacy.getUser_list_how_long();
        privacyWho = privacy.getUser_list_who();
        share = ext.getShare();
        inBlacklist = ext.getIn_blacklist();
        // userType 1 gets a black root with a dark status bar, and other types a white root with a
        // light status bar.
        if (userType == 1) {
            cl_root.setBackgroundColor(getResources().getColor(R.color.black));
            StatusBarUtils.setDarkStatusBar(this);
        } else {
            cl_root.setBackgroundColor(getResources().getColor(R.color.white));
            StatusBarUtils.setLightStatusBar(this);
        }

    }

    /**
     * Any greet event dismisses an open confirmDialog, but only events tagged with TAG send a
     * greet. getTag() must not be null.
     */
    public void onEvent(PaiGreetEvent event) {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        LogUtils.e(TAG, "PaiGreetEvent");
        if (event.getTag().equals(TAG)) {
            sendPaiGreet(event.getUid(), event.getNotifytext_id());
        }
    }

    public ConfirmDialog confirmDialog;

    /**
     * alpha runs from 0 (invisible) to 1 (opaque) and is applied to color_333333 for both the name
     * and the remark. For example, 0.5 gives a half-transparent title. The title text is rewritten
     * from the username field each time.
     */
    public final void updateTitleAlpha(float alpha) {
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(username);
        tv_title_bakname.setTextColor(ColorUtils.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
        tv_title_username.setTextColor(ColorUtils.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
    }

    /**
     * userType 1 gets a transparent bar with no divider and a toolbar height of 43dp plus the
     * status bar, so the header scrolls under the bar. Other types get a white bar with a divider,
     * and the toolbar height is left as it was.
     */
    public final void updateTitleBar(int userType) {
        if (userType == 1) {
            updateIconsColor(userType);
            rl_title.setBackgroundColor(Color.TRANSPARENT);
            divider_bottom.setVisibility(View.GONE);
            scrollableLayout.setToolbarHeight(DensityUtils.dp2px(this, 43) + StatusBarUtils.getStatusBarHeight(this));
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            updateIconsColor(userType);
        }
    }

    public final void updateIconsColor(int userType) {
        // Both branches use the same drawables: white tint for the dark personal header, and
        // 666666 grey otherwise.
        if (userType == 1) {
            icon_arrow_left.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.white)));
        } else {
            icon_arrow_left.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.color_666666)));
        }
    }

    public ProgressDialog loadingDialog;

    public final void applyPageData(CompanyActivityEntity.DataEntity data) {
        NoDataEntity infoFlowEntity = null;
        // Takes the first head item of type 140 and parses it as a NoDataEntity. The embedded
        // payload has exactly one such item, carrying a type and a message text.
        for (int i = 0; data.getHead() != null && i < data.getHead().size(); i++) {
            if (data.getHead().get(i).getType() == 140) {
                infoFlowEntity = getInfoFlowEntity(data.getHead().get(i).getData(), NoDataEntity.class);
                break;
            }
        }
        // When tabs exist, the pager is shown and built. When they do not, the empty-state panel
        // shows the info-flow image and text, and scrolling is locked so the header stays fixed.
        // With the embedded payload, tabs is empty, so the empty state is shown.
        if (!needRefresh) {
            if (tabs != null && tabs.size() > 0) {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                setupTabs();
                onLoadFinished();
            } else {
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                if (infoFlowEntity != null) {
                    onLoadFinished();
                    iv_black_msg.setImageResource(NoDataEntity.getImg(infoFlowEntity.getType()));
                    tv_black_msg.setText(infoFlowEntity.getText());
                } else {
                    ll_sayhi.setVisibility(View.GONE);
                }
                scrollableLayout.setCanScroll(false);
            }
        }

    }

    public final void getData() {
        // Anonymous profiles are rendered from a fixed placeholder payload
        String jsonData = "{\"data\":{\"top\":[{\"data\":{\"user\":{\"uid\":0,\"user_id\":0,\"avatar\":\"用户头像\",\"is_avatar_verify\":0,\"gender\":0,\"is_vip\":0,\"badges\":[],\"username\":\"用户名\",\"signature\":\"\",\"is_followed\":-1,\"direct\":\"\",\"tags\":{\"is_join_meet\":0,\"groups\":[]}},\"remark_name\":\"\",\"fans\":0,\"follows\":0,\"hot\":0,\"cover\":1,\"attach\":null,\"ip_city\":\"IP归属地：未知\",\"title\":\"\",\"sub_title\":\"\",\"show_title\":0,\"items\":[],\"desc_status\":0,\"desc_content\":\"\",\"desc_direct\":\"\"},\"type\":134,\"line\":3}],\"head\":[{\"data\":{\"type\":404,\"text\":\"对方设置了隐私保护，\\n您无法查看他的信息\"},\"type\":140,\"line\":0}],\"feed\":[],\"ext\":{\"share\":null,\"wxMiniProgram\":null,\"tabs\":[],\"in_her_blacklist\":0,\"in_blacklist\":0,\"login_uid\":0,\"is_service_account\":0,\"is_follow\":0,\"is_be_followed\":0,\"home_page_privacy\":{\"user_list_who\":0,\"user_list_how_long\":0},\"is_user\":1,\"is_join_meet\":0,\"user\":null,\"remark_name\":\"\",\"store_type\":\"\",\"is_logoff\":0},\"cursor\":0,\"cursors\":\"0\"},\"ret\":0,\"text\":\"\",\"hasaffair\":0,\"expire_at\":0,\"affair\":null}";
        // The embedded payload has is_user 1, empty tabs, a null ext.user and a null share, so the
        // personal branch below runs with userId left at 0.
        CompanyActivityEntity entity = JSON.parseObject(jsonData, CompanyActivityEntity.class);
        pageData = entity.getData();
        CompanyActivityEntity.ExtItemEntity ext = pageData.getExt();
        try {
            if (ext.getUser() != null) {
                CompanyActivityEntity.ExtItemEntity.UserInfo info = ext.getUser();
                userId = info.getUser_id();
                // A missing hx_id becomes an empty string.
                hxId = info.getHx_id() == null ? "" : info.getHx_id();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Order matters here. applyExtInfo must run before applyPageData, because it fills tabs
        // and userType, and updateTitleBar reads the userType it set. The else branch reads
        // ext.share's URL.
        if (pageData.getExt().getIs_user() == 1) {
            headerAdapter.setData(pageData);
            applyExtInfo(ext);
            applyPageData(pageData);
            updateTitleBar(userType);
        } else {
            flShopContainer.setVisibility(View.VISIBLE);
            loadRootFragment(R.id.fl_shop_container, SystemWebViewFragment.create(pageData.getExt().getShare().getUrl(), "", true));
        }
        try {
            // Logged-off accounts never show the active-company view.
            if (pageData.getExt().getIs_logoff() == 1) {
                ll_sayhi.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs on both branches. The header gets the current username and always the intent
        // avatar, even when ext.user supplied one.
        headerAdapter.setUserName(username);
        headerAdapter.setAvatar(intentAvatar);
        headerAdapter.notifyHeaderChanged();
    }

    /**
     * Works only when data is a fastjson JSONObject: it re-serializes it and parses into clazz.
     * Any other object type returns null. The cast to T is unchecked, so the caller's T must match
     * clazz.
     */
    public final <T> T getInfoFlowEntity(Object data, Class clazz) {
        try {
            JSONObject json = (JSONObject) data;
            return (T) JSON.parseObject(json.toJSONString(), clazz);
        } catch (ClassCastException cast) {
            return null;
        }
    }

    /**
     * Walks the global config to the chat say-hi value. A null link anywhere in the chain is
     * caught and yields 0, as does a missing chat entry.
     */
    public int getSayHi(Context mContext) {
        try {
            Global_icon global_icon = ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getGlobal_icon();
            if (global_icon != null && global_icon.getChat() != null) {
                return global_icon.getChat().getSay_hi();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // ButterKnife must bind before init(), which reads the bound views. init() must run before
        // getData, which needs headerAdapter and progressDialog.
        setContentView(R.layout.activity_anonymous_person);
        setSlideBack();
        ButterKnife.bind(this);
        init();
        scrollableLayout.setCanScroll(true);
        getData();
        setListener();
        rl_share.setVisibility(View.GONE);
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * For userType 1, progress = currentY / maxY. For example, 150 / 300 gives 0.5: a half-white
     * bar, a half-visible title and white icons. Only exactly 1 shows the divider and switches to
     * grey icons. Other types fade the title over the first 200px (50 gives 0.25); past 200 the
     * last value stays.
     */
    public final void setListener() {
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                if (userType == 1) {
                    float progressNum = (float) currentY / maxY;
                    rl_title.setBackgroundColor(ColorUtils.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.white), progressNum));
                    updateTitleAlpha(progressNum);
                    if (progressNum == 1) {
                        divider_bottom.setVisibility(View.VISIBLE);
                        updateIconsColor(0);
                    } else {
                        divider_bottom.setVisibility(View.GONE);
                        updateIconsColor(1);
                    }
                } else {
                    if (currentY <= 200) {
                        float percent = currentY / 200f;
                        updateTitleAlpha(percent);
                    }
                }
            }
        });
    }

    @OnClick({R.id.rl_share, R.id.rl_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_share:
                showShareDialog();
                break;
            case R.id.rl_finish:
                onBackPressed();
            default:
                break;
        }
    }

    public final void init() {
        // The check avoids registering twice, since init() can run only via init(Bundle);
        // onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        username = getIntent().getStringExtra("username");
        intentAvatar = "" + getIntent().getStringExtra("avatar");
        gender = getIntent().getIntExtra("genear", 0);
        getIntent().getAction();
        enterFrom24Active = getIntent().getBooleanExtra("enter_from_24_active", false);
        enterFromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        enterFromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);
        loginUserId = AccountManager.getInstance().getUid();
        String uid = null;
        // uid is null here, so pageUid always becomes "0".
        uid = StringUtils.isEmpty(uid) ? "0" : uid;
        // The spacer's parent must be a LinearLayout for this cast to succeed; the spacer is sized
        // to the status bar.
        LinearLayout.LayoutParams topLayoutParams = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        topLayoutParams.height = StatusBarUtils.getStatusBarHeight(this);
        topSpace.setLayoutParams(topLayoutParams);
        pageUid = uid;
        layoutManager = new VirtualLayoutManager(this);
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager, true);
        if (rv_header.getItemAnimator() != null) {
            // A zero change duration makes header updates from notifyHeaderChanged redraw at once
            // instead of cross-fading.
            rv_header.getItemAnimator().setChangeDuration(0);
        }
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getAdapters()));
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);
        ll_sayhi.setVisibility(View.GONE);
        // updateBlacklist calls setMessage and show on this dialog, so it must exist before any
        // share callback fires.
        progressDialog = ProgressDialogFactory.create(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        setUniversalTitle(tv_title_username);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled; the album code re-parses the payload with needRefresh set,
        // so applyPageData leaves the existing tabs alone.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_ALBUM_CODE:
                try {
                    needRefresh = true;
                    getData();
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Rebuilds the pager from the current tab list, then re-runs getData, which may replace tabs
     * and, without needRefresh, rebuild them again.
     */
    public void onEvent(PersonHomeRefreshEvent event) {
        setupTabs();
        getData();
    }

    /**
     * The pager is always rebuilt, but the data reloads only when the gift result reports success
     * (1).
     */
    public void onEvent(GiftResultEvent event) {
        setupTabs();
        if (event.getIsSuccess() == 1) {
            getData();
        }
    }

    /**
     * An empty remark hides the bracket text. A non-empty one sets the text but leaves the
     * visibility unchanged, then updates the header.
     */
    public void onEvent(RemarkNameChangedEvent event) {
        remarkName = event.getRemarkName();
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        headerAdapter.setRemarkName(remarkName);

    }

    /**
     * Updates the visible title and the header, but not the username field, so updateTitleAlpha
     * writes the old field back into the title on the next scroll.
     */
    public void onEvent(UserNameChangedEvent event) {
        tv_title_username.setText(event.getUserName());
        headerAdapter.setUserName(event.getUserName());
    }

    /**
     * Asks the header adapter to redraw with its current data; nothing is re-parsed.
     */
    public void onEvent(UserHeaderRefreshEvent event) {
        headerAdapter.refreshHeader();
    }

}
