/*
 * Checks movement, edges, hits, splitting and rings by calling update, Stolk, enumCreate and
 * startAt directly, with no game loop. Each test replaces the static player and the bullet and
 * enemy lists first, so nothing leaks between tests.
 */
package main;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The rules the jobs rest on, by direct calls, with no game loop running.
class RulesTest {

    @BeforeEach
    void field() {
        GamePanel.player = new Player();
        GamePanel.pula = new ArrayList<>();
        GamePanel.enumes = new ArrayList<>();
    }

    @Test
    void enemyTurnsBackAtEachEdge() {
        Enumy e = new Enumy(1, 1);
        // Each row is {x, y, dx, dy} just past one edge and moving outward; one update must
        // reverse the velocity, e.g. x = -1, dx = -3 gives dx = 3.
        double[][] edges = {{-1, 200, -3, 0}, {401, 200, 3, 0}, {200, -1, 0, -3}, {200, 401, 0, 3}};
        for (double[] edge : edges) {
            e.x = edge[0];
            e.y = edge[1];
            e.dx = edge[2];
            e.dy = edge[3];
            e.update();
            assertEquals(-edge[2], e.dx, 1e-9);
            assertEquals(-edge[3], e.dy, 1e-9);
        }
    }

    @Test
    void playerStopsAtEdgesAndMovesDiagonallyAtSameSpeed() {
        Player p = GamePanel.player;
        // A hundred steps right, then a hundred down, push the player into the far corner; the
        // flags are static, so each is cleared afterwards.
        Player.right = true;
        for (int i = 0; i < 100; i++) {
            p.update();
        }
        Player.right = false;
        Player.down = true;
        for (int i = 0; i < 100; i++) {
            p.update();
        }
        Player.down = false;
        // The player is held where x + 3r equals the width, and likewise for y.
        assertEquals(GamePanel.WIDTH, p.getX() + 3 * p.getR());
        assertEquals(GamePanel.HEIGHT, p.getY() + 3 * p.getR());
        Player.up = true;
        Player.left = true;
        p.update();
        // One diagonal step moves 5·cos 45° ≈ 3.536 on each axis, from 385 to about 381.464, so
        // diagonal speed equals straight speed.
        double step = 5 * Math.cos(Math.toRadians(45));
        assertEquals(385 - step, p.getX(), 1e-9);
        assertEquals(385 - step, p.getY(), 1e-9);
        Player.up = false;
        Player.left = false;
    }

    @Test
    void stolkUsesUpBulletsInsideAndEndsAtZeroHitPoints() {
        Enumy e = new Enumy(1, 1);
        e.x = 100;
        e.y = 100;
        Pula outside = new Pula();
        outside.x = 150;
        outside.y = 100;
        GamePanel.pula.add(outside);
        // The bullet at (102,98) is inside and is removed on each hit: the first hit returns
        // false, the second returns true, and the bullet 50 away stays.
        for (int hit = 1; hit <= 2; hit++) {
            Pula inside = new Pula();
            inside.x = 102;
            inside.y = 98;
            GamePanel.pula.add(inside);
            assertEquals(hit == 2, e.Stolk());
            assertEquals(1, GamePanel.pula.size());
            assertSame(outside, GamePanel.pula.get(0));
        }
    }

    @Test
    void onlyRankTwoEnemiesSplit() {
        // Arguments (1,1) and (1,2) add nothing; (2,2) adds one enemy with rang 2 and klass 1;
        // (2,1) adds two, for three in all.
        new Enumy(1, 1).enumCreate(0);
        new Enumy(1, 2).enumCreate(0);
        assertEquals(0, GamePanel.enumes.size());
        new Enumy(2, 2).enumCreate(0);
        assertEquals(1, GamePanel.enumes.size());
        assertEquals(2, GamePanel.enumes.get(0).rang);
        assertEquals(1, GamePanel.enumes.get(0).klass);
        new Enumy(2, 1).enumCreate(0);
        assertEquals(3, GamePanel.enumes.size());
    }

    @Test
    void ringGrowsAndEndsPastRadiusHundred() {
        Enumy e = new Enumy(1, 1);
        e.x = 50;
        e.y = 60;
        GamePanel.enumes.add(e);
        Game ring = new Game();
        // The ring takes the position of enemy 0, here (50,60).
        ring.startAt(0);
        assertEquals(50, ring.x);
        assertEquals(60, ring.y);
        int r = ring.r;
        // Each update must grow r strictly, and active must turn false exactly when r first
        // exceeds 100.
        while (ring.active) {
            ring.update();
            assertTrue(ring.r > r);
            r = ring.r;
            assertEquals(r > 100, !ring.active);
        }
    }
}
