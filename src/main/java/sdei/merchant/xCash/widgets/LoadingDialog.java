package sdei.merchant.xCash.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Blocking progress dialog: the given image above a spinning progress indicator on a white
 * rounded card. It stays until the screen cancels it.
 */
public class LoadingDialog extends Dialog {

    /**
     * @param imageRes drawable or mipmap shown above the indicator, e.g. the launcher icon
     */
    public LoadingDialog(Context context, int imageRes) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        int unit = (int) (context.getResources().getDisplayMetrics().density * 8);

        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(unit);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(unit * 3, unit * 3, unit * 3, unit * 3);
        content.setBackground(card);

        ImageView image = new ImageView(context);
        image.setImageResource(imageRes);
        content.addView(image, new LinearLayout.LayoutParams(unit * 6, unit * 6));
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(unit * 5, unit * 5);
        progressParams.topMargin = unit * 2;
        content.addView(new ProgressBar(context), progressParams);
        setContentView(content);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
