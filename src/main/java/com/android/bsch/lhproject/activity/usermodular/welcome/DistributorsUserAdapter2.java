/*
 * Shows a list of Goodsinfo items, each as an image loaded with Glide, through a BaseRecyAdapter
 * that takes its layout and holder from getItemLayout and getHolder. bindView fills a
 * DistributorsUser2 holder and wires its two clickable areas so either one records the tapped
 * position and passes the item to the OnClickConfirmItem listener.
 */
package com.android.bsch.lhproject.activity.usermodular.welcome;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.base.BaseViewHolder;
import com.android.bsch.lhproject.model.DistributorsUserodel2;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理商一览的适配器类
 */
public class DistributorsUserAdapter2 extends BaseRecyAdapter<DistributorsUserAdapter2.DistributorsUser2,DistributorsUserodel2.Goodsinfo> {
    private Context context;
    List<DistributorsUserodel2.Goodsinfo> list =new ArrayList<>();
    DistributorsUserodel2.Goodsinfo mCouponListModel;

    /**
     * Leaves context null; bindView takes its Glide context from the image view, so binding works
     * with either constructor.
     */
    public DistributorsUserAdapter2( List<DistributorsUserodel2.Goodsinfo> list) {

        this.list = list;
    }

    String flag;

    public DistributorsUserAdapter2(Context context, List<DistributorsUserodel2.Goodsinfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.dietributors_user_item2;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void bindView(final DistributorsUser2 distributorsUser, final DistributorsUserodel2.Goodsinfo responses, int position) {
        // A null image_url is replaced by an empty string before loading; the placeholder fills
        // the view while no image has loaded.
        String s= responses.getImage_url() != null ? responses.getImage_url() : "";//图片地址
        Glide.with(distributorsUser.distributors_user_img2.getContext()).load(s).placeholder(R.mipmap.official_flagship_img).into(distributorsUser.distributors_user_img2);
        // Holds whichever item was bound last, not the tapped one.
        this.mCouponListModel = responses;

        // Both areas behave the same. setOnClickConfirmItem must be called before any tap, since
        // the listener is used without a null check.
        distributorsUser.year_boton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition = position;
                onClickConfirmItem.confirm(responses,position);
            }
        });
        distributorsUser.year_boton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition = position;
                onClickConfirmItem.confirm(responses,position);
            }
        });

    }
    /**
     * Position of the most recent tap, set by either area.
     */
    int mPosition;

    class DistributorsUser2 extends BaseViewHolder {
        @Bind(R.id.distributors_user_img2)
        ImageView distributors_user_img2;
        @Bind(R.id.image_url)
        RelativeLayout image_url;
        @Bind(R.id.year_boton)
        RelativeLayout year_boton;
        @Bind(R.id.year_boton2)
        RelativeLayout year_boton2;

        public DistributorsUser2(View itemView) {
            super(itemView);
        }
    }

    @Override
    protected DistributorsUser2 getHolder(View view) {
        return new DistributorsUser2(view);
    }
    /**
     * Receives the tapped item and its position.
     */
    OnClickConfirmItem onClickConfirmItem;
    public void setOnClickConfirmItem(OnClickConfirmItem onClickConfirmItem) {
        this.onClickConfirmItem = onClickConfirmItem;
    }
    public interface OnClickConfirmItem {
        void confirm(DistributorsUserodel2.Goodsinfo s,int poistion);
    }
}
