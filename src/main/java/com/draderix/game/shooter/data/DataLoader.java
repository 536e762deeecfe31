package com.draderix.game.shooter.data;

import com.badlogic.gdx.Gdx;
import com.draderix.game.shooter.object.Bubble;
import com.draderix.game.shooter.object.GameBoard;

/**
 * Reads data/levels.txt: one block of rows a level, blocks parted by an empty line. A digit is a
 * bubble kind (GameBoard.getBubbleKind); any other character leaves its cell empty.
 */
public class DataLoader {
    public static void loadLevel(int level, GameBoard board) {
        String[] rows = Gdx.files.internal("data/levels.txt").readString().split("\n\n")[level - 1].split("\n");
        for (int row = 0; row < rows.length; row++) {
            for (int col = 0; col < rows[row].length(); col++) {
                Bubble.BubbleKind kind = board.getBubbleKind(Character.digit(rows[row].charAt(col), 10));
                if (kind != null) {
                    board.bubbles[row][col] = new Bubble(row, col, kind, board.getBubbleRegion(kind));
                    board.varieties.add(kind);
                }
            }
        }
    }
}
