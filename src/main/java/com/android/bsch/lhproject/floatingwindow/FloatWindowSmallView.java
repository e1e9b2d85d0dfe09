/*
 * Builds a small draggable floating window from a caller-supplied layout, sized from one child
 * view's layout width and height, and keeps the WindowManager.LayoutParams used to place it. A
 * promo image slides in on creation and slides out five seconds later. Tapping it removes all
 * floating windows through FloatWindowManager and calls getSign on MainActivity.INSTENTS. Touch
 * handling tracks the finger: a down stores offsets, each move moves the window with
 * updateViewLayout, and an up at the exact down point fires the registered click callback. The
 * view must already be added through the same WindowManager before it is dragged.
 */
package com.android.bsch.lhproject.floatingwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.utils.Aminimg;

import java.lang.reflect.Field;

/**
 * 小悬浮窗View的建立
 * 
 */
public class FloatWindowSmallView extends LinearLayout {

	/**
	 * 记录小悬浮窗的宽度
	 */
	public int viewWidth;
	/**
	 * 记录小悬浮窗的高度
	 */
	public int viewHeight;

	/**
	 * 记录系统状态栏的高度
	 */
	private static int statusBarHeight;

	/**
	 * 用于更新小悬浮窗的位置
	 */
	private WindowManager windowManager;

	private ImageView percentView;
	ImageView delete,conform;
	/**
	 * 小悬浮窗的参数
	 */
	public WindowManager.LayoutParams smallWindowParams;

	/**
	 * 记录当前手指位置在屏幕上的横坐标值
	 */
	private float xInScreen;
	
	/**
	 * 记录当前手指位置在屏幕上的纵坐标值
	 */
	private float yInScreen;
	
	/**
	 * 记录手指按下时在屏幕上的横坐标的值
	 */
	private float xDownInScreen;
	
	/**
	 * 记录手指按下时在屏幕上的纵坐标的值
	 */
	private float yDownInScreen;
	
	/**
	 * 记录手指按下时在小悬浮窗的View上的横坐标的值
	 */
	private float xInView;
	
	/**
	 * 记录手指按下时在小悬浮窗的View上的纵坐标的值
	 */
	private float yInView;

	private int anInt = 1;
	
	private Context context1;
	private  PopupWindow popupSelectTimeWindow;

	/** 定义了一个点击小悬浮窗的回调接口 */
	public interface OnClickListener {
		public void click();
	}
	private OnClickListener listener;

	/**
	 * 小悬浮窗的构造函数，完成变量和资源的初始化操作
	 */
	public FloatWindowSmallView(Context context, int layoutId, int arcViewId) {
		super(context);
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		LayoutInflater.from(context).inflate(layoutId, this);

		View view = findViewById(arcViewId);
		// These are the child's declared layout sizes, so they describe a real pixel size only
		// when the layout gives the child a fixed width and height; match_parent and wrap_content
		// come back as negative constants.
		viewWidth = view.getLayoutParams().width;
		viewHeight = view.getLayoutParams().height;
		// statusBarHeight is static, so each new instance recomputes it for all instances.
		statusBarHeight = getStatusBarHeight();
		percentView = (ImageView) findViewById(R.id.percent);
		percentView.startAnimation(Aminimg.inFromRightAnimation());
		percentView.setImageResource(R.mipmap.libaoimg);
		// After 5000 ms the image plays the slide-out animation, following the slide-in started
		// just above.
		percentView.postDelayed(new Runnable() {
			@Override
			public void run() {
				percentView.startAnimation(Aminimg.outToLeftAnimation());
			}
		},5000);

		percentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				FloatWindowManager.getInstance(context).removeAll();
				MainActivity.INSTENTS.getSign();
			}
		});

		smallWindowParams = new WindowManager.LayoutParams();
		// TYPE_PHONE is a system window type that needs the overlay permission to be added.
		// NOT_FOCUSABLE leaves key input to the windows behind, and NOT_TOUCH_MODAL passes touches
		// outside this window on to them.
		smallWindowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		smallWindowParams.format = PixelFormat.RGBA_8888;
		smallWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		// With LEFT|TOP gravity, x and y are offsets from the top-left corner. The window starts
		// with x equal to the screen width and y at two thirds of the height, for example 1920 /
		// 1.5 = 1280.
		smallWindowParams.gravity = Gravity.LEFT | Gravity.TOP;
		smallWindowParams.width = viewWidth;
		smallWindowParams.height = viewHeight;
		smallWindowParams.x = ScreenUtils.getScreenWidth(context);
		smallWindowParams.y = (int) (ScreenUtils.getScreenHeight(context) /1.5);
	}

	@SuppressLint("ClickableViewAccessibility") public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// 手指按下时记录必要数据,纵坐标的值都需要减去状态栏高度
				xInView = event.getX();
				yInView = event.getY();
				xDownInScreen = event.getRawX();
				// Raw y values are shifted up by the status bar height so they match the window's
				// y coordinates, while xInView and yInView record where inside the view the finger
				// landed.
				yDownInScreen = event.getRawY() - statusBarHeight;
				break;
			case MotionEvent.ACTION_MOVE:
				xInScreen = event.getRawX();
				yInScreen = event.getRawY() - statusBarHeight;
				// 手指移动的时候更新小悬浮窗的位置
				updateViewPosition();
				break;
			case MotionEvent.ACTION_UP:
				// 如果手指离开屏幕时的位置与按下时的位置相同，则视为触发了单击事件。
				if (xDownInScreen == event.getRawX()
						&& yDownInScreen == event.getRawY() - getStatusBarHeight()) {
					if (listener != null) {
						listener.click();
					}
				}
				break;
			default:
				break;
		}

		// Returning true consumes every event, which is needed for this view to receive the later
		// MOVE and UP events of the same gesture.
		return true;
	}

	/**
	 * 设置点击事件
	 */
	public void setOnClickListener(OnClickListener listener) {
		// This overload takes the class's own interface rather than View's, and its callback runs
		// only from the ACTION_UP branch above.
		this.listener = listener;
	}

	/**
	 * 更新小悬浮窗在屏幕中的位置。
	 */
	private void updateViewPosition() {
		// Subtracting the in-view offset keeps the grabbed point under the finger: a touch at (20,
		// 30) inside the view, moved to raw (300, 500) with a 60 px status bar, gives x 280 and y
		// 410.
		smallWindowParams.x = (int) (xInScreen - xInView);
		smallWindowParams.y = (int) (yInScreen - yInView);
		windowManager.updateViewLayout(this, smallWindowParams);
	}

	/**
	 * 用于获取状态栏的高度。
	 * 
	 * @return 返回状态栏高度的像素值。
	 */
	private int getStatusBarHeight() {

		Class<?> c;
		try {
			// Reads the platform's internal status_bar_height dimension id by reflection and
			// converts it to pixels with this view's resources. Any exception returns 0, which
			// leaves raw y values uncorrected.
			c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			return getResources().getDimensionPixelSize(x);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}


	@SuppressLint("NewApi")
	private void showPop() {
		// The popup view and its delete and conform buttons are built on the first call only and
		// reused on later calls.
		if (popupSelectTimeWindow == null) {
			LayoutInflater inflater = (LayoutInflater) MainActivity.instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View view = inflater.inflate(R.layout.main_jihuo_pop, null);
			delete=view.findViewById(R.id.delete);
			conform=view.findViewById(R.id.conform);
			popupSelectTimeWindow = new PopupWindow(view,
					WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		}
		popupSelectTimeWindow.setFocusable(true);
		popupSelectTimeWindow.setOutsideTouchable(true);
		popupSelectTimeWindow.setBackgroundDrawable(new BitmapDrawable());
		// Sets the activity window's alpha to 1.0 and adds the dim-behind flag; the dismiss
		// listener applies the same values again when the popup closes.
		WindowManager.LayoutParams lp = MainActivity.instance.getWindow().getAttributes();
		lp.alpha = 1.0f;
		MainActivity.instance.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		MainActivity.instance.getWindow().setAttributes(lp);
		popupSelectTimeWindow.setBackgroundDrawable(new BitmapDrawable());
		popupSelectTimeWindow.setOnDismissListener(new poponDismissListener());
	}


	class poponDismissListener implements PopupWindow.OnDismissListener {
		@Override public void onDismiss() {
			WindowManager.LayoutParams lp = MainActivity.instance.getWindow().getAttributes();
			lp.alpha = 1.0f;
			MainActivity.instance.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			MainActivity.instance.getWindow().setAttributes(lp);
		}
	}
}
