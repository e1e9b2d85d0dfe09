/*
 * Shows nearby service providers in a pull-to-refresh list and a gas station web page, both
 * centred on a position that comes from the location presenter or from an address the user picks.
 * LocationSuccess and the address popup's item click set mCurrentLat and mCurrentLon. getData then
 * calls Getname, which sends those coordinates with the distance filter and sort order to the shop
 * list API and installs a new adapter on success. The same coordinates go into mUrl, which the
 * WebView loads after location, after an address pick, when its tab is shown and on resume.
 * Handlers carry results from background threads back to the main thread, and the bound views
 * exist only between onCreateView and onDestroyView.
 */
package com.android.bsch.lhproject.frament;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.activity.mallsmodular.OfficialFlagshipActivity;
import com.android.bsch.lhproject.activity.mallsmodular.ServiceDetailsActivity;
import com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.ServiceOfficialFlagshipActivity;
import com.android.bsch.lhproject.activity.newwebview.JiaYouZhanWeb;
import com.android.bsch.lhproject.activity.newwebview.ServiceVideoWeb;
import com.android.bsch.lhproject.activity.usermodular.VoucherActivity;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.adapter.SeriviceAddressPopAdapter;
import com.android.bsch.lhproject.adapter.ServiceProviderAdapter;
import com.android.bsch.lhproject.base.BaseFragment;
import com.android.bsch.lhproject.interfaces.LocationView;
import com.android.bsch.lhproject.model.BaiduPositioning;
import com.android.bsch.lhproject.model.CardModel;
import com.android.bsch.lhproject.model.Commodity;
import com.android.bsch.lhproject.model.GetAreasModel;
import com.android.bsch.lhproject.model.PlaceSuggestionBackModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.ServiceProviderModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.CityPopupWindowImpl;
import com.android.bsch.lhproject.presenter.LocationPresenter;
import com.android.bsch.lhproject.presenter.LocationPresenterImpl;
import com.android.bsch.lhproject.ui.AllListView;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.LoadingDialog;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * The fragment receives location results through the LocationView callbacks LocationSuccess and
 * LocationFail.
 */
public class ServiceFragment extends BaseFragment implements LocationView {

	@Bind(R.id.search_et)
	EditTextContent searchEt;
	@Bind(R.id.re_layout)
	RelativeLayout re_layout;
	@Bind(R.id.name_tv)
	TextView name_tv;
	@Bind(R.id.top)
	View top;
	@Bind(R.id.rv_frag)
	XRecyclerView recyclerView;
	@Bind(R.id.location_icon)
	ImageView location_icon;
	@Bind(R.id.way)
	TextView way;
	@Bind(R.id.volum)
	TextView volum;
	@Bind(R.id.jiayou_bujv)
	WebView jiayou_bujv;
	@Bind(R.id.lm_bujv)
	LinearLayout lm_bujv;
	@Bind(R.id.lm_line)
	View lm_line;
	@Bind(R.id.jiayou_line)
	View jiayou_line;
	/**
	 * These three popup icons are created with the distance popup, so they stay null until
	 * showDistanceSelect has run once.
	 */
	ImageView status_2;
	ImageView status_5;
	ImageView moren;
	private PoiSearch poiSearch;
	private CityPopupWindowImpl cityPopupWindow;
	ServiceProviderAdapter serviceProviderAdapter;
	private PopupWindow popDistanceWindow;
	/**
	 * An empty value means no distance limit. Otherwise "2" or "5" is sent to the shop list API as
	 * the filter.
	 */
	String distance = "";// 筛选
	/**
	 * Holds one of distanceAsc, distanceDesc, praiseRateDesc or praiseRateAsc, and is sent with
	 * every shop list request.
	 */
	String order = "distanceAsc";// 距离

	String haveMachine = "";

	List<GetAreasModel> finalLocationList;
	private PopupWindow popAddressWindow;
	AllListView serivice_address;
	/**
	 * Both coordinates stay null until a location fix or an address pick, and getData shows a
	 * toast instead of requesting while either is null.
	 */
	String mCurrentLon;// 经度
	String mCurrentLat;// 纬度
	CardModel cardModel;
	String loc;
	String city;
	List<ServiceProviderModel> list;
	LocationPresenter locationPresenter;
	protected LoadingDialog dialog;
	List<ServiceProviderModel> erviceProviderModelist;
	double jag[];
	Map<String, ServiceProviderModel> map;
	/**
	 * Holds the gas station page address with the current user id, login token and coordinates. It
	 * is rebuilt whenever the position changes.
	 */
	String mUrl;
	LatLng currentLatLng;

	/**
	 * Each handled row dismisses the distance popup, sets distance, moves the selection mark to
	 * the chosen row, and runs a fresh query.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@SuppressLint("NewApi")
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.pop_share:
					if (popDistanceWindow != null) {
						popDistanceWindow.dismiss();
					}
					distance = "5";
					status_2.setImageResource(0);
					moren.setImageResource(0);
					status_5.setImageResource(R.mipmap.distance_select);
					getData();
					break;
				case R.id.pop_warning:
					if (popDistanceWindow != null) {
						popDistanceWindow.dismiss();
					}
					distance = "";
					status_2.setImageResource(0);
					moren.setImageResource(R.mipmap.distance_select);
					status_5.setImageResource(0);
					getData();
					break;
				case R.id.pop_zan:
					if (popDistanceWindow != null) {
						popDistanceWindow.dismiss();
					}
					distance = "2";
					status_2.setImageResource(R.mipmap.distance_select);
					moren.setImageResource(0);
					status_5.setImageResource(0);
					getData();
					break;
			}
		}
	};
	/**
	 * Receives the place suggestion results from citySearch on the main thread. what 0 carries an
	 * error text to show, and what 1 carries the raw JSON body.
	 */
	private Handler mHandlerLoc = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
				case 0:
					Toast.makeText(getActivity(), msg.obj.toString(), Toast.LENGTH_LONG).show();
					break;
				case 1:
					String result = msg.obj.toString();
					System.out.println("++++++++++++++++++++" + result);
					Gson gson = new Gson();
					PlaceSuggestionBackModel placeSuggestionBackModel = gson.fromJson(result, PlaceSuggestionBackModel.class);
					// A status other than 0 in the parsed reply means no suggestions, which is
					// reported with a toast.
					if (placeSuggestionBackModel.getStatus() != 0) {
						Toast.makeText(getActivity(), "未检索到数据", Toast.LENGTH_LONG).show();
					}
					break;
			}
		}
	};
	/**
	 * getData posts what 100 from a background thread so the search hint is set to loc on the main
	 * thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 100) {
				searchEt.setHint(loc);
			}

		}
	};

	/**
	 * Each flag toggles between "0" and "1" on its button. The two flags are independent, so the
	 * button tapped last decides order.
	 */
	String wayFlag = "0";
	String volumFlag = "0";
	List<ServiceProviderModel> newList = new ArrayList<>();

	@Override
	protected int getRootViewId() {
		return R.layout.frament_2;
	}

	/**
	 * While 0, the next LocationSuccess runs a query and sets it to 1, so later location updates
	 * do not refetch. Tapping the location icon resets it to 0.
	 */
	int firstLocationFlag = 0;

	@Override
	protected void onInitView(Bundle savedInstanceState, View view) {

	}

	@Override
	protected void onInit() {
		// onInit runs once the bound views exist. It starts locating and sets up the web page,
		// list and search box before any data arrives.
		recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).colorResId(R.color.line_color).build());
		BaseApplication.getInstance().addActivity(getActivity());

		locationPresenter = new LocationPresenterImpl(getActivity(), this);
		// The result comes back asynchronously through LocationSuccess or LocationFail.
		locationPresenter.onlocation();
		dialog = new LoadingDialog(getActivity());

		// JavaScript and DOM storage are switched on for the gas station page, while file URLs are
		// kept from reading other files or origins.
		WebSettings settings = jiayou_bujv.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(true);
		settings.setBuiltInZoomControls(false);

		settings.setAllowContentAccess(true);
		settings.setAllowFileAccess(true);
		settings.setAllowFileAccessFromFileURLs(false);
		settings.setAllowUniversalAccessFromFileURLs(false);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);

		jiayou_bujv.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// The loading dialog shown at the end of onInit is closed here once a page
				// finishes, as well as on a location failure or a pull-to-refresh.
				dialog.dismiss();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// A go_gas link opens the voucher screen for a logged-in user or the login screen
				// otherwise. Returning true keeps the WebView from loading that link.
				if (url.contains("go_gas")) {
					if (LoginCheck.checkLogin()) {
						Intent intent = new Intent(getActivity(), VoucherActivity.class);
						intent.putExtra("FLAG", "main");
						getActivity().startActivity(intent);
					} else {
						startActivity(new Intent(getActivity(), LoginPhoneActivity.class));
					}
					return true;
				} else if (url.contains("play_vedio")) {
					jiayou_bujv.loadUrl(mUrl);
					getActivity().startActivity(new Intent(getActivity(), ServiceVideoWeb.class));
					return false;
				} else if (url.contains("gas_id")) {
					Intent intent = new Intent(getActivity(), JiaYouZhanWeb.class);
					intent.putExtra("url", url);
					intent.putExtra("loc", loc);
					intent.putExtra("city", city);
					intent.putExtra("lng", mCurrentLon);
					intent.putExtra("lat", mCurrentLat);
					getActivity().startActivity(intent);
					return false;
				}
				return false;
			}

		});

		dialog.show();
		list = new ArrayList<>();
		erviceProviderModelist = new ArrayList<>();
		cardModel = new CardModel();
		searchEt.setHintTextColor(getResources().getColor(R.color.black));
		searchEt.setHint("请输入地址");
		// Tapping the filter bar closes any open address popup before showing the distance
		// choices, so the two popups are never both open from this path.
		re_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (popAddressWindow != null) {
					popAddressWindow.dismiss();
				}
				showDistanceSelect();
			}
		});

		recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				// getData only enqueues the request, so the refresh indicator ends here right away
				// and the list is updated later when Getname's callback installs a new adapter.
				getData();
				if (serviceProviderAdapter != null) {
					serviceProviderAdapter.notifyDataSetChanged();
				}
				recyclerView.refreshComplete();
				dialog.dismiss();
			}

			@Override
			public void onLoadMore() {
				// Nothing is paged in, so load-more ends at once.
				recyclerView.loadMoreComplete();
			}
		});

		searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
				// Only the keyboard's search action is handled. An empty box requeries around the
				// current coordinates, and any text runs a keyword lookup of areas instead.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					InputMethodManager imm = (InputMethodManager) searchEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getActivity()
							.getCurrentFocus()
							.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					if (TextUtils.isEmpty(searchEt.getText().toString())) {
						getData();
					} else {
						keyWorldSarch(searchEt.getText().toString());
					}
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * Asks the area API for places matching s and lists them in the address popup. A failed call
	 * shows a toast and leaves the coordinates unchanged.
	 */
	private void keyWorldSarch(String s) {
		ApiService.newInstance().getApiInterface().
				getAreas(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), s,
						VersionCode.getsystemtype(), VersionCode.getversion(getActivity()), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<List<GetAreasModel>>>(getActivity()) {
					@Override
					public void onSuccess(ResultModel<List<GetAreasModel>> tResultModel) {
						showAddressPop(tResultModel.getInfo());
					}

					@Override
					public void onFailure(Call<ResultModel<List<GetAreasModel>>> call, Throwable t) {
						super.onFailure(call, t);
						Toast.makeText(BaseApplication.getInstance(), "暂无地址信息", Toast.LENGTH_SHORT).show();
					}
				});
	}

	@SuppressLint("NewApi")
	private void showDistanceSelect() {
		// The popup and its icon fields are built once and reused. The selection mark is set from
		// distance only at creation, and clickListener keeps it in step afterwards.
		if (popDistanceWindow == null) {
			LayoutInflater inflater = (LayoutInflater)
					getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.serivice_distance_pop, null);
			LinearLayout zan = (LinearLayout) view.findViewById(R.id.pop_zan);
			LinearLayout collection = (LinearLayout) view.findViewById(R.id.pop_collection);
			LinearLayout share = (LinearLayout) view.findViewById(R.id.pop_share);
			LinearLayout morenRow = (LinearLayout) view.findViewById(R.id.pop_moren);
			LinearLayout warning = (LinearLayout) view.findViewById(R.id.pop_warning);
			moren = (ImageView) view.findViewById(R.id.moren);
			status_5 = (ImageView) view.findViewById(R.id.status_5);
			status_2 = (ImageView) view.findViewById(R.id.status_2);
			zan.setOnClickListener(clickListener);
			morenRow.setOnClickListener(clickListener);
			warning.setOnClickListener(clickListener);
			share.setOnClickListener(clickListener);
			if (TextUtils.isEmpty(distance)) {
				//	全部
				status_2.setImageResource(0);
				moren.setImageResource(R.mipmap.distance_select);
				status_5.setImageResource(0);
			} else if (distance.equals("2")) {
				//2公里
				status_2.setImageResource(R.mipmap.distance_select);
				moren.setImageResource(0);
				status_5.setImageResource(0);
			} else if (distance.equals("5")) {
				//	5公里
				status_2.setImageResource(0);
				moren.setImageResource(0);
				status_5.setImageResource(R.mipmap.distance_select);
			}
			// WRAP_CONTENT sizes the popup to its rows. The focusable setting, outside touch and
			// background set below let a tap outside close it.
			popDistanceWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		popDistanceWindow.setFocusable(true);
		popDistanceWindow.setOutsideTouchable(true);
		popDistanceWindow.setBackgroundDrawable(new BitmapDrawable());
		// This overload with a gravity argument needs API 19.
		popDistanceWindow.showAsDropDown(re_layout, 0, 0, Gravity.RIGHT);
	}

	/**
	 * Fetches place suggestions for the search text within the current city on a background thread
	 * and posts the result to mHandlerLoc.
	 */
	private void citySearch() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpURLConnection connection = null;
				try {
					String urlPath = "";
					String query = "";
					String region = "";
					try {
						String text = searchEt.getText().toString();
						System.out.println("+++++++++txt+++++++++++" + text + "+" + city);
						// If encoding fails, query and region stay empty and the request is still
						// sent. A null city makes encode throw, and the outer catch turns that
						// into the failure message.
						query = URLEncoder.encode(text, "UTF-8");
						region = URLEncoder.encode(city, "UTF-8");
						System.out.println(query);
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}
					System.out.println("+++++++++txt+++++++++++" + query + "+" + region);
					// The request restricts results to the given region and asks for JSON output.
					urlPath = "http://api.map.baidu.com/place/v2/suggestion?query=" + query + "&region=" + region + "&city_limit=true&output=json&ak=YOUR_BAIDU_MAP_AK&mcode=YOUR_SIGNING_SHA1;com.android.bsch.lhproject";
					URL url = new URL(urlPath);
					connection = (HttpURLConnection) url.openConnection();
					connection.setRequestMethod("GET");
					// Connect and read timeouts of 8000 ms each make a stalled request end in the
					// catch branch, which posts what 0.
					connection.setConnectTimeout(8000);
					connection.setReadTimeout(8000);
					InputStream in = connection.getInputStream();
					// 下面对获取到的输入流进行读取
					BufferedReader reader = new BufferedReader(new InputStreamReader(in));
					StringBuilder response = new StringBuilder();
					String line;
					// Lines are appended without their line breaks, which the JSON parser does not
					// need.
					while ((line = reader.readLine()) != null) {
						response.append(line);
					}
					Message message = new Message();
					message.what = 1;
					message.obj = response.toString();
					mHandlerLoc.sendMessage(message);
				} catch (Exception e) {
					Message message = new Message();
					message.what = 0;
					message.obj = "请求失败";
					mHandlerLoc.sendMessage(message);
					e.printStackTrace();
				} finally {
					if (connection != null) {
						connection.disconnect();
					}
				}
			}
		}).start();
	}

	@SuppressLint("NewApi")
	private void showAddressPop(List<GetAreasModel> locationList) {
		// The popup is created once. Later calls only swap in the new list and adapter, so
		// finalLocationList always matches what is on screen.
		if (popAddressWindow == null) {
			LayoutInflater inflater = (LayoutInflater)
					getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.serivice_address_list_pop, null);
			serivice_address = (AllListView) view.findViewById(R.id.serivice_address);
			System.out.println("++++locationList++++" + locationList.size());
			popAddressWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
		}
		finalLocationList = locationList;
		SeriviceAddressPopAdapter seriviceAddressPopAdapter = new SeriviceAddressPopAdapter(getActivity(), finalLocationList);
		seriviceAddressPopAdapter.notifyDataSetChanged();
		serivice_address.setAdapter(seriviceAddressPopAdapter);
		popAddressWindow.setFocusable(true);
		popAddressWindow.setOutsideTouchable(true);
		popAddressWindow.setBackgroundDrawable(new BitmapDrawable());
		popAddressWindow.showAsDropDown(top);
		// Picking an address moves the position to that area: it sets the coordinates and search
		// text, runs the shop query, and reloads the gas page for the new point.
		serivice_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				popAddressWindow.dismiss();
				mCurrentLon = String.valueOf(finalLocationList.get(position).getLng());
				mCurrentLat = String.valueOf(finalLocationList.get(position).getLat());
				loc = finalLocationList.get(position).getName();
				searchEt.setText(finalLocationList.get(position).getName());
				// getData reads distance and order when it enqueues the request, so they are
				// reset before the query.
				distance = "";// 筛选
				order = "distanceAsc";
				// The icons exist only if the distance popup has been opened, and the null check
				// on moren guards all three, since they are set together.
				if (moren != null) {
					status_2.setImageResource(0);
					moren.setImageResource(R.mipmap.distance_select);
					status_5.setImageResource(0);
				}
				getData();
				mUrl = Constants.SERVER_URL + "phoneweb/gasStation/index.html?user_id=" + BaseApplication.getId()
						+ "&login_token=" + SharedPreferenceUtil.getInstance().getToken() + "&sort=0&lat=" + mCurrentLat + "&lng=" + mCurrentLon;
				jiayou_bujv.loadUrl(mUrl);
			}
		});


		popAddressWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				popAddressWindow.dismiss();
			}
		});

	}

	protected void getData() {
		// Getname is called only when both coordinates are set. In either case the hint is
		// refreshed through mHandler.
		if (mCurrentLat != "" && mCurrentLat != null && mCurrentLon != "" && mCurrentLon != null) {
			Getname();
		} else {
			Toast.makeText(getActivity(), "定位失败请重试", Toast.LENGTH_SHORT).show();
		}

		// The message goes through mHandler so that setHint runs on the main thread after this
		// call returns.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Message message = new Message();
				message.what = 100;
				mHandler.sendMessage(message);
			}
		}).start();

	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, view);
		return view;
	}

	@OnClick(R.id.location_icon)
	public void onClick() {
		searchEt.setText("");
		firstLocationFlag = 0;
		locationPresenter.onlocation();

	}


	/**
	 * Shows the provider list tab and its underline and hides the web tab. onClicky does the
	 * reverse and also reloads the gas page if mUrl is set.
	 */
	@OnClick(R.id.lm_lay)
	public void onClickz() {
		lm_bujv.setVisibility(View.VISIBLE);
		jiayou_bujv.setVisibility(View.GONE);
		lm_line.setVisibility(View.VISIBLE);
		jiayou_line.setVisibility(View.GONE);
	}

	@OnClick(R.id.jiayou_lay)
	public void onClicky() {
		lm_bujv.setVisibility(View.GONE);
		jiayou_bujv.setVisibility(View.VISIBLE);
		lm_line.setVisibility(View.GONE);
		jiayou_line.setVisibility(View.VISIBLE);
		if (mUrl != "" && mUrl != null) {
			jiayou_bujv.loadUrl(mUrl);
		}
	}

	/**
	 * Requires the host activity to be MainActivity, because the cast fails for any other host.
	 */
	@OnClick(R.id.back_bt)
	public void onBackClick() {
		((MainActivity) getActivity()).forumBack();
	}

	/**
	 * Each tap flips between ascending and descending distance and requeries. Starting from "0",
	 * the first tap gives distanceDesc and the second gives distanceAsc.
	 */
	@OnClick(R.id.way)
	public void onWayClick() {
		if (wayFlag.equals("0")) {
			wayFlag = "1";
			order = "distanceDesc";
		} else if (wayFlag.equals("1")) {
			wayFlag = "0";
			order = "distanceAsc";
		}
		getData();
	}

	/**
	 * Toggles the praise-rate order in the same way. Starting from "0", the first tap gives
	 * praiseRateDesc.
	 */
	@OnClick(R.id.volum)
	public void onVolumClick() {
		if (volumFlag.equals("0")) {
			volumFlag = "1";
			order = "praiseRateDesc";
		} else if (volumFlag.equals("1")) {
			volumFlag = "0";
			order = "praiseRateAsc";
		}
		getData();
	}

	/**
	 * Behaves like the keyboard search action: empty text requeries the shop list, and any other
	 * text looks up matching areas.
	 */
	@OnClick(R.id.search_right_btn)
	public void onSearchClick() {
		if (TextUtils.isEmpty(searchEt.getText().toString())) {
			getData();
		} else {
			keyWorldSarch(searchEt.getText().toString());
		}

	}

	/**
	 * Requests the shop list for the current coordinates, distance filter and order. haveMachine
	 * is also sent, and the other fixed arguments are passed as given.
	 */
	private void Getname() {
		System.out.println("++++++++++++" + mCurrentLat + "++" + mCurrentLon + "+++" + city + "+++" + order);
		ApiService.newInstance().getApiInterface().shopLists11(
				SharedPreferenceUtil.getInstance().getToken(),
				BaseApplication.getId(),
				mCurrentLat,
				mCurrentLon,
				distance,
				"0",
				order,
				"",
				VersionCode.getsystemtype(),
				VersionCode.getversion(getContext()),
				VersionCode.getphonetype(),
				haveMachine).enqueue(new OnResponseListener<ResultModel<List<ServiceProviderModel>>>(getActivity()) {
			@Override
			public void onSuccess(ResultModel<List<ServiceProviderModel>> listResultModel) {
				// Each successful reply builds a new adapter, attaching it and the layout manager
				// again, so the adapter holds the loc, city and currentLatLng of this moment.
				serviceProviderAdapter = new ServiceProviderAdapter(getActivity(), loc, city, currentLatLng);
				recyclerView.setAdapter(serviceProviderAdapter);
				recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
				recyclerView.setRefreshProgressStyle(22);//设置下拉刷新样式
				recyclerView.setLoadingMoreProgressStyle(7);//设置上拉加载样式
				recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
				serviceProviderAdapter.setOnItemClickListener(new BaseRecyAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(View view, int position) {
						ServiceProviderModel item = serviceProviderAdapter.getItem(position);
						{
							// Shops flagged with goods or a machine ("1") open the flagship
							// screen. All others open the details screen. Time is joined from the
							// start and stop hours, so "08:00" and "18:00" give "08:00-18:00".
							if (item.getShop_goods().equals("1") || item.getHave_machine().equals("1")) {
								startActivity(
										new Intent(getActivity(), OfficialFlagshipActivity.class)
												.putExtra("DISTANCE", item.getDistance())//距离
												.putExtra("Services", item.getServices())//服务
												.putExtra("Time", item.getShop_hours_start() + "-" + item.getShop_hours_stop())//时间
												.putExtra("id", item.getId())//id
								);
							} else {
								System.out.println("+++++++1++++++");
								startActivity(
										new Intent(getActivity(), ServiceDetailsActivity.class)
												.putExtra("id", item.getId())
												.putExtra("count", "")
												.putExtra("DISTANCE", item.getDistance())//距离
												.putExtra("Services", item.getServices())//服务
												.putExtra("Time", item.getShop_hours_start() + "-" + item.getShop_hours_stop())//时间

												.putExtra("shopcount", "")
								);
							}
						}
					}
				});
				list.clear();
				newList.clear();
				// The reply's list replaces newList and is handed to the adapter as its data.
				newList = listResultModel.getInfo();
				erviceProviderModelist.clear();

				serviceProviderAdapter.refresh(newList);
				serviceProviderAdapter.notifyDataSetChanged();

			}

			@Override
			protected void dealError(ResultModel<List<ServiceProviderModel>> listResultModel) {
				super.dealError(listResultModel);
			}
		});

	}

	/**
	 * Prints the array, then sorts it in place in ascending order by bubble sort. Each pass j
	 * moves the largest remaining value to index length-j-1, so [3, 1, 2] becomes [1, 2, 3] after
	 * the first pass.
	 */
	public void sort(double[] a) {
		for (int i = 0; i < a.length; i++) {
			System.out.print(a[i] + " ");
		}
		for (int j = 0; j < a.length; j++) {
			for (int i = 0; i < a.length - j - 1; i++) {
				if (a[i] > a[i + 1]) {
					double t = a[i];
					a[i] = a[i + 1];
					a[i + 1] = t;
				}

			}
		}
	}

	/**
	 * Haversine distance in metres on a sphere with radius 6378137 m. Two points one degree of
	 * latitude apart on the same longitude give about 111319.4908 m.
	 */
	public static double GetDistance(double lat1, double lng1, double lat2, double lng2) {
		double radLat1 = toRadians(lat1);
		double radLat2 = toRadians(lat2);
		double a = radLat1 - radLat2;
		double b = toRadians(lng1) - toRadians(lng2);
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
		s = s * 6378137.0;// 取WGS84标准参考椭球中的地球长半径(单位:m)
		// Rounds to four decimal places by scaling by 10000, rounding to a long, and scaling back.
		s = Math.round(s * 10000) / 10000.0;
		return s;
	}

	private static double toRadians(double d) {
		return d * Math.PI / 180;
	}

	/**
	 * Looks up the goods of shop id and opens the flagship screen if the shop has any, or the
	 * details screen if the list is empty. A null reply opens nothing.
	 */
	private void getGoods(final String id) {
		ApiService.newInstance().getApiInterface().getListByShop(
				SharedPreferenceUtil.getInstance().getToken(),
				BaseApplication.getId(),
				id,
				"",
				"",
				"",
				"",
				"",
				"",
				VersionCode.getsystemtype(), VersionCode.getversion(getActivity()), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<List<Commodity>>>(getActivity()) {
			@Override
			public void onSuccess(ResultModel<List<Commodity>> listResultModel) {
				if (listResultModel != null) {
					if (listResultModel.getInfo().size() > 0) {
						startActivity(
								new Intent(getActivity(), ServiceOfficialFlagshipActivity.class)
										.putExtra("id", id)

										.putExtra("SERVICE", "SERVICE")

						);
					} else {
						startActivity(
								new Intent(getActivity(), ServiceDetailsActivity.class)
										.putExtra("id", id)
										.putExtra("count", "")

										.putExtra("shopcount", "")
						);
					}

				}
			}
		});
	}

	/**
	 * Failures only close the loading dialog. The coordinates keep their last values, or stay null
	 * so getData shows its toast.
	 */
	@Override
	public void LocationFail() {
		if (dialog != null) {
			dialog.dismiss();
		}

	}

	@Override
	public void LocationSuccess(BaiduPositioning positioning) {
		mCurrentLon = String.valueOf(positioning.getLongitude());
		mCurrentLat = String.valueOf(positioning.getLatitude());
		city = positioning.getCity();
		loc = positioning.getAddress();
		currentLatLng = new LatLng(positioning.getLatitude(), positioning.getLongitude());
		if (firstLocationFlag == 0) {
			getData();
			firstLocationFlag = 1;
		}


		// The gas page URL is built and loaded through handler so that loadUrl runs on the main
		// thread.
		new Thread() {
			@Override
			public void run() {
				try {
					Message message = new Message();
					message.what = 1;
					handler.sendMessage(message);

				} catch (Exception e) {
					Message message = new Message();
					message.what = -1;
					handler.sendMessage(message);
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * For what 1 this rebuilds mUrl from the latest coordinates and loads it. Any other what, such
	 * as -1, is ignored.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {

			if (msg.what == 1) {
				mUrl = Constants.SERVER_URL + "phoneweb/gasStation/index.html?user_id=" + BaseApplication.getId()
						+ "&login_token=" + SharedPreferenceUtil.getInstance().getToken() + "&sort=0&lat=" + mCurrentLat + "&lng=" + mCurrentLon;
				jiayou_bujv.loadUrl(mUrl);

			}

		}
	};


	@Override
	public void onUpdate() {
		super.onUpdate();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The gas page is reloaded each time the fragment resumes, once mUrl has been built.
		if (mUrl != "" && mUrl != null) {
			jiayou_bujv.loadUrl(mUrl);
		}

	}
}
