/*
 * Reads one save record by tag from one of three save tables and keeps its string payload for
 * getdata. Each query method overwrites the shared tag and data fields, so getdata returns the
 * result of the most recent query. A tag with no row leaves the previous data in place.
 */
package com.example.fristgame1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class Cundangduqu {
	Basedata basedata;
	String data;
	int tag;
	public Cundangduqu(Basedata data){
		basedata=data;
	}
	public void xiaohaoquerydata(int tag1){
		 SQLiteDatabase db = basedata.getWritableDatabase();//通过SQLiteOpenHelper对象获取数据库操作对象实例
         String sql = "tag="+Integer.toString(tag1);//记录数据库中每项信息的唯一记录性
         Cursor c = db.query("xiaohaocundang", null, sql, null, null,null, null);//执行查询
         // Only columns 0 and 1 are read.
         while (c.moveToNext()){//遍历查询结果，然后解析查询处理的记录值
         	tag=c.getInt(0);
         	data=c.getString(1);
         }
         c.close();
         db.close();
	 }
	public void wuqiquerydata(int tag1){
		 SQLiteDatabase db = basedata.getWritableDatabase();//通过SQLiteOpenHelper对象获取数据库操作对象实例
         String sql = "tag="+Integer.toString(tag1);//记录数据库中每项信息的唯一记录性
         Cursor c = db.query("wuqicundang", null, sql, null, null,null, null);//执行查询
         while (c.moveToNext()){//遍历查询结果，然后解析查询处理的记录值
         	tag=c.getInt(0);
         	data=c.getString(1);
         }
         c.close();
         db.close();
	 }
	public void zhuangbeiquerydata(int tag1){
		 SQLiteDatabase db = basedata.getWritableDatabase();//通过SQLiteOpenHelper对象获取数据库操作对象实例
         String sql = "tag="+Integer.toString(tag1);//记录数据库中每项信息的唯一记录性
         Cursor c = db.query("zhuangbeicundang", null, sql, null, null,null, null);//执行查询
         while (c.moveToNext()){//遍历查询结果，然后解析查询处理的记录值
         	tag=c.getInt(0);
         	data=c.getString(1);
         }
         c.close();
         db.close();
	 }
	/**
	 * Null until some query finds a row.
	 */
	public String getdata(){
		return data;
	}
}
