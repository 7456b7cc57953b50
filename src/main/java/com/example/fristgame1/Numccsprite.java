/*
 * A sprite that shows one decimal digit of a number by swapping its texture to "0.png" through
 * "9.png". The constructor follows CCSprite's own file loading: it gets the texture from the
 * shared cache and uses the whole image as the frame. ge, shi, bai and qian each pull out one
 * place of num, so four such sprites side by side can show a four-digit number; for 4725 they show
 * 5, 2, 7 and 4. If the digit they compute is not 0 to 9, no case matches and the sprite keeps its
 * current texture.
 */
package com.example.fristgame1;

import org.cocos2d.config.ccMacros;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGRect;

public class Numccsprite extends CCSprite{

	public Numccsprite(String filepath) {
		super();
			CCTexture2D texture=null;
			// Java assertions are off unless enabled, so a null path usually gets past this line
			// and reaches addImage.
			assert (filepath!=null):"Invalid filename for sprite";
			texture=CCTextureCache.sharedTextureCache().addImage(filepath);
			if(texture!=null){
				// The rect starts at the origin and takes the full texture size, so the whole
				// image becomes the sprite frame.
				CGRect rect=CGRect.make(0,0,0,0);
				rect.size=texture.getContentSize();
				init(texture,rect);
			}
			else{
				// When loading fails, only an error is logged and init is never called, so the
				// sprite has no texture.
				ccMacros.CCLOGERROR("CCSprite","Unable to load texture from file: "+filepath);
			}
	}
		/**
		 * Factory matching cocos2d's CCSprite.sprite style; it just calls the constructor.
		 */
		public static Numccsprite numccsprite(String filename){
			return new Numccsprite(filename);
		}
		
		/**
		 * Ones place: num%10, so 4725 gives 5. A negative num gives a negative remainder, such as
		 * -7, which matches no case.
		 */
		public void ge(int num){
			int n=num%10;
			switch(n){
			case 0:
				// The shared cache reads the file only the first time, so repeated calls reuse the
				// loaded texture.
				CCTexture2D img=CCTextureCache.sharedTextureCache().addImage("0.png");
				this.setTexture(img);
				break;
			case 1:
				CCTexture2D img1=CCTextureCache.sharedTextureCache().addImage("1.png");	
				this.setTexture(img1);
				break;
			case 2:
				CCTexture2D img2=CCTextureCache.sharedTextureCache().addImage("2.png");	
				this.setTexture(img2);
				break;
			case 3:
				CCTexture2D img3=CCTextureCache.sharedTextureCache().addImage("3.png");	
				this.setTexture(img3);
				break;
			case 4:
				CCTexture2D img4=CCTextureCache.sharedTextureCache().addImage("4.png");	
				this.setTexture(img4);
				break;
			case 5:
				CCTexture2D img5=CCTextureCache.sharedTextureCache().addImage("5.png");
				this.setTexture(img5);
				break;
			case 6:
				CCTexture2D img6=CCTextureCache.sharedTextureCache().addImage("6.png");
				this.setTexture(img6);
				break;
			case 7:
				CCTexture2D img7=CCTextureCache.sharedTextureCache().addImage("7.png");
				this.setTexture(img7);
				break;
			case 8:
				CCTexture2D img8=CCTextureCache.sharedTextureCache().addImage("8.png");
				this.setTexture(img8);
				break;
			case 9:
				CCTexture2D img9=CCTextureCache.sharedTextureCache().addImage("9.png");
				this.setTexture(img9);
				break;
			}
		}
		/**
		 * Tens place: (num/10)%10, so 4725 gives 472%10 = 2.
		 */
		public void shi(int num){
			int n=(num/10)%10;
			switch(n){
			case 0:
				CCTexture2D img=CCTextureCache.sharedTextureCache().addImage("0.png");
				this.setTexture(img);
				break;
			case 1:
				CCTexture2D img1=CCTextureCache.sharedTextureCache().addImage("1.png");	
				this.setTexture(img1);
				break;
			case 2:
				CCTexture2D img2=CCTextureCache.sharedTextureCache().addImage("2.png");	
				this.setTexture(img2);
				break;
			case 3:
				CCTexture2D img3=CCTextureCache.sharedTextureCache().addImage("3.png");	
				this.setTexture(img3);
				break;
			case 4:
				CCTexture2D img4=CCTextureCache.sharedTextureCache().addImage("4.png");	
				this.setTexture(img4);
				break;
			case 5:
				CCTexture2D img5=CCTextureCache.sharedTextureCache().addImage("5.png");
				this.setTexture(img5);
				break;
			case 6:
				CCTexture2D img6=CCTextureCache.sharedTextureCache().addImage("6.png");
				this.setTexture(img6);
				break;
			case 7:
				CCTexture2D img7=CCTextureCache.sharedTextureCache().addImage("7.png");
				this.setTexture(img7);
				break;
			case 8:
				CCTexture2D img8=CCTextureCache.sharedTextureCache().addImage("8.png");
				this.setTexture(img8);
				break;
			case 9:
				CCTexture2D img9=CCTextureCache.sharedTextureCache().addImage("9.png");
				this.setTexture(img9);
				break;
			}
		}
		/**
		 * Hundreds place: (num/100)%10, so 4725 gives 47%10 = 7.
		 */
		public void bai(int num){
			int n=(num/100)%10;
			switch(n){
			case 0:
				CCTexture2D img=CCTextureCache.sharedTextureCache().addImage("0.png");
				this.setTexture(img);
				break;
			case 1:
				CCTexture2D img1=CCTextureCache.sharedTextureCache().addImage("1.png");	
				this.setTexture(img1);
				break;
			case 2:
				CCTexture2D img2=CCTextureCache.sharedTextureCache().addImage("2.png");	
				this.setTexture(img2);
				break;
			case 3:
				CCTexture2D img3=CCTextureCache.sharedTextureCache().addImage("3.png");	
				this.setTexture(img3);
				break;
			case 4:
				CCTexture2D img4=CCTextureCache.sharedTextureCache().addImage("4.png");	
				this.setTexture(img4);
				break;
			case 5:
				CCTexture2D img5=CCTextureCache.sharedTextureCache().addImage("5.png");
				this.setTexture(img5);
				break;
			case 6:
				CCTexture2D img6=CCTextureCache.sharedTextureCache().addImage("6.png");
				this.setTexture(img6);
				break;
			case 7:
				CCTexture2D img7=CCTextureCache.sharedTextureCache().addImage("7.png");
				this.setTexture(img7);
				break;
			case 8:
				CCTexture2D img8=CCTextureCache.sharedTextureCache().addImage("8.png");
				this.setTexture(img8);
				break;
			case 9:
				CCTexture2D img9=CCTextureCache.sharedTextureCache().addImage("9.png");
				this.setTexture(img9);
				break;
			}
		}
		/**
		 * Thousands place: num/1000 with no %10, so 4725 gives 4, but 12345 gives 12, which
		 * matches no case and leaves the texture unchanged. Only values below 10000 change this
		 * digit.
		 */
		public void qian(int num){
			int n=(num/1000);
			switch(n){
			case 0:
				CCTexture2D img=CCTextureCache.sharedTextureCache().addImage("0.png");
				this.setTexture(img);
				break;
			case 1:
				CCTexture2D img1=CCTextureCache.sharedTextureCache().addImage("1.png");	
				this.setTexture(img1);
				break;
			case 2:
				CCTexture2D img2=CCTextureCache.sharedTextureCache().addImage("2.png");	
				this.setTexture(img2);
				break;
			case 3:
				CCTexture2D img3=CCTextureCache.sharedTextureCache().addImage("3.png");	
				this.setTexture(img3);
				break;
			case 4:
				CCTexture2D img4=CCTextureCache.sharedTextureCache().addImage("4.png");	
				this.setTexture(img4);
				break;
			case 5:
				CCTexture2D img5=CCTextureCache.sharedTextureCache().addImage("5.png");
				this.setTexture(img5);
				break;
			case 6:
				CCTexture2D img6=CCTextureCache.sharedTextureCache().addImage("6.png");
				this.setTexture(img6);
				break;
			case 7:
				CCTexture2D img7=CCTextureCache.sharedTextureCache().addImage("7.png");
				this.setTexture(img7);
				break;
			case 8:
				CCTexture2D img8=CCTextureCache.sharedTextureCache().addImage("8.png");
				this.setTexture(img8);
				break;
			case 9:
				CCTexture2D img9=CCTextureCache.sharedTextureCache().addImage("9.png");
				this.setTexture(img9);
				break;
			}
		}
		
}
