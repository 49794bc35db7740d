/*
 * Runs the screen for writing a new forum post, editing a published one or resuming a draft; one
 * of the static nav methods starts it by packing a ForumPublishPageParmer into the intent. init
 * reads that parameter and builds or loads a PublishForumPageData. It then fetches the target
 * forum's publish config, and only on success calls updataUi, which builds the list adapter and
 * header views the first time. PublishForumPageData is the state they share: the toolbar handlers,
 * the title watcher, the type-tag callback and the forum-select bus event all write into it and
 * then redraw through updataUi. Leaving goes through onBackPressed, which can offer to save a
 * draft before finishing.
 */
package com.cyvimex.zhangshangbaiyin.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cyvimex.zhangshangbaiyin.MainTabActivity;
import com.cyvimex.zhangshangbaiyin.MyApplication;
import com.cyvimex.zhangshangbaiyin.R;
import com.cyvimex.zhangshangbaiyin.activity.Forum.ForumPublishSelectActivity;
import com.cyvimex.zhangshangbaiyin.activity.My.SelectContactsActivity;
import com.cyvimex.zhangshangbaiyin.activity.Pai.PaiPublishChoosePoiActivity;
import com.cyvimex.zhangshangbaiyin.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.cyvimex.zhangshangbaiyin.newforum.adapter.ForumPublishAdapter;
import com.cyvimex.zhangshangbaiyin.newforum.adapter.TypesBeanAdapter;
import com.cyvimex.zhangshangbaiyin.newforum.callback.PostItemTouchCallback;
import com.cyvimex.zhangshangbaiyin.newforum.entity.ForumPublicEnterFrom;
import com.cyvimex.zhangshangbaiyin.newforum.entity.ForumPublishPageParmer;
import com.cyvimex.zhangshangbaiyin.newforum.utils.ForumPublishDataManager;
import com.cyvimex.zhangshangbaiyin.newforum.widget.ExpressionView;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.forum.newforum.ShowRangeBean;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.retrofit.rx.MainThreadTransformer;
import com.qianfanyun.base.retrofit.rx.IoThreadTransformer;
import com.qianfanyun.base.retrofit.rx.RequestObserver;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import config.AppConfigManager;

import draft.DraftManager;

import io.reactivex.functions.Function;

import callback.DataCallback;

import account.AccountManager;

import http.HttpClientManager;

import keyboard.SoftInputUtils;

import api.ForumService;

import event.ForumSelectEvent;

/**
 * Views bound by ButterKnife are only usable after ButterKnife.bind in init; the header views
 * further down stay null until updataUi first inflates the header.
 */
public class NewForumPublishActivity extends BaseActivity {

    @BindView(R.id.publish_forum_title)
    TextView publishForumTitle;
    @BindView(R.id.iv_at)
    ImageView ivAt;
    @BindView(R.id.iv_emoje)
    ImageView ivEmoje;
    @BindView(R.id.iv_huati)
    ImageView ivHuati;
    @BindView(R.id.iv_fengmian)
    ImageView ivFengmian;
    @BindView(R.id.iv_zaiyao)
    ImageView ivZaiyao;
    @BindView(R.id.iv_yingyue)
    ImageView ivYingyue;
    @BindView(R.id.iv_dashang)
    ImageView ivDashang;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_choose_address)
    TextView tv_choose_address;
    @BindView(R.id.iv_delete_address)
    ImageView iv_delete_address;
    @BindView(R.id.tv_choose_watch_limit)
    TextView tv_choose_watch_limit;
    @BindView(R.id.expression_view)
    ExpressionView expression_view;
    @BindView(R.id.activity_publish)
    RelativeLayout activityPublish;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_forum_preview)
    TextView tv_forum_preview;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    /**
     * Header views, assigned in initHeardView, which updataUi calls once when it creates the
     * adapter. Any code that touches them before the first successful config load would hit null.
     */
    private RecyclerView typeRecycleView;
    private RelativeLayout topTip;
    private EditText et_title;
    private TextView zhifu_tip_message;
    private View heardView;
    private View line;
    private Custom2btnDialog dialog;
    /**
     * Tracks whether the expression panel was last toggled open by the emoji button; onViewClicked
     * flips it on each tap.
     */
    private boolean isShowExpression = false;
    /**
     * The post's item list, normally the same list object as publishForumPageData.items_data. The
     * adapter and the drag callback are built on it, so both see in-place changes to it.
     */
    private List<ForumItemEntity> forumItemEntities;
    /**
     * Read from the "pageParmer" intent extra in init; its forumPublishEnterFrom value picks the
     * loading branch and later decides whether leaving the page deletes the source draft.
     */
    private ForumPublishPageParmer pageParmer;
    /**
     * The post being edited, shared by every handler. It is null until init either creates it or
     * gets it from the server or a draft, so handlers that dereference it assume loading has
     * started.
     */
    private PublishForumPageData publishForumPageData;
    /**
     * Created once in updataUi; later calls only notify it. Several callbacks check it for null
     * because they can fire before the first load completes.
     */
    private ForumPublishAdapter adapter;
    TypesBeanAdapter typesBeanAdapter;
    private boolean isWebviewPublishForum = false;
    private boolean finishActiityByPublishBtn = false;
    /**
     * Set to true here and not changed in this class, so finishForumPublishActivity decides on the
     * activity count alone.
     */
    private boolean isGoToMain = true;

    /**
     * Reopens a saved draft: the draft entity travels inside the page parameter, and init parses
     * its stored JSON. If the face-auth limit check returns true, nothing is started.
     */
    public static void navToActivityFromDraft(Context context, NewDraftEntity draftEntity) {
        if (FaceAuthLimitUtil.Companion.checkFaceAuthLimit(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumPublishEnterFrom = ForumPublicEnterFrom.FROMDRAFT;
        pageParmer.myDraftEntity = draftEntity;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Starts a new post in forum fid. Like every nav method here, it returns without starting the
     * activity when FaceAuthLimitUtil reports a limit for argument 0.
     */
    public static void navToActivityWithFid(Context context, int fid) {
        if (FaceAuthLimitUtil.Companion.checkFaceAuthLimit(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = ForumPublicEnterFrom.FROMDEFAULT;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Same as the two-argument variant, but also carries ext and sid in the page parameter; init's
     * new-post branch in this class reads only fid.
     */
    public static void navToActivityWithFid(Context context, int fid, String ext, int sid) {
        if (FaceAuthLimitUtil.Companion.checkFaceAuthLimit(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.ext = ext;
        pageParmer.sid = sid;
        pageParmer.forumPublishEnterFrom = ForumPublicEnterFrom.FROMDEFAULT;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * New post whose first text item comes pre-filled with the picked files; init turns each
     * FileEntity path into an attachment URL.
     */
    public static void navToActivityWithFidFromAlbum(Context context, int fid, List<FileEntity> list) {
        if (FaceAuthLimitUtil.Companion.checkFaceAuthLimit(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.list = list;
        pageParmer.forumPublishEnterFrom = ForumPublicEnterFrom.FROMDEFAULT;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Opens an existing post for editing; the id is stored as forumId, and init passes it to
     * getPublishForumPageData.
     */
    public static void navToActivityWithTid(Context context, int tid) {
        if (FaceAuthLimitUtil.Companion.checkFaceAuthLimit(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumId = tid;
        pageParmer.forumPublishEnterFrom = ForumPublicEnterFrom.FROMEDIT;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_at, R.id.iv_delete_address, R.id.iv_emoje, R.id.iv_fengmian, R.id.iv_huati, R.id.iv_yingyue, R.id.iv_zaiyao, R.id.iv_dashang, R.id.publish_forum_title, R.id.tv_cancel, R.id.tv_choose_address, R.id.tv_choose_watch_limit, R.id.tv_forum_preview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_at:
                hideKeyboard();
                // The contact picker reads these shared static collections, so they are cleared
                // first; a previous pick would otherwise still show as selected.
                AppConfigManager.selectedContacts.clear();
                AppConfigManager.selectedContactIds.clear();
                SelectContactsActivity.navToActivityFromForum(this, new DataCallback<List<ContactsDetailEntity>>() {
                    @Override
                    public void getData(List<ContactsDetailEntity> contactsDetailEntities) {
                        // A null list means nothing came back from the picker; each returned
                        // contact is added to the adapter separately.
                        if (contactsDetailEntities == null) {
                            return;
                        }
                        for (ContactsDetailEntity contactsDetailEntity : contactsDetailEntities) {
                            if (adapter != null) {
                                adapter.addAtPerson(contactsDetailEntity);
                            }
                        }
                    }
                });
                break;
            case R.id.tv_forum_preview:
                // Argument 2 is passed to both calls, so the toast explains the same check that
                // failed; preview opens only when the check passes.
                if (publishForumPageData.judgeIsPublishEnable(2) == false) {
                    showToast(publishForumPageData.unablePublishTip(2));
                } else {
                    ForumPreviewActivity.navToActivity(mContext, publishForumPageData);
                }
                break;
            case R.id.iv_delete_address:
                // Clearing all three fields to empty strings is how "no location" is stored;
                // updataUi likewise treats an empty address as unset and shows the default label.
                publishForumPageData.address = "";
                publishForumPageData.latitude = "";
                publishForumPageData.longitude = "";
                tv_choose_address.setText("显示位置");
                iv_delete_address.setVisibility(View.GONE);
                break;
            case R.id.iv_emoje:
                // Opening the panel hides the keyboard, and the soft-input listener from initView
                // hides the panel whenever the keyboard reports a height above zero, so the two
                // never show together.
                isShowExpression = !isShowExpression;
                if (isShowExpression) {
                    expression_view.setVisibility(View.VISIBLE);
                    hideKeyboard();
                } else {
                    expression_view.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_fengmian:
                // Pools the attachments of every item, skipping items whose list is null or empty;
                // for example, items holding 2, 0 and 3 attachments give a list of 5 to choose
                // from.
                List<CommonAttachEntity> commonAttachEntities = new ArrayList<>();
                for (ForumItemEntity forumItemEntity : forumItemEntities) {
                    if (forumItemEntity.attaches == null || forumItemEntity.attaches.size() == 0)
                        continue;
                    commonAttachEntities.addAll(forumItemEntity.attaches);
                }
                SetCoverActivity.navToActivity(mContext, commonAttachEntities, publishForumPageData.title, (path, type) -> {
                    // The chosen path and show_type are stored on the post; updataUi then shows
                    // the selected icon because show_type is no longer -1.
                    publishForumPageData.attaches = path;
                    publishForumPageData.show_type = type;
                    updataUi();
                });
                break;
            case R.id.iv_huati: {
                Pai_Publish_ChooseTopicActivity.navToActivity(this, new DataCallback<InfoFlowTopicEntity>() {
                    @Override
                    public void getData(InfoFlowTopicEntity infoFlowTopicEntity) {
                        // The picked topic is handed straight to the adapter, which owns inserting
                        // it into the text.
                        adapter.addTopic(infoFlowTopicEntity);
                    }
                });
            }
            break;
            case R.id.iv_yingyue: {
                // Tells the music screen whether a song is already set, judged only by a non-empty
                // URL; the callback stores the new file URL and redraws to switch the icon.
                boolean hasSong = StringUtils.isEmpty(publishForumPageData.music.url)==false;
                ChooseMusicActivity.Instance.navToActivity(mContext, hasSong, publishForumPageData.music, Position.FORUM, entity -> {
                    publishForumPageData.music.url = entity.getFileUrl();
                    updataUi();
                });
            }

            break;
            case R.id.iv_zaiyao:
                // Same pattern as music: the flag says whether a summary exists, and the
                // callback's text replaces the old summary before the redraw updates the icon.
                boolean summaryNotNull = StringUtils.isEmpty(publishForumPageData.summary)==false;
                SummaryActivity.Instance.navToActivity(mContext,summaryNotNull,publishForumPageData.summary , (s)->{
                    publishForumPageData.summary = s;
                    updataUi();
                });
                break;
            case R.id.publish_forum_title:
                // Starts the forum picker with the current fid and has_classify 0; no result is
                // read here, because the choice returns through onEvent.
                Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                intent.putExtra("fid", publishForumPageData.target_fid);
                intent.putExtra("has_classify", 0);
                startActivity(intent);
                break;
            case R.id.tv_cancel:
                // Routed through onBackPressed so that cancel gets the same draft prompt as the
                // back key.
                onBackPressed();
                break;
            case R.id.tv_choose_address:
                PaiPublishChoosePoiActivity.startWithCallBack(this, publishForumPageData.latitude, publishForumPageData.longitude, new DataCallback<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData data) {
                        // The coordinates are always taken from the result, but the address is
                        // kept only when the POI name is not the default label; for the default
                        // label the delete button is hidden and the address is cleared.
                        publishForumPageData.latitude = data.latitude;
                        publishForumPageData.longitude = data.lontitude;
                        tv_choose_address.setText(data.poi_name);
                        if ("显示位置".equals(data.poi_name)) {
                            publishForumPageData.address = "";
                            iv_delete_address.setVisibility(View.GONE);
                        } else {
                            publishForumPageData.address = data.poi_name;
                            iv_delete_address.setVisibility(View.VISIBLE);
                        }
                        LogUtils.e("latitude:======" + publishForumPageData.latitude, "lontitude:======" + publishForumPageData.longitude + "address" + publishForumPageData.address);
                    }
                });
                break;
            case R.id.tv_choose_watch_limit:
                // show_range is held as a numeric string; after it changes, the label is set here
                // and updataUi runs again to show or hide the notice used for range "3".
                ChooseWatchLimitsActivity.navToActivity(this, publishForumPageData.show_range, (String showTypeNum) -> {
                    publishForumPageData.show_range = showTypeNum;
                    tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
                    updataUi();
                });
                break;

        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Order matters: binding must come before initView, which uses bound views. The bus
        // registration here is matched by the unregister in onDestroy.
        setContentView(R.layout.activity_new_forum_publish);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        setSlideBack();
        initView();
        pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");
        // The loading view stays up until a success path reaches updataUi, or a failure callback
        // swaps it for the failed state with the error code.
        mLoadingView.showLoading(true);

        // Exactly one of three entry modes loads the data; an unknown value leaves the loading
        // view showing.
        int from = pageParmer.forumPublishEnterFrom;
        if (ForumPublicEnterFrom.FROMEDIT == from) {
            // Edit mode chains two requests: the post is fetched by forumId, kept on the activity
            // inside flatMap, and its target_fid is then used to request that forum's publish
            // config.
            HttpClientManager.getInstance().create(ForumService.class).getPublishForumPageData(0, pageParmer.forumId)
                    .compose(MainThreadTransformer.get())
                    .flatMap(new Function<PublishForumPageData, Observable<PublishInitConfig>>() {
                        @Override
                        public Observable<PublishInitConfig> apply(PublishForumPageData publishForumPageData) throws Exception {
                            NewForumPublishActivity.this.publishForumPageData = publishForumPageData;
                            LogUtils.d("currentthread" + Thread.currentThread());
                            return HttpClientManager.getInstance().create(ForumService.class).getPublishInitConfig(publishForumPageData.target_fid, 0, 1).compose(MainThreadTransformer.get());
                        }
                    })
                    .compose(IoThreadTransformer.get())
                    .subscribe(new RequestObserver<PublishInitConfig>() {
                        @Override
                        public void onAfter() {

                        }

                        @Override
                        public void onFail(Throwable t, int code) {
                            mLoadingView.showFailed(code);
                        }

                        @Override
                        public void onOtherRet(BaseEntity result, int ret) {
                            mLoadingView.showFailed(ret);
                        }

                        @Override
                        public void onSuccess(PublishInitConfig entity) {
                            // The config is stored in a shared singleton; updataUi reads its
                            // show_range list from there, so the assignment must come before
                            // updataUi.
                            ForumPublishDataManager.getInstance().publishInitConfig = entity;
                            forumItemEntities = publishForumPageData.items_data;
                            // The forum name and type tags come from the config rather than the
                            // post data, so they reflect the forum's current settings.
                            publishForumPageData.forum_name = entity.forum_name;
                            publishForumPageData.themeTypeEntity = entity.forum_type;
                            updataUi();
                        }
                    });
        } else if (ForumPublicEnterFrom.FROMDEFAULT == from) {
            // A new post starts with one type-7 item holding a non-null attach list.
            publishForumPageData = new PublishForumPageData();
            forumItemEntities = publishForumPageData.items_data;
            // The target_type and target_fid are set before the config request, because the
            // request is keyed on target_fid.
            publishForumPageData.target_type = 0;
            publishForumPageData.target_fid = pageParmer.fid;
            ForumItemEntity forumItemEntity = new ForumItemEntity();
            forumItemEntity.setType(7);
            forumItemEntity.attaches = new ArrayList<>();
            // Files picked from the album become the first item's attachments (type 0, a picture).
            if (pageParmer.list != null) {
                for (FileEntity fileEntity : pageParmer.list) {
                    CommonAttachEntity attach = new CommonAttachEntity();
                    attach.setUrl(fileEntity.getPath());
                    forumItemEntity.attaches.add(attach);
                }
            }
            forumItemEntities.add(forumItemEntity);
            // New posts and drafts make only the config request; the success handler is the same
            // as in edit mode.
            HttpClientManager.getInstance().create(ForumService.class).getPublishInitConfig(publishForumPageData.target_fid, 0, 1).compose(IoThreadTransformer.get()).compose(MainThreadTransformer.get()).subscribe(new RequestObserver<PublishInitConfig>() {
                @Override
                public void onAfter() {

                }

                @Override
                public void onFail(Throwable t, int code) {
                    mLoadingView.showFailed(code);
                }

                @Override
                public void onOtherRet(BaseEntity result, int ret) {
                    mLoadingView.showFailed(ret);
                }

                @Override
                public void onSuccess(PublishInitConfig entity) {
                    ForumPublishDataManager.getInstance().publishInitConfig = entity;
                    forumItemEntities = publishForumPageData.items_data;

                    publishForumPageData.forum_name = entity.forum_name;
                    publishForumPageData.themeTypeEntity = entity.forum_type;

                    updataUi();
                }
            });

        } else if (ForumPublicEnterFrom.FROMDRAFT == from) {
            // The draft holds the whole PublishForumPageData as JSON, so the post comes back in
            // one parse. Its draft id is kept so a later save can go back to the same record.
            publishForumPageData = JSON.parseObject(pageParmer.myDraftEntity.getPublishJson(), PublishForumPageData.class);
            draftId = pageParmer.myDraftEntity.getDraftId();
            HttpClientManager.getInstance().create(ForumService.class).getPublishInitConfig(publishForumPageData.target_fid, 0, 1).compose(IoThreadTransformer.get()).compose(MainThreadTransformer.get()).subscribe(new RequestObserver<PublishInitConfig>() {
                @Override
                public void onAfter() {

                }

                @Override
                public void onFail(Throwable t, int code) {
                    mLoadingView.showFailed(code);
                }

                @Override
                public void onOtherRet(BaseEntity result, int ret) {
                    mLoadingView.showFailed(ret);
                }

                @Override
                public void onSuccess(PublishInitConfig entity) {
                    ForumPublishDataManager.getInstance().publishInitConfig = entity;
                    forumItemEntities = publishForumPageData.items_data;

                    publishForumPageData.forum_name = entity.forum_name;
                    publishForumPageData.themeTypeEntity = entity.forum_type;

                    updataUi();
                }
            });
        }
    }

    /**
     * Sets up only the views that exist at bind time; the forum title stays hidden until updataUi
     * has data to show.
     */
    private void initView() {
        publishForumTitle.setVisibility(View.GONE);
        expression_view.initView(getSupportFragmentManager(), new DataCallback<Emojicon>() {
            @Override
            public void getData(Emojicon emojicon) {
                LogUtils.d("" + emojicon.getEmojiStr());
                // Each picked emoji goes to the adapter, which decides where it lands in the item
                // being edited.
                adapter.addEmojicon(emojicon);
            }
        });
        SoftInputUtils.addSoftInputListener(this, new SoftInputUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height > 0) {
                    expression_view.setVisibility(View.GONE);
                }
            }
        });
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view in the window would do for the token; the recycler view is used because it is
        // always bound.
        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0); //隐藏键盘
    }

    /**
     * Redraws every control from publishForumPageData and can be called many times; the adapter,
     * header and drag helper are built only on the first call, after which only
     * notifyDataSetChanged runs.
     */
    private void updataUi() {
        publishForumTitle.setVisibility(View.VISIBLE);
        mLoadingView.dismissLoadingView();
        if (adapter == null) {
            adapter = new ForumPublishAdapter(forumItemEntities, recyclerView);
            adapter.addHeaderView(initHeardView());
            ///初始化拖动条目
            PostItemTouchCallback callback = new PostItemTouchCallback(adapter, forumItemEntities);
            ItemTouchHelper helper = new ItemTouchHelper(callback);
            helper.attachToRecyclerView(recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
        } else adapter.notifyDataSetChanged();
        // Range "3" shows the notice in the header; the loop then checks the config's ranges for a
        // type "3" entry with a non-empty need_cash.
        if (publishForumPageData.show_range.equals("3")) {
            zhifu_tip_message.setVisibility(View.VISIBLE);
            for (ShowRangeBean bean : ForumPublishDataManager.getInstance().publishInitConfig.show_range) {
                if (bean.type.equals("3") && !StringUtils.isEmpty(bean.need_cash)) {
                    ConfigHelper.getAnonymous(mContext);
                }
            }
        } else zhifu_tip_message.setVisibility(View.GONE);
        publishForumTitle.setText(publishForumPageData.forum_name);

        if (StringUtils.isEmpty(publishForumPageData.address)) {
            tv_choose_address.setText("显示位置");
        } else {
            tv_choose_address.setText(publishForumPageData.address);
        }
        tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
        // A show_type of -1 means no cover choice, so the normal icon shows; any other value shows
        // the selected icon.
        if (publishForumPageData.show_type == -1)
            ivFengmian.setImageResource(R.mipmap.cover_normal);
        else
            ivFengmian.setImageResource(R.mipmap.cover_select);

        if (StringUtils.isEmpty(publishForumPageData.summary))
            ivZaiyao.setImageResource(R.mipmap.zai_yao_normal);
        else
        {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_select);
        }

        if (StringUtils.isEmpty(publishForumPageData.music.url))
            ivYingyue.setImageResource(R.mipmap.music_normal);
        else
            ivYingyue.setImageResource(R.mipmap.music_select);

        // setText fires the title watcher from initHeardView, which writes the same text back into
        // publishForumPageData.title.
        et_title.setText(publishForumPageData.title);
        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes() != null) {
            line.setVisibility(View.VISIBLE);
            for (TypesBean typesBean : publishForumPageData.themeTypeEntity.getTypes()
            ) {
                // Marks the tag whose id equals target_sid as selected before the adapter is
                // built; when target_sid is 0 after a forum switch, a tag is marked only if one
                // has id 0.
                if (publishForumPageData.target_sid == typesBean.getTypeid()) {
                    typesBean.setSelect(true);
                }
            }
            typeRecycleView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            /// RecyclerView.HORIZONTAL是水平方向，false表示顺序排列，先来的在最左边。
            typeRecycleView.setAdapter(typesBeanAdapter = new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new DataCallback<Integer>() {
                @Override
                public void getData(Integer typeId) {
                    publishForumPageData.target_sid = typeId;
                }
            }));
        } else line.setVisibility(View.GONE);

        // Post mode 1 selects the forum_title_hint string and any other mode the
        // forum_title_hint_no string.
        if (AppConfigManager.getInstance().getPostMode() == 1) {
            et_title.setHint(getResources().getString(R.string.forum_title_hint));
        } else {
            et_title.setHint(getResources().getString(R.string.forum_title_hint_no));
        }
    }

    private View initHeardView() {
        // Inflated without a parent because it becomes the adapter's header view. The returned
        // view holds the title box, the tag list and the notice used by updataUi.
        heardView = LayoutInflater.from(this).inflate(R.layout.item_forum_heard, null);
        topTip = heardView.findViewById(R.id.top_tip);
        zhifu_tip_message = heardView.findViewById(R.id.zhifu_tip_message);
        et_title = heardView.findViewById(R.id.et_title);
        typeRecycleView = heardView.findViewById(R.id.rv_biao_qian);
        line = heardView.findViewById(R.id.line);

        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the title into the post after every edit, so drafts, preview and cover
                // selection read the latest text without querying the view.
                publishForumPageData.title = s.toString();
            }
        });

        et_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        return heardView;
    }

    /**
     * Bus callback from ForumPublishSelectActivity after the user picks another forum. The
     * visibility range resets to "0" and the tag to none because both come from the new forum's
     * config, which is then re-requested.
     */
    public void onEvent(ForumSelectEvent forumSelectEvent) {
        // Any exception in this block is caught and printed, and the config request is then not
        // sent, so a failed forum switch leaves the page as it was drawn.
        try {
            publishForumPageData.target_fid = Integer.valueOf(forumSelectEvent.getFid());
            publishForumPageData.forum_name = forumSelectEvent.getForumName();
            publishForumPageData.themeTypeEntity = forumSelectEvent.getThemeTypeEntity();
            publishForumPageData.show_range = "0";
            publishForumPageData.target_sid = 0;
            // Redraws whether or not this request succeeds; on failure the forum name and type
            // tags come from the event rather than from a fresh config.
            HttpClientManager.getInstance().create(ForumService.class).getPublishInitConfig(publishForumPageData.target_fid, 0, 1).compose(IoThreadTransformer.get()).compose(MainThreadTransformer.get()).subscribe(new RequestObserver<PublishInitConfig>() {
                @Override
                public void onAfter() {

                }

                @Override
                public void onFail(Throwable t, int code) {
                    updataUi();
                }

                @Override
                public void onOtherRet(BaseEntity result, int ret) {
                    updataUi();
                }

                @Override
                public void onSuccess(PublishInitConfig entity) {
                    ForumPublishDataManager.getInstance().publishInitConfig = entity;
                    forumItemEntities = publishForumPageData.items_data;
                    publishForumPageData.themeTypeEntity = entity.forum_type;
                    publishForumPageData.forum_name = entity.forum_name;
                    updataUi();
                }
            });

        } catch (Exception e
        ) {
            e.printStackTrace();
        }

    }

    @Override
    public void setAppTheme() {

    }

    ///保存页面数据到MYDraft
    private void insertIntoMyDraft() {
        // Default values for a draft whose text item is missing or has no attachments: empty text,
        // no thumbnail and file type 0.
        String content = "";
        String thumImg = "";
        int fileType = 0;
        // Only the first item of type 7 supplies the preview text and thumbnail. For example, if
        // its first attachment is an image URL, that attachment's type and URL are saved as
        // fileType and thumImg.
        for (ForumItemEntity forumItemEntity : publishForumPageData.items_data) {
            if (forumItemEntity.getItemType() == 7) {
                content = forumItemEntity.contentWithOutHtml;///注意去html
                if (forumItemEntity.attaches != null && forumItemEntity.attaches.size() > 0) {
                    fileType = forumItemEntity.attaches.get(0).getType();
                    thumImg = forumItemEntity.attaches.get(0).getUrl();
                }
                break;
            }
        }

        ///将当前PublishForumPageData转成String 保存
        long resultId = DraftManager.save(draftId, publishForumPageData.target_id, AccountManager.getInstance().getUid() + "", publishForumPageData.title, content, 0, publishForumPageData.target_fid + "", publishForumPageData.forum_name, fileType, thumImg, JSON.toJSONString(publishForumPageData), 2);
        LogUtils.d("插入返回的resultId" + resultId);
    }

    ///完成 点击完成或返回页面
    private void finishForumPublishActivity() {
        // Dismisses the draft prompt first so it is not left attached to a finishing activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // When this is the only activity left, the main tab screen is started in a new task, so
        // finishing here does not leave the app with no screen.
        if (isGoToMain && AppContextHolder.getActivityCount() == 1) {
            Intent main = new Intent(mContext, MainTabActivity.class);
            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(main);
        }
        // Removes the listener added in initView before finishing.
        SoftInputUtils.removeSoftInputListener(this);
        finish();
    }
    /**
     * -1 until init loads a draft; passed to DraftManager.save as the record to write.
     */
    Long draftId = -1L;

    private void checkInputPublishContent() {
        try {
            ///检查输入内容
            boolean notNull = false;
            // Only type-7 items count: the prompt appears when at least one has non-empty content,
            // and otherwise the page finishes at once without saving.
            for (ForumItemEntity forumItemEntity :
                    publishForumPageData.items_data) {
                if (forumItemEntity.getItemType() == 7) {
                    //编辑框非空
                    if (StringUtils.isEmpty(forumItemEntity.content) == false) {
                        notNull = true;
                    }
                    if (forumItemEntity.getItemType() != 7) {
                        notNull = true;
                    }
                }
            }
            if (notNull) {
                dialog = new Custom2btnDialog(mContext);
                dialog.showInfo(mContext.getString(R.string.publish_finish_remind_draft), mContext.getString(R.string.ok), mContext.getString(R.string.cancel));
                dialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //先删除，后更新（插入）
                        if (pageParmer.forumPublishEnterFrom == ForumPublicEnterFrom.FROMDRAFT) {
                            // When editing a draft, the old record is deleted before the new save,
                            // so the draft box does not end up with two copies of the same draft.
                            DraftManager.delete(pageParmer.myDraftEntity.getDraftId());
                        }
                        // 好 保存到草稿箱
                        insertIntoMyDraft();
                        finishForumPublishActivity();
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    }
                });

                dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining to save a page opened from a draft deletes that draft, so the
                        // cancel button discards it.
                        if (pageParmer.forumPublishEnterFrom == ForumPublicEnterFrom.FROMDRAFT) {
                            DraftManager.delete(pageParmer.myDraftEntity.getDraftId());
                        }
                        finishForumPublishActivity();
                    }
                });
            } else {
                finishForumPublishActivity();
            }
        } catch (Exception exception) {
            // If anything in the check throws, the page just finishes, skipping the dialog
            // cleanup, the main-screen start and the listener removal done by
            // finishForumPublishActivity.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called: leaving the page depends entirely on checkInputPublishContent
        // reaching a finish call.
        checkInputPublishContent();
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so that a later forum-select event cannot reach this
        // destroyed activity.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

}
