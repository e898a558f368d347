package com.payment.tangedco.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import res.Attrs;
import res.Ids;
import res.Layouts;
import res.Styleables;

public class PinPadView extends RelativeLayout {

    private Button button0, button1, button2, button3, button4, button5, button6, button7, button8, button9, buttonClear;
    private ImageButton buttonBackspace;
    private OnKeyPressedListener callback;

    public PinPadView(Context context, AttributeSet attrs) {
        this(context, attrs, Attrs.pinPadViewStyle);
    }

    public PinPadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(Layouts.pin_pad_view, this, true);
        bindButtons();
        TypedArray ta = getContext().obtainStyledAttributes(attrs, Styleables.PinPadView, defStyle, 0);
        try {
            setButtonText(buttonClear, ta.getString(Styleables.PinPadView_clearText));
        } finally {
            ta.recycle();
        }
    }

    private void bindButtons() {
        button0 = findViewById(Ids.pin_pad_0);
        button0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onKeyPressed(0);
                }
            }
        });
        button1 = findViewById(Ids.pin_pad_1);
        button1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onKeyPressed(1);
                }
            }
        });
        button2 = findViewById(Ids.pin_pad_2);
        button2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onKeyPressed(2);
                }
            }
        });
        button3 = findViewById(Ids.pin_pad_3);
        button3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onKeyPressed(3);
                }
            }
        });
        button4 = findViewById(Ids.pin_pad_4);
        button4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onKeyPressed(4);
                }
            }
        });
        button5 = findViewById(Ids.pin_pad_5);
        button5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onKeyPressed(5);
                }
            }
        });
        button6 = findViewById(Ids.pin_pad_6);
        button6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onKeyPressed(6);
                }
            }
        });
        button7 = findViewById(Ids.pin_pad_7);
        button7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onKeyPressed(7);
                }
            }
        });
        button8 = findViewById(Ids.pin_pad_8);
        button8.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onKeyPressed(8);
                }
            }
        });
        button9 = findViewById(Ids.pin_pad_9);
        button9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onKeyPressed(9);
                }
            }
        });
        buttonClear = findViewById(Ids.pin_pad_clear);
        buttonClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onKeyPressed(-1);
                }
            }
        });
        buttonBackspace = findViewById(Ids.pin_pad_backspace);
        buttonBackspace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onKeyPressed(-2);
                }
            }
        });
    }

    public void setButtonText(Button button, CharSequence buttonText) {
        button.setText(buttonText);
    }

    public void setCallback(OnKeyPressedListener callback) {
        this.callback = callback;
    }

    public interface OnKeyPressedListener {
        void onKeyPressed(int key);
    }
}
