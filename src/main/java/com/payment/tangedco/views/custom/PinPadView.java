/*
 * A numeric keypad that turns each button press into one integer passed to a single listener.
 * Digits 0 to 9 send their own value, the clear button sends -1 and the backspace button sends -2.
 * The layout is inflated and the buttons bound before the clear label is read from the XML
 * attributes, because setting that label needs buttonClear to exist. Presses made before
 * setCallback is called, or after it is given null, are dropped.
 */
package com.payment.tangedco.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.galmelia.tangedco.R;
public class PinPadView extends RelativeLayout {

    /**
     * The layout must contain each of these ids, because bindButtons sets a listener on every
     * lookup result straight away.
     */
    private Button button0, button1, button2, button3, button4, button5, button6, button7, button8, button9, buttonClear;
    private ImageButton buttonBackspace;
    /**
     * The only receiver of key codes; setCallback replaces it rather than adding another.
     */
    private OnKeyPressedListener callback;

    public PinPadView(Context context, AttributeSet attrs) {
        // Uses the theme attribute as the default style, so a theme can restyle the pad.
        this(context, attrs, R.attr.pinPadViewStyle);
    }

    public PinPadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.pin_pad_view, this, true);
        bindButtons();
        // Read after bindButtons, so buttonClear is already assigned. A missing clearText
        // attribute gives null, which the button shows as empty text.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PinPadView, defStyle, 0);
        try {
            setButtonText(buttonClear, ta.getString(R.styleable.PinPadView_clearText));
        } finally {
            ta.recycle();
        }
    }

    /**
     * Each listener checks callback when the button is pressed, not when it is bound, so a
     * callback set after construction still receives presses.
     */
    private void bindButtons() {
        button0 = findViewById(R.id.pin_pad_0);
        button0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onKeyPressed(0);
                }
            }
        });
        button1 = findViewById(R.id.pin_pad_1);
        button1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onKeyPressed(1);
                }
            }
        });
        button2 = findViewById(R.id.pin_pad_2);
        button2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onKeyPressed(2);
                }
            }
        });
        button3 = findViewById(R.id.pin_pad_3);
        button3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onKeyPressed(3);
                }
            }
        });
        button4 = findViewById(R.id.pin_pad_4);
        button4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onKeyPressed(4);
                }
            }
        });
        button5 = findViewById(R.id.pin_pad_5);
        button5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onKeyPressed(5);
                }
            }
        });
        button6 = findViewById(R.id.pin_pad_6);
        button6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onKeyPressed(6);
                }
            }
        });
        button7 = findViewById(R.id.pin_pad_7);
        button7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onKeyPressed(7);
                }
            }
        });
        button8 = findViewById(R.id.pin_pad_8);
        button8.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onKeyPressed(8);
                }
            }
        });
        button9 = findViewById(R.id.pin_pad_9);
        button9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onKeyPressed(9);
                }
            }
        });
        buttonClear = findViewById(R.id.pin_pad_clear);
        buttonClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // -1 marks clear and cannot be confused with any digit value.
                    callback.onKeyPressed(-1);
                }
            }
        });
        buttonBackspace = findViewById(R.id.pin_pad_backspace);
        buttonBackspace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // -2 marks backspace; a listener has to handle both negative codes separately
                    // from the digits 0 to 9.
                    callback.onKeyPressed(-2);
                }
            }
        });
    }

    /**
     * Works only on Button-typed fields. The backspace key is an ImageButton, so it cannot be
     * relabelled through this method.
     */
    public void setButtonText(Button button, CharSequence buttonText) {
        button.setText(buttonText);
    }

    /**
     * Replaces any earlier listener; passing null stops the delivery of presses.
     */
    public void setCallback(OnKeyPressedListener callback) {
        this.callback = callback;
    }

    /**
     * Receives 0 to 9 for digits, -1 for clear and -2 for backspace.
     */
    public interface OnKeyPressedListener {
        void onKeyPressed(int key);
    }
}
