package sdei.merchant.xCash.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.google.android.material.textfield.TextInputLayout;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Drives and reads the screens as a user would: by the texts, hints and labels shown. */
public final class Screen {

    private Screen() {
    }

    /**
     * The shown view with this text, hint or content description: in the window on top (a popup or
     * a dialog open on the top activity), else in the ones below it.
     */
    public static View find(String label) {
        View view = null;
        for (int i = windows().size() - 1; view == null && i >= 0; i--) {
            view = find(windows().get(i), label, null);
        }
        if (view == null) {
            throw new AssertionError("Nothing shows \"" + label + "\" on " + AppHost.top() + "; it shows:\n" + text());
        }
        return view;
    }

    /** The shown view with this text, hint or content description within the view, e.g. a fragment's. */
    public static View find(View root, String label) {
        View view = find(root, label, null);
        if (view == null) {
            throw new AssertionError("Nothing shows \"" + label + "\" in " + root + "; the screen shows:\n" + text());
        }
        return view;
    }

    /** The first shown view of the top activity of this class. */
    public static <T extends View> T find(Class<T> type) {
        View view = find(AppHost.top().getWindow().getDecorView(), null, type);
        if (view == null) {
            throw new AssertionError("No " + type.getSimpleName() + " on " + AppHost.top() + "; it shows:\n" + text());
        }
        return type.cast(view);
    }

    /**
     * The text view among the group's children that shows this text: a button's word, which find
     * would pass over for the button that carries the same label.
     */
    public static TextView word(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView && text.contentEquals(((TextView) group.getChildAt(i)).getText())) {
                return (TextView) group.getChildAt(i);
            }
        }
        throw new AssertionError("No \"" + text + "\" among the children of " + group);
    }

    /**
     * The picture that the image with this label shows, once Glide, which loads on threads of its
     * own, has put it there; null when none came within 5 seconds.
     */
    public static Bitmap image(String label) {
        ImageView view = (ImageView) find(label);
        for (int wait = 0; !(view.getDrawable() instanceof BitmapDrawable) && wait < 100; wait++) {
            AppHost.settle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    /** Types into the field with this hint, replacing what it held. */
    public static void type(String hint, String text) {
        View field = find(hint);
        if (field instanceof TextInputLayout) {
            field = ((TextInputLayout) field).getEditText();
        }
        ((TextView) field).setText(text);
        AppHost.settle();
    }

    /** Clicks the view with this label (or its clickable parent) and follows what it starts. */
    public static Activity click(String label) {
        return click(find(label));
    }

    /**
     * Clicks the view (or its clickable parent, or its row in a list or a popup's list) and follows
     * what it starts; a disabled view takes no click. A user takes a few seconds before each click,
     * so the clock first moves on by 4 seconds, and messages shown before it time out as they would.
     */
    public static Activity click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        AppHost.follow();
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AbsListView)) {
            view = (View) view.getParent();
        }
        if (!view.isClickable() && view.getParent() instanceof AbsListView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else if (view.isEnabled()) {
            view.performClick();
        }
        return AppHost.follow();
    }

    /**
     * Touches the view with this label (the field of a labelled input) as a finger does, down and
     * up, for views that act on touch rather than on click, and follows what it starts.
     */
    public static Activity tap(String label) {
        View view = find(label);
        if (view instanceof TextInputLayout) {
            view = ((TextInputLayout) view).getEditText();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 1, 1, 0));
        return AppHost.follow();
    }

    /** Drags a finger over the view by dx, dy dips from its middle, as one turns a wheel or pans a map. */
    public static void drag(View view, float dx, float dy) {
        float density = view.getResources().getDisplayMetrics().density;
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x + dx * density,
                y + dy * density, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x + dx * density,
                y + dy * density, 0));
        AppHost.settle();
    }

    /** Pulls the list down, as a user's swipe does: the layout's refresh listener runs. */
    public static Activity pullToRefresh(SwipeRefreshLayout layout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return AppHost.follow();
    }

    /** Every text shown by the top activity and the dialogs and popups open on it, one per line. */
    public static String text() {
        StringBuilder text = new StringBuilder();
        for (View window : windows()) {
            collect(window, text);
        }
        return text.toString();
    }

    /** Every text shown within this view, one per line. */
    public static String text(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    /** Presses the positive button of the dialog shown. */
    public static Activity confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        return AppHost.follow();
    }

    /** The top activity's window, then the popups and the dialog open on it, the last one on top. */
    private static List<View> windows() {
        View decor = AppHost.top().getWindow().getDecorView();
        List<View> windows = new ArrayList<>();
        windows.add(decor);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(AppHost.top().getWindowManager())).getViews()) {
            if (view != decor && view.isShown() && view.getApplicationWindowToken() == decor.getWindowToken()) {
                windows.add(view);
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && !windows.contains(dialog.getWindow().getDecorView())) {
            windows.add(dialog.getWindow().getDecorView());
        }
        return windows;
    }

    private static View find(View view, String label, Class<? extends View> type) {
        if (!view.isShown()) {
            return null;
        }
        if (type != null ? type.isInstance(view) : label.contentEquals(String.valueOf(view.getContentDescription()))
                || view instanceof TextView && (label.contentEquals(((TextView) view).getText())
                        || label.contentEquals(String.valueOf(((TextView) view).getHint())))
                || view instanceof TextInputLayout && label.contentEquals(String.valueOf(((TextInputLayout) view).getHint()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof TextView && ((TextView) view).getError() != null) {
            text.append(((TextView) view).getError()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
