// Stand-in for the percentagechartview library (no registry here serves it): a ring that fills to
// the progress in percent, with the formatter's text in its middle; only what the app calls.
package com.ramijemli.percentagechartview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ramijemli.percentagechartview.callback.ProgressTextFormatter;

public class PercentageChartView extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private ProgressTextFormatter textFormatter;
    private float progress;

    public PercentageChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(12 * getResources().getDisplayMetrics().density);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextFormatter(ProgressTextFormatter formatter) {
        textFormatter = formatter;
        invalidate();
    }

    /**
     * progress is in percent (0 to 100); the ring is redrawn at once, animate or not.
     */
    public void setProgress(int progress, boolean animate) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    private String text() {
        return textFormatter != null ? textFormatter.provideFormattedText(progress) : Math.round(progress) + "%";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = ring.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        ring.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, 0, 360, false, ring);
        ring.setColor(Color.rgb(0, 150, 136));
        canvas.drawArc(bounds, -90, progress * 3.6f, false, ring);
        canvas.drawText(text(), getWidth() / 2f, getHeight() / 2f - (text.descent() + text.ascent()) / 2, text);
    }
}
