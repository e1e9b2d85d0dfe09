/*
 * Shows one guide image and, on the last page only, a clickable area that opens a configured
 * activity and finishes the host. The image, last-page flag, target class and context are plain
 * fields set through setters. They must be set before onCreateView reads them, and they are not
 * kept in the arguments Bundle.
 */
package com.android.bsch.lhproject.frament;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.bsch.lhproject.R;

public class YinDaoFragment extends Fragment {
    private Context mContext; //上下文
    private boolean isLast; //是否是最后图片
    private Class turnTo;  //点击按钮跳转页面
    private Bitmap pic;   //图片的图片

    public Bitmap getPic() {
        return pic;
    }

    public void setPic(Bitmap pic) {
        this.pic = pic;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
    }

    public Class getTurnTo() {
        return turnTo;
    }

    public void setTurnTo(Class turnTo) {
        this.turnTo = turnTo;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.acty_yindao,container,false);
        LinearLayout linearLayout=(LinearLayout)v.findViewById(R.id.fz_bn_click);
        RelativeLayout lrReLayout=(RelativeLayout)v.findViewById(R.id.yl_rl_yindao);
        ImageView img=(ImageView)v.findViewById(R.id.imag);

        img.setImageBitmap(pic);
        // Pages other than the last hide the button area with GONE, so it takes no space in the
        // layout.
        if(isLast)
        {
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts from the context set through setmContext, not getActivity();
                    // finishing the host afterwards means pressing back does not return to the
                    // guide.
                    startActivity(new Intent(mContext, turnTo));
                   getActivity().finish();


                }
            });
        }else{
            linearLayout.setVisibility(View.GONE);
        }


        return v;
    }
}
