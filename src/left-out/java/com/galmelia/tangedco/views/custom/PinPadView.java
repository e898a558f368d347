/*
 * Turns a keypad layout into key events for one listener. bindButtons finds each button and
 * attaches a click handler that passes a fixed code to the callback: 0 through 9 for the digit
 * buttons, -1 for the left action and -2 for the right action. Clicks are dropped while no
 * listener is set, so setCallback can be called at any time after construction. The left action
 * button's label comes from styled attribute index 0.
 */
package com.galmelia.tangedco.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import custom.views.attrs.StyleableAttributes;

import com.galmelia.tangedco.R;

public class PinPadView extends RelativeLayout {

    /**
     * Filled by bindButtons. After that, only leftActionButton is used, for its label in the
     * constructor.
     */
    private Button button0, button1, button2, button3, button4, button5, button6, button7, button8, button9, leftActionButton;

    private ImageButton rightActionButton;

    /**
     * Receives 0 to 9 for digits, -1 for the left action and -2 for the right action. The action
     * codes are negative, so they never collide with a digit.
     */
    public interface KeyListener {
        void onKeyPressed(int key);
    }

    /**
     * Null until setCallback is called. Every click handler checks it before calling.
     */
    private KeyListener callback;

    public PinPadView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.pinPadViewStyle);
    }

    public PinPadView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_pin_pad, this, true);
        // Must follow the inflate, because findViewById searches the inflated children. It must
        // also precede setButtonText, which needs leftActionButton to be non-null.
        bindButtons();

        TypedArray attributes = getContext().obtainStyledAttributes(attrs, StyleableAttributes.PIN_PAD_VIEW, defStyleAttr, 0);

        try {
            // A missing attribute yields null, which Button shows as an empty label.
            setButtonText(leftActionButton, attributes.getString(0));
        } finally {
            // Recycled in finally so the TypedArray is released even if setting the text fails.
            attributes.recycle();
        }
    }

    private void bindButtons()
    {
        // If the layout lacks this id, findViewById returns null and the next line throws a
        // NullPointerException.
        button0 = (Button) findViewById(R.id.pin_numpad_0);
        button0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap with no listener registered is ignored rather than queued.
                if ( callback != null ) {
                    callback.onKeyPressed(0);
                }
            }
        });

        button1 = (Button) findViewById(R.id.pin_numpad_1);
        button1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( callback != null ) {
                    callback.onKeyPressed(1);
                }
            }
        });

        button2 = (Button) findViewById(R.id.pin_numpad_2);
        button2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( callback != null ) {
                    callback.onKeyPressed(2);
                }
            }
        });

        button3 = (Button) findViewById(R.id.pin_numpad_3);
        button3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( callback != null ) {
                    callback.onKeyPressed(3);
                }
            }
        });

        button4 = (Button) findViewById(R.id.pin_numpad_4);
        button4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( callback != null ) {
                    callback.onKeyPressed(4);
                }
            }
        });

        button5 = (Button) findViewById(R.id.pin_numpad_5);
        button5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( callback != null ) {
                    callback.onKeyPressed(5);
                }
            }
        });

        button6 = (Button) findViewById(R.id.pin_numpad_6);
        button6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( callback != null ) {
                    callback.onKeyPressed(6);
                }
            }
        });

        button7 = (Button) findViewById(R.id.pin_numpad_7);
        button7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( callback != null ) {
                    callback.onKeyPressed(7);
                }
            }
        });

        button8 = (Button) findViewById(R.id.pin_numpad_8);
        button8.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( callback != null ) {
                    callback.onKeyPressed(8);
                }
            }
        });

        button9 = (Button) findViewById(R.id.pin_numpad_9);
        button9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( callback != null ) {
                    callback.onKeyPressed(9);
                }
            }
        });


        leftActionButton = (Button) findViewById(R.id.pin_numpad_left_action);
        leftActionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( callback != null ) {
                    // The left action reports -1.
                    callback.onKeyPressed(-1);
                }
            }
        });

        // The right action is an ImageButton, so it has no text and setButtonText cannot target
        // it.
        rightActionButton = (ImageButton) findViewById(R.id.pin_numpad_right_action);
        rightActionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( callback != null ) {
                    // The right action reports -2.
                    callback.onKeyPressed(-2);
                }
            }
        });
    }


    /**
     * Works on any Button, not only this pad's left action.
     */
    public void setButtonText(Button button, CharSequence text) {
        button.setText(text);
    }

    public void setCallback(KeyListener keyListener) {
        // Replaces any earlier listener. Passing null stops all key callbacks.
        this.callback = keyListener;
    }
}
