// Stand-in for com.google.android.material.navigation.NavigationView (Material Components): a
// vertical list of its header (app:headerLayout) and its menu's items (app:menu); tapping an item
// calls the listener, and the checked item is marked.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling list of the header and app:menu items, rebuilt on each change; checked items are
 * bold, and a tap only calls the listener.
 */
public class NavigationView extends FrameLayout {
    private final List<View> headers = new ArrayList<>();
    private final LinearLayout list;
    private final Menu menu;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        PopupMenu popup = new PopupMenu(context, this);
        menu = popup.getMenu();
        ScrollView scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        addView(scroll);
        int headerLayout = appAttribute(attrs, "headerLayout");
        if (headerLayout != 0) {
            View header = LayoutInflater.from(context).inflate(headerLayout, list, false);
            headers.add(header);
        }
        int menuRes = appAttribute(attrs, "menu");
        if (menuRes != 0) {
            popup.getMenuInflater().inflate(menuRes, menu);
        }
        showItems();
    }

    /** A resource given with the app namespace, such as app:menu, or 0. */
    private static int appAttribute(AttributeSet attrs, String name) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (name.equals(attrs.getAttributeName(i))) {
                    return attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
        return 0;
    }

    public Menu getMenu() {
        return menu;
    }

    /**
     * An index with no header throws here, where the library returns null.
     */
    public View getHeaderView(int index) {
        return headers.get(index);
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Other checked items stay checked unless their group is exclusive; the library unchecks the
     * previous item.
     */
    public void setCheckedItem(int id) {
        MenuItem item = menu.findItem(id);
        if (item != null) {
            item.setCheckable(true);
            item.setChecked(true);
            showItems();
        }
    }

    private void showItems() {
        list.removeAllViews();
        for (View header : headers) {
            list.addView(header);
        }
        addItems(menu);
    }

    private void addItems(Menu items) {
        for (int i = 0; i < items.size(); i++) {
            final MenuItem item = items.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            int padding = Math.round(16 * getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            row.setText(item.getTitle());
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setCompoundDrawablePadding(padding);
            list.addView(row);
            if (item.hasSubMenu()) {
                row.setTypeface(Typeface.DEFAULT_BOLD);
                addItems(item.getSubMenu());
                continue;
            }
            row.setTypeface(item.isChecked() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // The listener's answer is ignored; in the library, true also checks the tapped item.
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onNavigationItemSelected(item);
                }
            });
        }
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
