/*
 * Shows the settings page, with paired on/off buttons for sound and timer and three difficulty
 * buttons, and keeps the highlighted choice in step with DataManager. The states array records
 * which button of each group is selected and picks each button's images from Res.SETTINGS_BUTTONS.
 * Each click handler updates states and DataManager, then calls resetButtonPics to swap the
 * images. loadSettings fills states from DataManager at construction and again in onShow, so the
 * page matches the stored values each time it is opened.
 */
package src.ximad.foxandgeese.screens;

import javax.microedition.lcdui.Graphics;

import src.ximad.foxandgeese.components.Application;
import src.ximad.foxandgeese.components.CustomButton;
import src.ximad.foxandgeese.components.DataManager;
import src.ximad.foxandgeese.components.UiScreen;
import src.ximad.foxandgeese.statics.Consts;
import src.ximad.foxandgeese.statics.Res;

/**
 * Buttons are indexed 0–6 in buttons and states alike: sound on/off, easy/medium/hard, timer
 * on/off.
 */
public class SettingsScreen extends UiScreen {

	private CustomButton	soundOnButton;
	private CustomButton	soundOffButton;

	private CustomButton	easyButton;
	private CustomButton	mediumButton;
	private CustomButton	hardButton;

	private CustomButton	timeOnButton;
	private CustomButton	timeOffButton;

	// image offset per button within its group of SETTINGS_BUTTONS: 2 when selected, 0 otherwise
	private int[]			states	= { 0, 0, 0, 0, 0, 0, 0 };

	/**
	 * Index order must match the i * 4 image blocks in Res.SETTINGS_BUTTONS, because
	 * resetButtonPics walks this array by position.
	 */
	private CustomButton[]	buttons	= new CustomButton[7];

	private static SettingsScreen	instance	= null;

	/**
	 * Builds the screen lazily on first request and returns that same object afterwards.
	 */
	public static SettingsScreen getInstance() {
		if (instance == null) {
			instance = new SettingsScreen();

		}
		return instance;
	}

	/**
	 * loadSettings must run before the buttons are built, since each button's first images are
	 * chosen from states.
	 */
	public SettingsScreen() {

		loadSettings();

		soundOnButton = new CustomButton(Res.SETTINGS_BUTTONS[0 + states[0]], Res.SETTINGS_BUTTONS[0 + states[0] + 1], null) {
			@Override
			protected final void onClick() {
				soundOnClick();
			}
		};
		buttons[0] = soundOnButton;

		soundOffButton = new CustomButton(Res.SETTINGS_BUTTONS[4 + states[1]], Res.SETTINGS_BUTTONS[4 + states[1] + 1], null) {
			@Override
			protected final void onClick() {
				soundOffClick();
			}
		};
		buttons[1] = soundOffButton;

		easyButton = new CustomButton(Res.SETTINGS_BUTTONS[8 + states[2]], Res.SETTINGS_BUTTONS[8 + states[2] + 1], null) {
			@Override
			protected final void onClick() {
				difficultyEasyClick();
			}
		};
		buttons[2] = easyButton;

		mediumButton = new CustomButton(Res.SETTINGS_BUTTONS[12 + states[3]], Res.SETTINGS_BUTTONS[12 + states[3] + 1], null) {
			@Override
			protected final void onClick() {
				difficultyMediumClick();
			}
		};
		buttons[3] = mediumButton;

		hardButton = new CustomButton(Res.SETTINGS_BUTTONS[16 + states[4]], Res.SETTINGS_BUTTONS[16 + states[4] + 1], null) {
			@Override
			protected final void onClick() {
				difficultyHardClick();
			}
		};
		buttons[4] = hardButton;

		timeOnButton = new CustomButton(Res.SETTINGS_BUTTONS[20 + states[5]], Res.SETTINGS_BUTTONS[20 + states[5] + 1], null) {
			@Override
			protected final void onClick() {
				timeOnClick();
			}
		};
		buttons[5] = timeOnButton;

		timeOffButton = new CustomButton(Res.SETTINGS_BUTTONS[24 + states[6]], Res.SETTINGS_BUTTONS[24 + states[6] + 1], null) {
			@Override
			protected final void onClick() {
				timeOffClick();
			}
		};
		buttons[6] = timeOffButton;

		// The close button keeps fixed images and is not in buttons, so resetButtonPics never
		// touches it.
		CustomButton close = new CustomButton(Res.GAME_MENU_OFF, Res.GAME_MENU_ON, null) {
			@Override
			protected final void onClick() {
				menuClick();
			}
		};

		add(soundOnButton, Consts.BUTTON_SOUND_ON_X, Consts.BUTTON_SOUND_ON_Y);
		add(soundOffButton, Consts.BUTTON_SOUND_OFF_X, Consts.BUTTON_SOUND_OFF_Y);

		add(easyButton, Consts.BUTTON_DIFFICULTY_EASY_X, Consts.BUTTON_DIFFICULTY_EASY_Y);
		add(mediumButton, Consts.BUTTON_DIFFICULTY_MEDIUM_X, Consts.BUTTON_DIFFICULTY_MEDIUM_Y);
		add(hardButton, Consts.BUTTON_DIFFICULTY_HARD_X, Consts.BUTTON_DIFFICULTY_HARD_Y);

		add(timeOnButton, Consts.BUTTON_TIME_ON_X, Consts.BUTTON_TIME_ON_Y);
		add(timeOffButton, Consts.BUTTON_TIME_OFF_X, Consts.BUTTON_TIME_OFF_Y);

		add(close, Consts.SETTINGS_SCREEN_MENU_X, Consts.SETTINGS_SCREEN_MENU_Y);
	}

	/**
	 * Clicking a button that is already selected changes nothing except refreshing images;
	 * otherwise it selects this button, clears its partner and stores the choice.
	 */
	public void soundOnClick() {
		if (states[0] == 0) {
			states[0] = 2;
			states[1] = 0;
			DataManager.setSoundState(true);
		}

		resetButtonPics();
	}

	public void soundOffClick() {
		if (states[1] == 0) {
			states[1] = 2;
			states[0] = 0;
			DataManager.setSoundState(false);
		}

		resetButtonPics();
	}

	/**
	 * Selecting one difficulty clears the other two, so at most one of states[2..4] is 2 after any
	 * click.
	 */
	public void difficultyEasyClick() {
		if (states[2] == 0) {
			states[2] = 2;
			states[3] = 0;
			states[4] = 0;
			DataManager.setHard(Consts.GAME_EASY);
		}

		resetButtonPics();
	}

	public void difficultyMediumClick() {
		if (states[3] == 0) {
			states[3] = 2;
			states[2] = 0;
			states[4] = 0;
			DataManager.setHard(Consts.GAME_MEDIUM);
		}

		resetButtonPics();
	}

	public void difficultyHardClick() {
		if (states[4] == 0) {
			states[4] = 2;
			states[3] = 0;
			states[2] = 0;
			DataManager.setHard(Consts.GAME_HARD);
		}

		resetButtonPics();
	}

	public void timeOnClick() {
		if (states[5] == 0) {
			states[5] = 2;
			states[6] = 0;
			DataManager.setNeedTimer(true);
		}

		resetButtonPics();
	}

	public void timeOffClick() {
		if (states[6] == 0) {
			states[6] = 2;
			states[5] = 0;
			DataManager.setNeedTimer(false);
		}

		resetButtonPics();
	}

	/**
	 * Each button owns four images starting at i * 4: off and on images at offsets 0 and 1 when
	 * unselected, 2 and 3 when selected. For example, hard (i = 4) selected gives off image 18 and
	 * on image 19.
	 */
	public void resetButtonPics() {

		for (int i = 0; i < 7; i++) {
			buttons[i].setOnImage(Res.SETTINGS_BUTTONS[i * 4 + states[i] + 1]);
			buttons[i].setOffImage(Res.SETTINGS_BUTTONS[i * 4 + states[i]]);
		}

	}

	public void menuClick() {
		Application.setScreen(HomeScreen.getInstance());
	}

	/**
	 * The background is drawn first so super.onPaint can draw the buttons on top of it.
	 */
	@Override
	public void onPaint(final Graphics g) {
		Res.BACKGROUND_SETTINGS.draw(g, 0, 0);
		super.onPaint(g);
	}

	private void loadSettings() {

		if (DataManager.getSoundState()) {
			states[0] = 2;
			states[1] = 0;
		} else {
			states[1] = 2;
			states[0] = 0;
		}

		// If the stored difficulty matches none of the three cases, entries 2–4 keep their earlier
		// values. On a fresh screen that means no difficulty is highlighted.
		switch (DataManager.getHard()) {
			case Consts.GAME_EASY:
				states[2] = 2;
				states[3] = 0;
				states[4] = 0;
				break;
			case Consts.GAME_MEDIUM:
				states[3] = 2;
				states[2] = 0;
				states[4] = 0;
				break;
			case Consts.GAME_HARD:
				states[4] = 2;
				states[2] = 0;
				states[3] = 0;
				break;
		}

		if (DataManager.isNeedTimer()) {
			states[5] = 2;
			states[6] = 0;
		} else {
			states[6] = 2;
			states[5] = 0;
		}
	}

	/**
	 * Re-reads DataManager and refreshes the images before repainting, so values changed elsewhere
	 * since the last visit are shown.
	 */
	@Override
	public void onShow() {
		loadSettings();
		resetButtonPics();
		repaint();
	}

}
