/*
 * Plain record of one monster's stats, loaded by tag from the guaiwu table. querydata uses the
 * Basedata given to the one-argument constructor. It copies columns 0 to 8 by position into the
 * fields that the getters return.
 */
package com.example.fristgame1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class Guaiwumodel  {
	 private String name;
	 private int tag;
	 /**
	  * hk, bk and dk are filled from columns 6 to 8.
	  */
	 private int hk;
	 private int bk;
	 private int dk;
	 private int hp;
	 private int lv;
	 private int sh;
	 private String xw;
	 Basedata basedata;
	 MainActivity activity;
	public String getname() {
		return name;
	}
	public int gethp() {
		return hp;
	}
	public int gettag(){
		return tag;
	}
	public void settage(int tag){
		this.tag=tag;
	}
	public void setname(String n) {
		this.name = n;
	}
	public int getlv() {
		return lv;
	}
	public void sethp(int hp) {
		this.hp = hp;
	}
	public void setsh(int sh) {
		this.sh = sh;
	}
	public int getsh() {
		return sh;
	}
	public void setxw(String xw) {
		this.xw = xw;
	}
	public String getxw() {
		return xw;
	}
	/**
	 * With no matching row, the fields keep their current values; with several, the last row wins.
	 */
	public void querydata(int i){
		 SQLiteDatabase db = basedata.getWritableDatabase();//通过SQLiteOpenHelper对象获取数据库操作对象实例
	        String sql = "tag="+Integer.toString(i);//记录数据库中每项信息的唯一记录性
	        Cursor c = db.query("guaiwu", null, sql, null, null,null, null);//执行查询
	        while (c.moveToNext()){//遍历查询结果，然后解析查询处理的记录值
	        	tag=c.getInt(0);
	        	name=c.getString(1);
	        	hp=c.getInt(2);
	        	lv=c.getInt(3);
	        	sh=c.getInt(4);
	        	xw=c.getString(5);
	        	hk=c.getInt(6);
	        	bk=c.getInt(7);
	        	dk=c.getInt(8);
	        }
	        c.close();
	        db.close();
	        }
	/**
	 * This constructor ignores both arguments and leaves basedata null, so querydata needs an
	 * object made with the other constructor.
	 */
	public Guaiwumodel(int guaiwu,MainActivity context) {
	}
	public void sethk(int hk) {
		this.hk = hk;
	}
	public int gethk() {
		return hk;
	}
	public void setbk(int bk) {
		this.bk = bk;
	}
	public int getbk() {
		return bk;
	}
	public void setdk(int dk) {
		this.dk = dk;
	}
	public int getdk() {
		return dk;
	}

	public Guaiwumodel(Basedata baseData) {
		 this.basedata = baseData;
	     }

}
