/*
 * Draws a count badge in the top-right area of its bounds: a filled circle over a slightly larger
 * ring, with centered white text. setText stores the count and hides the badge when it is "0".
 * draw sizes everything from the current bounds and shows "99+" for any text longer than two
 * characters.
 */
package com.lorvilia.mobikul.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.lorvilia.mobikul.ColorRes;
import com.lorvilia.mobikul.DimenRes;

class BadgeDrawable extends Drawable {
    private final Paint badgePaint;
    private final Paint textPaint;
    /**
     * Reused by draw to measure the text, so no new Rect is allocated on each frame.
     */
    private final Rect textBounds = new Rect();
    private final Paint backgroundPaint;
    private String text = "";
    private boolean visible;

    public BadgeDrawable(Context context) {
        //text size of the badge count
        float textSize = context.getResources().getDimension(DimenRes.badge_text_size);

         //badge circle
        badgePaint = new Paint();
        badgePaint.setColor(androidx.core.content.ContextCompat.getColor(context.getApplicationContext(), ColorRes.badge_background_color));
        badgePaint.setAntiAlias(true);
        badgePaint.setStyle(Paint.Style.FILL);

         //badge circle background
        backgroundPaint = new Paint();
        backgroundPaint.setColor(androidx.core.content.ContextCompat.getColor(context.getApplicationContext(), ColorRes.background_color));
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);

        //text format
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    /**
     * The text must not be null, because equalsIgnoreCase is called on it; invalidateSelf asks the
     * host to redraw with the new count.
     */
    public void setText(String text) {
        this.text = text;
        visible = !(text.equalsIgnoreCase("0"));
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!visible) {
            return;
        }
        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;
        float height = bounds.bottom - bounds.top;

        // Position the badge in the top-right quadrant of the icon
        float radius = Math.max(width, height) / 2 / 2;
        float centerX = (width - radius - 1) + 5;
        float centerY = radius - 5;
        // The ring's radius is 2 px larger than the badge's. For a radius of 12 the circles get
        // radii 19 and 17 after the int cast, and text longer than two characters adds 1 px to
        // each, giving 20 and 18.
        if (text.length() <= 2) {
            // Draw badge circle over its background ring
            canvas.drawCircle(centerX, centerY, (int) (radius + 7.5), backgroundPaint);
            canvas.drawCircle(centerX, centerY, (int) (radius + 5.5), badgePaint);
        } else {
            // Larger circles for longer counts
            canvas.drawCircle(centerX, centerY, (int) (radius + 8.5), backgroundPaint);
            canvas.drawCircle(centerX, centerY, (int) (radius + 6.5), badgePaint);
        }
        // Draw badge count text inside the circle
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // The text is shifted down by half its measured height so it sits vertically centered on
        // centerY; horizontal centering comes from Align.CENTER.
        float textHeight = textBounds.bottom - textBounds.top;
        float textY = centerY + (textHeight / 2f);
        // Text of three or more characters is capped: "150" draws as "99+", while "7" and "42"
        // draw as given.
        if (text.length() > 2) {
            canvas.drawText("99+", centerX, textY, textPaint);
        } else {
            canvas.drawText(text, centerX, textY, textPaint);
        }
    }
}
