package com.draderix.game.shooter.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.badlogic.gdx.graphics.Texture;
import com.draderix.game.shooter.GameTestCase;
import com.draderix.game.shooter.data.Settings;
import com.draderix.game.shooter.object.Bubble;
import com.draderix.game.shooter.object.Bubble.BubbleKind;
import com.draderix.game.shooter.object.GameBoard;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GameScreenTest extends GameTestCase {

    private GameScreen game(int level) {
        Settings.level = level;
        return show(new GameScreen());
    }

    private int bubbleCount(GameBoard board) {
        int count = 0;
        for (Bubble[] row : board.bubbles) {
            for (Bubble bubble : row) {
                count += bubble == null ? 0 : 1;
            }
        }
        return count;
    }

    /**
     * Empties the grid, puts the given bubbles in (row, column, kind triples) and loads the launcher
     * with the given kind.
     */
    private GameBoard board(GameScreen game, BubbleKind current, Object... bubbles) {
        GameBoard board = game.world;
        board.bubbles = new Bubble[GameBoard.ROWS][GameBoard.COLS];
        for (int i = 0; i < bubbles.length; i += 3) {
            BubbleKind kind = (BubbleKind) bubbles[i + 2];
            board.bubbles[(Integer) bubbles[i]][(Integer) bubbles[i + 1]] =
                    new Bubble((Integer) bubbles[i], (Integer) bubbles[i + 1], kind, board.getBubbleRegion(kind));
        }
        board.currentBubble = new Bubble(current, board.getBubbleRegion(current));
        board.currentBubble.updatePosition(GameBoard.CURRENT_BUBBLE_POS_X, GameBoard.CURRENT_BUBBLE_POS_Y);
        return board;
    }

    /**
     * Fires straight up and runs frames until the bubble has landed.
     */
    private void fireUp(GameBoard board) {
        device.touch(160, 400);
        while (!board.isReadyToFire) {
            device.frame();
        }
    }

    @Test
    public void levelsLoadFromTheData() {
        GameScreen game = game(1);
        GameBoard board = game.world;
        assertEquals(8 + 7 + 8, bubbleCount(board));
        assertNull(board.bubbles[1][7]);
        assertNull(board.bubbles[3][0]);
        assertEquals(3, board.varieties.size());
        assertEquals(GameBoard.MIN_X + Bubble.BUBBLE_SIZE / 2, board.bubbles[1][0].bubbleSprite.getX(), 0);
        assertNotNull(board.currentBubble);
        assertNotNull(board.nextBubble);
        assertEquals(GameScreen.State.WAITING, game.state);
        assertEquals(View.GONE, adView().getVisibility());

        board = game(95).world;
        assertEquals(4 * 8 + 3 * 7, bubbleCount(board));
        assertEquals(7, board.varieties.size());
    }

    @Test
    public void aTouchAimsAndFiresTheBubbleWhichBouncesAndSnaps() {
        GameScreen game = game(1);
        GameBoard board = board(game, BubbleKind.GRAPE, 0, 0, BubbleKind.APPLE, 0, 1, BubbleKind.APPLE);
        Bubble fired = board.currentBubble;
        Bubble next = board.nextBubble;
        device.touch(100, 50);
        assertTrue(board.isReadyToFire);
        assertEquals(GameScreen.State.WAITING, game.state);

        device.touch(280, 100);
        assertEquals(GameScreen.State.RUNNING, game.state);
        assertEquals(-67.5, board.launcher.getAngle(), 0.1);
        assertSame(fired, board.playingBubble);
        assertSame(next, board.currentBubble);
        assertEquals(GameBoard.CURRENT_BUBBLE_POS_X, next.bubbleSprite.getX(), 0);
        assertTrue(fired.deltaX > 0);
        boolean bounced = false;
        while (!board.isReadyToFire) {
            device.frame();
            bounced |= fired.deltaX < 0;
        }
        assertTrue(bounced);
        assertEquals(3, bubbleCount(board));
        float top = board.bubbles[0][0].bubbleSprite.getY();
        for (int row = 0; row < GameBoard.ROWS; row++) {
            for (int col = 0; col < GameBoard.COLS; col++) {
                Bubble landed = board.bubbles[row][col];
                if (landed != null && landed.kind == BubbleKind.GRAPE) {
                    assertEquals(GameBoard.MIN_X + col * 35 + row % 2 * 17.5f, landed.bubbleSprite.getX(), 0.01);
                    assertEquals(top - row * 35, landed.bubbleSprite.getY(), 0.01);
                }
            }
        }
    }

    @Test
    public void threeOfAKindPopAndWhatNoLongerHangsFalls() throws Exception {
        GameScreen game = game(1);
        GameBoard board = board(game, BubbleKind.APPLE, 0, 2, BubbleKind.APPLE, 0, 3, BubbleKind.APPLE,
                1, 2, BubbleKind.BANANA, 0, 7, BubbleKind.GRAPE);
        int played = soundsPlayed();
        fireUp(board);
        assertEquals(1, bubbleCount(board));
        assertEquals(BubbleKind.GRAPE, board.bubbles[0][7].kind);
        // three popped and one fell: 10 each, and 5 for 4 % 3
        assertEquals(45, board.point);
        assertEquals(played + 2, soundsPlayed());
        assertFalse(board.levelCompleted);
    }

    @Test
    public void theWallComesDownUntilTheGameIsLost() throws Exception {
        GameScreen game = game(3);
        GameBoard board = board(game, BubbleKind.BANANA, 0, 0, BubbleKind.APPLE, 0, 7, BubbleKind.APPLE);
        fireUp(board);
        board.wallDownTime = 1;
        float top = board.bubbles[0][0].bubbleSprite.getY();
        long before = System.nanoTime();
        device.frames(1);
        float seconds = (System.nanoTime() - before) / 1e9f;
        assertEquals(35 * seconds, top - board.bubbles[0][0].bubbleSprite.getY(), 5);

        int played = soundsPlayed();
        board.wallDownTime = 0.01f;
        device.frames(0.2f);
        assertTrue(board.gameOver);
        assertEquals(GameScreen.State.GAMEOVER, game.state);
        assertEquals(played + 1, soundsPlayed());
        assertEquals(View.VISIBLE, adView().getVisibility());
        device.frames(0.6f);
        assertEquals(0, game.loserSprite.getX(), 0);

        device.touch(160, 240);
        assertNotSame(board, game.world);
        assertEquals(GameScreen.State.WAITING, game.state);
        assertEquals(3, Settings.level);
        assertEquals(-320, game.loserSprite.getX(), 0);
    }

    @Test
    public void clearingTheBoardCompletesTheLevel() throws Exception {
        GameScreen game = game(4);
        GameBoard board = board(game, BubbleKind.APPLE, 0, 2, BubbleKind.APPLE, 0, 3, BubbleKind.APPLE);
        int played = soundsPlayed();
        fireUp(board);
        assertTrue(board.levelCompleted);
        assertEquals(GameScreen.State.COMPLETED, game.state);
        assertEquals(played + 3, soundsPlayed());
        assertEquals(View.VISIBLE, adView().getVisibility());
        assertEquals(5, preferences().getInt("JUNGLE_SHOOTER_GAME_LEVEL", 0));
        assertEquals(30, preferences().getLong("JUNGLE_SHOOTER_SCORE", 0));
        device.frames(0.6f);
        assertEquals(0, game.winnerSprite.getX(), 0);
        device.touch(160, 240);
        assertEquals(5, Settings.level);
        assertNotSame(board, game.world);
        assertEquals(30, game.world.point);

        game = game(95);
        fireUp(board(game, BubbleKind.APPLE, 0, 2, BubbleKind.APPLE, 0, 3, BubbleKind.APPLE));
        device.touch(160, 240);
        assertEquals("You have finished all levels!", ShadowToast.getTextOfLatestToast());
        assertTrue(app.screen instanceof MenuScreen);
    }

    @Test
    public void backInTheGameReturnsToTheMenu() {
        game(1);
        int textures = Texture.getNumManagedTextures();
        device.key(KeyEvent.KEYCODE_BACK);
        assertTrue(app.screen instanceof MenuScreen);
        assertFalse(activity.isFinishing());
        game(1);
        assertEquals(textures, Texture.getNumManagedTextures());
    }

    @Test
    public void neighboursAreMutual() {
        GameScreen game = game(1);
        GameBoard board = game.world;
        for (int row = 0; row < GameBoard.ROWS; row++) {
            for (int col = 0; col < GameBoard.COLS; col++) {
                board.bubbles[row][col] = new Bubble(row, col, BubbleKind.APPLE, game.appleRegion);
            }
        }
        for (Bubble[] row : board.bubbles) {
            for (Bubble bubble : row) {
                for (Bubble neighbour : board.getNeighbors(bubble)) {
                    assertTrue(board.getNeighbors(neighbour).contains(bubble));
                }
            }
        }
    }
}
