/*
 * setData fills a ViewPager with one Glide-loaded ImageView per URL and stores the thumbnail's
 * screen rectangle. startScaleUpAnimation and startScaleDownAnimation animate the pager between
 * that rectangle and full size while fading the alpha of the black background. The closing path
 * ends in onClosed, which subclasses override. A page-change listener keeps the counter in step
 * with the pager. Call setData before either animation so the rectangle is known.
 */
package com.android.bsch.lhproject.ui.seeviewpager;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture viewer laid over a screen: the pictures side by side on a black ground
 * with "n/total" at the bottom. startScaleUpAnimation grows the pictures out of the thumbnail's
 * place; a tap on a picture or startScaleDownAnimation shrinks them back there and then closes
 * the viewer (here: it takes itself out of its parent).
 */
public class PreviewLayout extends FrameLayout {
    private static final long DURATION = 250;
    private final ViewPager pager;
    private final TextView index;
    private final List<String> urls = new ArrayList<>();
    /**
     * The thumbnail's global visible rectangle. When it is null, the animations use a centred box
     * at half size.
     */
    private Rect from;
    /**
     * Set on the first close and never cleared here, so any later close request on this instance
     * is ignored.
     */
    private boolean closing;

    public PreviewLayout(Context context) {
        this(context, null);
    }

    public PreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        // Being clickable makes the overlay consume touches, so they do not reach the screen
        // below.
        setClickable(true);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        index = new TextView(context);
        index.setTextColor(Color.WHITE);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        index.setPadding(pad, pad, pad, pad);
        addView(index, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    public void setData(List<String> list, int position, View thumbnail) {
        Rect r = new Rect();
        // getGlobalVisibleRect returns false for an off-screen thumbnail, which yields a null
        // rectangle.
        setData(list, position, thumbnail != null && thumbnail.getGlobalVisibleRect(r) ? r : null);
    }

    public void setData(List<String> list, int position, Rect rect) {
        from = rect;
        // The entries are copied into the view's own list, so later changes to the caller's list
        // do not reach the adapter.
        urls.clear();
        if (list != null) {
            urls.addAll(list);
        }
        // A new adapter is made on each call. ViewPager creates the pages on demand around the
        // current one.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startScaleDownAnimation();
                    }
                });
                // Using the application context ties the Glide request to the app rather than to
                // the activity's lifecycle.
                Glide.with(getContext().getApplicationContext()).load(urls.get(i)).into(iv);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int i, Object object) {
                container.removeView((View) object);
            }
        });
        // Clamps the start page into range. An empty list gives min(position, -1) and then 0.
        int p = Math.max(0, Math.min(position, urls.size() - 1));
        pager.setCurrentItem(p, false);
        showIndex(p);
    }

    private void showIndex(int position) {
        // The counter is 1-based: position 2 of 5 shows "3/5".
        index.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }

    /**
     * Scale and offset that put the full-screen pager over the thumbnail's place.
     */
    private float[] thumbnailTransform() {
        // The root view's size stands for the pager's full-screen extent. For a 1080x1920 root and
        // a thumbnail at (100,200)-(370,470), this gives scales 0.25 and 0.140625 and offsets -305
        // and -625. The scales differ, so the pager is squeezed unevenly.
        View root = getRootView();
        int w = root.getWidth(), h = root.getHeight();
        if (from == null || w == 0 || h == 0) {
            // The fallback is half size at the centre.
            return new float[]{0.5f, 0.5f, 0, 0};
        }
        return new float[]{from.width() / (float) w, from.height() / (float) h,
                from.centerX() - w / 2f, from.centerY() - h / 2f};
    }

    public void startScaleUpAnimation() {
        // Posted so it runs after layout, once the root has a size; run earlier, it would get the
        // half-size fallback.
        post(new Runnable() {
            @Override
            public void run() {
                float[] t = thumbnailTransform();
                pager.setScaleX(t[0]);
                pager.setScaleY(t[1]);
                pager.setTranslationX(t[2]);
                pager.setTranslationY(t[3]);
                // The background is cleared before the first frame, so only the thumbnail-sized
                // pager shows at first.
                getBackground().setAlpha(0);
                pager.animate().scaleX(1).scaleY(1).translationX(0).translationY(0).setDuration(DURATION)
                        .start();
                animateBackground(0, 255);
            }
        });
    }

    public void startScaleDownAnimation() {
        if (closing) {
            return;
        }
        closing = true;
        float[] t = thumbnailTransform();
        // The counter is hidden for the shrink, and nothing here shows it again.
        index.setVisibility(GONE);
        pager.animate().scaleX(t[0]).scaleY(t[1]).translationX(t[2]).translationY(t[3]).setDuration(DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // onClosed waits only for the pager animation; the background animator
                        // runs for the same DURATION alongside it.
                        onClosed();
                    }
                }).start();
        animateBackground(255, 0);
    }

    private void animateBackground(int fromAlpha, int toAlpha) {
        ValueAnimator a = ValueAnimator.ofInt(fromAlpha, toAlpha);
        a.setDuration(DURATION);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // getBackground is the colour drawable set in the constructor, so it is non-null
                // unless a caller replaces it.
                getBackground().setAlpha((Integer) animation.getAnimatedValue());
            }
        });
        a.start();
    }

    /**
     * Called when the closing animation has ended.
     */
    protected void onClosed() {
        // By default the viewer removes itself; when the parent is not a ViewGroup, nothing
        // happens.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
