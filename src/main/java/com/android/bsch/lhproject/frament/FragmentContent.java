/*
 * Shows one forum category's posts in a paged XRecyclerView and handles the actions on each post.
 * The category id comes from the fragment arguments, and getData requests each page for that id.
 * getAdapter wires the adapter's like, share and arrow-menu callbacks to forum API calls and popup
 * windows. Sharing happens in two steps: a share callback stores the post, platform and URL in
 * fields, then a message to mhan runs the share on the main thread, and umShareListener reports a
 * finished share using the stored posts_id. Opening a post records nowPosition, so
 * onActivityResult can copy the detail screen's counts back into that list entry.
 */
package com.android.bsch.lhproject.frament;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.forummodular.forumdetails.ForumDetailsActivity;
import com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.other.DecimalUtil;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.adapter.ForumAdapter;
import com.android.bsch.lhproject.base.BaseListFragment;
import com.android.bsch.lhproject.event.UpDataEvent;
import com.android.bsch.lhproject.model.CardList;
import com.android.bsch.lhproject.model.MessageForumEvent;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiServiceForForum;
import com.android.bsch.lhproject.net.ListResponseListener;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.ForumWindowImpl;
import com.android.bsch.lhproject.presenter.ShareWindowImpl;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentContent extends BaseListFragment {

    /**
     * Category id sent with every page request; it stays empty until onCreate reads it from the
     * arguments.
     */
    String cate_id = "";
    /**
     * Pending share state. The OnShare callbacks set the post, platform, id and URL just before
     * messaging mhan, and mhan reads them from these fields. umShareListener reads posts_id again
     * once the share finishes.
     */
    private CardList sharedCard;
    private SHARE_MEDIA share_media;
    String posts_id;
    /**
     * Arrow-menu popup, created on the first arrow click and reused for later ones.
     */
    private ForumWindowImpl forumWindow;
    String shareUrl;



    /**
     * onCreate reads the "id" string from these arguments, so they must be non-null and should
     * carry that key.
     */
    public static Fragment getInstance(Bundle args) {
        FragmentContent fragment = new FragmentContent();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    String username;
    String password;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null when the fragment was made without arguments, so creating it
        // any way other than getInstance fails here.
        cate_id = getArguments().getString("id");
    }

    /**
     * Applies counts from a MessageForumEvent to one list entry. The event's position string is
     * parsed as the list index, and the collection and like flags are replaced. The reply count
     * becomes DecimalUtil.add of the current count and the event's comment value. The adapter is
     * then notified at index + 1, so position "3" updates list entry 3 and notifies item 4. A
     * non-numeric position throws NumberFormatException.
     */
    public void setnotifyitemChanged(MessageForumEvent event) {
        forumAdapter.list.get(Integer.parseInt(event.getPosition())).setCl_num(event.getIsCollection());
        forumAdapter.list.get(Integer.parseInt(event.getPosition())).setTh_num(event.getIsPaise());
        forumAdapter.list.get(Integer.parseInt(event.getPosition())).
                setRe_num(DecimalUtil.add(forumAdapter.list.get(Integer.parseInt(event.getPosition())).getRe_num(), event.getCommentPosition()));
        forumAdapter.notifyItemChanged(Integer.parseInt(event.getPosition()) + 1);
    }

    @Override
    protected int getxRecyclerView() {
        return R.id.forum_recycler;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragmnet_forum;
    }

    private ForumAdapter forumAdapter;

    @Override
    protected void getAdapter(XRecyclerView xRecyclerView) {
        // Each row is separated by a white divider whose size comes from dp_10.
        xRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.white)
                .sizeResId(R.dimen.dp_10)
                .build());
        // The adapter is created here, so onInit and every callback that touches forumAdapter
        // depend on getAdapter having run first.
        forumAdapter = new ForumAdapter();

        xRecyclerView.setAdapter(forumAdapter);
        List<CardList> dataList = new ArrayList<>();
        /**
         * item点赞回调
         */
        forumAdapter.setOnitemZanClickListener(new ForumAdapter.OnitemZanClickListener() {
            @Override
            public void OnitemZan(CardList cardList, final int position) {
                // A user who is not logged in is sent to the phone login screen instead. A like
                // flag of "0" adds a like and "1" removes it; any other value does nothing. The
                // flag changes only in onSuccess, after the server accepts the request.
                if (LoginCheck.checkLogin()) {
                    if (forumAdapter.list.get(position).getTh_num().equals("0")) {
                        ApiServiceForForum.newInstance().getApiInterface().addthumbUp(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), cardList.getId()).enqueue(new OnResponseListener<ResultModel<Object>>(getActivity()) {
                            @Override
                            public void onSuccess(ResultModel<Object> model) {
                                forumAdapter.list.get(position).setTh_num("1");
                                ToastUtils.showToastShort(getActivity(), "点赞成功");
                                // Posting UpDataEvent on the default EventBus lets other
                                // subscribers refresh after a like change; the whole list is then
                                // redrawn.
                                EventBus.getDefault().post(new UpDataEvent("点赞"));
                                forumAdapter.notifyDataSetChanged();//点赞
                            }
                        });

                    } else if (forumAdapter.list.get(position).getTh_num().equals("1")) {
                        ApiServiceForForum.newInstance().getApiInterface().deletethumbDn(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), cardList.getId()).enqueue(new OnResponseListener<ResultModel<Object>>(getActivity()) {
                            @Override
                            public void onSuccess(ResultModel<Object> model) {
                                forumAdapter.list.get(position).setTh_num("0");
                                ToastUtils.showToastShort(getActivity(), "取消点赞成功");
                                EventBus.getDefault().post(new UpDataEvent("点赞"));
                                forumAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginPhoneActivity.class));
                }

            }
        });
        forumAdapter.setOnitemCollectClickListener(new ForumAdapter.OnitemCollectClickListener() {
            @Override
            public void OnitemCollect(final CardList cardList, int position) {

                // A new share popup is built on every click, and its callback captures the clicked
                // post.
                ShareWindowImpl sharePopupWindow = new ShareWindowImpl(getActivity().getWindow(), getActivity());
                sharePopupWindow.setOnShareOnClick(new ShareWindowImpl.OnShareOnClick() {
                    @Override
                    public void OnShare(SHARE_MEDIA media) {
                        username = SharedPreferenceUtil.getInstance().getUserSharedPre("username");
                        password = SharedPreferenceUtil.getInstance().getUserSharedPre("password");
                        // The post, id, platform and URL must all be stored before the message is
                        // sent, because mhan reads them from fields, not from the message. For
                        // example, posts_id "42" gives FORUM_URL +
                        // "phone.php?app=forum&act=info&posts_id=42&if_show=1".
                        sharedCard = cardList;
                        posts_id = cardList.getId();
                        share_media = media;
                        shareUrl = Constants.FORUM_URL + "phone.php?app=forum&act=info&posts_id=" + posts_id + "&if_show=1";
                        // The worker thread only sends message 1 to mhan; the ShareAction itself
                        // runs in handleMessage on the handler's thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Message message = new Message();
                                message.what = 1;
                                mhan.sendMessage(message);
                            }
                        }).start();
                    }
                });
                sharePopupWindow.showPopWindow();
            }
        });
        forumAdapter.setOnitemArrowClickListener(new ForumAdapter.OnitemArrowClickListener() {
            @Override
            public void OnitemArrow(CardList cardList, int position) {
                // Created lazily on the first arrow click and kept for reuse.
                if (forumWindow == null) {
                    forumWindow = new ForumWindowImpl(getActivity().getWindow(), getActivity());
                }
                forumWindow.showPopWindow(cardList, position);
                // The select listener is set again on each arrow click, so its callbacks always
                // see the fragment's current state.
                forumWindow.setOnForumSelectClick(new ForumWindowImpl.OnForumSelectClick() {
                    @Override
                    public void forumShare(final CardList cardList, int position) {
                        // Runs the same share sequence as the item's share button, for the post
                        // chosen in the arrow menu.
                        ShareWindowImpl sharePopupWindow = new ShareWindowImpl(getActivity().getWindow(), getActivity());
                        sharePopupWindow.setOnShareOnClick(new ShareWindowImpl.OnShareOnClick() {
                            @Override
                            public void OnShare(SHARE_MEDIA media) {
                                username = SharedPreferenceUtil.getInstance().getUserSharedPre("username");
                                password = SharedPreferenceUtil.getInstance().getUserSharedPre("password");
                                sharedCard = cardList;
                                posts_id = cardList.getId();
                                share_media = media;
                                shareUrl = Constants.FORUM_URL + "phone.php?app=forum&act=info&posts_id=" + posts_id + "&if_show=1";
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Message message = new Message();
                                        message.what = 1;
                                        mhan.sendMessage(message);
                                    }
                                }).start();
                            }
                        });
                        sharePopupWindow.showPopWindow();
                    }

                    @Override
                    public void forumPraise(CardList cardList, int position) {
                        // Removing a like skips the login check, while adding one requires login
                        // and otherwise opens the login screen. Only "1" counts as liked here, so
                        // any other flag leads to addthumbUp.
                        if ("1".equals(cardList.getTh_num())) {
                            deletethumbDn(cardList, position);
                        } else {
                            if (LoginCheck.checkLogin()) {
                                addthumbUp(cardList, position);
                            } else {
                                startActivity(new Intent(getActivity(), LoginPhoneActivity.class));
                            }

                        }

                    }

                    @Override
                    public void forumCollection(CardList cardList, int position) {
                        // Same rule for collections, keyed on cl_num: "1" removes the collection
                        // without a login check, and anything else adds one after the login check.
                        if ("1".equals(cardList.getCl_num())) {
                            deletecollectDn(cardList, position);
                        } else {
                            if (LoginCheck.checkLogin()) {
                                addcollectUp(cardList, position);
                            } else {
                                startActivity(new Intent(getActivity(), LoginPhoneActivity.class));
                            }

                        }
                    }
                });

            }
        });
    }

    /**
     * Result callback attached to every ShareAction started by mhan.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

            ToastUtils.showToastShort(getActivity(), "分享成功啦");

            // After a successful share, the server is told using posts_id, which still holds the
            // id stored by the last OnShare. The response body is ignored.
            ApiServiceForForum.newInstance().getApiInterface().shareForum(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), posts_id).enqueue(new OnResponseListener<ResultModel<Object>>(getActivity()) {
                @Override
                public void onSuccess(ResultModel<Object> model) {
                }
            });


        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            ToastUtils.showToastShort(getActivity(), " 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancel from QQ or QZONE shows no toast; a cancel from any other platform shows the
            // cancel toast.
            if (platform.name().equals("QQ") || platform.name().equals("QZONE")) {
            } else {
                ToastUtils.showToastShort(getActivity(), " 分享取消啦");
            }
        }
    };

    /**
     * 在主线程执行分享
     */
    public Handler mhan = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only what == 1 is handled; it shares using the fields set by OnShare.
            switch (msg.what) {
                case 1:
                    try {
                        // For the three WEIXIN platforms, the fixed host prefix in shareUrl is
                        // swapped for another host before sharing; other platforms keep the URL as
                        // built. Because OnShare rebuilds shareUrl each time, the swap never piles
                        // up across shares.
                        if (share_media.name().equals("WEIXIN")
                                || share_media.name().equals("WEIXIN_CIRCLE")
                                || share_media.name().equals("WEIXIN_FAVORITE")) {
                            shareUrl = shareUrl.replace("http://203.0.113.10",
                                    "wx.forum.example");
                        }
                        // The text is the post content URL-decoded as UTF-8, or empty when the
                        // content is null. The title comes from the post, the target URL from
                        // shareUrl, and the image from getShareImg.
                        new ShareAction(getActivity()).setPlatform(share_media)
                                .withText(URLDecoder.decode(sharedCard.getContent() != null ? sharedCard.getContent() : "", "UTF-8"))
                                .withTitle(sharedCard.getTitle())
                                .withTargetUrl(shareUrl)
                                .withMedia(getShareImg(share_media))
                                .setCallback(umShareListener).share();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Picks the share thumbnail. WEIXIN and WEIXIN_CIRCLE use the bundled cs image. Every other
     * platform, WEIXIN_FAVORITE included, uses the user's stored head URL when it contains
     * "http:", and otherwise the default head image. For example, a stored head of "/img/a.png"
     * lacks "http:", becomes "", and the default image is used.
     */
    private UMImage getShareImg(SHARE_MEDIA share_media) {
        UMImage image;
        if (share_media.name().equals("WEIXIN") || share_media.name().equals("WEIXIN_CIRCLE")) {
            image = new UMImage(getActivity(), R.mipmap.cs);
        } else {
            String headUrl = SharedPreferenceUtil.getInstance().getUserSharedPre("head");
            if (headUrl.contains("http:")) {
                headUrl = headUrl;
            } else {
                headUrl = "";
            }
            if (!"".equals(headUrl) && headUrl != null) {
                image = new UMImage(getActivity(), headUrl);
            } else {
                image = new UMImage(getActivity(), R.mipmap.user_head_img);
            }
        }
        return image;
    }


    @Override
    protected void getData(int page, final XRecyclerView xRecyclerView) {
        System.out.println("+++++++++++++id+++++++++++" + cate_id);
        // The page number is sent as a string, so page 2 becomes "2", and the remaining filter
        // parameters are null or empty. The ListResponseListener receives the recycler view and
        // the base class's pageModel. super.onSuccess runs before the info is printed.
        ApiServiceForForum.newInstance().getApiInterface().getCartList(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                cate_id, null, "", "", "", "" + page).enqueue(new ListResponseListener<ResultModel<List<CardList>>>(xRecyclerView, pageModel) {
            @Override
            public void onSuccess(ResultModel<List<CardList>> model) {
                super.onSuccess(model);
                System.out.println(model.getInfo());
            }

        });
    }

    @Override
    protected void onInit() {

        // Uses forumAdapter, so this must run after getAdapter has created it.
        forumAdapter.setOnItemClickListener(new BaseRecyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //列表点击
                nowPosition = position;
                // nowPosition is stored before the double-click check, so even an ignored click
                // moves it to the tapped row.
                CardList item = forumAdapter.getItem(nowPosition);
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                } else {
                    // The detail screen receives the post id, the position as a string, type "1",
                    // the reply count and the whole CardList. It is started with request code 1003
                    // so its result can be matched in onActivityResult.
                    Intent intent = new Intent(getActivity(), ForumDetailsActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("position", position + "");
                    intent.putExtra("type", "1");
                    intent.putExtra("num", item.getRe_num());
                    intent.putExtra("CardList", item);
                    startActivityForResult(intent, 1003);
                }
            }
        });
    }

    int nowPosition;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1003 with result code 4 is handled. The BACK_MODEL extra's like flag,
        // fabulous count and reply count overwrite the entry at nowPosition, and then the whole
        // list is redrawn.
        if (requestCode == 1003 && resultCode == 4) {
            CardList forumCardList = (CardList) data.getSerializableExtra("BACK_MODEL");
            forumAdapter.list.get(nowPosition).setTh_num(forumCardList.getTh_num());
            forumAdapter.list.get(nowPosition).setFabulous_num(forumCardList.getFabulous_num());
            forumAdapter.list.get(nowPosition).setRe_num(forumCardList.getRe_num());
            forumAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds a collection for the post. On success, the entry at poition gets cl_num "1" and a toast
     * shows, but the list is not redrawn.
     */
    public void addcollectUp(CardList cardList, final int poition) {
        ApiServiceForForum.newInstance().getApiInterface().addcollectUp(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), cardList.getId()).enqueue(new OnResponseListener<ResultModel<Object>>(getActivity()) {
            @Override
            public void onSuccess(ResultModel<Object> model) {
                forumAdapter.list.get(poition).setCl_num("1");
                ToastUtils.showToastShort(getActivity(), "收藏成功");
            }
        });
    }

    /**
     * Removes the collection. On success, cl_num at poition becomes "0"; the flag changes only
     * after the server accepts.
     */
    public void deletecollectDn(CardList cardList, final int poition) {
        ApiServiceForForum.newInstance().getApiInterface().deletecollectDn(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), cardList.getId()).enqueue(new OnResponseListener<ResultModel<Object>>(getActivity()) {
            @Override
            public void onSuccess(ResultModel<Object> model) {
                forumAdapter.list.get(poition).setCl_num("0");
                ToastUtils.showToastShort(getActivity(), "取消收藏成功");
            }
        });
    }

    /**
     * Like action used by the arrow menu. It sets th_num "1" on success but, unlike OnitemZan,
     * posts no UpDataEvent and does not redraw the list.
     */
    public void addthumbUp(CardList cardList, final int poition) {
        ApiServiceForForum.newInstance().getApiInterface().addthumbUp(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), cardList.getId()).enqueue(new OnResponseListener<ResultModel<Object>>(getActivity()) {
            @Override
            public void onSuccess(ResultModel<Object> model) {
                forumAdapter.list.get(poition).setTh_num("1");
                ToastUtils.showToastShort(getActivity(), "点赞成功");
            }
        });
    }

    /**
     * Removes the like through the arrow menu. On success, th_num at poition becomes "0" and only
     * a toast is shown.
     */
    public void deletethumbDn(CardList cardList, final int poition) {
        ApiServiceForForum.newInstance().getApiInterface().deletethumbDn(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), cardList.getId()).enqueue(new OnResponseListener<ResultModel<Object>>(getActivity()) {
            @Override
            public void onSuccess(ResultModel<Object> model) {
                forumAdapter.list.get(poition).setTh_num("0");
                ToastUtils.showToastShort(getActivity(), "取消点赞成功");
            }
        });
    }


}
