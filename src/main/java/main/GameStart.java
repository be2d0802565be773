/*
 * Builds a borderless, fixed-size window that pack sizes to the panel's 400 by 400, centres it,
 * starts the game thread and then shows it.
 */
package main;

import javax.swing.JFrame;

public class GameStart {

    public static void main(String[] args) {
        GamePanel panel = new GamePanel();
        JFrame f = new JFrame();
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.setUndecorated(true);
        f.add(panel);
        f.pack();
        f.setResizable(false);
        f.setLocationRelativeTo(null);

        panel.start();
        f.setVisible(true);
    }
}
