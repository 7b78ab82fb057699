/*
 * Shows the images in the saved directory as a two-column grid, or a text message when there are
 * none. Paths are collected once in onCreate, before the adapter is built. Back, home and share
 * act only when the inherited startAdCooldown returns true; home starts MainActivity as a fresh
 * task and share sends one file through a FileProvider URI.
 */
package com.nordevan.covertphoto.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.nordevan.covertphoto.R;
import com.nordevan.covertphoto.adapter.MyCreationAdapter;

import app.util.AppUtils;

import app.eldavio.listeners.BaseAdActivity;
import app.util.Constants;

import java.io.File;
import java.util.ArrayList;

public class MyCreationActivity extends BaseAdActivity {
    @BindView(R.id.ad_view)
    public AdView adView;
    @BindView(R.id.rv_creation)
    public RecyclerView recyclerView;

    @BindView(R.id.tv_no_creation_text)
    public TextView textView;
    @BindView(R.id.ic_home)
    public ImageView homeIcon;

    public MyCreationAdapter creationAdapter;
    /**
     * Filled once by loadCreations; the adapter gets this same list object, and updateEmptyState
     * is called with it.
     */
    public ArrayList<String> creationPaths = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        ButterKnife.bind(this);

        initViews();
    }

    /**
     * loadCreations has to run before initRecycler so the adapter starts out with the collected
     * paths, and updateEmptyState runs after both.
     */
    public void initViews() {
        // The home icon is made visible only when Constants.posterSaved is set; nothing here hides it.
        if (Constants.posterSaved) {
            homeIcon.setVisibility(View.VISIBLE);
        }
        setStatusBarColor(R.color.colorBlack);
        loadCreations();
        initRecycler();
        updateEmptyState(creationPaths);
        loadBannerAd(adView);
    }

    @OnClick(R.id.iv_back)
    public void onClickBackIcon() {
        if (startAdCooldown()) {
            finish();
        }
    }

    @OnClick(R.id.ic_home)
    public void onClickHomeIcon() {
        if (startAdCooldown()) {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TASK combined with NEW_TASK removes the current task's activities and makes
            // MainActivity its new root, so back from there does not come back here.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Adds the absolute path of every top-level entry, in the order listFiles returns them; a
     * missing directory adds nothing, and any exception while scanning is logged.
     */
    public void loadCreations() {
        File file = new File(AppUtils.getSavedDirectory(MyCreationActivity.this));
        File list[] = file.listFiles();

        try {
            if (file.exists()) {
                for (File pathName : list) {
                    creationPaths.add(pathName.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            Log.e("Error: ", e.toString());
        }
    }

    public void initRecycler() {
        // Two columns, laid out vertically.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        creationAdapter = new MyCreationAdapter(this, creationPaths);
        recyclerView.setAdapter(creationAdapter);
    }

    /**
     * Empty list: the grid is hidden and the no-creation text is shown; one or more paths: the
     * reverse.
     */
    public void updateEmptyState(ArrayList<String> path) {
        if (path.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        }
    }

    public void shareFile(String path) {
        if (startAdCooldown()) {
            // The authority is the package name plus .provider, and getUriForFile throws
            // IllegalArgumentException when the path is not covered by that provider's configured
            // paths.
            Uri videoURI = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", new File(path));

            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, videoURI);
            share.setType("image/*");
            // NEW_TASK and the app-title-plus-store-URL text go with the image, and a chooser is
            // shown instead of a default target.
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            share.putExtra(Intent.EXTRA_SUBJECT, "share Image");
            share.putExtra(Intent.EXTRA_TEXT, Constants.appTitle + " " + Constants.storeUrl);
            startActivity(Intent.createChooser(share, "Share File Using!"));
        }
    }
}
