// Stand-in for CircleProgressBar's com.dinuscxj.progressbar.CircleProgressBar: a determinate
// ProgressBar (0 to 100) drawn as a ring, with the percent written in the middle.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

public class CircleProgressBar extends ProgressBar {

    private int progressTextColor = Color.DKGRAY;
    private int progressStartColor = Color.GRAY;
    private int progressEndColor = Color.GRAY;
    private final int backgroundColor = Color.rgb(0xE0, 0xE0, 0xE0);

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    private final Matrix gradientMatrix = new Matrix();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    /**
     * Custom XML attributes are ignored here, because attrs only reaches ProgressBar. The
     * library's view reads its own styled attributes, such as progress colors and stroke width.
     * Here the colors change only through the setters below.
     */
    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setMax(100);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgressTextColor(int color) {
        progressTextColor = color;
        invalidate();
    }

    public void setProgressStartColor(int color) {
        progressStartColor = color;
        invalidate();
    }

    public void setProgressEndColor(int color) {
        progressEndColor = color;
        invalidate();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64,
                getResources().getDisplayMetrics()));
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float diameter = Math.min(width, height);
        if (diameter <= 0) {
            return;
        }
        float stroke = diameter / 10f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float radius = (diameter - stroke) / 2f;
        ringBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);

        ringPaint.setStrokeWidth(stroke);
        ringPaint.setShader(null);
        ringPaint.setColor(backgroundColor);
        canvas.drawCircle(cx, cy, radius, ringPaint);

        int max = getMax();
        int progress = Math.max(0, Math.min(getProgress(), max));
        float sweep = max > 0 ? 360f * progress / max : 0f;
        if (sweep > 0) {
            SweepGradient gradient = new SweepGradient(cx, cy,
                    new int[] {progressStartColor, progressEndColor}, null);
            gradientMatrix.setRotate(-90, cx, cy);
            gradient.setLocalMatrix(gradientMatrix);
            ringPaint.setShader(gradient);
            canvas.drawArc(ringBounds, -90, sweep, false, ringPaint);
        }

        int percent = max > 0 ? Math.round(100f * progress / max) : 0;
        textPaint.setColor(progressTextColor);
        textPaint.setTextSize(diameter / 4f);
        float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(percent + "%", cx, baseline, textPaint);
    }
}
