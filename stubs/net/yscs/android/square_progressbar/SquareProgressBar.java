/* Stand-in for the SquareProgressBar library. */
package net.yscs.android.square_progressbar;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareProgressBar extends ImageView {
	private final Paint paint = new Paint();
	private int color, width;
	private double progress;
	private boolean opacity, showProgress, outline, startline;

	public SquareProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * Returns itself; the library's SquareProgressBar is a layout holding a separate ImageView.
	 */
	public ImageView getImageView() {
		return this;
	}

	public void setColor(String color) {
		this.color = Color.parseColor(color);
	}

	public void setWidth(int width) {
		this.width = width;
		setPadding(width, width, width, width);
	}

	public void setProgress(double progress) {
		this.progress = progress;
		setImageAlpha(opacity ? (int) (progress * 2.55) : 255);
		invalidate();
	}

	public void setOpacity(boolean opacity) {
		this.opacity = opacity;
		setProgress(progress);
	}

	public void showProgress(boolean show) {
		showProgress = show;
	}

	public void drawOutline(boolean draw) {
		outline = draw;
	}

	public void drawStartline(boolean draw) {
		startline = draw;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float w = getWidth(), s = width / 2f;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(0);
		paint.setColor(Color.BLACK);
		if (outline) {
			canvas.drawRect(0, 0, w, w, paint);
		}
		if (startline) {
			canvas.drawLine(s, 0, s, width, paint);
		}
		if (showProgress) {
			paint.setTextSize(w / 8);
			canvas.drawText((int) progress + "%", w / 2, w / 2, paint);
		}
		Path edge = new Path();
		edge.addRect(s, s, w - s, w - s, Path.Direction.CW);
		paint.setPathEffect(new DashPathEffect(new float[] { (float) progress * (w - width) / 25,
				4 * w }, 0));
		paint.setColor(color);
		paint.setStrokeWidth(width);
		canvas.drawPath(edge, paint);
		paint.setPathEffect(null);
	}
}
