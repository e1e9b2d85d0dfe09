/*
 * Binds forum posts (CardList) to list rows: avatar, author, title, time, URL-decoded body, reply
 * and like counts, location, pinned and featured badges, and a picture grid. Taps go back to host
 * listeners with the post and its position, which is parsed from the string tag on the tapped
 * view. The like handler also adjusts the shown like count when the user is logged in, and
 * otherwise opens the phone login screen. The menu button flips the post's mark between "0" and
 * "1" and redraws every row. mContext is taken from the first bound row and reused by the click
 * handlers to start activities.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.model.CardList;
import com.android.bsch.lhproject.ui.ninegridview.ImageInfo;
import com.android.bsch.lhproject.ui.ninegridview.NineGridViewClickAdapter;
import com.android.bsch.lhproject.utils.IntentUtils;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.bumptech.glide.Glide;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class ForumAdapter extends BaseRecyAdapter<ForumHolder, CardList> {
    Context mContext;
    private int columns = 3;//指定列数
    private int horizontalBorderHeight = 5;//边框高度

    OnitemArrowClickListener onitemArrowClickListener; //三角形箭头被点击的回调接口
    OnitemZanClickListener onitemZanClickListener; //赞被点击的回调接口
    OnitemCollectClickListener onitemCollectClickListener; //收藏被点击的回调接口

    public void setOnitemArrowClickListener(OnitemArrowClickListener onitemArrowClickListener) {
        this.onitemArrowClickListener = onitemArrowClickListener;
    }

    public void setOnitemZanClickListener(OnitemZanClickListener onitemZanClickListener) {
        this.onitemZanClickListener = onitemZanClickListener;
    }

    public void setOnitemCollectClickListener(OnitemCollectClickListener onitemCollectClickListener) {
        this.onitemCollectClickListener = onitemCollectClickListener;
    }

    @Override
    protected void bindView(final ForumHolder holder, final CardList cardList, final int position) {
        // mContext is captured only once. Every later click handler that starts an activity uses
        // this first row's context.
        if (mContext == null) {
            mContext = holder.userHeadImg.getContext();
        }
        String url = cardList.getImg_url() != null ? cardList.getImg_url():"";
        Glide.with(holder.userHeadImg.getContext()).load(url).asBitmap().placeholder(R.mipmap.default_avatar).into(holder.userHeadImg);
        holder.forumNameTv.setText(cardList.getUsername() != null ? cardList.getUsername().toString() : "");
        holder.forumTitleTv.setText("【" + (cardList.getTitle() != null ? cardList.getTitle().toString() : "") + "】");
        holder.forumTimeTv.setText(cardList.getAdd_time() != null ? cardList.getAdd_time().toString() : "");
        String str = cardList.getContent() != null ? cardList.getContent() : "";
        try {
            // Content arrives URL-encoded: %XX sequences decode as UTF-8 and '+' becomes a space.
            // Content that does not decode, such as a bare '%', is shown as it came.
            String content = URLDecoder.decode(str, "UTF-8");
            holder.forumContentTv.setText("【" + cardList.getTitle() + "】" + content);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            holder.forumContentTv.setText("【" + cardList.getTitle() + "】" + str);
        }
        /**********文本**********/

        holder.val_num.setText(cardList.getRe_num()!=null?cardList.getRe_num():"0");
        holder.zan_num.setText(cardList.getFabulous_num()!=null?cardList.getFabulous_num():"0");
        /**********点赞**********/

        holder.zan_lay.setTag(position + "");
        holder.zan_lay.setOnClickListener(onClickListener);

        // The tag is the row position as text. The shared listener parses it back into an index
        // into list.
        holder.forumShareLinear.setTag(position + "");
        holder.forumShareLinear.setOnClickListener(onClickListener); //三角形箭头被点击

        // This listener replaces the shared one set just above. As a result, like taps reach
        // onitemZanClickListener and never the arrow callback.
        holder.zan_lay.setTag(position + "");
        holder.zan_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.img_lint.setVisibility(View.GONE);
                // The host callback runs before the local count change. It runs even when the
                // login check below then fails.
                int i = Integer.parseInt(String.valueOf(v.getTag()));
                if (onitemZanClickListener != null) {
                    onitemZanClickListener.OnitemZan(list.get(i), i); //赞点击回调
                }
                if(LoginCheck.checkLogin()){
                    // th_num "0" adds one and "1" subtracts one. For example, fabulous_num "7"
                    // with th_num "0" shows "8". th_num itself is not changed here. Calling equals
                    // on a null th_num throws NullPointerException.
                    if(cardList.getTh_num().equals("0")){
                        int int_num = Integer.parseInt(cardList.getFabulous_num()!=null?cardList.getFabulous_num():"0");//当前点赞数量
                        cardList.setFabulous_num(int_num + 1 + "");
                        holder.zan_num.setText(cardList.getFabulous_num() != null ? cardList.getFabulous_num() : "0");
                    }else if(cardList.getTh_num().equals("1")){
                        int int_num = Integer.parseInt(cardList.getFabulous_num()!=null?cardList.getFabulous_num():"0");//当前点赞数量
                        cardList.setFabulous_num(int_num - 1 + "");
                        holder.zan_num.setText(cardList.getFabulous_num() != null ? cardList.getFabulous_num() : "0");
                    }
                }else {
                    // When not logged in, LoginPhoneActivity is started with the context captured
                    // from the first bound row.
                    Intent intent=new Intent(mContext,LoginPhoneActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });

        /**********分享**********/
        holder.share.setTag(position + "");
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.img_lint.setVisibility(View.GONE);
                int i = Integer.parseInt(String.valueOf(v.getTag()));
                // Share taps are reported through the collect callback with the post and its
                // position.
                if (onitemCollectClickListener != null) {
                    onitemCollectClickListener.OnitemCollect(list.get(i), i); //收藏点击回调
                }
            }
        });

        //点赞情况
        if ("0".equals(cardList.getTh_num())) {
            holder.btn_zan.setImageResource(R.mipmap.zan_on1);
        } else if ("1".equals(cardList.getTh_num())) {
            holder.btn_zan.setImageResource(R.mipmap.zan_off1);
        }
        //收藏情况
        if ("0".equals(cardList.getCl_num())) {
            holder.btn_collect.setImageResource(R.mipmap.meune_collec_off);
        } else if ("1".equals(cardList.getCl_num())) {
            holder.btn_collect.setImageResource(R.mipmap.menue_collec_on);
        }

        holder.menue.setTag(position + "");
        holder.menue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.img_lint.setVisibility(View.VISIBLE);
                int i = Integer.parseInt(String.valueOf(v.getTag()));
                // mark flips between "0" and "1", and every row is rebound. Any other value is
                // left as it is, and a null mark throws on equals.
                if (list.get(i).getMark().equals("0")) {
                    list.get(i).setMark("1");
                    notifyDataSetChanged();
                } else if (list.get(i).getMark().equals("1")) {
                    list.get(i).setMark("0");
                    notifyDataSetChanged();
                }
            }
        });

        // With "省" in the area, the whole area is shown. Otherwise the text after the first "市" is
        // shown, for example "杭州市西湖区" becomes "西湖区". Without "市", indexOf returns -1 and the whole
        // string is shown.
        if (cardList.getArea() != null && !cardList.getArea().isEmpty()) {
            if (holder.forumPositionLinear.getVisibility() == View.GONE) {
                holder.forumPositionLinear.setVisibility(View.VISIBLE);
            }
            if (cardList.getArea().contains("省")) {
                holder.forumPositionTv.setText(cardList.getArea());
            } else {
                holder.forumPositionTv.setText(cardList.getArea().substring(cardList.getArea().indexOf("市") + 1, cardList.getArea().length()));
            }
        } else {
            holder.forumPositionLinear.setVisibility(View.GONE);
        }

        // The pinned badge shows only for "1". A null or any other value hides it, which also
        // clears a badge left on a recycled row.
        if (cardList.getIs_top() != null && "1".equals(cardList.getIs_top())) {
            if (holder.forumTopImg.getVisibility() == View.GONE) {
                holder.forumTopImg.setVisibility(View.VISIBLE);
            }
        } else {
            if (holder.forumTopImg.getVisibility() == View.VISIBLE) {
                holder.forumTopImg.setVisibility(View.GONE);
            }
        }

        if (cardList.getIs_digest() != null && "1".equals(cardList.getIs_digest())) {
            if (holder.forumEssenceImg.getVisibility() == View.GONE) {
                holder.forumEssenceImg.setVisibility(View.VISIBLE);
            }
        } else {
            if (holder.forumEssenceImg.getVisibility() == View.VISIBLE) {
                holder.forumEssenceImg.setVisibility(View.GONE);
            }
        }

        if (cardList.getPic_params() != null && cardList.getPic_params().size() != 0) {

            if (holder.nineGrid.getVisibility() == View.GONE) {
                holder.nineGrid.setVisibility(View.VISIBLE);
            }
            // The pictures are copied into a new list, and a new NineGridViewClickAdapter is set
            // on every bind.
            List<ImageInfo> imageInfo = new ArrayList<>();
            imageInfo.addAll(cardList.getPic_params());
            holder.nineGrid.setAdapter(new NineGridViewClickAdapter(holder.nineGrid.getContext(), imageInfo));
        } else {
            holder.nineGrid.setVisibility(View.GONE);
        }
        // A null avatar URL becomes an empty string, so the viewer always gets one entry at index
        // 0. The index comes from the position captured at bind time, not from a tag.
        holder.userHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击图片进行详情查看
                List<String> imgurl = new ArrayList<>();
                if (list.get(position).getImg_url() != null) {
                    imgurl.add(list.get(position).getImg_url());
                } else {
                    imgurl.add("");
                }
                IntentUtils.startPhoneDetails(mContext, imgurl, 0, v);
            }
        });
    }

    /**
     * Only forumShareLinear keeps this listener. zan_lay is given its own handler during bind,
     * which replaces it.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = Integer.parseInt(String.valueOf(v.getTag()));
            if (onitemArrowClickListener != null) {
                onitemArrowClickListener.OnitemArrow(list.get(i), i); //三角形箭头被点击
            }
        }
    };

    private View.OnClickListener onCollectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = Integer.parseInt(String.valueOf(v.getTag()));
            if (onitemCollectClickListener != null) {
                onitemCollectClickListener.OnitemCollect(list.get(i), i); //收藏被点击
            }
        }
    };

    private View.OnClickListener onitemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = Integer.parseInt(String.valueOf(v.getTag()));
            if (list.get(i).getMark().equals("0")) {
                list.get(i).setMark("1");
                notifyDataSetChanged();
            } else if (list.get(i).getMark().equals("1")) {
                list.get(i).setMark("0");
                notifyDataSetChanged();
            }
        }
    };

    @Override
    protected ForumHolder getHolder(View view) {
        return new ForumHolder(view);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_forum;
    }

    /**
     * Each callback receives the tapped post and its position in list.
     */
    public interface OnitemArrowClickListener {
        void OnitemArrow(CardList cardList, int position);
    }

    public interface OnitemZanClickListener {
        void OnitemZan(CardList cardList, int position);
    }

    public interface OnitemCollectClickListener {
        void OnitemCollect(CardList cardList, int position);
    }


}
