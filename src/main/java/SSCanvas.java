/*
 * Runs a virtual pet game on a MIDP Canvas. run repaints in a loop, and paint acts as a state
 * machine keyed by fase: 57 asks about sound, 58 shows a logo, 59 is the menu, 60 help, 61
 * credits, 64 records and 1 play. In play, actividad and subactividad pick the room or task, and
 * most tasks hand drawing to a helper object that is created on entry and dropped on exit.
 * keyPressed and keyReleased only set flags, which paint reads and then clears each frame. Every
 * 51 play frames funcioncambiovariables lowers or raises the pet's stats from wall-clock timers,
 * and continuar restores saved state at construction and catches up the time that passed.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Random;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

	public class SSCanvas extends Canvas implements Runnable {

	/**
	 * Never assigned here; run calls PeticionSalir on it once the loop ends, so it must be set
	 * before run finishes.
	 */
	static Bupuppies midlet;

	/**
	 * Read again in the constructor after full-screen mode is set, because the size can change
	 * then; drawing itself uses a fixed 176x208 area.
	 */
	public int gh = getHeight(), gw = getWidth();
	
	/**
	 * One-shot press flags: keyPressed sets them to 1, and each screen clears the ones it reads,
	 * so one press acts once.
	 */
	public int left,right,up,down,tecla5;
	/**
	 * left2..down2 stay at 1 while a key is held and drop on keyReleased. codigotecla holds the
	 * last normalized key code. temp and temp2 are scratch values shared by paint,
	 * funcionbocaseria and continuar, and temp==27 asks paint for a white background.
	 */
	public int left2,right2,up2,down2,codigotecla,keymenos6,temp,temp2;
	/**
	 * Setting this to 1 from the menu ends the run loop.
	 */
	public int salir=0;

	/**
	 * salon is the wide living-room background that scrolls horizontally. aux1 is reused for
	 * several backgrounds: the logo, the salon3 foreground layer and the bedroom.
	 */
	public Sprit salon=new Sprit(1);
	public Sprit bupuppie=new Sprit(1);
	public Sprit bocaseria=new Sprit(2);

	public Sprit bocata=new Sprit(1);
	public Sprit menu1=new Sprit(1);
	public Sprit menu2=new Sprit(1);
	public Sprit aux1=new Sprit(1);
	public Sprit aux2=new Sprit(2);
	
	private int valorx=3,valory=180;
	/**
	 * tiempoframe counts frames between walking-animation steps; a step happens once it passes 2.
	 */
	public int alto=50,ancho=40,tiempoframe=0;
	/**
	 * tiempoviejo paces frames at 33 ms. tiempoviejo3 times the 3-second logo screen.
	 */
	long tiempo=0,tiempoviejo=System.currentTimeMillis(),tiempoviejo3=System.currentTimeMillis(),tiempotranscurrido=0,templong=0;
	/**
	 * tiempominactividad is a cooldown in frames, set to 6 on every room change and counted down
	 * once per play frame, so the key that opened a room cannot close it on the same press.
	 */
	public int actividad=0,tiempominactividad=0;
	/*
	ACTIVIDADES:
	0-salon
	1-ver la TV
	2-leer un libro
	3-llamar por TF.
	4-ir servicios del WC
	5-comer y beber
    6-habitacion: dormir, jugar y estudiar
	99-muerte bupuppie
	*/
	public int xvieja=0;
	
	/**
	 * xcentral and ycentral are the pet's home position on screen; fase starts at 57, the sound
	 * prompt.
	 */
	public int xcentral=62,ycentral=100,fase=57;
	
	RecordStore rs=null;
	static final String BD="datos";
	Random r=new Random();
	
	/**
	 * The stats run from 0 (bad) to 100 (good); paint clamps felicidad, salud and personalidad to
	 * that range, and jugar and estudiar only at 100.
	 */
	public int personalidad=70,salud=70,felicidad=70,hambre=50,caca=50,sueno=50,ducha=50,dientes=50,edad=0,jugar=0,estudiar=0,ultimocambio=0;
	
	/**
	 * Time of the last decay tick for each need; funcioncambiovariables compares the current time
	 * against these.
	 */
	public long timeducha=System.currentTimeMillis(),timedientes=System.currentTimeMillis(),timecaca=System.currentTimeMillis(),timesueno=System.currentTimeMillis();
	public long timejugar=System.currentTimeMillis(),timeestudiar=System.currentTimeMillis(),timecomer=System.currentTimeMillis(),timeedad=System.currentTimeMillis();
	
	/**
	 * Start times of timed activities, where 0 means the activity is not running and its gain is
	 * skipped.
	 */
	public long timedurmiendo=0,timetv=0,timecomic=0,timenovela=0,timemama=0,timetom=0,timeralf=0,timeangie=0,timelorena=0,timemidiparado=0;
	
	public int subactividad=0,numserielengua=1;
	
	/**
	 * mostrarvariables toggles the stats panel. tiempomostrarcambio is the popup's remaining
	 * frames, and intensidadcambio is the signed amount that the popup shows.
	 */
	public int mostrarvariables=0,tiempomostrarcambio=0,intensidadcambio=0;
	
	/**
	 * siguientejuego names the game that is refused ("Juega a otra cosa"), while siguienteestudiar
	 * names the only subject allowed; the two are read in opposite ways.
	 */
	public int siguientejuego=1,mostrarmensajejuegonotoca=0;
	public int siguienteestudiar=1,mostrarmensajeestudionotoca=0;
	
	public int ultimacomida=0,ultimacomida2=0,ultimocambio2=0;
	
	/**
	 * animacionmevoy counts frames of the leaving animation, and 0 means it is not running.
	 */
	public int mostrarmensajepulsa0=1,animacionmevoy=0;
	
	public Player player1,player51;
	
	/**
	 * Cleared every play frame; while it is nonzero the popup starts without a sound.
	 */
	public int noplaypuntos=0;
	
	public int sonidoscargados=0,tiempocabezanegando=0,negandose=0,numnegativas=0;
	
	/**
	 * posicion_indicador2 is the y of the selected menu row, from 80 to 180 in steps of 20.
	 */
	public int posicion_indicador2=80,fasevieja=59,sonidoon=1;
	
	public int altura_instrucciones=2;
	
	/**
	 * recor is read and written only at indices 1 to 8. ultimorecord is the rank the last pet
	 * reached, highlighted on the records screen.
	 */
	public int nuevonacimiento=1,iniciarfondo57=0,ultimorecord=0;
	public int [] recor = new int[10];
	public int borra1=0;
	
	Font fuente=Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_BOLD,Font.SIZE_SMALL);
	
	public int altura_creditos=30;
	
	public int tiempocambiarvariables=0;//cada 50 ticks se revisan las variables.
	
	
	/**
	 * Set to 1 while the WC helper is inside a sub-step, which hides the "Atrás" label.
	 */
	public int wcsubactividad=0;
	public int sentidoandar=0;
	/**
	 * The pet sprite sheet has 4 columns of 55x84 cells; bupiframe picks the cell and xbupi, ybupi
	 * place it.
	 */
	public int bupiframe,columnas=4,anchosubimagen=55,altosubimagen=84,xbupi=xcentral,ybupi=ycentral;
	
	/**
	 * Only one helper is live at a time; each is created when its activity opens and set to null
	 * when it closes.
	 */
	public claselenguaje miclaselenguaje;
	public clasegeografia miclasegeografia;
	public clasenaves miclasenaves;
	public clasepelota miclasepelota;
	public clasewc miclasewc;
	public claseayuda miclaseayuda;
	public clasetv miclasetv;
	public claseleer miclaseleer;
	public clasedormir miclasedormir;
	public clasetelefono miclasetelefono;
	public clasepuzzle miclasepuzzle;
	public clasemates miclasemates;
	public clasecocina miclasecocina;
	
	/**
	 * Loads the background, pet, mouth and menu images and prepares two MIDI players, then
	 * restores any saved game. A failed player load leaves that player null, and every later start
	 * is wrapped in a try.
	 */
	public SSCanvas() {
		setFullScreenMode(true);
		gh = getHeight();/*alto de la pantalla*/
		gw = getWidth();/*ancho de la pantalla*/	
		
	salon.addFrame(1,"/salon.png");salon.x=0;salon.y=0;
		
	bupuppie.addFrame(1,"/macro3.png");
	bupuppie.x=xcentral;bupuppie.y=ycentral;
		
	
	bocaseria.addFrame(1,"/bocaseria.png");
	bocaseria.addFrame(2,"/bocaseria2.png");
	bocaseria.x=0;bocaseria.y=0;
		
	bocata.addFrame(1,"/bocata.png");bocata.x=1;bocata.y=2;
		
	menu1.addFrame(1,"/menu1.png");menu1.x=36;menu1.y=67;
	menu2.addFrame(1,"/menu2.png");menu2.x=2;menu2.y=2;
	
	aux1.addFrame(1,"/fondo58.png");aux1.x=0;aux1.y=0;
	
	
	
	//SONIDOS
		try{
			// realize and prefetch load the tune now, so a later start plays without a load delay.
			player51 = Manager.createPlayer(getClass().getResourceAsStream("/sonido51.mid"), "audio/midi"); 
			player51.realize(); 
			player51.prefetch(); 
		}catch(Exception e) {
			Alert alert = new Alert("Error","No se pudo reproducir el sonido.",null, AlertType.ERROR);
			alert.setTimeout(Alert.FOREVER);
		}
		
		try{
			player1 = Manager.createPlayer(getClass().getResourceAsStream("/sonido1.mid"), "audio/midi"); 
			player1.realize(); 
			player1.prefetch(); 
		}catch(Exception e) {
			Alert alert = new Alert("Error","No se pudo reproducir el sonido.",null, AlertType.ERROR);
			alert.setTimeout(Alert.FOREVER);
		}
	
	// Must run after the sprites exist, because resuming can null their frames and create helpers
	// that use this canvas.
	continuar();
	
		
		}
	
	/**
	 * serviceRepaints blocks until paint returns, and paint waits out 33 ms per frame, so this
	 * loop runs at about 30 frames per second until salir is 1.
	 */
	public void run() {
		while (salir!=1){
		repaint();
		serviceRepaints();
		}
midlet.PeticionSalir();
	}
	
	void principal(){
	
		
	
	}
	
	/**
	 * Only the held flags and keymenos6 are cleared here; the one-shot flags are cleared by paint.
	 */
	public void keyReleased(int keyCode) {
		switch (getGameAction(keyCode)){
		case Canvas.UP: up2=0; break;
		case Canvas.DOWN: down2=0; break;
		case Canvas.LEFT: left2=0; break;
		case Canvas.RIGHT: right2=0; break;
		}
		if (keyCode==-6) keymenos6=0;
		}
	
	/**
	 * Sets both the one-shot and held flags for the game action, then stores a normalized code in
	 * which -6 means left soft key and -7 right soft key. A raw -6 or -7 first becomes 0 and is
	 * restored only when it is not a game action. 21 and -21 map to -6, and 22 and -22 map to -7.
	 * A -1 that reports FIRE becomes -6, and a -4 that reports FIRE becomes -7. For example, a -6
	 * that getGameAction reads as LEFT walks the pet and leaves codigotecla at 0, so it does not
	 * open the menu.
	 */
	public void keyPressed(int codigotecla) {
				int g=getGameAction(codigotecla);
				switch (g){
				
				case Canvas.UP: up=1; up2=1; break;
				case Canvas.DOWN: down=1; down2=1; break;
				case Canvas.LEFT: left=1; left2=1; break;
				case Canvas.RIGHT: right=1; right2=1; break;
				case Canvas.FIRE: tecla5=1; break;
				}
				this.codigotecla=codigotecla;
				if (this.codigotecla==-6||this.codigotecla==-7)this.codigotecla=0;
				if (codigotecla==-6&&g==0) this.codigotecla=-6;
				if (codigotecla==-7&&g==0) this.codigotecla=-7;
				if ( (codigotecla==-21||codigotecla==21) &&g==0) this.codigotecla=-6;
				if ( (codigotecla==-22||codigotecla==22) &&g==0) this.codigotecla=-7;
				if (codigotecla==-1&&g==Canvas.FIRE) this.codigotecla=-6;
				if (codigotecla==-4&&g==Canvas.FIRE) this.codigotecla=-7;
				
				
	}
		
		
	public void paint(Graphics gg) {
		   // Fixes the clip to the 176x208 play area at the start of every frame, undoing the
		   // narrow clip used when drawing the pet.
		   gg.setClip(0, 0, 176, 208);        
		gg.setColor (255, 0, 0);
		gg.setFont(fuente);
		
		// continuar sets temp to 27 when it resumes reading, and the screen stays white until the
		// first play frame resets temp.
		if (temp==27){//fondo blanco al recuperar una partida leyendo.
			gg.setColor(255,255,255);
			gg.fillRect(0,0,176,208);
		}
		if (fase==1){
			noplaypuntos=0;
	
			if (actividad==0){
				// Walking left moves the pet toward xcentral first. Once it is there, the
				// background scrolls right by 3 until salon.x reaches 0, and only then does the
				// pet move on by 2, down to x 3.
				if (left2==1){
					if (xbupi>=xcentral){xbupi-=3;}
					else{
						if (salon.x<0){salon.x=salon.x+3;aux1.x=aux1.x+3;}
						else if (xbupi>3){xbupi-=2;}
					}
					// Left walking frames swing 7, 8, 7, 6, 7. Passing 8 or going under 6 resets
					// to 7 and flips direction, so a start from an idle frame such as 0 begins at
					// 7 moving up.
					tiempoframe++;
					if (tiempoframe>2){
						tiempoframe=0;
						if (sentidoandar==1){bupiframe++;}else{bupiframe--;}
						if (bupiframe>8){bupiframe=7;sentidoandar=0;}
						if (bupiframe<6){bupiframe=7;sentidoandar=1;}
					}
				}
				// The mirror of the left case: the background scrolls until salon.x is -289, then
				// the pet walks up to x 115.
				if (right2==1){
					if (xbupi<=xcentral){xbupi+=3;}
					else{
						if (salon.x>-289){salon.x=salon.x-3;aux1.x=aux1.x-3;}
						else if (xbupi<115){xbupi+=2;}
					}
					tiempoframe++;
					if (tiempoframe>2){
						tiempoframe=0;
						if (sentidoandar==1){bupiframe++;}else{bupiframe--;}
						// Right walking uses frames 9 to 11, in the same swing around 10.
						if (bupiframe>11){bupiframe=10;sentidoandar=0;}
						if (bupiframe<9){bupiframe=10;sentidoandar=1;}
					}
				}
				if (salon.x>0){salon.x=0;}//PARA CORREGIR ERRORES DE MOVIMIENTO.
				if (salon.x<-289){salon.x=-289;}//PARA CORREGIR ERRORES DE MOVIMIENTO.
				if ((left2==0)&&(right2==0)){
					// While a refusal is active, the head-shake frames 4 and 5 alternate every 5
					// frames.
					if (negandose>0){
						tiempocabezanegando++;
						if (tiempocabezanegando>4){
							tiempocabezanegando=0;
							if (bupiframe<5){bupiframe=5;}else{bupiframe=4;}
						}
					}else{
							// The idle face shows the worst stat: salud under 40 (frame 2) beats
							// felicidad under 40 (frame 3), which beats personalidad under 40
							// (frame 4), which beats any stat under 70 (frame 1). For example,
							// personalidad 30 with salud 35 ends on frame 2.
							bupiframe=0;if ((personalidad<70)||(felicidad<70)||(salud<70)){bupiframe=1;}
							if (personalidad<40){bupiframe=4;}
							if (felicidad<40){bupiframe=3;}
							if (salud<40){bupiframe=2;}
							// Setting 3 makes the next walking frame step the animation at once,
							// since tiempoframe then passes 2.
							tiempoframe=3;
					}
				}	
				// negandose is a countdown of 30 frames started by a refusal; new tasks are
				// blocked until it reaches 0.
				if (negandose>0) negandose--;
				
			}//del if ACTIVIDAD cero
			
			
			if (actividad==0){
				
				// Draw order: background, then the pet cut to its cell, then the mouth overlay,
				// then the foreground layer, which moves with the scroll at an offset of 93 and
				// 116.
				salon.draw(gg);
				
				subimagenes();
				// subimagenes shifts the whole sheet so the chosen cell lands at xbupi, ybupi; the
				// clip then shows only that cell.
				gg.setClip(xbupi,ybupi,anchosubimagen,altosubimagen);//SOLO LA ZONA DONDE ESTA EL BUPI
				bupuppie.draw(gg);
				gg.setClip(0, 0, 176, 208);   
				
				if (funcionbocaseria()==1) bocaseria.draw(gg);//SI ES PULSADA LA TECLA forma dos graficos DE BOCA, SINO 0.
			
				aux1.x=salon.x+93;
				aux1.y=salon.y+116;
				aux1.draw(gg);//AUXILIAR SERA PARA OBTENER LA IMAGEN DE SALON3 DE FORMA INDEPENDIENTE
			}
			
	
				// Each room's prompt appears for a range of scroll positions: TV between 0 and
				// -40, reading between -50 and -90, phone between -100 and -150, kitchen between
				// -160 and -210. At salon.x 0, the WC or the bedroom is chosen by xbupi.
				if ((salon.x<0)&&(salon.x>-40)&&(actividad==0)){
					bocata.draw(gg);
					gg.setColor (0, 0, 0);
					gg.drawString("Pulsa 5 para ver la TV ",    3,  5,    20);
					gg.drawString("Aumenta la felicidad",    3,  21,    20);
					if (tecla5==1){
						// Entering drops the background frames and runs the collector before the
						// helper loads its own images, so both sets are not held at once. The TV
						// timer also starts here.
						actividad=1;tiempominactividad=6;timetv=System.currentTimeMillis();salon.sprites[1]=null;aux1.sprites[1]=null;
						esperar();
						miclasetv=new clasetv(this);
						//ENTRA DENTRO DE LA TV.
					}
				}
				if (actividad==1){//VIENDO LA TV.
					miclasetv.draw(gg);
						// Leaving takes the right soft key or 3 once the cooldown is over; it
						// frees the helper, stops the TV gain by zeroing timetv and reloads both
						// background layers.
						if ((codigotecla==-7||codigotecla==Canvas.KEY_NUM3)&&(tiempominactividad==0)){miclasetv.aux1=null;miclasetv.aux2=null;miclasetv=null;actividad=0;subactividad=0;tiempominactividad=6;xbupi=xcentral;timetv=0;System.gc();esperar();salon.addFrame(1,"/salon.png");aux1.addFrame(1,"/salon3.png");}
					
					
				}//el fin del actividad==1
				if ((salon.x<-50)&&(salon.x>-90)&&(actividad==0)){
					bocata.draw(gg);
					gg.setColor (0, 0, 0);
					gg.drawString("Pulsa 5 para leer ",    3,  5,    20);
					gg.drawString("Mejora personalidad ",    3,  21,    20);
					if ((tecla5==1)&&(negandose==0)){
						// A moody pet may refuse. With personalidad 40 to 69 it refuses while
						// numnegativas is under 2, and under 40 while it is under 4. Each refusal
						// adds rand(1,3) and starts a 30-frame head shake. For example, at
						// personalidad 50 a first press adds 2 and is refused, and the next press
						// gets through and resets the count. TV and phone skip this check.
						if ((personalidad<70)&&(personalidad>=40)&&(numnegativas<2)){negandose=30;numnegativas=numnegativas+rand(1,3);}
						if ((personalidad<40)&&(numnegativas<4)){negandose=30;numnegativas=numnegativas+rand(1,3);}
						if (negandose==0){
							numnegativas=0;
							// Starting timenovela turns on the personality gain applied by
							// funcioncambiovariables.
							actividad=2;timenovela=System.currentTimeMillis();tiempominactividad=6;salon.sprites[1]=null;aux1.sprites[1]=null;
							esperar();
							miclaseleer=new claseleer(this);
							//ENTRA DENTRO DEL LIBRO QUE LEE.
						}
					}
				}
				if (actividad==2){//leer el libro.
					miclaseleer.draw(gg);
						if ((codigotecla==-7||codigotecla==Canvas.KEY_NUM3)&&(tiempominactividad==0)){miclaseleer.aux1=null;miclaseleer.aux2=null;miclaseleer=null;actividad=0;subactividad=0;tiempominactividad=6;xbupi=xcentral;timenovela=0;System.gc();esperar();salon.addFrame(1,"/salon.png");aux1.addFrame(1,"/salon3.png");}
					
					
				}//el fin del actividad==2
				if ((salon.x<-100)&&(salon.x>-150)&&(actividad==0)){
					bocata.draw(gg);
					gg.setColor (0, 0, 0);
					gg.drawString("Pulsa 5 para llamar por TF ",    6,  5,    20);
					gg.drawString("Puede cambiar la felicidad ",    6,  24,    20);
					if (tecla5==1){
						actividad=3;tiempominactividad=6;subactividad=0;salon.sprites[1]=null;aux1.sprites[1]=null;
						esperar();
						//empiezo con el clase telefono
						miclasetelefono=new clasetelefono(this);
						//ENTRA DENTRO DE TELEFONO
					}
				}
				if (actividad==3){//cosas del telefono
				miclasetelefono.draw(gg);
					// The phone exit also drops the helper's flechatf image, then reloads the
					// salon layers.
					if ((codigotecla==-7||codigotecla==Canvas.KEY_NUM3)&&(tiempominactividad==0)){miclasetelefono.flechatf=null;miclasetelefono.aux1=null;miclasetelefono.aux2=null;miclasetelefono=null;actividad=0;subactividad=0;tiempominactividad=6;esperar();salon.addFrame(1,"/salon.png");aux1.addFrame(1,"/salon3.png");}
					
				}//FIN TELEFONO.
				
				if ((salon.x==0)&&(xbupi>30)&&(actividad==0)){
					bocata.draw(gg);
					gg.setColor (0, 0, 0);
					gg.drawString("Pulsa 5 para ir WC. ",    3,  5,    20);
					gg.drawString("Hay que ir cada dia ",    3,  21,    20);
					if ((tecla5==1)&&(negandose==0)){
						if ((personalidad<70)&&(personalidad>=40)&&(numnegativas<2)){negandose=30;numnegativas=numnegativas+rand(1,3);}
						if ((personalidad<40)&&(numnegativas<4)){negandose=30;numnegativas=numnegativas+rand(1,3);}
						if (negandose==0){
							numnegativas=0;
							actividad=4;tiempominactividad=6;subactividad=0;salon.sprites[1]=null;aux1.sprites[1]=null;
							esperar();
							miclasewc=new clasewc(this);
							//ENTRA DENTRO DEL WC
						}
					}
				}
				if (actividad==4){//APARECE EL CUARTILLO IZQUIERDO.
				miclasewc.draw(gg);
				// Mirrors the WC helper's own step so that the "Atrás" label below is hidden
				// during a sub-step.
				wcsubactividad=0;if (miclasewc.subactividad>0){wcsubactividad=1;}
					// The WC can only be left while its helper is back at step 0; leaving also
					// plays the short tune if sound is on.
					if ((codigotecla==-7||codigotecla==Canvas.KEY_NUM3)&&(tiempominactividad==0)&&(miclasewc.subactividad==0)){miclasewc.aux1=null;miclasewc.aux2=null;miclasewc=null;actividad=0;subactividad=0;tiempominactividad=6;xbupi=xcentral;System.gc();esperar();salon.addFrame(1,"/salon.png");aux1.addFrame(1,"/salon3.png");
					if (sonidoon==1){try{player51.start();}catch(Exception e) { }  }
					
					}
					
				}//FIN WC
				
				if ((salon.x<-160)&&(salon.x>-210)&&(actividad==0)){
					bocata.draw(gg);
					gg.setColor (0, 0, 0);
					gg.drawString("Pulsa 5 ir a cocina ",    3,  5,    20);
					gg.drawString("Come 3 veces al dia ",    3,  21,    20);
					if ((tecla5==1)&&(negandose==0)){
						if ((personalidad<70)&&(personalidad>=40)&&(numnegativas<2)){negandose=30;numnegativas=numnegativas+rand(1,3);}
						if ((personalidad<40)&&(numnegativas<4)){negandose=30;numnegativas=numnegativas+rand(1,3);}
						if (negandose==0){
							numnegativas=0;
							// The kitchen starts at subactividad 1, and its exit below is only
							// allowed while the helper's subactividad is 1 again.
							actividad=5;tiempominactividad=6;subactividad=1;salon.sprites[1]=null;aux1.sprites[1]=null;
							esperar();
							miclasecocina=new clasecocina(this);
							//ENTRA DENTRO DE LA COCINA
						}
					}
				}
				
				if (actividad==5){//cocina
				miclasecocina.draw(gg);
					// Resets aux1 to its first frame after loading salon3, since the kitchen may
					// have left it on another frame.
					if ((codigotecla==-7||codigotecla==Canvas.KEY_NUM3)&&(tiempominactividad==0)&&(miclasecocina.subactividad==1)){miclasecocina.aux1=null;miclasecocina.aux2=null;miclasecocina=null;actividad=0;subactividad=0;tiempominactividad=6;esperar();salon.addFrame(1,"/salon.png");aux1.addFrame(1,"/salon3.png");aux1.frame=1;xbupi=xcentral;
					if (sonidoon==1){try{player51.start();}catch(Exception e) { }  }
					}
					
				}
				
				if ((salon.x==0)&&(xbupi<30)&&(actividad==0)){
					bocata.draw(gg);
					gg.setColor (0, 0, 0);
					gg.drawString("Pulsa 5 para entrar  ",    6,  5,    20);
					gg.drawString("en la habitación ",    6,  21,    20);
					if ((tecla5==1)&&(negandose==0)){
						if ((personalidad<70)&&(personalidad>=40)&&(numnegativas<2)){negandose=30;numnegativas=numnegativas+rand(1,3);}
						if ((personalidad<40)&&(numnegativas<4)){negandose=30;numnegativas=numnegativas+rand(1,3);}
						if (negandose==0){
							numnegativas=0;
							// The bedroom has no helper; it reuses aux1 for its background and is
							// drawn by the subactividad 0 branch below.
							actividad=6;tiempominactividad=6;subactividad=0;salon.sprites[1]=null;aux1.sprites[1]=null;
							esperar();
							//pongo el fondo de habitacion
							aux1.addFrame(1,"/habitacion.png");aux1.x=0;aux1.y=0;
							System.gc();
						}
					}
				}
				
				if (actividad==6){
					if (subactividad==0){
						//MOVIMIENTO DEL BUPUPPIE.
						if (left2==1){
							// In the bedroom the room does not scroll, so the pet itself moves
							// between x 10 and 145.
							if (xbupi>10){xbupi-=3;}
							tiempoframe++;
							if (tiempoframe>2){
								tiempoframe=0;
								if (sentidoandar==1){bupiframe++;}else{bupiframe--;}
								if (bupiframe>8){bupiframe=7;sentidoandar=0;}
								if (bupiframe<6){bupiframe=7;sentidoandar=1;}
							}
						}
						if (right2==1){
							if (xbupi<145){xbupi+=3;}
							tiempoframe++;
							if (tiempoframe>2){
								tiempoframe=0;
								if (sentidoandar==1){bupiframe++;}else{bupiframe--;}
								if (bupiframe>11){bupiframe=10;sentidoandar=0;}
								if (bupiframe<9){bupiframe=10;sentidoandar=1;}
							}
						}
						if ((left2==0)&&(right2==0)){
								bupiframe=0;if ((personalidad<70)||(felicidad<70)||(salud<70)){bupiframe=1;}
								if (personalidad<40){bupiframe=4;}
								if (felicidad<40){bupiframe=3;}
								if (salud<40){bupiframe=2;}
								tiempoframe=3;
						}	
						//FIN MOVIMIENTO BUPUPPIE
						
						aux1.draw(gg);
						
						subimagenes();
						gg.setClip(xbupi,ybupi,anchosubimagen,altosubimagen);//SOLO LA ZONA DONDE ESTA EL BUPI
						bupuppie.draw(gg);
						gg.setClip(0, 0, 176, 208);   
						
						if (funcionbocaseria()==1) bocaseria.draw(gg);//SI ES PULSADA LA TECLA forma dos graficos DE BOCA, SINO 0.
						
						// Leaving the bedroom frees its background before the salon layers are
						// reloaded.
						if ((codigotecla==-7||codigotecla==Canvas.KEY_NUM3)&&(tiempominactividad==0)){actividad=0;subactividad=0;tiempominactividad=6;xbupi=xcentral;ybupi=ycentral;aux1.sprites[1]=null;esperar();salon.addFrame(1,"/salon.png");aux1.addFrame(1,"/salon3.png");
						if (sonidoon==1){try{player51.start();}catch(Exception e) { }  }
						
						}
						// The bedroom prompt follows xbupi: up to 20 sleep, 21 to 39 console, 41
						// to 59 ball, 61 to 79 puzzle, 81 to 100 maths, 101 to 120 language, over
						// 120 geography. At exactly 40, 60 or 80 no prompt shows.
						if (xbupi<=20){
							bocata.draw(gg);
							gg.setColor (0, 0, 0);
							gg.drawString("Pulsa 5 para dormir.  ",    3,  5,    20);
							gg.drawString("Duerme 8 horas. ",    3,  21,    20);
							// Sleeping sets timesueno to 0, which stops the tiredness loss, and
							// starts timedurmiendo, which drives recovery. esperar2 frees the
							// other helpers and the pet sheet before the sleep helper loads.
							if ((tecla5==1)&&(tiempominactividad==0)){subactividad=1;tiempominactividad=6;timedurmiendo=System.currentTimeMillis();timesueno=0;aux1.sprites[1]=null;esperar2();miclasedormir=new clasedormir(this);}
						}
						
						if ((xbupi>20)&&(xbupi<40)){
							bocata.draw(gg);
							gg.setColor (0, 0, 0);
							gg.drawString("Pulsa 5 jugar consola  ",    3,  5,    20);
							gg.drawString("Juega cada dia",    3,  21,    20);
							if ((tecla5==1)&&(tiempominactividad==0)){
								//funcion comprobar el juego al que tocaba jugar...
								if (siguientejuego!=1){
									subactividad=2;tiempominactividad=6;
									jugar=jugar+25;
									aux1.sprites[1]=null;
									esperar2();
									miclasenaves=new clasenaves(this);
								}else{mostrarmensajejuegonotoca=60;}
							}
						}
						if ((xbupi>40)&&(xbupi<60)){
							bocata.draw(gg);
							gg.setColor (0, 0, 0);
							gg.drawString("Pulsa 5 jugar pelota.  ",    3,  5,    20);
							gg.drawString("Juega cada dia. ",    3,  21,    20);
							if ((tecla5==1)&&(tiempominactividad==0)){
								//funcion comprobar el juego al que tocaba jugar...
								if (siguientejuego!=2){
									subactividad=3;tiempominactividad=6;
									jugar=jugar+25;
									aux1.sprites[1]=null;
									esperar2();
									miclasepelota=new clasepelota(this);
								}else{mostrarmensajejuegonotoca=60;}
								
							}
						}
						if ((xbupi>60)&&(xbupi<80)){
							bocata.draw(gg);
							gg.setColor (0, 0, 0);
							gg.drawString("Pulsa 5 para rompecabezas ",    6,  5,    20);
							gg.drawString("Hay que jugar una vez al dia ",    6,  21,    20);
							if ((tecla5==1)&&(tiempominactividad==0)){
								//funcion comprobar el juego al que tocaba jugar...
								if (siguientejuego!=3){
									subactividad=4;tiempominactividad=6;
									jugar=jugar+25;
									aux1.sprites[1]=null;
									esperar2();
									miclasepuzzle=new clasepuzzle(this);
								}else{mostrarmensajejuegonotoca=60;}
							}
						}
						if ((xbupi>80)&&(xbupi<=100)){
							bocata.draw(gg);
							gg.setColor (0, 0, 0);
							gg.drawString("5: estudiar mates.  ",    3,  5,    20);
							gg.drawString("Estudia cada dia ",    3,  21,    20);
							if ((tecla5==1)&&(tiempominactividad==0)){
								//funcion comprobar lo que tocaba estudiar...
								if (siguienteestudiar==1){
									subactividad=5;tiempominactividad=6;
									felicidad=felicidad-5;
									ultimocambio=1;intensidadcambio=-5;
									estudiar=estudiar+25;
									aux1.sprites[1]=null;
									esperar2();
									miclasemates=new clasemates(this);
								}else{mostrarmensajeestudionotoca=50;}
							}
						}
						if ((xbupi>100)&&(xbupi<=120)){
							bocata.draw(gg);
							gg.setColor (0, 0, 0);
							gg.drawString("5: estudiar lengua.  ",    3,  5,    20);
							gg.drawString("Estudia cada dia. ",    3,  21,    20);
							if ((tecla5==1)&&(tiempominactividad==0)){
								//funcion comprobar lo que tocaba estudiar...
								if (siguienteestudiar==2){
									subactividad=6;tiempominactividad=6;
									felicidad=felicidad-5;
									ultimocambio=1;intensidadcambio=-5;
									// Keeps numserielengua within 1 to 30 before the language
									// helper is created.
									if (numserielengua<1)numserielengua=1;
									if (numserielengua>30)numserielengua=1;
									estudiar=estudiar+25;
									aux1.sprites[1]=null;
									esperar2();
									miclaselenguaje=new claselenguaje(this);
								}else{mostrarmensajeestudionotoca=50;}
							}
						}
						if (xbupi>120){
							bocata.draw(gg);
							gg.setColor (0, 0, 0);
							gg.drawString("5: estudiar geografia.  ",    3,  5,    20);
							gg.drawString("Estudia cada dia ",    3,  21,    20);
							if ((tecla5==1)&&(tiempominactividad==0)){
								//funcion comprobar lo que tocaba estudiar...
								if (siguienteestudiar==3){
									subactividad=7;tiempominactividad=6;
									felicidad=felicidad-5;
									ultimocambio=1;intensidadcambio=-5;
									estudiar=estudiar+25;
									aux1.sprites[1]=null;
									esperar2();
									miclasegeografia=new clasegeografia(this);
								}else{mostrarmensajeestudionotoca=50;}
							}
						}
						
						gg.setColor (255, 0, 0);
						
						// The hint boxes show for their countdown in frames, 60 for games and 50
						// for study, decreasing by one each bedroom frame.
						if (mostrarmensajejuegonotoca>0){
							mostrarmensajejuegonotoca--;
							gg.setColor(200,255,255);
							gg.fillRect(2,45,171,22);
							gg.setColor (9,27,242);
							gg.drawRect(1,44,172,22);
							gg.setColor (255, 0, 0);
							gg.drawString("Juega a otra cosa",  3,46,    20);
						}
						
						if (mostrarmensajeestudionotoca>0){
							mostrarmensajeestudionotoca--;
							gg.setColor(200,255,255);
							gg.fillRect(2,69,171,22);
							gg.setColor (9,27,242);
							gg.drawRect(1,68,172,22);
							gg.setColor (255, 0, 0);
							if (siguienteestudiar==1) gg.drawString("Toca estudiar mates",  3,70,    20);
							if (siguienteestudiar==2) gg.drawString("Toca estudiar lengua",  3,70,    20);
							if (siguienteestudiar==3) gg.drawString("Toca estudiar geografia",  3,70,    20);
						}
			
					
						
						
					}//SUBACTIVIDAD 0
					if (subactividad==1){//DURMIENDO
					miclasedormir.draw(gg);
						// Waking stops the sleep gain and restarts the tiredness clock from now;
						// esperar3 reloads the pet sheet before the bedroom background is loaded
						// again.
						if ((codigotecla==-7||codigotecla==Canvas.KEY_NUM3)&&(tiempominactividad==0)){miclasedormir.aux1=null;miclasedormir=null;subactividad=0;tiempominactividad=6;timedurmiendo=0;timesueno=System.currentTimeMillis();esperar3();aux1.addFrame(1,"/habitacion.png");}
						
					}//FIN DURMIENDO.
					if (subactividad==2){//JUEGO NAVES.
						miclasenaves.draw(gg);
						// Each game or study exit nulls that helper's images and the helper
						// itself, then returns to the bedroom walk with the same reloads as
						// waking.
						if ((codigotecla==-7||codigotecla==Canvas.KEY_NUM3)&&(tiempominactividad==0)){miclasenaves.nave=null;miclasenaves.nave2=null;miclasenaves.nave3=null;miclasenaves.disparador=null;miclasenaves=null;subactividad=0;tiempominactividad=6;esperar3();aux1.addFrame(1,"/habitacion.png");}
						
						
					}
					if (subactividad==3){//JUEGO PELOTA
						miclasepelota.draw(gg);
						if ((codigotecla==-7||codigotecla==Canvas.KEY_NUM3)&&(tiempominactividad==0)){miclasepelota.aux1=null;miclasepelota.aux2=null;miclasepelota.aux3=null;miclasepelota.aux4=null;miclasepelota=null;subactividad=0;tiempominactividad=6;esperar3();aux1.addFrame(1,"/habitacion.png");}
					
					}
					if (subactividad==4){//JUEGO PUZZLE
						miclasepuzzle.draw(gg);
						if ((codigotecla==-7||codigotecla==Canvas.KEY_NUM3)&&(tiempominactividad==0)){miclasepuzzle.puzzle=null;miclasepuzzle.flechatf=null;miclasepuzzle=null;subactividad=0;tiempominactividad=6;System.gc();esperar3();aux1.addFrame(1,"/habitacion.png");}
					
					}
					if (subactividad==5){//JUEGO MATES
						miclasemates.draw(gg);
						if ((codigotecla==-7||codigotecla==Canvas.KEY_NUM3)&&(tiempominactividad==0)){miclasemates.aux1=null;miclasemates.flechatf=null;miclasemates=null;subactividad=0;tiempominactividad=6;esperar3();aux1.addFrame(1,"/habitacion.png");}
					}
					if (subactividad==6){//JUEGO LENGUA
						miclaselenguaje.draw(gg);
						if ((codigotecla==-7||codigotecla==Canvas.KEY_NUM3)&&(tiempominactividad==0)){miclaselenguaje.aux1=null;miclaselenguaje.flechatf=null;miclaselenguaje=null;subactividad=0;tiempominactividad=6;esperar3();aux1.addFrame(1,"/habitacion.png");}
					}
					if (subactividad==7){//JUEGO GEOGRAFIA
						miclasegeografia.draw(gg);
						if ((codigotecla==-7||codigotecla==Canvas.KEY_NUM3)&&(tiempominactividad==0)){miclasegeografia.aux1=null;miclasegeografia.flechatf=null;miclasegeografia=null;subactividad=0;tiempominactividad=6;esperar3();aux1.addFrame(1,"/habitacion.png");}
					}
					
					
				}//CIERRE ACTIVIDAD 6 JUGAR Y ESTUDIAR.
			
				
				
				//---------------------------------------------
				if (tiempominactividad>0) tiempominactividad--;
				
				// funcioncambiovariables runs on every 51st play frame, about every 1.7 seconds at
				// 33 ms per frame.
				tiempocambiarvariables++;if (tiempocambiarvariables>50){tiempocambiarvariables=0;funcioncambiovariables();}
				
				// Any value under 1 becomes 0, so the death check below sees an exact 0.
				if (felicidad>100) felicidad=100;if (felicidad<1) felicidad=0;
				if (salud>100) salud=100;if (salud<1) salud=0;
				if (personalidad>100) personalidad=100;if (personalidad<1) personalidad=0;
				
				if (jugar>100) jugar=100;if (estudiar>100) estudiar=100;
				// Starts leaving only once, when felicidad or salud is 0. actividad 99 stops every
				// activity branch and blocks the menu key.
				if (((felicidad==0)||(salud==0))&&(animacionmevoy==0))
				{
					animacionmevoy=1;actividad=99;subactividad=0;aux1.sprites[1]=null;aux2.sprites[1]=null;aux2.sprites[2]=null;salon.sprites[1]=null;
					esperar2();
					esperar3();
				}
				// The leaving screen lasts 190 frames, about 6 seconds, then the age is ranked and
				// a new pet starts with every stat at 50, not the 70 set by the field defaults.
				if (animacionmevoy>0){
					animacionmevoy++;
					gg.setColor(255,255,255);
					gg.fillRect(0,0,176,208);
					bupiframe=5;xbupi=xcentral;ybupi=40;
					subimagenes();
					gg.setClip(xbupi,ybupi,anchosubimagen,altosubimagen);//SOLO LA ZONA DONDE ESTA EL BUPI
					bupuppie.draw(gg);
					gg.setClip(0, 0, 176, 208); 
					gg.setColor (255, 0, 0);
					gg.drawString("Tu Bupuppie ha decidido irse... ",  2,2,    20);
					gg.drawString("...pero pronto  ",  2,140,    20);
					gg.drawString("vendrá uno nuevo... ",  2,160,    20);
					if (animacionmevoy>190){//SE VA EL BUPUPPIE.
						//LO PRIMERO QUE HAGO ES VER SI HA SUPERADO EL RECORD.
						int puesto=1;
						while(puesto<=8){
							// The first slot whose value is not above edad takes the new age.
							// Lower entries shift down one and the 8th is lost. puesto=9 ends the
							// loop. With recor {10,7,3}, age 5 goes to slot 3 and 3 moves to slot
							// 4.
							if (edad>=recor[puesto]){
								int i=8;
								while(i>puesto){recor[i]=recor[i-1];i--;}
								recor[puesto]=edad;ultimorecord=puesto;puesto=9;
							}
							puesto++;
						}
						
						personalidad=50;salud=50;felicidad=50;hambre=50;caca=50;sueno=50;ducha=50;dientes=50;edad=0;jugar=0;estudiar=0;ultimocambio=0;
						timeducha=System.currentTimeMillis();timedientes=System.currentTimeMillis();timecaca=System.currentTimeMillis();timesueno=System.currentTimeMillis();
						timejugar=System.currentTimeMillis();timeestudiar=System.currentTimeMillis();timecomer=System.currentTimeMillis();timeedad=System.currentTimeMillis();
						timedurmiendo=0;timetv=0;timecomic=0;timenovela=0;timemama=0;timetom=0;timeralf=0;timeangie=0;timelorena=0;	ultimacomida=0;ultimacomida2=0;
						// Sets nuevonacimiento and sends the game back to the menu; JUGAR then
						// starts the fresh pet in the salon.
						subactividad=0;actividad=0;ybupi=ycentral;animacionmevoy=0;
						nuevonacimiento=1;
						fase=59;
						esperar();
						for (int i = 1;i<50;i++){System.gc();}
						salon.addFrame(1,"/salon.png");
						aux1.addFrame(1,"/salon3.png");
					}
				}
		//------------------------------------------------------
		
		
		
		
		
		
			gg.setColor (255, 128, 64);
		// A popup starts only when a change is pending and none is showing. It copies the kind
		// into ultimocambio2 so that the stats panel highlights it, and it plays the tune unless
		// noplaypuntos is set.
		if ((ultimocambio>0)&&(tiempomostrarcambio==0)){tiempomostrarcambio=30;ultimocambio2=ultimocambio;
		if (noplaypuntos==0 && sonidoon==1){try{player1.start();}catch(Exception e) { }
		}
		}
		
		// The box rises as the count drops from 29 to 0, with y going from 32 up to 3. Anchor 17
		// is HCENTER|TOP, centred on x 88.
		if (tiempomostrarcambio>0){
			tiempomostrarcambio--;
			gg.setColor (0, 0, 0);
			gg.fillRoundRect(38,3+tiempomostrarcambio,100,22,14,14);
			gg.setColor (255, 128, 64);
			
			if ((ultimocambio==1)&&(intensidadcambio>0)) gg.drawString("Felicidad +"+intensidadcambio,88,5+tiempomostrarcambio, 17);
			if ((ultimocambio==1)&&(intensidadcambio<=0)) gg.drawString("Felicidad "+intensidadcambio,88,5+tiempomostrarcambio, 17);
			
			if ((ultimocambio==2)&&(intensidadcambio>0)) gg.drawString("Salud +"+intensidadcambio,88,5+tiempomostrarcambio, 17);
			if ((ultimocambio==2)&&(intensidadcambio<=0)) gg.drawString("Salud "+intensidadcambio,88,5+tiempomostrarcambio, 17);
			
			if ((ultimocambio==3)&&(intensidadcambio>0)) gg.drawString("Personalidad +"+intensidadcambio,88,5+tiempomostrarcambio, 17);
			if ((ultimocambio==3)&&(intensidadcambio<=0)) gg.drawString("Personalidad "+intensidadcambio,88,5+tiempomostrarcambio, 17);
			
			if ((ultimocambio==4)&&(intensidadcambio>0)) gg.drawString("Sueño +"+intensidadcambio,88,5+tiempomostrarcambio, 17);
			if ((ultimocambio==4)&&(intensidadcambio<=0)) gg.drawString("Sueño "+intensidadcambio,88,5+tiempomostrarcambio, 17);
			
			if ((ultimocambio==5)&&(intensidadcambio>0)) gg.drawString("Jugar +"+intensidadcambio,88,5+tiempomostrarcambio, 17);
			if ((ultimocambio==5)&&(intensidadcambio<=0)) gg.drawString("Jugar "+intensidadcambio,88,5+tiempomostrarcambio, 17);
			
			if ((ultimocambio==6)&&(intensidadcambio>0)) gg.drawString("Estudiar +"+intensidadcambio,88,5+tiempomostrarcambio, 17);
			if ((ultimocambio==6)&&(intensidadcambio<=0)) gg.drawString("Estudiar "+intensidadcambio,88,5+tiempomostrarcambio, 17);
		
			
			if ((ultimocambio==7)&&(intensidadcambio>0)) gg.drawString("Ducha +"+intensidadcambio,88,5+tiempomostrarcambio, 17);
			if ((ultimocambio==7)&&(intensidadcambio<=0)) gg.drawString("Ducha "+intensidadcambio,88,5+tiempomostrarcambio, 17);
		
			if ((ultimocambio==8)&&(intensidadcambio>0)) gg.drawString("Dientes +"+intensidadcambio,88,5+tiempomostrarcambio, 17);
			if ((ultimocambio==8)&&(intensidadcambio<=0)) gg.drawString("Dientes "+intensidadcambio,88,5+tiempomostrarcambio, 17);
		
			if ((ultimocambio==9)&&(intensidadcambio>0)) gg.drawString("Caca +"+intensidadcambio,88,5+tiempomostrarcambio, 17);
			if ((ultimocambio==9)&&(intensidadcambio<=0)) gg.drawString("Caca "+intensidadcambio,88,5+tiempomostrarcambio, 17);
		
			if ((ultimocambio==10)&&(intensidadcambio>0)) gg.drawString("Hambre +"+intensidadcambio,88,5+tiempomostrarcambio, 17);
			if ((ultimocambio==10)&&(intensidadcambio<=0)) gg.drawString("Hambre "+intensidadcambio,88,5+tiempomostrarcambio, 17);
		
			if ((ultimocambio==11)) gg.drawString("Edad +"+intensidadcambio,88,5+tiempomostrarcambio, 17);
		}
		
		
		// Clears the pending change once the popup ends, so the next stat change can start a new
		// one.
		if (tiempomostrarcambio==0){ultimocambio=0;}
		
		gg.setFont(fuente);
		// Star, 0 or pound toggles the stats panel and also hides the "0: Mostrar variables" hint
		// for good.
		if ((codigotecla==Canvas.KEY_STAR)||(codigotecla==Canvas.KEY_NUM0)||(codigotecla==Canvas.KEY_POUND)) {if (mostrarvariables==0){mostrarvariables=1;}else{mostrarvariables=0;}mostrarmensajepulsa0=0;}
		if (mostrarvariables==1){
			gg.setColor (200, 200, 200);
			gg.fillRect(2,2,172,182);
			gg.setColor (30, 30, 30);
			gg.drawRect(2,2,171,182);
			gg.setColor (255, 255, 255);
			gg.drawRect(1,1,172,182);//NEGRO 2,2     BLANCO 1,1 
			gg.setColor (255, 0, 0);
			
			if (ultimocambio2==1){gg.setColor (0, 170, 0);}else{gg.setColor (255, 0, 0);}gg.drawString("Felicidad: "+felicidad,45,5,    20);
			if (ultimocambio2==2){gg.setColor (0, 170, 0);}else{gg.setColor (255, 0, 0);}gg.drawString("Salud: "+salud,45,25,    20);
			if (ultimocambio2==3){gg.setColor (0, 170, 0);}else{gg.setColor (255, 0, 0);}gg.drawString("Personalidad: "+personalidad,45,45,    20);
			
			//verde: 0 170 0
			
			if (ultimocambio2==5){gg.setColor (0, 170, 0);}else{gg.setColor (0, 128, 255);}gg.drawString("Jugar "+jugar,5,65,20);
			if (ultimocambio2==6){gg.setColor (0, 170, 0);}else{gg.setColor (0, 128, 255);}gg.drawString("Estudio "+estudiar,5,85,20);
			if (ultimocambio2==4){gg.setColor (0, 170, 0);}else{gg.setColor (0, 128, 255);}gg.drawString("Dormir "+sueno,5,105,20);
			if (ultimocambio2==10){gg.setColor (0, 170, 0);}else{gg.setColor (0, 128, 255);}gg.drawString("Hambre "+hambre,5,125,20);
		
			if (ultimocambio2==7){gg.setColor (0, 170, 0);}else{gg.setColor (0, 128, 255);}gg.drawString("Ducha "+ducha,100,65,20);
			if (ultimocambio2==8){gg.setColor (0, 170, 0);}else{gg.setColor (0, 128, 255);}gg.drawString("Dientes "+dientes,100,85,20);
			if (ultimocambio2==9){gg.setColor (0, 170, 0);}else{gg.setColor (0, 128, 255);}gg.drawString("Caca "+caca,100,105,20);
			if (ultimocambio2==11){gg.setColor (0, 170, 0);}else{gg.setColor (0, 128, 255);}gg.drawString("Edad "+edad,100,125,20);
			gg.setColor (255, 255, 255);
			
		
			gg.setColor (0, 0, 0);
			gg.drawString("0: Malo   100: Bueno ",  88,145,17);
			gg.setColor (0, 0, 0);
			gg.drawString("Pulsa 0 para ocultar ",    88,162,17);
		}
		
		
		if (mostrarmensajepulsa0==1){
			gg.setColor (0, 0, 0);
			gg.fillRect(2,40,172,22);
			gg.setColor (255, 0, 0);
			gg.drawRect(1,39,173,22);
			gg.setColor (235, 235, 235);
			gg.drawString("0: Mostrar variables ",    88,41,17);
			// The hint disappears for good once any activity is entered.
			if (actividad>0) mostrarmensajepulsa0=0;//cortar la aparición del mensaje si empieza el juego
		}
		
		gg.setColor (0, 0, 0);gg.fillRect(1,184,32,19);
	
		gg.setColor (255, 128, 64);//PAINT MENU
		gg.drawString("Menu ",3,185,    20);
		
		
		
		
		// The left soft key or 1 opens the menu. actividad is kept, so JUGAR goes back to the same
		// room.
		if ((codigotecla==-6||codigotecla==Canvas.KEY_NUM1)&&(actividad!=99)){fase=59;
		}
		// temp decides whether the "Atrás" soft-key label is drawn; it shows in any activity
		// except during a WC sub-step. Anchor 24 is RIGHT|TOP.
		temp=0;
		if (actividad>0) temp=1;
		if (wcsubactividad==1) temp=0;
		if (temp==1){
			gg.setColor(0, 0, 0);gg.fillRect(139,184,35,19);
			gg.setColor (255, 128, 64);//paint volver atrás
			gg.drawString("Atrás ",  177,185,    24);
			
			}
				
			// The one-shot flags and the key code are cleared at the end of each play frame, so
			// every press acts on exactly one frame.
			left=0;right=0;up=0;down=0;tecla5=0;
			codigotecla=0;
			
		}
		
			
//////////////	
			
		if (fase==57){//PREGUNTA SI ACTIVAR EL SONIDO.
		// Records when the prompt first appeared; tiempoviejo3 is set again on leaving, so the
		// logo timer starts from that point.
		if (iniciarfondo57==0){iniciarfondo57=1;tiempoviejo3=System.currentTimeMillis();}
		aux1.draw(gg);
		gg.setColor(0,55,111);
		gg.fillRect(0,164,176,40);
		gg.setColor(255,255,255);
		gg.drawRect(0,164,175,39);
		gg.setColor(255,255,255);
		gg.drawString("¿Activar el sonido? ",88,170,17);
		
		gg.drawString("SI ",  3,185,    20);
			gg.drawString("NO ",  157,185,    20);
		
		
			// The right soft key or 3 turns sound off; the left soft key, 1 or FIRE turns it on
			// and starts the tune. Both go on to the logo.
			if ((codigotecla==-7)||(codigotecla==Canvas.KEY_NUM3)){sonidoon=0;fase=58;aux1.addFrame(1,"/fondo58.png");tiempoviejo3=System.currentTimeMillis();}
			if ((codigotecla==-6)||(codigotecla==Canvas.KEY_NUM1)||(tecla5==1)){
			
			sonidoon=1;
			fase=58;aux1.addFrame(1,"/fondo58.png");tecla5=0;
			try{player51.start();}catch(Exception e) { }
			tiempoviejo3=System.currentTimeMillis();
			}
		
			}
			
			
		if (fase==58){//codigo de segunda PANTALLA. MOSTRAR LOGO.
			gg.setColor(255,255,0);//AMARILLO
			aux1.draw(gg);
			gg.setColor (0, 0, 0);//NEGRO
			// FIRE skips the logo. The salon foreground is only loaded when actividad is 0,
			// because a resumed activity draws its own screen.
			if (tecla5==1){fase=59;aux1.sprites[1]=null;esperar();if (actividad==0){aux1.addFrame(1,"/salon3.png");aux1.x=93;aux1.y=116;}}
			tecla5=0;
			if (iniciarfondo57==1){iniciarfondo57=2;tiempoviejo3=System.currentTimeMillis();}
			
			// Without a key press, the logo gives way to the menu 3000 ms after it appeared.
			if (System.currentTimeMillis()>(tiempoviejo3+3000)){fase=59;aux1.sprites[1]=null;esperar();if (actividad==0){aux1.addFrame(1,"/salon3.png");aux1.x=93;aux1.y=116;}}
			
			
		}
			
////////////////////////////////////			
//menu
if (fase==59){
	gg.setColor (250, 0, 0);
	menu1.draw(gg);
	menu2.draw(gg);
	
		// Six rows, 20 px apart, from y 80 to 180. Up uses the one-shot flag and down uses the
		// held flag, which is cleared here, so each press moves the cursor one row, and moving
		// past either end wraps around.
		int p1=80,p2=100,p3=120,p4=140,p5=160,p6=180;
		
		if ((up==1))                           {   posicion_indicador2=posicion_indicador2-20; }
		if ((down2==1))                        {   posicion_indicador2=posicion_indicador2+20; }
		if (posicion_indicador2>p6){posicion_indicador2=p1;}
		if (posicion_indicador2<p1){posicion_indicador2=p6;}
		up=0;down2=0;
		
		int xmenu=61;
		if (posicion_indicador2==p1){gg.setColor (0, 0, 255);}else{gg.setColor (255, 255, 255);}
		gg.drawString("JUGAR ",xmenu,p1,  20);
		if (posicion_indicador2==p2){gg.setColor (0, 0, 255);}else{gg.setColor (255, 255, 255);}
		gg.drawString("AYUDA ",xmenu,p2,  20);
		if (posicion_indicador2==p3){gg.setColor (0, 0, 255);}else{gg.setColor (255, 255, 255);}
		if (sonidoon==0){gg.drawString("SONIDO NO",xmenu,p3,  20);}
		if (sonidoon>0){gg.drawString("SONIDO SI ",xmenu,p3,  20);}
		
		if (posicion_indicador2==p4){gg.setColor (0, 0, 255);}else{gg.setColor (255, 255, 255);}
		gg.drawString("CREDITOS ",xmenu,p4,  20);
		
		if (posicion_indicador2==p5){gg.setColor (0, 0, 255);}else{gg.setColor (255, 255, 255);}
		gg.drawString("RECORDS ",xmenu,p5,  20);
		
		if (posicion_indicador2==p6){gg.setColor (0, 0, 255);}else{gg.setColor (255, 255, 255);}
		gg.drawString("SALIR ",xmenu,p6,  20);
		
		gg.setColor (255, 0, 0);
		if ((tecla5==1)){
			if (posicion_indicador2==p1){fase=1;}
			// fasevieja keeps the menu's fase when help opens.
			if (posicion_indicador2==p2){fasevieja=fase;fase=60;miclaseayuda=new claseayuda(this);}
			
			// The sound row toggles sonidoon and starts or stops the looping tune to match.
			if (posicion_indicador2==p3){if (sonidoon==0){sonidoon=1; try{player51.start();}catch(Exception e) { }}else{sonidoon=0; try{player51.stop();}catch(Exception e) { }}}
			
			if (posicion_indicador2==p4){fasevieja=fase;fase=61;}
			
			if (posicion_indicador2==p5){fase=64;}
			
			if (posicion_indicador2==p6){salir=1;}
		}
		tecla5=0;
	
}//del fase==59
///menu
	
	
if (fase==60){//paint instrucciones
	gg.setFont(fuente);
	miclaseayuda.draw(gg);
		// Copies the helper's scroll position into this canvas before the helper is dropped.
		if (tecla5==1){fase=59;altura_instrucciones=miclaseayuda.altura_instrucciones;miclaseayuda=null;}
		tecla5=0;
}//paint instrucciones
	
	
	
// Draws a fixed credits block that scrolls up 2 px per frame; once its top passes -200 it restarts
// at 128, and FIRE returns to the menu.
if (fase==61){//codigo de CREDITOS
	gg.setColor(0,0,0);
  gg.fillRect(0,0,getWidth(),getHeight());
  
  gg.setColor(0,0,255);gg.setFont(fuente);
  gg.drawString("BUPUPPIES ", 88,altura_creditos+3,  17);
  
  gg.setColor(255,128,0);
  gg.drawString("PRODUCTOR:",  88,altura_creditos+30,  17);
  gg.drawString("PROGRAMADORES:",  88,altura_creditos+65,  17);
  gg.drawString("GRAFICOS:",  88,altura_creditos+115,  17);
  gg.drawString("SONIDOS:",  88,altura_creditos+150,  17);
  gg.drawString("GUIÓN:",  88,altura_creditos+185,  17);
  gg.drawString("TESTERS:",  88,altura_creditos+220,  17);
  
  gg.setColor(255,255,255);
  gg.drawString("Pedro Gomez",  88,altura_creditos+45,  17);
  gg.drawString("Ana Lopez Ruiz",  88,altura_creditos+80,  17);
  gg.drawString("Marta Sanz Diaz",  88,altura_creditos+95,  17);
  gg.drawString("Jorge Pena",  88,altura_creditos+130,  17);
  gg.drawString("Lucia Mora",  88,altura_creditos+165,  17);
  gg.drawString("Raul Ortiz",  88,altura_creditos+200,  17);
  gg.drawString("Elena Navas",  88,altura_creditos+235,  17);
  gg.drawString("Sergio Gil",  88,altura_creditos+250,  17);
  
  
  gg.setColor(0,0,255);
  gg.drawString("España. 2006.",  88,altura_creditos+275,  17);gg.drawString("www.estudio.example",  88,altura_creditos+290,  17);
  altura_creditos=altura_creditos-2;
  if (altura_creditos<-200) altura_creditos =128;
	
	
  
  
  if (tecla5==1){fase=59;}
  tecla5=0;
  }
  
/////////
if (fase==64){//Mostrar records.
	gg.setColor(0,0,0);
  gg.fillRect(0,0,getWidth(),getHeight());
  gg.setColor(255,255,255);
  gg.drawString("RECORDS ", 40,3,  20);
		int puesto=1;	
  // Lists ranks 1 to 8 one under another, 20 px apart, and paints in red the rank the last pet
  // reached.
  while(puesto<=8){
   if (puesto==ultimorecord){gg.setColor(255,0,0);}else{gg.setColor(255,255,255);}
   gg.drawString(" "+puesto+"º "+recor[puesto], 2,15+(20*puesto),  20);	
		puesto++;
  }
  if (tecla5==1){fase=59;}tecla5=0;
}
  
/////////
	while(System.currentTimeMillis() < tiempoviejo+33)
			{
				//espera hasta completar 33 ms por frame
			}
		// The busy-wait above holds each frame to at least 33 ms after the previous one, and the
		// timestamp is then taken again for the next frame.
		tiempoviejo=System.currentTimeMillis();
	  
	
	}
	
	/**
	 * Only sets a flag; the players are loaded in the constructor.
	 */
	void cargarsonidos(){
		sonidoscargados=1;
	}
	
	/**
	 * Returns 1, and places the mouth overlay, only while walking with any of personalidad,
	 * felicidad or salud under 70. Frame 1 faces left and frame 2 faces right, and each walking
	 * frame has its own offset from the pet's position. The result goes through the shared temp
	 * field.
	 */
	int funcionbocaseria(){
		
	temp=0;
	if ((left2==1)&&((personalidad<70)||(felicidad<70)||(salud<70))){
		bocaseria.frame=1;
		if (bupiframe==6){bocaseria.x=xbupi+12;bocaseria.y=ybupi+41;}
		if (bupiframe==7){bocaseria.x=xbupi+11;bocaseria.y=ybupi+38;}
		if (bupiframe==8){bocaseria.x=xbupi+11;bocaseria.y=ybupi+39;}
		temp=1;
	}
	if ((right2==1)&&((personalidad<70)||(felicidad<70)||(salud<70))){
	bocaseria.frame=2;
		if (bupiframe==9){bocaseria.x=xbupi+21;bocaseria.y=ybupi+41;}
		if (bupiframe==10){bocaseria.x=xbupi+22;bocaseria.y=ybupi+38;}
		if (bupiframe==11){bocaseria.x=xbupi+22;bocaseria.y=ybupi+40;}
		temp=1;
	}
	return(temp);
	}

/**
 * Applies at most one tick per timer per call, and each tick resets the timer to now. Tiredness,
 * play and study lose points per hour, hygiene and hunger per half hour, and once a need is at 0
 * each tick costs felicidad, salud or personalidad instead. TV, comics and reading add points
 * every 10 minutes, and age goes up once a day. When several timers fire in one call, the last one
 * sets the popup.
 */
void funcioncambiovariables(){
//SUEÑO
if ((timesueno>0)&&(System.currentTimeMillis()>timesueno+3600000)){//1 HORA
timesueno=System.currentTimeMillis();
	if (sueno>0){
		sueno=sueno-2;
		ultimocambio=4;intensidadcambio=-2;}else{felicidad--;salud--;ultimocambio=2;intensidadcambio=-1;
	}
	if (sueno<0) sueno=0;
}
// While asleep, sueno rises by 1 every 2 minutes, up to 100.
if ((timedurmiendo>0)&&(System.currentTimeMillis()>timedurmiendo+120000)){
timedurmiendo=System.currentTimeMillis();
	if (sueno<100){sueno++;ultimocambio=4;intensidadcambio=1;}if (sueno>100) sueno=100;
}
//JUGAR	
if (System.currentTimeMillis()>(timejugar+3600000)){//1 HORA
timejugar=System.currentTimeMillis();
	if (jugar>0){
	jugar=jugar-1;
	ultimocambio=5;intensidadcambio=-1;
	}else{felicidad--;ultimocambio=1;intensidadcambio=-1;}if (jugar<0) jugar=0;
}
//ESTUDIAR	
if (System.currentTimeMillis()>(timeestudiar+3600000)){//1 HORA
timeestudiar=System.currentTimeMillis();
	if (estudiar>0){
	estudiar=estudiar-1;
	ultimocambio=6;intensidadcambio=-1;
	}else{personalidad--;ultimocambio=3;intensidadcambio=-1;}if (estudiar<0) estudiar=0;
}//DUCHA
if (System.currentTimeMillis()>(timeducha+1800000)){//1/2 HORA
timeducha=System.currentTimeMillis();
	if (ducha>0){
	ducha=ducha-1;
	ultimocambio=7;intensidadcambio=-1;
	}else{salud--;ultimocambio=2;intensidadcambio=-1;}if (ducha<0) ducha=0;
}//DIENTES
if (System.currentTimeMillis()>(timedientes+1800000)){//1/2 HORA
timedientes=System.currentTimeMillis();
	if (dientes>0){
	dientes=dientes-1;
	ultimocambio=8;intensidadcambio=-1;
	}else{salud--;ultimocambio=2;intensidadcambio=-1;}if (dientes<0) dientes=0;
}//CACA
if (System.currentTimeMillis()>(timecaca+1800000)){//1/2 HORA
timecaca=System.currentTimeMillis();
	if (caca>0){
	caca=caca-1;
	ultimocambio=9;intensidadcambio=-1;
	}else{salud--;ultimocambio=2;intensidadcambio=-1;}if (caca<0) caca=0;
}//HAMBRE
if (System.currentTimeMillis()>(timecomer+1800000)){//1/2 HORA
timecomer=System.currentTimeMillis();
	if (hambre>0){
	hambre=hambre-2;
	ultimocambio=10;intensidadcambio=-2;
	}else{salud--;ultimocambio=2;intensidadcambio=-1;}if (hambre<0) hambre=0;
}

//TV: GANA FELICIDAD Y PIERDE PERSONALIDAD.
if ((timetv>0)&&(System.currentTimeMillis()>(timetv+600000))){//10 MIN.
	
	timetv=System.currentTimeMillis();
	// When both change, the popup shows the personality drop, because it is set last.
	if (felicidad<100){felicidad=felicidad+5;ultimocambio=1;intensidadcambio=5;}
	if (personalidad>0){personalidad=personalidad-1;ultimocambio=3;intensidadcambio=-1;}
	if (felicidad>100) felicidad=100;if(personalidad<0) personalidad=0;
}

//REVISTAS: GANA FELICIDAD.
if ((timecomic>0)&&(System.currentTimeMillis()>(timecomic+600000))){//10 MIN.

	timecomic=System.currentTimeMillis();
	if (felicidad<100){felicidad=felicidad+5;ultimocambio=1;intensidadcambio=5;}
	if (felicidad>100) felicidad=100;
}

//LEER: GANA PERSONALIDAD.
if ((timenovela>0)&&(System.currentTimeMillis()>(timenovela+600000))){//10 MIN.

	timenovela=System.currentTimeMillis();
	if (personalidad<100){personalidad=personalidad+5;ultimocambio=3;intensidadcambio=5;}
	if (personalidad>100) personalidad=100;
}

						
//EDAD
if (System.currentTimeMillis()>(timeedad+86400000)){//86.400,000 MILISEGUNDOS.
	timeedad=System.currentTimeMillis();
	edad++;
	ultimocambio=11;intensidadcambio=1;
}

}

/**
 * Opens the saved record store without creating it and reads record 1 into a 1000-byte buffer. For
 * each timer it counts the whole periods that passed and applies them all at once, moving the
 * timer forward by exactly those periods so the remainder carries over. For example, a shower
 * timer 95 minutes old gives 3 periods, takes 3 from ducha and leaves 5 minutes on the timer. Then
 * it decides which activity to resume.
 */
void continuar(){
// Set only when the store does not exist. The code then goes to the sound prompt with the default
// stats.
boolean flagRecordStoreNotFound = false;
	//Abrir las base de datos, si existe coger datos.
	
	try{
		//SI NO EXISTE NO SE CREA
		rs=RecordStore.openRecordStore(BD, false );
		}catch(RecordStoreNotFoundException e){
			flagRecordStoreNotFound=true;}
		catch(RecordStoreException e){}

// A read failure, including rs staying null after another store error, lands in the empty catch;
// fields read before the failure keep their new values, and the rest keep their defaults.
if (flagRecordStoreNotFound==false){
		//SI EXISTE EL RECORD STORE
		byte[] data = new byte[1000];
		
		try{
			// The stream wraps the array before getRecord fills it. This works because
			// ByteArrayInputStream reads the array itself, not a copy.
			ByteArrayInputStream bais = new ByteArrayInputStream(data);
			DataInputStream dis = new DataInputStream(bais);
			rs.getRecord(1,data,0);
			
			// Fields are read back in a fixed order: 21 ints, 8 record ints, then 12 longs, 212
			// bytes in all. Any change in order or count shifts every later value.
			actividad=dis.readInt();
			subactividad=dis.readInt();
			xvieja=dis.readInt();
			
			felicidad=dis.readInt();
			salud=dis.readInt();
			personalidad=dis.readInt();
			
			sueno=dis.readInt();
			jugar=dis.readInt();
			estudiar=dis.readInt();
			ducha=dis.readInt();
			dientes=dis.readInt();
			caca=dis.readInt();
			hambre=dis.readInt();
			edad=dis.readInt();
			
			ultimocambio=dis.readInt();
			siguientejuego=dis.readInt();
			siguienteestudiar=dis.readInt();
			
			ultimacomida =dis.readInt();
			ultimacomida2 =dis.readInt();
			
			numserielengua=dis.readInt();
			nuevonacimiento=dis.readInt();

			
			//record
			int puesto=1;
			while(puesto<=8){
				recor[puesto]=dis.readInt();puesto++;
			}
			//record
			
			
			
			timeducha=dis.readLong();
			timedientes=dis.readLong();
			timecaca=dis.readLong();
			timesueno=dis.readLong();
			
			timejugar=dis.readLong();
			timeestudiar=dis.readLong();
			timecomer=dis.readLong();
			
			timedurmiendo =dis.readLong();
			timetv =dis.readLong();
			timecomic =dis.readLong();
			timenovela =dis.readLong();
			
			timeedad =dis.readLong();
			
			
			
//***FUNCIONES
			//Cambios de sueño durmiendo o estando despierto!!!.
			tiempotranscurrido=System.currentTimeMillis()-tiempoviejo;
			tiempotranscurrido=tiempotranscurrido/1000;//en segundos
			
			// templong is the number of whole hours passed, and the while raises temp to that
			// number one step at a time, giving an int count.
			if ((timesueno>0)&&(System.currentTimeMillis()>timesueno+3600000)){//1 HORA
			templong=(System.currentTimeMillis()-timesueno);
			templong=templong/3600000;
			temp=0;
			while (temp<templong) temp++;
			// The L suffix keeps the multiplication in long, so large counts do not overflow int.
			timesueno=timesueno+(3600000L*temp);


			if ((temp>0)&&(sueno>0)){ultimocambio=4;intensidadcambio=-2*temp;}
			// Each hour takes 2 from sueno until it is 0, and each later hour costs one felicidad
			// and one salud. temp2 keeps how many hours were left when sueno ran out, for the
			// popup. For example, sueno 4 over 5 hours gives 4, 2, then 0, and the last 3 hours
			// cost 3 of each, so the popup shows Salud -3.
			while (temp>0){	if (sueno>0){sueno=sueno-2;	}else{felicidad--;salud--;if (temp2==0) temp2=temp;}temp--;}
			if (temp2>0){ultimocambio=2;intensidadcambio=-1*temp2;}
			temp2=0;
			if (sueno<0) sueno=0;
			}
			if ((timedurmiendo>0)&&(System.currentTimeMillis()>timedurmiendo+120000)){
			templong=(System.currentTimeMillis()-timedurmiendo);
			templong=templong/120000;
			temp=0;
			while (temp<templong) temp++;
			timedurmiendo=timedurmiendo+(120000L*temp);
			// Sleep recovery adds one point per 2-minute period that passed, and the total is
			// capped at 100.
			if (sueno<100){sueno=sueno+temp;ultimocambio=4;intensidadcambio=temp;}if (sueno>100) sueno=100;
			}
			
			//JUGAR	
			if (System.currentTimeMillis()>(timejugar+3600000)){//1 HORA
			templong=(System.currentTimeMillis()-timejugar);
			templong=templong/3600000;
			temp=0;
			while (temp<templong) temp++;
			timejugar=timejugar+(3600000L*temp);
			
			if ((temp>0)&&(jugar>0)){ultimocambio=5;intensidadcambio=-1*temp;}
			// Same pattern for play: one point per hour, and once jugar is 0 each hour costs
			// felicidad.
			while (temp>0){if (jugar>0){jugar=jugar-1;	}else{felicidad--;if (temp2==0) temp2=temp;}temp--;}
			if (temp2>0){ultimocambio=1;intensidadcambio=-1*temp2;}
			temp2=0;
			if (jugar<0) jugar=0;
			}
			//ESTUDIAR	
			if (System.currentTimeMillis()>(timeestudiar+3600000)){//1 HORA
			templong=(System.currentTimeMillis()-timeestudiar);
			templong=templong/3600000;
			temp=0;
			while (temp<templong) temp++;
			timeestudiar=timeestudiar+(3600000L*temp);
			if ((temp>0)&&(estudiar>0)){ultimocambio=6;intensidadcambio=-1*temp;}
			while (temp>0){	if (estudiar>0){estudiar=estudiar-1;}else{personalidad--;	if (temp2==0) temp2=temp;}temp--;}
			if (temp2>0){ultimocambio=3;intensidadcambio=-1*temp2;}
			temp2=0;
			if (estudiar<0) estudiar=0;
			}//DUCHA
			if (System.currentTimeMillis()>(timeducha+1800000)){//1/2 HORA
			templong=(System.currentTimeMillis()-timeducha);
			templong=templong/1800000;
			temp=0;
			while (temp<templong) temp++;
			timeducha=timeducha+(1800000L*temp);
			if ((temp>0)&&(ducha>0)){ultimocambio=7;intensidadcambio=-1*temp;}
			while (temp>0){	if (ducha>0){ducha=ducha-1;} else{salud--;if (temp2==0) temp2=temp;}temp--;}
			
			if (temp2>0){ultimocambio=2;intensidadcambio=-1*temp2;}
			temp2=0;
				if (ducha<0) ducha=0;
			}//DIENTES
			if (System.currentTimeMillis()>(timedientes+1800000)){//1/2 HORA
			templong=(System.currentTimeMillis()-timedientes);
			templong=templong/1800000;
			temp=0;
			while (temp<templong) temp++;
			timedientes=timedientes+(1800000L*temp);
			if ((temp>0)&&(dientes>0)){ultimocambio=8;intensidadcambio=-1*temp;}
			while (temp>0){	if (dientes>0){dientes=dientes-1;}else{salud--;if (temp2==0) temp2=temp;}temp--;}
			if (temp2>0){ultimocambio=2;intensidadcambio=-1*temp2;}
			temp2=0;
			if (dientes<0) dientes=0;
			}//CACA
			if (System.currentTimeMillis()>(timecaca+1800000)){//1/2 HORA
			templong=(System.currentTimeMillis()-timecaca);
			templong=templong/1800000;
			temp=0;
			while (temp<templong) temp++;
			timecaca=timecaca+(1800000L*temp);
			if ((temp>0)&&(caca>0)){ultimocambio=9;intensidadcambio=-1*temp;}
			while (temp>0){	if (caca>0){caca=caca-1;}else{salud--;	if (temp2==0) temp2=temp;}temp--;}
			if (temp2>0){ultimocambio=2;intensidadcambio=-1*temp2;}
			temp2=0;
			if (caca<0) caca=0;
			}
			//HAMBRE
			if (System.currentTimeMillis()>(timecomer+1800000)){//1/2 HORA
			templong=(System.currentTimeMillis()-timecomer);
			templong=templong/1800000;
			temp=0;
			while (temp<templong) temp++;
			timecomer=timecomer+(1800000L*temp);
			if ((temp>0)&&(hambre>0)){ultimocambio=10;intensidadcambio=-2*temp;}
			// Hunger drops 2 per half hour, and once hambre is 0 each half hour costs salud.
			while (temp>0){	if (hambre>0){hambre=hambre-2;}else{salud--;if (temp2==0) temp2=temp;}temp--;}
			if (temp2>0){ultimocambio=2;intensidadcambio=-1*temp2;}
			temp2=0;
			if (hambre<0) hambre=0;
			}
			
			
			//tv
			if ((timetv>0)&&(System.currentTimeMillis()>(timetv+600000))){//10 MIN.
			templong=(System.currentTimeMillis()-timetv);
			templong=templong/600000;
			temp=0;
			while (temp<templong) temp++;
			timetv=timetv+(600000L*temp);
		
			// TV gains are multiplied by the periods that passed and then clamped, so 3 periods
			// give felicidad +15 and personalidad -3.
			if (felicidad<100){felicidad=felicidad+5*temp;ultimocambio=1;intensidadcambio=5*temp;}
			if (personalidad>0){personalidad=personalidad-1*temp;ultimocambio=3;intensidadcambio=-1*temp;}
			if (felicidad>100) felicidad=100;if(personalidad<0) personalidad=0;
			}
			//revistas
			if ((timecomic>0)&&(System.currentTimeMillis()>(timecomic+600000))){//10 MIN
			templong=(System.currentTimeMillis()-timecomic);
			templong=templong/600000;
			temp=0;
			while (temp<templong) temp++;
			timecomic=timecomic+(600000L*temp);
			
			if (felicidad<100){felicidad=felicidad+5*temp;ultimocambio=1;intensidadcambio=5*temp;}
			
			if (felicidad>100) felicidad=100;
			}
			
			//LEER: GANA PERSONALIDAD.
			if ((timenovela>0)&&(System.currentTimeMillis()>(timenovela+600000))){//10 MIN.
			
			templong=(System.currentTimeMillis()-timenovela);
			templong=templong/600000;
			temp=0;
			while (temp<templong) temp++;
			timenovela=timenovela+(600000L*temp);
			
			if (personalidad<100){personalidad=personalidad+5*temp;ultimocambio=3;intensidadcambio=5*temp;}
			if (personalidad>100) personalidad=100;
			}
			
			//EDAD
			if ((salud>0)&&(felicidad>0)){
				if (System.currentTimeMillis()>(timeedad+86400000)){//86.400,000 MILISEGUNDOS.
				templong=(System.currentTimeMillis()-timeedad);
				templong=templong/86400000;
				temp=0;
				while (temp<templong) temp++;
				timeedad=timeedad+(86400000L*temp);
				if (temp>0){
				edad=edad+temp;
				ultimocambio=11;intensidadcambio=temp;
				}
				}
			}else{edad++;}
//FIN FUNCIONES			
			
			if ((actividad==3)&&(subactividad>0)){subactividad=0;}//el telefono vuelve al inicio.
			if (actividad==6){//juego o estudio a medias cuenta como hecho.
			if ((subactividad==2)||(subactividad==3)||(subactividad==4)) jugar=100;
			if ((subactividad==5)||(subactividad==6)||(subactividad==7)) estudiar=100;
			}
			// A WC step that was left mid-way counts that need as met.
			if (actividad==4){
				if (subactividad==1) ducha=100;
				if (subactividad==2) dientes=100;
				if (subactividad==3) caca=100;
			}
			// The kitchen returns to its base step 1, the only step its exit accepts.
			if ((actividad==5)&&(subactividad>0)){subactividad=1;}
			
			// Once the pet is older than 1, the first-run hint is skipped.
			if (edad>1){mostrarmensajepulsa0=0;}
			bupuppie.y=ycentral;
			temp=0;
			// Only TV, reading and sleep resume; every other activity falls back to the salon. The
			// background is freed before the resumed helper loads its images.
			if ((actividad==1)||(actividad==2)||((actividad==6)&&(subactividad==1))){temp=1;salon.sprites[1]=null;esperar();}
			
			if (temp==0){actividad=0;subactividad=0;}
			
			if (actividad==1) miclasetv=new clasetv(this);
			// temp 27 makes paint clear the screen to white until play starts.
			if (actividad==2){miclaseleer=new claseleer(this);temp=27;}
			if ((actividad==6)&&(subactividad==1)) miclasedormir=new clasedormir(this);
			xbupi=xcentral;ybupi=ycentral;
			// The streams are closed here only on success; on failure they are left to the
			// collector.
			bais.reset(); 
			bais.close();
			dis.close(); 
			
			
			}catch(Exception e) {}
			
			
				// Runs after both success and failure, and closes the store whenever it was
				// opened.
				try{
					if (rs!=null) rs.closeRecordStore();
				}
				catch (RecordStoreException e){}	
			
			}
// With no saved game, the game starts from the sound prompt.
if (flagRecordStoreNotFound==true){fase=57;
			}
	
	}
	

/**
 * nextInt() % (max+1) falls between -max and max, and values under min are drawn again, so the
 * result lies in min..max. For rand(1,3), draws of -3 to 0 are retried and 1, 2 or 3 is returned.
 */
public int rand(int min, int max){
    int x;
    do{x=r.nextInt()%(max+1);} 
    while (x<min);return (x);
}

/**
 * Runs the collector four times (i from 1 to 4) to free images that were just dropped.
 */
void esperar(){
	for (int i = 1;i<5;i++){System.gc();}
}
/**
 * Drops the listed helper references and the pet sheet frame, then collects; esperar3 reloads the
 * sheet afterward.
 */
void esperar2(){
	miclaselenguaje=null;
	miclasegeografia=null;
	miclasenaves=null;
	miclasepelota=null;
	miclasewc=null;
	miclaseayuda=null;
	miclasetv=null;
	miclaseleer=null;
	miclasedormir=null;
	
	
	
	bupuppie.sprites[1]=null;
	for (int i = 1;i<5;i++){System.gc();}
}
/**
 * Drops the same helpers, collects, then reloads the pet sheet so the pet can be drawn again.
 */
void esperar3(){
	miclaselenguaje=null;
	miclasegeografia=null;
	miclasenaves=null;
	miclasepelota=null;
	miclasewc=null;
	miclaseayuda=null;
	miclasetv=null;
	miclaseleer=null;
	miclasedormir=null;
	for (int i = 1;i<5;i++){System.gc();}
	bupuppie.addFrame(1,"/macro3.png");
}

/**
 * Finds the column and row of bupiframe in the 4-column sheet by counting cells, then moves the
 * sheet so that cell lands at xbupi, ybupi. For frame 9 this gives column 1 and row 2, so the
 * sheet is drawn at xbupi-55 and ybupi-168.
 */
void subimagenes(){//da valor a las subimagenes...
	int col = 0,fila=0,j=0;
	while (j<bupiframe){
	j++;col++;
	if (col==columnas){col=0;fila++;}
	}
	bupuppie.x=xbupi-(col*anchosubimagen);
	bupuppie.y=ybupi-(fila*altosubimagen);
	}

	
	}
