/*
 * Builds one RecyclerView list for a forum post: one row per post image, then one summary row with
 * the collect, like and comment counts, then one row per comment. Positions are offset by the
 * image count, so with n images rows 0 to n-1 are images, row n is the summary and row n+1+i is
 * comment i. The summary row reads the post model given to setForumDetailsModel, and its collect
 * button calls the server through addcollectUp or deletecollectDn. On success those update the
 * model, post a MessageForumEvent on the default EventBus and rebind every row. Clicks on images,
 * the like count and the comment count go to listeners the host must set before the rows are
 * clicked.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.other.DecimalUtil;
import com.android.bsch.lhproject.model.ForumCommentDetalis;
import com.android.bsch.lhproject.model.ForumDetailsModel;
import com.android.bsch.lhproject.model.ForumZanListModel;
import com.android.bsch.lhproject.model.MessageForumEvent;
import com.android.bsch.lhproject.model.Picparams;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiServiceForForum;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.ninegridview.ImageInfo;
import com.android.bsch.lhproject.ui.ninegridview.NineGridView;
import com.android.bsch.lhproject.ui.ninegridview.NineGridViewClickAdapter;
import com.android.bsch.lhproject.utils.DpPx;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 论坛详情适配器
 */
public class ForumDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Post images. After a bitmap loads, each entry's width and height are overwritten with the
     * scaled size, so a later rebind sizes the row correctly before the image arrives.
     */
    private List<Picparams> mImgList;
    /**
     * Comments. A comment row at adapter position pos reads entry pos - mImgList.size() - 1.
     */
    private List<ForumCommentDetalis> mCommentList;
    private List<ForumZanListModel> mForumZanListModelDate;
    /**
     * Post model. It is null until setForumDetailsModel is called, and the summary row binds
     * nothing while it is null. The four network methods dereference it without a check.
     */
    private ForumDetailsModel forumDetailsModel;
    private Context mContext;
    /**
     * Gate for collect clicks. The click handler sets it to false after every click, and the
     * collect request callbacks set it back to true on success or failure. A second tap while a
     * request is pending therefore sends nothing.
     */
    private boolean collection = true;
    /**
     * Gate for the like requests. addthumbUp and deletethumbDn set it back to true in both of
     * their callbacks.
     */
    private boolean praise = true;
    // 评论
    RelativeLayout pl_ly;
    // 点赞
    RelativeLayout zan_ly;
    private static final int TYPE_COMMENT = 1;
    public static final int TYPE_IMG = 0;
    private static final int TYPE_MSG = 2;
    /**
     * getItemViewType never returns TYPE_CT or TYPE_COMS, so getViewHolderByViewType has no case
     * for them.
     */
    private static final int TYPE_CT = 3;
    private static final int TYPE_COMS = 4;
    /**
     * Target pixel width for image rows: screen width minus 30dp, computed once in the
     * constructor. It is also the fallback height for an image whose size is not yet known.
     */
    private int width;
    private OnItemTypeOnclick onItemTypeOnclick;
    private OnItemValumOnclick onItemValumOnclick;
    private OnItemZanOnclick onItemZanOnclick;
    //区别 1 评论  2 点赞
    public int isClick = 1;
    private String mNum;

    /**
     * A single event instance is reused for every post. setEventBus overwrites its fields each
     * time it is called.
     */
    public MessageForumEvent messageForumEvent;

    /**
     * The three lists are kept by reference, not copied. Changes the caller makes later appear
     * after a notify call. mImgList and mCommentList must be non-null, because getItemCount and
     * getItemViewType call size() on them.
     */
    public ForumDetailsAdapter(List<Picparams> mImgList, List<ForumCommentDetalis> mCommentList,List<ForumZanListModel> mForumZanListModelDate, Context mContext, String mNum) {
        this.mNum = mNum;
        this.mImgList = mImgList;
        this.mCommentList = mCommentList;
        this.mForumZanListModelDate=mForumZanListModelDate;
        messageForumEvent = new MessageForumEvent();
        this.mContext = mContext;
        // Example: on a 1080 px wide screen at density 3, 30dp is 90 px, so width is 990.
        width = BaseApplication.getWidth() - DpPx.Dp2Px(mContext, 30);
    }

    //设置图片点击监听
    public void setOnItemTypeOnclick(OnItemTypeOnclick onItemTypeOnclick) {
        this.onItemTypeOnclick = onItemTypeOnclick;
    }

    //设置评论点击监听
    public void setOnItemValumOnclick(OnItemValumOnclick onItemValumOnclick) {
        this.onItemValumOnclick = onItemValumOnclick;
    }

    //设置点赞点击监听
    public void setOnItemZanOnclick(OnItemZanOnclick onItemZanOnclick) {
        this.onItemZanOnclick = onItemZanOnclick;
    }


    /**
     * Only stores the model and does not notify. The caller must refresh the adapter for the
     * summary row to show the new data.
     */
    public void setForumDetailsModel(ForumDetailsModel forumDetailsModel) {
        this.forumDetailsModel = forumDetailsModel;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolderByViewType(viewType);
    }


    /**
     * getItemViewType only returns TYPE_IMG, TYPE_MSG or TYPE_COMMENT, so only these three cases
     * build a holder.
     */
    private RecyclerView.ViewHolder getViewHolderByViewType(int viewType) {
        // null is returned only for view types that getItemViewType never produces.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_IMG:
                // The layout is inflated with no parent, so the layout params on the root come
                // from RecyclerView, not from the parent's XML layout attributes.
                holder = new ViewHolder_Imgs(View.inflate(mContext, R.layout.item_details_img_view, null));
                break;
            case TYPE_COMMENT:
                holder = new ViewHolder_Info(View.inflate(mContext, R.layout.item_details_comment, null));
                break;
            case TYPE_MSG:
                holder = new ViewHolder_Center(View.inflate(mContext, R.layout.item_forum_details_center, null));
                break;
        }
        return holder;
    }


    //决定元素的布局使用哪种类型
    @Override
    public int getItemViewType(int position) {
        // Example with 3 images and 2 comments: positions 0 to 2 give TYPE_IMG, position 3 gives
        // TYPE_MSG and positions 4 to 5 give TYPE_COMMENT, which matches a count of 6. With no
        // images, position 0 equals the size 0, so the summary row comes first.
        if (mImgList.size() != 0 && position < mImgList.size()) {
            // TYPE_IMG is the image row type; getViewHolderByViewType maps it to ViewHolder_Imgs,
            // not to a comment row.
            return TYPE_IMG;
        } else if (position == mImgList.size()) {
            return TYPE_MSG;
        } else if (mImgList.size() < position && position < mCommentList.size() + mImgList.size() + 1) {
            // TYPE_COMMENT is the comment row type; it maps to ViewHolder_Info.
            return TYPE_COMMENT;
        }
        // Reached only for positions outside the range that getItemCount reports.
        return TYPE_IMG;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        // Dispatches on the holder class rather than on the view type, so each branch can cast
        // safely.
        if (holder instanceof ViewHolder_Imgs) {
            final ViewHolder_Imgs viewHolder_img = (ViewHolder_Imgs) holder;
            ViewGroup.LayoutParams layoutParams = viewHolder_img.detailsImg.getLayoutParams();
            // A stored width or height of 0 means the image has not been measured yet. The row is
            // laid out as a width-by-width square until the bitmap arrives.
            layoutParams.width = (mImgList.get(pos).getWidth() == 0 ? width : mImgList.get(pos).getWidth());
            layoutParams.height = (mImgList.get(pos).getHeight() == 0 ? width : mImgList.get(pos).getHeight());
            viewHolder_img.detailsImg.setLayoutParams(layoutParams);
            // Tags the view with the position being bound, so the asynchronous callback can tell
            // whether the view was recycled in the meantime.
            viewHolder_img.detailsImg.setTag(R.id.details_img, pos);
            // The first load goes into a SimpleTarget at original size only to learn the bitmap's
            // real dimensions. The visible image is set by the second load inside the callback.
            Glide.with(mContext).load(mImgList.get(pos).getImgurl().toString())
                    .asBitmap().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    // If the holder has since been rebound to another position, this result is
                    // dropped so it cannot resize or fill the wrong row.
                    if (!Integer.valueOf(pos).equals(viewHolder_img.detailsImg.getTag(R.id.details_img))) {
                        return;
                    }
                    // 按屏幕宽度等比缩放图片高度
                    int realHeight = bitmap.getHeight() * width / bitmap.getWidth();

                    ViewGroup.LayoutParams layoutParams = viewHolder_img.detailsImg.getLayoutParams();
                    layoutParams.height = realHeight;
                    layoutParams.width = width;
                    viewHolder_img.detailsImg.setLayoutParams(layoutParams);

                    // Stores the scaled size in the model, so the next bind of this position
                    // starts at the final size instead of the square placeholder.
                    mImgList.get(pos).setHeight(realHeight);
                    mImgList.get(pos).setWidth(width);

                    // The second load is resized to exactly width by realHeight and skips
                    // animation, showing the default forum image while it loads.
                    Glide.with(mContext).load(mImgList.get(pos).getImgurl().toString()).asBitmap().dontAnimate()
                            .placeholder(R.drawable.forum_default_img).override(width, realHeight)
                            .into(viewHolder_img.detailsImg);

                }
            });
            // Passes the adapter position and view to the host. onItemTypeOnclick must be set
            // before any image is tapped.
            viewHolder_img.detailsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemTypeOnclick.imgClick(pos,view);
                }
            });
        } else if (holder instanceof ViewHolder_Info) {
            // Comment index is pos minus the image count minus one. For example, with 3 images,
            // position 4 maps to comment 0. Sizes 0, 1 and 2 of the reply list each set visibility
            // explicitly, because a recycled holder may still show the previous comment's replies.
            // The preview shows the first one or two replies plus the total from getRe_num.
            if(mCommentList.get(pos-mImgList.size()-1).getData().size()==0){
                ((ViewHolder_Info) holder).soon_ly.setVisibility(View.GONE);

            }else if(mCommentList.get(pos-mImgList.size()-1).getData().size()==1){
                ((ViewHolder_Info) holder).soon_ly.setVisibility(View.VISIBLE);
                ((ViewHolder_Info) holder).one.setVisibility(View.VISIBLE);
                ((ViewHolder_Info) holder).Two.setVisibility(View.GONE);
                ((ViewHolder_Info) holder).pl_sun_name.setText(mCommentList.get(pos-mImgList.size()-1).getData().get(0).getUsername()+":");
                ((ViewHolder_Info) holder).pl_sun_txt.setText(mCommentList.get(pos-mImgList.size()-1).getData().get(0).getContents());
                ((ViewHolder_Info) holder).soon_num.setText("共"+mCommentList.get(pos-mImgList.size()-1).getRe_num()+"条回复"+" >");
            }else if(mCommentList.get(pos-mImgList.size()-1).getData().size()==2){
                ((ViewHolder_Info) holder).soon_ly.setVisibility(View.VISIBLE);
                ((ViewHolder_Info) holder).one.setVisibility(View.VISIBLE);
                ((ViewHolder_Info) holder).Two.setVisibility(View.VISIBLE);
                ((ViewHolder_Info) holder).pl_sun_name.setText(mCommentList.get(pos-mImgList.size()-1).getData().get(0).getUsername()+":");
                ((ViewHolder_Info) holder).pl_sun_txt.setText(mCommentList.get(pos-mImgList.size()-1).getData().get(0).getContents());
                ((ViewHolder_Info) holder).pl_sun_name1.setText(mCommentList.get(pos-mImgList.size()-1).getData().get(1).getUsername()+":");
                ((ViewHolder_Info) holder).pl_sun_txt1.setText(mCommentList.get(pos-mImgList.size()-1).getData().get(1).getContents());
                ((ViewHolder_Info) holder).soon_num.setText("共"+mCommentList.get(pos-mImgList.size()-1).getRe_num()+"条回复"+" >");
            }
            // Converts each Picparams of the comment into an ImageInfo with the same id and URLs,
            // for the nine-grid view.
            List<ImageInfo> imgList = new ArrayList<>();
            List<ImageInfo> imageInfoList = new ArrayList<>();
            for (Picparams picparams : mCommentList.get(pos-mImgList.size()-1).getPic_params()) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setImage_id(picparams.getImage_id());
                imageInfo.setImgurl(picparams.getImgurl());
                imageInfo.setUrl(picparams.getUrl());
                imageInfoList.add(imageInfo);
            }
            imgList.addAll(imageInfoList);
            ((ViewHolder_Info) holder).nineGrid.setAdapter(new NineGridViewClickAdapter(((ViewHolder_Info) holder).nineGrid.getContext(), imageInfoList));
            ((ViewHolder_Info) holder).commentNameTv.setText(mCommentList.get(pos-mImgList.size()-1).getUsername() != null ? mCommentList.get(pos-mImgList.size()-1).getUsername() : "");
            ((ViewHolder_Info) holder).commentContentTv.setText(mCommentList.get(pos-mImgList.size()-1).getContents() != null ? mCommentList.get(pos-mImgList.size()-1).getContents() : "");
            ((ViewHolder_Info) holder).forumTimeTv.setText(mCommentList.get(pos-mImgList.size()-1).getAdd_time() != null ? mCommentList.get(pos-mImgList.size()-1).getAdd_time() : "");
            // The empty-string concatenation makes the argument a String. The default avatar is
            // shown while the image loads.
            Glide.with(((ViewHolder_Info) holder).userHeadImg.getContext())
                    .load("" + mCommentList.get(pos-mImgList.size()-1).getImg_url())
                    .asBitmap().placeholder(R.mipmap.default_avatar)
                    .into(
                            ((ViewHolder_Info) holder).userHeadImg);

            // The last comment sits at position images + comments, for example 3 + 2 = 5. Its
            // bottom divider is hidden and all other rows show it.
            if (pos == (mImgList.size()+ mCommentList.size())) {
                ((ViewHolder_Info) holder).view_bottom.setVisibility(View.GONE);
            } else {
                ((ViewHolder_Info) holder).view_bottom.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof ViewHolder_Center) {
            // Without a model the summary row keeps whatever its views held. setForumDetailsModel
            // plus a refresh fills it.
            if (forumDetailsModel == null) {
                return;
            }

            final ViewHolder_Center viewHolder_center = (ViewHolder_Center) holder;
            ((ViewHolder_Center) holder).forum_collection_num_tv.setText(forumDetailsModel.getCo_num() != null ? forumDetailsModel.getCo_num() : "0");
            ((ViewHolder_Center) holder).forum_praise_num_tv.setText(forumDetailsModel.getFabulous_num() != null ? "赞：" + forumDetailsModel.getFabulous_num() : "0");
            if (forumDetailsModel.getArea() != null && !"".equals(forumDetailsModel.getArea())) {
                ((ViewHolder_Center) holder).forum_position_linear.setVisibility(View.GONE);
                ((ViewHolder_Center) holder).forum_position_tv.setText(forumDetailsModel.getArea());

            } else {
                ((ViewHolder_Center) holder).forum_position_linear.setVisibility(View.GONE);
            }
            // A null comment count is shown as 0.
            if (forumDetailsModel.getRe_num() != null) {
                ((ViewHolder_Center) holder).re_num.setText("评论数量: " + forumDetailsModel.getRe_num());
            } else {
                ((ViewHolder_Center) holder).re_num.setText("评论数量: " + "0");
            }

            if (mCommentList.size() == 0){
                ((ViewHolder_Center) holder).view.setVisibility(View.GONE);

            }else {
                ((ViewHolder_Center) holder).view.setVisibility(View.GONE);
            }
            // The icon's tag mirrors the collect state as "1" or "0". The click handler reads this
            // tag to choose between removing and adding, and the collect callbacks rewrite it.
            if ("1".equals(forumDetailsModel.getCl_num())) {
                ((ViewHolder_Center) holder).collection_img
                        .setTag("1");
                ((ViewHolder_Center) holder).collection_img.setImageResource(R.mipmap.collection_img_true);
            } else {
                ((ViewHolder_Center) holder).collection_img
                        .setTag("0");
                ((ViewHolder_Center) holder).collection_img.setImageResource(R.mipmap.collection_img);
            }
            // The like state is mirrored the same way in the like icon's tag. addthumbUp and
            // deletethumbDn set it.
            if ("1".equals(forumDetailsModel.getTh_num())) {
                ((ViewHolder_Center) holder).forum_praise_img
                        .setTag("1");
                ((ViewHolder_Center) holder).forum_praise_img.setImageResource(R.mipmap.forum_praise_imh_true);
            } else {
                ((ViewHolder_Center) holder).forum_praise_img
                        .setTag("0");
                ((ViewHolder_Center) holder).forum_praise_img.setImageResource(R.mipmap.forum_praise_img);
            }

            // 收藏
            ((ViewHolder_Center) holder).forum_collection_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only one collect request is sent while the gate is open. The tag decides the
                    // direction: "1" removes the collect, anything else adds it.
                    if (collection) {
                        if ("1".equals(viewHolder_center.collection_img.getTag().toString())) {
                            deletecollectDn(viewHolder_center.collection_img);
                        } else {
                            addcollectUp(viewHolder_center.collection_img);
                        }
                    }
                    // The gate closes after every tap, whether or not a request was sent. Only a
                    // network callback reopens it.
                    collection = false;
                }
            });

            // 点赞
            ((ViewHolder_Center) holder).forum_praise_num_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the like count reports to the host, records mode 2 in isClick, and
                    // shows the right indicator while hiding the left one. onItemZanOnclick must
                    // be set first.
                    onItemZanOnclick.zanClick(pos,v);
                    isClick = 2;
                    viewHolder_center.left.setVisibility(View.GONE);
                    viewHolder_center.right.setVisibility(View.VISIBLE);
                }
            });

            // 评论
            ((ViewHolder_Center) holder).re_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the comment count reports to the host, records mode 1 in isClick,
                    // and shows the left indicator while hiding the right one. onItemValumOnclick
                    // must be set first.
                    onItemValumOnclick.valumClick(pos,v);
                    isClick = 1;
                    viewHolder_center.left.setVisibility(View.VISIBLE);
                    viewHolder_center.right.setVisibility(View.GONE);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // The summary row is always counted, so even a post with no images and no comments has one
        // row.
        return mImgList.size() + 1 + mCommentList.size();
    }

    class ViewHolder_Imgs extends RecyclerView.ViewHolder {


        ImageView detailsImg;


        public ViewHolder_Imgs(View itemView) {
            super(itemView);
            detailsImg = (ImageView) itemView.findViewById(R.id.details_img);
        }
    }

    class ViewHolder_Center extends RecyclerView.ViewHolder {


        LinearLayout forum_collection_linear;
        LinearLayout forum_praise_linear;
        ImageView forum_praise_img, collection_img;
        TextView forum_collection_num_tv, forum_praise_num_tv, forum_position_tv, re_num;
        LinearLayout forum_position_linear;
        View view,left,right;

        public ViewHolder_Center(View itemView) {
            super(itemView);
            forum_collection_linear = (LinearLayout) itemView.findViewById(R.id.forum_collection_linear);
            forum_praise_linear = (LinearLayout) itemView.findViewById(R.id.forum_praise_linear);
            forum_praise_img = (ImageView) itemView.findViewById(R.id.forum_praise_img);
            collection_img = (ImageView) itemView.findViewById(R.id.collection_img);
            forum_collection_num_tv = (TextView) itemView.findViewById(R.id.forum_collection_num_tv);
            forum_praise_num_tv = (TextView) itemView.findViewById(R.id.forum_praise_num_tv);
            forum_position_tv = (TextView) itemView.findViewById(R.id.forum_position_tv);
            re_num = (TextView) itemView.findViewById(R.id.re_num);
            forum_position_linear = (LinearLayout) itemView.findViewById(R.id.forum_position_linear);
            view = itemView.findViewById(R.id.view);
            // The divider starts hidden when the holder is created, and binding also keeps it
            // hidden.
            view.setVisibility(View.GONE);
            left = itemView.findViewById(R.id.left);
            right = itemView.findViewById(R.id.right);

        }
    }

    //评论数据
    class ViewHolder_Info extends RecyclerView.ViewHolder {
        RoundedImageView userHeadImg;
        TextView commentNameTv, commentContentTv, forumTimeTv;
        View view_bottom;
        RelativeLayout linear;
        RoundedImageView zan_user_head_img;
        TextView name;
        NineGridView nineGrid;
        LinearLayout soon_ly;
        LinearLayout one;
        LinearLayout Two;
        TextView pl_sun_name;
        TextView pl_sun_txt;
        TextView pl_sun_name1;
        TextView pl_sun_txt1;
        TextView soon_num;

        public ViewHolder_Info(View itemView) {
            super(itemView);
            userHeadImg = (RoundedImageView) itemView.findViewById(R.id.user_head_img);
            commentNameTv = (TextView) itemView.findViewById(R.id.comment_name_tv);
            commentContentTv = (TextView) itemView.findViewById(R.id.comment_content_tv);
            forumTimeTv = (TextView) itemView.findViewById(R.id.forum_time_tv);
            view_bottom = itemView.findViewById(R.id.view_bottom);
            // pl_ly and zan_ly are fields of the adapter, not of this holder. Each new holder
            // overwrites them, so they always point at the layouts of the last holder created.
            pl_ly = (RelativeLayout) itemView.findViewById(R.id.pl_ly);
            zan_ly = (RelativeLayout) itemView.findViewById(R.id.zan_ly);
            linear = (RelativeLayout) itemView.findViewById(R.id.linear);
            // The liker row and the comment/like layouts inside a comment item start hidden.
            linear.setVisibility(View.GONE);
            zan_user_head_img = (RoundedImageView) itemView.findViewById(R.id.zan_user_head_img);
            name = (TextView) itemView.findViewById(R.id.name);
            pl_ly.setVisibility(View.GONE);
            zan_ly.setVisibility(View.GONE);

            nineGrid = itemView.findViewById(R.id.nineGrid);

            soon_ly = itemView.findViewById(R.id.soon_ly);
            one = itemView.findViewById(R.id.one);
            Two = itemView.findViewById(R.id.two);
            pl_sun_name = itemView.findViewById(R.id.pl_sun_name);
            pl_sun_txt = itemView.findViewById(R.id.pl_sun_txt);
            pl_sun_name1 = itemView.findViewById(R.id.pl_sun_name1);
            pl_sun_txt1 = itemView.findViewById(R.id.pl_sun_txt1);
            soon_num = itemView.findViewById(R.id.soon_num);

        }
    }


    /**
     * Callback shape for like and collect actions. It receives the current state and the icon to
     * update.
     */
    public interface  OnForunDetails{

        //点赞
        public void pariseClick(boolean isClic, ImageView img);

        //收藏
        public void collectClick(boolean isClic, ImageView img);
    }



    // 收藏
    public void addcollectUp(final ImageView view){

        // Sends the user token, the user id and the post id, and enqueues the call asynchronously.
        // Retrofit on Android delivers the callbacks on the main thread, so they may touch views.
        ApiServiceForForum.newInstance().getApiInterface().addcollectUp(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), forumDetailsModel.getId())
                .enqueue(new OnResponseListener<ResultModel<Object>>(mContext) {

                    @Override
                    public void onFailure(Call<ResultModel<Object>> call, Throwable t) {
                        super.onFailure(call, t);
                        // On failure only the gate is reopened. The icon, the tag and the count
                        // stay unchanged.
                        collection = true;
                    }

                    @Override
                    public void onSuccess(ResultModel<Object> body) {
                        collection = true;
                        // On success the icon and its tag switch to collected, so the next tap
                        // chooses removal.
                        view.setImageResource(R.mipmap.collection_img_true);
                        view.setTag("1");
                        // The count is kept as a string. A null count is treated as "0" and passed
                        // with "1" to DecimalUtil.add, and the result becomes the new count.
                        forumDetailsModel.setCo_num(DecimalUtil.add((forumDetailsModel.getCo_num()!=null ? forumDetailsModel.getCo_num():"0") ,"1"));
                        forumDetailsModel.setCl_num("1");
                        // Always sends position 0 and the current collect and like flags to
                        // listeners outside this adapter.
                        setEventBus(0);
                        // Rebinds every row, so the summary row redraws its count and icons from
                        // the updated model.
                        notifyDataSetChanged();
                    }
                });

    }

    // 取消收藏
    public void deletecollectDn(final ImageView view){

        // Mirrors addcollectUp with the delete endpoint. On success it sets the icon and tag to
        // "0" and lowers the count through DecimalUtil.sub.
        ApiServiceForForum.newInstance().getApiInterface().deletecollectDn(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), forumDetailsModel.getId())
                .enqueue(new OnResponseListener<ResultModel<Object>>(mContext) {

                    @Override
                    public void onFailure(Call<ResultModel<Object>> call, Throwable t) {
                        super.onFailure(call, t);
                        // The gate reopens on failure, and the icon keeps its collected state.
                        collection = true;
                    }

                    @Override
                    public void onSuccess(ResultModel<Object> body) {
                        collection = true;
                        view.setImageResource(R.mipmap.collection_img);
                        view.setTag("0");
                        forumDetailsModel.setCo_num(DecimalUtil.sub((forumDetailsModel.getCo_num()!=null ? forumDetailsModel.getCo_num():"0") ,"1"));
                        forumDetailsModel.setCl_num("0");
                        setEventBus(0);
                        notifyDataSetChanged();
                    }
                });

    }



    // 点赞
    public void addthumbUp(final ImageView view){

        // Like request with the same parameters as the collect calls. It is gated by praise
        // instead of collection and updates the like icon, its tag, Fabulous_num and Th_num.
        ApiServiceForForum.newInstance().getApiInterface().addthumbUp(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), forumDetailsModel.getId())
                .enqueue(new OnResponseListener<ResultModel<Object>>(mContext) {

                    @Override
                    public void onFailure(Call<ResultModel<Object>> call, Throwable t) {
                        super.onFailure(call, t);
                        praise = true;
                    }

                    @Override
                    public void onSuccess(ResultModel<Object> body) {
                        praise = true;
                        view.setImageResource(R.mipmap.forum_praise_imh_true);
                        view.setTag("1");
                        forumDetailsModel.setFabulous_num(DecimalUtil.add((forumDetailsModel.getFabulous_num()!=null ? forumDetailsModel.getFabulous_num():"0") ,"1"));
                        forumDetailsModel.setTh_num("1");
                        setEventBus(0);
                        notifyDataSetChanged();
                    }
                });

    }

    // 取消点赞
    public void deletethumbDn(final ImageView view){

        // Removes the like, then on success sets the like icon and tag to "0" and lowers
        // Fabulous_num through DecimalUtil.sub.
        ApiServiceForForum.newInstance().getApiInterface().deletethumbDn(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), forumDetailsModel.getId())
                .enqueue(new OnResponseListener<ResultModel<Object>>(mContext) {

                    @Override
                    public void onFailure(Call<ResultModel<Object>> call, Throwable t) {
                        super.onFailure(call, t);
                        praise = true;
                    }

                    @Override
                    public void onSuccess(ResultModel<Object> body) {
                        praise = true;
                        view.setImageResource(R.mipmap.forum_praise_img);
                        view.setTag("0");
                        forumDetailsModel.setFabulous_num(DecimalUtil.sub((forumDetailsModel.getFabulous_num()!=null ? forumDetailsModel.getFabulous_num():"0") ,"1"));
                        forumDetailsModel.setTh_num("0");
                        setEventBus(0);
                        notifyDataSetChanged();
                    }
                });

    }

    /**
     * 回到上个界面，传递收藏、点赞状态
     *
     * @param position 评论位置
     */
    public void setEventBus(int position) {
        // Copies the model's collect and like flags into the shared event. The position is sent as
        // a string, for example 0 becomes "0". The model must be non-null here.
        messageForumEvent.setIsCollection(forumDetailsModel.getCl_num());
        messageForumEvent.setIsPaise(forumDetailsModel.getTh_num());
        messageForumEvent.setCommentPosition(position + "");
        EventBus.getDefault().post(messageForumEvent);
    }

    /**
     * Within this adapter only imgClick is invoked, from image rows, with the adapter position.
     */
    public interface OnItemTypeOnclick {
        void commentClick(boolean isClic, ImageView v);
         void imgClick(int pos,View v);
    }

    /**
     * Invoked from the summary row's comment count, with the summary row's adapter position.
     */
    public interface OnItemValumOnclick {
        void valumClick(int pos,View v);
    }

    /**
     * Invoked from the summary row's like count, with the summary row's adapter position.
     */
    public interface OnItemZanOnclick {
        void zanClick(int pos,View v);
    }
}
