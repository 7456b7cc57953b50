/*
 * A sprite for one projectile weapon, made from an image file and filled by querydata from the
 * toushewu row for a given tag. The factory stores the given database in a static field that
 * querydata later uses, so the factory, not the constructor alone, must be called before
 * querydata.
 */
package com.example.fristgame1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.cocos2d.config.ccMacros;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGRect;

public class Zidanccsprite extends CCSprite {
private int tag;
private String name;
private int sh;
private String lx;
private int sd;
private int zdsl;
private int hs;
private int bs;
private int ds;
private String describe; 
private int id;
private int sum;
/**
 * Shared by all instances: each factory call replaces it, so querydata uses whichever database was
 * passed last.
 */
static Basedata basedata1;

	public Zidanccsprite(String filepath) {
		super();
		assert filepath != null: "Invalid filename for sprite";
		CCTexture2D texture =CCTextureCache.sharedTextureCache().addImage(filepath);
		// The rect covers the full texture; a missing file only logs an error and leaves the
		// sprite uninitialised.
		if (texture != null) {
			CGRect rect = CGRect.make(0, 0, 0, 0);
			rect.size = texture.getContentSize();
			init(texture, rect);

		}
			else {
				ccMacros.CCLOGERROR("CCSprite", "Unable to load texture from file: " + filepath);		
			}

	}
	public static Zidanccsprite Zidanccsprite(String filename,Basedata basedata2)
	{
		basedata1=basedata2;
		return new Zidanccsprite(filename);
	}
	
	public void querydata(int tag){
		SQLiteDatabase db=basedata1.getWritableDatabase();
		String where = "tag="+Integer.toString(tag);
		System.out.println(where);
		// Columns are read by position, 0 to 10. The last matching row wins and no match leaves
		// the fields unchanged; the database is closed afterwards.
		Cursor cursor = db.query("toushewu", null, where, null, null, null, null);
		// 第二个参数是要查询的列
		while(cursor.moveToNext()){
			 this.tag=cursor.getInt(0);
			 this.name=cursor.getString(1);
			 this.sh=cursor.getInt(2);
			 this.lx=cursor.getString(3);
			 this.sd=cursor.getInt(4);
			 this.zdsl=cursor.getInt(5);
			 this.hs=cursor.getInt(6);
			 this.bs=cursor.getInt(7);
			 this.ds=cursor.getInt(8);
			 this.describe=cursor.getString(9);
			 // sum comes from column 10 here, and WuqiLayer then replaces it with the saved count.
			 this.sum=cursor.getInt(10);
		}
		cursor.close();
		db.close();	
	}

	
	public int gettag(){	return tag;	}
	
	public int getsh(){	return sh;	}
	/**
	 * Lets a caller raise damage after loading, as WuqiLayer does with the save-count bonus.
	 */
	public void setsh(int sh){	this.sh=sh;	}
	
	public int getsd(){	return sd;	}
	
	public int geths(){	return hs;	}
	
	public int getbs(){	return bs;	}
	
	public int getds(){	return ds;	}
	
	public int getzdsl(){	return zdsl;}
	
	public String getname(){	return name;	}
	public String getlx(){	return lx;	}
	public String getdescribe(){	return describe;	}
	
	public int getsum(){	return sum;	}
	public void setsum(int sum){	this.sum=sum;	}
	
	public int getid(){	return id;	}
	public void setid(int id){	this.id=id;	}
	
}
