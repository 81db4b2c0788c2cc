package com.garsavel.kpos.start;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.garsavel.kpos.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The way in by touch on a phone (360 by 740 dp): sign in, then from the home screen a goods tile
 * and pay, the workbench, the member search, the goods search, the messages and the top-bar menu,
 * each followed by back, then another preset tab. Every touch is a press and release at the
 * control's centre, delivered through the window. On each screen, dialog and popup reached, every
 * shown control (a clickable view with an id, or a text field) must have a size, lie on the screen
 * (scrolled into view where it sits in a scrolling parent) and be the view a touch at its centre
 * lands on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h740dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneWalkTest {

    @Test
    public void everyWayInFromTheFirstScreenIsUsableByTouch() throws Exception {
        List<String> faults = new ArrayList<>();
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            assertTrue(driver.describe(), driver.onScreen("LoginActivity"));
            check(driver, faults);
            driver.type(R.id.ibv_account, "0001");
            driver.type(R.id.ibv_pwd, "1234");
            if (!driver.top().findViewById(R.id.iv_privacy).isSelected()) {
                touch(driver, driver.top().findViewById(R.id.ll_privacy), faults);
            }
            touch(driver, driver.top().findViewById(R.id.tv_keyboard_confirm), faults);
            boolean home = driver.waitFor(() -> driver.onScreen("ShopCartActivity"), 30000);
            assertTrue("the sign-in did not reach the home screen\n" + String.join("\n", faults) + "\n" + driver.describe(), home);
            driver.settle(2000, 30000);
            Activity shopCart = driver.top();
            check(driver, faults);

            // A preset goods tile sold by the piece puts a line on the cart; pay opens the checkout.
            if (touch(driver, StartDriver.cell(shopCart.getWindow().getDecorView(), "Lemon"), faults)) {
                assertTrue("the Lemon tile put no line on the cart\n" + driver.describe(),
                        driver.waitFor(() -> driver.visibleTexts().stream().filter("Lemon"::equals).count() > 1, 30000));
                if (touch(driver, shopCart.findViewById(R.id.tk_tv_pay), faults)) {
                    follow(driver, shopCart, faults);
                }
            }
            for (int id : new int[] {R.id.ll_workbench, R.id.ll_no_vip, R.id.ll_search_goods, R.id.iv_message}) {
                if (touch(driver, shopCart.findViewById(id), faults)) {
                    follow(driver, shopCart, faults);
                }
            }
            if (touch(driver, shopCart.findViewById(R.id.iv_menu), faults)) {
                View menu = driver.popupContent();
                assertTrue("the top-bar menu did not open\n" + faults, menu != null);
                check(driver, faults);
                back(driver, menu.getRootView());
                assertTrue("the top-bar menu stays after BACK\n" + faults, driver.popupContent() == null);
            }
            // A preset tab shows its own goods.
            if (touch(driver, StartDriver.cell(shopCart.getWindow().getDecorView(), "Bakery"), faults)) {
                assertTrue("the Bakery tab did not show its goods\n" + driver.describe(),
                        driver.waitFor(() -> driver.visibleTexts().contains("Baguette"), 30000));
                check(driver, faults);
            }
            if (!faults.isEmpty()) {
                fail(faults.size() + " faults on the phone:\n" + String.join("\n", faults));
            }
        } finally {
            driver.finish();
        }
    }

    /** A screen the touch opened: checked, then left by BACK until the home screen is on top. */
    private static void follow(StartDriver driver, Activity home, List<String> faults) {
        boolean opened = driver.waitFor(() -> driver.top() != home || driver.dialogContent() != null
                || driver.popupContent() != null, 30000);
        assertTrue("the touch opened nothing\n" + faults + "\n" + driver.describe(), opened);
        driver.settle(1500, 30000);
        check(driver, faults);
        for (int i = 0; i < 3 && (driver.top() != home || driver.dialogContent() != null); i++) {
            View dialog = driver.dialogContent();
            back(driver, dialog != null ? dialog : driver.top().getWindow().getDecorView());
        }
        assertTrue("BACK did not return home\n" + faults + "\n" + driver.describe(), driver.top() == home);
    }

    /** Checks the top screen and any dialog or popup over it. */
    private static void check(StartDriver driver, List<String> faults) {
        String screen = driver.top().getClass().getSimpleName();
        View decor = driver.top().getWindow().getDecorView();
        checkWindow(screen, decor, decor, faults);
        if (driver.dialogContent() != null) {
            checkWindow(screen + " dialog", driver.dialogContent(), driver.dialogContent(), faults);
        }
        if (driver.popupContent() != null) {
            View popup = driver.popupContent().getRootView();
            checkWindow(screen + " popup", popup, popup, faults);
        }
    }

    /** Checks every shown control in the window: a clickable view with an id, or a text field. */
    private static void checkWindow(String screen, View root, View view, List<String> faults) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() != View.NO_ID && view.isClickable() || view instanceof EditText) {
            record(screen, root, view, faults);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            checkWindow(screen, root, ((ViewGroup) view).getChildAt(i), faults);
        }
    }

    /** Notes the control's fault, if it has one; true when a person can touch it. */
    private static boolean record(String screen, View root, View control, List<String> faults) {
        String fault = fault(root, control);
        String key = screen + " " + name(control) + " ";
        if (fault != null && faults.stream().noneMatch(line -> line.startsWith(key) && line.endsWith(": " + fault))) {
            faults.add(key + bounds(control) + ": " + fault);
        }
        return fault == null;
    }

    /** Why a person can't touch the control, or null; one in a scrolling parent is scrolled to first. */
    private static String fault(View root, View control) {
        if (control.getWidth() == 0 || control.getHeight() == 0) {
            return "0 px";
        }
        boolean scrolls = false, paged = false;
        for (View p = parent(control); p != null; p = parent(p)) {
            scrolls |= p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof RecyclerView || p instanceof AbsListView;
            paged |= p instanceof ViewPager || p instanceof ViewPager2;
        }
        if (scrolls) {
            control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        }
        // The window manager moves a window that would stick out of the display back onto it
        // (a popup placed at its anchor's edge); the host leaves it where it was asked to be.
        DisplayMetrics screen = control.getResources().getDisplayMetrics();
        int[] window = new int[2];
        root.getLocationOnScreen(window);
        int[] at = new int[2];
        control.getLocationInWindow(at);
        at[0] += Math.max(0, Math.min(window[0], screen.widthPixels - root.getWidth()));
        at[1] += Math.max(0, Math.min(window[1], screen.heightPixels - root.getHeight()));
        if (paged && !control.getGlobalVisibleRect(new Rect())) {
            return null; // on another page of the pager: a person swipes to it
        }
        if (at[0] < -1 || at[1] < -1 || at[0] + control.getWidth() > screen.widthPixels + 1
                || at[1] + control.getHeight() > screen.heightPixels + 1) {
            return "off the " + screen.widthPixels + "x" + screen.heightPixels + " screen";
        }
        control.getLocationInWindow(at);
        View hit = hit(root, at[0] + control.getWidth() / 2f, at[1] + control.getHeight() / 2f);
        for (View v = hit; v != null; v = parent(v)) {
            if (v == control) {
                return null;
            }
        }
        return "a touch at its centre reaches " + (hit == null ? "nothing" : name(hit) + " " + bounds(hit));
    }

    /** The topmost view under the point (in the view's own coordinates) that takes touches. */
    private static View hit(View view, float x, float y) {
        if (view.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
            children.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (int i = children.size() - 1; i >= 0; i--) {
                View child = children.get(i);
                View found = hit(child, x + group.getScrollX() - child.getX(), y + group.getScrollY() - child.getY());
                if (found != null) {
                    return found;
                }
            }
        }
        boolean takes = view.isClickable() || view.isLongClickable() || view.isContextClickable() || view instanceof EditText;
        return takes ? view : null;
    }

    /** A press and release at the control's centre, through its window, as Android delivers a tap. */
    private static boolean touch(StartDriver driver, View control, List<String> faults) {
        assertTrue("no such control on " + driver.describe(), control != null);
        View root = control.getRootView();
        String screen = driver.top().getClass().getSimpleName();
        checkWindow(screen, root, root, faults);
        if (!record(screen, root, control, faults)) {
            return false;
        }
        int[] at = new int[2];
        control.getLocationInWindow(at);
        float x = at[0] + control.getWidth() / 2f, y = at[1] + control.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The window's decor view hands the event to its activity or dialog, as the system does.
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        driver.step();
        return true;
    }

    /** BACK pressed and released, as the system hands it to the window on top (its decor view). */
    private static void back(StartDriver driver, View root) {
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        driver.settle(1000, 15000);
    }

    private static View parent(View view) {
        return view.getParent() instanceof View ? (View) view.getParent() : null;
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
    }

    private static String bounds(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return "[" + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight() + "]";
    }
}
