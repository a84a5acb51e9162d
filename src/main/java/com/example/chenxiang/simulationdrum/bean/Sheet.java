/*
 * Loads a fixed list of ten asset JSON score files. Each file is read into a string by getJson and
 * parsed by Gson into a Sheet whose "pianosheet" array holds entries with type, species and break.
 * Each entry becomes an AutoPlayEntity, giving one list per file in the order the file names are
 * listed. The lists collect in the static mList, so a list's index matches its file's index. A
 * missing or empty file still adds an empty list, which keeps those indices aligned.
 */
package com.example.chenxiang.simulationdrum.bean;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.example.chenxiang.simulationdrum.play.AutoPlayEntity;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class Sheet {

    /**
     * Holds the list most recently built by initSheet; a new one is made for each file.
     */
    public static ArrayList<AutoPlayEntity> mSheetList=null;
    private List<PianosheetBean> pianosheet;

    public static Sheet sheet;
    /**
     * One inner list per loaded file, in load order. initSheet never clears it, so a second call
     * appends ten more lists after the first ten.
     */
    public static ArrayList<ArrayList<AutoPlayEntity>> mList=new ArrayList<>();

    public List<PianosheetBean> getPianosheet() {
        return pianosheet;
    }

    public void setPianosheet(List<PianosheetBean> pianosheet) {
        this.pianosheet = pianosheet;
    }

    public static class PianosheetBean {
        private int type;
        private int species;
        /**
         * The JSON key is "break", which is a Java keyword, so it is mapped onto breakX.
         */
        @SerializedName(value = "break")
        private int breakX;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getSpecies() {
            return species;
        }

        public void setSpecies(int species) {
            this.species = species;
        }

        public int getBreakX() {
            return breakX;
        }

        public void setBreakX(int breakX) {
            this.breakX = breakX;
        }
    }

    public static ArrayList<ArrayList<AutoPlayEntity>> initSheet(Context context) {
        String jsonSheet[]={"gao_bai_qi_qiu.json","fen_shua_jiang.json","die_lian.json","ai_mei.json",
                "bai_long_ma.json","bo_lan_yuan_wu_qu.json","bu_zai_jian.json","bu_bu_gao.json","chu_xue.json",
                "chong_er_fei.json"};

        Log.d("TAG", "initSheet: "+jsonSheet);
        for (int i=0; i<jsonSheet.length;i++){
            // A fresh list is needed per file; reusing one would change the lists already added to
            // mList.
            mSheetList=new ArrayList<>();
            // Reset so that a file yielding no JSON does not reuse the previous file's parsed
            // sheet.
            sheet = null;
            String json = getJson(jsonSheet[i], context);
            if (json != null && json.length() > 0) {
                sheet = new Gson().fromJson(json, Sheet.class);
            }
            if(sheet!=null&&sheet.getPianosheet()!=null&&sheet.getPianosheet().size()>0) {
                for (int j = 0; j < sheet.getPianosheet().size(); j++) {
                    // Entries are converted in file order, and the constructor takes type, species
                    // and break in that order.
                    mSheetList.add(new AutoPlayEntity(sheet.getPianosheet().get(j).getType(),
                            sheet.getPianosheet().get(j).getSpecies(),
                            sheet.getPianosheet().get(j).getBreakX()));
                }
            }
            // Added even when empty so the next file keeps its index.
            mList.add(mSheetList);
        }
        return mList;
    }


    //获取json字符串
    public static String getJson(String fileName,Context context) {
        // Lines are joined without separators, which JSON parsing tolerates. On an IOException,
        // whatever was read so far is returned, possibly an empty string. Either way the file is
        // closed.
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
