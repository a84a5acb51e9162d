/*
 * Shows a piece's result as a whole-number score and a star rating from drumtype_dialog_layout,
 * with "again" and "cancel" buttons forwarded to optional listeners. setScore and setStar also
 * update SharedPreferences. setScore records pass or fail at a threshold of 80 under "isSucceed"
 * and advances "position" when the piece just played, read from "currentPosition", equals it.
 * setStar keeps the best rating under "star" plus that index and reads "isSucceed", so it should
 * follow setScore for the same result. Both methods touch views found in onCreate, so they belong
 * after the dialog is shown.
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

public class DrumTypeDialog extends Dialog implements View.OnClickListener {
    private CustomRatingBar mRbScore;
    private TextView mScoreTv;
    private TextView mAgainTv;
    private TextView mCancelTv;
    private OnClickAgainListener onClickAgainListener;
    private OnClickCancelListener onClickCancelListener;
    /**
     * position mirrors the "position" preference and currentPosition mirrors the "currentPosition"
     * preference; both are reloaded on each setScore and setStar call.
     */
    private int position;
    private int currentPosition;

    public DrumTypeDialog(Context context) {
        super(context, R.style.ScoreDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drumtype_dialog_layout);
        // A touch outside the dialog does not close it, so it is left through the buttons.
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

    }


    /**
     * For example, with position 2 and currentPosition 2, a score of 85 writes isSucceed true and
     * saves position 3. Replaying piece 1 with 90 writes isSucceed true and leaves position at 2.
     * A score of 79.5 writes isSucceed false and never lowers position.
     */
    public void setScore(float score) {
        position = (int) SharedPreferencesUtils.get(getContext(), "position", 0);
        // Pattern "0" shows no decimals, so 85.6 is displayed as "86".
        DecimalFormat df = new DecimalFormat("0");
        mScoreTv.setText(df.format(score));

        position = (int) SharedPreferencesUtils.get(getContext(), "position", 0);
        Log.i("qunimei", "position: " + position);
        currentPosition = (int) SharedPreferencesUtils.get(getContext(), "currentPosition", 0);
        Log.i("qunimei", "currentPosition: " + currentPosition);


        // The threshold is inclusive, so exactly 80 passes.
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
     * Reads the "isSucceed" value that setScore writes, so calling setScore first makes both
     * reflect the same result.
     */
    public void setStar(float star) {
        mRbScore.setRating(star);
        position = (int) SharedPreferencesUtils.get(getContext(), "position", 0);
        currentPosition = (int) SharedPreferencesUtils.get(getContext(), "currentPosition", 0);
        boolean isSucceed = (boolean) SharedPreferencesUtils.get(getContext(), "isSucceed", false);
        // Passed or failed, the new rating is stored only if it is not lower than the saved one.
        // For example, a saved 4.0 stays when 3.0 arrives.
        if (isSucceed == true) {
            if (currentPosition == 0) {
                // The key is "star" followed by the index, for example "star3". It defaults to 0,
                // so the first non-negative rating for a piece is always stored.
                if (!((float) SharedPreferencesUtils.get(getContext(), "star" + currentPosition, (float) 0) > star)) {
                    SharedPreferencesUtils.put(getContext(), "star" + currentPosition, star);
                }

            } else {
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
        // A click with no listener set does nothing. The dialog is never dismissed here; each
        // listener receives it as a DialogInterface to close it.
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
            default:
                break;

        }
    }


    public interface OnClickAgainListener {
        void onClickAgain(DialogInterface dialog);
    }

    /**
     * Replaces any earlier listener; passing null makes the again button do nothing.
     */
    public void setOnClickAgainListener(OnClickAgainListener onClickAgainListener) {
        this.onClickAgainListener = onClickAgainListener;
    }

    public interface OnClickCancelListener {

        void onClickCancel(DialogInterface dialog);
    }

    public void setOnClickCancelListener(OnClickCancelListener onClickCancelListener) {
        this.onClickCancelListener = onClickCancelListener;
    }

}
