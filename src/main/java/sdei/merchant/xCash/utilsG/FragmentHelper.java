/*
 * Swaps the fragment shown in a given container of an activity.
 */
package sdei.merchant.xCash.utilsG;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentHelper {
    public FragmentHelper(){}
    public void replaceFragment(FragmentActivity activity, int container, Fragment fragment){
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(container, fragment);
        // Allowing state loss lets the swap run after the activity has saved its state, but the
        // change can be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
