/*
 * Starts the game once, finds its GamePanel in the frame, then drives it with synthetic key and
 * mouse events while the game's own thread keeps running. The tests share that live state, so each
 * one starts where the previous one left the player, enemies and bullets, and the order
 * annotations are required. await polls a condition, turns uses enemy motion as a clock for loop
 * turns, and key and mouse deliver input.
 */
package main;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import javax.swing.JFrame;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

// The four jobs through the running game, started once as GameStart.main starts it.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GameTest {

    static GamePanel panel;

    @BeforeAll
    static void start() throws Exception {
        GameStart.main(new String[0]);
        // The first component of each frame's content pane is cast to GamePanel; if several frames
        // exist, the last one listed is kept.
        for (Frame f : Frame.getFrames()) {
            panel = (GamePanel) ((JFrame) f).getContentPane().getComponent(0);
        }
        // Both lists are filled by the game itself, so later tests wait for them instead of
        // reading null.
        await(() -> GamePanel.enumes != null && GamePanel.player != null);
    }

    // Polls the game's state, which its own thread changes, for up to ten seconds.
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            try {
                // A RuntimeException while checking counts as not yet done, so the check is simply
                // retried after the sleep.
                if (done.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException listChangedMeanwhile) {
            }
            Thread.sleep(5);
        }
        // Failing here ends the test instead of hanging when the game never reaches the expected
        // state.
        fail("timed out");
    }

    // Waits for the loop to turn a few times: a moving enemy changes place once a turn.
    static void turns(Enumy e, int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            // Position is captured anew each round, so with n = 3 the enemy must change place
            // three separate times.
            double x = e.x, y = e.y;
            await(() -> e.x != x || e.y != y);
        }
    }

    static void key(int id, int code) {
        // Listeners are called directly rather than through the event queue, so keyboard focus
        // does not matter; any id other than KEY_PRESSED is treated as a release.
        KeyEvent e = new KeyEvent(panel, id, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener l : panel.getKeyListeners()) {
            if (id == KeyEvent.KEY_PRESSED) {
                l.keyPressed(e);
            } else {
                l.keyReleased(e);
            }
        }
    }

    static void mouse(int id, int x, int y) {
        // Dispatching through the panel reaches its registered mouse listeners, with button one
        // held as a drag requires.
        panel.dispatchEvent(new MouseEvent(panel, id, 0, MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    @Order(1)
    void startShowsPlayerAtCentreAndMovingEnemies() throws Exception {
        await(panel::isShowing);
        assertEquals(400, panel.getWidth());
        assertEquals(400, panel.getHeight());
        assertEquals(195, GamePanel.player.getX());
        assertEquals(195, GamePanel.player.getY());
        int n = GamePanel.enumes.size();
        assertTrue(n >= 2 && n <= 31, "enemies: " + n);
        turns(GamePanel.enumes.get(0), 3);
    }

    @Test
    @Order(2)
    void heldKeyMovesPlayerAndUnmappedKeyDoesNot() throws Exception {
        Player p = GamePanel.player;
        double x = p.getX(), y = p.getY();
        key(KeyEvent.KEY_PRESSED, KeyEvent.VK_D);
        // Holding D must carry the player at least 20 pixels right.
        await(() -> p.getX() >= x + 20);
        key(KeyEvent.KEY_RELEASED, KeyEvent.VK_D);
        key(KeyEvent.KEY_PRESSED, KeyEvent.VK_Q);
        // Q has no mapping, so after D is released the position must stay fixed across three loop
        // turns.
        double stopX = p.getX();
        turns(GamePanel.enumes.get(0), 3);
        key(KeyEvent.KEY_RELEASED, KeyEvent.VK_Q);
        assertEquals(stopX, p.getX());
        assertEquals(y, p.getY());
    }

    @Test
    @Order(3)
    void heldMouseFiresTowardsDraggedPoint() throws Exception {
        mouse(MouseEvent.MOUSE_PRESSED, 100, 100);
        mouse(MouseEvent.MOUSE_DRAGGED, 390, 10);
        await(() -> {
            // On an empty list this get throws, which await treats as not yet done.
            Pula b = GamePanel.pula.get(GamePanel.pula.size() - 1);
            double tx = 390 - b.x, ty = 10 - b.y;
            // A near-zero cross product means the velocity is parallel to the line to the target,
            // and a positive dot product means it points toward it; for a bullet at (100,100),
            // (dx,dy) must be a positive multiple of (290,-90).
            return Math.abs(tx * b.dy - ty * b.dx) < 1e-6 * Math.hypot(tx, ty) * b.speed && tx * b.dx + ty * b.dy > 0;
        });
        mouse(MouseEvent.MOUSE_RELEASED, 390, 10);
        // With the button released no new bullets appear, so the list must empty as bullets leave.
        await(() -> GamePanel.pula.isEmpty());
    }

    @Test
    @Order(4)
    void shotRankTwoEnemyBurstsIntoRingAndSplits() throws Exception {
        int line = (int) GamePanel.player.getY();
        Enumy e = GamePanel.enumes.get(0);
        e.dx = 0;
        e.dy = 0;
        e.rang = 2;
        e.klass = 1;
        // The target stands still on the player's row at x = 380, where the shot is aimed.
        e.x = 380;
        e.y = line;
        List<Enumy> before = new ArrayList<>(GamePanel.enumes);
        for (Enumy o : before) {
            if (o != e) {
                o.dx = 0;
                o.dy = 0;
                o.x = 20;
                // The other enemies are parked still at x = 20 in the half away from the player's
                // row, so shots along the row do not reach them.
                o.y = line > 200 ? 20 : 380;
            }
        }
        mouse(MouseEvent.MOUSE_PRESSED, 380, line);
        mouse(MouseEvent.MOUSE_DRAGGED, 380, line);
        // Passes once the target is gone, a ring sits at its exact position, and at least one
        // enemy absent from the snapshot has appeared.
        await(() -> !GamePanel.enumes.contains(e)
                && GamePanel.game.stream().anyMatch(g -> g.x == 380 && g.y == line)
                && GamePanel.enumes.stream().anyMatch(n -> !before.contains(n)));
        mouse(MouseEvent.MOUSE_RELEASED, 380, line);
        assertTrue(e.hp <= 0);
    }
}
