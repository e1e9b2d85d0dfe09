/*
 * Shows a product's image-and-text detail list and two inline video players inside a fragment.
 * onInit reads the product id from the hosting activity's intent and creates the list adapter
 * once. It then fetches the intro entries through getimageList, whose success callback appends
 * them to the shared list and refreshes the adapter. Views are bound in onCreateView and released
 * in onDestroyView, and onInit dereferences them, so it depends on binding having happened first.
 * The two play buttons start playback in the matching VideoView, asking for confirmation when
 * Wi-Fi is off, while the two full-screen buttons hand the same video to an external player
 * through an ACTION_VIEW intent.
 */
package com.android.bsch.lhproject.frament;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.ImageTextAdppter;
import com.android.bsch.lhproject.base.BaseFragment;
import com.android.bsch.lhproject.model.GoodsDetailsIntro;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.AllListView;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.Time;
import com.android.bsch.lhproject.utils.VersionCode;

import java.util.ArrayList;
import java.util.List;

public class DetailsFrament extends BaseFragment {
    @Bind(R.id.details_list)
    AllListView detailsList;
    /**
     * Backing data for imageTextAdppter. The adapter is built over this same list, so new entries
     * appear by appending here and then calling notifyDataSetChanged.
     */
    List<String> list = new ArrayList<>();
    ImageTextAdppter imageTextAdppter;
    /**
     * Product id taken from the "id" intent extra and sent with the list request.
     */
    String commoditty;
    /**
     * Starts as "ELSE" and is overwritten in onInit by the "SERVICE" extra, which is null when the
     * activity's intent lacks that extra.
     */
    String flag = "ELSE";
    @Bind(R.id.video_ry)
    RelativeLayout video_ry;
    @Bind(R.id.video_ry_bottom)
    RelativeLayout video_ry_bottom;

    @Bind(R.id.player_btn_top)
    LinearLayout player_btn_top;
    @Bind(R.id.all_screen_top)
    TextView all_screen_top;
    @Bind(R.id.video_top)
    VideoView video_top;
    /**
     * Both controllers are recreated on every play tap and attached to the matching VideoView.
     */
    MediaController bottomController;
    MediaController topController;

    @Bind(R.id.player_btn_bottom)
    LinearLayout player_btn_bottom;
    @Bind(R.id.all_screen_bottom)
    TextView all_screen_bottom;
    @Bind(R.id.video_bottom)
    VideoView video_bottom;

    @Override
    protected int getRootViewId() {
        return R.layout.frament_details;
    }

    @Override
    protected void onInitView(Bundle paramBundle, View view) {


    }

    @Override
    protected void onInit() {
        // The intent extras are read and the list is fetched only while the adapter is still null,
        // so later calls to onInit skip the fetch; each new view's list still gets the adapter.
        if (imageTextAdppter == null) {
            Intent intent = getActivity().getIntent();
            commoditty = intent.getStringExtra("id");
            flag = intent.getStringExtra("SERVICE");
            imageTextAdppter = new ImageTextAdppter(getActivity(), list);
            imageTextAdppter.setBorderWidth(true);
            getimageList();
        }
        // Runs on every onInit call, so a recreated view's list is given the existing adapter
        // along with the entries it has already loaded.
        detailsList.setAdapter(imageTextAdppter);

        video_top.requestFocus();
        video_bottom.requestFocus();

        // The info listener has to be attached to the MediaPlayer, which this callback only
        // receives once preparation finishes, so it is registered here.
        video_top.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Clear the placeholder background once the first frame is rendered
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener(){
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        // Returning true marks the rendering-start event as handled. Every other
                        // info code returns false and is left to default handling.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            video_top.setBackgroundColor(Color.TRANSPARENT);
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
            }
        });
        // Places both video surfaces on top of the window so they are drawn above the fragment's
        // other views.
        video_top.setZOrderOnTop(true);
        video_bottom.setZOrderOnTop(true);
        // Does the same as the top player, clearing video_bottom's background once its first frame
        // renders.
        video_bottom.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener(){
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            video_bottom.setBackgroundColor(Color.TRANSPARENT);
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
            }
        });



    }
    /**
     * The request carries the stored token, the application id, the product id, and the device's
     * system type, app version and phone type. Each successful call appends its entries to list
     * rather than replacing them.
     */
    public void getimageList() {

        ApiService.newInstance().getApiInterface().getimageList(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), commoditty, VersionCode.getsystemtype(), VersionCode.getversion(getActivity()), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<GoodsDetailsIntro>>(getActivity()) {
            @Override
            public void onSuccess(ResultModel<GoodsDetailsIntro> result) {

                list.addAll(result.getInfo().getGoodsIntro());
                imageTextAdppter.notifyDataSetChanged();
            }

            @Override
            protected boolean needLoadingDialog() {
                return false;
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the root view. Binding it here fills the @Bind fields and click
        // handlers before onInit reads them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields once the view is gone. The adapter and list fields survive
        // and are reused for the next view.
        ButterKnife.unbind(this);
    }

    /**
     * Routes the four buttons by view id. Each play case starts playback at once on Wi-Fi, and
     * otherwise only after the user confirms in a dialog.
     */
    @OnClick({R.id.player_btn_top, R.id.all_screen_top, R.id.player_btn_bottom, R.id.all_screen_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.player_btn_top:
                // On Wi-Fi, a new controller is attached, the URI is set, playback starts, and the
                // play button is hidden so it no longer sits over the running video.
                if (Time.isWifiConnected(getActivity())) {
                    Uri uri = Uri.parse("http://media.example/video/video_2.mp4");
                    topController = new MediaController(getActivity());
                    video_top.setMediaController(topController);
                    video_top.setVideoURI(uri);
                    video_top.start();
                    player_btn_top.setVisibility(View.GONE);

                } else {
                    // Without Wi-Fi, the dialog's positive button repeats the same playback steps.
                    // The negative button only dismisses the dialog, leaving the play button
                    // visible for another try.
                    new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("当前未连接wifi，是否用数据流量继续播放？").setPositiveButton("是", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            topController = new MediaController(getActivity());
                            video_top.setMediaController(topController);
                            video_top.setVideoURI(Uri.parse("http://media.example/video/video_2.mp4"));
                            video_top.start();
                            player_btn_top.setVisibility(View.GONE);
                        }
                    }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            dialog.dismiss();
                        }
                    }).show();
                }

                break;
            // Passes the video to whichever app handles "video/mp4" through ACTION_VIEW.
            // startActivity throws ActivityNotFoundException if no installed app can handle it.
            case R.id.all_screen_top:
                Uri uri1 = Uri.parse("http://media.example/video/video_2.mp4");
                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                intent1.setDataAndType(uri1, "video/mp4");
                startActivity(intent1);
                break;
            // Mirrors the top case, using video_bottom, bottomController and player_btn_bottom.
            case R.id.player_btn_bottom:
                if (Time.isWifiConnected(getActivity())) {
                    Uri uri = Uri.parse("http://media.example/video/video_2.mp4");
                    bottomController = new MediaController(getActivity());
                    video_bottom.setMediaController(bottomController);
                    video_bottom.setVideoURI(uri);
                    video_bottom.start();
                    player_btn_bottom.setVisibility(View.GONE);
                } else {
                    new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("当前未连接wifi，是否用数据流量继续播放？").setPositiveButton("是", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            bottomController = new MediaController(getActivity());
                            video_bottom.setMediaController(bottomController);
                            video_bottom.setVideoURI(Uri.parse("http://media.example/video/video_2.mp4"));
                            video_bottom.start();
                            player_btn_bottom.setVisibility(View.GONE);
                        }
                    }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            dialog.dismiss();
                        }
                    }).show();
                }

                break;
            // Opens the same external playback as all_screen_top.
            case R.id.all_screen_bottom:
                Uri uri3 = Uri.parse("http://media.example/video/video_2.mp4");
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.setDataAndType(uri3, "video/mp4");
                startActivity(intent2);
                break;
            default:
                break;
        }
    }
}
