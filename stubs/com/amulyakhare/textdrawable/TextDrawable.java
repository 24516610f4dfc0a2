// Stand-in for the TextDrawable library (com.amulyakhare, not served): a round-cornered rectangle filled with a
// colour, with text drawn in its middle.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.ShapeDrawable;

import java.util.Arrays;

public class TextDrawable extends ShapeDrawable {

    private final String text;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int fontSize;
    private final int borderThickness;
    private final float radius;

    private TextDrawable(Builder builder, String text, int color, float radius) {
        super(roundRect(radius));
        this.text = builder.toUpperCase ? text.toUpperCase() : text;
        this.radius = radius;
        this.fontSize = builder.fontSize;
        this.borderThickness = builder.borderThickness;
        getPaint().setColor(color);
        textPaint.setColor(builder.textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(builder.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // The border is the fill colour darkened by a fifth.
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderThickness);
        // The real library darkens the border by a tenth (factor 0.9), so borders from this stub
        // come out darker than the real ones.
        borderPaint.setColor(Color.rgb((int) (Color.red(color) * 0.8f), (int) (Color.green(color) * 0.8f),
                (int) (Color.blue(color) * 0.8f)));
    }

    private static RoundRectShape roundRect(float radius) {
        float[] radii = new float[8];
        Arrays.fill(radii, radius);
        return new RoundRectShape(radii, null, null);
    }

    public static IShapeBuilder builder() {
        return new Builder();
    }

    /** No size of its own: it fills the bounds it is given (ShapeDrawable's default of 0 is never drawn). */
    @Override
    public int getIntrinsicWidth() {
        return -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return -1;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        RectF bounds = new RectF(getBounds());
        // When a border is set, the inset bounds also size the text here; the real drawable sizes
        // text without a font size from the full bounds.
        if (borderThickness > 0) {
            bounds.inset(borderThickness / 2f, borderThickness / 2f);
            canvas.drawRoundRect(bounds, radius, radius, borderPaint);
        }
        // Without a font size the text takes half the smaller side.
        textPaint.setTextSize(fontSize > 0 ? fontSize : Math.min(bounds.width(), bounds.height()) / 2);
        float baseline = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, bounds.centerX(), baseline, textPaint);
    }

    /** Starts the text settings, or builds the drawable with the settings made so far. */
    public interface IShapeBuilder {

        IConfigBuilder beginConfig();

        /** A rectangle of the colour with corners of the radius in pixels. */
        TextDrawable buildRoundRect(String text, int color, int radius);
    }

    /** Text settings. */
    public interface IConfigBuilder {

        IConfigBuilder textColor(int color);

        IConfigBuilder bold();

        IConfigBuilder toUpperCase();

        /** Text size in pixels. */
        IConfigBuilder fontSize(int size);

        /** Border thickness in pixels. */
        IConfigBuilder withBorder(int thickness);

        IShapeBuilder endConfig();
    }

    private static final class Builder implements IShapeBuilder, IConfigBuilder {
        private int textColor = Color.WHITE;
        private boolean bold;
        private boolean toUpperCase;
        private int fontSize = -1;
        private int borderThickness;

        @Override
        public IConfigBuilder beginConfig() {
            return this;
        }

        @Override
        public IConfigBuilder textColor(int color) {
            textColor = color;
            return this;
        }

        @Override
        public IConfigBuilder bold() {
            bold = true;
            return this;
        }

        @Override
        public IConfigBuilder toUpperCase() {
            toUpperCase = true;
            return this;
        }

        @Override
        public IConfigBuilder fontSize(int size) {
            fontSize = size;
            return this;
        }

        @Override
        public IConfigBuilder withBorder(int thickness) {
            borderThickness = thickness;
            return this;
        }

        @Override
        public IShapeBuilder endConfig() {
            return this;
        }

        @Override
        public TextDrawable buildRoundRect(String text, int color, int radius) {
            return new TextDrawable(this, text, color, radius);
        }
    }
}
