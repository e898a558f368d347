// Stand-in for com.google.android.material.bottomnavigation.BottomNavigationView (Material
// Components): a row with one button per item of its menu (app:menu), the checked item marked;
// selecting an item (a tap or setSelectedItemId) asks the listener, and if it agrees the item is
// checked and so becomes the selected one.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * A plain row of text buttons, one per visible item of app:menu, with the checked one opaque; a
 * tap or setSelectedItemId checks an item only if the listener agrees.
 */
public class BottomNavigationView extends LinearLayout {
    private final Menu menu;
    private OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        PopupMenu popup = new PopupMenu(context, this);
        menu = popup.getMenu();
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("menu".equals(attrs.getAttributeName(i))) {
                    popup.getMenuInflater().inflate(attrs.getAttributeResourceValue(i, 0), menu);
                }
            }
        }
        // No item limit here; the library throws when a menu has more than five items.
        for (int i = 0; i < menu.size(); i++) {
            menu.setGroupCheckable(menu.getItem(i).getGroupId(), true, true);
        }
        if (menu.size() > 0) {
            menu.getItem(0).setChecked(true);
        }
        showItems();
    }

    public Menu getMenu() {
        return menu;
    }

    public int getSelectedItemId() {
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isChecked()) {
                return menu.getItem(i).getItemId();
            }
        }
        return 0;
    }

    public void setSelectedItemId(int itemId) {
        MenuItem item = menu.findItem(itemId);
        if (item != null) {
            select(item);
        }
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    private void select(MenuItem item) {
        if (listener != null && !listener.onNavigationItemSelected(item)) {
            return;
        }
        item.setChecked(true);
        showItems();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showItems();
    }

    private void showItems() {
        removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(item.getTitle());
            button.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            button.setAlpha(item.isChecked() ? 1f : 0.6f);
            button.setOnClickListener(v -> select(item));
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
