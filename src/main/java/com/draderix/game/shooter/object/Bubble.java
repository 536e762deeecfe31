/*
 * A single bubble on the shooter board, tracked both as a sprite position and as a grid cell.
 * updatePositionByGrid maps a cell to pixels, shifting odd rows right by half a bubble.
 * calcGridPosition maps the sprite position back to the nearest cell, clamped to the board. A shot
 * bubble gets its velocity from calculateMovingParam, and each call to move advances it and
 * bounces it off the side walls unless it is falling.
 */
package com.draderix.game.shooter.object;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Bubble {
    public static float BUBBLE_SIZE = 35;
    public static float MAX_SPEED = 10;

    public Sprite bubbleSprite;

    public static enum BubbleKind {
        APPLE, BANANA, ORANGE, PEACH, GRAPE, STRAWBERRY, BLUEBERRY;
    }

    public BubbleKind kind;
    public float deltaX = 0;
    public float deltaY = 0;
    public boolean isFalling = false;
    public boolean fallChecked;
    public boolean destroyChecked;

    /** Grid position **/
    int gridX = 0;
    int gridY = 0;

    public Bubble() {

    }

    /**
     * Stores col as gridX and row as gridY, then snaps the sprite to that cell.
     */
    public Bubble(int row, int col, BubbleKind kind, TextureAtlas.AtlasRegion bubbleTextureRegion) {
        this.kind = kind;
        bubbleSprite = new Sprite(bubbleTextureRegion);
        gridX = col;
        gridY = row;
        updatePositionByGrid();
    }

    /**
     * Leaves the cell at 0,0 and the sprite at its default position until a caller places it.
     */
    public Bubble(BubbleKind kind, TextureAtlas.AtlasRegion bubbleTextureRegion) {
        this.kind = kind;
        bubbleSprite = new Sprite(bubbleTextureRegion);
    }

    public void updatePosition(float x, float y) {
        bubbleSprite.setPosition(x, y);
    }

    public void updatePositionByGrid() {
        float gridPixelX, gridPixelY;
        // Odd rows are offset by half a bubble. For example, gridX 2 and gridY 1 give x = MIN_X +
        // 70 + 17.5 = MIN_X + 87.5 and y = 480 - MIN_Y - 35.
        if (gridY % 2 == 1) {
            gridPixelX = gridX * BUBBLE_SIZE + GameBoard.MIN_X + BUBBLE_SIZE / 2;
        } else {
            gridPixelX = gridX * BUBBLE_SIZE + GameBoard.MIN_X;
        }
        gridPixelY = 480 - GameBoard.MIN_Y - gridY * BUBBLE_SIZE;
        updatePosition(gridPixelX, gridPixelY);
    }

    public void draw(SpriteBatch s) {
        bubbleSprite.draw(s);
    }

    public void update() {
        updatePositionByGrid();
    }

    public void calculateMovingParam(float angle) {
        // Converts degrees to radians, so the vector always has length MAX_SPEED. For example, 90
        // degrees gives a deltaX of about 0 and a deltaY of 10.
        deltaX = (float) (MAX_SPEED * Math.cos(angle * Math.PI / 180.0));
        deltaY = (float) (MAX_SPEED * Math.sin(angle * Math.PI / 180.0));
    }

    public void calcGridPosition() {
        // Adding half a bubble before the int cast rounds to the nearest cell, and the x term
        // first removes the odd-row offset. For example, y = 480 - MIN_Y - 35 gives 52.5 / 35, so
        // row 1, and x = MIN_X + 87.5 then gives 87.5 / 35, so column 2.
        gridY = (int) ((480 - bubbleSprite.getY() - GameBoard.MIN_Y + BUBBLE_SIZE / 2) / BUBBLE_SIZE);
        gridX = (int) ((bubbleSprite.getX() - GameBoard.MIN_X + BUBBLE_SIZE / 2 - (BUBBLE_SIZE / 2) * (gridY % 2)) / BUBBLE_SIZE);
        // The clamps keep the cell inside ROWS by COLS even when the bubble has left the board
        // area.
        if (gridY < 0) {
            gridY = 0;
        }
        if (gridY > GameBoard.ROWS - 1) {
            gridY = GameBoard.ROWS - 1;
        }
        if (gridX < 0) {
            gridX = 0;
        }
        if (gridX > GameBoard.COLS - 1) {
            gridX = GameBoard.COLS - 1;
        }
    }

    public void move() {
        float xPos = bubbleSprite.getX() + deltaX;
        float yPos = bubbleSprite.getY() + deltaY;
        // Falling bubbles ignore the walls. Other bubbles are clamped to the wall and have deltaX
        // reversed.
        if (!isFalling) {
            if (xPos < GameBoard.MIN_X) {
                xPos = GameBoard.MIN_X;
                deltaX = -deltaX;
            }
            // The right limit subtracts BUBBLE_SIZE because the sprite position is its left edge.
            if (xPos > GameBoard.MAX_X - BUBBLE_SIZE) {
                xPos = GameBoard.MAX_X - BUBBLE_SIZE;
                deltaX = -deltaX;
            }
        }
        bubbleSprite.setPosition(xPos, yPos);
    }
}
