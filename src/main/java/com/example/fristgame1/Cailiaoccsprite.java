/*
 * Sprite for a material item whose stats come from the cailiao table. The static factory stores
 * the Basedata that every instance's querydata uses, so it must run before querydata. querydata
 * then fills the fields that the getters return.
 */
package com.example.fristgame1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.cocos2d.config.ccMacros;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGRect;

public class Cailiaoccsprite extends CCSprite{
	static Basedata basedata1;
	int tag,size, pharnacy,magic,yingdu;
	String name,describe,type;
	//创建一个带参数的构造器
		public Cailiaoccsprite(String filepath) {
			//判断传入的参数filepath不为空
			assert filepath != null : "Invalid filename for sprite";
			//根据图像的文件名获取贴图，用单例模式保证不反复加载
			CCTexture2D texture = CCTextureCache.sharedTextureCache().addImage(
					filepath);
			//判断有无图像资源
			if (texture != null) {
				//通过图像资源的尺寸创建矩形
				CGRect rect = CGRect.make(0, 0, 0, 0);
				// The rect spans the whole texture, so the sprite shows the full image. If loading
				// fails, the sprite is left uninitialized and only an error is logged.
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
		public static Cailiaoccsprite Cailiaoccsprite(String filename,Basedata data){
			// This field is static, so the database passed last replaces the one that earlier
			// sprites query.
			basedata1=data;
			return new Cailiaoccsprite(filename);
		}
		public void querydata(int tag1){
			 SQLiteDatabase db = basedata1.getWritableDatabase();//通过SQLiteOpenHelper对象获取数据库操作对象实例
			        String sql = "tag="+Integer.toString(tag1);//记录数据库中每项信息的唯一记录性
			        System.out.println(sql);
			        Cursor c = db.query("cailiao", null, sql, null, null,null, null);//执行查询
			        // Columns are read by position, 0 to 7. When several rows match, the last one
			        // wins. When none match, the fields keep their earlier values.
			        while (c.moveToNext()){//遍历查询结果，然后解析查询处理的记录值
			        	tag=c.getInt(0);
			        	name=c.getString(1);
			        	size=c.getInt(2);
			        	yingdu=c.getInt(3);
			        	magic=c.getInt(4);
			        	pharnacy=c.getInt(5);
			        	type=c.getString(6);
			        	describe=c.getString(7);
			        }
			        c.close();
			        db.close();
		 }

	public int gettag(){
		return tag;
	}
	public String getname(){
		return name;
	}
	public String gettype(){
		return type;
	}
	public String getdescribe(){
		return describe;
	}
	public int getsize(){
		return size;
	}
	public void setsize(int i){
		size=i;
	}
	public int getyingdu(){
		return yingdu;
	}
	public int getmagic(){
		return magic;
	}
	public int getpharnacy(){
		return pharnacy;
	}
}
