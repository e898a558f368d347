/*
 * Feeds a ViewPager from a list of SliderRequest items and creates each page view on demand from
 * its request. The adapter subscribes itself to every added item. A dismissable item that reports
 * itself inactive is dropped from the list, which triggers a full page refresh.
 */
package app.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import slider.SliderRequest;

public class SliderPagerAdapter extends PagerAdapter implements SliderRequest.ItemListener {

	private Context context;
	private ArrayList<SliderRequest> items;

	public SliderPagerAdapter(Context context) {
		this.context = context;
		this.items = new ArrayList<SliderRequest>();
	}

	@Override
	public void onItemStateChanged(boolean isActive, SliderRequest request) {
		if (request.isDismissable() && !isActive) {
			// The break is required, because removing during this for-each would otherwise throw
			// ConcurrentModificationException on the next iteration.
			for (SliderRequest item : this.items) {
				if (item.equals(request)) {
					this.removeItem(request);
					break;
				}
			}
		}
	}

	@Override
	public void onItemUpdated(SliderRequest request) {
		//
	}

	@Override
	public void destroyItem(ViewGroup viewGroup, int position, Object object) {
		viewGroup.removeView((View) object);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public int getItemPosition(Object item) {
		// POSITION_NONE makes every notifyDataSetChanged rebuild all pages, so removals show at
		// once.
		return PagerAdapter.POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup viewGroup, int position) {
		View view = items.get(position).createView();
		viewGroup.addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/** Public methods */
	public <T extends SliderRequest> void addItem(T item) {
		item.setListener(this);
		this.items.add(item);
		this.notifyDataSetChanged();
	}

	public SliderRequest getItem(int position) {
		// Out-of-range positions return null; for example, position 3 with three items.
		if (position < 0 || position >= this.items.size()) {
			return null;
		}

		return this.items.get(position);
	}

	public <T extends SliderRequest> void removeItem(T item) {
		if (this.items.contains(item)) {
			this.items.remove(item);
			this.notifyDataSetChanged();
		}
	}

}
