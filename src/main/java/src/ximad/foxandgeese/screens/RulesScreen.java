/*
 * Shows a scrollable box of game history and rules, with text lines and six pictures stacked in
 * the order they are added, plus one button that leaves the screen. The static callFrom records
 * who opened it. From the menu, the button shows the menu images and returns to HomeScreen. From
 * the game, it shows back images and resumes or recreates the GameScreen. Because the instance is
 * cached, onShow reapplies the images for the current callFrom each time the screen appears.
 */
package src.ximad.foxandgeese.screens;

import javax.microedition.lcdui.Graphics;

import src.ximad.foxandgeese.components.Application;
import src.ximad.foxandgeese.components.BitmapField;
import src.ximad.foxandgeese.components.CustomButton;
import src.ximad.foxandgeese.components.CustomItemBox;
import src.ximad.foxandgeese.components.LabelField;
import src.ximad.foxandgeese.components.UiScreen;
import src.ximad.foxandgeese.statics.Consts;
import src.ximad.foxandgeese.statics.Res;

public class RulesScreen extends UiScreen {

	public static final int CALL_FROM_MENU = 1;
	public static final int CALL_FROM_GAME = 2;

	/**
	 * Static so that the static handleBack and onShow both read the value last passed to
	 * getInstance or the constructor.
	 */
	private static int callFrom;

	private CustomItemBox rulesBox;

	private CustomButton button;

	private static RulesScreen instance;

	/**
	 * Updates callFrom on every call, even when the cached instance is returned, so one screen
	 * object serves both callers.
	 */
	public static RulesScreen getInstance(int callFrom) {
		RulesScreen.callFrom = callFrom;
		if (instance == null)
			instance = new RulesScreen(callFrom);
		return instance;
	}

	public RulesScreen(int callFrom) {
		RulesScreen.callFrom = callFrom;

		// back button
		if (callFrom == CALL_FROM_GAME) {
			button = new CustomButton(Res.POP_BACK_OFF, Res.POP_BACK_ON, null) {
				protected final void onClick() {
					handleBack(RulesScreen.this);
				}
			};
		} else {
			button = new CustomButton(Res.GAME_MENU_OFF, Res.GAME_MENU_ON,
					null) {
				protected final void onClick() {
					handleBack(RulesScreen.this);
				}
			};
		}

		// rules box
		rulesBox = new CustomItemBox(Consts.RULES_BOX_WIDTH, Consts.RULES_BOX_HEIGHT);

		// Each oneMore appends a row below the previous one, and the empty labels put blank rows
		// between text and pictures.
		rulesBox.oneMore(new LabelField(
						"This game is known since 14th",
						8, 310));
		rulesBox.oneMore(new LabelField(
						" century. It probably",
						8, 310));
		rulesBox.oneMore(new LabelField("originated in Scandinavia, as",
						8, 310));
		rulesBox.oneMore(new LabelField("a variant of Tafl. In the",
						8, 310));
		rulesBox.oneMore(new LabelField("English-speaking world a",
						8, 310));
		rulesBox.oneMore(new LabelField("simplified version is known",
						8, 310));
		rulesBox.oneMore(new LabelField("as Fox and Geese. The game",
						8, 310));
		rulesBox.oneMore(new LabelField(
						"was a favorite pastime of",
						8, 310));
		rulesBox.oneMore(new LabelField(
						"Edward IV and Queen Victoria.",
						8, 310));
		rulesBox.oneMore(new LabelField("", 8, 310));
		rulesBox.oneMore(new LabelField("The fox is placed in the middle",
						8, 310));
		rulesBox.oneMore(new LabelField(
						"of the board, and 17 geese are",
						8, 310));
		rulesBox.oneMore(new LabelField(
						"placed on one side of the board:",
						8, 310));
		rulesBox.oneMore(new LabelField("", 8, 310));
		rulesBox.oneMore(new BitmapField(Res.RULES_PIC_1));
		rulesBox.oneMore(new LabelField("", 8, 310));
		rulesBox.oneMore(new LabelField("Fox and geese move by turns.",
						8, 310));
		rulesBox.oneMore(new LabelField("Click on the goose for",
						8, 310));
		rulesBox.oneMore(new LabelField("selection",
						8, 310));
		rulesBox.oneMore(new LabelField(
						"",
						8, 310));
		rulesBox.oneMore(new BitmapField(Res.RULES_PIC_2));
		rulesBox.oneMore(new LabelField("", 8, 310));
		rulesBox.oneMore(new LabelField("Then click on an adjacent",
						8, 310));
		rulesBox.oneMore(new LabelField("blank position to move selected",
						8, 310));
		rulesBox.oneMore(new LabelField("goose:",
						8, 310));
		rulesBox.oneMore(new LabelField("", 8, 310));
		rulesBox.oneMore(new BitmapField(Res.RULES_PIC_3));
		rulesBox.oneMore(new LabelField("", 8, 310));
		rulesBox.oneMore(new LabelField("Fox can jump over geese,",
						8, 310));
		rulesBox.oneMore(new LabelField("capturing them:", 8, 310));
		rulesBox.oneMore(new LabelField("", 8, 310));
		rulesBox.oneMore(new BitmapField(Res.RULES_PIC_4));
		rulesBox.oneMore(new LabelField("", 8, 310));
		rulesBox.oneMore(new LabelField("The fox can jump twice:",
						8, 310));
		rulesBox.oneMore(new LabelField(""));
		rulesBox.oneMore(new BitmapField(Res.RULES_PIC_5));
		rulesBox.oneMore(new LabelField("", 8, 310));
		rulesBox.oneMore(new LabelField("The geese win if they surround",
						8, 310));
		rulesBox.oneMore(new LabelField("the fox so that it cannot move.",
						8, 310));
		rulesBox.oneMore(new LabelField("For example:",
						8, 310));
		rulesBox.oneMore(new LabelField("",
						8, 310));
		rulesBox.oneMore(new BitmapField(Res.RULES_PIC_6));
		rulesBox.oneMore(new LabelField("",
						8, 310));
		rulesBox.oneMore(new LabelField("The fox wins when only 4 geese",
						8, 310));
		rulesBox.oneMore(new LabelField("remain.",
						8, 310));
		rulesBox.oneMore(new LabelField("",
						8, 310));

		// addition
		add(button, Consts.RULES_MENU_X, Consts.RULES_MENU_Y);
		add(rulesBox, Consts.RULES_BOX_X, Consts.RULES_BOX_Y);
	}

	/**
	 * The masks are drawn after super.onPaint so they sit above the rules box and button rather
	 * than under them.
	 */
	public void onPaint(Graphics g) {
		// paint rules background
		Res.BACKGROUND_RULES.draw(g, 0, 0);

		super.onPaint(g);

		// paint masks over the background
		Res.RULES_MASK_1.draw(g, 0, 0);
		Res.RULES_MASK_2.draw(g, 0, Consts.RULES_MASK_2_Y);
	}

	/**
	 * Runs rulesBox.stop() on each display before resetting the button. The button gets the images
	 * for the current callFrom and is set back to NORMAL status, whatever state the last click
	 * left it in.
	 */
	public void onShow() {

		rulesBox.stop();

		if (callFrom == CALL_FROM_GAME) {
			button.setOffImage(Res.POP_BACK_OFF);
			button.setOnImage(Res.POP_BACK_ON);
		} else {
			button.setOffImage(Res.GAME_MENU_OFF);
			button.setOnImage(Res.GAME_MENU_ON);
		}
		button.setStatus(CustomButton.NORMAL);
	}

	/**
	 * Forwards idle ticks to the rules box before the base handling.
	 */
	public void onIdle() {
		if (rulesBox != null)
			rulesBox.onIdle();
		super.onIdle();
	}

	/**
	 * Only CALL_FROM_MENU goes to HomeScreen, and every other value is treated as coming from the
	 * game. With no live GameScreen, a new one is built with false, false, true. Otherwise the
	 * existing one is resumed and shown.
	 */
	static void handleBack(RulesScreen s) {
		if (callFrom == CALL_FROM_MENU)
			Application.setScreen(HomeScreen.getInstance());
		else {
			if (GameScreen.instance == null) {
				Application.setScreen(new GameScreen(false, false, true));
				return;
			} else {
				GameScreen.instance.resumeMe();
				Application.setScreen(GameScreen.instance);
			}
		}
	}

}
