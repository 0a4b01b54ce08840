/*
 * Contract for a role-selection screen: the presenter fills in the title, two role labels, an icon
 * and a description from resource IDs, marks a role as chosen, and either moves to a second step
 * for a ProfileFB.Role or ends the screen with finish.
 */
package com.vellavik.apps.consumables.profile.role;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.vellavik.apps.consumables.ObserveAuthStateView;
import com.vellavik.apps.consumables.home.profile.models.ProfileFB;

public interface ChooseRoleView extends ObserveAuthStateView {

    void setTitle(@StringRes int id);

    void setRoles(@StringRes int firstRole, @StringRes int secondRole);

    void setRoleIcon(@DrawableRes int id);

    void chooseFirstRole();

    void chooseSecondRole();

    void setRoleDescription(@StringRes int id);

    void startSecondChooseStep(ProfileFB.Role profile);

    void finish();

}
