/*
 * A clickable row with an icon and two lines of text, inflated from its own layout. Text and icon
 * can come from XML attributes read once in the constructor, or be set later through the setters.
 * The text setters take either a string resource id or a CharSequence.
 */
package com.payment.tangedco.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmelia.tangedco.R;

public class AcknowledgeItemView extends RelativeLayout {

    ImageView icon;
    TextView primaryTextView;
    TextView secondaryTextView;

    public AcknowledgeItemView(Context context, AttributeSet attrs) {
        // Passes the theme attribute on as the default style, so a theme can style every instance.
        this(context, attrs, R.attr.acknowledgeItemViewStyle);
    }

    public AcknowledgeItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.acknowledge_item_view, this, true);
        icon = findViewById(R.id.acknowledge_item_icon);
        primaryTextView = findViewById(R.id.acknowledge_item_primary_text);
        secondaryTextView = findViewById(R.id.acknowledge_item_secondary_text);
        // Attributes are taken from the XML first, then from the style named by defStyle.
        // Recycling in finally returns the TypedArray even if a setter throws.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AcknowledgeItemView, defStyle, 0);
        try {
            setPrimaryText(ta.getString(R.styleable.AcknowledgeItemView_primaryText));
            setSecondaryText(ta.getString(R.styleable.AcknowledgeItemView_secondaryText));
            Drawable drawable = ta.getDrawable(R.styleable.AcknowledgeItemView_icon);
            // When the icon attribute is missing, the image set in the layout stays.
            if (drawable != null) {
                icon.setImageDrawable(drawable);
            }
        } finally {
            ta.recycle();
        }
        // Makes the whole row take touches and report clicks.
        setClickable(true);
    }

    public void setIcon(int icon) {
        this.icon.setImageResource(icon);
    }

    public void setPrimaryText(int resId) {
        setPrimaryText(getContext().getString(resId));
    }

    public void setPrimaryText(CharSequence text) {
        primaryTextView.setText(text);
    }

    public void setSecondaryText(int resId) {
        setSecondaryText(getContext().getString(resId));
    }

    public void setSecondaryText(CharSequence text) {
        secondaryTextView.setText(text);
    }

    public CharSequence getPrimaryText() {
        return primaryTextView.getText();
    }

    public CharSequence getSecondaryText() {
        return secondaryTextView.getText();
    }
}
