/*
 * Static helpers shared by screens. They step a dd-MM-yyyy date by whole days while refusing
 * future dates, hide the keyboard, close activities, show one toast at a time, check text for
 * symbols or digits, vibrate with a beep, and format amounts. formatDecimal fixes two decimals and
 * formatWithCommas adds US thousands separators on top of it. The toast and tone generator live in
 * static fields, so repeated calls replace or reuse them.
 */
package sdei.merchant.xCash.utilsG;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

public class AppUtils {
    private static Toast toast;
    private static ToneGenerator toneG;
    private static Pattern specialCharPattern =
            Pattern.compile("[$&+,:;=\\\\?@#|/'<>.^*()%!-]");
    private static Pattern digitPattern = Pattern.compile("[0-9]");


    // Shifts the selected date by the given number of days; returns null when a resulting date lies in the future.
    public static HashMap<String ,String> getModifiedDates(int incrementDays, String incrementDirection, String a_CurrentSelectedDate, String a_SelectedDate){
        // Dates must be dd-MM-yyyy, with day, month and year at fixed positions 0-2, 3-5 and 6-10;
        // a shorter string makes substring throw.
        SimpleDateFormat simpleDateFormat= new SimpleDateFormat("dd-MM-yyyy");
        String a_ModifiedFromDate,myDate,a_ModifiedDate1 = "",temp_date = "";
        HashMap<String ,String > selectedDatesMap = new HashMap<>();

        // An empty current date starts from today; otherwise moving right starts from
        // a_SelectedDate and moving left from a_CurrentSelectedDate.
        if(a_CurrentSelectedDate.equalsIgnoreCase("")){
            a_CurrentSelectedDate=simpleDateFormat.format(new Date());
        }else if (incrementDirection.equalsIgnoreCase("right")) {
            a_CurrentSelectedDate = a_SelectedDate;
        }
        StringBuffer sb=new StringBuffer(a_CurrentSelectedDate);
        String day = sb.substring(0, 2);
        String month = sb.substring(3, 5);
        String year = sb.substring(6, 10);
        a_ModifiedFromDate =day+"-"+month+"-"+year;
        a_ModifiedDate1=day+"-"+month+"-"+year;;
        // Only the final multiplication is long; until then the product is int, so incrementDays
        // above 596 wraps around (597 × 3,600,000 exceeds Integer.MAX_VALUE).
        long incrementTime=incrementDays*1000*60*60*24L;
        Date dd = null;
        try {
            dd = simpleDateFormat.parse(a_ModifiedFromDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(incrementDirection.equalsIgnoreCase("right")){
            myDate = simpleDateFormat.format(dd.getTime()+incrementTime);
            temp_date = myDate;
        }

        if(incrementDirection.equalsIgnoreCase("left")){
            myDate = simpleDateFormat.format(dd.getTime()-incrementTime);
            temp_date = myDate;
        }
        // A direction other than right or left leaves temp_date empty. Parsing it then throws
        // ParseException, which is caught, and the map comes back with an empty temp_date.
        try {
            Date    fromDate = simpleDateFormat.parse(a_ModifiedFromDate);
            Date    shiftedDate = simpleDateFormat.parse(temp_date);
        // Parsed dates fall at midnight, so the base and the result may be today but not any later
        // day.
        if(fromDate.after(new Date())||shiftedDate.after(new Date())){
            return null;
        }
        else{
            // Moving right advances modifiedfromdate and keeps currentdate at the base; moving
            // left moves currentdate back and keeps modifiedfromdate at the base. For example,
            // left by 7 days sets currentdate seven days before the base, while modifieddate1
            // always holds the base.
            if(incrementDirection.equalsIgnoreCase("right")) {
                a_ModifiedFromDate = temp_date;
            }
            else if(incrementDirection.equalsIgnoreCase("left")) {
                a_CurrentSelectedDate  = temp_date ;
            }
        }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        selectedDatesMap.put("modifiedfromdate",a_ModifiedFromDate);
        selectedDatesMap.put("currentdate",a_CurrentSelectedDate);
        selectedDatesMap.put("modifieddate1",a_ModifiedDate1);
        selectedDatesMap.put("temp_date",temp_date);

        return selectedDatesMap;
    }

    /**
     * Does nothing when no view has focus; any exception or error is printed rather than thrown.
     */
    public static void hideKeyboard(Activity context) {
        try {
            View view = context.getCurrentFocus();
            if (view != null) {
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception | Error ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The context must be an Activity or the cast throws; finishAffinity also finishes the
     * activities below this one in the task that share its affinity.
     */
    public static void closeActivity(Context w) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Android 4.1+
            ((Activity)w).finishAffinity();
        } else {
            ((Activity)w).finish();
        }
    }

    public static void hideKeyboard(Context context, View view) {
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showToast(String message, Context context, boolean is_middle) {
        // Cancelling the last toast first means rapid calls show only the newest message instead
        // of queueing.
        if (toast!=null){toast.cancel();}
       toast= Toast.makeText(context, message, Toast.LENGTH_SHORT);
       if(is_middle){
           toast.setGravity(Gravity.CENTER,0,0);
       }
       toast.show();
    }

    /**
     * True when the text holds any digit or any symbol from the class, such as '.', '-', '/' or
     * '@', but spaces do not count. "abc 1" is true through its digit, while "abc def" is false.
     */
    public static boolean hasInvalidChars(String str) {
        return specialCharPattern.matcher(str).find() ||
                digitPattern.matcher(str).find();
    }

    public static String formatAmount(String amount) {
        return formatWithCommas(formatDecimal(amount));
    }

    public static void vibrate(Context context){
        try {
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

            if (Build.VERSION.SDK_INT >= 26) {
                v.vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(150);
            }

            // The tone generator is created once and then reused; its 150 ms pip matches the
            // vibration length.
            if (toneG == null) {
                toneG = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
            }
            toneG.startTone(ToneGenerator.TONE_CDMA_PIP, 150);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public static String formatDecimal(String amount) {
        try {
            // A comma means the value is already formatted, so it passes through untouched; zero
            // in any spelling, such as "0" or "-0.0", becomes "0.00".
            if(amount.contains(",")){
                return amount;
            }
            if (Float.parseFloat(amount) == 0) {
                return "0.00";
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        try {
            // Other numbers get exactly two decimals, so "1234.5" becomes "1234.50"; text that is
            // not a number is returned unchanged.
            DecimalFormat formattedInteger = new DecimalFormat("0.00");
            return formattedInteger.format(Double.parseDouble(amount));
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return amount;
    }

    public static String formatWithCommas(String amount) {
        try {
            amount=formatDecimal(amount);
            if(amount.contains(",")){
             return amount;
            }else if(amount.contains(".")){
                // Grouping is applied to the integer part and the decimal part is appended as is:
                // "1234567.5" becomes "1234567.50", then "1,234,567.50". The integer part of
                // "-0.50" parses to 0 and loses its sign, so the minus is restored by hand.
                return (amount.startsWith("-0.") ? "-" : "") + NumberFormat.getNumberInstance(Locale.US).format(Integer.parseInt(amount.substring(0,amount.indexOf(".")))) + (amount.substring(amount.indexOf(".")));
            }else{
                return NumberFormat.getNumberInstance(Locale.US).format(Integer.parseInt(amount));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return amount;
    }


}
