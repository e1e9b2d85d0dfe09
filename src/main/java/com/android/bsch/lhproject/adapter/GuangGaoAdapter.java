/*
 * Holds the caller's list and reads it live. Each bound picture gets a click handler that builds
 * the target address, stores it under the preference key and then starts ViewWebView. The address
 * travels only through that preference, not through the Intent, so it has to be saved before the
 * activity starts.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ViewWebView;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.model.NewMainFragmentModel;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Home-page ads in a grid, one picture each. A tap opens the ad's page in ViewWebView (through the
 * "wenjian_url" preference), with the login fields appended when the ad needs a login; a logged-out
 * user gets the login screen instead.
 */
public class GuangGaoAdapter extends RecyclerView.Adapter<GuangGaoAdapter.Holder> {
    private final Context context;
    private final List<NewMainFragmentModel.ActivityModel> list;

    public GuangGaoAdapter(Context context, List<NewMainFragmentModel.ActivityModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached to it, so the layout's own params apply;
        // Holder requires the root to be an ImageView.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_guang_gao, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final NewMainFragmentModel.ActivityModel ad = list.get(position);
        // A null picture address becomes an empty string, so load never gets null; asBitmap makes
        // Glide decode the picture as a still bitmap.
        Glide.with(context).load(ad.getImg() != null ? ad.getImg() : "").asBitmap()
                .placeholder(R.drawable.forum_default_img).into(holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = ad.getUrl() != null ? ad.getUrl() : "";
                // Only the exact string "1" needs a login; null or any other value opens the page
                // directly.
                if ("1".equals(ad.getNeed_login())) {
                    if (!LoginCheck.checkLogin()) {
                        context.startActivity(new Intent(context, LoginPhoneActivity.class));
                        // Returns before anything is saved, so after logging in the user has to
                        // tap the ad again.
                        return;
                    }
                    // Joined with "&", so the parts are added after whatever the address already
                    // holds; for example "…?id=3" becomes "…?id=3&user_id=…&login_token=…".
                    url += "&user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken();
                }
                SharedPreferenceUtil.getInstance().saveData("wenjian_url", url);
                context.startActivity(new Intent(context, ViewWebView.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(View view) {
            super(view);
            // The whole row is the ImageView; a layout with any other root makes this cast throw
            // ClassCastException.
            image = (ImageView) view;
        }
    }
}
