/*
 * Draws the sleeping screen: a black background, two instruction lines and a two-frame animation.
 */
import javax.microedition.lcdui.Graphics;

class clasedormir {
    private SSCanvas ss;
    public int tiempoovejita = 0;
    public Sprit aux1 = new Sprit(2);

    public clasedormir(SSCanvas ss) {
        this.ss = ss;
        aux1.addFrame(1, "/durmiendo1.png");

        aux1.addFrame(2, "/durmiendo2.png");
        aux1.x = 1;
        aux1.y = 55;
    }

    public void draw(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, 176, 208);
        g.setColor(0xff, 0xff, 0xff);
        g.drawString("Selecciona Menu -> Salir ", 3, 5, g.TOP | g.LEFT);
        g.drawString("para dejarle durmiendo ", 3, 25, g.TOP | g.LEFT);
        // Counts down draw calls; since it starts at 0 the frame steps on the first call, then
        // every 10 calls, going 1, 2, 1.
        tiempoovejita--;
        if (tiempoovejita <= 0) {

            tiempoovejita = 10;
            aux1.frame++;
            if (aux1.frame == 3)
                aux1.frame = 1;

        }
        aux1.draw(g);

    }

}
