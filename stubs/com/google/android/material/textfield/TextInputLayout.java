// Stand-in for com.google.android.material.textfield.TextInputLayout (Material Components): a
// vertical LinearLayout around its text field that shows the error text below it.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    private TextView errorView;

    public TextInputLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public TextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setErrorEnabled(boolean enabled) {
        if (enabled) {
            if (errorView == null) {
                errorView = new TextView(getContext());
                errorView.setTextColor(0xFFD32F2F);
                addView(errorView);
            }
        } else if (errorView != null) {
            removeView(errorView);
            errorView = null;
        }
    }

    public void setError(CharSequence error) {
        // Null or empty text removes the error view here, while the library only hides the error
        // and leaves error display enabled.
        if (error == null || error.length() == 0) {
            setErrorEnabled(false);
            return;
        }
        setErrorEnabled(true);
        errorView.setText(error);
    }
}
