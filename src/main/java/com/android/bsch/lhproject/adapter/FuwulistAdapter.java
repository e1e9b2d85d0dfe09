/*
 * Lists FuliseModle entries in a recycler, each row showing title, price, image and time, and
 * passes a row's id to a listener when its ealay area is clicked.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.FuliseModle;
import com.bumptech.glide.Glide;

public class FuwulistAdapter extends BaseRecyAdapter<FuwulistAdapterHolde, FuliseModle> {
    @Override
    protected int getItemLayout() {
        return R.layout.fuwulist_adapter;
    }

    @Override
    protected FuwulistAdapterHolde getHolder(View view) {
        return new FuwulistAdapterHolde(view);
    }

    @Override
    protected void bindView(FuwulistAdapterHolde holde, final FuliseModle fuliseModle, int position) {
        holde.name.setText(fuliseModle.getTitle());
        holde.money.setText(fuliseModle.getPrice());

        Glide.with(holde.img.getContext()).load(fuliseModle.getUrl()).asBitmap()
                .placeholder(R.drawable.forum_default_img).into(holde.img);
        holde.time.setText(fuliseModle.getAdd_time());
        // The listener reads callback1 only at click time, so setCallback1 may come after binding
        // but must come before the first click, or the click throws on a null callback.
        holde.ealay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback1.callback(fuliseModle.getId());
            }
        });

    }

    public Callback callback1;

    public Callback getCallback1() {
        return callback1;
    }

    public void setCallback1(Callback callback1) {
        this.callback1 = callback1;
    }

    /**
     * The string handed over is the item's getId value, despite the parameter name.
     */
    public interface Callback {
        public abstract void callback(String position);
    }
}
