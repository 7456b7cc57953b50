/*
 * Sprite for one saved pet whose details come from a row of cwcundang. The static factory records
 * the Basedata that querydata uses, then builds the sprite from an image file. querydata, keyed by
 * id, fills the fields read by the getters, which CwLayer shows as labels.
 */
package com.example.fristgame1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.cocos2d.config.ccMacros;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGRect;

public class Cwccsprite extends CCSprite {
	/**
	 * Shared by all pet sprites: each factory call replaces it for every instance.
	 */
	static Basedata basedata1;
	int id,lv,wuxing,tag,chengzhangdu,magic;
	String name,pingzhi,jineng;
	//创建一个带参数的构造器
		public Cwccsprite(String filepath) {
			//判断传入的参数filepath不为空
			assert filepath != null : "Invalid filename for sprite";
			//根据图像的文件名获取贴图，用单例模式保证不反复加载
			CCTexture2D texture = CCTextureCache.sharedTextureCache().addImage(
					filepath);
			//判断有无图像资源
			if (texture != null) {
				//通过图像资源的尺寸创建矩形
				CGRect rect = CGRect.make(0, 0, 0, 0);
				rect.size = texture.getContentSize();
				//调用初始化方法
				init(texture, rect);
			} else {
				//打印日志
				ccMacros.CCLOGERROR(
						"CCSprite",
						"Unable to load texture from file: "
								+ filepath);
			}
		}
		public static Cwccsprite Cwccsprite(String filename,Basedata data){
			basedata1=data;
			return new Cwccsprite(filename);
		}
		public void querydata(int tag1){
			 SQLiteDatabase db = basedata1.getWritableDatabase();//通过SQLiteOpenHelper对象获取数据库操作对象实例
			        // Filters on the id column, e.g. id=3. With no match, the fields keep their
			        // defaults, 0 or null.
			        String sql = "id="+Integer.toString(tag1);//记录数据库中每项信息的唯一记录性
			        System.out.println(sql);
			        Cursor c = db.query("cwcundang", null, sql, null, null,null, null);//执行查询
			        // Reads columns 0 to 8 by position. jineng holds skills separated by newlines,
			        // which CwLayer splits into one label per line.
			        while (c.moveToNext()){//遍历查询结果，然后解析查询处理的记录值
			        	id=c.getInt(0);
			        	name=c.getString(1);
			        	tag=c.getInt(2);
			        	pingzhi=c.getString(3);
			        	lv=c.getInt(4);
			        	magic=c.getInt(5);
			        	jineng=c.getString(6);
			        	wuxing=c.getInt(7);
			        	chengzhangdu=c.getInt(8);
			        }
			        c.close();
			        // Because the database is closed here, each query opens its own handle.
			        db.close();
		 }
 	public int getid(){
		return id;
	}
	public String getname(){
		return name;
	}
	public String getpingzhi(){
		return pingzhi;
	}
	public int getlv(){
		return lv;
	}
	public int getwuxing(){
		return wuxing;
	}
	public String getjineng(){
		return jineng;
	}

 	public int getmagic(){
		return magic;
	}
 	public int getchengzhangdu(){
		return chengzhangdu;
	}
	public int gettag(){
		return tag;
	}
}
