/*
 * Lets the user pick a province, a city and optionally a district from wheels in a bottom popup,
 * using place data read from the province.xml asset while the object is built. Parsing fills an
 * array of province names plus name-keyed maps from province to cities and from city to districts.
 * The wheels are linked through those maps, and the confirm button looks up the chosen names by
 * wheel position and passes them to the listener as a CardModel. Calling setSecondLevel before the
 * first show hides the district wheel, and the host window is dimmed while the popup is open.
 */
package com.android.bsch.lhproject.presenter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.MyWheelAdapter;
import com.android.bsch.lhproject.model.CardModel;
import com.android.bsch.lhproject.model.CityModel;
import com.android.bsch.lhproject.model.DistrictModel;
import com.android.bsch.lhproject.model.ProvinceModel;
import com.android.bsch.lhproject.ui.wheelview.widget.WheelView;
import com.android.bsch.lhproject.utils.XmlParserHandler;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class CityPopupWindowImpl {

    /**
     * Province names in XML order; position i on the province wheel maps to index i here. This
     * stays null if parsing fails before it is assigned.
     */
    protected String[] mProvinceDatas;
    /**
     * Maps each province name to its city names; the lists come from Arrays.asList, so they are
     * fixed-size. A repeated province name overwrites the earlier entry.
     */
    protected HashMap<String, List<String>> mCitisDatasMap = new HashMap<>();

    /**
     * Keyed by city name alone, so two cities with the same name in different provinces share one
     * entry, and the one parsed last wins.
     */
    protected HashMap<String, List<String>> mDistrictDatasMap = new HashMap<>();

    /**
     * Maps district name to zipcode; a repeated district name keeps the last zipcode parsed.
     */
    protected HashMap<String, String> mZipcodeDatasMap = new HashMap<>();


    /**
     * initProvinceDatas sets this to the first province, and sets the next three fields to the
     * first city, district and zipcode under it.
     */
    protected String mCurrentProviceName;

    protected String mCurrentCityName;
    protected String mCurrentDistrictName = "";

    protected String mCurrentZipCode = "";

    private Window window;
    private Context context;

    private PopupWindow popWindow;                  //popupwindow

    //滚轮控件
    WheelView wheelViewProvince, wheelViewCity, wheelViewDistrict;
    TextView city_confrim, city_cancle, city_top;


    private int provicePosition = 0;

    /**
     * When true, the district wheel is hidden, district stays empty, and city names are shortened
     * differently on confirm.
     */
    private boolean isSecondLevel = false;
    OnAddressChangeListener onReceiptAddressChangeListener;

    /**
     * Must be called before the first showPopWindow3, because the wheels are set up only while
     * popWindow is still null.
     */
    public void setSecondLevel() {
        isSecondLevel = true;
    }

    public void setOnAddressChangeListener(OnAddressChangeListener onReceiptAddressChangeListener) {
        this.onReceiptAddressChangeListener = onReceiptAddressChangeListener;
    }


    public interface OnAddressChangeListener {
        void ondistrict(CardModel cardModel);
    }

    public CityPopupWindowImpl(Window window, Context context) {
        this.window = window;
        this.context = context;
        // Parsing runs synchronously on the calling thread, so the asset is fully read before the
        // constructor returns.
        initProvinceDatas();
    }

    public void showPopWindow3() {

        // Wheels, data and the popup are built once; later calls only reapply the popup settings
        // and listeners and show it again.
        if (popWindow == null) { // 创建一个PopuWidow对象
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            View vPopWindow = inflater.inflate(R.layout.popupwindow_three_city, null, false);
            wheelViewProvince = (WheelView) vPopWindow.findViewById(R.id.wl_start_province);
            wheelViewCity = (WheelView) vPopWindow.findViewById(R.id.wl_start_city);
            wheelViewDistrict = (WheelView) vPopWindow.findViewById(R.id.wl_start_district);
            city_cancle = (TextView) vPopWindow.findViewById(R.id.city_cancle);
            city_top = (TextView) vPopWindow.findViewById(R.id.city_top);
            city_confrim = (TextView) vPopWindow.findViewById(R.id.city_confrim);
            city_top.setText("选择地区");

            WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();//holo WheelView样式
            style.backgroundColor = Color.parseColor("#ffffff");
            style.textColor = Color.parseColor("#808184");
            style.selectedTextColor = Color.parseColor("#000000");
            style.holoBorderColor = Color.parseColor("#ffffff");
            style.selectedTextSize = 18;

            //1、数据
            //2、滚轮长度
            //3、滚轮样式
            //防止adapter为空，先初始化adapter作为哪个WheelView的adapter
            wheelViewProvince.setWheelAdapter(new MyWheelAdapter(context));
            wheelViewProvince.setWheelSize(5);
            wheelViewProvince.setSkin(WheelView.Skin.None);
            wheelViewProvince.setWheelData(Arrays.asList(mProvinceDatas));

            wheelViewCity.setWheelAdapter(new MyWheelAdapter(context));
            wheelViewCity.setWheelSize(5);
            wheelViewCity.setSkin(WheelView.Skin.None);
            // Starts the city wheel on the cities of the province now selected, looked up by that
            // province's name.
            wheelViewCity.setWheelData(mCitisDatasMap.get(mProvinceDatas[wheelViewProvince.getSelection()]));

            wheelViewProvince.join(wheelViewCity);
            // Hands the city wheel and the province-to-city map to the province wheel; the map
            // keys must be the same names shown on the province wheel.
            wheelViewProvince.joinDatas(mCitisDatasMap);

            if (!isSecondLevel) {
                wheelViewDistrict.setWheelAdapter(new MyWheelAdapter(context));
                wheelViewDistrict.setWheelSize(5);
                wheelViewDistrict.setSkin(WheelView.Skin.None);
                // Takes two lookups: the selected province's name gives its city list, and the
                // selected city's name from that list gives its districts. With both selections at
                // 0, this is the district list of the first city of the first province.
                wheelViewDistrict.setWheelData(mDistrictDatasMap.get(mCitisDatasMap.get(mProvinceDatas[wheelViewProvince.getSelection()]).get(wheelViewCity.getSelection())));
                wheelViewCity.join(wheelViewDistrict);
                wheelViewCity.joinDatas(mDistrictDatasMap);
                wheelViewDistrict.setStyle(style);
            } else {
                // In second-level mode the district wheel gets no data, no style and no link to
                // the city wheel.
                wheelViewDistrict.setVisibility(View.GONE);
            }
            wheelViewProvince.setStyle(style);
            wheelViewCity.setStyle(style);

            popWindow = new PopupWindow(vPopWindow, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        View vParent = new View(context);
        popWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));// 设置背景
        popWindow.setOutsideTouchable(true);// 设置点击menu以外其他地方以及返回键退出
        popWindow.update();
        popWindow.setFocusable(true);
        popWindow.setTouchable(true);
        popWindow.setAnimationStyle(R.style.PopupAnimation);// 动画效果
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dims the host window; the dismiss listener sets alpha back to 1.
        lp.alpha = 0.5f;
        window.setAttributes(lp);

        city_cancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cancel only dismisses; the address listener is not called.
                popWindow.dismiss();
            }
        });

        city_confrim.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popWindow.dismiss();
                // district and city start empty and stay empty when the matching list has no
                // entries.
                String district = "";
                String city = "";
                if (!isSecondLevel) {
                    // Uses the same province-to-city-to-district chain as the district wheel's
                    // setup, but with getCurrentPosition instead of getSelection.
                    if (mDistrictDatasMap.get(mCitisDatasMap.get(mProvinceDatas[wheelViewProvince.getCurrentPosition()]).get(wheelViewCity.getCurrentPosition())).size() != 0) {
                        district = mDistrictDatasMap.get(mCitisDatasMap.get(mProvinceDatas[wheelViewProvince.getCurrentPosition()]).get(wheelViewCity.getCurrentPosition())).get(wheelViewDistrict.getCurrentPosition());
                    }
                }
                if (mCitisDatasMap.get(mProvinceDatas[wheelViewProvince.getCurrentPosition()]).size() != 0) {
                    city = mCitisDatasMap.get(mProvinceDatas[wheelViewProvince.getCurrentPosition()]).get(wheelViewCity.getCurrentPosition());
                }
                // Falls back to the province name when city is null, or when it is empty in
                // second-level mode. Example: in three-level mode a province with no cities leaves
                // city as an empty string, because that string contains no hyphen.
                if ((isSecondLevel && "".equals(city))
                        || city == null) {
                    city = mProvinceDatas[wheelViewProvince.getCurrentPosition()];
                } else {
                    // For a city name with a hyphen, such as "A-B", three-level mode keeps "B" and
                    // second-level mode gives "A市"; names without a hyphen pass through unchanged.
                    if (city.indexOf("-") != -1 && !isSecondLevel) {
                        city = city.substring(city.indexOf("-") + 1);
                    } else if (city.indexOf("-") != -1 && isSecondLevel) {
                        city = city.substring(0, city.indexOf("-")) + "市";
                    }
                }
                if (onReceiptAddressChangeListener != null) {
                    // CardModel takes province, city and district in that order; the province is
                    // always the raw name from mProvinceDatas.
                    onReceiptAddressChangeListener.ondistrict(new CardModel(mProvinceDatas[wheelViewProvince.getCurrentPosition()], city, district));
                }
            }
        });

        // Restores full opacity on every close, including confirm, cancel, outside taps and the
        // back key.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                closepopuwindow(window);
            }
        });
        wheelViewProvince.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {

            }
        });

        wheelViewCity.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {

            }
        });
        popWindow.showAtLocation(vParent, Gravity.BOTTOM, 0, 0);// 设置layout在PopupWindow中显示的位置
    }

    /**
     * Sets the given window's alpha back to 1.
     */
    public void closepopuwindow(Window window) {
        WindowManager.LayoutParams lp2 = window.getAttributes();
        lp2.alpha = 1f;
        window.setAttributes(lp2);
    }

    // 解析省市区的XML数据
    public void initProvinceDatas() {
        // Stays null if opening or parsing the asset throws, which the catch below absorbs.
        List<ProvinceModel> provinceList = null;
        AssetManager asset = context.getAssets();
        try {

            InputStream input = asset.open("province.xml");
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser parser = spf.newSAXParser();
            // XmlParserHandler collects the parsed ProvinceModel list, which getDataList returns
            // once parsing ends.
            XmlParserHandler handler = new XmlParserHandler();
            parser.parse(input, handler);
            input.close();
            // 获取解析出来的数据
            provinceList = handler.getDataList();
            // 初始化默认选中的省、市、区
            if (provinceList != null && !provinceList.isEmpty()) {
                // Default names are set only when there is a first province with at least one
                // city.
                mCurrentProviceName = provinceList.get(0).getName();
                List<CityModel> cityList = provinceList.get(0).getCityList();
                if (cityList != null && !cityList.isEmpty()) {
                    mCurrentCityName = cityList.get(0).getName();
                    List<DistrictModel> districtList = cityList.get(0).getDistrictList();
                    mCurrentDistrictName = districtList.get(0).getName();
                    mCurrentZipCode = districtList.get(0).getZipcode();
                }
            }
            mProvinceDatas = new String[provinceList.size()];
            // Province, city and district names are stored in XML order, which is the order the
            // wheels show them.
            for (int i = 0; i < provinceList.size(); i++) {
                // 遍历所有省的数据
                mProvinceDatas[i] = provinceList.get(i).getName();
                List<CityModel> cityList = provinceList.get(i).getCityList();
                String[] cityNames = new String[cityList.size()];
                for (int j = 0; j < cityList.size(); j++) {
                    // 遍历省下面的所有市的数据
                    cityNames[j] = cityList.get(j).getName();
                    List<DistrictModel> districtList = cityList.get(j).getDistrictList();
                    String[] distrinctNameArray = new String[districtList.size()];
                    DistrictModel[] distrinctArray = new DistrictModel[districtList.size()];
                    for (int k = 0; k < districtList.size(); k++) {
                        // 遍历市下面所有区/县的数据
                        DistrictModel districtModel = new DistrictModel(districtList.get(k).getName(), districtList.get(k).getZipcode());
                        // 区/县对于的邮编，保存到mZipcodeDatasMap
                        mZipcodeDatasMap.put(districtList.get(k).getName(), districtList.get(k).getZipcode());
                        distrinctArray[k] = districtModel;
                        // Only the district name reaches the wheel data; the zipcode is kept in
                        // mZipcodeDatasMap.
                        distrinctNameArray[k] = districtModel.getName();
                    }
                    // 市-区/县的数据，保存到mDistrictDatasMap
                    mDistrictDatasMap.put(cityNames[j], Arrays.asList(distrinctNameArray));
                }
                // 省-市的数据，保存到mCitisDatasMap
                mCitisDatasMap.put(provinceList.get(i).getName(), Arrays.asList(cityNames));
            }
        } catch (Throwable e) {
            // Any exception, including one caused by a null list from the handler, is only
            // printed; the maps keep whatever entries were added before it.
            e.printStackTrace();
        }
    }
}
