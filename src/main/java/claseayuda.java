/*
 * Draws a scrolling help screen of fixed text lines on a black 176x208 area. Each draw call reads
 * the up and down2 key flags from the shared canvas, shifts a vertical offset by 10 pixels, clears
 * those flags, clamps the offset and then paints every line relative to it, so the text moves one
 * step for each draw call that sees a flag set.
 */
import javax.microedition.lcdui.Graphics;

class claseayuda {
    private SSCanvas ss;
    /**
     * Y coordinate of the first help line; every other line is drawn at a fixed distance below it,
     * so changing this one value scrolls the whole text.
     */
    public int altura_instrucciones;

    public claseayuda(SSCanvas ss) {
        this.ss = ss;
        // Starts from the offset the canvas holds, so the help opens at that scroll position.
        altura_instrucciones = ss.altura_instrucciones;
    }

    public void draw(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, 176, 208);
        g.setColor(0xff, 0xff, 0xff);

        // Up moves the text down by raising the offset; down2 moves it up by lowering it.
        if (ss.up == 1)
            altura_instrucciones += 10;

        if (ss.down2 == 1)
            altura_instrucciones -= 10;

        // Clearing the flags makes each press scroll only one step; without this the text would
        // keep moving on every frame.
        ss.up = 0;
        ss.down2 = 0;

        // Clamps to 2 so the title stays near the top, and to -430 so scrolling stops with the
        // last line (offset + 505) at y = 75, still on screen.
        if (altura_instrucciones > 2)
            altura_instrucciones = 2;

        if (altura_instrucciones < -430)
            altura_instrucciones = -430;

        // Gaps wider than 15 pixels between lines, such as 140 to 165, act as paragraph breaks.
        g.drawString("AYUDA DEL BUPUPPIES ", 2, altura_instrucciones, g.TOP | g.LEFT);
        g.drawString("TECLAS:", 2, altura_instrucciones + 20, g.TOP | g.LEFT);
        g.drawString("4: Mover izquierda", 2, altura_instrucciones + 35, g.TOP | g.LEFT);
        g.drawString("6: Mover derecha", 2, altura_instrucciones + 50, g.TOP | g.LEFT);
        g.drawString("1: Menu ", 2, altura_instrucciones + 65, g.TOP | g.LEFT);
        g.drawString("3: Atrás", 2, altura_instrucciones + 80, g.TOP | g.LEFT);
        g.drawString("5 o select:  ", 2, altura_instrucciones + 95, g.TOP | g.LEFT);
        g.drawString("  entrar, ejecutar", 2, altura_instrucciones + 110, g.TOP | g.LEFT);
        g.drawString("0: Mostrar variables ", 2, altura_instrucciones + 125, g.TOP | g.LEFT);
        g.drawString("para ver tu estado ", 2, altura_instrucciones + 140, g.TOP | g.LEFT);
        g.drawString("Para entrar en una,   ", 2, altura_instrucciones + 165, g.TOP | g.LEFT);
        g.drawString("actividad muevete   ", 2, altura_instrucciones + 180, g.TOP | g.LEFT);
        g.drawString("por la casa hasta que   ", 2, altura_instrucciones + 195, g.TOP | g.LEFT);
        g.drawString("veas el texto que    ", 2, altura_instrucciones + 210, g.TOP | g.LEFT);
        g.drawString("informa de lo que se  ", 2, altura_instrucciones + 225, g.TOP | g.LEFT);
        g.drawString("hace alli, entonces     ", 2, altura_instrucciones + 240, g.TOP | g.LEFT);
        g.drawString("pulsa 5.     ", 2, altura_instrucciones + 255, g.TOP | g.LEFT);
        g.drawString("Para salir pulsa 3.  ", 2, altura_instrucciones + 270, g.TOP | g.LEFT);
        g.drawString("Para salir del juego   ", 2, altura_instrucciones + 295, g.TOP | g.LEFT);
        g.drawString("ve al menu y    ", 2, altura_instrucciones + 310, g.TOP | g.LEFT);
        g.drawString("selecciona salir   ", 2, altura_instrucciones + 325, g.TOP | g.LEFT);
        g.drawString("Conviene dejar a  ", 2, altura_instrucciones + 340, g.TOP | g.LEFT);
        g.drawString("bupi durmiendo,   ", 2, altura_instrucciones + 355, g.TOP | g.LEFT);
        g.drawString("leyendo, o en TV    ", 2, altura_instrucciones + 370, g.TOP | g.LEFT);
        g.drawString("para mejorar sus  ", 2, altura_instrucciones + 385, g.TOP | g.LEFT);
        g.drawString("necesidades.   ", 2, altura_instrucciones + 400, g.TOP | g.LEFT);
        g.drawString("Cuando bupi tiene  ", 2, altura_instrucciones + 430, g.TOP | g.LEFT);
        g.drawString("poca personalidad,   ", 2, altura_instrucciones + 445, g.TOP | g.LEFT);
        g.drawString("muchas veces no    ", 2, altura_instrucciones + 460, g.TOP | g.LEFT);
        g.drawString("querrá ir donde le   ", 2, altura_instrucciones + 475, g.TOP | g.LEFT);
        g.drawString("mandas, entonces    ", 2, altura_instrucciones + 490, g.TOP | g.LEFT);
        g.drawString("debes insistir.   ", 2, altura_instrucciones + 505, g.TOP | g.LEFT);
    }
}
