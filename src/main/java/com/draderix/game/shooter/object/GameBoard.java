/*
 * Runs one bubble-shooter board: a ROWS by COLS grid of bubbles, the shot in flight, bubbles
 * dropping off the board, and the score. The constructor loads the level into the grid and
 * varieties through DataLoader, keeps a copy of the starting kinds, restores the stored score, and
 * deals the launcher, current and next bubbles. Each frame, update lowers the ceiling (MIN_Y) and
 * moves the shot; once the shot lands it is snapped into the grid, clusters of three or more are
 * cleared, and bubbles cut off from row 0 drop. touchEvent aims and fires, and render draws
 * everything. The static bounds are shared by every board, and the constructor resets MIN_Y.
 */
package com.draderix.game.shooter.object;

import android.content.Context;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.draderix.game.shooter.MainActivity;
import com.draderix.game.shooter.data.DataLoader;
import com.draderix.game.shooter.data.Settings;
import com.draderix.game.shooter.screen.GameScreen;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class GameBoard {
    /**
     * All this board's dead line
     */
    private static final float DEADLINE = 100.0f;
    /**
     * Game board's right bound, horizontal
     */
    public static float MAX_X = 300.0f;
    /**
     * Game board's left bound, horizontal
     */
    public static float MIN_X = 20.0f;
    /**
     * Game board's top bound, vertical
     */
    public static float MIN_Y = 45.0f;
    /**
     * The grid is indexed [row][column], that is [gridY][gridX]. getNeighbors treats odd rows as
     * shifted half a cell right of even rows.
     */
    public static int COLS = 8;
    public static int ROWS = 11;

    /**
     * Fixed screen spots for the loaded bubble and the preview bubble; on each shot touchEvent
     * moves the preview bubble to the current spot.
     */
    public static float CURRENT_BUBBLE_POS_X = 149.0f;
    public static float CURRENT_BUBBLE_POS_Y = 30.0f;

    public static float NEXT_BUBBLE_POS_X = 235.0f;
    public static float NEXT_BUBBLE_POS_Y = 27.0f;

    /**
     * Non-null only while a shot is in flight, which is when isReadyToFire is false; update
     * dereferences it in exactly that case, so the two must change together.
     */
    public Bubble playingBubble;
    /**
     * Seconds the wall takes to drop one row. The smaller this value, the faster.
     */
    public float wallDownTime = 10.0f;
    /**
     * Main board contains all the bubbles
     */
    public Bubble[][] bubbles;
    /**
     * Current active bubble kinds on board
     */
    public Set<Bubble.BubbleKind> varieties;
    /**
     * Bubble kinds at this level
     */
    public List<Bubble.BubbleKind> initVarieties;
    /**
     * update adds each frame's time here but resets it to 0 while play continues, so it only grows
     * after game over or level completion; the ceiling step uses the frame parameter, not this
     * field.
     */
    public float deltaTime;
    /**
     * Whether a new bubble can be fired
     */
    public boolean isReadyToFire;
    /**
     * Player's score
     */
    public long point;
    /**
     * Sometimes a cluster may get freed, these bubbles fall quickly
     */
    List<Bubble> fallingBubbles;
    /**
     * Whether or not player clear all bubbles
     */
    public boolean levelCompleted;
    /**
     * Whether or not player can go further
     */
    public boolean gameOver;
    /**
     * Supplies the sprite batch, the texture regions and the sounds used throughout the board.
     */
    GameScreen game;
    public Launcher launcher;
    public Bubble currentBubble;
    public Bubble nextBubble;
    /**
     * Marks the ceiling; update moves it to 480 - MIN_Y + BUBBLE_SIZE on every running frame.
     */
    Sprite deadWallSprite;

    public GameBoard(GameScreen aGame) {
        bubbles = new Bubble[ROWS][COLS];
        varieties = new HashSet<Bubble.BubbleKind>();
        initVarieties = new ArrayList<Bubble.BubbleKind>();
        deltaTime = 0;
        isReadyToFire = true;
        point = 0L;
        fallingBubbles = new ArrayList<Bubble>();
        levelCompleted = false;
        gameOver = false;

        game = aGame;

        varieties = new HashSet<Bubble.BubbleKind>();
        // MIN_Y is static and update raises it every frame, so it must be set back to its start
        // value here or the lowered ceiling of an earlier board would carry over.
        MIN_Y = 45.0f;

        // 加载表格数据
        DataLoader.loadLevel(Settings.level, this);
        // Copies the kinds the level started with; getRandomBubble draws from this list to bring
        // the dealt kinds back up to three once clearing leaves fewer on the board.
        initVarieties = new ArrayList<Bubble.BubbleKind>(varieties);
        // The score continues from the stored value instead of starting at zero.
        point = MainActivity.instance.getSharedPreferences("JUNGLE_SHOOTER_GAME", Context.MODE_PRIVATE).getLong("JUNGLE_SHOOTER_SCORE", 0L);
        launcher = new Launcher(game.launcherRegion);
        launcher.setAngle(0);
        // getRandomBubble may add a kind to varieties here if the level loaded fewer than three.
        Bubble.BubbleKind currentKind = getRandomBubble(varieties);
        currentBubble = new Bubble(currentKind,
                getBubbleRegion(currentKind));
        currentBubble.updatePosition(CURRENT_BUBBLE_POS_X, CURRENT_BUBBLE_POS_Y);
        // genNextBubble also assigns the nextBubble field itself; this line stores the same object
        // again.
        nextBubble = genNextBubble();
        deadWallSprite = new Sprite(game.deadRegion);
        // This starting y only lasts until the first running update, which places the sprite from
        // MIN_Y.
        deadWallSprite.setPosition(MIN_X, 480);
    }

    /**
     * Render this board
     */
    public void render() {
        // Draw order sets layering: launcher, loaded bubbles and dead wall first, then the grid,
        // with the shot and falling bubbles last so they appear on top.
        launcher.draw(game.spriteBatch);
        currentBubble.draw(game.spriteBatch);
        nextBubble.draw(game.spriteBatch);
        deadWallSprite.draw(game.spriteBatch);

        if (!gameOver) {
            for (int i = 0; i < ROWS; i++) {
                for (int j = 0; j < COLS; j++) {
                    if (null != bubbles[i][j]) {
                        bubbles[i][j].draw(game.spriteBatch);
                    }
                }
            }
        } else {
            // After game over each grid bubble is replaced by the frozen image for its kind at the
            // same sprite position; a new Sprite is built per bubble per frame.
            for (int i = 0; i < ROWS; i++) {
                for (int j = 0; j < COLS; j++) {
                    if (null != bubbles[i][j]) {
                        if (bubbles[i][j].kind == Bubble.BubbleKind.APPLE) {
                            Sprite freezeSp = new Sprite(game.freezeAppleRegion);
                            freezeSp.setPosition(bubbles[i][j].bubbleSprite.getX(), bubbles[i][j].bubbleSprite.getY());
                            freezeSp.draw(game.spriteBatch);
                        } else if (bubbles[i][j].kind == Bubble.BubbleKind.BANANA) {
                            Sprite freezeSp = new Sprite(game.freezeBananaRegion);
                            freezeSp.setPosition(bubbles[i][j].bubbleSprite.getX(), bubbles[i][j].bubbleSprite.getY());
                            freezeSp.draw(game.spriteBatch);
                        } else if (bubbles[i][j].kind == Bubble.BubbleKind.ORANGE) {
                            Sprite freezeSp = new Sprite(game.freezeOrangeRegion);
                            freezeSp.setPosition(bubbles[i][j].bubbleSprite.getX(), bubbles[i][j].bubbleSprite.getY());
                            freezeSp.draw(game.spriteBatch);
                        } else if (bubbles[i][j].kind == Bubble.BubbleKind.PEACH) {
                            Sprite freezeSp = new Sprite(game.freezePeachRegion);
                            freezeSp.setPosition(bubbles[i][j].bubbleSprite.getX(), bubbles[i][j].bubbleSprite.getY());
                            freezeSp.draw(game.spriteBatch);
                        } else if (bubbles[i][j].kind == Bubble.BubbleKind.GRAPE) {
                            Sprite freezeSp = new Sprite(game.freezeGrapeRegion);
                            freezeSp.setPosition(bubbles[i][j].bubbleSprite.getX(), bubbles[i][j].bubbleSprite.getY());
                            freezeSp.draw(game.spriteBatch);
                        } else if (bubbles[i][j].kind == Bubble.BubbleKind.STRAWBERRY) {
                            Sprite freezeSp = new Sprite(game.freezeStrawberryRegion);
                            freezeSp.setPosition(bubbles[i][j].bubbleSprite.getX(), bubbles[i][j].bubbleSprite.getY());
                            freezeSp.draw(game.spriteBatch);
                        } else if (bubbles[i][j].kind == Bubble.BubbleKind.BLUEBERRY) {
                            Sprite freezeSp = new Sprite(game.freezeBlueberryRegion);
                            freezeSp.setPosition(bubbles[i][j].bubbleSprite.getX(), bubbles[i][j].bubbleSprite.getY());
                            freezeSp.draw(game.spriteBatch);
                        }
                    }
                }
            }
        }
        if (null != playingBubble) {
            playingBubble.draw(game.spriteBatch);
        }

        for (Bubble _bubble : fallingBubbles) {
            _bubble.draw(game.spriteBatch);
        }
    }

    /**
     * Update bubble positions, check collisions...
     */
    public void update(float deltaTime) {
        // Per frame: the ceiling and grid advance only while the game runs, then the shot is
        // moved, and falling bubbles always move so they finish dropping after the game ends.
        this.deltaTime += deltaTime;
        if (!gameOver && !levelCompleted) {
            // The ceiling falls one BUBBLE_SIZE every wallDownTime seconds: with wallDownTime 10
            // and a 0.016 s frame, MIN_Y grows by BUBBLE_SIZE * 0.0016.
            float step = Bubble.BUBBLE_SIZE * deltaTime
                    / wallDownTime;
            MIN_Y += step;
            // Rebuilt from what is on the grid, so a kind that has been cleared stops being dealt
            // until getRandomBubble tops the set back up to three.
            varieties = new HashSet<Bubble.BubbleKind>();
            for (int i = 0; i < ROWS; i++) {
                for (int j = 0; j < COLS; j++) {
                    if (null != bubbles[i][j]) {
                        // Runs every frame after MIN_Y has advanced.
                        bubbles[i][j].updatePositionByGrid();
                        varieties.add(bubbles[i][j].kind);
                    }
                }
            }
            this.deltaTime = 0f;
            deadWallSprite.setPosition(MIN_X, 480 - MIN_Y + Bubble.BUBBLE_SIZE);
            if (checkDeadlineReached()) {
                gameOver = true;
            }
        }
        if (!isReadyToFire) {
            // The grid cell is taken from the position before this frame's move; the collision
            // test then compares the moved sprite with that cell's neighbors.
            playingBubble.calcGridPosition();
            playingBubble.move();
            // The shot lands when an occupied neighboring cell's sprite is within 30 units or it
            // has reached row 0; a fresh Bubble is built in the cell instead of reusing the shot's
            // object.
            if (checkBubbleCollision() || playingBubble.gridY == 0) {
                bubbles[playingBubble.gridY][playingBubble.gridX] = new Bubble(
                        playingBubble.gridY, playingBubble.gridX,
                        playingBubble.kind,
                        getBubbleRegion(playingBubble.kind));
                // The list starts with the placed bubble itself, so a size of 3 means it plus at
                // least two connected bubbles of its kind.
                List<Bubble> sameNeighbors = getSameKindNeighbors(playingBubble);
                if (sameNeighbors.size() >= 3) {
                    if (Settings.soundOn) {
                        game.fallSound.play();
                    }
                    for (Bubble aBubble : sameNeighbors) {
                        bubbles[aBubble.gridY][aBubble.gridX] = null;
                        aBubble.isFalling = true;
                        // Popped bubbles get a random drift: deltaX is 0.5 * (-5..4), from -2.5 to
                        // 2.0, and deltaY is 0.7 * (-10..-6), from -7.0 to -4.2.
                        aBubble.deltaX = (float) ((0.5) * (new Random()
                                .nextInt(10) - 5));
                        aBubble.deltaY = (float) ((0.7) * (new Random()
                                .nextInt(5) - 10));
                        fallingBubbles.add(aBubble);
                    }
                    // Must run after the cluster has been nulled out, since only then can bubbles
                    // hanging from it lose their link to row 0; these drop straight down at deltaY
                    // -7.
                    List<Bubble> fallings = getAllFallingBubbles();
                    for (Bubble _bubble : fallings) {
                        bubbles[_bubble.gridY][_bubble.gridX] = null;
                        _bubble.isFalling = true;
                        _bubble.deltaX = 0;
                        _bubble.deltaY = -7;
                        fallingBubbles.add(_bubble);
                    }
                    if (isLevelCompleted()) {
                        levelCompleted = true;
                    }
                    // 10 points per removed bubble plus 5 times the count mod 3: 3 popped and 2
                    // detached give 50 + 10 = 60.
                    point += (sameNeighbors.size() + fallings.size()) * 10;
                    point += (sameNeighbors.size() + fallings.size()) % 3 * 5;
                }
                // Checked again because the bubble just placed may now be the lowest one.
                if (checkDeadlineReached()) {
                    gameOver = true;
                }
                // Runs whether or not anything popped, so the next touch can fire.
                playingBubble = null;
                isReadyToFire = true;
            }
        }
        // Removals are gathered first and applied after the loop, because removing from the list
        // inside a for-each would throw ConcurrentModificationException; a bubble is discarded
        // once its sprite y falls below 100.
        List<Bubble> deleteBubbles = new ArrayList<Bubble>();
        for (Bubble _bubble : fallingBubbles) {
            _bubble.move();
            if (_bubble.bubbleSprite.getY() < 100) {
                deleteBubbles.add(_bubble);
            }
        }
        fallingBubbles.removeAll(deleteBubbles);
    }

    /**
     * Check bubble's y position, if the very bottom bubble's y position is less
     * than {@value GameBoard#DEADLINE}, this player is game overed.
     */
    private boolean checkDeadlineReached() {
        // Scans rows from the bottom and decides on the first bubble found, the leftmost one in
        // the lowest occupied row; only that bubble's y is compared, and an empty grid gives
        // false.
        for (int i = ROWS - 1; i >= 0; i--) {
            for (int j = 0; j < COLS; j++) {
                Bubble oneBubble = bubbles[i][j];
                if (null != oneBubble) {
                    return oneBubble.bubbleSprite.getY() < DEADLINE;
                }
            }
        }
        return false;
    }

    /**
     * Is player can go to the next level
     */
    private boolean isLevelCompleted() {
        // True only when every cell is null.
        for (int i = 0; i < ROWS; i++) {
            for (int j = 0; j < COLS; j++) {
                if (null != bubbles[i][j]) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Some bubble groups may detach from ceiling, these bubbles should fall
     * quickly to give a smooth experience
     */
    private List<Bubble> getAllFallingBubbles() {
        // Mark and sweep: all marks are cleared, each row-0 bubble is marked and flooded through
        // its neighbors, and every bubble still unmarked has no path to row 0.
        List<Bubble> fallings = new ArrayList<Bubble>();
        for (int i = 0; i < ROWS; i++) {
            for (int j = 0; j < COLS; j++) {
                Bubble oneBubble = bubbles[i][j];
                if (null != oneBubble) {
                    oneBubble.fallChecked = false;
                }
            }
        }
        for (int i = 0; i < COLS; i++) {
            if (null != bubbles[0][i]) {
                bubbles[0][i].fallChecked = true;
                // recursively mark every bubble attached to the ceiling
                fallCheck(bubbles[0][i]);
            }
        }
        // all unchecked bubbles are detached
        for (int i = 0; i < ROWS; i++) {
            for (int j = 0; j < COLS; j++) {
                Bubble oneBubble = bubbles[i][j];
                if (null != oneBubble) {
                    if (!oneBubble.fallChecked) {
                        fallings.add(oneBubble);
                    }
                }
            }
        }
        return fallings;
    }

    /**
     * Marks all bubbles connected to the given one
     */
    private void fallCheck(Bubble source) {
        // Depth-first flood; marking a bubble before recursing stops it from being visited twice,
        // so the loops in the grid end, and the depth is at most ROWS * COLS, which is 88.
        List<Bubble> neighbors = getNeighbors(source);
        for (Bubble _bubble : neighbors) {
            if (null != _bubble && !_bubble.fallChecked) {
                _bubble.fallChecked = true;
                fallCheck(_bubble);
            }
        }
    }

    /**
     * Collects the connected bubbles of the same kind as the given one
     */
    private List<Bubble> getSameKindNeighbors(Bubble bubble) {
        // destroyChecked marks left over from an earlier search are cleared before searching.
        List<Bubble> sameNeighbors = new ArrayList<Bubble>();
        for (int i = 0; i < ROWS; i++) {
            for (int j = 0; j < COLS; j++) {
                Bubble oneBubble = bubbles[i][j];
                if (null != oneBubble) {
                    oneBubble.destroyChecked = false;
                }
            }
        }
        // Reads the grid cell rather than the argument, because the grid holds the fresh Bubble
        // that update built in that cell.
        Bubble oneBubble = bubbles[bubble.gridY][bubble.gridX];
        if (null != oneBubble) {
            oneBubble.destroyChecked = true;
            sameNeighbors.add(oneBubble);
        }
        getSameKindNeighbors(sameNeighbors, bubble);
        return sameNeighbors;
    }

    private void getSameKindNeighbors(List<Bubble> sameNeighbors, Bubble bubble) {
        List<Bubble> neighbors = getNeighbors(bubble);
        for (Bubble _bubble : neighbors) {
            // Neighbors of another kind are marked too; every bubble in the chain has the start
            // bubble's kind, so a non-matching bubble could never match later.
            if (null != _bubble && !_bubble.destroyChecked) {
                _bubble.destroyChecked = true;
                if (_bubble.kind == bubble.kind) {
                    sameNeighbors.add(_bubble);
                    // recursively extends same bubbles
                    getSameKindNeighbors(sameNeighbors, _bubble);
                }
            }
        }
    }

    /**
     * Bubbles may collide with each other during general movings
     */
    private boolean checkBubbleCollision() {
        // Only the shot's current grid neighbors are tested, not the whole grid.
        return checkSpriteCollision(playingBubble, getNeighbors(playingBubble));
    }

    /**
     * check a sprite collision with many others
     */
    public boolean checkSpriteCollision(Bubble sprite,
                                        List<Bubble> sprites) {
        for (Bubble other : sprites) {
            // Squared distance between sprite positions against 30 squared avoids a square root:
            // dx 18 and dy 24 give 324 + 576 = 900, which counts as touching; null entries are the
            // empty cells that getNeighbors returns.
            if (null != other
                    && ((sprite.bubbleSprite.getX() - other.bubbleSprite.getX()) * (sprite.bubbleSprite.getX() - other.bubbleSprite.getX()))
                    + ((sprite.bubbleSprite.getY() - other.bubbleSprite.getY()) * (sprite.bubbleSprite.getY() - other.bubbleSprite.getY()))
                    <= 30 * 30) {
                return true;
            }
        }
        return false;
    }

    /**
     * Get all a bubble's neighbors of this grid bubble map
     */
    public List<Bubble> getNeighbors(Bubble bubble) {
        // Returns up to six cells, with null for empty ones; row 2, column 3 yields (2,2), (1,2),
        // (3,2), (2,4), (1,3), (3,3), while an odd row uses columns x and x+1 above and below.
        List<Bubble> neighbors = new ArrayList<Bubble>();
        if (bubble.gridY % 2 == 0) {
            if (bubble.gridX > 0) {
                neighbors.add(bubbles[bubble.gridY][bubble.gridX - 1]);
                if (bubble.gridY > 0) {
                    neighbors.add(bubbles[bubble.gridY - 1][bubble.gridX - 1]);
                }
                if (bubble.gridY < ROWS - 1) {
                    neighbors.add(bubbles[bubble.gridY + 1][bubble.gridX - 1]);
                }
            }
            if (bubble.gridX < COLS - 1) {
                neighbors.add(bubbles[bubble.gridY][bubble.gridX + 1]);
            }
            if (bubble.gridY > 0) {
                neighbors.add(bubbles[bubble.gridY - 1][bubble.gridX]);
            }
            if (bubble.gridY < ROWS - 1) {
                neighbors.add(bubbles[bubble.gridY + 1][bubble.gridX]);
            }
        } else {
            if (bubble.gridX > 0) {
                neighbors.add(bubbles[bubble.gridY][bubble.gridX - 1]);
            }
            if (bubble.gridX < COLS - 1) {
                neighbors.add(bubbles[bubble.gridY][bubble.gridX + 1]);
                if (bubble.gridY > 0) {
                    neighbors.add(bubbles[bubble.gridY - 1][bubble.gridX + 1]);
                }
                if (bubble.gridY < ROWS - 1) {
                    neighbors.add(bubbles[bubble.gridY + 1][bubble.gridX + 1]);
                }
            }
            if (bubble.gridY > 0) {
                neighbors.add(bubbles[bubble.gridY - 1][bubble.gridX]);
            }
            if (bubble.gridY < ROWS - 1) {
                neighbors.add(bubbles[bubble.gridY + 1][bubble.gridX]);
            }
        }
        return neighbors;
    }

    /**
     * Randomly get a bubble kind from current variety set
     */
    public Bubble.BubbleKind getRandomBubble(Set<Bubble.BubbleKind> varieties) {
        // Mutates the given set: with fewer than three kinds, one missing kind is drawn from
        // initVarieties and added. Then a kind is picked uniformly by copying the set to a list.
        Random random = new Random();
        if (varieties.size() < 3) {
            boolean addNew = false;
            while (!addNew) {
                int nextInt = random.nextInt(initVarieties.size());
                Bubble.BubbleKind kind = initVarieties.get(nextInt);
                if (!varieties.contains(kind)) {
                    varieties.add(kind);
                    addNew = true;
                }
            }
        }
        int nextInt = random.nextInt(varieties.size());
        List<Bubble.BubbleKind> list = new ArrayList<Bubble.BubbleKind>(varieties);
        return list.get(nextInt);
    }

    /**
     * Get a particular bubble's image
     */
    public TextureAtlas.AtlasRegion getBubbleRegion(Bubble.BubbleKind kind) {

        // Any kind not matched earlier, including null, maps to the strawberry region.
        return kind == Bubble.BubbleKind.APPLE ? game.appleRegion
                : kind == Bubble.BubbleKind.BANANA ? game.bananaRegion
                : kind == Bubble.BubbleKind.ORANGE ? game.orangeRegion
                : kind == Bubble.BubbleKind.PEACH ? game.peachRegion
                : kind == Bubble.BubbleKind.GRAPE ? game.grapeRegion
                : kind == Bubble.BubbleKind.BLUEBERRY ? game.blueberryRegion
                : game.strawberryRegion;
    }

    /**
     * Touch board event to aim the launcher and fire the current bubble.
     */
    public void touchEvent(float touchX, float touchY) {
        // Ignored while a shot is in flight.
        if (isReadyToFire) {
            if (Settings.soundOn) {
                game.shootSound.play();
            }
            isReadyToFire = false;
            // Touching at (160, 0) gives atan2(50, 0) ≈ 1.5708, about 90.05 degrees with 3.14 as
            // pi, so ang ≈ 0.05, the launcher gets ≈ 180.05 and the shot's direction ≈ 270.05.
            double ang = Math.atan2(50 - touchY, 160 - touchX) * 180 / 3.14 - 90;
            this.launcher.setAngle((float) ang + 180);
            // The loaded bubble becomes the shot, the preview moves up into its place, and a new
            // preview is dealt.
            playingBubble = currentBubble;
            currentBubble = nextBubble;
            currentBubble.updatePosition(CURRENT_BUBBLE_POS_X, CURRENT_BUBBLE_POS_Y);
            nextBubble = genNextBubble();
            playingBubble.calculateMovingParam(this.launcher.getAngle() + 90);
            // One step is applied at once, so the shot leaves the launcher in the same frame.
            playingBubble.move();
        }
    }

    private Bubble genNextBubble() {
        Bubble.BubbleKind nextKind = getRandomBubble(varieties);
        nextBubble = new Bubble(nextKind, getBubbleRegion(nextKind));
        nextBubble.updatePosition(NEXT_BUBBLE_POS_X, NEXT_BUBBLE_POS_Y);
        return nextBubble;
    }

    /**
     * Maps indices 0 to 6 to the seven kinds; any other value returns null.
     */
    public Bubble.BubbleKind getBubbleKind(int i) {
        Bubble.BubbleKind _kind = null;
        switch (i) {
            case 0:
                _kind = Bubble.BubbleKind.APPLE;
                break;
            case 1:
                _kind = Bubble.BubbleKind.BANANA;
                break;
            case 2:
                _kind = Bubble.BubbleKind.ORANGE;
                break;
            case 3:
                _kind = Bubble.BubbleKind.PEACH;
                break;
            case 4:
                _kind = Bubble.BubbleKind.GRAPE;
                break;
            case 5:
                _kind = Bubble.BubbleKind.STRAWBERRY;
                break;
            case 6:
                _kind = Bubble.BubbleKind.BLUEBERRY;
                break;
        }
        return _kind;
    }

}
