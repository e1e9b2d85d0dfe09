/*
 * Lists GetAreasModel entries in a ListView, putting each entry's name in the view with id address
 * and its addr in the view with id name. It also holds a helper that asks Baidu's
 * reverse-geocoding web API for the address at a latitude and longitude on a new thread. That
 * helper strips the JSONP wrapper from the reply, parses it as JSON and stores formatted_address
 * in detailsAdd.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.GetAreasModel;
import com.baidu.mapapi.search.geocode.GeoCoder;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class SeriviceAddressPopAdapter extends BaseAdapter {
    /**
     * Set by the background request in getByOkHttp and returned from that method.
     */
    String detailsAdd;
    LayoutInflater inflater;
    Context context;
    List<GetAreasModel> aList;
    GeoCoder geoCoder = GeoCoder.newInstance();//地址转经纬，逆地址转经纬

    public SeriviceAddressPopAdapter(Context context, List<GetAreasModel> aList) {
        this.context = context;
        this.aList = aList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return aList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the model itself, while getItemId returns only the position.
        return aList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHoler holer;
        // New rows inflate the layout and cache both text views in the tag; recycled rows reuse
        // them.
        if (view == null) {
            view = inflater.inflate(R.layout.serivice_list_item, null);
            holer = new ViewHoler();
            holer.address = (TextView) view.findViewById(R.id.address);
            holer.name = (TextView) view.findViewById(R.id.name);
            view.setTag(holer);
        } else {
            holer = (ViewHoler) view.getTag();
        }

        GetAreasModel areasModelr = aList.get(i);

        String name = areasModelr.getName();
        holer.address.setText(name);

        holer.name.setText(areasModelr.getAddr());
        return view;
    }

    class ViewHoler {
        TextView address, name;
    }

    // 异步逆地址解析，返回的是上一次请求得到的地址
    private String getByOkHttp(final String latitude, final String longitude) {
        // Each call starts a new thread with a new OkHttpClient. Failures in the request or the
        // parsing are only printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url("http://api.map.baidu.com/geocoder/v2/?callback=renderReverse&location=" + latitude + "," + longitude + "&output=json&pois=1&ak=YOUR_BAIDU_AK&mcode=YOUR_MCODE")
                        .get()
                        .build();
                Response response = null;
                try {
                    response = client.newCall(request).execute();
                    // Example: a body of renderReverse&&renderReverse({...}) loses its prefix to
                    // become {...}), and the substring below drops the final ) to leave the JSON
                    // object.
                    String json = getString(response.body().string(), "renderReverse&&renderReverse(");
                    JSONObject jsonObject = new JSONObject(json.substring(0, json.length() - 1));
                    String status = jsonObject.getString("status");
                    // Only a status of "0" reads result.formatted_address; any other status leaves
                    // detailsAdd unchanged.
                    if (status.equals("0")) {
                        JSONObject resultJson = jsonObject.getJSONObject("result");
                        detailsAdd = resultJson.getString("formatted_address");
                        System.out.println("++++detailsAdd++++" + detailsAdd);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();

        return detailsAdd;
    }

    /**
     * Removes the first occurrence of str from html and keeps the text on both sides. If str is
     * absent, indexOf gives -1 and substring throws, and the caller's catch turns that into a
     * printed stack trace.
     */
    String getString(String html, String str) {
        int start = html.indexOf(str);

        int offset = str.length();

        int tail = html.length();

        return html.substring(0, start) + html.substring(start + offset, tail);

    }


}
