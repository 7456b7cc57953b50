/*
 * Test layer placing the sprite Numccsprite.numccsprite builds from "0.png" at (500, 500).
 */
package com.example.fristgame1;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;

public class TestLayer extends CCLayer{
	CCSprite cs1=Numccsprite.numccsprite("0.png");
	public TestLayer(){
		cs1.setPosition(500, 500);
		this.addChild(cs1);
	}

}
