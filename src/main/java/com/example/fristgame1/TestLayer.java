package com.example.fristgame1;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;

public class TestLayer extends CCLayer{
	CCSprite cs1=Numccsprite.sprite("0.png");
	public TestLayer(){
		// The cast throws ClassCastException unless Numccsprite.sprite returned a Numccsprite.
		Numccsprite n=(Numccsprite) cs1;
		n.setPosition(500, 500);
		this.addChild(n);
	}

}
