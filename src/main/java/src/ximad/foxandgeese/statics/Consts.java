/*
 * Holds the game's fixed values as public static constants: font settings, the display size,
 * difficulty codes, image resource paths, and pixel positions and sizes for buttons, boxes,
 * popups, board cells and animations on each screen. No logic runs here. Some groups are parallel
 * arrays, such as the four game-over animation arrays or the two cell coordinate arrays, and
 * entries at the same index belong together. These arrays must keep matching lengths when values
 * are added or removed.
 */
package src.ximad.foxandgeese.statics;

public class Consts  {

    /* FONT */
    public static final String FONT_PATH = "font/ArialRoundedBold.ttf";
    public static final String FONT_NAME = "ArialRoundedBold";
    public static final int FONT_COLOR = 0x501E14;
    public static final int FONT_SIZE = 28;
    public static final int FONT_SIZE_RULES = 22;
    public static final int FONT_SIZE_SCORES = 20;

    /* GLOBALS */
    public static final String APP_VERSION = "fox_and_geese_79d98a20e81b22";
    /**
     * The raw X and Y values in this class stay within these bounds: the largest X is 537
     * (SCORES_BUTTON_ERASE_X) and the largest Y is 340 (BOARD_TALL_BOTTOM).
     */
    public static final int DISPLAY_WIDTH = 640;
    public static final int DISPLAY_HEIGHT = 360;

    /* DIFFICULTY */
    public static final int GAME_EASY = 11;
    /**
     * These difficulty codes are not 0 to 2, so they cannot index the three-entry
     * GAME_STEPS_TO_WIN directly; GAME_EASY = 11 would be past its end.
     */
    public static final int GAME_MEDIUM = 8;
    public static final int GAME_HARD = 0;
    /**
     * There is one step limit per difficulty, three entries in all, and the limits fall along the
     * array: 25, then 15, then 10.
     */
    public static final int[] GAME_STEPS_TO_WIN = {25, 15, 10};


    /* SPLASH SCREEN */
    public static final String SPLASH_SCREEN_PLANE = "/img/game_anim/plane.png";

    // BUTTONS
    public static final int BUTTON_NEW_GAME_X = 332;
    /**
     * Each X/Y pair below gives one main menu button's position.
     */
    public static final int BUTTON_NEW_GAME_Y = 20;

    public static final int BUTTON_CONTINUE_X = 186;
    public static final int BUTTON_CONTINUE_Y = 22;

    public static final int BUTTON_RULES_X = 234;
    public static final int BUTTON_RULES_Y = 86;
    
    public static final int BUTTON_SETTINGS_X = 314;
    public static final int BUTTON_SETTINGS_Y = 86;
    
    public static final int BUTTON_SCORES_X =216;
    public static final int BUTTON_SCORES_Y = 135;

    public static final int BUTTON_ABOUT_X = 267;
    public static final int BUTTON_ABOUT_Y = 254;

    public static final int BUTTON_QUIT_X = 281;
    /**
     * Declaration order differs from screen order: QUIT_Y 193 lies above ABOUT_Y 254.
     */
    public static final int BUTTON_QUIT_Y = 193;
    


    /* SETTINGS SCREEN */

    // IMAGES
    public static final String BUTTON_NO_ON             = "/img/buttons/no_on.png";
    /**
     * Each answer has an _ON and an _OFF image path. The leading slash makes each path an absolute
     * resource name for getResourceAsStream, as with the /snd/ prefix in Sound.
     */
    public static final String BUTTON_NO_OFF            = "/img/buttons/no_off.png";
    public static final String BUTTON_YES_ON            = "/img/buttons/yes_on.png";
    public static final String BUTTON_YES_OFF           = "/img/buttons/yes_off.png";

    // BUTTONS
    public static final int BUTTON_FOX_X       = 154;         // Which side is played by which player
    public static final int BUTTON_FOX_Y       = 101;
    
    public static final int BUTTON_GEESE_X     = 353;
    public static final int BUTTON_GEESE_Y     = 96;
    
    public static final int BUTTON_SOUND_ON_X  = 232;         // sound volume
    public static final int BUTTON_SOUND_ON_Y  = 83;
    /**
     * The sound on and off buttons sit 124 pixels apart in X (232 and 356), with Y differing by
     * only one pixel.
     */
    public static final int BUTTON_SOUND_OFF_X = 356;
    public static final int BUTTON_SOUND_OFF_Y = 84;

    public static final int BUTTON_DIFFICULTY_EASY_X    = 153; //difficulty
    /**
     * The easy, medium and hard buttons run left to right at X 153, 259 and 408, with Y between
     * 187 and 190.
     */
    public static final int BUTTON_DIFFICULTY_EASY_Y    = 188;
    public static final int BUTTON_DIFFICULTY_MEDIUM_X  = 259;
    public static final int BUTTON_DIFFICULTY_MEDIUM_Y  = 187;
    public static final int BUTTON_DIFFICULTY_HARD_X    = 408;
    public static final int BUTTON_DIFFICULTY_HARD_Y    = 190;
    
    public static final int BUTTON_TIME_ON_X  = 226; // timer on
    /**
     * The timer on and off buttons sit 139 pixels apart in X (226 and 365).
     */
    public static final int BUTTON_TIME_ON_Y  = 267;
    public static final int BUTTON_TIME_OFF_X = 365; // timer off
    public static final int BUTTON_TIME_OFF_Y = 269;
    
    public static final int BUTTON_YES_X = 120;
    public static final int BUTTON_NO_X = 310;
    /**
     * BUTTON_YES_X and BUTTON_NO_X have no Y constants of their own and share this single row.
     */
    public static final int BUTTON_POPUP_Y = 200;
    
    public static final int BUTTON_YES_QUIT_X = 297;
    public static final int BUTTON_YES_QUIT_Y = 194;
    public static final int BUTTON_NO_QUIT_X = 392;
    /**
     * The quit dialog's yes and no buttons share Y 194 and sit 95 pixels apart.
     */
    public static final int BUTTON_NO_QUIT_Y = 194;
    
    public static final int BUTTON_SINGLE_PLAYER_X = 201;
    public static final int BUTTON_SINGLE_PLAYER_Y = 110;
    public static final int BUTTON_MULTIPLAYER_X = 197;
    /**
     * The single player and multiplayer buttons are stacked, at Y 110 and 205, with X differing by
     * 4.
     */
    public static final int BUTTON_MULTIPLAYER_Y = 205;
    
    /* GAME SCREEN */
    // BUTTONS
    public static final int GAME_SCREEN_MENU_X = 45; // menu button
    public static final int GAME_SCREEN_MENU_Y = 86;
    
    public static final int GAME_OVER_MENU_X = 16; // menu button on popup
    /**
     * The game-over menu and restart buttons sit near the top, at Y 48 and 39.
     */
    public static final int GAME_OVER_MENU_Y = 48;
    
    public static final int GAME_OVER_RESTART_X = 405;
    public static final int GAME_OVER_RESTART_Y =  39;
    public static final int GAME_OVER_SCORE_X   = 200; // cord of the real position of score label
    public static final int GAME_OVER_SCORE_Y   = 314;
    
    public static final int SETTINGS_SCREEN_MENU_X = 31; // menu button
    public static final int SETTINGS_SCREEN_MENU_Y = 60;
    
    
    public static final int GAME_SCREEN_HELP_X = 160;
    /**
     * The help, restart and timer controls of the game screen fall within Y 75 to 96.
     */
    public static final int GAME_SCREEN_HELP_Y = 75;

    public static final int GAME_SCREEN_RESTART_X = 428;
    public static final int GAME_SCREEN_RESTART_Y =  77;

    public static final int GAME_SCREEN_TIMER_X = 514; // timer icon
    public static final int GAME_SCREEN_TIMER_Y = 96;
    
    public static final int GAME_SCREEN_STEPS_X = 199;
    /**
     * The steps counter position is close to the game-over score label (200, 314), 41 pixels
     * higher.
     */
    public static final int GAME_SCREEN_STEPS_Y = 274;
    
    public static final int GAME_SCREEN_G1_X = 103;
    public static final int GAME_SCREEN_G1_Y = 253;
    
    public static final int GAME_SCREEN_G2_X = 25;
    public static final int GAME_SCREEN_G2_Y = 203;
    
    public static final int GAME_SCREEN_FOX_X = 493;
    public static final int GAME_SCREEN_FOX_Y = 217;
    
    // PLATES
    public static final int PLATES_COUNT = 14;
    /**
     * All PLATES_COUNT plates share one position and one 90 by 90 size, so these constants give no
     * per-plate offset.
     */
    public static final int PLATE_X = 389;
    public static final int PLATE_Y = 271;
    public static final int PLATE_WH = 90;
    public static final int PLATE_HT = 90;
    
    /* SCORES SCREEN */
    // BUTTONS
    public static final int SCORES_BUTTON_EASY_X = 269;
    public static final int SCORES_BUTTON_EASY_Y = 101;
    public static final int SCORES_EASY_X        = 270;
    /**
     * The three scores headings all use Y 25 and differ only in X: 270, 234 and 260.
     */
    public static final int SCORES_EASY_Y        = 25;
    
    public static final int SCORES_BUTTON_MEDIUM_X = 240;
    /**
     * The difficulty buttons on the scores screen step down by 50 pixels: 101, 151, 201.
     */
    public static final int SCORES_BUTTON_MEDIUM_Y = 151;
    public static final int SCORES_MEDIUM_X        = 234;
    public static final int SCORES_MEDIUM_Y        = 25;
    
    public static final int SCORES_BUTTON_HARD_X = 264;
    public static final int SCORES_BUTTON_HARD_Y = 201;
    public static final int SCORES_HARD_X        = 260;
    public static final int SCORES_HARD_Y        = 25;
    
    public static final int SCORES_BUTTON_MENU_X = 31; // menu button
    public static final int SCORES_BUTTON_MENU_Y = 58; // menu button

    public static final int SCORES_BUTTON_ERASE_X = 537;
    /**
     * The erase button sits near the right edge, at 537 of the 640 pixel width.
     */
    public static final int SCORES_BUTTON_ERASE_Y = 55;

    // Masks
    public static final int SCORES_MASK_DATE_X = 6;
    public static final int SCORES_MASK_DATE_Y = 6;
    public static final int SCORES_MASK_SCORE_X = 188;
    /**
     * The date and score masks share Y 6 and are 182 pixels apart in X.
     */
    public static final int SCORES_MASK_SCORE_Y = 6;
    
    public static final int SCORES_BOX_HEIGHT = 250;
    public static final int SCORES_BOX_X = 182;
    /**
     * The scores box spans Y 65 to 315, because 65 + 250 = 315.
     */
    public static final int SCORES_BOX_Y = 65;

    public static final int SCORES_HEAD_Y = 32;
    public static final int SCORES_ERASE_Y = 120;
    /**
     * The head, erase and button rows of the scores screen fall at Y 32, 120 and 200.
     */
    public static final int SCORES_BUTTON_Y = 200;

    /* ABOUT SCREEN */
    
    // BUTTONS
    public static final int ABOUT_BUTTON_MENU_X = 34; // menu button
    public static final int ABOUT_BUTTON_MENU_Y = 63; // menu button
    public static final int ABOUT_BUTTON_EMAIL_X = 216;
    /**
     * The three contact buttons in this group share Y 274 and sit at X 216, 251 and 316.
     */
    public static final int ABOUT_BUTTON_EMAIL_Y = 274;
    public static final int ABOUT_BUTTON_TWITTER_X = 251;
    public static final int ABOUT_BUTTON_TWITTER_Y = 274;
    public static final String ABOUT_TWITTER_REF = "http://twitter.com/#!/example_studio";
    public static final int ABOUT_BUTTON_FBOOK_X = 316;
    public static final int ABOUT_BUTTON_FBOOK_Y = 274;
    public static final String ABOUT_FBOOK_REF = "http://www.facebook.com/example.studio";
    public static final int ABOUT_BOX_X = 190;
    public static final int ABOUT_BOX_Y = 152;
    public static final int ABOUT_BOX_W = 253;
    /**
     * The about box spans X 190 to 443 and Y 152 to 277 (190 + 253 and 152 + 125).
     */
    public static final int ABOUT_BOX_H = 125;
    
    /* SCREEN OF RULES */
    // BUTTONS
    public static final int RULES_MENU_X = 34; // menu button
    public static final int RULES_MENU_Y = 63; // menu button
    // BOXES
    public static final int RULES_BOX_WIDTH  = 313;
    public static final int RULES_BOX_HEIGHT = 280;
    public static final int RULES_BOX_X = 190;
    /**
     * The rules box spans X 190 to 503 and Y 60 to 340 (190 + 313 and 60 + 280).
     */
    public static final int RULES_BOX_Y  = 60;
    /**
     * This is 26 pixels below the rules box top plus its height, which is 340.
     */
    public static final int RULES_MASK_2_Y = 314;

    /* GAME IMAGES */
    public static final String BALL_FOX = "/img/ball/fox_ball_0.png";
    /**
     * Each side has a plain image (_0) and a selected image (_1), and the selector has separate
     * images for its two states.
     */
    public static final String BALL_FOX_SELECTED = "/img/ball/fox_ball_1.png";
    public static final String BALL_GEESE = "/img/ball/goose_ball_0.png";
    public static final String BALL_GEESE_SELECTED = "/img/ball/goose_ball_1.png";
    public static final String NO_PIC = "/img/ball/no_pic.png";
    public static final String BALL_SELECTOR = "/img/ball/selector_green.png";
    public static final String BALL_SELECTOR_ACTIVATED = "/img/ball/selector_red.png";

    /* POP_UP */
    public static final int POPUP_COVER_X = 120;
    public static final int POPUP_COVER_Y =  67;
    public static final int POPUP_BACK_FRAME_X = 11;
    /**
     * The back frame and back button sit together near the lower left, at (11, 285) and (28, 299).
     */
    public static final int POPUP_BACK_FRAME_Y = 285;
    public static final int POPUP_BACK_X = 28;
    public static final int POPUP_BACK_Y = 299;
    public static final int POPUP_QUIT_X = 166;
    public static final int POPUP_QUIT_Y = 35;

    /* GAME FIELD */
    public static final int VERTICAL_OFFSET = 74;
    public static final int HORIZONTAL_OFFSET = 193;
    public static final int BALL_SIZE = 45;
    /**
     * BALL_SIZE is 3 pixels larger than CELL_OFFSET, and CELL_OFFSET matches the 41 to 44 pixel
     * steps in CELL_X_COORDS and CELL_Y_COORDS.
     */
    public static final int CELL_OFFSET = 42;
    
    /**
     * There are ten entries, and index d holds the image for digit d, so TIMER_NUMBERS[7] is the
     * path for digit 7.
     */
    public static final String[] TIMER_NUMBERS = {  "/img/timer_numbers/timer_number_0.png",
                                                    "/img/timer_numbers/timer_number_1.png",
                                                    "/img/timer_numbers/timer_number_2.png",
                                                    "/img/timer_numbers/timer_number_3.png",
                                                    "/img/timer_numbers/timer_number_4.png",
                                                    "/img/timer_numbers/timer_number_5.png",
                                                    "/img/timer_numbers/timer_number_6.png",
                                                    "/img/timer_numbers/timer_number_7.png",
                                                    "/img/timer_numbers/timer_number_8.png",
                                                    "/img/timer_numbers/timer_number_9.png" };

    public static final String TIMER_COLON = "/img/timer_numbers/colon.png";
    /**
     * This array is indexed by digit like TIMER_NUMBERS and also has ten entries, so a digit must
     * be in the range 0 to 9.
     */
    public static final String[] STEP_NUMBERS = {   "/img/step_numbers/step_0.png",
                                                    "/img/step_numbers/step_1.png",
                                                    "/img/step_numbers/step_2.png",
                                                    "/img/step_numbers/step_3.png",
                                                    "/img/step_numbers/step_4.png",
                                                    "/img/step_numbers/step_5.png",
                                                    "/img/step_numbers/step_6.png",
                                                    "/img/step_numbers/step_7.png",
                                                    "/img/step_numbers/step_8.png",
                                                    "/img/step_numbers/step_9.png"};
    /**
     * The inactive timer image is a separate path, outside the digit array.
     */
    public static final String TIMER_INACTIVE = "/img/timer_numbers/timer_inactive.png";
    
	/**
	 * With the three difficulty levels, this allows up to 45 score lines in all.
	 */
	public static final int SCORE_LINES_PER_HARDNESS = 15; // amount of score lines to be written

    /* CONSTANTS OF COORDINATES */
    public static final int[] CELL_X_COORDS = { 168, 211, 253 , 295, 337, 378, 420 };
    /**
     * Both arrays hold seven entries for a 7 by 7 grid, and index i in each gives the position of
     * column or row i. The steps are 41 to 44 pixels, for example 90 to 134 is 44.
     */
    public static final int[] CELL_Y_COORDS = { 49,  90,  134, 176, 217, 259, 301 };
    public static final int   ERASE_RESULTS_YES_X = 171;
    /**
     * The erase confirmation's yes and no buttons have only X values here, 228 pixels apart.
     */
    public static final int   ERASE_RESULTS_NO_X  = 399;

    /* GAME_OVER_SCREEN */
    // coordinates of the start of the animation
    public static final int[] GAME_OVER_ANIM_X = { 214, 259, 230, 237 };
    /**
     * Index i of the four GAME_OVER_ANIM arrays describes one animation; for example, index 1
     * covers X 259 to 393 and Y 34 to 250.
     */
    public static final int[] GAME_OVER_ANIM_Y = { 65,   34,  33,  33 };
    // real size of the animation
    public static final int[] GAME_OVER_ANIM_W = { 240, 134, 170, 170 };
    /**
     * Indexes 2 and 3 share the same 170 by 216 size and differ only by 7 pixels in X.
     */
    public static final int[] GAME_OVER_ANIM_H = { 177, 216, 216, 216 };

    // HOLDS_FIELD
    public static final int  GAME_CELL_SIZE = 45;
    /**
     * GAME_FOX, GAME_GOOSE_1 and GAME_GOOSE_2 are the distinct ids 0, 1 and 2, each followed by
     * its width and height.
     */
    public static final int  GAME_FOX       = 0;
    public static final int  GAME_FOX_W     = 98;
    public static final int  GAME_FOX_H     = 126;
    public static final int  GAME_GOOSE_1   = 1;
    public static final int  GAME_GOOSE_1_W = 67;
    public static final int  GAME_GOOSE_1_H = 98;
    public static final int  GAME_GOOSE_2   = 2;
    public static final int  GAME_GOOSE_2_W = 82;
    public static final int  GAME_GOOSE_2_H = 121;

    // restart dialogs
    public static final int RESTART_LABEL_X  = 172;
    /**
     * The restart dialog's yes and no buttons share RESTART_BUT_Y and sit 163 pixels apart.
     */
    public static final int RESTART_LABEL_Y  = 117;
    public static final int RESTART_YES_X    = 205;
    public static final int RESTART_NO_X     = 368;
    public static final int RESTART_BUT_Y    = 170;

    public static final int  SCORES_PLAYER_WIDTH = 23;   // scoreline text width before first number

    /* SPLASH_SCREEN_CONSTANTS*/
    public static final int  SPLASH_PLANE_Y = 20;
    /**
     * The plane image is 107 by 24 pixels, so at Y 20 it covers rows 20 to 43.
     */
    public static final int  SPLASH_PLANE_W = 107;
    public static final int  SPLASH_PLANE_H = 24;
    
    /* NEW_GAME_DIALOG */
    public static final int  START_NEW_LABEL_Y = 109;
    public static final int  START_NEW_YES_X = 98;
    public static final int  START_NEW_NO_X  = 317;
    /**
     * The new game dialog's yes and no buttons share Y 197 and sit 219 pixels apart.
     */
    public static final int  START_NEW_BUTTON_Y = 197;
    
    /* BOARD CLICK AREA ON GAME SCREEN: a wide band over rows C to E and a tall one over columns 3 to 5 */
    public static final int  BOARD_WIDE_LEFT = 174;
    /**
     * The two bands form a plus-shaped area. For example, (200, 100) is in neither band, being
     * left of 260 for the tall band and above 140 for the wide one.
     */
    public static final int  BOARD_WIDE_RIGHT = 460;
    public static final int  BOARD_WIDE_TOP = 140;
    public static final int  BOARD_WIDE_BOTTOM = 260;
    public static final int  BOARD_TALL_LEFT = 260;
    /**
     * The tall band, X 260 to 375, lies inside the wide band's X range of 174 to 460. A point such
     * as (300, 100) falls only in the tall band.
     */
    public static final int  BOARD_TALL_RIGHT = 375;
    public static final int  BOARD_TALL_TOP = 60;
    public static final int  BOARD_TALL_BOTTOM = 340;
}
