package sdei.merchant.xCash.listeners;

import android.view.View;

/**
 * Click listener that forwards clicks to an {@link ItemClickCallback} together with its position.
 */
public final class ItemClickListener implements android.view.View.OnClickListener {
    final ItemClickCallback callback;
    final int position;

    /**
     * The int is passed back unchanged on every click. Both bindings pass 1 as a callback id, not
     * a list position.
     */
    public ItemClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.callback.onItemClick(position, view);
    }

    /**
     * An interface to receive callbacks from {@link ItemClickListener}.
     */
    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
