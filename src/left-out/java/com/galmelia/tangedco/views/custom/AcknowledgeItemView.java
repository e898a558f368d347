/*
 * Builds a list-style row with an icon and two text lines by inflating a layout into itself and
 * binding its children. Initial content comes from styled attributes, resolved from the XML tag,
 * then the theme's acknowledgeItemViewStyle. After construction, callers change the content
 * through the setters.
 */
package com.galmelia.tangedco.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import custom.views.attrs.StyleableAttributes;

import com.galmelia.tangedco.R;

public class AcknowledgeItemView extends RelativeLayout {

    @BindView(R.id.item_icon) ImageView itemIcon;
    @BindView(R.id.item_primary_text) TextView primaryText;
    @BindView(R.id.item_secondary_text) TextView secondaryText;

    public AcknowledgeItemView(Context context, AttributeSet attrs) {
        // Passes the theme attribute as the default style, so a themed style applies when the XML
        // sets none.
        this(context, attrs, R.attr.acknowledgeItemViewStyle);
    }

    public AcknowledgeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout's views become children of this RelativeLayout. This
        // must run before ButterKnife.bind, or the bound fields find nothing.
        LayoutInflater.from(context).inflate(R.layout.view_acknowledge_item, this, true);
        ButterKnife.bind(this);
        // Index 0 is read as the icon drawable, index 1 as the primary text and index 2 as the
        // secondary text.
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttributes.ACKNOWLEDGE_ITEM_VIEW, defStyleAttr, 0);
        try {
            // The texts are set even when the attribute is absent. A null string shows as empty
            // text.
            setPrimaryText(attributes.getString(1));
            setSecondaryText(attributes.getString(2));
            final Drawable icon = attributes.getDrawable(0);
            // Without an icon attribute, the image the layout declares is kept.
            if (icon != null) {
                itemIcon.setImageDrawable(icon);
            }
        } finally {
            // Recycling in finally returns the TypedArray even if a setter throws.
            attributes.recycle();
        }
        setClickable(true);
    }

    public CharSequence getPrimaryText() {
        return primaryText.getText();
    }

    public CharSequence getSecondaryText() {
        return secondaryText.getText();
    }

    public void setIcon(@DrawableRes int resourceId) {
        itemIcon.setImageResource(resourceId);
    }

    public void setPrimaryText(@StringRes int resourceId) {
        // getString throws Resources.NotFoundException for an unknown id. Otherwise this delegates
        // to the CharSequence overload.
        setPrimaryText(getContext().getString(resourceId));
    }

    public void setPrimaryText(CharSequence primaryTextVal) {
        primaryText.setText(primaryTextVal);
    }

    public void setSecondaryText(@StringRes int resourceId) {
        setSecondaryText(getContext().getString(resourceId));
    }

    public void setSecondaryText(CharSequence secondaryTextVal) {
        secondaryText.setText(secondaryTextVal);
    }

}
