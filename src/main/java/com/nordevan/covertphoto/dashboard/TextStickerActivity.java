package com.nordevan.covertphoto.dashboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordevan.covertphoto.R;

import app.eldavio.listeners.BaseAdActivity;
import app.util.Constants;
import app.eldavio.common.util.TextStickerState;

public class TextStickerActivity extends BaseAdActivity {

    @BindView(R.id.inputText)
    public EditText inputText;
    public Bundle extras;

    @OnClick(R.id.rl_add_text)
    public void onClickAddText() {
        if (isClickAllowed()) {
            // Empty input finishes without calling setResult, so the caller gets the default
            // RESULT_CANCELED and the shared text is left unchanged.
            if (inputText.getText().toString().equals("")) {
                finish();
            } else {
                // The entered text goes into both static fields. The result Intent carries no
                // data, so readers must take the text from TextStickerState.
                TextStickerState.stickerText = inputText.getText().toString();
                TextStickerState.currentText = inputText.getText().toString();
                // Result code 200 is sent for both add and cancel. Only
                // Constants.textStickerCancelled tells them apart.
                finishWithResult();
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onClickBackIcon() {
        if (isClickAllowed()) {
            // The flag is set before finishing with the same 200 result that a successful add
            // uses.
            Constants.textStickerCancelled = true;
            finishWithResult();
        }
    }


    @OnClick(R.id.rl_cancel)
    public void onClickCancel() {
        if (isClickAllowed()) {
            Constants.textStickerCancelled = true;
            finishWithResult();
        }
    }


    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, fullscreen and keep the screen on
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        getWindow().addFlags(128);
        setContentView(R.layout.activity_layout_add_text);
        ButterKnife.bind(this);
        this.extras = getIntent().getExtras();
        Bundle bundle = this.extras;
        if (bundle != null) {
            // Pre-fills the text passed in under TextStickerState.textKey and puts the cursor at
            // its end.
            this.inputText.setText(bundle.getString(TextStickerState.textKey));
            this.inputText.setSelection(inputText.getText().length());
        }

    }

    @Override
    public void onBackPressed() {
        backPressHandler.handleBackPress();
        // The cancel flag is set after the back press has been handled.
        Constants.textStickerCancelled = true;
    }

    public void finishWithResult() {
        setResult(200, new Intent());
        finish();
    }
}
