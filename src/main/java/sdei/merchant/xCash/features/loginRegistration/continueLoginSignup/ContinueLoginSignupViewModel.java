/*
 * Backs the sign-up choice screen. Its click handlers start RegistrationActivity in email-first or
 * phone-first mode, using the view's context. linkTermsAndPrivacy styles the agreement sentence.
 * Each clickable span calls the view's showHtml with a fixed key, and the activity decides which
 * page to open.
 */
package sdei.merchant.xCash.features.loginRegistration.continueLoginSignup;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.loginRegistration.registration.RegistrationActivity;

public class ContinueLoginSignupViewModel extends BasePresenter<ContinueLoginSignupView> {

    public void onEmailSignUpClick(View view) {
        RegistrationActivity.startRegistrationEmailFirst(getView().getContext());
    }

    public void onPhoneSignUpClick(View view) {
        RegistrationActivity.startRegistrationPhoneFirst(getView().getContext());
    }

    // Makes the terms and privacy parts of the text clickable and greys out the whole text
    public void linkTermsAndPrivacy(final String terms, final String privacy, String s, TextView tv) {

        SpannableString ss = new SpannableString(s);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                getView().showHtml("terms");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }
        };
        int sIndex = s.indexOf(terms);
        ss.setSpan(clickableSpan, sIndex, sIndex + terms.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                getView().showHtml("privacy");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }
        };
        sIndex = s.indexOf(privacy);
        ss.setSpan(clickableSpan, sIndex, sIndex + privacy.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int color = ContextCompat.getColor(getView().getContext(), R.color.greyLight);
        // The grey colour span covers the whole sentence, from 0 to s.length().
        ss.setSpan(new ForegroundColorSpan(color), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ss);
        // LinkMovementMethod routes taps on the text to the ClickableSpan onClick handlers;
        // without it taps are not delivered to the spans.
        tv.setMovementMethod(LinkMovementMethod.getInstance());

    }
}
