/*
 * A sprite that carries one equipment record. It is built from an image file, and querydata then
 * fills its fields from the zhuangbei table row for a given tag.
 */
package com.example.fristgame1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.cocos2d.config.ccMacros;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGRect;

public class Zhuangbeiccsprite extends CCSprite{

	private int tag;
	private String name;
	private int hpl;
	private int hk;
	private int bk;
	private int dk;
	private String type;
	private String discribe;
	private int id;
	Basedata mydata;

	public Zhuangbeiccsprite(String filepath) {
		super();
		assert filepath != null: "Invalid filename for sprite";
		CCTexture2D texture =CCTextureCache.sharedTextureCache().addImage(filepath);
		// When the texture is found, the rect spans the whole image; otherwise an error is logged
		// and the sprite is left without a texture.
		if (texture != null) {
			CGRect rect = CGRect.make(0, 0, 0, 0);
			rect.size = texture.getContentSize();
			init(texture, rect);

		}
			else {
				ccMacros.CCLOGERROR("CCSprite", "Unable to load texture from file: " + filepath);		
			}

	}
	public static Zhuangbeiccsprite Zhuangbeiccsprite(String filename)
	{
		return new Zhuangbeiccsprite(filename);
	}
	
	public void querydata(int tag){
		// Uses the database held in MainActivity rather than one passed in, and closes it after
		// reading.
		mydata=MainActivity.mydata;
		SQLiteDatabase db=mydata.getWritableDatabase();
		String where = "tag="+Integer.toString(tag);
		System.out.println(where);
		// Columns are read by position, 0 to 7. When several rows share the tag the last one wins,
		// and with no match the fields keep their old values.
		Cursor cursor = db.query("zhuangbei", null, where, null, null, null, null);
		// 第二个参数是要查询的列
		while(cursor.moveToNext()){
			 this.tag=cursor.getInt(0);
			 this.name=cursor.getString(1);
			 this.hpl=cursor.getInt(2);
			 this.hk=cursor.getInt(3);
			 this.bk=cursor.getInt(4);
			 this.dk=cursor.getInt(5);
			 this.type=cursor.getString(6);
			 this.discribe=cursor.getString(7);
		}
		cursor.close();
		db.close();	
	}
	public void settag(int tag ){	this.tag=tag;	}
	public int gettag(){	return tag;	}
	
	public void setname(String name ){	this.name=name;}
	public String getname(){	return name;	}
	
	public void sethpl(int hpl ){	this.hpl=hpl;	}
	public int gethpl(){	return hpl;	}
	
	public void sethk(int hk ){	this.hk=hk;	}
	public int gethk(){	return hk;	}
	
	public void setbk(int bk ){	this.bk=bk;	}
	public int getbk(){	return bk;	}
	
	public void setdk(int dk ){	this.dk=dk;	}
	public int getdk(){	return dk;	}

	public String gettype(){return type;	}
	public String getdiscribe(){	return discribe;	}
	
	/**
	 * querydata does not fill id; it is set only through setid.
	 */
	public int getid(){	return id;	}
	public void setid(int id){	this.id=id;	}




}
