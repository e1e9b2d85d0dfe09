/*
 * Shows time slots as images, one per Lists item, and lets the user pick one usable slot. bindView
 * chooses each image from the slot's status and from whether it is the current selection. A click
 * checks the slot against today's date and the current time. If it passes, the click records the
 * position, reports the slot's id, type id and time to the OnSelectDefaultListener and redraws
 * every row. isDefault and isSelectedPosition are the selection state that the click handler
 * writes and bindView reads.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.Lists;
import com.android.bsch.lhproject.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimeFragmentAdapter extends BaseRecyAdapter<InformationCentre, Lists> {
    /**
     * Only read and written through its accessors; bindView does not use it.
     */
    private String timeDate;
    /**
     * Stays false until the first accepted click, so no slot is highlighted at first, even though
     * isSelectedPosition starts at 0.
     */
    private boolean isDefault = false;
    private int isSelectedPosition;

    public String getTimeDate() {
        return timeDate;
    }

    public void setTimeDate(String timeDate) {
        notifyDataSetChanged();
        this.timeDate = timeDate;

    }

    public boolean isDefault() {
        return isDefault;
    }

    public int getIsSelectedPosition() {
        return isSelectedPosition;
    }

    /**
     * Only moves the index, without a redraw; the highlight shows only once a click has set
     * isDefault.
     */
    public void setIsSelectedPosition(int isSelectedPosition) {
        this.isSelectedPosition = isSelectedPosition;
    }


    @Override
    protected void bindView(final InformationCentre holder, final Lists itemData, int position) {
        // Status "0", "1" and "2" each pick an image; any other status leaves the image unchanged.
        // For "1", the slot shows xuanz when it is the selected position and keyong otherwise.
        if ("0".equals(itemData.getStatus())) {
            holder.img.setImageResource(R.mipmap.jingy);
        } else if ("1".equals(itemData.getStatus())) {
            if (isDefault && (isSelectedPosition == position)) {
                holder.img.setImageResource(R.mipmap.xuanz);
            } else {
                holder.img.setImageResource(R.mipmap.keyong);
            }
        } else if ("2".equals(itemData.getStatus())) {
            holder.img.setImageResource(R.mipmap.yiyue);
        }
        // The position is kept as a string tag; the click handler parses it back to find which row
        // was tapped.
        holder.img.setTag("" + position);
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int mYear;  //系统今年
                int mMonth; //系统当前月
                int mDay;   //系统当前日
                //获取系统时间
                Calendar mycalendar = new GregorianCalendar();
                mYear = mycalendar.get(Calendar.YEAR); //获取完整的年份
                mMonth = mycalendar.get(Calendar.MONTH) + 1; //获取当前月份，0表示1月
                mDay = mycalendar.get(Calendar.DAY_OF_MONTH); //获取当前月份的日期号码

                Date date = new Date(); //获取当前系统时间

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
                String ctime = formatter.format(date); //拼接后的系统时间

                // Month and day are zero-padded, so month 3 and day 5 become "03" and "05",
                // matching the yyyyMMdd form of tw_time.
                String sy_time = String.format("%d%02d%02d", mYear, mMonth, mDay); //系统当前日期，格式为yyyyMMdd
                // getDate() is expected as yyyy-MM-dd; removing the hyphens gives the same
                // yyyyMMdd form as sy_time.
                String tw_time = itemData.getDate().replace("-", "");//需要比较的日期，去掉"-"
                // Keeps the text after "日" in ctime, the HH:mm part, and drops the colon, so 14:30
                // becomes "1430" and can be compared as an integer.
                String xt_time = ctime.substring(ctime.indexOf("日") + 1, ctime.length()).replace(":", "");//系统当前时间
                String xq_time = itemData.getTime().replace(":", "");//需要比较的时间

                // Only slots dated today are tested for a passed time; slots on any other day skip
                // that test.
                if (tw_time.equals(sy_time)) {
                    //比较时分判断，
                    if (Integer.parseInt(xq_time) < Integer.parseInt(xt_time)) {
                        ToastUtils.showToastShort(holder.img.getContext(), "预约时间已过");
                    } else if (itemData.getStatus().equals("0")) {
                        ToastUtils.showToastShort(holder.img.getContext(), "已被禁用");
                    } else if (itemData.getStatus().equals("2")) {
                        ToastUtils.showToastShort(holder.img.getContext(), "已被预约");
                    } else {
                        int isSelectPosition = Integer.parseInt(String.valueOf(v.getTag()));
                        // Tapping the slot that is already selected does nothing: no callback and
                        // no redraw.
                        if (isSelectPosition == isSelectedPosition && isDefault) {
                            return;
                        }
                        isDefault = true;
                        isSelectedPosition = isSelectPosition;
                        if (onSelectDefaultListener != null) {
                            // The values come from the adapter's list at the tapped position; the
                            // type id is passed as the callback's post_id argument.
                            onSelectDefaultListener.defaultItrm(list.get(isSelectedPosition).getId(), list.get(isSelectedPosition).getType_id(), list.get(isSelectedPosition).getTime());
                        }
                        // A full redraw is needed so the previously selected row is rebound to
                        // keyong and the new one to xuanz.
                        notifyDataSetChanged();
                    }
                } else {
                    // Same checks as the same-day branch, minus the passed-time test.
                    if (itemData.getStatus().equals("0")) {
                        ToastUtils.showToastShort(holder.img.getContext(), "已被禁用");
                    } else if (itemData.getStatus().equals("2")) {
                        ToastUtils.showToastShort(holder.img.getContext(), "已被预约");
                    } else {
                        int isSelectPosition = Integer.parseInt(String.valueOf(v.getTag()));
                        if (isSelectPosition == isSelectedPosition && isDefault) {
                            return;
                        }

                        isDefault = true;
                        isSelectedPosition = isSelectPosition;
                        if (onSelectDefaultListener != null) {
                            onSelectDefaultListener.defaultItrm(list.get(isSelectedPosition).getId(), list.get(isSelectedPosition).getType_id(), list.get(isSelectedPosition).getTime());
                        }

                        notifyDataSetChanged();
                    }

                }
            }
        });
    }

    @Override
    protected InformationCentre getHolder(View view) {
        return new InformationCentre(view);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.time_img_item;
    }

    /**
     * Called once for each newly accepted selection, with the slot's id, its type id passed as
     * post_id, and its time.
     */
    public interface OnSelectDefaultListener {
        void defaultItrm(String id, String post_id, String time);
    }

    private OnSelectDefaultListener onSelectDefaultListener;

    public void setOnSelectDefaultListener(OnSelectDefaultListener onSelectDefaultListener) {
        this.onSelectDefaultListener = onSelectDefaultListener;
    }

}
