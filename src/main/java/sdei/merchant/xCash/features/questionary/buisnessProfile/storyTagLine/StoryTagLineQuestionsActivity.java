/*
 * Screen that edits a business profile's tag line and story. It reads the profile from its
 * starting intent, hands it to StoryTagLinePresenter, configures the two shared inputs and opens a
 * long-text editor for the story. Editor results come back through onActivityResult into the
 * presenter. Once the presenter reports a save, the profile is posted on the default EventBus and
 * the screen closes.
 */
package sdei.merchant.xCash.features.questionary.buisnessProfile.storyTagLine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;

import sdei.merchant.xCash.binding.QuestionaryFormBinding;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.longTextEditor.TextEditorActivity;
import sdei.merchant.xCash.web.model.BusinessProfileModel;

public class StoryTagLineQuestionsActivity extends DataBindingActivity<QuestionaryFormBinding, StoryTagLinePresenter> implements StoryTagLineView {

    /**
     * The profile travels as the "data" extra and is read back with getSerializableExtra in
     * showLoading.
     */
    public static void start(Context context, BusinessProfileModel data) {
        Intent intent = new Intent(context, StoryTagLineQuestionsActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void showLoading() {
        // Screen setup happens here: the presenter becomes the layout's view model, then receives
        // the profile and the two titles.
        setupToolbar("");
        getBinding().setViewModel(getPresenter());

        BusinessProfileModel data = (BusinessProfileModel) getIntent().getSerializableExtra("data");
        getPresenter().loadProfile(data);

        getPresenter().setTagLineTitle(getString(R.string.what_tag_line));
        getBinding().firstEditText.setHint(R.string.tag_line_hint);
        getBinding().firstLayout.setCounterEnabled(true);
        getBinding().firstLayout.setCounterMaxLength(35);

        getBinding().secondLayout.setCounterEnabled(true);
        getBinding().secondLayout.setCounterMaxLength(1000);

        getPresenter().setStoryTitle(getString(R.string.tell_your_story));
        getBinding().secondEditText.setHint(R.string.story_hint);

        // The story is edited in a full-screen text editor opened on touch
        getBinding().secondEditText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                TextEditorActivity.start(getContext(), getString(R.string.story_hint), getBinding().secondEditText.getText().toString(), 1000);
            }
            // Returning false leaves the touch unconsumed, so the input still gets its normal
            // touch handling while the editor opens.
            return false;
        });
    }

    @Override
    public void onProfileSaved(BusinessProfileModel businessProfile) {
        // TagSelectionActivity subscribes to BusinessProfileModel events and finishes on this
        // post, so both steps close together.
        EventBus.getDefault().post(businessProfile);
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getPresenter().handleEditorResult(requestCode, resultCode, data);
    }

    @Override
    protected void initInjection() {
        setPresenter(new StoryTagLinePresenter());
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_string_questions;
    }
}
