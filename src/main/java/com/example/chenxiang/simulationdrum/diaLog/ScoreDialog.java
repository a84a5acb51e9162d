/*
 * Shows a piece's result as a whole-number score and a star rating from score_dialog_layout, with
 * again, cancel and tv_yanzou buttons forwarded to optional listeners. tv_yanzou goes to the
 * practise listener. setScore records pass or fail at 80 under "isSucceed" and advances the
 * unlocked "position" when the played piece, read from "currentPosition", is the latest unlocked
 * one. setStar then keeps the best rating per piece and reads that "isSucceed", so it should
 * follow setScore for the same result. Both methods check their views for null, so their
 * preference updates also happen before onCreate has run.
 */
package com.example.chenxiang.simulationdrum.diaLog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.example.chenxiang.simulationdrum.R;
import com.example.chenxiang.simulationdrum.utils.SharedPreferencesUtils;
import com.example.chenxiang.simulationdrum.view.CustomRatingBar;

import java.text.DecimalFormat;

/**
 * 乐曲得分提示框
 */

public class ScoreDialog extends Dialog implements View.OnClickListener {
    private CustomRatingBar mRbScore;
    private TextView mScoreTv;
    private TextView mAgainTv;
    private TextView mCancelTv;
    /**
     * Clicks on it go to onClickPractiseListener.
     */
    private TextView tv_yanzou;
    private OnClickAgainListener onClickAgainListener;
    private OnClickCancelListener onClickCancelListener;
    private OnClickPractiseListener onClickPractiseListener;
    private int position;
    private int currentPosition;

    public ScoreDialog(Context context) {
        super(context, R.style.ScoreDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.score_dialog_layout);
        // A touch outside the dialog does not close it.
        setCanceledOnTouchOutside(false);

        initView();
        initEvent();

    }

    private void initEvent() {

    }

    private void initView() {
        mRbScore = findViewById(R.id.score_rb);
        mScoreTv = findViewById(R.id.tv_score);

        mAgainTv = findViewById(R.id.tv_again);
        mAgainTv.setOnClickListener(this);

        mCancelTv = findViewById(R.id.tv_cancel);
        mCancelTv.setOnClickListener(this);

        tv_yanzou = findViewById(R.id.tv_yanzou);
        tv_yanzou.setOnClickListener(this);

    }


    /**
     * For example, with stored position 0 and currentPosition 0, a score of 92 shows "92", writes
     * isSucceed true and saves position 1. Playing piece 0 again with 95 keeps position at 1,
     * because currentPosition no longer equals it.
     */
    public void setScore(float score) {
        position = (int) SharedPreferencesUtils.get(getContext(), "position", 0);
        DecimalFormat df = new DecimalFormat("0");
        // Before onCreate the view is null, so the text is skipped but the preferences below are
        // still updated.
        if (mScoreTv!=null){
            mScoreTv.setText(df.format(score));
        }
        position = (int) SharedPreferencesUtils.get(getContext(), "position", 0);
        Log.i("qunimei", "position: " + position);
        currentPosition = (int) SharedPreferencesUtils.get(getContext(), "currentPosition", 0);
        Log.i("qunimei", "currentPosition: " + currentPosition);


        // The threshold is inclusive: 80 passes and 79.9 fails. A failing score only writes
        // isSucceed false and never lowers position.
        if (score >= 80) {
            SharedPreferencesUtils.put(getContext(), "isSucceed", true);
            if (currentPosition == position) {
                position = position + 1;

                SharedPreferencesUtils.put(getContext(), "position", position);
            }

        } else {
            SharedPreferencesUtils.put(getContext(), "isSucceed", false);
        }

    }

    /**
     * Shows the integer as text and changes no preferences. mScoreTv is not checked for null here,
     * so it needs onCreate to have run.
     */
    public void setScore1(int score) {
        mScoreTv.setText(score + "");
    }

    /**
     * Reads the "isSucceed" that setScore writes, so setScore should run first for the same
     * result.
     */
    public void setStar(float star) {
        if (mRbScore!=null){
            mRbScore.setRating(star);
        }
        position = (int) SharedPreferencesUtils.get(getContext(), "position", 0);
        currentPosition = (int) SharedPreferencesUtils.get(getContext(), "currentPosition", 0);
        boolean isSucceed = (boolean) SharedPreferencesUtils.get(getContext(), "isSucceed", false);
        // Passed or failed, a lower rating never replaces the saved one, and an equal rating is
        // written again.
        if (isSucceed == true) {
            if (currentPosition == 0) {
                // The key is "star" followed by the index, defaulting to 0. For example, if
                // "star2" holds 3.5, an incoming 4.0 is stored, while an incoming 3.0 leaves 3.5
                // in place.
                if (!((float) SharedPreferencesUtils.get(getContext(), "star" + currentPosition, (float) 0) > star)) {
                    SharedPreferencesUtils.put(getContext(), "star" + currentPosition, star);
                }

            } else {
                // Here a higher saved value is written back unchanged, so the outcome matches the
                // other branches.
                if ((float) SharedPreferencesUtils.get(getContext(), "star" + currentPosition, (float) 0) > star) {
                    float temp = (float) SharedPreferencesUtils.get(getContext(), "star" + currentPosition, (float) 0);
                    SharedPreferencesUtils.put(getContext(), "star" + currentPosition, temp);
                } else {
                    SharedPreferencesUtils.put(getContext(), "star" + currentPosition, star);
                }
            }

        } else {
            if (!((float) SharedPreferencesUtils.get(getContext(), "star" + currentPosition, (float) 0) > star)) {
                SharedPreferencesUtils.put(getContext(), "star" + currentPosition, star);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A click whose listener is null does nothing. The dialog is not dismissed here; the
        // listener gets it as a DialogInterface.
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
            case R.id.tv_yanzou:
                if (onClickPractiseListener != null) {
                    onClickPractiseListener.onClickPractise(this);
                }
                break;
            default:
                break;

        }
    }


    public interface OnClickAgainListener {
        void onClickAgain(DialogInterface dialog);
    }

    public void setOnClickAgainListener(OnClickAgainListener onClickAgainListener) {
        this.onClickAgainListener = onClickAgainListener;
    }

    public interface OnClickCancelListener {

        void onClickCancel(DialogInterface dialog);
    }

    public void setOnClickCancelListener(OnClickCancelListener onClickCancelListener) {
        this.onClickCancelListener = onClickCancelListener;
    }

    public interface OnClickPractiseListener {
        void onClickPractise(DialogInterface dialog);
    }

    /**
     * Replaces any earlier listener; clicks on tv_yanzou go to it.
     */
    public void setOnClickPractiseListener(OnClickPractiseListener onClickPractiseListener) {
        this.onClickPractiseListener = onClickPractiseListener;
    }
}
