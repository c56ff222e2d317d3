/*
 * Lets the user edit one text value on its own screen and returns the edited text to the calling
 * activity as a result. start() puts a title, the starting text and a length limit into the intent
 * and launches for a result with request code 66. setupViews reads these extras back to fill the
 * toolbar, the edit field and the character counter. Tapping the done item writes the text back
 * under the same "data" key and finishes with RESULT_OK.
 */
package sdei.merchant.xCash.features.longTextEditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.EditTextInputBinding;
import sdei.merchant.xCash.features.base.BaseActivity;
import sdei.merchant.xCash.utilsG.AppUtils;

public class TextEditorActivity extends BaseActivity<EditTextInputBinding> {

    /**
     * The context is cast to Activity, so any other kind of context throws ClassCastException;
     * counterEnabled is the counter's maximum length, with 0 turning the counter off.
     */
    public static void start(Context context, String title, String data, int counterEnabled) {
        Intent starter = new Intent(context, TextEditorActivity.class);
        starter.putExtra("dataG", title);
        starter.putExtra("data", data);
        starter.putExtra("limit", counterEnabled);
        ((Activity) context).startActivityForResult(starter, 66);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_done_black, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.done) {
            AppUtils.hideKeyboard(this, getBinding().editText);
            // Reusing the launching intent means the result also carries the title and limit
            // extras, with "data" overwritten by the edited text.
            Intent intent = getIntent();
            intent.putExtra("data", getBinding().editText.getText().toString());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        // The base handler still runs after finish(), including for items other than done, such as
        // the close icon.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setupViews() {
        setupToolbar(getIntent().getStringExtra("dataG"));
        getBinding().editText.setText(getIntent().getStringExtra("data"));
        // A limit of 0 means no length counter
        if (getIntent().getIntExtra("limit", 0) == 0)
            getBinding().inputLayout.setCounterEnabled(false);
        else
            getBinding().inputLayout.setCounterMaxLength(getIntent().getIntExtra("limit", 0));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_editor;
    }

    @Override
    public void setupToolbar(String title) {
        super.setupToolbar(title);
        // Called after super.setupToolbar so the close icon replaces the up arrow on the action
        // bar set up there.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black);
    }
}
