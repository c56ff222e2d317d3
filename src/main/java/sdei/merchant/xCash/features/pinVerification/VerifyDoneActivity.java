/*
 * Shows a success message with an animated image and moves on after two seconds. The message
 * resource from the "data" extra defaults to the account-created text and decides where run goes:
 * login for account-created or password-updated, the terms screen otherwise. The activity is
 * itself the Runnable posted to the Handler, and onDestroy removes it from the field handler so
 * leaving early cancels the jump.
 */
package sdei.merchant.xCash.features.pinVerification;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.loginRegistration.registration.newPassword.SetNewPasswordActivity;
import sdei.merchant.xCash.features.loginRegistration.terms.TermsAndConditionsActivity;

public class VerifyDoneActivity extends AppCompatActivity implements Runnable {
    /**
     * Read from the intent in both the normal path and the fallback path, because run compares it.
     */
    private int messageResId;
    /**
     * Kept so onDestroy can remove the pending callback from the handler that posted it.
     */
    private Handler handler;


    public static void start(Context context, int messageResId) {

        Intent intent = new Intent(context, VerifyDoneActivity.class);
        intent.putExtra("data", messageResId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_verify_done);

        } catch (Exception e) {
            // Without the layout, skip the animation and move on almost at once
            messageResId = getIntent().getIntExtra("data", R.string.congratulations_n_your_account_is_created);
            Handler handler = new Handler();
            handler.postDelayed(this, 100);
            e.printStackTrace();
            return;

        }

        AppCompatImageView imageView = findViewById(R.id.imageView);
        messageResId = getIntent().getIntExtra("data", R.string.congratulations_n_your_account_is_created);
        ((TextView) findViewById(R.id.tvMessage)).setText(messageResId);
        ((Animatable) imageView.getDrawable()).start();
        handler = new Handler();
        // The message and animation stay on screen for 2000 ms before run is called.
        handler.postDelayed(this, 2000);



    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(this);
        }
        super.onDestroy();
    }

    @Override
    public void run() {
        // Compares resource ids; any other id a caller passes opens the terms screen instead of
        // login.
        if (messageResId == R.string.congratulations_n_your_account_is_created || messageResId == R.string.update_your_password) {
            SetNewPasswordActivity.startLoginAndClearStack(VerifyDoneActivity.this);
        } else {

            TermsAndConditionsActivity.startTerms(VerifyDoneActivity.this);
        }
    }
}
