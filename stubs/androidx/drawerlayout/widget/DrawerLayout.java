// Stand-in for AndroidX's DrawerLayout: hands on to the framework's FrameLayout; the second child is
// the drawer, GONE while closed.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;

import java.util.ArrayList;
import java.util.List;

/**
 * Opening and closing only switch the second child's visibility at once, with no slide or edge
 * gravity, unlike AndroidX's DrawerLayout, which animates its drawer.
 */
public class DrawerLayout extends FrameLayout {
    private final List<ActionBarDrawerToggle> toggles = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(1).setVisibility(GONE);
    }

    public void addDrawerListener(ActionBarDrawerToggle toggle) {
        toggles.add(toggle);
    }

    public boolean isOpen() {
        return getChildAt(1).getVisibility() == VISIBLE;
    }

    public void setOpen(boolean open) {
        getChildAt(1).setVisibility(open ? VISIBLE : GONE);
        for (ActionBarDrawerToggle toggle : toggles) toggle.syncState();
    }

    public void closeDrawers() {
        setOpen(false);
    }
}
