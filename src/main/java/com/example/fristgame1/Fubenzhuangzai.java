/*
 * Loads a dungeon's setup by tag from fubenpeizhi into static fields, so every instance and caller
 * sees the last loaded dungeon. The type column holds a comma-separated list of monster tags,
 * which is parsed into guaitag.
 */
package com.example.fristgame1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class Fubenzhuangzai {
	static int tag;
	static int time;//通关时间
	static String name;
	static String background;
	static String zuai;
	static String type;
	static ArrayList<Integer> guaitag=new ArrayList<Integer>();
	Basedata data=MainActivity.mydata;
	public void querydata(int i){
		 SQLiteDatabase db = data.getWritableDatabase();//通过SQLiteOpenHelper对象获取数据库操作对象实例
	        String sql = "tag="+Integer.toString(i);//记录数据库中每项信息的唯一记录性
	        System.out.println(sql);
	        Cursor c = db.query("fubenpeizhi", null, sql, null, null,null, null);//执行查询
	        while (c.moveToNext()){//遍历查询结果，然后解析查询处理的记录值
	        	tag=c.getInt(0);
	        	name=c.getString(1);
	        	background=c.getString(2);
	        	zuai=c.getString(3);
	        	type=c.getString(4);
	        	time=c.getInt(5);
	        			// For example, "501,502" gives [501, 502]. split drops trailing commas,
	        			// but an empty item, as in "501,,502", makes parseInt throw.
	        			String[] types = type.split(",");  
	        	        guaitag.clear();
	        	        
	        	        for (String item : types){
	        	        	guaitag.add(Integer.parseInt(item));
	        	        }
	        }
	        c.close();
	        db.close();
}
}
