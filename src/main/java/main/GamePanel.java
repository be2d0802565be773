/*
 * Owns the game thread and the shared world: run builds the background, player and the static
 * lists of effects, bullets and enemies, then loops. Each pass updates state, draws into an
 * offscreen image and copies that image to the panel. Other classes reach this world through the
 * static fields, which stay null until run starts, and input listeners only set static flags that
 * the loop reads.
 */
package main;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;

public class GamePanel extends JPanel implements Runnable {

    public static final int WIDTH = 400;

    public static final int HEIGHT = 400;

    private int frameDelay = 20;
    public Thread thread;

    private Graphics2D g;
    private BufferedImage image;
    private MyKey myKey = new MyKey();
    public static Background backGame;
    public static Player player;
    public static ArrayList<Game> game;

    public static ArrayList<Pula> pula;

    public static ArrayList<Enumy> enumes;

    public GamePanel() {
        super();
        setFocusable(true);
        setPreferredSize(new Dimension(WIDTH, HEIGHT));
        addMouseListener(new MyMouse());
        addMouseMotionListener(new MyMouse());
        addKeyListener(myKey);
    }

    @Override
    public void run() {

        backGame = new Background();
        player = new Player();
        pula = new ArrayList<>();
        game = new ArrayList<>();
        enumes = new ArrayList<>();
        image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        g = image.createGraphics();

        Random rnd = new Random();
        // nextInt(30) + 2 gives 2 to 31 starting enemies, all klass 1 with rang 1 or 2.
        int s = rnd.nextInt(30) + 2;
        for (int i = 0; i < s; i++) {
            enumes.add(new Enumy(rnd.nextInt(2) + 1, 1));
        }

        while (true) {
            update();
            updraw();
            drawToScreen();
            Pula.clickMouse = false;

            try {
                // The 20 ms sleep caps the loop near 50 frames per second, and the time spent
                // updating and drawing adds to each frame.
                Thread.sleep(frameDelay);
            } catch (InterruptedException ex) {
                Logger.getLogger(GamePanel.class.getName()).log(Level.SEVERE, null, ex);
            }

        }
    }

    public void start() {
        thread = new Thread(this);
        thread.start();
    }

    private void update() {
        backGame.update();
        player.update();

        for (int i = 0; i < game.size(); i++) {
            game.get(i).update();
            if (!game.get(i).active) {
                game.remove(i);
                i--;
            }
        }

        for (int i = 0; i < pula.size(); i++) {
            pula.get(i).update();

        }

        for (int i = 0; i < enumes.size(); i++) {
            enumes.get(i).update();

            // The ring is started before the enemy is removed because startAt reads the enemy at
            // index i. enumCreate appends children at the end of the list, and i-- keeps the next
            // enemy from being skipped.
            if (enumes.get(i).Stolk()) {
                game.add(new Game());
                game.get(game.size() - 1).startAt(i);
                if (enumes.get(i).hp <= 0) {
                    enumes.get(i).enumCreate(i);
                    enumes.remove(i);
                    i--;
                } else {
                    enumes.get(i).hp--;
                }
            }

        }

    }

    private void updraw() {

        // The background goes first because it clears the image; later calls draw on top, so
        // enemies appear above bullets and the player.
        backGame.upDraw(g);
        player.upDraw(g);

        for (int i = 0; i < game.size(); i++) {
            game.get(i).upDraw(g);
        }

        for (int i = 0; i < pula.size(); i++) {
            pula.get(i).upDraw(g);
        }

        for (int i = 0; i < enumes.size(); i++) {
            enumes.get(i).upDraw(g);
        }

    }

    private void drawToScreen() {
        Graphics g2 = getGraphics();
        g2.drawImage(image, 0, 0, null);
        g2.dispose();
    }
}
