/*
 * Replacement for the HorizontalPager library, which no package registry serves. Written for this
 * project from its callers (GeneralTips, SecurityTips and their layouts): the child pages stand
 * side by side, one pager width each; setCurrentScreen moves to a page, a horizontal swipe moves
 * with the finger and snaps to the nearest page, and the listener hears the page reached.
 */
package com.github.ysamlan.horizontalpager;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class HorizontalPager extends ViewGroup {

	public interface OnScreenSwitchListener {
		void onScreenSwitched(int screen);
	}

	private ObjectAnimator animation;
	private final int touchSlop;
	private OnScreenSwitchListener listener;
	private int currentScreen;
	private float lastX, lastY;
	private boolean dragging;

	public HorizontalPager(Context context) {
		this(context, null);
	}

	public HorizontalPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnScreenSwitchListener(OnScreenSwitchListener listener) {
		this.listener = listener;
	}

	public void setCurrentScreen(int screen, boolean animate) {
		currentScreen = Math.max(0, Math.min(screen, getChildCount() - 1));
		int target = currentScreen * getWidth();
		stopAnimation();
		if (animate) {
			animation = ObjectAnimator.ofInt(this, "scrollX", getScrollX(), target).setDuration(300);
			animation.start();
		} else {
			scrollTo(target, 0);
		}
		if (listener != null)
			listener.onScreenSwitched(currentScreen);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).measure(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
		if (animation == null || !animation.isRunning())
			scrollTo(currentScreen * width, 0);
	}

	private void stopAnimation() {
		if (animation != null)
			animation.cancel();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastX = ev.getX();
				lastY = ev.getY();
				dragging = false;
				break;
			case MotionEvent.ACTION_MOVE:
				float dx = Math.abs(ev.getX() - lastX);
				dragging = dx > touchSlop && dx > Math.abs(ev.getY() - lastY);
				break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				stopAnimation();
				lastX = ev.getX();
				return true;
			case MotionEvent.ACTION_MOVE:
				follow(ev.getX());
				return true;
			case MotionEvent.ACTION_UP:
				follow(ev.getX());
				dragging = false;
				int width = Math.max(getWidth(), 1);
				setCurrentScreen((getScrollX() + width / 2) / width, true);
				return true;
			case MotionEvent.ACTION_CANCEL:
				dragging = false;
				setCurrentScreen(currentScreen, true);
				return true;
		}
		return super.onTouchEvent(ev);
	}

	/** Moves the pages with the finger, no further than the first and the last page. */
	private void follow(float x) {
		int max = Math.max(0, (getChildCount() - 1) * getWidth());
		scrollTo(Math.max(0, Math.min(max, getScrollX() + (int) (lastX - x))), 0);
		lastX = x;
	}
}
