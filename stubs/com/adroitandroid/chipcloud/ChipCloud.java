// Stand-in for com.adroitandroid.chipcloud.ChipCloud of the ChipCloud library: a small working
// replacement (own code, not the library's). A FlowLayout of rounded text chips that select and
// deselect on a tap by the selection mode, recolour at once and tell the ChipListener.
package com.adroitandroid.chipcloud;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * Chip taps and setSelectedChip both go through onClick, which reads the Configure kept by the
 * last build(), so build() has to run first. Only the MULTI and REQUIRED modes exist here, unlike
 * the library, which also has SINGLE and NONE.
 */
public class ChipCloud extends FlowLayout implements View.OnClickListener {
    /** The settings of the last build(); chips exist only after one. */
    private Configure config;

    public enum Mode {
        MULTI, REQUIRED
    }

    public ChipCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedChip(int index) {
        View chip = getChildAt(index);
        if (chip != null && !chip.isSelected())
            onClick(chip);
    }

    /** MULTI toggles a chip alone; REQUIRED keeps exactly one selected once one is. */
    @Override
    public void onClick(View chip) {
        int index = indexOfChild(chip);
        if (chip.isSelected()) {
            if (config.mode == Mode.REQUIRED)
                return;
            setChipSelected(chip, false);
            if (config.chipListener != null)
                config.chipListener.chipDeselected(index);
            return;
        }
        if (config.mode == Mode.REQUIRED) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i).isSelected()) {
                    setChipSelected(getChildAt(i), false);
                    if (config.chipListener != null)
                        config.chipListener.chipDeselected(i);
                }
            }
        }
        setChipSelected(chip, true);
        if (config.chipListener != null)
            config.chipListener.chipSelected(index);
    }

    private void setChipSelected(View chip, boolean selected) {
        chip.setSelected(selected);
        ((GradientDrawable) chip.getBackground()).setColor(selected ? config.selectedColor : config.deselectedColor);
        ((TextView) chip).setTextColor(selected ? config.selectedFontColor : config.deselectedFontColor);
    }

    /** Sets up a ChipCloud and fills it with one chip per label on build(). */
    public static class Configure {
        private ChipCloud chipCloud;
        private int selectedColor;
        private int selectedFontColor;
        private int deselectedColor;
        private int deselectedFontColor;
        private String[] labels;
        private Mode mode = Mode.MULTI;
        private boolean allCaps;
        private int textSize;
        private int verticalSpacing;
        private int minHorizontalSpacing;
        private Typeface typeface;
        private ChipListener chipListener;

        public Configure chipCloud(ChipCloud chipCloud) {
            this.chipCloud = chipCloud;
            return this;
        }

        public Configure selectedColor(int selectedColor) {
            this.selectedColor = selectedColor;
            return this;
        }

        public Configure selectedFontColor(int selectedFontColor) {
            this.selectedFontColor = selectedFontColor;
            return this;
        }

        public Configure deselectedColor(int deselectedColor) {
            this.deselectedColor = deselectedColor;
            return this;
        }

        public Configure deselectedFontColor(int deselectedFontColor) {
            this.deselectedFontColor = deselectedFontColor;
            return this;
        }

        /** The stand-in recolours at once, so the transition times are not used. */
        public Configure selectTransitionMS(int selectTransitionMS) {
            return this;
        }

        public Configure deselectTransitionMS(int deselectTransitionMS) {
            return this;
        }

        public Configure labels(String[] labels) {
            this.labels = labels;
            return this;
        }

        public Configure mode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public Configure allCaps(boolean allCaps) {
            this.allCaps = allCaps;
            return this;
        }

        /** Only LEFT is offered, the FlowLayout's own way. */
        public Configure gravity(FlowLayout.Gravity gravity) {
            return this;
        }

        public Configure textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Configure verticalSpacing(int verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
            return this;
        }

        public Configure minHorizontalSpacing(int minHorizontalSpacing) {
            this.minHorizontalSpacing = minHorizontalSpacing;
            return this;
        }

        public Configure typeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Configure chipListener(ChipListener chipListener) {
            this.chipListener = chipListener;
            return this;
        }

        public void build() {
            ChipCloud cloud = chipCloud;
            cloud.config = this;
            cloud.verticalSpacing = verticalSpacing;
            cloud.minHorizontalSpacing = minHorizontalSpacing;
            cloud.removeAllViews();
            float density = cloud.getResources().getDisplayMetrics().density;
            for (String label : labels) {
                TextView chip = new TextView(cloud.getContext());
                chip.setText(label);
                chip.setAllCaps(allCaps);
                if (textSize > 0)
                    chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                chip.setTypeface(typeface);
                chip.setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
                GradientDrawable background = new GradientDrawable();
                background.setCornerRadius(16 * density);
                chip.setBackground(background);
                chip.setOnClickListener(cloud);
                cloud.addView(chip);
                cloud.setChipSelected(chip, false);
            }
        }
    }
}
