/*
 * Callback the story and tag-line presenter uses to return the profile after the server accepts
 * it.
 */
package sdei.merchant.xCash.features.questionary.buisnessProfile.storyTagLine;

import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.web.model.BusinessProfileModel;

public interface StoryTagLineView extends ListView2<StoryTagLinePresenter> {
    void onProfileSaved(BusinessProfileModel businessProfile);
}
