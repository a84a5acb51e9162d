/*
 * Binds a list of DrumScore items to rows inflated from drum_score_item, reusing recycled rows
 * through a holder kept in each row's tag. Each row has a play area and a practice area, and both
 * forward clicks to one registered onChatSwipeListener with the row position and a type code.
 * changeState and clearState set the playing flag directly on the shared items, while setState
 * only records a position. Each bind also reads the "isSucceed" and "position" preference keys,
 * which the score dialogs write.
 */
package com.example.chenxiang.simulationdrum.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.chenxiang.simulationdrum.R;
import com.example.chenxiang.simulationdrum.diaLog.ScoreDialog;
import com.example.chenxiang.simulationdrum.drumkit.DrumScore;
import com.example.chenxiang.simulationdrum.utils.SharedPreferencesUtils;
import com.example.chenxiang.simulationdrum.view.CustomRatingBar;

import java.util.ArrayList;

/**
 * ListView列表填充器,列表对象的数据初始化和holder映射
 */

public class DrumScoreAdapter extends BaseAdapter {

    /**
     * Used to inflate every new row view.
     */
    Context mContext;
    /**
     * ListView的映射数据集
     */
    ArrayList<DrumScore> mList;
    DrumScore bean;
    private static final String TAG = "PianoScoreAdapter";

    boolean isPlay = false;
    int mCurrentPosition = -1;
    private float star;
    private boolean isSucceed;
    private int unlockedPosition;
    private ScoreDialog dialog;

    /**
     * 列表构造函数
     */
    public DrumScoreAdapter(Context context, ArrayList<DrumScore> list) {
        mContext = context;
        // The list is stored by reference, not copied, so changeState and clearState set flags on
        // the caller's own DrumScore objects.
        mList = list;
            Log.d(TAG, "PianoScoreAdapter:  ");
    }

    @Override
    public int getCount() {

        //方法返回ListView的列表容器中的条目数量,根据映射数据集的数量动态改变
        return mList.size() > 0 ? mList.size() : 0;
    }

    @Override
    public DrumScore getItem(int position) {
        //作用等同于get(position)
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        //返回ListView列表中参数item的索引值
        Log.i("score", "position123: " + position);
        return position;
    }

    /**
     * Stores the position in mCurrentPosition; getView does not read it.
     */
    public void setState(int currentPosition) {
        mCurrentPosition = currentPosition;
    }

    /**
     * Leaves exactly one item playing when position is in range. For example, position 2 in a
     * four-item list sets item 2 to true and items 0, 1 and 3 to false. A position outside
     * 0..size-1 matches no index, so every item ends up false.
     */
    public void changeState(int position) {
        for (int i = 0; i < mList.size(); i++) {
            if (i == position) {
                mList.get(position).setPlaying(true);

                    Log.d(TAG, "changeState: " + mList.get(position).isPlaying());
            } else {
                mList.get(i).setPlaying(false);
            }
        }
    }
    /**
     * Sets every item's playing flag to false; it does not redraw any rows itself.
     */
    public void clearState(){
        for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setPlaying(false);
        }

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ListViewHolder holder;
        /**
         * convertView操作项数据视图的缓存对象
         *
         */
        if (convertView == null) {
            // For a new row, each child view is looked up once and cached in the holder, which is
            // stored as the tag so recycled rows skip the lookups.
            holder = new ListViewHolder();
            convertView = View.inflate(mContext, R.layout.drum_score_item, null);
            holder.rlPlay = convertView.findViewById(R.id.rlPlay);
            holder.rlPractice = convertView.findViewById(R.id.rlPractice);
            holder.ivPlay = convertView.findViewById(R.id.ivPlay);
            holder.tvScoreName = convertView.findViewById(R.id.tvScoreName);
            holder.tvPlay = convertView.findViewById(R.id.tvPlay);
            holder.tvPractice = convertView.findViewById(R.id.tvPractice);
            holder.mRbScore = convertView.findViewById(R.id.score_rb);
            holder.nandu = convertView.findViewById(R.id.nandu);
            holder.fenshu = convertView.findViewById(R.id.fenshu);

            convertView.setTag(holder);
        } else {
            holder = (ListViewHolder) convertView.getTag();
        }
        /**
         * 进行数据绑定和视图
         */

        holder.tvScoreName.setText(mList.get(position).getScoreName());
        holder.tvPlay.setText(mList.get(position).getPlayMode());
        holder.tvPractice.setText(mList.get(position).getPracticeMode());
        holder.nandu.setText(mList.get(position).getDifficulty());
        holder.fenshu.setText(mList.get(position).getPoints());
        holder.mRbScore.setRating(mList.get(position).getStars());
        // Both values are read again on every bind. When the keys have never been written they
        // default to false and 0.
        isSucceed = (Boolean) SharedPreferencesUtils.get(convertView.getContext(), "isSucceed", false);
        unlockedPosition = (int) SharedPreferencesUtils.get(convertView.getContext(), "position", 0);

        // Listeners are attached again on every bind so that a recycled row reports its current
        // position, not the one it showed before.
        holder.rlPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("nihao", "rlPractice" + position);
                    Log.i("score", "position6: " + position);
                // setOnChatSwipeListener must have been called before any click, because the
                // listener is used without a null check. Type 1 means the practice area.
                mOnChatSwipeListener.onClick(position, 1);;


            }
        });
        holder.rlPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("nihao", "rlPlay" + position);
                    Log.i("score", "position6: " + position);
                // Type 0 means the play area.
                mOnChatSwipeListener.onClick(position, 0);;
            }
        });

        return convertView;
    }

    /**
     * Caches one row's child views; it is stored in the row's tag.
     */
    class ListViewHolder {
        RelativeLayout rlPlay, rlPractice;
        ImageView ivPlay,ivStarOne,ivStarTwo,ivStarThree,ivStarFour,ivStarFive;
        TextView tvScoreName, tvPlay, tvPractice,nandu,fenshu;
        CustomRatingBar mRbScore;
    }
    /**
     * position is the adapter position of the clicked row; type is 0 for play and 1 for practice.
     */
    public  interface onChatSwipeListener{
        void onClick(int position,int type);
    }
    private onChatSwipeListener mOnChatSwipeListener;
    public onChatSwipeListener getOnChatSwipeListener() {
        return mOnChatSwipeListener;
    }

    /**
     * Replaces any earlier listener. Only one listener is held for all rows.
     */
    public void setOnChatSwipeListener(onChatSwipeListener mOnChatSwipeListener) {
        this.mOnChatSwipeListener = mOnChatSwipeListener;
    }
}
