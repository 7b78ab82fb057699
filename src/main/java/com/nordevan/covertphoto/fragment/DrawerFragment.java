/*
 * Drawer menu fragment. ButterKnife routes clicks on the inflated rows to the handlers below. Each
 * handler first asks the hosting MainActivity to close the drawer, then opens another screen, a
 * web page, the store page or a share chooser. Constants supplies the store address, the app title
 * and the saved flag.
 */
package com.nordevan.covertphoto.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordevan.covertphoto.R;
import com.nordevan.covertphoto.dashboard.AppStoreActivity;
import com.nordevan.covertphoto.dashboard.MainActivity;
import com.nordevan.covertphoto.dashboard.MyCreationActivity;

import app.util.Constants;

public class DrawerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view =
                inflater.inflate(R.layout.fragment_drawer, container, false);
        // Binds with this fragment as target so the @OnClick methods receive clicks from this
        // view. The returned Unbinder is not kept.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Every handler casts getActivity() to MainActivity, so hosting this fragment in any other
     * activity throws ClassCastException on the first click.
     */
    @OnClick(R.id.ll_more_app)
    public void moreAppOnClick() {
        ((MainActivity) getActivity()).closeDrawer();
        startActivity(new Intent(getContext(),AppStoreActivity.class));

    }

    @OnClick(R.id.ll_my_creation)
    public void onClickMyCreation() {
        // Resets the shared saved flag before the creations screen opens.
        Constants.posterSaved = false;
        ((MainActivity) getActivity()).closeDrawer();
        startActivity(new Intent(getActivity(),MyCreationActivity.class));
    }

    @OnClick(R.id.ll_privacy_policy)
    public void onClickPrivacyPolicy() {
        ((MainActivity) getActivity()).closeDrawer();

        // Opens the policy page in whatever app handles ACTION_VIEW for that address.
        Intent privacyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://company.example/apps/photos/privacypolicy.htm"));
        startActivity(privacyIntent);
    }

    @OnClick(R.id.ll_rate_app)
    public void rateAppOnClick() {
        ((MainActivity) getActivity()).closeDrawer();
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.storeUrl));
        startActivity(rateIntent);
    }

    @OnClick(R.id.ll_share_app)
    public void shareAppOnClick() {
        ((MainActivity) getActivity()).closeDrawer();
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // This flag makes the chooser's target activity get cleared when the task is reset from
        // the launcher.
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, Constants.appTitle);
        // The shared text is only the store link, with the app title as its subject.
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, Constants.storeUrl);
        startActivity(Intent.createChooser(sharingIntent, "Share link!"));

    }

}
