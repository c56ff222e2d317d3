/*
 * View contract for the citizen ID step: it shows a local photo by uri, loads a remote one by URL,
 * and shows the ID error or clears it when given null.
 */
package sdei.merchant.xCash.features.questionary.buisnessProfile.addPhotoID;

import android.net.Uri;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface AddPhotoIdView extends ListView2<AddPhotoIdPresenter> {

    void showIdPhoto(Uri idPhotoUri);

    void showCitizenIdError(String failureMessage);

    void loadIdPhoto(String idCard);
}
