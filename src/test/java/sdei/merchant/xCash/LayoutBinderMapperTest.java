/*
 * Inflates every XML file under src/main/res/layout in a Robolectric activity, finds each one's
 * resource id by name, and hands the inflated view to LayoutBinderMapper.getDataBinder. Layouts
 * the mapper does not know give null and only have to inflate. For each binding returned,
 * reflection checks that every non-static View or ViewDataBinding field in the binding's class
 * chain is non-null. Exactly 112 layouts must bind, so adding or removing a data-binding layout
 * means changing that count.
 */
package sdei.merchant.xCash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutBinderMapperTest {

    /** Every layout of the app inflates; each one the mapper knows gets its binding with all slots. */
    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws IllegalAccessException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        FrameLayout parent = new FrameLayout(activity);
        LayoutBinderMapper mapper = new LayoutBinderMapper();
        int bound = 0;
        // The relative path is resolved against the working directory, so the test must run from
        // the module's folder.
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            // getIdentifier returns 0 for an unknown name, and inflating id 0 throws, so every
            // file in the folder must be a layout resource.
            int id = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
            // Passing the parent without attaching gives the root view its FrameLayout layout
            // params, while the view stays unattached.
            ViewDataBinding binding = mapper.getDataBinder(null, inflater.inflate(id, parent, false), id);
            if (binding != null) {
                assertSlotsFilled(name, binding);
                bound++;
            }
            // the map layouts declare fragments with the same id
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // commitNow removes each fragment at once, before the next layout is inflated.
                activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
            }
        }
        // The count is exact, so both a lost mapping and a new one fail the test.
        assertEquals(112, bound);
    }

    /** Each view or included binding that the binding class and its bases declare is found. */
    private static void assertSlotsFilled(String layout, ViewDataBinding binding) throws IllegalAccessException {
        // The walk stops at ViewDataBinding, so the generated class and its generated base are
        // checked but ViewDataBinding's own fields are not.
        for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && (View.class.isAssignableFrom(field.getType())
                        || ViewDataBinding.class.isAssignableFrom(field.getType()))) {
                    field.setAccessible(true);
                    // The message names the layout and the field that was left null.
                    assertNotNull(layout + " " + field.getName(), field.get(binding));
                }
            }
        }
    }
}
