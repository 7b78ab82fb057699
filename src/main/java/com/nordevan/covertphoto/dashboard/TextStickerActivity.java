package com.nordevan.covertphoto.dashboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordevan.covertphoto.R;

import app.eldavio.listeners.BaseAdActivity;
import app.util.Constants;
import app.poster.core.util.AppState;

public class TextStickerActivity extends BaseAdActivity {

    @BindView(R.id.inputText)
    public EditText inputText;
    public Bundle extras;

    @OnClick(R.id.rl_add_text)
    public void onClickAddText() {
        if (startAdCooldown()) {
            // Empty input sets the cancel flag, as cancel does, and finishes without calling
            // setResult, so the editor keeps its stickers and the shared text is left unchanged.
            if (inputText.getText().toString().equals("")) {
                Constants.textCancelled = true;
                finish();
            } else {
                // The entered text goes into both static fields. The result Intent carries no
                // data, so readers must take the text from AppState.
                AppState.pendingText = inputText.getText().toString();
                AppState.textValue = inputText.getText().toString();
                // Result code 200 is sent for both add and cancel. Only
                // Constants.textCancelled tells them apart.
                finishWithResult();
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onClickBackIcon() {
        if (startAdCooldown()) {
            // The flag is set before finishing with the same 200 result that a successful add
            // uses.
            Constants.textCancelled = true;
            finishWithResult();
        }
    }


    @OnClick(R.id.rl_cancel)
    public void onClickCancel() {
        if (startAdCooldown()) {
            Constants.textCancelled = true;
            finishWithResult();
        }
    }


    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, fullscreen and keep the screen on
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_layout_add_text);
        ButterKnife.bind(this);
        this.extras = getIntent().getExtras();
        Bundle bundle = this.extras;
        if (bundle != null) {
            // Pre-fills the text passed in under AppState.textKey and puts the cursor at
            // its end.
            this.inputText.setText(bundle.getString(AppState.textKey));
            this.inputText.setSelection(inputText.getText().length());
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The cancel flag is set after the back press has been handled.
        Constants.textCancelled = true;
    }

    public void finishWithResult() {
        setResult(200, new Intent());
        finish();
    }
}
