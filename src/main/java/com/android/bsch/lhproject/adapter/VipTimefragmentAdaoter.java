/*
 * Shows one image per time slot for a list of Lists items, chosen by each item's status code, and
 * lets the user change a slot's status by tapping it. A tap first checks that the slot is not in
 * the past. It then requests the slot's detail from the server and shows a dialog whose action
 * button passes the new status to the Shuaxing callback and rebinds the list. setTimedate and
 * setShuaxing must be called before any tap, because the click handler uses both fields directly.
 */
package com.android.bsch.lhproject.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.Detail;
import com.android.bsch.lhproject.model.Lists;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.TankuangDiolog;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VipTimefragmentAdaoter extends BaseRecyAdapter<VipTimefragmentholde,Lists> {

    /**
     * The date of the page being shown, in the same form as Lists.getDate, because the click
     * handler compares the two strings with equals.
     */
    private String timedate;

    /**
     * Receives each status change chosen in a dialog. The adapter itself never changes the item.
     */
    private Shuaxing shuaxing;

    public void setShuaxing(Shuaxing shuaxing) {
        this.shuaxing = shuaxing;
    }

    public String getTimedate() {
        return timedate;
    }

    public void setTimedate(String timedate) {
        this.timedate = timedate;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.time_img_item;
    }


    /**
     * status is the new code: "1" from the enable button, "2" from disable together with the
     * slot's date and time, and "3" from release. For "1" and "3" the date and time are empty
     * strings.
     */
    public interface Shuaxing{
        void shuaxing(String id,String status,String date,String time);
    }
    @Override
    protected VipTimefragmentholde getHolder(View view) {
        return new VipTimefragmentholde(view);
    }

    @Override
    protected void bindView(final VipTimefragmentholde holder,final Lists timeModels, int i) {
        // Status codes "0", "1" and "2" each pick their own image. Any other code sets no image,
        // and its tap opens no dialog.
        if (timeModels.getStatus().equals("0")){
            holder.img.setImageResource(R.mipmap.jingy);
        }else if (timeModels.getStatus().equals("1")){
            holder.img.setImageResource(R.mipmap.keyong);
        }else if (timeModels.getStatus().equals("2")){
            holder.img.setImageResource(R.mipmap.yiyue);
        }
//判断只能在未过时间修改时间
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current time is formatted as yyyy年MM月dd日HH:mm and split at 日. The part
                // before it, with 年 and 月 removed, gives yyyyMMdd digits. The part after it, with
                // the colon removed, gives HHmm digits, so 14:30 becomes "1430".
                Date date=new Date();
                SimpleDateFormat formatter=new SimpleDateFormat("yyyy年MM月dd日HH:mm");
                String datatime=formatter.format(date);
                String s_data=datatime.substring(0, datatime.indexOf("日"));
                    s_data=s_data.replace("年","");
                    s_data=s_data.replace("月","");
                // Dropping the dashes and colons lets the item's date and time be parsed as
                // integers and compared with the current ones, so a slot time of 09:00 becomes
                // "0900" and parses to 900.
                String h_date=timeModels.getDate().replace("-","");
                String s_time=datatime.substring(datatime.indexOf("日")+1,datatime.length());
                s_time=s_time.replace(":","");
                String h_time=timeModels.getTime().replace(":","");

                // When the item's date equals timedate, only the clock times are compared.
                // Otherwise only the dates are compared, so a slot dated today or later passes
                // whatever its time.
                if (timedate.equals(timeModels.getDate())){
                    // For example, a slot at 09:00 is 900 and the current 14:30 is 1430. Since 900
                    // < 1430, a toast says the change time has passed and no request is sent. A
                    // slot at the current minute still passes.
                    if (Integer.parseInt(h_time)<Integer.parseInt(s_time)){
                        ToastUtils.showToastShort(holder.img.getContext(),"工位状态修改时间已过");
                        return;
                    }else {
                        // The request sends the stored token, BaseApplication's id, the item id
                        // and current status as ints, and the device details from VersionCode.
                        // parseInt throws if id or status is not numeric. The dialogs open only
                        // from onSuccess.
                        ApiService.newInstance().getApiInterface().detail(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),Integer.parseInt(timeModels.getId()),Integer.parseInt(timeModels.getStatus()),VersionCode.getsystemtype(),VersionCode.getversion(holder.img.getContext()),VersionCode.getphonetype())
                                .enqueue(new OnResponseListener<ResultModel<Detail>>(holder.img.getContext()) {
                                    @Override
                                    public void onSuccess(ResultModel<Detail> result) {
                                        // The dialog is chosen by the status the item had when
                                        // tapped, while the type name and booking fields come from
                                        // the server result.
                                        if (timeModels.getStatus().equals("0")){
                                            // The negative button carries the action, and the
                                            // positive button only dismisses.
                                            new TankuangDiolog.Builder(holder.img.getContext()).setMessage("工位类型："+result.getInfo().getName()+"\n状态："+"禁用").setNegativeButton("启用", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    // Only the callback learns of the change, and the
                                                    // item still holds status "0". The rebind therefore
                                                    // shows a new image only if the callback updates the
                                                    // list data.
                                                    shuaxing.shuaxing(timeModels.getId(),"1","","");

                                                    notifyDataSetChanged();
                                                }
                                            }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).build().show();

                                        }else if (timeModels.getStatus().equals("1")){
                                            new TankuangDiolog.Builder(holder.img.getContext()).setMessage("工位类型："+result.getInfo().getName()+"\n状态："+"可用").setNegativeButton("禁用", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    // Disabling sends a date and time. It uses the
                                                    // item's own date and time when both are set, and
                                                    // getCur_date and getCur_hour otherwise.
                                                    if (timeModels.getDate()!=null&&timeModels.getTime()!=null){
                                                        shuaxing.shuaxing(timeModels.getId(),"2",timeModels.getDate(),timeModels.getTime());
                                                    }else {
                                                        shuaxing.shuaxing(timeModels.getId(),"2",timeModels.getCur_date(),timeModels.getCur_hour());
                                                    }

                                                    notifyDataSetChanged();
                                                }
                                            }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).build().show();
                                        }else if (timeModels.getStatus().equals("2")){
                                            // A booked slot also shows the booking user's name,
                                            // mobile number and service title from the result.
                                            // Releasing it sends code "3" with an empty date and
                                            // time.
                                            new TankuangDiolog.Builder(holder.img.getContext()).setMessage("工位类型："+result.getInfo().getName()+"\n状态："+"已预约"+"\n预约用户："+result.getInfo().getUsername()+"\n手机号："+result.getInfo().getMobile()+"\n服务类型："+result.getInfo().getTitle()).setNegativeButton("释放", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                        shuaxing.shuaxing(timeModels.getId(),"3","","");
                                                            notifyDataSetChanged();

                                                }
                                            }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).build().show();
                                        }
                                    }
                                });

                    }
                }else {
                    // A slot dated before today gives a smaller yyyyMMdd integer and is refused.
                    // The time of day is not checked on this path.
                    if (Integer.parseInt(h_date)<Integer.parseInt(s_data)){
                        ToastUtils.showToastShort(holder.img.getContext(),"工位状态修改时间已过");
                        return;
                    }else {
                        // This sends the same request and opens the same three dialogs as the
                        // same-date branch above, so a change to one branch needs the same change
                        // here.
                        ApiService.newInstance().getApiInterface().detail(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),Integer.parseInt(timeModels.getId()),Integer.parseInt(timeModels.getStatus()),VersionCode.getsystemtype(),VersionCode.getversion(holder.img.getContext()),VersionCode.getphonetype())
                                .enqueue(new OnResponseListener<ResultModel<Detail>>(holder.img.getContext()) {
                                    @Override
                                    public void onSuccess(ResultModel<Detail> result) {
                                        if (timeModels.getStatus().equals("0")){
                                            new TankuangDiolog.Builder(holder.img.getContext()).setMessage("工位类型："+result.getInfo().getName()+"\n状态："+"禁用").setNegativeButton("启用", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    shuaxing.shuaxing(timeModels.getId(),"1","","");
                                                    notifyDataSetChanged();
                                                }
                                            }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).build().show();

                                        }else if (timeModels.getStatus().equals("1")){
                                            new TankuangDiolog.Builder(holder.img.getContext()).setMessage("工位类型："+result.getInfo().getName()+"\n状态："+"可用").setNegativeButton("禁用", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    if (timeModels.getDate()!=null&&timeModels.getTime()!=null){
                                                        shuaxing.shuaxing(timeModels.getId(),"2",timeModels.getDate(),timeModels.getTime());
                                                    }else {
                                                        shuaxing.shuaxing(timeModels.getId(),"2",timeModels.getCur_date(),timeModels.getCur_hour());
                                                    }
                                                    notifyDataSetChanged();
                                                }
                                            }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).build().show();
                                        }else if (timeModels.getStatus().equals("2")){
                                            new TankuangDiolog.Builder(holder.img.getContext()).setMessage("工位类型："+result.getInfo().getName()+"\n状态："+"已预约"+"\n预约用户："+result.getInfo().getUsername()+"\n手机号："+result.getInfo().getMobile()+"\n服务类型："+result.getInfo().getTitle()).setNegativeButton("释放", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    shuaxing.shuaxing(timeModels.getId(),"3","","");
                                                    notifyDataSetChanged();

                                                }
                                            }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).build().show();
                                        }
                                    }
                                });

                    }
                }
            }
        });
    }
}
