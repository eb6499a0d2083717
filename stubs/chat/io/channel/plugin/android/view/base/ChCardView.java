// Stand-in for the bundled chat SDK's card: a frame on a rounded solid shape.
package io.channel.plugin.android.view.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import io.channel.plugin.android.model.color.ColorSpec;

public class ChCardView extends FrameLayout {
    private final GradientDrawable shape = new GradientDrawable();
    private float cardElevation;

    public ChCardView(Context context) { this(context, null); }

    public ChCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shape.setColor(Color.WHITE);
        setBackground(shape);
        setClipToOutline(true);
    }

    public float getRadius() { return shape.getCornerRadius(); }

    public void setRadius(float radius) { shape.setCornerRadius(radius); }

    public float getCardElevation() { return cardElevation; }

    public void setCardElevation(float elevation) {
        cardElevation = elevation;
        setElevation(elevation);
    }

    public void setCardBackgroundColor(ColorStateList color) { shape.setColor(color); }

    public void setCardBackgroundColor(int color) { shape.setColor(color); }

    public void setCardBackgroundColor(ColorSpec color) { shape.setColor(color.toColorInt(getContext())); }
}
