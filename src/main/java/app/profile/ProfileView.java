/*
 * View contract for showing a loaded profile detail or an empty state, with loader methods
 * inherited from BaseView.
 */
package app.profile;

import app.base.BaseView;
import app.model.ProfileDetail;

public interface ProfileView extends BaseView {

    void showProfile(ProfileDetail profileDetail);

    void showEmptyProfile();
}
