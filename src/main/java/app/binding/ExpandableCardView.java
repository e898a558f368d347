/*
 * Compound view showing a title card with an arrow and a content text that collapses and expands.
 * The constructor inflates the layout into itself, applies the title and content style attributes,
 * makes the card and arrow toggle, and starts collapsed. The expanded flag then tells toggle
 * whether to collapse or expand, and each of those also turns the arrow half a turn.
 */
package app.binding;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.core.ViewUtils;
import com.galmelia.tangedco.R;
public class ExpandableCardView extends LinearLayout {

	protected CardView cardView;
	protected TextView titleView;
	protected TextView contentView;
	protected ImageView arrowView;

	private OnClickListener headerClickListener = null;
	/**
	 * Starts false to match the collapse done at the end of the constructor; toggle depends on it
	 * staying in step with the content view.
	 */
	private boolean expanded = false;

	public ExpandableCardView(Context context) {
		this(context, null);
	}

	public ExpandableCardView(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.expandableCardViewStyle);
	}

	public ExpandableCardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// animate child layout changes
		setLayoutTransition(new LayoutTransition());
		// Attached to this view, so the findViewById calls below search the inflated children.
		LayoutInflater.from(context).inflate(R.layout.expandable_card_view, this, true);
		setOrientation(VERTICAL);

		// find views
		cardView = (CardView) findViewById(R.id.card_view);
		titleView = (TextView) findViewById(R.id.title_text);
		contentView = (TextView) findViewById(R.id.content_text);
		arrowView = (ImageView) findViewById(R.id.arrow_image);

		final TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.ExpandableCardView, defStyle, 0);
		// Attributes are skipped in the layout editor preview, and the array is recycled in
		// finally even if setting text throws.
		if (array != null && array.length() > 0 && !isInEditMode()) {
			try {
				// set values
				setTitle(array.getString(R.styleable.ExpandableCardView_title));
				setContent(array.getString(R.styleable.ExpandableCardView_content));
			} finally {
				array.recycle();
			}
		}

		// One listener is shared by card and arrow, so a tap on either toggles.
		headerClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				toggle();
			}
		};

		arrowView.setOnClickListener(headerClickListener);
		cardView.setOnClickListener(headerClickListener);
		ViewUtils.collapse(contentView);
	}

	public void collapse() {
		ViewUtils.collapse(contentView);
		expanded = false;
		// Pivot is the arrow's centre at its current size; fillAfter leaves it at 180 degrees
		// after expand and back at 0 after collapse, each over 400 ms.
		RotateAnimation rotate = new RotateAnimation(180, 0, arrowView.getWidth() / 2,
				arrowView.getHeight() / 2);
		rotate.setDuration(400);
		rotate.setFillAfter(true);
		rotate.setFillEnabled(true);
		arrowView.startAnimation(rotate);
	}

	public void expand() {
		ViewUtils.expand(contentView);
		expanded = true;
		RotateAnimation rotate = new RotateAnimation(0, 180, arrowView.getWidth() / 2,
				arrowView.getHeight() / 2);
		rotate.setDuration(400);
		rotate.setFillAfter(true);
		rotate.setFillEnabled(true);
		arrowView.startAnimation(rotate);
	}

	public void toggle() {
		if (expanded) {
			collapse();
		} else {
			expand();
		}
	}

	/**
	 * Null or empty text is ignored, leaving the previous content shown.
	 */
	public void setContent(String text) {
		if (!TextUtils.isEmpty(text))
			contentView.setText(text);
	}

	@Override
	public void setOnClickListener(OnClickListener onClickListener) {
		// Registers only on this outer view; header taps are handled by the card and arrow
		// listeners set in the constructor.
		super.setOnClickListener(onClickListener);
	}

	public void setTitle(String text) {
		if (!TextUtils.isEmpty(text))
			titleView.setText(text);
	}
}
