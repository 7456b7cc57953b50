/*
 * Generates and redeems quests kept in the SQLite table rengwucundang, reached through
 * MainActivity.mydata. shengcheng replaces the daily quest rows (tag below 10) with a random kill
 * or material quest, juqingrw replaces the story quest rows (tag 50 to 99), and tijiao checks a
 * quest's progress, pays its reward and, for a daily kill or material quest, rolls the next one.
 * Item rewards go through jiangli, which picks an inventory table from the item id's numeric
 * range. Fields carry values between calls, so the estate left by shengcheng is what juqingrw
 * stores.
 */
package com.example.fristgame1;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public  class Renwushengcheng {
    /**
     * Reward pool for kill quests; each id lies in a range that jiangli handles.
     */
    int[] jiangli =  {1501,1502,1503,1504,1,2,3,4,5,6,7,8,9,10,700,504,2007,2001,2006};
    int[] guai = {502,503,504,700,701,505,506,507,508,510};
    int[] cailiao = {1,2,3,4,5,6,7,8,9};
    /**
     * Tables searched in this order for the reward's name; a later table holding the same tag
     * overwrites the name found earlier.
     */
    String[] database={"cailiao","zhuangbei","xiaohao","toushewu"};
    int target;//任务的目标，后续判断是完成了哪个任务要靠他
    int size;//要打的怪物数量或者材料数量；
    int plan;//进度条；
    int tag;//任务的id标记，用于判断是什么任务；
    /**
     * Reward name for kill quests, or the money amount as a decimal string for material quests.
     */
    String estate="";
    /**
     * Reward count; reset to 1 after every insert, so it differs from 1 only for reward ids below
     * 50.
     */
    int estatesize=1;
    int estate1=0;
    public void shengcheng(){
        // Deleting first leaves only the row this call inserts among the tag<10 rows.
        SQLiteDatabase db=MainActivity.mydata.getWritableDatabase();
        String where="tag<10";
        db.delete("rengwucundang",where,null);
         ContentValues values=new ContentValues();
        // Yields 1 or 2 with equal chance.
        int panduan=(int)(Math.random()*2+1);//随机判断是打怪还是交材料；
        if (panduan==1){
            target=guai[(int)(Math.random()*guai.length)];
            size=(int)(Math.random()*15)+1;
            //奖励物品和数量
            estate1=jiangli[(int)(Math.random()*jiangli.length)];
            String where1="tag="+estate1;
            // Ids below 50 are the materials 1 to 10 and get a count of 1 to 10; every other
            // reward keeps count 1.
            if (estate1<50) {
                estatesize=(int)(Math.random()*10)+1;
            }
            // If no table holds the tag, estate keeps the value from the previous call.
            for (int i=0;i<database.length;i++){
                Cursor cursor=db.query(database[i],null,where1,null,null,null,null);
                while (cursor.moveToNext()){
                    estate=cursor.getString(1);
                }
                cursor.close();
        }
            values.put("tag","1");
            values.put("target",target);
            values.put("plan","0");
            values.put("estate",estate);
            values.put("size",size);
            values.put("estatesize",estatesize);
            values.put("estate1",estate1);
            db.insert("rengwucundang",null,values);
            values.clear();
            estatesize=1;
        }else if (panduan==2){
            // The target is a material tag, later matched against cailiaocundang when the quest is
            // handed in.
            target=cailiao[(int)(Math.random()*cailiao.length)];
            size=(int)(Math.random()*8)+1;
            int cailiaozhiliang=0;
            int difen=0;
            int qiangdu=0;
            String where2="tag="+target;
            Cursor cursor1=db.query("cailiao",null,where2,null,null,null,null);
            while (cursor1.moveToNext()){
                // If cailiao has no row for the target, all three stay 0 and the money reward is
                // 0.
                cailiaozhiliang=cursor1.getInt(3);
                difen=cursor1.getInt(4);
                qiangdu=cursor1.getInt(5);

            }
            cursor1.close();
                // Example: difen 2, qiangdu 1, quality 1 and size 3 give (6+2+2)*3 = 30, times a
                // factor in [1,2), so 30 to 59 after truncation.
                estate=Integer.toString((int) (( difen*3+qiangdu*2+cailiaozhiliang*2)*size*(Math.random()+1)));
            estatesize=1;
            values.put("tag","2");
            values.put("target",target);
            values.put("plan","0");
            values.put("estate",estate);
            values.put("size",size);
            values.put("estatesize",estatesize);
            values.put("estate1","0");
            db.insert("rengwucundang",null,values);
            values.clear();
            estatesize=1;
        }

    }
    /**
     * Only juqing 50 inserts a quest; any other value just clears the story rows.
     */
    public void juqingrw(int juqing){
        SQLiteDatabase db=MainActivity.mydata.getWritableDatabase();
        String where="tag>=50 and tag<100";
        db.delete("rengwucundang",where,null);
        ContentValues values=new ContentValues();
        switch (juqing){
            case  50:
                values.put("tag","50");
                values.put("target","1503");
                values.put("plan","0");
                // Stores whatever estate holds from this object's last shengcheng, or the empty
                // string on a fresh object.
                values.put("estate",estate);
                values.put("size",17);
                values.put("estatesize",1);
                values.put("estate1","1503");
                db.insert("rengwucundang",null,values);
                values.clear();
                // Equipment 2009 is granted as soon as the quest is created, not on completion.
                daojuadd(2009);
                break;
        }
    }
    /**
     * Returns a message; leixing other than 1 or 2, no daily row, or a daily tag other than 1 or 2
     * all give "未出现该任务".
     */
    public String tijiao(int leixing){
        if (leixing==1) {
            int rwzh = 0;
            String rwdw = "";
            int mubiao = 10;
            int jindu = 1;
            String where = "tag<10";
            SQLiteDatabase db = MainActivity.mydata.getWritableDatabase();
            ContentValues values = new ContentValues();
            int target = 0;
            int jiangli = 0;
            int jiangli1 = 0;

            // If several rows match, the last one read wins; positions 0 to 6 are used as tag,
            // target, plan, estate, size, estatesize and estate1.
            Cursor cursor = db.query("rengwucundang", null, where, null, null, null, null);
            while (cursor.moveToNext()) {
                rwzh = cursor.getInt(0);
                target = cursor.getInt(1);
                mubiao = cursor.getInt(4);
                rwdw = cursor.getString(3);
                jindu = cursor.getInt(2);
                jiangli1 = cursor.getInt(5);
                jiangli = cursor.getInt(6);
            }
            cursor.close();
            if (rwzh == 1) {
                // Kill quests need progress to reach the kill count stored in size.
                if (jindu >= mubiao) {
                    jiangli(jiangli, jiangli1);
                    // Rolling a new quest deletes the finished row, so the same reward cannot be
                    // claimed twice.
                    shengcheng();
                    return "奖励" + rwdw + "x" + jiangli1 + "获得！！！！";
                } else {
                    return "任务未完成!";
                }

            } else if (rwzh == 2) {
                int caidun = 0;
                String where1 = "tag=" + target;
                // Column 1 of the stock row is the held amount; with no row, caidun stays 0 and
                // the hand-in fails.
                Cursor cursor1 = db.query("cailiaocundang", null, where1, null, null, null, null);
                while (cursor1.moveToNext()) {
                    caidun = cursor1.getInt(1);
                }
                cursor1.close();
                if (caidun >= mubiao) {
                values.put("size", caidun - mubiao);
                db.update("cailiaocundang", values, where1, null);
                values.clear();
                // estate of a material quest is the integer string built in shengcheng, so it
                // parses; the table and the static mymoney are kept equal.
                values.put("money", RreadLayer.mymoney + Integer.parseInt(rwdw));
                db.update("message", values, "tag=1", null);
                RreadLayer.mymoney = RreadLayer.mymoney + Integer.parseInt(rwdw);
                shengcheng();
                values.clear();
                return "奖励" + rwdw + "获得！！！！";
            }else {
                    return "材料不足！！";
                }
            }
        } else if (leixing==2) {
            int rwzh = 0;
            String rwdw = "";
            int mubiao = 0;
            int jindu = 0;
            String where = "tag>=50 and tag<100";
            SQLiteDatabase db = MainActivity.mydata.getWritableDatabase();
            ContentValues values = new ContentValues();
            int target = 0;
            int jiangli = 0;
            int jiangli1 = 0;
            Cursor cursor = db.query("rengwucundang", null, where, null, null, null, null);
            while (cursor.moveToNext()) {
                rwzh = cursor.getInt(0);
                target = cursor.getInt(1);
                mubiao = cursor.getInt(4);
                rwdw = cursor.getString(3);
                jindu = cursor.getInt(2);
                jiangli1 = cursor.getInt(5);
                jiangli = cursor.getInt(6);
            }
            cursor.close();
            // A story quest counts as done when its progress (plan) is 1. It gives item estate1
            // with count estatesize.
            if (jindu==1){
                    jiangli(jiangli,jiangli1);
                    // After deletion no story row matches, so a second call reads plan 0 and
                    // reports the quest unfinished.
                    db.delete("rengwucundang",where,null);
                    return "奖励"+rwdw+"x"+jiangli1+"获得！！！！";
            }else {
                return "任务未完成!";
            }
        }
        return "未出现该任务";
    }

    /**
     * Ids below 500 stack in cailiaocundang, 501 to 999 become weapon rows, 1501 to 1999 stack in
     * xiaohaocundang, above 2000 become equipment rows; 500, 1000 to 1500 and 2000 add nothing.
     */
    public void jiangli(int wupin,int shuliang) {
        SQLiteDatabase db = MainActivity.mydata.getWritableDatabase();
        ContentValues values = new ContentValues();
        if (wupin<500) {
            String where = "tag=" + Integer.toString(wupin);
            Cursor cursor = db.query("cailiaocundang", null, where, null, null, null, null);
            // The first award of a material inserts its row; later awards add shuliang to the
            // stored count.
            if (!cursor.moveToNext()) {
                values.put("tag", Integer.toString(wupin));
                values.put("size", shuliang);
                db.insert("cailiaocundang", null, values);
                values.clear();
            } else {
                int sum =  cursor.getInt(1);
                values.put("size",Integer.toString(sum+shuliang));
                db.update("cailiaocundang",values,where,null);
                values.clear();
            }
            cursor.close();
        }else if (wupin>500&&wupin<1000){
            values.put("tag",Integer.toString(wupin));
            values.put("sum","0");
            db.insert("wuqicundang",null,values);
            values.clear();
        }
        else if (wupin>2000){
            values.put("tag",Integer.toString(wupin));
            values.put("sum","0");
            db.insert("zhuangbeicundang",null,values);
            values.clear();
        }else if (wupin>1500&&wupin<2000) {
            String where = "tag=" + Integer.toString(wupin);
            Cursor cursor = db.query("xiaohaocundang", null, where, null, null, null, null);
            if (!cursor.moveToNext()) {
                values.put("tag", Integer.toString(wupin));
                values.put("size", shuliang);
                db.insert("xiaohaocundang", null, values);
                values.clear();
            } else {
                int sum =  cursor.getInt(1);
                values.put("size",Integer.toString(sum+shuliang));
                db.update("xiaohaocundang",values,where,null);
                values.clear();
            }
            cursor.close();
        }
    }
    /**
     * Inserts one equipment row for the id, in the same form as the branch in jiangli for ids
     * above 2000.
     */
    public void daojuadd(int daoju){
        SQLiteDatabase db = MainActivity.mydata.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("tag",daoju);
        values.put("sum","0");
        db.insert("zhuangbeicundang",null,values);
        values.clear();
    }
}
