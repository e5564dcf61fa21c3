/*
 * Keeps centre and zoom as plain fields that MapController writes. Each frame draws every overlay
 * twice, shadow first, over copies of the list. A move past the touch slop drags the centre by the
 * finger's offset and lays the children out again. An up without a drag offers the tap to the
 * overlays from last to first until one returns true.
 */
package com.tianditu.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map SDK's MapView (com.tianditu.android.maps, a map renderer with a map
 * company's online services, which can't be had): a ViewGroup that keeps its overlays, centre and
 * zoom and draws the overlays on a plain background, without map tiles. Its child views sit at
 * their points (MapView.LayoutParams); a drag moves the centre and a tap goes to the overlays,
 * the topmost first.
 */
public class MapView extends ViewGroup {
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 10;
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	private final Projection projection = new Projection(this);
	private float lastX, lastY;
	private boolean dragging;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		setBackgroundColor(0xFFEDEAE2);
	}

	/** The stand-in has no zoom controls. */
	public void setBuiltInZoomControls(boolean on) {
	}

	/** The stand-in draws no logo. */
	public void setLogoPos(int pos) {
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public Projection getProjection() {
		return projection;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Overlay o : new ArrayList<Overlay>(overlays)) {
			o.draw(canvas, this, true);
		}
		for (Overlay o : new ArrayList<Overlay>(overlays)) {
			o.draw(canvas, this, false);
		}
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		measureChildren(widthSpec, heightSpec);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			Point p = lp.point == null ? new Point() : projection.toPixels(lp.point, null);
			int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
			int horizontal = lp.alignment & Gravity.HORIZONTAL_GRAVITY_MASK, vertical = lp.alignment & Gravity.VERTICAL_GRAVITY_MASK;
			int x = p.x - (horizontal == Gravity.CENTER_HORIZONTAL ? w / 2 : horizontal == Gravity.RIGHT ? w : 0);
			int y = p.y - (vertical == Gravity.CENTER_VERTICAL ? h / 2 : vertical == Gravity.BOTTOM ? h : 0);
			child.layout(x, y, x + w, y + h);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			dragging = false;
		} else if (e.getAction() == MotionEvent.ACTION_MOVE && (dragging
				|| Math.hypot(e.getX() - lastX, e.getY() - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
			dragging = true;
			center = projection.fromPixels(getWidth() / 2 - (e.getX() - lastX), getHeight() / 2 - (e.getY() - lastY));
			requestLayout();
			invalidate();
		} else if (e.getAction() == MotionEvent.ACTION_UP && !dragging) {
			GeoPoint p = projection.fromPixels(e.getX(), e.getY());
			for (int i = overlays.size() - 1; i >= 0 && !overlays.get(i).onTap(p, this); i--) {
			}
		}
		if (e.getAction() == MotionEvent.ACTION_DOWN || dragging) {
			lastX = e.getX();
			lastY = e.getY();
		}
		return true;
	}

	/** Places a child view at a point (none: the top left corner), aligned by Gravity flags. */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public GeoPoint point;
		public int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
			this.alignment = alignment;
		}
	}
}
