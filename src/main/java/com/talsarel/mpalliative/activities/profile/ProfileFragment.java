/*
 * Shows the stored user name and handles logout. onCreateView inflates the profile layout, binds
 * its views and reads USER_NAME from PreferencesManager. doLogout overwrites the status with
 * LOGOUT and blanks the name and token, then opens LoginActivity and finishes the host activity.
 * LoginActivity compares the status against the logged constant, so the LOGOUT write keeps the
 * next start on the login screen.
 */
package com.talsarel.mpalliative.activities.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talsarel.mpalliative.R;
import com.talsarel.mpalliative.activities.login.LoginActivity;
import com.talsarel.mpalliative.helper.ApplicationConstants;
import com.talsarel.mpalliative.helper.PreferencesManager;

public class ProfileFragment extends Fragment {
  @BindView(R.id.username) TextView userName;

  public static ProfileFragment newInstance() {
    return new ProfileFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_profile, container, false);
    // Binds against the inflated root, because the fragment's view is not attached to the activity
    // yet.
    ButterKnife.bind(this, rootView);

    PreferencesManager preferencesManager = new PreferencesManager();
    userName.setText(preferencesManager.getUserPreference(getActivity(), PreferencesManager.USER_NAME));

    return rootView;
  }

  @OnClick(R.id.btn_logout) protected void doLogout() {
    PreferencesManager preferencesManager = new PreferencesManager();
    // After these writes LoginActivity finds a non-logged status and prefills an empty user name.
    preferencesManager.saveUserStatus(getActivity(), ApplicationConstants.UserStatus.LOGOUT);
    preferencesManager.saveUserName(getActivity(), "");
    preferencesManager.saveUserToken(getActivity(), "");

    Intent intent = new Intent(getActivity(), LoginActivity.class);
    getActivity().startActivity(intent);
    // The login screen is started first, then the host activity is finished so Back cannot return
    // to the logged-in screens.
    getActivity().finish();
  }
}
