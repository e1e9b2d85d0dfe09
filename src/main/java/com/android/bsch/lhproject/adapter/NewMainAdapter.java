/*
 * Builds a home screen from four fixed rows: an image banner, a button grid, an advertisement
 * block and a recommended-goods list, fed by lists passed to the constructor. Position alone picks
 * each row's type, and onBindViewHolder fills each holder, creating fresh child adapters on every
 * bind. Taps on banner images and on the large ad image store the target address through
 * SharedPreferenceUtil and then open a screen. When an item needs login, the user id and login
 * token are appended; without a logged-in user the login screen opens instead.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ViewWebView;
import com.android.bsch.lhproject.activity.newwebview.ShopHomeWeb;
import com.android.bsch.lhproject.activity.usermodular.DistributorsUserActivity;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.model.NewMainFragmentModel;
import com.android.bsch.lhproject.ui.AllListView;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * These are the view-type codes shared by getItemViewType and onCreateViewHolder. The bind
	 * step tells holders apart by instanceof, not by these codes.
	 */
	private final int SHUFF_LING = 1;
	private final int BUTTON = 2;
	private final int GUAN_GAO = 3;
	private final int MAIN_GOODS = 4;

	private Context context;
	private List<NewMainFragmentModel> list;
	/**
	 * These empty lists are replaced in the constructor by the caller's lists, so the rows read
	 * whatever the caller holds.
	 */
	List<NewMainFragmentModel.ShufflingModel> shuflist = new ArrayList<>();
	List<NewMainFragmentModel.ActivityModel> buttonlist = new ArrayList<>();
	List<NewMainFragmentModel.ActivityModel> activityList = new ArrayList<>();
	List<NewMainFragmentModel.RecommendmentModel.ValueModel> aList;
	/**
	 * Holds the address read by the latest banner click and is overwritten on each one.
	 */
	String url;


	public NewMainAdapter(Context context, List<NewMainFragmentModel.ShufflingModel> shuffling, List<NewMainFragmentModel.ActivityModel> button, List<NewMainFragmentModel.ActivityModel> advertisement,
						  List<NewMainFragmentModel.RecommendmentModel.ValueModel> jingXuan) {
		this.context = context;
		this.shuflist = shuffling;
		this.buttonlist = button;
		this.activityList = advertisement;
		this.aList = jingXuan;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		System.out.println("======viewType:" + viewType);
		// Any type other than the first three, MAIN_GOODS included, gets the goods holder.
		if (viewType == SHUFF_LING) {
			return new ShufflingHolder(getView(R.layout.shuf_fling_item));

		} else if (viewType == BUTTON) {
			return new ButtonHolder(getView(R.layout.button_item));
		} else if (viewType == GUAN_GAO) {
			return new guanGaoHolder(getView(R.layout.guan_gao_item));
		} else {
			return new mainGoodsHolder(getView(R.layout.main_goods_item));

		}


	}

	/**
	 * Inflating with a null parent drops any layout parameters declared on the layout's root view.
	 */
	private View getView(int layout) {
		return View.inflate(context, layout, null);
	}

	@Override
	public int getItemViewType(int position) {
		System.out.println("======position:" + position);
		// Row order is fixed by position: 0 banner, 1 buttons, 2 ads, anything else goods.
		if (position == 0) {
			return SHUFF_LING;
		} else if (position == 1) {
			return BUTTON;
		} else if (position == 2) {
			return GUAN_GAO;
		} else {
			return MAIN_GOODS;
		}

	}

	/**
	 * 滑动轮播图点击跳转
	 */
	public void onBannerClick(int position) {

		// position is the banner page index and indexes shuflist directly. need_login "1" adds
		// user id and token and requires login; any other value stores the address as given.
		if (shuflist.get(position).getNeed_login().equals("1")) {
			if (LoginCheck.checkLogin()) {
				if ("superPlan".equals(shuflist.get(position).getKey_en())) {//超级计划
					// The address plus user id and token is saved under "wenjian_url", joined with
					// "?". ViewWebView starts with no extras, so the address reaches it only
					// through this stored value.
					SharedPreferenceUtil.getInstance().saveData("wenjian_url", shuflist.get(position).getUrl().toString() + "?user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken());
					url = shuflist.get(position).getUrl().toString();
					if (!url.equals("") && url != null) {
						Intent intent = new Intent(context, ViewWebView.class);
						context.startActivity(intent);
					}
				} else if ("applyCheck".equals(shuflist.get(position).getKey_en())) {//申请提现
					// Same as the default branch, except the parameters are joined with "&" rather
					// than "?". The piggy branch does the same.
					SharedPreferenceUtil.getInstance().saveData("wenjian_url", shuflist.get(position).getUrl().toString() + "&user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken());
					url = shuflist.get(position).getUrl().toString();
					if (!url.equals("") && url != null) {
						Intent intent = new Intent(context, ViewWebView.class);
						context.startActivity(intent);
					}
				} else if ("piggy".equals(shuflist.get(position).getKey_en())) {//小猪
					SharedPreferenceUtil.getInstance().saveData("wenjian_url", shuflist.get(position).getUrl().toString() + "&user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken());
					url = shuflist.get(position).getUrl().toString();
					if (!url.equals("") && url != null) {
						Intent intent = new Intent(context, ViewWebView.class);
						context.startActivity(intent);
					}
				} else if ("preview".equals(shuflist.get(position).getKey_en()) || "control".equals(shuflist.get(position).getKey_en())) {//预告和福利
					// Preview and control items save under "welfare_url" instead and open
					// ShopHomeWeb with an empty id extra.
					SharedPreferenceUtil.getInstance().saveData("welfare_url", shuflist.get(position).getUrl().toString() + "?user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken());
					url = shuflist.get(position).getUrl().toString();
					if (!url.equals("") && url != null) {
						Intent intent = new Intent(context, ShopHomeWeb.class);
						intent.putExtra("id", "");
						context.startActivity(intent);
					}
				} else if ("spring".equals(shuflist.get(position).getKey_en())) {//芳华
					// The spring item saves the address, but it opens DistributorsUserActivity
					// with an empty distributors_userId extra.
					SharedPreferenceUtil.getInstance().saveData("wenjian_url", shuflist.get(position).getUrl().toString() + "?user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken());
					url = shuflist.get(position).getUrl().toString();
					if (!url.equals("") && url != null) {
						Intent intent = new Intent(context, DistributorsUserActivity.class);
						intent.putExtra("distributors_userId", "");
						intent.putExtra("id", "distributors_userId");
						context.startActivity(intent);
					}
				} else {//其它的

					SharedPreferenceUtil.getInstance().saveData("wenjian_url", shuflist.get(position).getUrl().toString() + "?user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken());
					url = shuflist.get(position).getUrl().toString();
					if (!url.equals("") && url != null) {
						Intent intent = new Intent(context, ViewWebView.class);
						context.startActivity(intent);
					}
				}
			} else {
				// When login is required but absent, nothing is stored and the login screen opens.
				// The banner must be tapped again afterwards.
				Intent intent = new Intent(context, LoginPhoneActivity.class);
				context.startActivity(intent);
			}
		} else {

			// Items that need no login store their address without user id or token, still
			// splitting preview and control from the rest.
			if ("preview".equals(shuflist.get(position).getKey_en()) || "control".equals(shuflist.get(position).getKey_en())) {
				SharedPreferenceUtil.getInstance().saveData("welfare_url", shuflist.get(position).getUrl().toString());
				url = shuflist.get(position).getUrl().toString();
				if (!url.equals("") && url != null) {
					Intent intent = new Intent(context, ShopHomeWeb.class);
					intent.putExtra("id", "");
					context.startActivity(intent);
				}
			} else {
				SharedPreferenceUtil.getInstance().saveData("wenjian_url", shuflist.get(position).getUrl().toString());
				url = shuflist.get(position).getUrl().toString();
				if (!url.equals("") && url != null) {
					Intent intent = new Intent(context, ViewWebView.class);
					context.startActivity(intent);
				}
			}

		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		System.out.println("======holder:" + holder);
		if (holder instanceof ShufflingHolder) {
			System.out.println("======shuflist:" + shuflist);
			ShufflingHolder shufflingHolder = (ShufflingHolder) holder;
			// Image addresses are collected in shuflist order, so a banner page index equals the
			// shuflist index used by onBannerClick.
			final List<String> massList = new ArrayList<>();
			for (int i = 0; i < shuflist.size(); i++) {
				massList.add(shuflist.get(i).getImg());
			}
			// An empty list only hides the banner; it is still configured and started below.
			if (massList.size() == 0) {
				shufflingHolder.bannerView.setVisibility(View.GONE);
			}
			shufflingHolder.bannerView.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
			//设置图片加载器
			shufflingHolder.bannerView.setImageLoader(new GlideImageLoader());

			//设置图片集合
			shufflingHolder.bannerView.setImages(massList);
			//设置自动轮播
			shufflingHolder.bannerView.isAutoPlay(true);

			//设置轮播时间
			shufflingHolder.bannerView.setDelayTime(5000);
			//设置指示器位置
			shufflingHolder.bannerView.setIndicatorGravity(BannerConfig.CENTER);
			//banner设置方法全部调用完毕时最后调用
			shufflingHolder.bannerView.start();
			// Each page click forwards its page index to onBannerClick.
			shufflingHolder.bannerView.setOnBannerListener(new OnBannerListener() {
				@Override
				public void OnBannerClick(int position) {
					onBannerClick(position);
				}
			});

		} else if (holder instanceof ButtonHolder) {
			ButtonHolder buttonHolder = (ButtonHolder) holder;
			// A null or empty button list hides the grid. Otherwise a four-column vertical grid
			// gets a new ButtonRecyAdapter.
			if (buttonlist != null && buttonlist.size() > 0) {
				buttonHolder.recyclerView.setVisibility(View.VISIBLE);
				ButtonRecyAdapter adapter = new ButtonRecyAdapter(context, buttonlist);
				buttonHolder.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
				buttonHolder.recyclerView.setAdapter(adapter);
			} else {
				buttonHolder.recyclerView.setVisibility(View.GONE);
			}

		} else if (holder instanceof guanGaoHolder) {
			guanGaoHolder adHolder = (guanGaoHolder) holder;
			// The full list is set first, then replaced below according to the ad count.
			GuangGaoAdapter shoOpublicAdapter = new GuangGaoAdapter(context, activityList);
			adHolder.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
			adHolder.recyclerView.setAdapter(shoOpublicAdapter);
			if (activityList != null && activityList.size() > 0) {
				adHolder.adImage.setVisibility(View.VISIBLE);
				adHolder.recyclerView.setVisibility(View.VISIBLE);
				// With one ad, that ad is shown alone in the large image and the grid is hidden.
				// position becomes 0, its index.
				if (activityList.size() == 1) {
					adHolder.adImage.setVisibility(View.VISIBLE);
					adHolder.recyclerView.setVisibility(View.GONE);
					position = activityList.size() - 1;
					// A null image address is loaded as an empty string, so the placeholder
					// drawable shows.
					Glide.with(context).load(activityList.get(position).getImg() != null ? activityList.get(position).getImg() : "").asBitmap().placeholder(R.drawable.forum_default_img).into(adHolder.adImage);

				} else {
					// With an even count, all ads go into the two-column grid and the large image
					// is hidden, e.g. 4 ads give two rows of two.
					if (activityList.size() % 2 == 0) {
						adHolder.recyclerView.setAdapter(shoOpublicAdapter);
						adHolder.adImage.setVisibility(View.GONE);

					} else {
						// 奇数个时最后一个单独显示在大图上
						adHolder.adImage.setVisibility(View.VISIBLE);
						// With an odd count above one, the last ad moves to the large image and a
						// copy without it fills the grid. For 5 ads, indexes 0 to 3 make two grid
						// rows and index 4 is shown large.
						position = activityList.size() - 1;
						List<NewMainFragmentModel.ActivityModel> listShopPublic = new ArrayList<>();
						listShopPublic.addAll(activityList);
						listShopPublic.remove(position);
						GuangGaoAdapter shoOpublicAdapter1 = new GuangGaoAdapter(context, listShopPublic);
						adHolder.recyclerView.setAdapter(shoOpublicAdapter1);
						Glide.with(context).load(activityList.get(position).getImg() != null ? activityList.get(position).getImg() : "").asBitmap().placeholder(R.drawable.forum_default_img).into(adHolder.adImage);
					}
				}
			} else {
				adHolder.adImage.setVisibility(View.GONE);
				adHolder.recyclerView.setVisibility(View.GONE);
			}
			// The click reads activityList at finalPosition, which is the last ad's index for one
			// or an odd count. For even counts and empty lists the image is hidden, and position
			// keeps this row's adapter position.
			final int finalPosition = position;
			adHolder.adImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					intent(finalPosition);
				}
			});


		} else {
			mainGoodsHolder goodsHolder = (mainGoodsHolder) holder;
			// A null or empty goods list hides the AllListView. Otherwise it gets a new
			// MainGoodsRecyAdapter on each bind.
			if (aList != null && aList.size() > 0) {
				goodsHolder.recyclerView.setVisibility(View.VISIBLE);
				goodsHolder.recyclerView.setAdapter(new MainGoodsRecyAdapter(context, aList));
			} else {
				goodsHolder.recyclerView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 跳转
	 */
	private void intent(int position) {
		// This follows the same login rule as banner clicks: need_login "1" appends user id and
		// token with "&" and requires login. Every stored address opens ViewWebView under
		// "wenjian_url".
		if (activityList.get(position).getNeed_login().equals("1")) {
			if (LoginCheck.checkLogin()) {
				SharedPreferenceUtil.getInstance().saveData("wenjian_url", activityList.get(position).getUrl().toString() + "&user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken());
				Intent intent = new Intent(context, ViewWebView.class);
				context.startActivity(intent);
			} else {
				Intent intent = new Intent(context, LoginPhoneActivity.class);
				context.startActivity(intent);
			}
		} else {
			SharedPreferenceUtil.getInstance().saveData("wenjian_url", activityList.get(position).getUrl().toString());
			Intent intent = new Intent(context, ViewWebView.class);
			context.startActivity(intent);
		}

	}

	@Override
	public int getItemCount() {
		// There are always four rows, one per type, whatever the list sizes. Empty lists only hide
		// the content inside their row.
		return 4;
	}

	//轮播图
	class ShufflingHolder extends RecyclerView.ViewHolder {

		final Banner bannerView;

		public ShufflingHolder(View view) {
			super(view);
			bannerView = (Banner) view.findViewById(R.id.shuf_fling_recyclerView);

		}
	}

	//按钮
	class ButtonHolder extends RecyclerView.ViewHolder {

		RecyclerView recyclerView;

		public ButtonHolder(View view) {
			super(view);

			recyclerView = (RecyclerView) view.findViewById(R.id.button_recyclerView);
		}
	}

	//广告
	class guanGaoHolder extends RecyclerView.ViewHolder {
		RecyclerView recyclerView;
		ImageView adImage;

		public guanGaoHolder(View view) {
			super(view);
			adImage = (ImageView) view.findViewById(R.id.xxxxxx);
			recyclerView = (RecyclerView) view.findViewById(R.id.guan_gao_recyclerView);
		}
	}

	// 主页商品
	class mainGoodsHolder extends RecyclerView.ViewHolder {

		AllListView recyclerView;

		public mainGoodsHolder(View view) {
			super(view);

			recyclerView = (AllListView) view.findViewById(R.id.main_goods_recyclerView);
		}
	}


	/**
	 * 轮播加载图片
	 */
	public class GlideImageLoader extends ImageLoader {
		@Override
		public void displayImage(Context context, Object path, ImageView imageView) {

			// path is one of the image address strings passed to setImages in onBindViewHolder.
			Glide.with(context).load(path).into(imageView);
		}


	}
}
