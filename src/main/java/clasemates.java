/*
 * Runs the maths quiz screen, drawn once per frame by the canvas. draw copies the keys from
 * SSCanvas and moves an arrow over three answer rows. On key 5 it marks the answer, then waits 20
 * frames with a blinking message. A wrong answer keeps the same sum. After five right answers,
 * tiempomates3 switches draw to a result screen. Once, it writes estudiar, the next subject and a
 * personalidad reward scaled by fallos into the shared SSCanvas fields.
 */
import javax.microedition.lcdui.Graphics;

class clasemates {

private SSCanvas ss;

public clasemates(SSCanvas ss) {
this.ss = ss;
// This starting arrow position is replaced on the first frame, because draw moves the arrow to the
// row chosen by posicionindicadormates.
flechatf.addFrame(1,"/flechatf.png");
flechatf.x =72; flechatf.y = 63;
aux1.addFrame(1,"/libretadeberes.png");
aux1.x = 0; aux1.y = 0;
nuevacuenta();
}

// atributos
public Sprit flechatf = new Sprit(1);
public Sprit aux1 = new Sprit(1);
public int up =0, down=0, tecla5=0;
public int posicionindicadormates = 1;
public int tiempomates=0, tiempomates2=0, tiempomates3=0;
public int numero1=1, numero2=1, operacion=1, resultado=2;
public int filacorrecta=1, respuesta1=0, respuesta2=0, respuesta3=0;
public int fallos = 0, correcto=0;
public int numrespondidosmates=0;

// nueva cuenta: suma, resta (el mayor primero) o multiplicacion de dos numeros del 1 al 10
void nuevacuenta() {
numero1 = ss.rand(1,10);
numero2 = ss.rand(1,10);
operacion = ss.rand(1,3);
// For subtraction the larger number goes first, so the result is never negative: 3 - 7 is shown as
// 7 - 3 = 4.
if((operacion == 2) && (numero2 > numero1)) {int n = numero1; numero1 = numero2; numero2 = n;}
if(operacion == 1) resultado = numero1 + numero2;
if(operacion == 2) resultado = numero1 - numero2;
if(operacion == 3) resultado = numero1 * numero2;
// la buena en una fila al azar, en las otras dos una menor y una mayor
filacorrecta = ss.rand(1,3);
// The wrong answers lie 1 to 5 below and 1 to 5 above the result, so the three rows always differ.
// With a result of 0, menor falls between -5 and -1.
int menor = resultado - ss.rand(1,5);
int mayor = resultado + ss.rand(1,5);
// All three rows start as the right answer, and the branches below overwrite the two rows that are
// not filacorrecta.
respuesta1 = resultado; respuesta2 = resultado; respuesta3 = resultado;
if(filacorrecta == 1) {respuesta2 = menor; respuesta3 = mayor;}
if(filacorrecta == 2) {respuesta1 = menor; respuesta3 = mayor;}
if(filacorrecta == 3) {respuesta1 = menor; respuesta2 = mayor;}
}

public void draw(Graphics g) {
up = ss.up;
down = ss.down;
tecla5 = ss.tecla5;
// fondo y color
g.setColor(255,255,255);
g.fillRect(0,0,176,208);
aux1.draw(g);
g.setColor(255,0,0);
// preguntas de cuentas
if(tiempomates3 == 0) {
// The cursor wraps within 1..3: up from row 1 goes to row 3, and down from row 3 goes to row 1.
if(up == 1) posicionindicadormates--;
if(posicionindicadormates < 1) posicionindicadormates = 3;
if(down == 1) posicionindicadormates++;
if(posicionindicadormates > 3) posicionindicadormates = 1;
if(posicionindicadormates == 1) {flechatf.x =76; flechatf.y = 48;}
if(posicionindicadormates == 2) {flechatf.x =76; flechatf.y = 68;}
if(posicionindicadormates == 3) {flechatf.x =76; flechatf.y = 88;}
flechatf.draw(g);
g.setColor(0,111,222);
g.drawString("Calcula: ",3,5,Graphics.LEFT | Graphics.TOP);
if(operacion == 1) {g.drawString(numero1+" + "+numero2+" = ",3,22,Graphics.LEFT | Graphics.TOP);}
if(operacion == 2) {g.drawString(numero1+" - "+numero2+" = ",3,22,Graphics.LEFT | Graphics.TOP);}
if(operacion == 3) {g.drawString(numero1+" x "+numero2+" = ",3,22,Graphics.LEFT | Graphics.TOP);}
g.setColor(255,0,0);
// opciones de respuesta
g.drawString(respuesta1+" ",3,40,Graphics.LEFT | Graphics.TOP);
g.drawString(respuesta2+" ",3,60,Graphics.LEFT | Graphics.TOP);
g.drawString(respuesta3+" ",3,80,Graphics.LEFT | Graphics.TOP);
// comprobar la respuesta elegida
if( (tecla5 == 1) && (ss.tiempominactividad == 0) && (tiempomates ==0)) {
if(posicionindicadormates == filacorrecta) correcto = 1;
else { correcto = 0; fallos++; }
tiempomates = 1;
}
// The pause counts from 1 up to 20 and then resets. Only a right answer takes the player to a new
// sum.
if(tiempomates > 0) {
tiempomates++;
if(tiempomates == 20) {
tiempomates = 0;
// si falla se queda la misma cuenta
if(correcto == 1) {
numrespondidosmates++;
nuevacuenta();
}
if(numrespondidosmates >= 5) {
tiempomates3 = 1;
numrespondidosmates = 0;
}
}
// mensaje intermitente
tiempomates2++;
// tiempomates2 alternates between 1 and 0, so the message is drawn on every other frame and
// blinks.
if(tiempomates2 > 1) {
tiempomates2=0;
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
if(tiempomates3 > 0) {
// The reward is applied only on the frame where tiempomates3 is 1. After that, the increment below
// keeps it from being applied again. For example, one mistake gives +5, while three or more
// mistakes give nothing, but they still set estudiar to 100 and the next subject to 2.
if(tiempomates3 == 1) {
ss.siguienteestudiar = 2;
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
tiempomates3++;
// The result text is drawn on every frame from then on. This method never leaves the quiz.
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
