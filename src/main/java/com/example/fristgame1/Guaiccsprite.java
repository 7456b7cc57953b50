/*
 * Monster sprite carrying its stats as plain fields that are set after construction. sethp fills
 * both the maximum hp and the remaining lshp, and Armeffect then changes lshp directly. yishang
 * raises incoming damage as a fraction, so 0.5 means one and a half times the bullet's sh.
 */
package com.example.fristgame1;

import org.cocos2d.config.ccMacros;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGRect;

public class Guaiccsprite extends CCSprite{
	 private String name;
	 private int tag;
	 private int hk;
	 private int bk;
	 private int dk;
	 private int hp;
	 /**
	  * Package-visible so hit handling can change it without a setter. Armeffect.si sets it to -1
	  * when a charge ends.
	  */
	 int lshp;
	 private int lv;
	 private int sh;
	 private String xw;
	float yishang=0,bingdong=0,du=0;
	//创建一个带参数的构造器
		public Guaiccsprite(String filepath) {
			//判断传入的参数filepath不为空
			assert filepath != null : "Invalid filename for sprite";
			//根据图像的文件名获取贴图，用单例模式保证不反复加载
			CCTexture2D texture = CCTextureCache.sharedTextureCache().addImage(
					filepath);
			//判断有无图像资源
			if (texture != null) {
				//通过图像资源的尺寸创建矩形
				CGRect rect = CGRect.make(0, 0, 0, 0);
				// The rect covers the full texture. If the image fails to load, only an error is
				// logged and the sprite stays uninitialized.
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
		public static Guaiccsprite Guaiccsprite(String filename){
			return new Guaiccsprite(filename);
		}
		public void settag(int tag){
			this.tag=tag;
		}
		/**
		 * Armeffect compares this value with 506 to pick the monster that charges.
		 */
		public int gettag(){
			return tag;
		}
		public void setname(String tag){
			this.name=tag;
		}
		public String getname(){
			return name;
		}
		public void sethp(int tag){
			this.hp=tag;
			this.lshp=tag;
		}
		public int gethp(){
			return hp;
		}
		public void setlv(int tag){
			this.lv=tag;
		}
		public int getlv(){
			return lv;
		}
		public void setsh(int tag){
			this.sh=tag;
		}
		public int getsh(){
			return sh;
		}
		public void setxw(String tag){
			this.xw=tag;
		}
		public String getxw(){
			return xw;
		} 
		public void sethk(int tag){
			this.hk=tag;
		}
		public int gethk(){
			return hk;
		}
		public void setbk(int tag){
			this.bk=tag;
		}
		public int getbk(){
			return bk;
		}
		public void setdk(int tag){
			this.dk=tag;
		}
		public int getdk(){
			return dk;
		}
}
