/*
 * Draws a reading scene from two sprites, cycling the second one through its three frames; the
 * first is drawn last, on top.
 */
import javax.microedition.lcdui.Graphics;

class claseleer {

private SSCanvas ss;

public claseleer(SSCanvas ss) {
this.ss = ss;
aux1.addFrame(1,"/leyendo.png");
aux1.x =37; aux1.y = 116;
aux2.addFrame(1,"/leyendo1.png");
aux2.addFrame(2,"/leyendo2.png");
aux2.addFrame(3,"/leyendo3.png");
aux2.x =59; aux2.y = 98;
}

public int tiempoleercabeza = 0;
public Sprit aux1 = new Sprit(1);
public Sprit aux2 = new Sprit(3);

public void draw(Graphics g) {
// animación de la cabeza cada 7 llamadas
tiempoleercabeza--;
// The counter runs from 6 down to -1, so the frame goes 1, 2, 3, 1 once every seven calls.
if(tiempoleercabeza < 0) {
tiempoleercabeza = 6;
aux2.frame++;
if(aux2.frame > 3) aux2.frame = 1;
}
aux2.draw(g);
aux1.draw(g);
}
}
