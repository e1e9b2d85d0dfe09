/*
 * Binds forum posts (CardList) into recycler rows built on BaseRecyAdapter. Each row shows the
 * author with a review-status label, the title, time, decoded content, comment and like counts,
 * the avatar, the area and a nine-image grid. Taps on the avatar, like area and share area go to
 * listeners the caller registers, and the like count is changed in place on the bound item. In
 * delete mode a toggle appears on each row. The shared onClickListener flips the item's click
 * flag, reports the change through OnForumDeleteClick and refreshes every row, so the flag on each
 * CardList is the selection state.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.CardList;
import com.android.bsch.lhproject.ui.ninegridview.ImageInfo;
import com.android.bsch.lhproject.ui.ninegridview.NineGridViewClickAdapter;
import com.bumptech.glide.Glide;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class MyForumAdapter extends BaseRecyAdapter<MyForumHolder, CardList> {

    private Context mContext;

    private OnForumDeleteClick onForumDeleteClick;//编辑状态,选择监听器

    OnitemArrowClickListener onitemArrowClickListener;//箭头点击回调
    OnitemZanClickListener onitemZanClickListener;//点赞点击回调

    private int columns = 3;//九图一行多少个图片
    private int horizontalBorderHeight = 5;//九图边框线宽度,单位px
    private boolean is_delete = false;//是否是删除状态

    public void setOnitemArrowClickListener(OnitemArrowClickListener onitemArrowClickListener) {
        this.onitemArrowClickListener = onitemArrowClickListener;
    }

    public void setOnitemZanClickListener(OnitemZanClickListener onitemZanClickListener) {
        this.onitemZanClickListener = onitemZanClickListener;
    }

    /**
     * Only stores the flag. Rows change on their next bind, so the caller must refresh the list
     * after switching modes.
     */
    public void setIs_delete(boolean is_delete) {
        this.is_delete = is_delete;
    }

    public boolean is_delete() {
        return is_delete;
    }


    public void setOnForumDeleteClick(OnForumDeleteClick onForumDeleteClick) {
        this.onForumDeleteClick = onForumDeleteClick;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_my_forum;
    }

    @Override
    protected void bindView(final MyForumHolder holder, final CardList cardList, final int position) {
        if (mContext == null) {
            mContext = holder.forumDeleteImg.getContext();
        }
        System.out.println("+++++++Status++++++++"+cardList.getStatus());
        // Status and th_num are compared by calling equals on them, so both must be non-null.
        // Status "1", "2" or "3" adds a published, pending-review or rejected label after the
        // username. Any other value shows the username alone, or an empty string if it is null.
        if(cardList.getStatus().equals("1")){//已审核发布
            holder.forumNameTv.setText(cardList.getUsername()+"         已发布");
        }else if(cardList.getStatus().equals("2")){//待审核
            holder.forumNameTv.setText(cardList.getUsername()+"        待审核");
        }else if(cardList.getStatus().equals("3")){//未通过
            holder.forumNameTv.setText(cardList.getUsername()+"        未通过");
        }else{
            holder.forumNameTv.setText(cardList.getUsername() != null ? cardList.getUsername().toString() : "");
        }
        holder.forumTitleTv.setText(cardList.getTitle() != null ? cardList.getTitle().toString() : "");
        holder.forumTimeTv.setText(cardList.getAdd_time() != null ? cardList.getAdd_time().toString() : "");
        holder.forumMeasseNumTv.setText(cardList.getRe_num() != null ? cardList.getRe_num().toString() : "0");//评论数
        holder.zan_num.setText(cardList.getFabulous_num() != null ? cardList.getFabulous_num().toString() : "0");//赞数

        String str = cardList.getContent() != null ? cardList.getContent() : "";
        try {
            // Content arrives URL-encoded. Decoding turns '+' into a space and %XX into UTF-8
            // bytes, e.g. "hi%20there+all" becomes "hi there all". UTF-8 is always supported, so
            // the first catch is not expected to run; content that does not decode, such as a
            // bare '%', is shown as it came.
            String content=URLDecoder.decode(str,"UTF-8");
            holder.forumContentTv.setText("【"+cardList.getTitle()+"】"+content);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            holder.forumContentTv.setText("【"+cardList.getTitle()+"】"+str);
        }
        // A null image URL is passed to Glide as an empty string, and the placeholder head image
        // is shown while loading.
        Glide.with(holder.forumNameTv.getContext()).load(cardList.getImg_url() != null ? cardList.getImg_url().toString() : "").asBitmap().placeholder(R.mipmap.user_head_img).into(holder.userHeadImg);
        holder.userHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onForumDeleteClick != null){
                    // Uses the position captured when this row was bound and reads the URL from
                    // the base adapter's list at that index.
                    onForumDeleteClick.onImg(v,list.get(position).getImg_url());
                }
            }
        });
        // The position is stored as a string tag and parsed back into an int on click.
        holder.zan_lay.setTag(""+position);
        holder.zan_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = Integer.parseInt(String.valueOf(v.getTag()));//获取当前item的position
                if (onitemZanClickListener != null) {
                    onitemZanClickListener.OnitemZan(list.get(position), position);
                }
                // Th_num "0" (not liked) adds one to the shown count and "1" takes one away, so a
                // count of "4" becomes "5" or "3". A null count is treated as 0. The change is
                // made on the cardList captured at bind time, and th_num itself is not updated
                // here.
                if (cardList.getTh_num().equals("0")) {
                    int num = Integer.parseInt(cardList.getFabulous_num() != null ? cardList.getFabulous_num() : "0");
                    cardList.setFabulous_num(String.valueOf(num + 1));
                    holder.zan_num.setText(cardList.getFabulous_num() != null ? cardList.getFabulous_num() : "0");//赞数
                } else if (cardList.getTh_num().equals("1")) {
                    int num = Integer.parseInt(cardList.getFabulous_num() != null ? cardList.getFabulous_num() : "0");
                    cardList.setFabulous_num(String.valueOf(num - 1));
                    holder.zan_num.setText(cardList.getFabulous_num() != null ? cardList.getFabulous_num() : "0");//赞数
                }
            }
        });

        holder.share.setTag(""+position);
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = Integer.parseInt(String.valueOf(v.getTag()));//获取当前item的position
                if (onitemArrowClickListener != null) {
                    onitemArrowClickListener.OnitemArrow(list.get(position), position);
                }

            }
        });

//点赞
        if (cardList.getTh_num().equals("0")) {//未点赞
            holder.btn_zan.setImageResource(R.mipmap.zan_on1);
        } else if (cardList.getTh_num().equals("1")) {//已点赞
            holder.btn_zan.setImageResource(R.mipmap.zan_off1);
        }

//地址
        if (cardList.getArea() == null || cardList.getArea().isEmpty()) {
            holder.forumPositionLinear.setVisibility(View.GONE);
        } else {
            // A recycled row may have been hidden by an earlier item that had no area, so it is
            // made visible again before the text is set.
            if (holder.forumPositionLinear.getVisibility() == View.GONE) {
                holder.forumPositionLinear.setVisibility(View.VISIBLE);
            }
            holder.forumPositionTv.setText(cardList.getArea());
        }

        // Outside delete mode each bound item's selection flag is cleared, so earlier picks are
        // dropped as rows rebind.
        if (!is_delete) {//如果删除按钮为不可用,则隐藏右侧多选按钮
            holder.forumDeleteImg.setVisibility(View.GONE);
            cardList.setClick(false);
        } else {
            holder.forumDeleteImg.setVisibility(View.VISIBLE);
            holder.forumDeleteLinear.setTag(""+position);
            // Every row shares one listener, which finds its item from the tag set just before.
            holder.forumDeleteLinear.setOnClickListener(onClickListener);

            if (cardList.isClick()) {
                holder.forumDeleteImg.setImageResource(R.mipmap.shopping_toggle_open);
            } else {
                holder.forumDeleteImg.setImageResource(R.mipmap.shopping_toggle_close);
            }
        }

        // When pictures exist, the grid is shown and gets a new NineGridViewClickAdapter over a
        // copy of pic_params; a null list hides the grid. An empty non-null list still leaves the
        // grid visible.
        if (cardList.getPic_params() != null) {
            if (holder.nineGrid.getVisibility() == View.GONE) {
                holder.nineGrid.setVisibility(View.VISIBLE);
            }

            List<ImageInfo> imageInface = new ArrayList<>();
            imageInface.addAll(cardList.getPic_params());
            holder.nineGrid.setAdapter(new NineGridViewClickAdapter(holder.nineGrid.getContext(), imageInface));
        } else {
            if (holder.nineGrid.getVisibility() == View.VISIBLE) {
                holder.nineGrid.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Toggles the selection of the tapped row and reports it: a newly selected item goes to
     * addCardList and a deselected one to deleteCardList. For example, tapping an unselected item
     * at position 2 sets its flag to true and calls addCardList with it. notifyDataSetChanged then
     * rebinds all rows so each toggle icon matches its flag.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = Integer.parseInt(((LinearLayout)v).getTag().toString());//获取当前item的position
            list.get(position).setClick(!list.get(position).isClick());

            if (onForumDeleteClick!=null&&list.get(position).isClick()){
                onForumDeleteClick.addCardList(list.get(position));
            }else if(onForumDeleteClick!=null&&!list.get(position).isClick()){
                onForumDeleteClick.deleteCardList(list.get(position));
            }
            notifyDataSetChanged();
        }
    };

    @Override
    protected MyForumHolder getHolder(View view) {
        return new MyForumHolder(view);
    }

    /**
     * addCardList and deleteCardList are called once per toggle, with the same CardList object
     * that holds the flag.
     */
    public interface OnForumDeleteClick{
        void addCardList(CardList cardList);

        void deleteCardList(CardList cardList);
        void onImg(View v,String url);
    }


    /**
     * Called with the row's item and position when the share area is tapped.
     */
    public interface OnitemArrowClickListener {
        void OnitemArrow(CardList cardList, int position);
    }


    /**
     * Called before the adapter changes the like count locally, with the item found through the
     * row tag.
     */
    public interface OnitemZanClickListener {
        void OnitemZan(CardList cardList, int position);
    }

}
