/*
 * Runs a multiple-choice quiz on country capitals, driven by repeated calls to draw that share
 * state with the SSCanvas. Each call copies the key flags from ss, moves the arrow among three
 * options and, on key 5, grades the choice against a fixed option for each of the 19 questions.
 * After a short feedback delay, a correct answer moves on to a question not already remembered,
 * while a wrong one repeats the same question. Five correct answers switch to a result screen,
 * which writes study state and a personality reward into ss once, scaled by the mistakes counted
 * in fallos.
 */
import javax.microedition.lcdui.Graphics;

class clasegeografia {

private SSCanvas ss;

public clasegeografia(SSCanvas ss) {
this.ss = ss;
flechatf.addFrame(1,"/flechatf.png");
flechatf.x =72; flechatf.y = 63;
aux1.addFrame(1,"/libretadeberes.png");
aux1.x = 0; aux1.y = 0;
// Picks the first question through ss.rand(1,19) and stores it in elegido1, so later picks of a
// new question skip it.
numseriegeo = this.ss.rand(1,19);
elegido1 = numseriegeo;
}

// atributos
public Sprit flechatf = new Sprit(1);
public Sprit aux1 = new Sprit(1);
/**
 * Key flags copied from ss on each draw call; only the value 1 counts as pressed.
 */
public int up =0, down=0, tecla5=0;
/**
 * Selected option, kept in 1..3 by wrap-around.
 */
public int posicionindicadorgeo = 1;
/**
 * tiempogeo is the post-answer delay counter, where 0 means idle; tiempogeo2 makes the feedback
 * text blink; tiempogeo3 is 0 while questions are shown and counts up once the result screen
 * starts.
 */
public int tiempogeo=0, tiempogeo2=0, tiempogeo3=0;
public int numseriegeo = 1;
/**
 * fallos counts every wrong answer across the whole quiz; correcto holds the outcome of the latest
 * answer and is what the feedback text reads.
 */
public int fallos = 0, correcto=0;
/**
 * Questions already used, with 0 marking an empty slot; slots 2, 3 and 4 are filled in that order.
 */
public int elegido1=0, elegido2=0, elegido3=0, elegido4=0;
public int numrespondidosgeo=0;

public void draw(Graphics g) {
// The flags are read once at the top, so the whole call uses the same key state.
up = ss.up;
down = ss.down;
tecla5 = ss.tecla5;
// fondo y color
g.setColor(255,255,255);
// Clears a 176x208 area to white before the background sprite aux1 is drawn over it at 0,0.
g.fillRect(0,0,176,208);
aux1.draw(g);
// color
g.setColor(255,0,0);
// preguntas de capitales
if(tiempogeo3 == 0) {
// Up is applied and wrapped before down; for example, pressing up at option 1 gives 0, which wraps
// to 3. The arrow still moves during the feedback delay.
if(up == 1) posicionindicadorgeo--;
if(posicionindicadorgeo < 1) posicionindicadorgeo = 3;
if(down == 1) posicionindicadorgeo++;
if(posicionindicadorgeo > 3) posicionindicadorgeo = 1;
// The arrow's y is each option's text y plus 8, so 40, 60 and 80 become 48, 68 and 88.
if(posicionindicadorgeo == 1) {flechatf.x =76; flechatf.y = 48;}
if(posicionindicadorgeo == 2) {flechatf.x =76; flechatf.y = 68;}
if(posicionindicadorgeo == 3) {flechatf.x =76; flechatf.y = 88;}
flechatf.draw(g);
g.setColor(0,111,222);
g.drawString("Adivina la capital de ",3,5,Graphics.LEFT | Graphics.TOP);
if(numseriegeo == 1) {g.drawString("India ",3,22,Graphics.LEFT | Graphics.TOP);}
if(numseriegeo == 2) {g.drawString("China ",3,22,Graphics.LEFT | Graphics.TOP);}
if(numseriegeo == 3) {g.drawString("Japón ",3,22,Graphics.LEFT | Graphics.TOP);}
if(numseriegeo == 4) {g.drawString("Australia ",3,22,Graphics.LEFT | Graphics.TOP);}
if(numseriegeo == 5) {g.drawString("Venezuela ",3,22,Graphics.LEFT | Graphics.TOP);}
if(numseriegeo == 6) {g.drawString("Argentina ",3,22,Graphics.LEFT | Graphics.TOP);}
if(numseriegeo == 7) {g.drawString("Canadá ",3,22,Graphics.LEFT | Graphics.TOP);}
if(numseriegeo == 8) {g.drawString("Nigeria ",3,22,Graphics.LEFT | Graphics.TOP);}
if(numseriegeo == 9) {g.drawString("Angola ",3,22,Graphics.LEFT | Graphics.TOP);}
if(numseriegeo == 10) {g.drawString("Marruecos ",3,22,Graphics.LEFT | Graphics.TOP);}
if(numseriegeo == 11) {g.drawString("Egipto ",3,22,Graphics.LEFT | Graphics.TOP);}
if(numseriegeo == 12) {g.drawString("España ",3,22,Graphics.LEFT | Graphics.TOP);}
if(numseriegeo == 13) {g.drawString("Italia ",3,22,Graphics.LEFT | Graphics.TOP);}
if(numseriegeo == 14) {g.drawString("Francia ",3,22,Graphics.LEFT | Graphics.TOP);}
if(numseriegeo == 15) {g.drawString("Alemania ",3,22,Graphics.LEFT | Graphics.TOP);}
if(numseriegeo == 16) {g.drawString("Polonia ",3,22,Graphics.LEFT | Graphics.TOP);}
if(numseriegeo == 17) {g.drawString("Rusia ",3,22,Graphics.LEFT | Graphics.TOP);}
if(numseriegeo == 18) {g.drawString("Irak ",3,22,Graphics.LEFT | Graphics.TOP);}
if(numseriegeo == 19) {g.drawString("Pakistán ",3,22,Graphics.LEFT | Graphics.TOP);}
g.setColor(255,0,0);
// opciones de respuesta
if(numseriegeo == 1) {
g.drawString("Bombay ",3,40,Graphics.LEFT | Graphics.TOP);
g.drawString("Delhi ",3,60,Graphics.LEFT | Graphics.TOP);
g.drawString("Nueva Delhi ",3,80,Graphics.LEFT | Graphics.TOP);
}
if(numseriegeo == 2) {
g.drawString("Taipei ",3,40,Graphics.LEFT | Graphics.TOP);
g.drawString("Hong Kong ",3,60,Graphics.LEFT | Graphics.TOP);
g.drawString("Pekín ",3,80,Graphics.LEFT | Graphics.TOP);
}
if(numseriegeo == 3) {
g.drawString("Tokio ",3,40,Graphics.LEFT | Graphics.TOP);
g.drawString("Hiroshima ",3,60,Graphics.LEFT | Graphics.TOP);
g.drawString("Nagasaki ",3,80,Graphics.LEFT | Graphics.TOP);
}
if(numseriegeo == 4) {
g.drawString("Sydney ",3,40,Graphics.LEFT | Graphics.TOP);
g.drawString("Melbourne ",3,60,Graphics.LEFT | Graphics.TOP);
g.drawString("Camberra ",3,80,Graphics.LEFT | Graphics.TOP);
}
if(numseriegeo == 5) {
g.drawString("Lima ",3,40,Graphics.LEFT | Graphics.TOP);
g.drawString("Bogotá ",3,60,Graphics.LEFT | Graphics.TOP);
g.drawString("Caracas ",3,80,Graphics.LEFT | Graphics.TOP);
}
if(numseriegeo == 6) {
g.drawString("Buenos Aires ",3,40,Graphics.LEFT | Graphics.TOP);
g.drawString("Santiago ",3,60,Graphics.LEFT | Graphics.TOP);
g.drawString("Mendoza ",3,80,Graphics.LEFT | Graphics.TOP);
}
if(numseriegeo == 7) {
g.drawString("Montreal ",3,40,Graphics.LEFT | Graphics.TOP);
g.drawString("Ottawa ",3,60,Graphics.LEFT | Graphics.TOP);
g.drawString("Toronto ",3,80,Graphics.LEFT | Graphics.TOP);
}
if(numseriegeo == 8) {
g.drawString("Banako ",3,40,Graphics.LEFT | Graphics.TOP);
g.drawString("Enugu ",3,60,Graphics.LEFT | Graphics.TOP);
g.drawString("Abuja ",3,80,Graphics.LEFT | Graphics.TOP);
}
if(numseriegeo == 9) {
g.drawString("Luanda ",3,40,Graphics.LEFT | Graphics.TOP);
g.drawString("Kinshasa ",3,60,Graphics.LEFT | Graphics.TOP);
g.drawString("Lubango ",3,80,Graphics.LEFT | Graphics.TOP);
}
if(numseriegeo == 10) {
g.drawString("Casablanca ",3,40,Graphics.LEFT | Graphics.TOP);
g.drawString("Rabat ",3,60,Graphics.LEFT | Graphics.TOP);
g.drawString("Tetuán ",3,80,Graphics.LEFT | Graphics.TOP);
}
if(numseriegeo == 11) {
g.drawString("Cairo ",3,40,Graphics.LEFT | Graphics.TOP);
g.drawString("Suez ",3,60,Graphics.LEFT | Graphics.TOP);
g.drawString("Alejandria ",3,80,Graphics.LEFT | Graphics.TOP);
}
if(numseriegeo == 12) {
g.drawString("Villarreal ",3,40,Graphics.LEFT | Graphics.TOP);
g.drawString("Sevilla ",3,60,Graphics.LEFT | Graphics.TOP);
g.drawString("Madrid ",3,80,Graphics.LEFT | Graphics.TOP);
}
if(numseriegeo == 13) {
g.drawString("Milán ",3,40,Graphics.LEFT | Graphics.TOP);
g.drawString("Roma ",3,60,Graphics.LEFT | Graphics.TOP);
g.drawString("Nápoles ",3,80,Graphics.LEFT | Graphics.TOP);
}
if(numseriegeo == 14) {
g.drawString("Marsella ",3,40,Graphics.LEFT | Graphics.TOP);
g.drawString("Paris ",3,60,Graphics.LEFT | Graphics.TOP);
g.drawString("Lyon ",3,80,Graphics.LEFT | Graphics.TOP);
}
if(numseriegeo == 15) {
g.drawString("Berlin ",3,40,Graphics.LEFT | Graphics.TOP);
g.drawString("Bonn ",3,60,Graphics.LEFT | Graphics.TOP);
g.drawString("Frankfurt ",3,80,Graphics.LEFT | Graphics.TOP);
}
if(numseriegeo == 16) {
g.drawString("Praga ",3,40,Graphics.LEFT | Graphics.TOP);
g.drawString("Varsovia ",3,60,Graphics.LEFT | Graphics.TOP);
g.drawString("Budapest ",3,80,Graphics.LEFT | Graphics.TOP);
}
if(numseriegeo == 17) {
g.drawString("Minsk ",3,40,Graphics.LEFT | Graphics.TOP);
g.drawString("Kiev ",3,60,Graphics.LEFT | Graphics.TOP);
g.drawString("Moscú ",3,80,Graphics.LEFT | Graphics.TOP);
}
if(numseriegeo == 18) {
g.drawString("Teheran ",3,40,Graphics.LEFT | Graphics.TOP);
g.drawString("Bagdag ",3,60,Graphics.LEFT | Graphics.TOP);
g.drawString("Basora ",3,80,Graphics.LEFT | Graphics.TOP);
}
if(numseriegeo == 19) {
g.drawString("Islamabad ",3,40,Graphics.LEFT | Graphics.TOP);
g.drawString("Kabul ",3,60,Graphics.LEFT | Graphics.TOP);
g.drawString("Karachi ",3,80,Graphics.LEFT | Graphics.TOP);
}
// comprobar la respuesta elegida
if( (tecla5 == 1) && (ss.tiempominactividad == 0) && (tiempogeo ==0)) {
// Answer key: each question accepts one option, numbered by the text row it sits on. For example,
// question 1 accepts position 3, the line drawn at y=80, and question 3 accepts position 1.
if(numseriegeo == 1) {
if(posicionindicadorgeo == 3) correcto = 1;
else { correcto = 0; fallos++; }
}
if(numseriegeo == 2) {
if(posicionindicadorgeo == 3) correcto = 1;
else { correcto = 0; fallos++; }
}
if(numseriegeo == 3) {
if(posicionindicadorgeo == 1) correcto = 1;
else { correcto = 0; fallos++; }
}
if(numseriegeo == 4) {
if(posicionindicadorgeo == 3) correcto = 1;
else { correcto = 0; fallos++; }
}
if(numseriegeo == 5) {
if(posicionindicadorgeo == 3) correcto = 1;
else { correcto = 0; fallos++; }
}
if(numseriegeo == 6) {
if(posicionindicadorgeo == 1) correcto = 1;
else { correcto = 0; fallos++; }
}
if(numseriegeo == 7) {
if(posicionindicadorgeo == 2) correcto = 1;
else { correcto = 0; fallos++; }
}
if(numseriegeo == 8) {
if(posicionindicadorgeo == 3) correcto = 1;
else { correcto = 0; fallos++; }
}
if(numseriegeo == 9) {
if(posicionindicadorgeo == 1) correcto = 1;
else { correcto = 0; fallos++; }
}
if(numseriegeo == 10) {
if(posicionindicadorgeo == 2) correcto = 1;
else { correcto = 0; fallos++; }
}
if(numseriegeo == 11) {
if(posicionindicadorgeo == 1) correcto = 1;
else { correcto = 0; fallos++; }
}
if(numseriegeo == 12) {
if(posicionindicadorgeo == 3) correcto = 1;
else { correcto = 0; fallos++; }
}
if(numseriegeo == 13) {
if(posicionindicadorgeo == 2) correcto = 1;
else { correcto = 0; fallos++; }
}
if(numseriegeo == 14) {
if(posicionindicadorgeo == 2) correcto = 1;
else { correcto = 0; fallos++; }
}
if(numseriegeo == 15) {
if(posicionindicadorgeo == 1) correcto = 1;
else { correcto = 0; fallos++; }
}
if(numseriegeo == 16) {
if(posicionindicadorgeo == 2) correcto = 1;
else { correcto = 0; fallos++; }
}
if(numseriegeo == 17) {
if(posicionindicadorgeo == 3) correcto = 1;
else { correcto = 0; fallos++; }
}
if(numseriegeo == 18) {
if(posicionindicadorgeo == 2) correcto = 1;
else { correcto = 0; fallos++; }
}
if(numseriegeo == 19) {
if(posicionindicadorgeo == 1) correcto = 1;
else { correcto = 0; fallos++; }
}
tiempogeo = 1;
}
// In the grading call tiempogeo goes straight from 1 to 2 here, then rises by one per call, so the
// outcome is applied 18 calls after the answer, when it reaches 20.
if(tiempogeo > 0) {
tiempogeo++;
if(tiempogeo == 20) {
tiempogeo = 0;
// Only a correct answer moves on; after a wrong one numseriegeo is kept, so the same question is
// asked again.
if(correcto == 1) { 
numrespondidosgeo++;
// siguiente pregunta, sin repetir las ya elegidas
do {
// Draws again until the number differs from all four remembered questions. Once elegido4 is
// filled, later picks are still checked against the four but are no longer stored.
numseriegeo = ss.rand(1,19);
} while( (numseriegeo == elegido1) || (numseriegeo == elegido2) || (numseriegeo == elegido3) || (numseriegeo == elegido4) ); 
if(elegido2 == 0) elegido2 = numseriegeo;
else if (elegido3 == 0) elegido3 = numseriegeo;
else if (elegido4 == 0) elegido4 = numseriegeo;
}
// The count only grows on correct answers, so the fifth correct answer brings it to 5 and opens
// the result screen on the next call.
if(numrespondidosgeo >= 5) {
tiempogeo3 = 1;
numrespondidosgeo = 0;
}
}
// mensaje intermitente
tiempogeo2++;
// tiempogeo2 goes 0 to 1 without drawing, then 1 to 2, which draws the text and resets to 0, so
// the message shows on every second call of the delay.
if(tiempogeo2 > 1) {
tiempogeo2=0;
g.setColor(255,0,0);
if(correcto == 0) {
g.drawString("FALLASTE",64,103,Graphics.HCENTER | Graphics.TOP);
}
if(correcto == 1) {
g.drawString("ACERTASTE",64,103,Graphics.HCENTER | Graphics.TOP);
}
}
}

}
// resultado final
if(tiempogeo3 > 0) {
// True only on the first result call, because tiempogeo3 is incremented right after, so the study
// state and reward are written to ss once. Three or more mistakes leave personalidad unchanged.
if(tiempogeo3 == 1) {
ss.siguienteestudiar = 1;
ss.estudiar = 100;
ss.timeestudiar = System.currentTimeMillis();
if(fallos == 0) {
ss.personalidad = ss.personalidad + 10;
ss.ultimocambio = 3;
ss.intensidadcambio = 10;
}
if(fallos == 1) {
ss.personalidad = ss.personalidad + 5;
ss.ultimocambio = 3;
ss.intensidadcambio = 5;
}
if(fallos == 2) {
ss.personalidad = ss.personalidad + 2;
ss.ultimocambio = 3;
ss.intensidadcambio = 2;
}
}
tiempogeo3++;
// The labels mirror the rewards above: 0, 1 or 2 mistakes show +10, +5 or +2, and more than 2 show
// +0.
g.drawString("Fallos: "+fallos,3,70,Graphics.LEFT | Graphics.TOP);
if(fallos == 0) {
g.drawString("Personalidad +10 ptos",3,90,Graphics.LEFT | Graphics.TOP);
}
if(fallos == 1) {
g.drawString("Personalidad +5 ptos",3,90,Graphics.LEFT | Graphics.TOP);
}
if(fallos == 2) {
g.drawString("Personalidad +2 ptos",3,90,Graphics.LEFT | Graphics.TOP);
}
if(fallos > 2) {
g.drawString("Personalidad +0 ptos",3,90,Graphics.LEFT | Graphics.TOP);
}
}
}
}
