/*
 * Builds the about screen: a box of credit label lines plus three buttons. Two buttons ask the
 * platform to open external social pages and the third returns to the home screen. getInstance
 * creates one shared instance on first use, though the public constructor can also build more.
 * When painting, the background image is drawn first and the superclass then draws the added
 * components over it.
 */
package src.ximad.foxandgeese.screens;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;

import src.ximad.foxandgeese.components.Application;
import src.ximad.foxandgeese.components.CustomButton;
import src.ximad.foxandgeese.components.CustomItemBox;
import src.ximad.foxandgeese.components.LabelField;
import src.ximad.foxandgeese.components.UiScreen;
import src.ximad.foxandgeese.statics.Consts;
import src.ximad.foxandgeese.statics.Res;

public class AboutScreen extends UiScreen {
	private CustomItemBox box;
	
	private static AboutScreen instance;
	
	/**
	 * Gets AboutScreen object instance.
	 * @return AboutScreen object instance
	 */
	public static AboutScreen getInstance() {
		// The screen is built only on the first call, and later calls reuse it, so the buttons and
		// box are created once.
		if (instance == null) {
			instance = new AboutScreen();
		}
		return instance;		
	}

	/**
	 * Constructor that creates AboutScreen object.
	 */
	public AboutScreen() {
		// Each button gets its off and on images, and its onClick override decides what happens
		// when it is chosen.
		CustomButton twitter = new CustomButton(Res.ABOUT_TWITTER_OFF, Res.ABOUT_TWITTER_ON, null) {
			protected final void onClick() {
				openTwitter(AboutScreen.this);				
			}			
		};
		
		CustomButton fbook = new CustomButton(Res.ABOUT_FBOOK_OFF, Res.ABOUT_FBOOK_ON, null) {
			protected final void onClick() {
				openFacebook(AboutScreen.this);				
			}			
		};
		
		CustomButton menu = new CustomButton(Res.GAME_MENU_OFF, Res.GAME_MENU_ON, null) {
			protected final void onClick() {
				Application.setScreen(HomeScreen.getInstance());				
			}			
		};
		
		// Lines appear in the order they are added. Blank labels leave empty rows between
		// sections, and headings pass 0 as the second argument while the entries under them pass
		// 8.
		box = new CustomItemBox(Consts.ABOUT_BOX_W, Consts.ABOUT_BOX_H);
		
		box.oneMore(new LabelField("Fox and Geese", 0, 250));
		box.oneMore(new LabelField("Version 1.0.0", 8, 250));
		box.oneMore(new LabelField(""));
		box.oneMore(new LabelField("Design", 0, 250));
		box.oneMore(new LabelField("Maria Petrova", 8, 250));
		box.oneMore(new LabelField(""));
		box.oneMore(new LabelField("Programming", 0, 250));
		box.oneMore(new LabelField("Ivan Sokolov", 8, 250));
		box.oneMore(new LabelField(""));
		box.oneMore(new LabelField("Testing", 0, 250));
		box.oneMore(new LabelField("Pavel Orlov", 8, 250));
		box.oneMore(new LabelField(""));
		box.oneMore(new LabelField("Project Manager", 0, 250));
		box.oneMore(new LabelField("Nina Volkova", 8, 250));		
		
		add(twitter, Consts.ABOUT_BUTTON_TWITTER_X, Consts.ABOUT_BUTTON_TWITTER_Y);
		add(fbook, Consts.ABOUT_BUTTON_FBOOK_X, Consts.ABOUT_BUTTON_FBOOK_Y);
		// The menu button uses fixed coordinates instead of a constant.
		add(menu, 31, 60);
		add(box, Consts.ABOUT_BOX_X, Consts.ABOUT_BOX_Y);
	}
	
	public void onPaint(Graphics g) {
		// The background must be drawn before super.onPaint, or it would cover the buttons and the
		// box.
		Res.BACKGROUND_ABOUT.draw(g, 0, 0);
		super.onPaint(g);
	}
	
	/**
	 * Opens the developer's twitter page.
	 * @param screen AboutScreen object instance
	 */
	static void openTwitter(AboutScreen screen) {
        // If the device cannot handle the request, the exception is only printed, and the screen
        // stays as it is.
        try {
			Application.instance.platformRequest("http://twitter.com/#!/examplestudio");
		} catch (ConnectionNotFoundException e) {
			e.printStackTrace();
		}		
	}

	/**
	 * Opens the developer's facebook page.
	 * @param screen AboutScreen object instance
	 */
	static void openFacebook(AboutScreen screen) {
        try {
			Application.instance.platformRequest("http://www.facebook.com/examplestudio");
		} catch (ConnectionNotFoundException e) {
			e.printStackTrace();
		}		
	}

	
}
