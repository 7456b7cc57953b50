/*
 * A sprite for an item whose details (tag, name, type, description, size, money) are read from the
 * xiaohao table. The static factory stores the database in a static field shared by every instance
 * before constructing, and querydata uses that field, so querydata needs at least one earlier
 * factory call.
 */
package com.example.fristgame1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.cocos2d.config.ccMacros;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGRect;

public class xiaohaoccsprite extends CCSprite{
	static Basedata basedata1;
	int tag;
	String name;
	String type;
	String describe;
	int size;
	int money;
	/**
	 * Loads the texture through the shared cache and initialises the sprite with a rect covering
	 * the whole texture; if loading fails only an error is logged.
	 */
	public xiaohaoccsprite(String filename){
		CCTexture2D texture=null;
		assert filename !=null :"Invalid filename for sprite";
		texture=CCTextureCache.sharedTextureCache().addImage(filename);
		if (texture !=null){
			CGRect rect=CGRect.make(0, 0, 0, 0);
			rect.size=texture.getContentSize();
			init(texture, rect);
		}
		else {
			ccMacros.CCLOGERROR("CCSprite", "Unable to load texture from file: "+filename);
		}
	}
	public static xiaohaoccsprite xiaohaoccsprite(String filename,Basedata basedata){
		basedata1=basedata;
		return new xiaohaoccsprite(filename);
	}
	public void querydata(int t) {
    	SQLiteDatabase mySQL=basedata1.getWritableDatabase();
    	String sql="tag="+Integer.toString(t);
    	System.out.println(sql);
		Cursor c= mySQL.query("xiaohao", null,sql, null, null, null, null);
		// Copies columns 0 to 5 in table order; with several matching rows the last one wins, with
		// none the fields keep their old values.
		while (c.moveToNext()){
			this.tag=c.getInt(0);
			this.name=c.getString(1);
			this.type=c.getString(2);
			this.describe=c.getString(3);
			this.size=c.getInt(4);
			this.money=c.getInt(5);
		}
		c.close();
		mySQL.close();
    }
	public int gettag(){return tag;}
	public String getname(){return name;}
	public String gettype(){return type;}
	public String getdescribe(){return describe;}
	public int getsize(){return size;}
	public void setsize(int x){size=x;}
	public int getmoney(){return money;}
}
