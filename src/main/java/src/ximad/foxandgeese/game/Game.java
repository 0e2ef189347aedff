/*
 * Runs one game of fox and geese on a 33-cell cross-shaped board. It builds a fresh board or
 * restores a saved one, turns taps into fox or geese moves, drives the computer side, animates
 * pieces and idle characters, and hands off to the game-over or eat-a-goose screens. Cells are
 * found by their two-character key through CELLS. The Fox and Geese players, the selectedblock
 * copy, CurrentPlayer and IS_TURNING are shared state that each move path updates together. Moves
 * with delays are queued on screen.gameThread, while idle animations run on short-lived threads
 * that only change the public anim fields and invalidate screen rectangles. A turn ends by
 * switching CurrentPlayer and then either calling makeComputersStep directly or raising the other
 * side's animation flag.
 */
package src.ximad.foxandgeese.game;

import src.ximad.foxandgeese.components.Application;
import src.ximad.foxandgeese.components.DataManager;
import src.ximad.foxandgeese.screens.EatAGooseScreen;
import src.ximad.foxandgeese.screens.GameOverScreen;
import src.ximad.foxandgeese.screens.GameScreen;
import src.ximad.foxandgeese.sound.SoundSystem;
import src.ximad.foxandgeese.statics.Consts;
import src.ximad.foxandgeese.statics.Res;
import src.ximad.foxandgeese.utils.Utils;

public class Game {
    /**
     * False while the fox is to move and true while the geese are, matching FOX_IS_TURNING and
     * GEESE_ARE_TURNING; it is kept in step with CurrentPlayer and is saved and restored with the
     * game.
     */
    public boolean IS_TURNING = false;// Flag if it's a geese's turn.
    public static final boolean FOX_IS_TURNING = false; // Flag if it's a fox's turn.
    public static final boolean GEESE_ARE_TURNING = true; // Flag if it's a geese's turn.
    /**
     * Waited at the start of every makeComputersStep call, so each link of a computer fox's
     * capture chain pays this pause again.
     */
    public static final int TURN_DELAY = 350; // (milliseconds).
    public static boolean PLAYER_IS_FOX = true; // Player is playing as a fox.
    public static boolean PLAYER_IS_GEESE = false; // Player is playing as a geese.
    /**
     * Static, so the constructor and loadGame set it for every Game instance; when true, turns
     * pass between two humans and makeComputersStep is never called from a turn change.
     */
    public static boolean HUMAN_VS_HUMAN_MODE; // HUMAN VS HUMAN or HUMAN VS AI.
    /**
     * Static like HUMAN_VS_HUMAN_MODE; here it is only saved, restored and passed on to the
     * game-over and game screens, not read by the move logic.
     */
    public static boolean IS_FOX;
    /**
     * Compared with Consts.GAME_HARD; only that level against the computer uses geeseStepsLeft.
     */
    public int hard; // Difficulty level.
    /**
     * Saved as -1 when no timer runs, and loadGame turns that -1 back into needTimer false.
     */
    public int timeSeconds = 0; // Amount of seconds.
    private int geeseStuckCounter; // For animation purposes.
    private int foxStuckCounter;   // For animation purposes.
    /**
     * Two characters per cell, in the same order as cells, so a key's offset divided by 2 is its
     * array index; rows A, B, F and G have three cells and rows C, D and E have seven.
     */
    public static final String CELLS = "A1A2A3B1B2B3C1C2C3C4C5C6C7D1D2D3D4D5D6D7E1E2E3E4E5E6E7F1F2F3G1G2G3";
    public Cell[] cells;
    public Fox Fox;
    public Geese Geese;
    public Player CurrentPlayer;

    /**
     * A separate Cell holding a copy of the chosen cell's key, type and goose id rather than a
     * reference into cells, so moving pieces does not change it until setSelectedBlock runs again.
     */
    public Cell selectedblock = new Cell(Cell.FOX, "D4", -1);
    public boolean stepMade = false; // If fox eats a goose - turn will go to it until it can't eat anymore.
    /**
     * Set when the human fox starts a jump; makeHumanStep clears it after looking for a follow-up
     * jump, and it is saved with the game.
     */
    public boolean needToBeChecked = false;
    /**
     * Key of the goose that the pending fox jump captures, or empty for a plain move; the queued
     * runnable reads this field when it runs, not when it was queued.
     */
    public String eatenGoose = "";
    /**
     * Count of captured geese; while it is below 3 it also indexes Consts.GAME_STEPS_TO_WIN.
     */
    public int eaten = 0;
    public boolean needTimer;
    public int nestCount = 0;
    public int bestCount = 0;
    public String bestBlock = "";
    public String testBestBlock = "";
    public String testBestGooseBlock = "";
    /**
     * Landing key of a further jump found after a human fox capture, or empty when there is none.
     */
    public String cellToGo = "";
    /**
     * Geese moves remaining before a goose is taken in Hard games against the computer; 0 is the
     * trigger value in makeHumanStep.
     */
    public int geeseStepsLeft = 0;

    public int g1_anim_type = STAND; // First goose's animation type and frame
    public int g1_anim_frame = 0;
    public int g2_anim_type = STAND; // Second goose's animation type and frame
    public int g2_anim_frame = 0;
    public int fox_anim_type = STAND; // Fox's animation type and frame
    public int fox_anim_frame = 0;

    public static final int STAND = 0;

    public static final int FOX_BLINK = 1;
    public static final int FOX_LOOK_BLINK = 2;
    public static final int FOX_LOOK_BROW = 3;
    public static final int FOX_LOOK_RIGHT = 4;
    public static final int FOX_SCRATCH = 5;
    public static final int[] ACTION_FOX = {FOX_BLINK, FOX_LOOK_BLINK, FOX_LOOK_BROW,
            FOX_LOOK_RIGHT, FOX_SCRATCH};

    public static final int G1_BLINK_1 = 1;
    public static final int G1_BLINK_2 = 2;
    public static final int G1_SHRUG = 3;
    public static final int G1_TAP = 4;
    public static final int[] ACTION_GOOSE_1 = {G1_BLINK_1, G1_BLINK_2, G1_SHRUG, G1_TAP};

    public static final int G2_BLINK = 1;
    public static final int G2_SEQ = 2;
    public static final int G2_STOMP = 3;
    public static final int[] ACTION_GOOSE_2 = {G2_BLINK, G2_SEQ, G2_STOMP};

    /**
     * Target of every invalidate call, owner of the game thread that runs queued moves, and holder
     * of the steps field.
     */
    GameScreen screen;

    /**
     * The two show flags are raised when a human side's turn begins and both are cleared at the
     * start of makeHumanStep.
     */
    public boolean showGeeseAnimation = false;
    public boolean showFoxAnimation = false;
    /**
     * True only while moveCell animates; clickOnCell ignores taps during that time.
     */
    public boolean isGoing = false;

    /**
     * Holds the constructor's continueMode argument.
     */
    public boolean load;

    /**
     * Example: "D4" sits at offset 32 in CELLS, and 32 / 2 gives index 16, the D4 cell. A key
     * missing from CELLS makes indexOf return -1, and -1 / 2 is 0 in integer division, so A1 comes
     * back.
     */
    public Cell getCellByLocation(String keyword) {
        int i = CELLS.indexOf(keyword) / 2;
        return cells[i];
    }

    /**
     * Rebuilds the board from DataManager.levelData; the Fox and Geese objects must already exist,
     * because their locations are reloaded afterwards.
     */
    private void loadGame(){
        cells = new Cell[33];
        int gid = 0;
        // Goose ids are renumbered 0, 1, 2 and so on in board order, because the saved data stores
        // only cell types.
        for (int i = 0; i < 33; i++) {
            switch(DataManager.levelData.getCellType(i)){
            default:
                cells[i] = new Cell(Cell.NONE, CELLS.substring(i * 2, i * 2 + 2), -1);
                break;
            case Cell.FOX:
                cells[i] = new Cell(Cell.FOX, CELLS.substring(i * 2, i * 2 + 2), -1);
                break;
            case Cell.GEESE:
                cells[i] = new Cell(Cell.GEESE, CELLS.substring(i * 2, i * 2 + 2), gid);
                gid++;
                break;
            }
        }
        HUMAN_VS_HUMAN_MODE = DataManager.levelData.isHUMAN_VS_HUMAN_MODE();
        IS_FOX = DataManager.levelData.isIS_FOX();
        hard = DataManager.levelData.getGameMode();
        eaten = DataManager.levelData.getEaten();
        geeseStepsLeft = DataManager.levelData.getGeeseSteps();
        timeSeconds = DataManager.levelData.getTimerTime();
        // The -1 written by saveGame for an untimed game is read back here as no timer.
        needTimer = timeSeconds != -1;
        stepMade = DataManager.levelData.isStepMade();
        needToBeChecked = DataManager.levelData.isNeedToBeChecked();
        
        // The selected block takes the fox's cell, so Fox.loadLocation has to run before
        // setSelectedBlock.
        Geese.loadLocation();
        Fox.loadLocation();
        setSelectedBlock(getCellByLocation(Fox.location));
        
        // The saved turn flag chooses the side to move: false gives the fox, true gives the geese.
        IS_TURNING = DataManager.levelData.isIS_TURNING();
        if(!IS_TURNING)
            CurrentPlayer = Fox;
        else
            CurrentPlayer = Geese;
    }
    
    /**
     * Writes only cell types, flags and counters; goose ids are not stored, and loadGame renumbers
     * them and calls loadLocation on both players.
     */
    public void saveGame(){
        int types[] = new int[33];
        for (int i = 0; i < 33; i++) {
            types[i] = cells[i].type;
        }
        // Marks a stored game as present; gameOver clears this flag again.
        DataManager.levelData.setEnabled(true);
        
        DataManager.levelData.setCellType(types);
        DataManager.levelData.setIS_FOX(IS_FOX);
        DataManager.levelData.setHUMAN_VS_HUMAN_MODE(HUMAN_VS_HUMAN_MODE);
        DataManager.levelData.setGameMode(hard);
        DataManager.levelData.setEaten(eaten);
        // Without a timer the time is stored as -1, which loadGame uses to switch needTimer off.
        if(needTimer == true){
            DataManager.levelData.setTimerTime(timeSeconds);
        }else{
            DataManager.levelData.setTimerTime(-1);
        }
        
        DataManager.levelData.setStepMade(stepMade);
        DataManager.levelData.setNeedToBeChecked(needToBeChecked);
        DataManager.levelData.setFoxPrevLocation(Fox.prevLoc);
        DataManager.levelData.setGeeseSteps(geeseStepsLeft);
        DataManager.levelData.setIS_TURNING(IS_TURNING);
    }
    
    /**
     * Builds a new standard board or loads the saved one, then starts whichever side moves first.
     * In continue mode, loadGame overwrites IS_FOX, HUMAN_VS_HUMAN_MODE, hard and needTimer with
     * the saved values.
     */
    public Game(boolean humanHuman, boolean isFox, boolean continueMode, GameScreen screen) {
        this.screen = screen;
        this.load = continueMode;
        IS_FOX = isFox;
        Game.HUMAN_VS_HUMAN_MODE = humanHuman;
        // Only a game against the computer can run a timer.
        if (humanHuman == false)
            needTimer = DataManager.isNeedTimer();
        else
            needTimer = false;
        hard = DataManager.getHard();
        // The players are created before the board, since setStandartLocation and loadGame call
        // into them.
        Fox = new Fox(this);
        Geese = new Geese(this);
        if (continueMode == false) {
            CurrentPlayer = Fox;
            showFoxAnimation = true;
            cells = new Cell[33];
            // Goose ids 0 to 16 follow board order, the same numbering loadGame assigns to a board
            // saved in this layout.
            cells[0] = new Cell(Cell.GEESE, "A1", 0);
            cells[1] = new Cell(Cell.GEESE, "A2", 1);
            cells[2] = new Cell(Cell.GEESE, "A3", 2);
            cells[3] = new Cell(Cell.GEESE, "B1", 3);
            cells[4] = new Cell(Cell.GEESE, "B2", 4);
            cells[5] = new Cell(Cell.GEESE, "B3", 5);
            cells[6] = new Cell(Cell.GEESE, "C1", 6);
            cells[7] = new Cell(Cell.GEESE, "C2", 7);
            cells[8] = new Cell(Cell.GEESE, "C3", 8);
            cells[9] = new Cell(Cell.GEESE, "C4", 9);
            cells[10] = new Cell(Cell.GEESE, "C5", 10);
            cells[11] = new Cell(Cell.GEESE, "C6", 11);
            cells[12] = new Cell(Cell.GEESE, "C7", 12);
            cells[13] = new Cell(Cell.GEESE, "D1", 13);
            cells[14] = new Cell(Cell.GEESE, "D2", 14);
            cells[15] = new Cell(Cell.NONE, "D3", -1);
            cells[16] = new Cell(Cell.FOX, "D4", -1);
            cells[17] = new Cell(Cell.NONE, "D5", -1);
            cells[18] = new Cell(Cell.GEESE, "D6", 15);
            cells[19] = new Cell(Cell.GEESE, "D7", 16);
            cells[20] = new Cell(Cell.NONE, "E1", -1);
            cells[21] = new Cell(Cell.NONE, "E2", -1);
            cells[22] = new Cell(Cell.NONE, "E3", -1);
            cells[23] = new Cell(Cell.NONE, "E4", -1);
            cells[24] = new Cell(Cell.NONE, "E5", -1);
            cells[25] = new Cell(Cell.NONE, "E6", -1);
            cells[26] = new Cell(Cell.NONE, "E7", -1);
            cells[27] = new Cell(Cell.NONE, "F1", -1);
            cells[28] = new Cell(Cell.NONE, "F2", -1);
            cells[29] = new Cell(Cell.NONE, "F3", -1);
            cells[30] = new Cell(Cell.NONE, "G1", -1);
            cells[31] = new Cell(Cell.NONE, "G2", -1);
            cells[32] = new Cell(Cell.NONE, "G3", -1);

            Fox.setStandartLocation();
            Geese.setStandartLocation();
            
            // The steps counter starts only in Hard games against the computer, from the first
            // entry of GAME_STEPS_TO_WIN.
            if ((hard == Consts.GAME_HARD) && (HUMAN_VS_HUMAN_MODE == false))
                geeseStepsLeft = Consts.GAME_STEPS_TO_WIN[0];
        }else{
            loadGame();
        }
        // Runs after both branches: a computer side that moves first is queued on the game thread,
        // and a human side gets its idle animation flag instead.
        if (CurrentPlayer.isComputer()) {
            screen.gameThread.invokeLater(new Runnable() {

                @Override
                public void run() {
                    makeComputersStep();
                }
            });
        } else {
            if (CurrentPlayer.isFox) {
                showFoxAnimation = true;
            } else {
                showGeeseAnimation = true;
            }
        }
    }

    /**
     * Empties the cell, clears the goose's slot in gooseLocation by its id, and counts the
     * capture. The game ends once fewer than 5 geese remain, reported as a fox win when the geese
     * are computer-controlled and as a geese loss otherwise.
     */
    public void eatAGooseAtLocation(String eatenGooseAt) {
        Cell cell = getCellByLocation(eatenGooseAt);
        cell.type = Cell.NONE;
        Geese.number--;
        Geese.gooseLocation[cell.gooseID] = "";
        cell.gooseID = - 1;
        eaten += 1;
        screen.invalidate();
        if (Geese.number < 5) {
            if (Geese.isComputer()) {
                gameOver(GameOverScreen.FOX_WON);
            } else {
                gameOver(GameOverScreen.GEESE_LOST);
            }
        }
    }

    /**
     * Clears the saved-game flag so an ended game cannot be continued, then shows the result with
     * time, mode, side and difficulty.
     */
    public void gameOver(int result) {
        DataManager.levelData.setEnabled(false);
        // Blocks the calling thread for 1.8 s before the screen threads stop.
        delay(1800);
        screen.stopThreads();
        Application.setScreen(new GameOverScreen(result, timeSeconds, HUMAN_VS_HUMAN_MODE, IS_FOX, hard));
    }

    /**
     * Copies the three fields instead of keeping the reference, so later changes to that cell do
     * not leak into the selection.
     */
    public void setSelectedBlock(Cell cell) {
        selectedblock.key = cell.key;
        selectedblock.type = cell.type;
        selectedblock.gooseID = cell.gooseID;
    }

    /**
     * Cells are 43 pixels square, and the short rows A, B, F and G sit two columns in. Example: x
     * = 100 gives 100 / 43 = 2, so col 3; in row A that becomes 3 - 2 = 1, giving "A1".
     */
    public String getCellNameByXY(int x, int y) {
        char row = Cell.ALPHABET.charAt(y / 43);
        int col = x / 43 + 1;
        if (row == 'A' || row == 'B' || row == 'F' || row == 'G') {
            col -= 2;
        }
        return String.valueOf(row) + col;
    }

    /**
     * Repaints only cells that were selected, each as a 46×46 rectangle at the cell's position.
     */
    public void deselectCells() {
        for (int i = 0; i < cells.length; i++) {
            if (cells[i].selected == 1) {
                cells[i].selected = 0;
                screen.invalidate(cells[i].posX, cells[i].posY, 46, 46);
            }
        }
    }

    /**
     * Clears every other highlight first, so at most one cell is marked by this method.
     */
    public void selectCellAt(String location) {
        deselectCells();
        getCellByLocation(location).selected = 1;
        screen.invalidate(getCellByLocation(location).posX, getCellByLocation(location).posY, 46, 46);
    }

    /**
     * Taps are ignored on the computer's turn and while a piece is still moving. Tapping an own
     * piece selects it, and tapping an empty cell tries a move from the selected block; moves are
     * queued on the game thread because they sleep while animating.
     */
    public void clickOnCell(final Cell cell) {
        if (CurrentPlayer.isComputer()) {
            return;
        }
        if (isGoing) {
            return;
        }
        switch (cell.type) {
            case Cell.NONE:
                // A plain fox move is tried first; only when it fails does the fox try a jump, and
                // the jump's captured goose key decides whether it counts.
                if (CurrentPlayer.isFox) {

                    if (CurrentPlayer.verifyMove(selectedblock.key, cell.key)
                            && selectedblock.type == Cell.FOX) {
                        screen.gameThread.invokeLater(new Runnable() {

                            @Override
                            public void run() {
                                makeHumanStep(selectedblock.key, cell.key, "");
                            }
                        });
                    } else if (selectedblock.type == Cell.FOX) {
                        eatenGoose = Fox.verifyJumpMove(selectedblock.key, cell.key);
                        if (!(eatenGoose.equals(""))) {
                            // Flags the move as a capture so makeHumanStep looks for a chained
                            // jump afterwards.
                            needToBeChecked = true;
                            screen.gameThread.invokeLater(new Runnable() {

                                @Override
                                public void run() {
                                    makeHumanStep(selectedblock.key, cell.key, eatenGoose);
                                }
                            });
                        }
                    }
                } else {
                    // Geese get plain moves only; no jump is checked on this side.
                    if (CurrentPlayer.verifyMove(selectedblock.key, cell.key)
                            && selectedblock.type == Cell.GEESE) {
                        screen.gameThread.invokeLater(new Runnable() {

                            @Override
                            public void run() {
                                makeHumanStep(selectedblock.key, cell.key, "");
                            }
                        });
                    }
                }
                break;
            // A tap on a piece of the side not to move does nothing.
            case Cell.FOX:
                if (CurrentPlayer.isFox) {
                    selectCellAt(cell.key);
                    setSelectedBlock(cell);
                    SoundSystem.PRESSBALL.play();
                }
                break;
            case Cell.GEESE:
                if (CurrentPlayer.isFox == false) {
                    selectCellAt(cell.key);
                    setSelectedBlock(cell);
                    SoundSystem.PRESSBALL.play();
                }
                break;
        }
    }

    /**
     * Walks Geese.randomArray over its first 17 entries and eats the first goose whose location
     * slot is still filled; if every slot is empty, nothing happens.
     */
    public void eatRandomGoose() {
        for (int i = 0; i < 17; i++) {
            String location = Geese.gooseLocation[Geese.randomArray[i]];
            if (!location.equals("")) {
                eatAGooseAtLocation(location);
                getCellByLocation(location).type = Cell.NONE;
                repaintField();
                break;
            }
        }
    }

    public void checkForFoxWin() {
    }

    /**
     * Moves the piece, applies any capture after a 200 ms pause, then either keeps the turn for a
     * chained fox jump or passes it to the other side.
     */
    public void makeHumanStep(String step_from, String step_to, String gooseIsEaten) {
        showFoxAnimation = false;
        showGeeseAnimation = false;
        Cell From = getCellByLocation(step_from);
        Cell To = getCellByLocation(step_to);
        moveCell(From, To);
        setSelectedBlock(To);
        if (!(gooseIsEaten.equals(""))) {
            delay(200);
            eatAGooseAtLocation(gooseIsEaten);
        }

        if (CurrentPlayer.isFox) {
            IS_TURNING = false;
            deselectCells();

            // After a capture, the fox is checked for another jump from its new location.
            if (needToBeChecked) {
                needToBeChecked = false;
                cellToGo = Fox.computeJumpMove(Fox.location);
                // The fox keeps the turn, restricted to jumping, when a further jump exists that
                // does not land back on the cell this jump started from.
                if ((!cellToGo.equals(""))
                        && (!cellToGo.equals(step_from))) {
                    Fox.limitMoveToJump = true;
                    return;
                }
            }
            Fox.limitMoveToJump = false;
            IS_TURNING = true;
            CurrentPlayer = Geese;
            // Against the computer, the geese reply runs at once on this same thread.
            if (!HUMAN_VS_HUMAN_MODE) {
                makeComputersStep();
            } else {
                showGeeseAnimation = true;
            }
        } else {
            IS_TURNING = true;
            deselectCells();
            // The counter drops on every geese move. Only Hard games against the computer with
            // fewer than 3 geese eaten show it or act on it.
            geeseStepsLeft--;
            if ((hard == Consts.GAME_HARD) && (HUMAN_VS_HUMAN_MODE == false) && (eaten < 3)) {
                screen.stepsField.setInt(geeseStepsLeft);
                // At 0 the board is screenshotted and the eat-a-goose screen is shown; its action
                // eats one goose, restarts the counter from GAME_STEPS_TO_WIN[eaten] while eaten
                // is below 3, saves, and returns to the game screen.
                if (geeseStepsLeft == 0) {
                    Res.GAME_SCREEN_SCREENSHOT = screen.takeScreenshot();
                    Application.setScreen(new EatAGooseScreen() {

                        public void action() {
                            eatRandomGoose();
                            if (eaten < 3) {
                                geeseStepsLeft = Consts.GAME_STEPS_TO_WIN[eaten];
                                screen.stepsField.setInt(geeseStepsLeft);
                            }
                            // Saving comes before the screen switch, so the stored game already
                            // lacks the goose just eaten.
                            saveGame();
                            if (GameScreen.instance == null) {
                                Application.setScreen(new GameScreen(HUMAN_VS_HUMAN_MODE, IS_FOX, true));
                            } else {
                                GameScreen.instance.resumeMe();
                                Application.setScreen(GameScreen.instance);
                            }
                        }
                    });
                }
            } else {
                // Passing -1 to the steps field is the value used whenever the counter does not
                // apply.
                screen.stepsField.setInt(-1);
            }
            repaintField();
            // With the geese move done, a fox with no legal move means the geese have won;
            // otherwise the turn goes to the fox.
            if (Fox.cantMove())
            {
                gameOver(GameOverScreen.GEESE_WON);
            } else {
                CurrentPlayer = Fox;
                IS_TURNING = false;
                if (!HUMAN_VS_HUMAN_MODE) {
                    makeComputersStep();
                } else {
                    showFoxAnimation = true;
                }
            }
        }
    }

    /**
     * Updates the logical location first, then slides From's pixel position 3 px per axis every 15
     * ms until both axes are within 3 px of the target. Finally it moves type and goose id to To
     * and resets From. Example: from x = 100 to x = 143, 14 steps reach 142, which is 1 px away,
     * so the slide takes about 210 ms.
     */
    public void moveCell(Cell From, Cell To) {
        isGoing = true;
        int xTo = To.posX, yTo = To.posY, xFrom = From.posX, yFrom = From.posY;
        int xInc = (xTo > From.posX)? 3 : -3;
        int yInc = (yTo > From.posY)? 3 : -3;
        boolean yOk = Math.abs(yTo - From.posY) < 3;
        boolean xOk = Math.abs(xTo - From.posX) < 3;
        SoundSystem.TRANSIT.play();
        // A goose id of -1 marks the fox, so the fox's location is the one updated in that case.
        if (!(From.gooseID == - 1)) {
            Geese.gooseLocation[From.gooseID] = To.key;
        } else {
            Fox.location = To.key;
        }
        // Diagonal moves step both axes in the same frame; the repaint rectangle spans both cells
        // plus 50 px.
        while (!xOk || !yOk) {
            if (!yOk) {
                From.posY += yInc;
                yOk = Math.abs(yTo - From.posY) < 3;
            }
            if (!xOk) {
                From.posX += xInc;
                xOk = Math.abs(xTo - From.posX) < 3;
            }
            delay(15);
            screen.invalidate(Math.min(xFrom, xTo), Math.min(yFrom, yTo),
                    Math.abs(xFrom - xTo) + 50, Math.abs(yFrom - yTo) + 50);
        }
        // From's coordinates were shifted by the slide, so resetCoords puts them back after its
        // contents move to To.
        To.type = From.type;
        To.gooseID = From.gooseID;
        From.gooseID = - 1;
        From.type = Cell.NONE;
        From.resetCoords();
        screen.invalidate(Math.min(xFrom, xTo), Math.min(yFrom, yTo),
                Math.abs(xFrom - xTo) + 50, Math.abs(yFrom - yTo) + 50);

        if (To.type == Cell.FOX) {
            SoundSystem.FOX_IN_HOLE.play();
        } else {
            SoundSystem.GEESE_IN_HOLE.play();
        }
        isGoing = false;
    }

    /**
     * Plays the computer side's move after TURN_DELAY and, every third call for a side, starts a
     * random idle animation on a new thread. The fox prefers a plain move and otherwise jumps,
     * calling itself again after each capture to chain jumps.
     */
    public void makeComputersStep() {
        delay(TURN_DELAY); // After this delay the step is to be made.
        if (CurrentPlayer.isFox) {
            foxStuckCounter++;
            if (foxStuckCounter == 3) {
                foxStuckCounter = 0;
                (new Thread() {

                    public void run() {
                        foxStuck();
                    }
                }).start();
            }
            setSelectedBlock(getCellByLocation(Fox.location));
            Cell To = Fox.tryMove();
            if (CurrentPlayer.verifyMove(selectedblock.key, To.key)) {
                // After a capture in this chain, a plain move is not made: the chain stops and the
                // geese take the turn.
                if (stepMade) {
                    stepMade = false;
                    IS_TURNING = true;
                    CurrentPlayer = Geese;
                    showGeeseAnimation = true;
                    return;
                } else {
                    moveCell(getCellByLocation(selectedblock.key), To);
                    setSelectedBlock(To);
                    Fox.location = To.key;
                    IS_TURNING = true;
                    CurrentPlayer = Geese;
                    showGeeseAnimation = true;
                    return;
                }
            }
            // A jump that captures nothing leaves eatenGoose empty, and the fox does not move.
            eatenGoose = Fox.verifyJumpMove(selectedblock.key, To.key);
            if (!eatenGoose.equals("")) {
                moveCell(getCellByLocation(selectedblock.key), To);
                delay(200);
                eatAGooseAtLocation(eatenGoose);
                setSelectedBlock(To);
                Fox.location = To.key;
                stepMade = true;
                repaintField();
                // The recursion ends when the next choice is a plain move (stepMade is then true)
                // or when no capture is found.
                makeComputersStep();
            }
        } else {
            geeseStuckCounter++;
            if (geeseStuckCounter == 3) {
                geeseStuckCounter = 0;
                (new Thread() {

                    public void run() {
                        geeseStuck();
                    }
                }).start();
            }
            // tryMove returns the goose's starting cell and leaves its target in
            // Geese.destination. geeseStepsLeft is not changed here; only makeHumanStep counts
            // geese moves.
            Cell To = Geese.tryMove();
            moveCell(To, getCellByLocation(Geese.destination));
            IS_TURNING = false;
            CurrentPlayer = Fox;
            showFoxAnimation = true;
            // Against computer geese, a fox left without moves ends the game as a fox loss.
            if (Fox.cantMove()) {
                gameOver(GameOverScreen.FOX_LOST);
            }
        }
    }

    /**
     * Sleeps the calling thread; an interrupt is printed and the caller simply continues early.
     */
    public void delay(long milis) {
        try {
            Thread.sleep(milis);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The remainder is taken before Math.abs, so the value falls in 0 to 6: four first-goose
     * actions and three second-goose actions.
     */
    public void geeseStuck() {
        switch (Math.abs(Utils.nextInt() % 7)) {
            case 0:
                g1Blinking1();
                break;
            case 1:
                g1Blinking2();
                break;
            case 2:
                g1Shrugging();
                break;
            case 3:
                g1Tapping();
                break;
            case 4:
                g2Blinking();
                break;
            case 5:
                g2DoingSmth();
                break;
            case 6:
                g2Stomping();
                break;
        }
    }

    /**
     * Same pattern as geeseStuck with five choices, 0 to 4.
     */
    public void foxStuck() {
        switch (Math.abs(Utils.nextInt() % 5)) {
            case 0:
                foxBlinking();
                break;
            case 1:
                foxLookBlinking();
                break;
            case 2:
                foxLookBrow();
                break;
            case 3:
                foxLookRight();
                break;
            case 4:
                foxScratch();
                break;
        }
    }

    /**
     * Each idle animation sets its type, shows each frame of seq with a pause and repaint, then
     * returns to STAND frame 0. Three frames at 100 ms plus the closing frame take about 400 ms.
     */
    public void foxBlinking() {
        int seq[] = {0, 1, 0};
        fox_anim_type = FOX_BLINK;
        for (int i = 0; i < seq.length; i++) {
            fox_anim_frame = seq[i];
            delay(100);
            repaintFox();
        }
        fox_anim_frame = 0;
        fox_anim_type = STAND;
        delay(100);
        repaintFox();
    }

    /**
     * Seven frames plus the closing frame at 85 ms each take about 680 ms.
     */
    public void foxLookBlinking() {
        int seq[] = {0, 1, 0, 1, 2, 1, 0};
        fox_anim_type = FOX_LOOK_BLINK;
        for (int i = 0; i < seq.length; i++) {
            fox_anim_frame = seq[i];
            delay(85);
            repaintFox();
        }
        fox_anim_frame = 0;
        fox_anim_type = STAND;
        delay(85);
        repaintFox();
    }

    /**
     * Eight frames plus the closing frame at 90 ms each take about 810 ms.
     */
    public void foxLookBrow() {
        int seq[] = {0, 1, 2, 3, 3, 2, 1, 0};
        fox_anim_type = FOX_LOOK_BROW;
        for (int i = 0; i < seq.length; i++) {
            fox_anim_frame = seq[i];
            delay(90);
            repaintFox();
        }
        fox_anim_frame = 0;
        fox_anim_type = STAND;
        delay(90);
        repaintFox();
    }

    /**
     * Five frames plus the closing frame at 85 ms each take about 510 ms.
     */
    public void foxLookRight() {
        int seq[] = {0, 1, 0, 1, 0};
        fox_anim_type = FOX_LOOK_RIGHT;
        for (int i = 0; i < seq.length; i++) {
            fox_anim_frame = seq[i];
            delay(85);
            repaintFox();
        }
        fox_anim_frame = 0;
        fox_anim_type = STAND;
        delay(85);
        repaintFox();
    }

    /**
     * Nine frames plus the closing frame at 100 ms each take about 1 s.
     */
    public void foxScratch() {
        int seq[] = {0, 1, 2, 1, 2, 1, 0, 1, 0};
        fox_anim_type = FOX_SCRATCH;
        for (int i = 0; i < seq.length; i++) {
            fox_anim_frame = seq[i];
            delay(100);
            repaintFox();
        }
        fox_anim_frame = 0;
        fox_anim_type = STAND;
        delay(100);
        repaintFox();
    }

    /**
     * Nine frames plus the closing frame at 80 ms each take about 800 ms.
     */
    public void g1Blinking1() {
        int seq[] = {0, 1, 2, 3, 2, 3, 2, 1, 0};
        g1_anim_type = G1_BLINK_1;
        for (int i = 0; i < seq.length; i++) {
            g1_anim_frame = seq[i];
            delay(80);
            repaintG1();
        }
        g1_anim_frame = 0;
        g1_anim_type = STAND;
        delay(80);
        repaintG1();
    }

    /**
     * Three frames plus the closing frame at 80 ms each take about 320 ms.
     */
    public void g1Blinking2() {
        int seq[] = {0, 1, 0};
        g1_anim_type = G1_BLINK_2;
        for (int i = 0; i < seq.length; i++) {
            g1_anim_frame = seq[i];
            delay(80);
            repaintG1();
        }
        g1_anim_frame = 0;
        g1_anim_type = STAND;
        delay(80);
        repaintG1();
    }

    /**
     * Seven frames plus the closing frame at 75 ms each take about 525 ms.
     */
    public void g1Shrugging() {
        int seq[] = {0, 1, 2, 1, 2, 1, 0};
        g1_anim_type = G1_SHRUG;
        for (int i = 0; i < seq.length; i++) {
            g1_anim_frame = seq[i];
            delay(75);
            repaintG1();
        }
        g1_anim_frame = 0;
        g1_anim_type = STAND;
        delay(75);
        repaintG1();
    }

    /**
     * Nine frames plus the closing frame at 60 ms each take about 600 ms.
     */
    public void g1Tapping() {
        int seq[] = {0, 1, 2, 1, 0, 1, 2, 1, 0};
        g1_anim_type = G1_TAP;
        for (int i = 0; i < seq.length; i++) {
            g1_anim_frame = seq[i];
            delay(60);
            repaintG1();
        }
        g1_anim_frame = 0;
        g1_anim_type = STAND;
        delay(60);
        repaintG1();
    }

    /**
     * Keeps frame 0 and toggles the type between G2_BLINK and STAND twice, at 75 ms per step,
     * about 300 ms in all.
     */
    public void g2Blinking() {
        g2_anim_frame = 0;
        g2_anim_type = G2_BLINK;
        delay(75);
        repaintG2();
        g2_anim_type = STAND;
        delay(75);
        repaintG2();
        g2_anim_type = G2_BLINK;
        delay(75);
        repaintG2();
        g2_anim_type = STAND;
        delay(75);
        repaintG2();
    }

    /**
     * Thirteen frames plus the closing frame at 80 ms each take about 1.1 s.
     */
    public void g2DoingSmth() {
        int seq[] = {0, 1, 0, 1, 2, 3, 4, 5, 4, 3, 2, 1, 0};
        g2_anim_type = G2_SEQ;
        for (int i = 0; i < seq.length; i++) {
            g2_anim_frame = seq[i];
            delay(80);
            repaintG2();
        }
        g2_anim_frame = 0;
        g2_anim_type = STAND;
        delay(80);
        repaintG2();
    }

    /**
     * Seven frames plus the closing frame at 100 ms each take about 800 ms.
     */
    public void g2Stomping() {
        int seq[] = {0, 1, 2, 1, 2, 1, 0};
        g2_anim_type = G2_STOMP;
        for (int i = 0; i < seq.length; i++) {
            g2_anim_frame = seq[i];
            delay(100);
            repaintG2();
        }
        g2_anim_frame = 0;
        g2_anim_type = STAND;
        delay(100);
        repaintG2();
    }

    /**
     * Each repaint helper invalidates only its own rectangle, so an animation frame does not
     * redraw the whole screen.
     */
    public void repaintG1() {
        screen.invalidate(Consts.GAME_SCREEN_G1_X, Consts.GAME_SCREEN_G1_Y, Consts.GAME_GOOSE_1_W, Consts.GAME_GOOSE_1_H);
    }

    public void repaintG2() {
        screen.invalidate(203, 25, 82, 121);
    }

    public void repaintFox() {
        screen.invalidate(Consts.GAME_SCREEN_FOX_X, Consts.GAME_SCREEN_FOX_Y, Consts.GAME_FOX_W, Consts.GAME_FOX_H);
    }

    /**
     * Covers the whole board area; used after captures and geese moves.
     */
    public void repaintField() {
        screen.invalidate(165, 45, 307, 307);
    }

    /**
     * Resets counters and search fields, and rewrites the existing 33 Cell objects in place with
     * copy instead of allocating new ones. The fox then moves first, queued on the game thread
     * when the computer plays it.
     */
    public void restartMe() {
        eaten = 0;
        timeSeconds = 0;
        nestCount = 0;
        bestCount = 0;
        bestBlock = "";
        testBestBlock = "";
        testBestGooseBlock = "";
        cellToGo = "";
        eatenGoose = "";
        stepMade = false;
        needToBeChecked = false;

        cells[0].copy(Cell.GEESE, "A1", 0);
        cells[1].copy(Cell.GEESE, "A2", 1);
        cells[2].copy(Cell.GEESE, "A3", 2);
        cells[3].copy(Cell.GEESE, "B1", 3);
        cells[4].copy(Cell.GEESE, "B2", 4);
        cells[5].copy(Cell.GEESE, "B3", 5);
        cells[6].copy(Cell.GEESE, "C1", 6);
        cells[7].copy(Cell.GEESE, "C2", 7);
        cells[8].copy(Cell.GEESE, "C3", 8);
        cells[9].copy(Cell.GEESE, "C4", 9);
        cells[10].copy(Cell.GEESE, "C5", 10);
        cells[11].copy(Cell.GEESE, "C6", 11);
        cells[12].copy(Cell.GEESE, "C7", 12);
        cells[13].copy(Cell.GEESE, "D1", 13);
        cells[14].copy(Cell.GEESE, "D2", 14);
        cells[15].copy(Cell.NONE, "D3", -1);
        cells[16].copy(Cell.FOX, "D4", -1);
        cells[17].copy(Cell.NONE, "D5", -1);
        cells[18].copy(Cell.GEESE, "D6", 15);
        cells[19].copy(Cell.GEESE, "D7", 16);
        cells[20].copy(Cell.NONE, "E1", -1);
        cells[21].copy(Cell.NONE, "E2", -1);
        cells[22].copy(Cell.NONE, "E3", -1);
        cells[23].copy(Cell.NONE, "E4", -1);
        cells[24].copy(Cell.NONE, "E5", -1);
        cells[25].copy(Cell.NONE, "E6", -1);
        cells[26].copy(Cell.NONE, "E7", -1);
        cells[27].copy(Cell.NONE, "F1", -1);
        cells[28].copy(Cell.NONE, "F2", -1);
        cells[29].copy(Cell.NONE, "F3", -1);
        cells[30].copy(Cell.NONE, "G1", -1);
        cells[31].copy(Cell.NONE, "G2", -1);
        cells[32].copy(Cell.NONE, "G3", -1);

        Fox.setStandartLocation();
        Geese.setStandartLocation();

        // The selection is reset to the fox's starting cell to match the rebuilt board.
        selectedblock.copy(Cell.FOX, "D4", -1);

        CurrentPlayer = Fox;
        IS_TURNING = false;
        if (CurrentPlayer.isComputer())
        {
            screen.gameThread.invokeLater(new Runnable() {

                @Override
                public void run() {
                    makeComputersStep(); // Fox makes a step.
                }
            });
        }

        // geeseStepsLeft is reset in Hard games against the computer; the steps field is set
        // again only when the computer plays the fox, as GameScreen builds it.
        if ((hard == Consts.GAME_HARD) && (HUMAN_VS_HUMAN_MODE == false)) {
            geeseStepsLeft = Consts.GAME_STEPS_TO_WIN[0];
            if (Fox.isComputer()) screen.stepsField.setInt(geeseStepsLeft);
        }
        deselectCells();

    }

}
