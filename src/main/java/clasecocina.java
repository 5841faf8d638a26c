/*
 * Runs the kitchen food-choice screen as a two-state machine driven by repeated draw calls. In
 * state 1 the up and down flags move an arrow among eight food positions drawn over a fridge
 * image, and key 5 picks the food if it differs from the last two meals; picking raises the
 * canvas's hunger value and switches to state 4. State 4 animates eating for a fixed number of
 * draw calls, then reloads the fridge image and returns to state 1. Hunger, meal history and the
 * inactivity timer live in the shared canvas.
 */
import javax.microedition.lcdui.Graphics;

class clasecocina {

    private SSCanvas ss;
    /**
     * Current state: 1 while choosing food, 4 while eating; draw acts only on these two values.
     */
    public int subactividad = 1;
//1 -> elegir comida
//4 -> comiendo

    public int posicionindicadorcomida = 3;

    /**
     * Draw calls left to show the repeated-food warning; set to 50 on a rejected choice.
     */
    public int mostrarnocomoeso = 0;
    /**
     * Counts draw calls in the eating state; the state ends once it passes 25, that is on the 26th
     * call.
     */
    public int tiempocomiendo2 = 0;
    /**
     * Countdown between flips of the eating animation frame.
     */
    public int tiempocomiendo = 0;
    public Sprit aux1 = new Sprit(1);
    public Sprit aux2 = new Sprit(2);
    public Sprit flechatf = new Sprit(1);

    public clasecocina(SSCanvas ss) {

        this.ss = ss;
        aux1.addFrame(1, "/nevera.png");
        aux1.x = 0;
        aux1.y = 0;
        flechatf.addFrame(1, "/flechatf.png");
        flechatf.x = 116;
        flechatf.y = 92;

    }

    public void draw(Graphics g) {

        if (subactividad == 1) {
            if (ss.up == 1) {
                // Wraps at both ends: up from 1 gives 8, down from 8 gives 1.
                posicionindicadorcomida--;
                if (posicionindicadorcomida == 0)
                    posicionindicadorcomida = 8;
            }
            if (ss.down == 1) {
                posicionindicadorcomida++;
                if (posicionindicadorcomida == 9)
                    posicionindicadorcomida = 1;
            }

            if (posicionindicadorcomida == 1) {
                flechatf.x = 54;
                flechatf.y = 38;
            }
            if ((posicionindicadorcomida == 2)) {
                flechatf.x = 54;
                flechatf.y = 92;
            }
            if ((posicionindicadorcomida == 3)) {
                flechatf.x = 116;
                flechatf.y = 92;
            }
            if ((posicionindicadorcomida == 4)) {
                flechatf.x = 116;
                flechatf.y = 146;
            }
            if ((posicionindicadorcomida == 5)) {
                flechatf.x = 54;
                flechatf.y = 146;
            }
            if ((posicionindicadorcomida == 6)) {
                flechatf.x = 54;
                flechatf.y = 184;
            }
            if ((posicionindicadorcomida == 7)) {
                flechatf.x = 104;
                flechatf.y = 183;
            }
            if ((posicionindicadorcomida == 8)) {
                flechatf.x = 132;
                flechatf.y = 185;
            }

            aux1.draw(g);

            flechatf.draw(g);

            if (mostrarnocomoeso > 0) {
                mostrarnocomoeso--;
                g.setColor(200, 255, 255);
                g.fillRect(2, 3, 172, 43);
                g.setColor(9, 27, 242);
                g.drawRect(1, 2, 173, 44);
                g.setColor(255, 0, 0);
                g.drawString("Eso fue lo ultimo que ", 3, 5, g.TOP | g.LEFT);
                g.drawString("comiste, elige otro", 3, 25, g.TOP | g.LEFT);
            }

            if (ss.tecla5 == 1) {
                if ((ss.tiempominactividad == 0)) {
                    // Checks against the last two meals, so a food can be chosen again only after
                    // two different ones.
                    if ((ss.ultimacomida != posicionindicadorcomida) && (ss.ultimacomida2 != posicionindicadorcomida)) {//no permito que coma siempre lo mismo
                        subactividad = 4;
                        // The key-5 check above requires this timer to be 0, so setting it blocks
                        // another selection until the canvas brings it back to 0.
                        ss.tiempominactividad = 6;
                        g.setColor(234, 234, 234);
                        g.fillRect(0, 0, 176, 208);
                        g.setColor(0xff, 0x00, 0x00);

                        ss.esperar();
                        aux1.addFrame(1, "/querico.png");
                        aux1.x = 41;
                        aux1.y = 131;

                        aux2.addFrame(1, "/querico1.png");

                        aux2.addFrame(2, "/querico2.png");

                        aux2.frame = 1;
                        aux2.x = 18;
                        aux2.y = 24;
                        ss.timecomer = System.currentTimeMillis();
                        // Each meal adds 15 to hunger, capped at 100 below; for example 90 becomes
                        // 100, not 105.
                        ss.hambre = ss.hambre + 15;
                        ss.ultimocambio = 10;
                        ss.intensidadcambio = 15;
                        if (ss.hambre > 100)
                            ss.hambre = 100;
                        // Shifts the meal history: the previous meal becomes the older entry and
                        // the chosen slot the newest.
                        ss.ultimacomida2 = ss.ultimacomida;
                        ss.ultimacomida = posicionindicadorcomida;
                        tiempocomiendo2 = 0;
                    } else
                        mostrarnocomoeso = 50;
                }
            }

        }

        if (subactividad == 4) {
            tiempocomiendo2++;

            g.setColor(0xff, 0xff, 0xff);
            g.fillRect(0, 0, 176, 208);

            // From 0 the counter drops to -1 on the first call and is reset to 3, so the frame
            // alternates between 1 and 2 every 4 calls.
            tiempocomiendo--;
            if (tiempocomiendo < 0) {
                tiempocomiendo = 3;
                aux2.frame++;
                if (aux2.frame > 2)
                    aux2.frame = 1;
            }
            aux1.draw(g);
            aux2.draw(g);
            if (tiempocomiendo2 > 25) {
                subactividad = 1;
                ss.tiempominactividad = 6;
                // Clears both eating frames before the fridge image is reloaded for the next
                // selection.
                aux2.sprites[1] = null;
                aux2.sprites[2] = null;
                ss.esperar();
                aux1.addFrame(1, "/nevera.png");
                aux1.x = 0;
                aux1.y = 0;

            }
        }

    }

}
