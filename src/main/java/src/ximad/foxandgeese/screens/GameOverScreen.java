package src.ximad.foxandgeese.screens;

import javax.microedition.lcdui.Graphics;

import src.ximad.foxandgeese.components.Application;
import src.ximad.foxandgeese.components.CustomButton;
import src.ximad.foxandgeese.components.CustomTimerField;
import src.ximad.foxandgeese.components.DataManager;
import src.ximad.foxandgeese.components.Scoreboard;
import src.ximad.foxandgeese.components.Screen;
import src.ximad.foxandgeese.components.UiScreen;
import src.ximad.foxandgeese.statics.Consts;
import src.ximad.foxandgeese.statics.Res;

/**
 * Result screen with a looping animation thread. The result value indexes SEQ, delays,
 * GAME_OVER_ANIM and the Consts animation arrays, so it must be 0 to 3.
 */
public class GameOverScreen extends UiScreen {
	
	int animFrame = 0;	
	volatile boolean gameEnded = false;
	private CustomButton restartButton;
	private CustomButton menuButton;

	// definition of the steps of the animation for each situation
	public static final int[][] SEQ = {
		{0, 1, 2, 1, 2, 3, 2, 1, 2, 1, 0},
		{0, 1, 2, 3, 3, 2, 1, 0},
		{0, 1, 2, 1, 2, 3, 2, 1, 2, 1, 0},
		{0, 1, 2, 3, 3, 3, 2, 1, 0}
	};
	
	// delay between animation steps for each situation
	int [] delays = {
		100,
		100,
		100,
		120
	};
	
	/**
	 * Even values are wins and odd values are losses: result % 2 picks the background and result /
	 * 2 gives 0 for fox and 1 for geese.
	 */
	public static final int FOX_WON = 0;
	public static final int FOX_LOST = 1;
	public static final int GEESE_WON = 2;
	public static final int GEESE_LOST = 3;
	
	private boolean timerEnabled;
	private int result;
	private CustomTimerField timer;
	private int level;
	private int timeSeconds;
	
	public static final int MENU_X = 25;
	public static final int MENU_Y = 65;
	public static final int RESTART_X = 552;
	public static final int RESTART_Y = 58;
	
	/**
	 * Constructor that creates GameOverScreen object.
	 */
	public GameOverScreen(int result, int timeSeconds, final boolean humanVsHumanMode, final boolean isFox, int level) {
		this.result = result;
		this.level = level;
		this.timeSeconds = timeSeconds;
		// A timer and a score are only kept for a win with a positive time when DataManager
		// asks for the timer.
		timerEnabled = (timeSeconds > 0) && (result == FOX_WON || result == GEESE_WON) && DataManager.isNeedTimer();
		
		restartButton = new CustomButton(Res.GAME_RESTART_OFF, Res.GAME_RESTART_ON, null) {
			protected final void onClick() {
				// The result is recorded before the new game replaces this screen, and the same
				// mode and side are reused.
				recordResult(GameOverScreen.this);
				
				Application.setScreen(new GameScreen(humanVsHumanMode, isFox, false));
			}
		};
		
		menuButton = new CustomButton(Res.GAME_MENU_OFF, Res.GAME_MENU_ON, null) {
			protected final void onClick() {
				recordResult(GameOverScreen.this);
				
				Application.setScreen(HomeScreen.getInstance());
			}
		};
		
		if(timerEnabled) {
			timer = new CustomTimerField(timeSeconds);
			
			add(timer, 287, 310);
		}
		
        add(menuButton, MENU_X, MENU_Y);
        add(restartButton, RESTART_X, RESTART_Y);
		
		// Waits 1300 ms, then plays SEQ[result] with delays[result] between frames and repaints
		// only the animation rectangle. It loops until gameEnded is set by onHide or recordResult,
		// and that flag is checked before every frame.
		Thread anim = new Thread() {
			public void run() {
				while (!gameEnded) {
					GameOverScreen.this.delay(1300);

					for (int j = 0; j < SEQ[result].length; j++) {
						if (gameEnded) {
							return;
						}

						// SEQ values run from 0 to 3, so GAME_OVER_ANIM[result] must have at least
						// four frames.
						animFrame = SEQ[result][j];						
						GameOverScreen.this.delay(delays[result]);

						Screen.repaint(Consts.GAME_OVER_ANIM_X[result],
								Consts.GAME_OVER_ANIM_Y[result],
								Consts.GAME_OVER_ANIM_W[result],
								Consts.GAME_OVER_ANIM_H[result]);
					}
				}
			}
		};
		
		anim.start();
	}
	
	/**
	 * Defines how to draw this GameOverScreen on screen.
	 */
	public void onPaint(Graphics g) {
		// Index 0 draws the won background and index 1 the lost background.
		Res.POP_GAME_OVER[result % 2].draw(g, 0, 0);

		Res.GAME_OVER_ANIM[result][animFrame].draw(g,
				Consts.GAME_OVER_ANIM_X[result],
				Consts.GAME_OVER_ANIM_Y[result]);
		
		super.onPaint(g);
		
	}
	
	/**
	 * Defines how the thread that draws animation steps sleeps.
	 */
	public void delay(long delay) {
		// An interrupt is only printed, so it shortens one pause and the animation carries on.
		try {
			Thread.sleep(delay);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Notifies a screen that it's about to be
	 * removed from the screen container.
	 */
	public void onHide() {
		// Set before leaving so the animation thread exits at its next frame check.
		gameEnded = true;
		super.onHide();
	}
	
	/**
	 * Indexed by Calendar.MONTH, which starts at 0 for January. The surrounding spaces give the
	 * pattern "dd mon yyyy HH:MM".
	 */
	public static final String MONTHS[] = {" jan ", " feb ", " mar ", " apr "
		, " may ", " jun ", " jul ", " aug ", " sep ", " oct ", " nov ", " dec "};
	
	/**
	 * Adds game result to records database.
	 */
	static void recordResult(GameOverScreen screen) {
		
		// Only a timed win is stored. The side is passed as (result / 2) + 1, which is 1 for
		// FOX_WON and 2 for GEESE_WON.
		if(screen.timerEnabled) {
			java.util.Calendar calendar = java.util.Calendar.getInstance(java.util.TimeZone.getDefault());
			
			// the score table depends on the difficulty level
			int table = 0;
			
			// Only levels 0, 8 and 11 are listed, and any other level uses the table at 0.
			switch (screen.level) {			
			case Consts.GAME_HARD:
				table = Scoreboard.SCORE_HARD;
				break;
			case Consts.GAME_MEDIUM:
				table = Scoreboard.SCORE_MEDIUM;
				break;
			case Consts.GAME_EASY:
				table = Scoreboard.SCORE_EASY;
				break;			

			default:
				break;
			}				
			
			// current time
			int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
			int month = calendar.get(java.util.Calendar.MONTH);
			int year = calendar.get(java.util.Calendar.YEAR);
				
			int hour = calendar.get(java.util.Calendar.HOUR_OF_DAY);
			int minute = calendar.get(java.util.Calendar.MINUTE);
			
			// creating time string
			String date = "";
			
			// Day, hour and minute are zero-padded to two digits, so 7 becomes "07".
			if (day < 10) date += "0";
			date += String.valueOf(day);
			date += MONTHS[month];
			date += String.valueOf(year);
			date += " ";
			
			if (hour < 10) date += "0";
			date += String.valueOf(hour);
			date += ":";
			
			if (minute < 10) date += "0";
			date += String.valueOf(minute);					
			
			// adding new record
			DataManager.addResultToScoreboard(date, screen.timeSeconds, (screen.result / 2) + 1, table);
			// Stops the animation loop before the screen is replaced.
			screen.gameEnded = true;
		}
	}
}
