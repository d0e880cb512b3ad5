package com.lordeza.constitution.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its OnScrollEndedListener when it has been scrolled to the end of its
 * content, so the lists can append their next page.
 */
public class CustomScrollView extends ScrollView {

	private OnScrollEndedListener onScrollEndedListener;

	public CustomScrollView(Context context) {
		super(context);
	}

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnOnScrollEndedListener(OnScrollEndedListener listener) {
		onScrollEndedListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		View content = getChildAt(getChildCount() - 1);
		if (onScrollEndedListener != null && content != null
				&& content.getBottom() <= getHeight() + getScrollY()) {
			onScrollEndedListener.onScrollEnded();
		}
	}
}
