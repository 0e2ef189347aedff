/*
 * Loads the game's images into public static Bitmap fields that other code reads directly once a
 * Res has been constructed. Before that, the Bitmap fields hold null. The constructor runs a fixed
 * sequence. It builds the shadow pixel buffer, then loadGameAnimations fills the three-level
 * character animation table and the game-over frames. Next loadButtons loads the button and popup
 * images, and the constructor then loads backgrounds, board pieces, digits, plates, score and
 * rules art. LoadingScreen.incState is called eight times along the way, four from
 * loadGameAnimations and four from the constructor, so the loading screen can advance as stages
 * finish.
 */
package src.ximad.foxandgeese.statics;

import src.ximad.foxandgeese.components.Bitmap;
import src.ximad.foxandgeese.screens.LoadingScreen;

public class Res
{
	/**
	 * Packed ARGB pixels built by the constructor: 230400 entries read as 180 rows of 1280, with
	 * all color bits zero, so every pixel is black at some opacity.
	 */
	public static int[] SHADOW_RGB;

	public static Bitmap RULES_PIC_1;
	public static Bitmap RULES_PIC_2;
	public static Bitmap RULES_PIC_3;
	public static Bitmap RULES_PIC_4;
	public static Bitmap RULES_PIC_5;
	public static Bitmap RULES_PIC_6;

	public static Bitmap BACKGROUND_HOME;
	public static Bitmap BACKGROUND_GAME;
	public static Bitmap BACKGROUND_SETTINGS;
	public static Bitmap BACKGROUND_SCORES;
	public static Bitmap BACKGROUND_ABOUT;
	public static Bitmap BACKGROUND_RULES;

	public static Bitmap HOME_SCREEN_SCREENSHOT;
	public static Bitmap GAME_SCREEN_SCREENSHOT;
	public static Bitmap SCORES_SCREENSHOT;

	/**
	 * Piece images indexed as [cell kind][state]. Row 0 holds NO_PIC in both slots, row 1 the
	 * BALL_FOX pair, and rows 2 and 3 the same BALL_GEESE pair. Column 0 is the plain image and
	 * column 1 the selected one.
	 */
	public static Bitmap[][] BALLS;
	public static Bitmap SELECTOR;
	public static Bitmap SELECTOR_ACTIVATED;
	public static Bitmap NO_PIC;

	/**
	 * Holds Consts.PLATES_COUNT images, element i loaded from plate_i.png.
	 */
	public static Bitmap[] PLATE;
	public static Bitmap POPUP_COVER;
	public static Bitmap POPUP_QUIT;

	public static Bitmap OR_PIC;

	public static Bitmap SCORES_NAME_FIELD;
	public static Bitmap SCORES_ERASE;
	public static Bitmap SCORES_MASK;
	/**
	 * Index 0 is NO_PIC, 1 the fox mark and 2 the geese mark, in the same order as BALLS rows 0 to
	 * 2.
	 */
	public static Bitmap[] SCORES_MARKS;

	public static Bitmap SCORES_EASY_ON;
	public static Bitmap SCORES_EASY_OFF;
	public static Bitmap SCORES_MEDIUM_ON;
	public static Bitmap SCORES_MEDIUM_OFF;
	public static Bitmap SCORES_HARD_ON;
	public static Bitmap SCORES_HARD_OFF;
	public static Bitmap SCORES_EASY;
	public static Bitmap SCORES_MEDIUM;
	public static Bitmap SCORES_HARD;

	public static Bitmap SCORES_NO_RESULT_ON;
	public static Bitmap SCORES_NO_RESULT_OFF;

	public static Bitmap RULES_MASK_1;
	public static Bitmap RULES_MASK_2;

	/**
	 * Ten images, entry i loaded from Consts.TIMER_NUMBERS[i]. STEP_NUMBERS has the same layout,
	 * loaded from Consts.STEP_NUMBERS.
	 */
	public static Bitmap[] TIMER_NUMBERS;
	public static Bitmap TIMER_COLON;
	public static Bitmap[] STEP_NUMBERS;
	public static Bitmap TIMER_INACTIVE;

	/**
	 * Indexed [owner][clip][frame]: owner 0 reads the fox folder, 1 goose_fat and 2 goose_tall.
	 * Clip 0 of each owner is one still frame, and every other clip holds as many frames as
	 * loadGameAnimations allocates for it.
	 */
	public static Bitmap[][][] GAME_ANIM;
	/**
	 * Four rows of four frames, rows in the order fox_won, fox_lost, geese_won, geese_lost.
	 */
	public static Bitmap[][] GAME_OVER_ANIM;

	//	************** B U T T O N S *******************

	// Home page buttons 

	public static Bitmap HOME_NEW_GAME_ON;
	public static Bitmap HOME_NEW_GAME_OFF;
	public static Bitmap HOME_CONTINUE_ON;
	public static Bitmap HOME_CONTINUE_OFF;
	public static Bitmap HOME_CONTINUE_INACT;

	public static Bitmap HOME_RULES_ON;
	public static Bitmap HOME_RULES_OFF;
	public static Bitmap HOME_SETTINGS_ON;
	public static Bitmap HOME_SETTINGS_OFF;
	public static Bitmap HOME_SCORES_ON;
	public static Bitmap HOME_SCORES_OFF;
	public static Bitmap HOME_ABOUT_ON;
	public static Bitmap HOME_ABOUT_OFF;
	public static Bitmap HOME_QUIT_ON;
	public static Bitmap HOME_QUIT_OFF;

	// Settings page buttons 

	public static Bitmap[] SETTINGS_BUTTONS;
	/**
	 * Paths come in pairs, with the _off image at the even index and the _on image at the odd one,
	 * 28 paths in all. loadButtons loads each path into the same index of SETTINGS_BUTTONS, so
	 * position is the only key; inserting or reordering an entry shifts every later image. Entries
	 * 20-21 and 24-25 repeat the paths at 0-1 and 4-5, and each gets its own load call.
	 */
	public static final String[] SETTINGS_BUTTON_PATH =
	{
		"/img/buttons/on_black_off.png", 
		"/img/buttons/on_black_on.png",

		"/img/buttons/on_sound_off.png", 
		"/img/buttons/on_sound_on.png", 

		"/img/buttons/off_black_off.png", 
		"/img/buttons/off_black_on.png",

		"/img/buttons/off_sound_off.png", 
		"/img/buttons/off_sound_on.png",

		"/img/buttons/easy_black_off.png", 
		"/img/buttons/easy_black_on.png",		

		"/img/buttons/easy_off.png",
		"/img/buttons/easy_on.png",

		"/img/buttons/medium_black_off.png", 
		"/img/buttons/medium_black_on.png",

		"/img/buttons/medium_off.png",
		"/img/buttons/medium_on.png",

		"/img/buttons/hard_black_off.png", 
		"/img/buttons/hard_black_on.png",

		"/img/buttons/hard_off.png", 
		"/img/buttons/hard_on.png",

		// SHADOWS  on button
		"/img/buttons/on_black_off.png",
		"/img/buttons/on_black_on.png",

		"/img/buttons/on_time_off.png",
		"/img/buttons/on_time_on.png",

		// SHADOWS off button 
		"/img/buttons/off_black_off.png",
		"/img/buttons/off_black_on.png",

		"/img/buttons/off_time_off.png",
		"/img/buttons/off_time_on.png",
	};

	// Game Screen Buttons 

	public static Bitmap GAME_MENU_ON;
	public static Bitmap GAME_MENU_OFF;
	public static Bitmap GAME_HELP_ON;
	public static Bitmap GAME_HELP_OFF;
	public static Bitmap GAME_RESTART_ON;
	public static Bitmap GAME_RESTART_OFF;

	// Scores and Results 

	public static Bitmap SCORES_ERASE_ON;
	public static Bitmap SCORES_ERASE_OFF;

	// POPUP 

	public static Bitmap POP_BACK_FRAME;
	public static Bitmap POP_BACK_ON;
	public static Bitmap POP_BACK_OFF;

	// MODE 
	public static Bitmap POP_SINGLE_ON;
	public static Bitmap POP_SINGLE_OFF;
	public static Bitmap POP_MULTI_ON;
	public static Bitmap POP_MULTI_OFF;

	// SIDE 
	public static Bitmap POP_GEESE_ON;
	public static Bitmap POP_GEESE_OFF;
	public static Bitmap POP_FOX_ON;
	public static Bitmap POP_FOX_OFF;

	// Restart Game POPUP

	public static Bitmap POP_RESTART_CONFIRM;
	public static Bitmap POP_RESTART_YES_ON;
	public static Bitmap POP_RESTART_YES_OFF;
	public static Bitmap POP_RESTART_NO_ON;
	public static Bitmap POP_RESTART_NO_OFF;

	// Erase Scores POPUP

	public static Bitmap POP_ERASE_YES_ON;
	public static Bitmap POP_ERASE_YES_OFF;
	public static Bitmap POP_ERASE_NO_ON;
	public static Bitmap POP_ERASE_NO_OFF;

	// Start New Game POPUP

	public static Bitmap POP_START_NEW_CONFIRM;
	public static Bitmap POP_EATEN_ON;
	public static Bitmap POP_EATEN_OFF;

	// Quit from app Popup  

	public static Bitmap POP_QUIT_YES_ON;
	public static Bitmap POP_QUIT_YES_OFF;
	public static Bitmap POP_QUIT_NO_ON;
	public static Bitmap POP_QUIT_NO_OFF;

	// Game Over Popup
	public static Bitmap[] POP_GAME_OVER;

	// About 

	public static Bitmap ABOUT_EMAIL_ON;
	public static Bitmap ABOUT_EMAIL_OFF;
	public static Bitmap ABOUT_FBOOK_ON;
	public static Bitmap ABOUT_FBOOK_OFF;
	public static Bitmap ABOUT_TWITTER_ON;
	public static Bitmap ABOUT_TWITTER_OFF;

	/**
	 * Within this class, each field is assigned only here or in the two static helpers it calls,
	 * so a Res must be constructed before any of them is read. The helpers take no parameters;
	 * their only input is literal paths and Consts values.
	 */
	public Res()
	{
		// 230400 = 180 * 1280, so the loop below produces exactly 180 full rows.
		SHADOW_RGB = new int[230400];
		// Worked through: i = 0 gives alpha 214, i = 1280 starts row 1 at 213, and the last index
		// 230399 lies in row 179, giving alpha 35, so the value never goes below zero. Any alpha
		// above 127 in the top byte makes the int negative, which is ordinary ARGB packing.
		for (int i = 0; i < SHADOW_RGB.length; i++) 
		{
			// alpha-only gradient: starts at 214 and drops by one per row of 1280 pixels
			SHADOW_RGB[i] = ((214 - i / 1280) << 24);
		}

		// Animation frames load first, and loadGameAnimations makes the first four incState calls
		// itself.
		loadGameAnimations();
		loadButtons();

		// Fifth progress step, counting both the animation and the button batches.
		LoadingScreen.incState();

		BACKGROUND_HOME = Bitmap.getBitmapResource("/img/screen_background/home.jpg");
		BACKGROUND_GAME = Bitmap.getBitmapResource("/img/screen_background/game.jpg");
		BACKGROUND_SETTINGS = Bitmap.getBitmapResource("/img/screen_background/settings.jpg");
		BACKGROUND_SCORES = Bitmap.getBitmapResource("/img/screen_background/scores.jpg");
		BACKGROUND_ABOUT = Bitmap.getBitmapResource("/img/screen_background/about.jpg");
		BACKGROUND_RULES = Bitmap.getBitmapResource("/img/screen_background/rules.jpg"); 
		// Sixth of eight progress steps. The last two follow the board pieces and the final batch.
		LoadingScreen.incState();
		
		// This allocation already creates four rows of two. Rows 0 to 2 are then replaced by new
		// arrays of the same size, and row 3 keeps the one made here.
		BALLS = new Bitmap[4][2];
		BALLS[0] = new Bitmap[2];
		BALLS[1] = new Bitmap[2];
		BALLS[2] = new Bitmap[2];
		// Row 0 stores NO_PIC in both the plain and the selected slot, so either state index
		// returns an image.
		BALLS[0][0] = Bitmap.getBitmapResource(Consts.NO_PIC);
		BALLS[0][1] = Bitmap.getBitmapResource(Consts.NO_PIC);
		BALLS[1][0] = Bitmap.getBitmapResource(Consts.BALL_FOX);
		BALLS[1][1] = Bitmap.getBitmapResource(Consts.BALL_FOX_SELECTED);
		BALLS[2][0] = Bitmap.getBitmapResource(Consts.BALL_GEESE);
		BALLS[2][1] = Bitmap.getBitmapResource(Consts.BALL_GEESE_SELECTED);
		// Row 3 loads the same goose paths as row 2, so kinds 2 and 3 draw the same images.
		BALLS[3][0] = Bitmap.getBitmapResource(Consts.BALL_GEESE);
		BALLS[3][1] = Bitmap.getBitmapResource(Consts.BALL_GEESE_SELECTED);
		SELECTOR = Bitmap.getBitmapResource(Consts.BALL_SELECTOR);
		SELECTOR_ACTIVATED = Bitmap.getBitmapResource(Consts.BALL_SELECTOR_ACTIVATED);
		NO_PIC = Bitmap.getBitmapResource(Consts.NO_PIC);
		POPUP_COVER = Bitmap.getBitmapResource("/img/popup/cover.png");
		POPUP_QUIT = Bitmap.getBitmapResource("/img/popup/exit.png");
		LoadingScreen.incState();
		
		// Consts.TIMER_NUMBERS must have at least ten entries, or this loop throws
		// ArrayIndexOutOfBoundsException. The same holds for Consts.STEP_NUMBERS below.
		TIMER_NUMBERS = new Bitmap[10];
		for (int i = 0; i < TIMER_NUMBERS.length; i++) 
		{
			TIMER_NUMBERS[i] = Bitmap.getBitmapResource(Consts.TIMER_NUMBERS[i]);
		}
		
		TIMER_COLON = Bitmap.getBitmapResource(Consts.TIMER_COLON);
		TIMER_INACTIVE = Bitmap.getBitmapResource(Consts.TIMER_INACTIVE);
		STEP_NUMBERS = new Bitmap[10];
		for (int i = 0; i < STEP_NUMBERS.length; i++) 
		{
			STEP_NUMBERS[i] = Bitmap.getBitmapResource(Consts.STEP_NUMBERS[i]);
		}
		// The file name comes from the index: i = 2 gives /img/plate/plate_2.png. If
		// Consts.PLATES_COUNT is zero, the array is empty and no plate loads.
		PLATE = new Bitmap[Consts.PLATES_COUNT];
		for (int i = 0; i < PLATE.length; i++) 
		{
			PLATE[i] = Bitmap.getBitmapResource("/img/plate/plate_" + String.valueOf(i) + ".png");
		}
		OR_PIC = Bitmap.getBitmapResource("/img/popup/or.png");
		SCORES_NAME_FIELD = Bitmap.getBitmapResource("/img/screen_background/name_field.png");
		SCORES_MASK = Bitmap.getBitmapResource("/img/screen_background/scores_mask.png");
		SCORES_MARKS = new Bitmap[3];
		SCORES_MARKS[0] = Bitmap.getBitmapResource(Consts.NO_PIC);
		SCORES_MARKS[1] = Bitmap.getBitmapResource("/img/ball/score_mark_fox.png");
		SCORES_MARKS[2] = Bitmap.getBitmapResource("/img/ball/score_mark_geese.png");
		SCORES_ERASE = Bitmap.getBitmapResource("/img/buttons/erase_results.png");
		RULES_MASK_1 = Bitmap.getBitmapResource("/img/rules/rules_mask1.png");
		RULES_MASK_2 = Bitmap.getBitmapResource("/img/rules/rules_mask2.png");
		RULES_PIC_1 = Bitmap.getBitmapResource("/img/rules/rules_game_field.png");
		RULES_PIC_2 = Bitmap.getBitmapResource("/img/rules/rules_geese_selected.png");
		RULES_PIC_3 = Bitmap.getBitmapResource("/img/rules/rules_goose_next_step.png");
		RULES_PIC_4 = Bitmap.getBitmapResource("/img/rules/rules_eat_a_goose.png");
		RULES_PIC_5 = Bitmap.getBitmapResource("/img/rules/rules_eat_sev_geese.png");
		RULES_PIC_6 = Bitmap.getBitmapResource("/img/rules/rules_fox_stuck.png");


		// Eighth and last progress step.
		LoadingScreen.incState();
	}

	/**
	 * Loads the home, settings, mode and side, game-screen, popup, scores and about images. It
	 * makes no incState call of its own; the constructor's call right after it counts this whole
	 * batch together with the animations.
	 */
	private static void loadButtons()
	{
		// Home Buttons
		HOME_NEW_GAME_ON = Bitmap.getBitmapResource("/img/buttons/new_game_on.png");
		HOME_NEW_GAME_OFF = Bitmap.getBitmapResource("/img/buttons/new_game_off.png");
		HOME_CONTINUE_ON = Bitmap.getBitmapResource("/img/buttons/continue_on.png");
		HOME_CONTINUE_OFF = Bitmap.getBitmapResource("/img/buttons/continue_off.png");
		HOME_CONTINUE_INACT = Bitmap.getBitmapResource("/img/buttons/continue_inact.png");

		HOME_RULES_ON = Bitmap.getBitmapResource("/img/buttons/rules_on.png");
		HOME_RULES_OFF = Bitmap.getBitmapResource("/img/buttons/rules_off.png");
		HOME_SETTINGS_ON = Bitmap.getBitmapResource("/img/buttons/settings_on.png");
		HOME_SETTINGS_OFF = Bitmap.getBitmapResource("/img/buttons/settings_off.png");
		HOME_SCORES_ON = Bitmap.getBitmapResource("/img/buttons/scores_on.png");
		HOME_SCORES_OFF = Bitmap.getBitmapResource("/img/buttons/scores_off.png");
		HOME_ABOUT_ON = Bitmap.getBitmapResource("/img/buttons/about_on.png");
		HOME_ABOUT_OFF = Bitmap.getBitmapResource("/img/buttons/about_off.png");
		HOME_QUIT_ON = Bitmap.getBitmapResource("/img/buttons/quit_on.png");
		HOME_QUIT_OFF = Bitmap.getBitmapResource("/img/buttons/quit_off.png");
		// Sized from the path table, so adding a path needs no change here. Index i of
		// SETTINGS_BUTTONS holds the image from SETTINGS_BUTTON_PATH[i].
		SETTINGS_BUTTONS = new Bitmap[SETTINGS_BUTTON_PATH.length];
		for (int i = 0, length = SETTINGS_BUTTONS.length; i < length; i++) 
		{
			SETTINGS_BUTTONS[i] = Bitmap.getBitmapResource(SETTINGS_BUTTON_PATH[i]);
		}

		// MODE 
		POP_SINGLE_ON = Bitmap.getBitmapResource("/img/buttons/singleplayer_on.png");
		POP_SINGLE_OFF = Bitmap.getBitmapResource("/img/buttons/singleplayer_off.png");
		POP_MULTI_ON = Bitmap.getBitmapResource("/img/buttons/multiplayer_on.png");
		POP_MULTI_OFF = Bitmap.getBitmapResource("/img/buttons/multiplayer_off.png");
		// SIDE
		POP_GEESE_ON = Bitmap.getBitmapResource("/img/buttons/geese_on.png");
		POP_GEESE_OFF = Bitmap.getBitmapResource("/img/buttons/geese_off.png");
		POP_FOX_ON = Bitmap.getBitmapResource("/img/buttons/fox_on.png");
		POP_FOX_OFF = Bitmap.getBitmapResource("/img/buttons/fox_off.png");

		// Game Screen 
		// *** Buttons 
		GAME_MENU_ON = Bitmap.getBitmapResource("/img/buttons/menu_on.png");
		GAME_MENU_OFF = Bitmap.getBitmapResource("/img/buttons/menu_off.png");
		GAME_HELP_ON = Bitmap.getBitmapResource("/img/buttons/help_on.png");
		GAME_HELP_OFF = Bitmap.getBitmapResource("/img/buttons/help_off.png");
		GAME_RESTART_ON = Bitmap.getBitmapResource("/img/buttons/restart_on.png");
		GAME_RESTART_OFF = Bitmap.getBitmapResource("/img/buttons/restart_off.png");
		SCORES_ERASE_ON = Bitmap.getBitmapResource("/img/buttons/erase_on.png");
		SCORES_ERASE_OFF = Bitmap.getBitmapResource("/img/buttons/erase_off.png");
		POP_BACK_FRAME = Bitmap.getBitmapResource("/img/popup/back_frame.png");
		POP_BACK_ON =  Bitmap.getBitmapResource("/img/buttons/back_on.png");
		POP_BACK_OFF =  Bitmap.getBitmapResource("/img/buttons/back_off.png");
		POP_RESTART_CONFIRM = Bitmap.getBitmapResource("/img/buttons/restart_confirm.png");
		POP_RESTART_YES_ON = Bitmap.getBitmapResource("/img/buttons/yes_restart_on.png");
		POP_RESTART_YES_OFF = Bitmap.getBitmapResource("/img/buttons/yes_restart_off.png");
		POP_RESTART_NO_ON = Bitmap.getBitmapResource("/img/buttons/no_restart_on.png");
		POP_RESTART_NO_OFF = Bitmap.getBitmapResource("/img/buttons/no_restart_off.png");
		POP_ERASE_YES_ON = Bitmap.getBitmapResource("/img/buttons/yes_erase_on.png");
		POP_ERASE_YES_OFF = Bitmap.getBitmapResource("/img/buttons/yes_erase_off.png");
		POP_ERASE_NO_ON = Bitmap.getBitmapResource("/img/buttons/no_erase_on.png");
		POP_ERASE_NO_OFF = Bitmap.getBitmapResource("/img/buttons/no_erase_off.png");
		POP_START_NEW_CONFIRM = Bitmap.getBitmapResource("/img/buttons/start_new_confirm.png");
		POP_EATEN_OFF = Bitmap.getBitmapResource("/img/buttons/eat_a_goose_off.png");
		POP_EATEN_ON = Bitmap.getBitmapResource("/img/buttons/eat_a_goose_on.png");
		POP_QUIT_YES_ON = Bitmap.getBitmapResource("/img/buttons/yes_exit_on.png");
		POP_QUIT_YES_OFF = Bitmap.getBitmapResource("/img/buttons/yes_exit_off.png");
		POP_QUIT_NO_ON = Bitmap.getBitmapResource("/img/buttons/no_exit_on.png");
		POP_QUIT_NO_OFF = Bitmap.getBitmapResource("/img/buttons/no_exit_off.png");
		// Index 0 loads win.jpg and index 1 loose.jpg.
		POP_GAME_OVER = new Bitmap[2];
		POP_GAME_OVER[0] = Bitmap.getBitmapResource("/img/screen_background/win.jpg");
		POP_GAME_OVER[1] = Bitmap.getBitmapResource("/img/screen_background/loose.jpg");
		SCORES_EASY_ON = Bitmap.getBitmapResource("/img/buttons/easy_gallery_on.png");
		SCORES_EASY_OFF = Bitmap.getBitmapResource("/img/buttons/easy_gallery_off.png");
		SCORES_MEDIUM_ON = Bitmap.getBitmapResource("/img/buttons/medium_gallery_on.png");
		SCORES_MEDIUM_OFF = Bitmap.getBitmapResource("/img/buttons/medium_gallery_off.png");
		SCORES_HARD_ON = Bitmap.getBitmapResource("/img/buttons/hard_gallery_on.png");
		SCORES_HARD_OFF = Bitmap.getBitmapResource("/img/buttons/hard_gallery_off.png");
		SCORES_EASY = Bitmap.getBitmapResource("/img/buttons/easy.png");
		SCORES_MEDIUM = Bitmap.getBitmapResource("/img/buttons/medium.png");
		SCORES_HARD = Bitmap.getBitmapResource("/img/buttons/hard.png");
		SCORES_NO_RESULT_ON = Bitmap.getBitmapResource("/img/buttons/no_results_on.png");
		SCORES_NO_RESULT_OFF = Bitmap.getBitmapResource("/img/buttons/no_results_off.png");
		// ABOUT
		ABOUT_EMAIL_ON = Bitmap.getBitmapResource("/img/buttons/email_on.png");
		ABOUT_EMAIL_OFF = Bitmap.getBitmapResource("/img/buttons/email_off.png");
		ABOUT_FBOOK_ON = Bitmap.getBitmapResource("/img/buttons/fbook_on.png");
		ABOUT_FBOOK_OFF = Bitmap.getBitmapResource("/img/buttons/fbook_off.png");
		ABOUT_TWITTER_ON = Bitmap.getBitmapResource("/img/buttons/twitter_on.png");
		ABOUT_TWITTER_OFF = Bitmap.getBitmapResource("/img/buttons/twitter_off.png");
	}

	/**
	 * Builds a folder path for each animation clip, then fills GAME_ANIM and GAME_OVER_ANIM. Every
	 * frame except each owner's clip 0 is named by its index, so frame i of a clip is read from
	 * that clip's folder as i.png.
	 */
	private static void loadGameAnimations()
	{
		// First progress step of the whole load; this method makes four of the eight calls.
		LoadingScreen.incState();
		// ------------------------------------------
		//									   FOX
		// --------------------------------------------------------------------------
		//				   					  GOOSE
		//		   								 TALL
		// -------------------------------------------------------------------------- 
		//										     WON
		//		 								   LOST
		// --------------------------------------------------------------------------
		final int ANIMATION_OWNER_COUNT = 3;
		// All character folders are built from this root, so changing it moves every clip path and
		// each simple.png. The game-over folders are written out in full and do not use it.
		final String baseDir = "/img/game_anim/";
		final String foxDir = baseDir + "fox" + "/";
		final String gooseFatDir = baseDir + "goose_fat" + "/";
		final String gooseTallDir = baseDir + "goose_tall" + "/";

		final String gooseFatBlinkDir1 = "blink1";
		final String gooseFatBlinkDir2 = "blink2";

		final String gooseFatShushDir = "sh_sh";
		final String gooseFatBreathDir = "tap";

		final String foxBlinkDir = "blink";
		final String foxScratchDir = "scratch";
		final String foxLookBlinkDir = "look_blink";
		final String foxLookBrowDir = "look_brow";
		final String foxLookRDir = "look_r";

		final String gooseTallBlinkDir = "blink";
		final String gooseTallSeqDir = "seq";
		final String gooseTallStompDir = "stomp";

		// Each owner's clip 0 reads this file directly from the owner folder, e.g.
		// /img/game_anim/fox/simple.png.
		final String ancSpriteName = "simple.png";

		// One buffer builds all twelve clip paths: five for the fox, four for the fat goose and
		// three for the tall goose. Each toString is taken before setLength(0) clears the buffer.
		final StringBuffer buffer = new StringBuffer();

		// **** Path builder ****
		// FOX
		final String foxBlinkPath = buffer.append(foxDir).append(foxBlinkDir).append("/").toString();
		// Without this reset, the next path would come out as
		// /img/game_anim/fox/blink//img/game_anim/fox/look_blink/ instead of a fresh folder path.
		buffer.setLength(0);
		final String foxLookBlinkPath = buffer.append(foxDir).append(foxLookBlinkDir).append("/").toString();
		buffer.setLength(0);
		final String foxLookBrowPath = buffer.append(foxDir).append(foxLookBrowDir).append("/").toString();
		buffer.setLength(0);
		final String foxLookRPath = buffer.append(foxDir).append(foxLookRDir).append("/").toString();
		buffer.setLength(0);
		final String foxScratchPath = buffer.append(foxDir).append(foxScratchDir).append("/").toString();
		buffer.setLength(0);
		// GOOSE FAT
		final String gooseFatBlinkPath1 = buffer.append(gooseFatDir).append(gooseFatBlinkDir1).append("/").toString();
		buffer.setLength(0);
		final String gooseFatBlinkPath2 = buffer.append(gooseFatDir).append(gooseFatBlinkDir2).append("/").toString();
		buffer.setLength(0);
		final String gooseShushPath = buffer.append(gooseFatDir).append(gooseFatShushDir).append("/").toString();
		buffer.setLength(0);
		final String gooseFatTapPath = buffer.append(gooseFatDir).append(gooseFatBreathDir).append("/").toString();
		buffer.setLength(0);
		// GOOSE TALL
		final String gooseTallBlinkPath = buffer.append(gooseTallDir).append(gooseTallBlinkDir).append("/").toString();
		buffer.setLength(0);
		final String gooseTallSeqPath = buffer.append(gooseTallDir).append(gooseTallSeqDir).append("/").toString();
		buffer.setLength(0);
		final String gooseTallStompPath = buffer.append(gooseTallDir).append(gooseTallStompDir).append("/").toString();
		buffer.setLength(0);

		// Second progress step, after the paths are built and before any frame loads.
		LoadingScreen.incState();

		// GAME ANIM
		GAME_ANIM = new Bitmap[ANIMATION_OWNER_COUNT][][];
		// Owner slot being filled: 0 for the fox block, incremented once before each goose block,
		// so it reaches 2.
		int index = 0;

		// **** F O X **** 

		GAME_ANIM[index] = new Bitmap[6][];

		// Normal
		GAME_ANIM[index][0] = new Bitmap[1];
		// A single still frame, read from the owner folder rather than a clip folder.
		GAME_ANIM[index][0][0] =  Bitmap.getBitmapResource(foxDir + ancSpriteName);

		// Blink
		GAME_ANIM[index][1] = new Bitmap[2];
		for (int i = 0; i < GAME_ANIM[index][1].length; i++) 
		{
			// With i = 1 this loads /img/game_anim/fox/blink/1.png. The array length set above
			// decides which files are read, here 0.png and 1.png.
			GAME_ANIM[index][1][i] =  Bitmap.getBitmapResource(foxBlinkPath + String.valueOf(i) + ".png");
		}

		// Look Blink
		GAME_ANIM[index][2] = new Bitmap[3];
		for (int i = 0; i < GAME_ANIM[index][2].length; i++) 
		{
			GAME_ANIM[index][2][i] = Bitmap.getBitmapResource(foxLookBlinkPath + String.valueOf(i) + ".png");
		}

		// Look Brow
		GAME_ANIM[index][3] = new Bitmap[4];
		for (int i = 0; i < GAME_ANIM[index][3].length; i++) 
		{
			// Look Brow is the longest fox clip, reading 0.png to 3.png.
			GAME_ANIM[index][3][i] = Bitmap.getBitmapResource(foxLookBrowPath + String.valueOf(i) + ".png");
		}

		// Look Right
		GAME_ANIM[index][4] = new Bitmap[2];
		for (int i = 0; i < GAME_ANIM[index][4].length; i++) 
		{
			GAME_ANIM[index][4][i] = Bitmap.getBitmapResource(foxLookRPath + String.valueOf(i) + ".png");
		}

		// Scratch
		GAME_ANIM[index][5] = new Bitmap[3];
		for (int i = 0; i < GAME_ANIM[index][5].length; i++) 
		{
			// Scratch fills clip 5, the last of the six fox slots.
			GAME_ANIM[index][5][i] =  Bitmap.getBitmapResource(foxScratchPath + String.valueOf(i) + ".png");
		}

		// **** G O O S E (fat) **** 

		index++;
		// Clip counts differ by owner (6, 5 and 4), so a clip index that is valid for the fox can
		// be out of range for either goose.
		GAME_ANIM[index] = new Bitmap[5][];

		// Normal
		GAME_ANIM[index][0] = new Bitmap[1];
		GAME_ANIM[index][0][0] = Bitmap.getBitmapResource(gooseFatDir + ancSpriteName);

		// Third progress step, between the fat goose's still frame and its clips.
		LoadingScreen.incState();
		
		// Blink 1
		GAME_ANIM[index][1] = new Bitmap[4];
		for (int i = 0; i < GAME_ANIM[index][1].length; i++) 
		{
			// Blink 1 reads 0.png to 3.png from blink1, while Blink 2 below reads only 0.png and
			// 1.png from blink2.
			GAME_ANIM[index][1][i] =  Bitmap.getBitmapResource(gooseFatBlinkPath1 + String.valueOf(i) + ".png");
		}

		// Blink 2
		GAME_ANIM[index][2] = new Bitmap[2];
		for (int i = 0; i < GAME_ANIM[index][2].length; i++) 
		{
			GAME_ANIM[index][2][i] = Bitmap.getBitmapResource(gooseFatBlinkPath2 + String.valueOf(i) + ".png");
		}

		// Shush
		GAME_ANIM[index][3] = new Bitmap[3];
		for (int i = 0; i < GAME_ANIM[index][3].length; i++) 
		{
			// The shush clip reads from the sh_sh folder, and the Tap clip after it from the tap
			// folder, three frames each.
			GAME_ANIM[index][3][i] = Bitmap.getBitmapResource(gooseShushPath + String.valueOf(i) + ".png");
		}

		// Tap
		GAME_ANIM[index][4] = new Bitmap[3];
		for (int i = 0; i < GAME_ANIM[index][4].length; i++) 
		{
			GAME_ANIM[index][4][i] = Bitmap.getBitmapResource(gooseFatTapPath + String.valueOf(i) + ".png");
		}

		// **** G O O S E (tall) *****

		index++;
		// The tall goose has four clips: still, a one-frame blink, a six-frame sequence from seq
		// and a three-frame stomp.
		GAME_ANIM[index] = new Bitmap[4][];

		// Normal
		GAME_ANIM[index][0] = new Bitmap[1];
		GAME_ANIM[index][0][0] = Bitmap.getBitmapResource(gooseTallDir + ancSpriteName);

		// Fourth and last progress step inside this method; the game-over frames that follow load
		// without another step.
		LoadingScreen.incState();
		
		// BLINK
		GAME_ANIM[index][1] = new Bitmap[1];
		// The loop runs once and writes only frame 0, so this clip is the single file blink/0.png.
		for (int i = 0; i < 1; i++) 
		{
			GAME_ANIM[index][1][0] = Bitmap.getBitmapResource(gooseTallBlinkPath + String.valueOf(0) + ".png");
		}

		// STEP
		GAME_ANIM[index][2] = new Bitmap[6];
		for (int i = 0; i < GAME_ANIM[index][2].length; i++) 
		{
			// Frames come from the seq folder, 0.png to 5.png.
			GAME_ANIM[index][2][i] = Bitmap.getBitmapResource(gooseTallSeqPath + String.valueOf(i) + ".png");
		}

		// STOMP
		GAME_ANIM[index][3] = new Bitmap[3];
		for (int i = 0; i < GAME_ANIM[index][3].length; i++) 
		{
			// Stomp reads 0.png to 2.png from the stomp folder.
			GAME_ANIM[index][3][i] = Bitmap.getBitmapResource(gooseTallStompPath + String.valueOf(i) + ".png");
		}
		
		// GAME OVER
		
		final String[] gameOverPaths =
		{
			"/img/game_anim/fox_won/",
			"/img/game_anim/fox_lost/",
			"/img/game_anim/geese_won/",
			"/img/game_anim/geese_lost/",
		};
		
		// The loop bound 4 must match both the length of gameOverPaths and the row count here. A
		// fifth path would be skipped, and a missing one would throw
		// ArrayIndexOutOfBoundsException.
		GAME_OVER_ANIM = new Bitmap[4][4];
		for (int i = 0; i < 4; i++) 
		{
			// Replaces the row allocated above with a new four-slot array before it is filled.
			GAME_OVER_ANIM[i] = new Bitmap[4];
			for (int j = 0; j < GAME_OVER_ANIM[i].length; j++)
			{
				// For i = 2 and j = 3 this loads /img/game_anim/geese_won/3.png.
				GAME_OVER_ANIM[i][j] = Bitmap.getBitmapResource(gameOverPaths[i] + String.valueOf(j) + ".png");
			}
		}
	}
}
