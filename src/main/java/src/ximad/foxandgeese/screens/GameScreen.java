/*
 * Runs one board game session: it builds a Game from the mode flags, then lays the help, menu and
 * restart buttons, a step counter and an optional clock over the board. Three timers share the
 * paused flag: a one-second clock tick, a five-second check that asks the game to handle a stuck
 * side, and a third that is only ever cancelled. onPaint draws the board from the game's cells and
 * animation frames, and board taps are routed to Game.clickOnCell. Leaving the screen pauses it
 * and showing it resumes it, and stopThreads must be called to stop the timers and the game
 * thread.
 */
package src.ximad.foxandgeese.screens;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;

import src.ximad.foxandgeese.components.Application;
import src.ximad.foxandgeese.components.CustomButton;
import src.ximad.foxandgeese.components.CustomIntField;
import src.ximad.foxandgeese.components.CustomTimerField;
import src.ximad.foxandgeese.components.GameThread;
import src.ximad.foxandgeese.components.UiScreen;
import src.ximad.foxandgeese.game.Cell;
import src.ximad.foxandgeese.game.Game;
import src.ximad.foxandgeese.statics.Consts;
import src.ximad.foxandgeese.statics.Res;

public class GameScreen extends UiScreen {
    Game game;
    private Timer timeTimer;
    CustomTimerField timerField;
    public CustomIntField stepsField;
    public GameThread gameThread;
    public static GameScreen instance;
    private Timer stuckTimer = new Timer();
    private Timer spareTimer = new Timer();
    boolean paused = false;
    private boolean geeseAnimSaved = false;
    private boolean foxAnimSaved = false;


    /**
     * Only the first call's arguments matter, since later calls return the existing screen
     * unchanged; the constructor also stores itself in instance, so a direct new GameScreen
     * replaces this one.
     */
    public static GameScreen getInstance(boolean humanVsHumanMode, boolean isFox, boolean load) {
        if (instance == null) {
            instance = new GameScreen(humanVsHumanMode, isFox, load);
        }
        return instance;
    }

    public GameScreen(boolean humanVsHumanMode, boolean isFox, boolean load) {
        gameThread = new GameThread();
        gameThread.start();

        CustomButton helpButton = new CustomButton(Res.GAME_HELP_OFF, Res.GAME_HELP_ON, null) {
            @Override
            protected void onClick() {
                helpClick();
            }
        };
        CustomButton menuButton = new CustomButton(Res.GAME_MENU_OFF, Res.GAME_MENU_ON, null) {
            @Override
            protected void onClick() {
                menuClick();
            }
        };

        CustomButton restartButton = new CustomButton(Res.GAME_RESTART_OFF, Res.GAME_RESTART_ON, null) {
            @Override
            protected void onClick() {
                restartClick();
            }
        };

        game = new Game(humanVsHumanMode, isFox, load, this);

        // The remaining-steps counter is filled in only in hard mode, against a computer fox,
        // outside human-vs-human mode and with fewer than 3 eaten; every other case gets the -1
        // placeholder.
        if (game.hard != Consts.GAME_HARD || Game.HUMAN_VS_HUMAN_MODE != false || game.eaten >= 3 || !(game.Fox.isComputer())) {
            stepsField = new CustomIntField(-1,0);
        } else {
            stepsField = new CustomIntField(game.geeseStepsLeft, 2);
        }

        if (game.needTimer) {
            timerField = new CustomTimerField(game.timeSeconds);
            timeTimer = new Timer();
            // The task reads timerField at each tick, so it updates whichever field object the
            // constructor assigned last.
            timeTimer.schedule(new TimerTask() {
                public void run() {
                    if (!GameScreen.this.paused) {
                        game.timeSeconds++;
                        timerField.setTimeSec(game.timeSeconds);
                    }
                }
            }, 1000, 1000);
        }

        // After a first 5-second delay and then every 5 seconds, this calls the game's stuck
        // handlers for each side whose animation flag is set, and does nothing while paused.
        stuckTimer.schedule(new TimerTask() {
            public void run() {
                if (!GameScreen.this.paused) {
                    if (game.showGeeseAnimation) {
                        game.geeseStuck();
                    }
                    if (game.showFoxAnimation) {
                        game.foxStuck();
                    }
                }
            }
        }, 5000, 5000);
        add(helpButton, Consts.GAME_SCREEN_HELP_X, Consts.GAME_SCREEN_HELP_Y);
        add(menuButton, Consts.GAME_SCREEN_MENU_X, Consts.GAME_SCREEN_MENU_Y);
        add(restartButton, Consts.GAME_SCREEN_RESTART_X, Consts.GAME_SCREEN_RESTART_Y);
        add(stepsField, Consts.GAME_SCREEN_STEPS_X, Consts.GAME_SCREEN_STEPS_Y);

        //добавляем таймер
        if (game.needTimer) {
            this.timerField = new CustomTimerField(game.timeSeconds);
            add(timerField, Consts.GAME_SCREEN_TIMER_X, Consts.GAME_SCREEN_TIMER_Y);
        }

        // The screenshot of the freshly built screen is stored in a shared resource slot that
        // other screens can draw from.
        Res.GAME_SCREEN_SCREENSHOT = takeScreenshot();
        instance = this;
    }

    @Override
    public void onPaint(Graphics g) {

        Res.BACKGROUND_GAME.draw(g, 0, 0);

        // The 33 cells are drawn in two passes: every non-fox cell first, then only the first fox
        // cell found, so the fox always lands on top of its neighbours.
        for (int i = 0; i < 33; i++) {
            if (game.cells[i].type != Cell.FOX) {
                game.cells[i].getPic().draw(g, game.cells[i].posX, game.cells[i].posY);

            }
        }

        for (int i = 0; i < 33; i++) {
            if (game.cells[i].type == Cell.FOX) {
                game.cells[i].getPic().draw(g, game.cells[i].posX, game.cells[i].posY);
                break;
            }
        }

        // eaten indexes the plate images, so it is bounded by PLATES_COUNT to avoid running past
        // the array.
        if (game.eaten < Consts.PLATES_COUNT) {
            Res.PLATE[game.eaten].draw(g, Consts.PLATE_X, Consts.PLATE_Y);
        }
        if (!game.needTimer) {
            Res.TIMER_INACTIVE.draw(g, Consts.GAME_SCREEN_TIMER_X, Consts.GAME_SCREEN_TIMER_Y);
        }

        Res.GAME_ANIM[Consts.GAME_FOX][game.fox_anim_type][game.fox_anim_frame].draw(g, Consts.GAME_SCREEN_FOX_X, Consts.GAME_SCREEN_FOX_Y);

        Res.GAME_ANIM[Consts.GAME_GOOSE_1][game.g1_anim_type][game.g1_anim_frame].draw(g, Consts.GAME_SCREEN_G1_X, Consts.GAME_SCREEN_G1_Y);
        Res.GAME_ANIM[Consts.GAME_GOOSE_2][game.g2_anim_type][game.g2_anim_frame].draw(g, Consts.GAME_SCREEN_G2_X, Consts.GAME_SCREEN_G2_Y);

        super.onPaint(g);
    }

    @Override
    public void onShow() {
        resumeMe();
        super.onShow();
    }

    @Override
    public void onHide() {
        pauseMe();
        super.onHide();
    }

    public void helpClick() {
        game.saveGame();
        pauseMe();
        Application.setScreen(RulesScreen.getInstance(RulesScreen.CALL_FROM_GAME));
    }

    public void restartClick() {
        game.saveGame();
        pauseMe();
        // A fresh screenshot replaces the one from construction, so the stored image shows the
        // board as it is now.
        Res.GAME_SCREEN_SCREENSHOT = takeScreenshot();
        Application.setScreen(RestartScreen.getInstance(Game.HUMAN_VS_HUMAN_MODE,Game.IS_FOX, game.load));
    }

    public void menuClick() {
        pauseMe();
        game.saveGame();
        Application.setScreen(HomeScreen.getInstance());
    }

    protected final void onPointerPressed(int x, int y) {
        // clicks inside the cross-shaped board go to the game, the rest to the screen's controls
        if ((x > Consts.BOARD_WIDE_LEFT) && (x < Consts.BOARD_WIDE_RIGHT) && (y > Consts.BOARD_WIDE_TOP) && (y < Consts.BOARD_WIDE_BOTTOM)
                || (x > Consts.BOARD_TALL_LEFT) && (x < Consts.BOARD_TALL_RIGHT) && (y > Consts.BOARD_TALL_TOP) && (y < Consts.BOARD_TALL_BOTTOM) ) {
            // The tap is shifted by the board offsets into board space, mapped to a cell name,
            // then to a cell, before the game handles it.
            game.clickOnCell(game.getCellByLocation(game.getCellNameByXY(x - Consts.HORIZONTAL_OFFSET + 22, y - Consts.VERTICAL_OFFSET + 22)));
        } else {
            super.onPointerPressed(x, y);
        }
    }

    public void invalidate() {
        repaint();
    }

    public void invalidate(int x, int y, int width, int height) {
        repaint(x, y, width, height);
    }

    public void stopThreads() {
        spareTimer.cancel();
        stuckTimer.cancel();
        gameThread.finish();
        // timeTimer is created only when needTimer is set, so it is cancelled only in that case.
        if (game.needTimer) {
            timeTimer.cancel();
        }
    }

    public void restartMe() {
        paused = false;
        game.restartMe();
        repaint();
    }

    /**
     * The timers keep firing while paused and simply skip their work until resumeMe clears the
     * flag.
     */
    public void pauseMe() {
        foxAnimSaved = game.showFoxAnimation;
        geeseAnimSaved = game.showGeeseAnimation;
        paused = true;
    }

    public void resumeMe() {
        paused = false;
        // The fox animation is restored from the value saved at pause only if it is now off, while
        // the geese animation is always switched off on resume.
        if (!game.showFoxAnimation) {
            game.showFoxAnimation = foxAnimSaved;
        }
        game.showGeeseAnimation = false;
    }
}
