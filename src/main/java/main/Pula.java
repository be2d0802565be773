/*
 * A bullet fired from the player's stored position towards the last drag point at a fixed 10
 * pixels per frame. Its update also prunes every off-panel bullet from the shared list before
 * moving this one.
 */
package main;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.TimerTask;

public class Pula {

    public double x;
    public double y;
    public double dx;
    public double dy;

    public static int mx;
    public static int my;

    public int r;
    public double speed;
    public static int speedStart = 300;

    public static boolean flag = true;
    public static boolean flag2 = true;

    public static boolean clickMouse;

    public Pula() {
        x = GamePanel.player.getX();
        y = GamePanel.player.getY();
        speed = 10;
        r = 3;
        clickMouse = false;
        // Aim from the player's position towards the last dragged mouse point.
        double angl = Math.atan2(my - y, mx - x);
        dx = speed * Math.cos(angl);
        dy = speed * Math.sin(angl);
    }

    public class MyTimer extends TimerTask {

        public MyTimer(int sleep) {

        }

        @Override
        public void run() {

        }

    }

    public void update() {
        for (int i = 0; i < GamePanel.pula.size(); i++) {
            if (GamePanel.pula.get(i).x < -5 || GamePanel.pula.get(i).y < 0 || GamePanel.pula.get(i).y > GamePanel.HEIGHT || GamePanel.pula.get(i).x > GamePanel.WIDTH) {
                GamePanel.pula.remove(i);
                i--;
            }
        }

        x = x + dx;
        y = y + dy;

    }

    public void upDraw(Graphics2D g) {
        g.setColor(Color.WHITE);
        // The bullet is shifted right by the player's radius plus r and drawn as an r by 2r oval.
        g.fillOval((int) x + GamePanel.player.getR() + r, (int) y, r, r * 2);
    }
}
