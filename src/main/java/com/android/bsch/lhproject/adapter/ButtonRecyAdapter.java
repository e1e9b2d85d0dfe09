/*
 * Binds home-screen entries to square image tiles in a RecyclerView and routes a tap on each tile
 * to a screen chosen by the entry's key_en. A tap first checks the network and then whether the
 * entry needs login. For login-required entries, the user id and token are appended to the entry
 * URL before it is stored in SharedPreferences under a key such as wenjian_url, welfare_url,
 * sign_url or Violation_url. Entries that need no login store the bare URL. The started Intents
 * carry no URL, only a few flag extras, so the saved preference is the only route this code gives
 * a URL to the next screen, and each save runs before its startActivity.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ViewWebView;
import com.android.bsch.lhproject.activity.caractivity.CarIllegalActivity;
import com.android.bsch.lhproject.activity.card.CardListActivity;
import com.android.bsch.lhproject.activity.newwebview.GasHomeWeb;
import com.android.bsch.lhproject.activity.newwebview.OrderCenter;
import com.android.bsch.lhproject.activity.newwebview.ShopHomeWeb;
import com.android.bsch.lhproject.activity.usermodular.MyWalletActivity;
import com.android.bsch.lhproject.activity.usermodular.WealCenterActivity;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.model.NewMainFragmentModel;
import com.android.bsch.lhproject.utils.ApplicationUtils;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页按钮适配器
 */

public class ButtonRecyAdapter extends RecyclerView.Adapter<ButtonRecyAdapter.LinearViewHolder> {

    private AdapterView.OnItemClickListener mListener;

    /**
     * Entries to display. The constructor replaces this empty default with the caller's list, so
     * the adapter holds that same list object rather than a copy.
     */
    private List<NewMainFragmentModel.ActivityModel> list = new ArrayList<>();

    /**
     * Context used for inflating rows, for Glide loads and for every startActivity call in the
     * click handler.
     */
    private Context mContext;

    public ButtonRecyAdapter(Context context, List<NewMainFragmentModel.ActivityModel> info) {
        this.mContext = context;
        this.list = info;
    }


    @Override
    public LinearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates image_recy_item with attachToRoot false because RecyclerView attaches the view
        // itself. viewType is ignored since all tiles share one layout.
        return new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.image_recy_item, parent, false));
    }

    @Override
    public void onBindViewHolder(LinearViewHolder holder, final int position) {
        // A null image URL is replaced by an empty string so Glide never receives null. asBitmap()
        // loads the image as a still bitmap, and forum_default_img is shown while it loads.
        Glide.with(mContext).load(list.get(position).getImg() != null ? list.get(position).getImg() : "").asBitmap()
                .placeholder(R.drawable.forum_default_img)
                .into(holder.mImageView);

        // A new listener is set on every bind, replacing the previous one. It captures the
        // position passed to this bind, and at click time the tapped entry is read from list at
        // that index.
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing opens without a network connection. The else branch at the end shows the
                // network_close toast instead.
                if (ApplicationUtils.isOpenNetwork()) {
                    // A need_login value of "1" selects the branch that requires a logged-in user
                    // and appends credentials to URLs. Any other value takes the anonymous branch
                    // below, which stores URLs unchanged.
                    if (list.get(position).getNeed_login().equals("1")) {
                        // A logged-out user tapping a login-required entry is sent to
                        // LoginPhoneActivity instead of the target.
                        if (LoginCheck.checkLogin()) {
                            // The key_en chain is checked top to bottom and the first match wins.
                            // An unmatched key falls to the final else, which opens the URL in
                            // ViewWebView.
                            if (list.get(position).getKey_en().equals("scan")) {
                                // For scan, user_id and login_token are joined with "&", so the
                                // result only forms a proper query when the URL already contains
                                // "?". For example, url "page?a=1" with id 7 is saved as
                                // "page?a=1&user_id=7&login_token=" followed by the token.
                                SharedPreferenceUtil.getInstance().saveData("wenjian_url", list.get(position).getUrl().toString()
                                        + "&user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken());
                                Intent intentMine = new Intent(mContext, ViewWebView.class);
                                mContext.startActivity(intentMine);

                            } else if (list.get(position).getKey_en().equals("gas")) {
                                // Gas opens GasHomeWeb with FLAG "Main1" and saves no URL, so this
                                // entry's url field is not read.
                                Intent loveIntent = new Intent(mContext, GasHomeWeb.class);
                                loveIntent.putExtra("FLAG", "Main1");
                                mContext.startActivity(loveIntent);

                            } else if ("cards".equals(list.get(position).getKey_en())) {
                                // Cards, and order below, open their own screens without reading
                                // the entry's URL.
                                Intent cardIntent = new Intent(mContext, CardListActivity.class);
                                mContext.startActivity(cardIntent);
                            } else if ("superPlan".equals(list.get(position).getKey_en())) {
                                // superPlan starts the query with "?", unlike scan and invitation,
                                // so it expects a URL with no query yet. For example, "plan" with
                                // id 7 becomes "plan?user_id=7&login_token=" followed by the
                                // token.
                                SharedPreferenceUtil.getInstance().saveData("wenjian_url", list.get(position).getUrl().toString()
                                        + "?user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken());
                                Intent intentSuperPlan = new Intent(mContext, ViewWebView.class);
                                mContext.startActivity(intentSuperPlan);
                            } else if ("invitation".equals(list.get(position).getKey_en())) {
                                SharedPreferenceUtil.getInstance().saveData("wenjian_url", list.get(position).getUrl().toString()
                                        + "&user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken());
                                Intent intentSuperPlan = new Intent(mContext, ViewWebView.class);
                                // flag_msg "1" is the only difference from the scan tile. Both
                                // save wenjian_url with "&"-joined credentials and open
                                // ViewWebView.
                                intentSuperPlan.putExtra("flag_msg", "1");
                                mContext.startActivity(intentSuperPlan);
                            } else if ("order".equals(list.get(position).getKey_en())) {
                                Intent totalOrderIntent = new Intent(mContext, OrderCenter.class);
                                mContext.startActivity(totalOrderIntent);

                            } else if ("wallet".equals(list.get(position).getKey_en())) {
                                Intent walletIntent = new Intent(mContext, MyWalletActivity.class);
                                // MyWalletActivity receives FLAG "User" in both the logged-in and
                                // anonymous branches.
                                walletIntent.putExtra("FLAG", "User");
                                mContext.startActivity(walletIntent);
                            } else if ("preview".equals(list.get(position).getKey_en()) || "control".equals(list.get(position).getKey_en())) {
                                // preview and control share one branch: the credential URL goes to
                                // welfare_url and ShopHomeWeb opens with an empty id extra. The
                                // logged-in shop branch below does exactly the same.
                                SharedPreferenceUtil.getInstance().saveData("welfare_url", list.get(position).getUrl().toString()
                                        + "?user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken());
                                Intent welfareIntent = new Intent(mContext, ShopHomeWeb.class);
                                welfareIntent.putExtra("id", "");
                                mContext.startActivity(welfareIntent);
                            } else if ("shop".equals(list.get(position).getKey_en())) {
                                SharedPreferenceUtil.getInstance().saveData("welfare_url", list.get(position).getUrl().toString()
                                        + "?user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken());
                                Intent welfareIntent = new Intent(mContext, ShopHomeWeb.class);
                                welfareIntent.putExtra("id", "");
                                mContext.startActivity(welfareIntent);
                            } else if ("welfare_shop".equals(list.get(position).getKey_en())) {
                                // welfare_shop also writes welfare_url but adds an empty DISTANCE
                                // extra and id "1". These extras are what separate it from
                                // preview, control and shop when it reaches ShopHomeWeb.
                                SharedPreferenceUtil.getInstance().saveData("welfare_url", list.get(position).getUrl().toString()
                                        + "?user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken());
                                Intent welfareIntent = new Intent(mContext, ShopHomeWeb.class);
                                welfareIntent.putExtra("DISTANCE", "");
                                welfareIntent.putExtra("id", "1");
                                mContext.startActivity(welfareIntent);
                            } else if ("sign".equals(list.get(position).getKey_en())) {
                                // sign stores its URL under its own key, sign_url, and opens
                                // WealCenterActivity. Violation below likewise uses Violation_url
                                // and opens CarIllegalActivity.
                                SharedPreferenceUtil.getInstance().saveData("sign_url", list.get(position).getUrl().toString() + "?user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken());
                                Intent signIntent = new Intent(mContext, WealCenterActivity.class);
                                mContext.startActivity(signIntent);
                            } else if ("Violation".equals(list.get(position).getKey_en())) {
                                SharedPreferenceUtil.getInstance().saveData("Violation_url", list.get(position).getUrl().toString()
                                        + "?user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken());
                                Intent intentMine = new Intent(mContext, CarIllegalActivity.class);
                                mContext.startActivity(intentMine);
                            } else {
                                // Fallback for any other key_en: the credential URL goes to
                                // wenjian_url and ViewWebView opens. A new web tile therefore
                                // routes here with no code change, provided its URL takes a "?"
                                // query.
                                SharedPreferenceUtil.getInstance().saveData("wenjian_url", list.get(position).getUrl().toString()
                                        + "?user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken());
                                Intent otherIntent = new Intent(mContext, ViewWebView.class);
                                mContext.startActivity(otherIntent);
                            }
                        } else {
                            Intent forumIntent = new Intent(mContext, LoginPhoneActivity.class);
                            mContext.startActivity(forumIntent);
                        }
                    } else {
                        // The anonymous branch repeats the same key routing but stores each URL
                        // exactly as received, with no user_id or login_token.
                        if (list.get(position).getKey_en().equals("scan")) {
                            SharedPreferenceUtil.getInstance().saveData("wenjian_url", list.get(position).getUrl().toString());
                            Intent intentMine = new Intent(mContext, ViewWebView.class);
                            mContext.startActivity(intentMine);
                        } else if (list.get(position).getKey_en().equals("gas")) {
                            Intent loveIntent = new Intent(mContext, GasHomeWeb.class);
                            loveIntent.putExtra("FLAG", "Main1");
                            mContext.startActivity(loveIntent);
                        } else if ("cards".equals(list.get(position).getKey_en())) {
                            Intent cardIntent = new Intent(mContext, CardListActivity.class);
                            mContext.startActivity(cardIntent);
                        } else if ("superPlan".equals(list.get(position).getKey_en())) {
                            SharedPreferenceUtil.getInstance().saveData("wenjian_url", list.get(position).getUrl().toString());
                            Intent intentSuperPlan = new Intent(mContext, ViewWebView.class);
                            mContext.startActivity(intentSuperPlan);
                        } else if ("invitation".equals(list.get(position).getKey_en())) {
                            SharedPreferenceUtil.getInstance().saveData("wenjian_url", list.get(position).getUrl().toString());
                            Intent intentSuperPlan = new Intent(mContext, ViewWebView.class);
                            intentSuperPlan.putExtra("flag_msg", "1");
                            mContext.startActivity(intentSuperPlan);
                        } else if ("order".equals(list.get(position).getKey_en())) {
                            Intent totalOrderIntent = new Intent(mContext, OrderCenter.class);
                            mContext.startActivity(totalOrderIntent);
                        } else if ("wallet".equals(list.get(position).getKey_en())) {
                            Intent walletIntent = new Intent(mContext, MyWalletActivity.class);
                            walletIntent.putExtra("FLAG", "User");
                            mContext.startActivity(walletIntent);
                        } else if ("welfare_shop".equals(list.get(position).getKey_en())) {
                            SharedPreferenceUtil.getInstance().saveData("welfare_url", list.get(position).getUrl().toString());
                            Intent welfareIntent = new Intent(mContext, ShopHomeWeb.class);
                            welfareIntent.putExtra("DISTANCE", "");
                            welfareIntent.putExtra("id", "1");
                            mContext.startActivity(welfareIntent);
                        } else if ("shop".equals(list.get(position).getKey_en())) {
                            // Unlike the logged-in branch, shop here saves to shop_url and starts
                            // ShopHomeWeb with no id extra. preview and control in this branch
                            // still use welfare_url.
                            SharedPreferenceUtil.getInstance().saveData("shop_url", list.get(position).getUrl().toString());
                            Intent welfareIntent = new Intent(mContext, ShopHomeWeb.class);
                            mContext.startActivity(welfareIntent);
                        } else if ("preview".equals(list.get(position).getKey_en()) || "control".equals(list.get(position).getKey_en())) {
                            SharedPreferenceUtil.getInstance().saveData("welfare_url", list.get(position).getUrl().toString());
                            Intent welfareIntent = new Intent(mContext, ShopHomeWeb.class);
                            welfareIntent.putExtra("id", "");
                            mContext.startActivity(welfareIntent);
                        }  else if ("sign".equals(list.get(position).getKey_en())) {
                            SharedPreferenceUtil.getInstance().saveData("sign_url", list.get(position).getUrl().toString());
                            Intent signIntent = new Intent(mContext, WealCenterActivity.class);
                            mContext.startActivity(signIntent);
                        }else if ("Violation".equals(list.get(position).getKey_en())) {
                            SharedPreferenceUtil.getInstance().saveData("Violation_url", list.get(position).getUrl().toString());
                            Intent intentMine = new Intent(mContext, CarIllegalActivity.class);
                            mContext.startActivity(intentMine);
                        }else {
                            SharedPreferenceUtil.getInstance().saveData("wenjian_url", list.get(position).getUrl().toString());
                            Intent otherIntent = new Intent(mContext, ViewWebView.class);
                            mContext.startActivity(otherIntent);
                        }
                    }
                } else {
                    // The toast text is read from the application instance's resources rather than
                    // from mContext.
                    ToastUtils.showToastShort(mContext, BaseApplication.getInstance().getString(R.string.network_close));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One tile per entry. Because the list is the caller's own object, the caller must notify
        // the adapter after changing it, as RecyclerView requires.
        return list.size();
    }

    /**
     * Holds the single ImageView of an image_recy_item row. It is found once per inflated view by
     * id squared_img, so binding does not repeat the lookup.
     */
    class LinearViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;


        public LinearViewHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.squared_img);
        }
    }
}
