/*
 * Shows the welcome step of a new report and moves on to the date step. Creating its view turns on
 * the action bar home control through MainActivity. The proceed button asks MainActivity to show
 * the date screen, where DateFragment builds the report.
 */
package com.talsarel.mpalliative.activities.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talsarel.mpalliative.R;
import com.talsarel.mpalliative.activities.MainActivity;
import com.talsarel.mpalliative.helper.ApplicationConstants;

public class WelcomeFragment extends Fragment {

    public static WelcomeFragment newInstance() {
        return new WelcomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_welcome, container, false);
        ButterKnife.bind(this, rootView);
        ((MainActivity) getActivity()).enableActionBarHome(true);
        return rootView;
    }

    @OnClick(R.id.btn_proceed)
    protected void startReport() {
        ((MainActivity) getActivity()).replaceContentFragment(ApplicationConstants.AppFragments.FRAGMENT_DATE);
    }
}
