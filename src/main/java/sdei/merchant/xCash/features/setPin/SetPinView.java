package sdei.merchant.xCash.features.setPin;

import android.view.View;

import androidx.databinding.ObservableField;

/**
 * Contract for the PIN entry screen, which its layout binds to.
 */
public interface SetPinView {
    /**
     * return dynamic toolbar title text
     *
     * @return string
     */
    String getToolbarTitle();

    /**
     * Tells the bound layout whether the next action may be taken.
     */
    ObservableField<Boolean> isEnabled();

    void nextClicked(View v);


}
