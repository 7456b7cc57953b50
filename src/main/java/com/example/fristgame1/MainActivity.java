/*
 * Starts the game: it creates the shared SQLite helper for "my.db", attaches the cocos2d director
 * to a GL surface view, and runs the title scene (MainLayer). It fixes the landscape orientation,
 * 60 fps and a 1600x800 design size, and the layers position their sprites in those coordinates.
 */
package com.example.fristgame1;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

public class MainActivity extends Activity {

	
	private CCGLSurfaceView view;
	/**
	 * Static handle to the running activity, set before anything else in onCreate.
	 */
	public static MainActivity app;
	/**
	 * Static database helper that later layers read directly. It must be created before any layer
	 * that queries it is built.
	 */
	public static Basedata mydata;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		app=this;
		super.onCreate(savedInstanceState);
		// Created before the first scene, because MainLayer and the layers after it use
		// MainActivity.mydata.
		mydata=new Basedata(this, "my.db", null, 1);
		view=new CCGLSurfaceView(this);
		setContentView(view);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);	
		CCDirector  director=CCDirector.sharedDirector();
		director.attachInView(view);
		director.setDisplayFPS(true);
		director.setAnimationInterval(1.0f/60.0f);
		director.setDeviceOrientation(1);
		// Design resolution; positions such as (1450,400) in the layers are given in this 1600x800
		// space.
		director.setScreenSize(1600, 800);
		CCScene cene=CCScene.node();
		cene.addChild(new MainLayer(mydata));
		director.runWithScene(cene);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is marked as handled but does nothing else.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
