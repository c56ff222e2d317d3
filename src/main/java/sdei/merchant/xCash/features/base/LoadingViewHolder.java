/*
 * Plain holder for the loading row's inflated progress layout; it holds no binding.
 */
package sdei.merchant.xCash.features.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class LoadingViewHolder extends RecyclerView.ViewHolder {

    public LoadingViewHolder(View view) {
        super(view);
    }
}
