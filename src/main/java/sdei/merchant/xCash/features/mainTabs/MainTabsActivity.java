/*
 * Shows the app's five-tab main screen. onCreate sends the user to the splash screen when no id is
 * stored, or when the account is suspended with approval status "6", in which case the session is
 * cleared first. Otherwise it attaches the pager adapter to a ViewPager, binds the TabLayout to it
 * and puts custom views on the tabs. While the service is not applied, it forces the "more" tab
 * (index 4) at startup and on every later page change. The adapter picks each page's fragment from
 * the warning flag and the dashboard permission. The activity also checks Play Services, styles
 * the status bar and reruns the camera flow after permission results.
 */
package sdei.merchant.xCash.features.mainTabs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.dashboard.DashboardFragment;
import sdei.merchant.xCash.features.dashboard.HideToolTipBus;
import sdei.merchant.xCash.features.home.scanQrCode.ScanQrCodeActivity;
import sdei.merchant.xCash.features.more.MoreFragment;
import sdei.merchant.xCash.features.promotionList.PromotionAdsFragment;
import sdei.merchant.xCash.features.shops.shopsList.view.ShopsListFragment;
import sdei.merchant.xCash.features.splash.SplashActivity;
import sdei.merchant.xCash.features.transactions.HomeFragment;
import sdei.merchant.xCash.features.warningFragment.WarningBanner;
import sdei.merchant.xCash.utilsG.AppPreferences;
import sdei.merchant.xCash.utilsG.AppUtils;
import sdei.merchant.xCash.utilsG.LocaleHelper;
import sdei.merchant.xCash.utilsG.PermissionHelper;

public class MainTabsActivity extends AppCompatActivity {
    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager viewPager;
    /**
     * Kept in a field so repeated checks reuse one dialog instead of stacking new ones.
     */
    private Dialog playServicesDialog;
    /**
     * Read once in onCreate before the adapter is built; the adapter uses it when it creates the
     * fragments for positions 1 and 2.
     */
    private boolean warningEnabled;
    private MainTabsPagerAdapter pagerAdapter;

    /**
     * Must run after setupWithViewPager, which creates the five tabs that getTabAt reads. Tab
     * indexes match the adapter positions: home, dashboard, promote, shops, more.
     */
    private void setupTabs(TabLayout tabLayout) {
        LinearLayout tabOne = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        TextView textView = (TextView) tabOne.findViewById(R.id.title);
        textView.setText(R.string.home);

        ImageView imageView = (ImageView) tabOne.findViewById(R.id.icon);
        imageView.setImageResource(R.drawable.tab_home);
        tabLayout.getTabAt(0).setCustomView(tabOne);

        LinearLayout tabTwo = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        TextView textView2 = (TextView) tabTwo.findViewById(R.id.title);
        textView2.setText(R.string.dashboard);

        ImageView imageView2 = (ImageView) tabTwo.findViewById(R.id.icon);
        imageView2.setImageResource(R.drawable.tab_dashboard);
        tabLayout.getTabAt(1).setCustomView(tabTwo);

        LinearLayout tabThree = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        TextView textView3 = (TextView) tabThree.findViewById(R.id.title);
        textView3.setText(R.string.promote);

        ImageView imageView3 = (ImageView) tabThree.findViewById(R.id.icon);
        imageView3.setImageResource(R.drawable.tab_promote);
        tabLayout.getTabAt(2).setCustomView(tabThree);

        LinearLayout tabFour = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        TextView textView4 = (TextView) tabFour.findViewById(R.id.title);
        // Only this tab's title gets a leading space.
        textView4.setText(" " + getString(R.string.shops));

        ImageView imageView4 = (ImageView) tabFour.findViewById(R.id.icon);
        imageView4.setImageResource(R.drawable.tab_shop);
        tabLayout.getTabAt(3).setCustomView(tabFour);

        LinearLayout tabFive = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);

        TextView textView5 = (TextView) tabFive.findViewById(R.id.title);
        textView5.setText(R.string.more);

        ImageView imageView5 = (ImageView) tabFive.findViewById(R.id.icon);
        imageView5.setImageResource(R.drawable.tab_more);

        tabLayout.getTabAt(4).setCustomView(tabFive);
    }

    /**
     * true gives an accent-coloured bar with light icons; false gives a white bar with the
     * light-status-bar flag, so the icons are dark. Below API 21 nothing changes, and on API 21–22
     * only the colour is set.
     */
    private void setStatusBarStyle(boolean accent) {
        if (Build.VERSION.SDK_INT >= 21) {
            int color;
            if (accent) {
                color = R.color.colorAccent;
            } else {
                color = R.color.white;
            }
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, color));
            if (Build.VERSION.SDK_INT >= 23) {
                if (accent) {
                    // Passing 0 clears every system UI flag, including the light-status-bar flag
                    // that the white style sets.
                    findViewById(android.R.id.content).setSystemUiVisibility(0);
                } else {
                    findViewById(android.R.id.content).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        }
    }

    private AppPreferences getPrefs() {
        return AppPreferences.getInstance(this);
    }

    /**
     * Returns true only on SUCCESS. A user-resolvable error shows a non-cancelable dialog with
     * request code 2404; other errors return false without any UI. onCreate ignores the result.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                if (playServicesDialog == null) {
                    playServicesDialog = googleAPI.getErrorDialog(this, result, 2404);
                    playServicesDialog.setCancelable(false);
                }
                if (!playServicesDialog.isShowing()) {
                    playServicesDialog.show();
                }
            }
            return false;
        } else return true;
    }

    /**
     * The cast needs an Activity context; finishAffinity closes the caller and the activities
     * below it in its task, so Back does not return to them.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MainTabsActivity.class);
        context.startActivity(starter);
        ((Activity) context).finishAffinity();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here makes resources resolve in the saved locale before onCreate inflates
        // anything.
        super.attachBaseContext(LocaleHelper.wrapWithSavedLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tabs);

        // An empty stored id sends the user to the splash screen, and the return skips all tab
        // setup.
        if (getPrefs().getId().isEmpty()) {
            SplashActivity.start(this);
            return;
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        warningEnabled = WarningBanner.isWarningEnabled(getPrefs());
        boolean selectDefault = true;
        // Both conditions must hold; a suspended account with any other approval status goes on to
        // normal setup.
        if (WarningBanner.isAccountSuspended(getPrefs()) && getPrefs().getApprovalStatus().equals("6")) {
            getPrefs().clearSession();
            AppUtils.showToast(getString(R.string.account_suspended_msg), this, true);
            SplashActivity.start(this);
            return;
        }

        pagerAdapter = new MainTabsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        // With five pages, a limit of 5 keeps every page's fragment alive once it is created.
        viewPager.setOffscreenPageLimit(5);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        setupTabs(tabLayout);

        // selectDefault false chooses the white status bar style below.
        if (!getPrefs().isXCashServiceApplied()) {
            selectDefault = false;
            viewPager.setCurrentItem(4);
        }
        setStatusBarStyle(selectDefault);
        // The listener is added after the startup jump to tab 4, so that jump does not reach it.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Without the service applied, only the "more" tab may be shown
                if (!getPrefs().isXCashServiceApplied() && position <= 3) {
                    // Selecting tab 4 fires onPageSelected(4), which fails the position check, so
                    // the redirect does not loop.
                    tabLayout.getTabAt(4).select();
                }
                EventBus.getDefault().post(new HideToolTipBus());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Only triggers the Play Services dialog; the boolean is not used.
        checkPlayServices();
    }

    /**
     * Runs for every request code: with camera permission it opens the scanner, without it the
     * rationale-then-request flow starts again; any exception is printed and swallowed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            if (PermissionHelper.getInstance().hasCameraPermission(this))
                ScanQrCodeActivity.start(this);
            else
                PermissionHelper.getInstance().requestCameraAfterRationale(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * The empty public constructor lets the framework recreate the fragment.
         */
        public PlaceholderFragment() {
        }

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            // The section number is stored in the arguments but onCreateView does not read it.
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_main_tabs, container, false);
        }
    }

    /**
     * Returns a fragment corresponding to one of the sections/tabs/pages.
     */
    public class MainTabsPagerAdapter extends FragmentPagerAdapter {

        public MainTabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Position 0 is home, 1 is the dashboard only when there is no warning and the dashboard
         * permission is set (otherwise the warning banner), 2 is the warning banner or promotions,
         * 3 is shops and 4 is more. getCount returns 5, so the placeholder at the end is never
         * reached.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            if (position == 4) {
                return MoreFragment.newInstance();
            }
            if (position == 2) {
                if (warningEnabled) {
                    return WarningBanner.newInstance();
                }
                return PromotionAdsFragment.newInstance();
            }
            if (position == 1) {
                if (warningEnabled) {
                    return WarningBanner.newInstance();
                } else if (getPrefs().getPermissions().isDashboard()) {
                    return DashboardFragment.newInstance();
                } else {
                    return WarningBanner.newInstance();
                }
            }
            if (position == 3) {
                return ShopsListFragment.newInstance();
            }
            if (position == 0) {
                return HomeFragment.newInstance();
            }
            return PlaceholderFragment.newInstance(1);
        }

        @Override
        public int getCount() {
            // Must match the five custom tab views set in setupTabs.
            return 5;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // These titles appear only until setupTabs replaces each tab with a custom view.
            return "Tab" + "-" + position;
        }
    }

}
