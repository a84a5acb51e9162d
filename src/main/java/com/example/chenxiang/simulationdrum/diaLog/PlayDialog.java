/*
 * Shows a prompt from play_dialog_layout with practise, again and cancel buttons. Each click is
 * forwarded to the matching listener if one is set, and the listener receives the dialog. The
 * setters return the dialog so calls can be chained. Unlike the score dialogs, it reads and writes
 * no preferences.
 */
package com.example.chenxiang.simulationdrum.diaLog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.example.chenxiang.simulationdrum.R;

/**
 * 乐曲游戏提示框
 */
public class PlayDialog extends Dialog implements View.OnClickListener {
    private TextView mPractiseTv;
    private TextView mAgainTv;
    private TextView mCancelTv;
    private OnClickAgainListener onClickAgainListener;
    private OnClickCancelListener onClickCancelListener;
    private OnClickPractiseListener onClickPractiseListener;


    public PlayDialog(@NonNull Context context) {
        super(context, R.style.ScoreDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_dialog_layout);
        // Views are looked up in onCreate, which runs when the dialog is first shown. The setters
        // only store references, so listeners can be set before or after showing.
        initView();
    }

    private void initView() {
        mPractiseTv = findViewById(R.id.tv_practise);
        mPractiseTv.setOnClickListener(this);

        mAgainTv = findViewById(R.id.tv_again);
        mAgainTv.setOnClickListener(this);

        mCancelTv = findViewById(R.id.tv_cancel);
        mCancelTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click whose listener is null is ignored. The dialog is not dismissed here; closing it
        // is left to the listener.
        switch (v.getId()) {
            case R.id.tv_again:
                if (onClickAgainListener != null) {
                    onClickAgainListener.onClickAgain(this);
                }
                break;
            case R.id.tv_cancel:
                if (onClickCancelListener != null) {
                    onClickCancelListener.onClickCancel(this);
                }
                break;
            case R.id.tv_practise:
                if (onClickPractiseListener != null) {
                    onClickPractiseListener.onClickPractise(this);
                }
                break;
            default:
                break;
        }
    }

    public interface OnClickPractiseListener {
        void onClickPractise(DialogInterface dialog);
    }

    /**
     * Returns this, so setters can be chained, for example new
     * PlayDialog(ctx).setOnClickPractiseListener(a).setOnClickAgainListener(b).
     */
    public PlayDialog setOnClickPractiseListener(OnClickPractiseListener onClickPractiseListener) {
        this.onClickPractiseListener = onClickPractiseListener;
        return this;
    }

    public interface OnClickCancelListener {

        void onClickCancel(DialogInterface dialog);
    }
    public PlayDialog setOnClickCancelListener(OnClickCancelListener onClickCancelListener) {
        this.onClickCancelListener = onClickCancelListener;
        return this;
    }

    public interface OnClickAgainListener {
        void onClickAgain(DialogInterface dialog);
    }
    public PlayDialog setOnClickAgainListener(OnClickAgainListener onClickAgainListener) {
        this.onClickAgainListener = onClickAgainListener;
        return this;
    }



}
