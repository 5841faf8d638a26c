/*
 * Draws a phone screen for a MIDP game, one frame per draw call, and plays scripted calls to five
 * contacts. Each frame it copies the key flags from the shared SSCanvas. It then either moves an
 * arrow over the contact list and starts a call, or, once subactividad is 1, plays the chosen
 * contact's script one step (frase) at a time. A frame countdown moves the script forward, except
 * at choice steps, where up, down and key 5 pick a reply; the pick chooses the next step or
 * changes the canvas's felicidad. A call stamps its contact's time on the canvas, which blocks
 * another call to that contact for 30 minutes, and every script's last step writes -7 into the
 * canvas's codigotecla.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;

class clasetelefono
{
	/**
	 * Canvas this class reads key flags and timers from, and writes felicidad, the call timestamps
	 * and codigotecla into.
	 */
	private SSCanvas ss;
	/**
	 * One arrow sprite serves both the contact list and the answer rows, so each mode sets its
	 * coordinates before relying on them.
	 */
	public Sprit flechatf = new Sprit(1);
	/**
	 * Full-screen background, drawn first each frame so everything after it lands on top.
	 */
	public Sprit aux1 = new Sprit(1);
	/**
	 * Two-frame mouth animation shown while one of the player's lines is on screen; frame 1 and
	 * frame 2 each have their own position.
	 */
	public Sprit aux2 = new Sprit(4);
	
	/**
	 * Per-frame copies of the canvas key flags; the code only acts on the value 1.
	 */
	public int up=0;
	public int down=0;
	public int tecla5=0;
	
	/**
	 * 0 shows the contact list, 1 plays a call; only the contact list sets it, to 1.
	 */
	public int subactividad=0;
	/**
	 * Selected contact, 1 to 5, wrapping at both ends; 0 is the unanswered call to contact 1.
	 */
	public int posicionindicadortf=1;
	/**
	 * Scratch flag for one key-5 press: 1 when the selected contact's wait has run out.
	 */
	public int temp=0;
	/**
	 * Frames left before frase advances; choice steps keep resetting it.
	 */
	public int tiempofrase = 25;
	/**
	 * Frames left to show the "wait" message; 60 per blocked attempt.
	 */
	public int mostrarnotfaese = 0;
	/**
	 * Current step of the active script, starting at 1; each contact numbers its own steps.
	 */
	public int frase=1;
	/**
	 * Set to 1 by every step that shows one of the player's lines, and cleared whenever frase
	 * advances, so the mouth moves only during those lines.
	 */
	public int tfboca=0;
	/**
	 * 0 means no question chosen yet; 1 to 4 pick which country Angie asks about.
	 */
	public int preguntaangie = 0;
	/**
	 * Selected answer row at a choice step; after the pick it still holds the chosen row, which
	 * later steps read to echo or answer it.
	 */
	public int posicionindicadorfrase = 1;
	/**
	 * Countdown between mouth frame flips; restarts at 4, giving a flip every fifth frame.
	 */
	public int tiempobocatf = 4;
	
	/**
	 * Loads the sprite images and places the arrow on contact 1 (158, 89) and the mouth at its
	 * frame-1 spot.
	 */
	public clasetelefono(SSCanvas ss) 
	{
		
		this.ss = ss;
		
		flechatf.addFrame(1,"/flechatf.png");
		flechatf.x=158;
		flechatf.y=89;
		
		aux1.addFrame(1,"/telefono.png");
		
		aux1.x=0;
		aux1.y=0;
		
		aux2.addFrame(1,"/telefono3.png");
		aux2.addFrame(2,"/telefono4.png");
		aux2.x=88;
		aux2.y=119;
		
	}
	
	/**
	 * Called once per frame; advances every counter in this class, so the script speed follows the
	 * frame rate.
	 */
	public void draw(Graphics g) 
	{
        //-------------------BOTONICOS----------------------------------

		up = ss.up;
		// The flags are copied once, at the start, so every branch below sees the same presses
		// within one frame.
		down = ss.down;
		tecla5 =ss.tecla5;
	

         aux1.draw(g);

         // Contact list: move the selection, draw the arrow, and on key 5 either start a call or
         // show the wait message.
         if(subactividad==0)
         {
		
        
		
		    // Up moves the selection back and wraps from 1 to 5.
		    if (up == 1) {
			posicionindicadortf--;
			if (posicionindicadortf == 0) {
				posicionindicadortf = 5;
			}
		    }

		    // Down moves the selection forward and wraps from 5 to 1.
		    if (down == 1) {
			posicionindicadortf++;
			if (posicionindicadortf == 6) {
				posicionindicadortf = 1;
			}
		    }

		    // Each contact has a fixed arrow spot; the five spots step down and to the left, from
		    // (158, 89) to (132, 131).
		    if (posicionindicadortf == 1) {
			flechatf.x = 158;
			flechatf.y = 89;
		    }
		    if (posicionindicadortf == 2) {
			flechatf.x = 149;
			flechatf.y = 98;
		    }
		    if (posicionindicadortf == 3) {
			flechatf.x = 141;
			flechatf.y = 105;
		    }
		    if (posicionindicadortf == 4) {
			flechatf.x = 138;
			flechatf.y = 117;
		    }
		    if (posicionindicadortf == 5) {
			flechatf.x = 132;
			flechatf.y = 131;
		    }

		    flechatf.draw(g);
		    // These are reset on every list frame, so each call opens with answer row 1 and a
		    // fresh Angie question.
		    posicionindicadorfrase = 1;
		    preguntaangie = 0;

		    // A call starts only when key 5 is pressed and the canvas's tiempominactividad is 0.
		    if (tecla5 == 1 && ss.tiempominactividad == 0) {
			temp = 0;
			// 1800000 ms is 30 minutes. Example: if timemama was stamped at t, a press at t +
			// 1799999 leaves temp 0 and shows the message, while a press at t + 1800001 starts the
			// call.
			if (posicionindicadortf == 1 && System.currentTimeMillis() > ss.timemama + 1800000) {
				temp = 1;
			}
			if (posicionindicadortf == 2 && System.currentTimeMillis() > ss.timetom + 1800000) {
				temp = 1;
			}

			if (posicionindicadortf == 3 && System.currentTimeMillis() > ss.timeralf + 1800000) {
				temp = 1;
			}

			if (posicionindicadortf == 4 && System.currentTimeMillis() > ss.timeangie + 1800000) {
				temp = 1;
			}

			if (posicionindicadortf == 5 && System.currentTimeMillis() > ss.timelorena + 1800000) {
				temp = 1;
			}

			// The selected contact is still inside its 30-minute window, so the message is shown
			// for the next 60 frames.
			if (temp == 0) {
				mostrarnotfaese = 60;
			}

			if (temp == 1) {
				// Because the dialogue branch below is a separate if, it runs in this same frame
				// and draws step 1 at once.
				subactividad = 1;
				tiempofrase = 25;
				// For contact 1 only, rand(1,3) returns 3 about one time in three; the call then
				// switches to the unanswered script (position 0) and costs 5 felicidad, recorded
				// as ultimocambio 1 and intensidadcambio -5.
				if(posicionindicadortf == 1 && rand(1,3)==3){ posicionindicadortf=0; ss.felicidad=ss.felicidad-5;ss.ultimocambio=1;ss.intensidadcambio=-5;}
				// Registers the in-call background under frame 1, the index the constructor used
				// for the list background.
				aux1.addFrame(1,"/telefono2.png");
			}
		    }

		    // Draws a light box near the top with the two-line message and counts down its
		    // remaining frames.
		    if (mostrarnotfaese > 0) {
			mostrarnotfaese--;
			g.setColor(200, 255, 255);
			g.fillRect(2, 3, 172, 45);
			g.setColor(9, 27, 242);

			g.drawRect(1, 2, 173, 46);

			g.setColor(255, 0, 0);
			// Anchor 20 is Graphics.TOP | Graphics.LEFT, so x and y give the text's top-left
			// corner.
			g.drawString("Le acabas de llamar! ", 3, 5, 20);
			g.drawString("Tienes que esperar un poco :P ", 3, 25, 20);
		    }

         }

         // Call playback. Lines spoken by the other person are drawn at y 27, and the player's
         // lines sit in a grey strip at y 137; choice steps draw up to three option rows at y 125,
         // 145 and 165.
         if(subactividad==1)
         {
        	 
         
        	 // POSICION 0
        	 
        	 if (posicionindicadortf == 0) 
        	 {
        		 // Unanswered call: steps 1 and 2 draw only a blank string, step 3 shows the
        		 // player's line, and step 4 ends the call.
        		 if(frase==1)
        		 {
        			 g.drawString(" ", 3, 137, 20);
            	 }
        		 if(frase==2)
        		 {
        			 g.drawString(" ", 3, 27, 20);
            	 }
        		 if(frase==3)
        		 {
        			 g.setColor(234, 234, 234);
        			 g.fillRect(0, 135, 176, 22);
        			 g.setColor(255, 0, 0);
        			 g.drawString("No me coge nadie ", 3, 137, 20);
        			 tfboca=1;
            	 }
        		 // Writing -7 into the canvas key code is how each script's final step hands
        		 // control back to the canvas.
        		 if(frase==4)
        		 {
        			 ss.codigotecla = -7;
        		 }
        		 
//cierre pos.0
        	 }

        	 
        	 // POSICION 1 MAMMI
        	 if (posicionindicadortf == 1) 
        	 {
        		 // Stamped on every frame of the call, so the 30-minute wait counts from the
        		 // call's last frame, not its first.
        		 ss.timemama = System.currentTimeMillis();
        		 // FRASE 1
        		 if(frase==1)
        		 {
        			 // Player line: clear the grey strip, draw in red, and set tfboca so the mouth
        			 // animates.
        			 g.setColor(234, 234, 234);
        			 g.fillRect(0, 135, 176, 22);
        			 g.setColor(255, 0, 0);
        			 g.drawString("Hola mamá ", 3, 137, 20);
        			 tfboca=1;
            	 }
        		// FRASE 2
         		 if(frase==2)
                 {
        			g.drawString("Hola Bupito ", 3, 27, 20);
                 }
        		// FRASE 3
         		 if(frase==3)
                 {
         			g.setColor(234, 234, 234);
        			g.fillRect(0, 135, 176, 22);
         			g.setColor(255, 0, 0);
         			g.drawString("¿Qué tal en Bupilandia? ", 3, 137, 20);
         			tfboca=1;
                 }
        		// FRASE 4	 
         		 if(frase==4)
                 {
         			g.drawString("Muy bien y tu estás contento? ", 3, 27, 20);
                 }
        		// FRASE 5	 
         		 if(frase==5)
                 {
         			// Resetting to 25 here, then taking 1 off at the end of the frame, keeps the
         			// countdown from reaching 0, so this step waits for key 5; the next step then
         			// runs on the 24 frames left.
         			tiempofrase = 25;
         			
          			g.setColor(234, 234, 234);
         			g.fillRect(0, 123, 176, 20);
         			g.setColor(255, 0, 0);
         			g.drawString("Si mucho ", 3, 125, 20);
         			
         			g.setColor(234, 234, 234);
          			g.fillRect(0, 143, 176, 20);
         			g.setColor(255, 0, 0);
         			g.drawString("Ahí ando ", 3, 145, 20);
         			
         			g.setColor(234, 234, 234);
          			g.fillRect(0, 163, 176, 20);
         			g.setColor(255, 0, 0);
         			g.drawString("No nada de contento ", 3, 165, 20);
         			
         			// The arrow is drawn before this frame's move, so an up or down press shows on
         			// the next frame.
         			flechatf.draw(g);
         			
         			// Three rows: up wraps from 1 to 3 and down from 3 to 1.
         			if (up == 1) {
						posicionindicadorfrase--;
						if (posicionindicadorfrase == 0) {
							posicionindicadorfrase = 3;
						}
					}
					if (down == 1) {
						posicionindicadorfrase++;
						if (posicionindicadorfrase == 4) {
							posicionindicadorfrase = 1;
						}
					}
					
					// The arrow sits at x 158, just beside the rows; y 130, 150 and 170 line up
					// with the text rows at 125, 145 and 165.
					if (posicionindicadorfrase == 1) {
						flechatf.x = 158;
						flechatf.y = 130;
					}
					if (posicionindicadorfrase == 2) {
						flechatf.x = 158;
						flechatf.y = 150;
					}
					if (posicionindicadorfrase == 3) {
						flechatf.x = 158;
						flechatf.y = 170;
					}
					
					// Key 5 jumps to step 6, which still runs this frame because the step checks
					// are separate ifs.
					if(tecla5==1)
					{
						frase=6;
						// Row 1 ("Si mucho") checks felicidad: below 50 it costs 5 and above 70 it
						// adds 5. Example: 40 becomes 35, 80 becomes 85, and 60 stays 60.
						if(posicionindicadorfrase == 1)
				    	{
							// felicidad mama
							if(ss.felicidad < 50){ss.felicidad=ss.felicidad-5;ss.ultimocambio=1;ss.intensidadcambio=-5;}
							if(ss.felicidad > 70){ss.felicidad=ss.felicidad+5;ss.ultimocambio=1;ss.intensidadcambio=5;}
						}
						// Row 3 reverses the test: above 50 it costs 5 and below 30 it adds 5. Row
						// 2 changes nothing.
						if(posicionindicadorfrase ==3)
				    	{
							if(ss.felicidad > 50){ss.felicidad=ss.felicidad-5;ss.ultimocambio=1;ss.intensidadcambio=-5;}
							if(ss.felicidad < 30){ss.felicidad=ss.felicidad+5;ss.ultimocambio=1;ss.intensidadcambio=5;}
						}
					}
            	 }
        		// FRASE 6	 
         		 if(frase==6)
         		 {
         			// Repeats the chosen row as the player's spoken line.
         			g.setColor(234, 234, 234);
         			g.fillRect(0, 135, 176, 22);
         			
         			g.setColor(255, 0, 0);
         			tfboca=1;
         			if(posicionindicadorfrase == 1){g.drawString("Si mucho ", 3, 137, 20);}
             		if(posicionindicadorfrase == 2){g.drawString("Ahí ando ", 3, 137, 20);}
             		if(posicionindicadorfrase == 3){g.drawString("No nada de contento ", 3, 137, 20);}
             		
         		 }
         		// FRASE 7	
                 if(frase==7)
                 {
         			g.drawString("Y de salud qué tal? ", 3, 27, 20);
                 }
                 
                 // FRASE 8	
                 if(frase==8)
                 {
                	 // The second choice works like step 5, but the key-5 handler below tests
                	 // ss.salud instead of felicidad, though it still changes felicidad.
                	 tiempofrase = 25;
                	 
        			g.setColor(234, 234, 234);
         			g.fillRect(0, 123, 176, 22);
         			g.setColor(255, 0, 0);
         			g.drawString("Sano como un roble ", 3, 125, 20);
         			
         			g.setColor(234, 234, 234);
         			g.fillRect(0, 143, 176, 22);
         			g.setColor(255, 0, 0);
         			g.drawString("Bueno regularcillo  ", 3, 145, 20);
         			
         			g.setColor(234, 234, 234);
         			g.fillRect(0, 163, 176, 22);
         			g.setColor(255, 0, 0);
         			g.drawString("Estoy malito mama ", 3, 165, 20);
         			
         			flechatf.draw(g);
         			
         			if (up == 1) {
						posicionindicadorfrase--;
						if (posicionindicadorfrase == 0) {
							posicionindicadorfrase = 3;
						}
					}
					if (down == 1) {
						posicionindicadorfrase++;
						if (posicionindicadorfrase == 4) {
							posicionindicadorfrase = 1;
						}
					}
					
					if (posicionindicadorfrase == 1) {
						flechatf.x = 158;
						flechatf.y = 130;
					}
					if (posicionindicadorfrase == 2) {
						flechatf.x = 158;
						flechatf.y = 150;
					}
					if (posicionindicadorfrase == 3) {
						flechatf.x = 158;
						flechatf.y = 170;
					}
					
					if(tecla5==1)
					{
						frase=9;
						// felicidad mama
						if(posicionindicadorfrase == 1)
				    	{
							// Example: with salud 80, row 1 adds 5 felicidad; with salud 40 it
							// removes 5; between 50 and 70 nothing changes.
							if(ss.salud < 50){ss.felicidad=ss.felicidad-5;ss.ultimocambio=1;ss.intensidadcambio=-5;}
							if(ss.salud > 70){ ss.felicidad=ss.felicidad+5;ss.ultimocambio=1;ss.intensidadcambio=5;}
						}
						if(posicionindicadorfrase ==3)
				    	{
							// felicidad mama
							if(ss.salud > 50){ss.felicidad=ss.felicidad-5;ss.ultimocambio=1;ss.intensidadcambio=-5;}
							if(ss.salud < 30){ ss.felicidad=ss.felicidad+5;ss.ultimocambio=1;ss.intensidadcambio=5;}
						}
					}
                	 
                	 
                 }
                 // FRASE 9	
                 if(frase==9)
                 {
        			g.setColor(234, 234, 234);
         			g.fillRect(0, 135, 176, 22);
         			
         			g.setColor(255, 0, 0);
         			tfboca=1;
         			if(posicionindicadorfrase == 1){g.drawString("Sano como un roble ", 3, 137, 20);}
             		if(posicionindicadorfrase == 2){g.drawString("Bueno regularcillo ", 3, 137, 20);}
             		if(posicionindicadorfrase == 3){g.drawString("Estoy malito mama ", 3, 137, 20);}
                 }
                 // FRASE 10	
                 if(frase==10)
                 {
         			
             		// The mother's reply depends on the health row still held in
             		// posicionindicadorfrase.
             		if(posicionindicadorfrase == 1){g.drawString("Me alegro mucho ", 3, 27, 20);}
             		if(posicionindicadorfrase == 2){g.drawString("Vaya  ", 3, 27, 20);}
             		if(posicionindicadorfrase == 3){g.drawString("Cariño tienes que cuidarte ", 3, 27, 20);}
                 }
                // FRASE 11	
                 if(frase==11)
                 {
        			g.setColor(234, 234, 234);
         			g.fillRect(0, 135, 176, 22);
         			g.setColor(255, 0, 0);
         			g.drawString("Bueno tengo que irme, besos", 3, 137, 20);
         			tfboca=1;
                 }
                 // FRASE 12	
                 if(frase==12)
                 {
                	 // End of the contact-1 call; this script leaves felicidad unchanged at its
                	 // last step.
                	 ss.codigotecla = -7;
                 }
                 

        	 }
//CIERRE pos.1 MAMMM
        	 
        	 // POSICION 2 
        	// Tom
        	 if (posicionindicadortf == 2) 
        	 {
        		 // Tom's script. It splits at step 6 on the canvas's estudiar value.
        		 ss.timetom = System.currentTimeMillis();
        		 // FRASE 1
        		 if(frase==1)
        		 {
        			g.setColor(234, 234, 234);
        			g.fillRect(0, 135, 176, 22);
        			g.setColor(255, 0, 0);
        			g.drawString("Hola Tom  ", 3, 137, 20);
        			tfboca=1;
                 }
        		 // FRASE 2
         		 if(frase==2)
                 {
         			g.drawString("Esee Bupi que te cuentas ", 3, 27, 20);
                 }
        		// FRASE 3
         		 if(frase==3)
                 {
         			g.setColor(234, 234, 234);
        			g.fillRect(0, 135, 176, 22);
         			g.setColor(255, 0, 0);
         			g.drawString("Naa aqui aburrio ", 3, 137, 20);
         			tfboca=1;
         			
                 }
        		// FRASE 4	 
         		 if(frase==4)
                 {
         			g.drawString("Vente a jugar a fúbol ahora  ", 3, 27, 20);
                 }
        		// FRASE 5	 
         		 if(frase==5)
                 {
         			g.drawString("¿o no has hecho los deberes? ", 3, 27, 20);
                 }
        		// FRASE 6
         		 if(frase==6)
         		 {
         			// With estudiar at 50 or more, steps 6 to 10 play and end with +5. Below 50
         			// the step jumps to 11. Example: estudiar 40 plays steps 11 to 16 and ends
         			// with -5.
         			if(ss.estudiar>=50){frase=6;}
             		else{frase=11;}
         			
         		 }
         		 if(frase==6)
         		 {
         			g.setColor(234, 234, 234);
         			g.fillRect(0, 135, 176, 22);
         			g.setColor(255, 0, 0);
         			g.drawString("Si ya están hechos ", 3, 137, 20);
         			tfboca=1;
         		 }
         		// FRASE 7	 
                 if(frase==7)
                 {
         			g.drawString("Venga pues luego te llamo ", 3, 27, 20);
                 }
                 // FRASE 8	
                 if(frase==8)
                 {
         			g.drawString(" para decirte donde. ", 3, 27, 20);
                 }
                 // FRASE 9
                 if(frase==9)
                 {
        			g.setColor(234, 234, 234);
        			g.fillRect(0, 135, 176, 22);
         			g.setColor(255, 0, 0);
         			g.drawString("Venga asias xaop ", 3, 137, 20);
         			tfboca=1;
         			
                 }
                 // FRASE 10	
                 if(frase==10)
                 {
                	 // Success ending: closes the call and adds 5 felicidad, recorded through
                	 // ultimocambio and intensidadcambio.
                	 ss.codigotecla = -7;
                	 ss.felicidad=ss.felicidad+5;
                	 ss.ultimocambio=1;
                	 ss.intensidadcambio=5;
                 }
                 // FRASE 11
                 if(frase==11)
                 {
        			// Low-estudiar path: steps 11 to 13 show a three-part player line, then step
        			// 14 is Tom's reply.
        			g.setColor(234, 234, 234);
        			g.fillRect(0, 135, 176, 22);
         			g.setColor(255, 0, 0);
         			g.drawString("Me temo que tengo  ", 3, 137, 20);
         			tfboca=1;
                 }
                 // FRASE 12	
                 if(frase==12)
                 {
        			g.setColor(234, 234, 234);
        			g.fillRect(0, 135, 176, 22);
         			g.setColor(255, 0, 0);
         			g.drawString("mi variable estudiar   ", 3, 137, 20);
         			tfboca=1;
                 }
                 // FRASE 13	
                 if(frase==13)
                 {
        			g.setColor(234, 234, 234);
        			g.fillRect(0, 135, 176, 22);
         			g.setColor(255, 0, 0);
         			g.drawString("a menos de 50 ", 3, 137, 20);
         			tfboca=1;
                 }
                 // FRASE 14	
                 if(frase==14)
                 {
        			g.drawString("juasjuas po vaya ", 3, 27, 20);
                 }
                 // FRASE 15	
                 if(frase==15)
                 {
                	 g.setColor(234, 234, 234);
         			g.fillRect(0, 135, 176, 22);
          			g.setColor(255, 0, 0);
          			g.drawString("voy a estudiar!! Chao! ", 3, 137, 20);
          			tfboca=1;
                 }
                 // FRASE 16	
                 if(frase==16)
                 {
                	 // Low-estudiar ending: closes the call and removes 5 felicidad.
                	 ss.codigotecla = -7;
                	 ss.felicidad=ss.felicidad-5;ss.ultimocambio=1;ss.intensidadcambio=-5;
                 }
               
        	 }
        	 
//CIERRE pos.2 TOM
        	 
        	 // POSICION 3    
        	// RALF
        	 if (posicionindicadortf == 3) 
        	 {	 
        		 // Ralf's script has one two-row choice at step 5.
        		 ss.timeralf = System.currentTimeMillis();
        		 // FRASE 1
        		 if(frase==1)
        		 {
        			g.setColor(234, 234, 234);
        			g.fillRect(0, 135, 176, 22);
         			g.setColor(255, 0, 0);
         			g.drawString("Hola Ralf  ", 3, 137, 20);
         			tfboca=1;
                 }
        		 // FRASE 2
         		 if(frase==2)
                 {
        			g.drawString("Hola Bupi cómo estas ", 3, 27, 20);
                 }
        		// FRASE 3
         		 if(frase==3)
                 {
        			g.setColor(234, 234, 234);
         			g.fillRect(0, 135, 176, 22);
          			g.setColor(255, 0, 0);
          			g.drawString("Yo bien ¿y tu? ", 3, 137, 20);
          			tfboca=1;
         			
                 } 
        		// FRASE 4
         		 if(frase==4)
                 {
        			g.drawString("Me duele un tobillo ", 3, 27, 20);
                 }
        		// FRASE 5
         		 if(frase==5)
                 {
        			 
       			 // Two-row choice: the options sit at y 125 and 145, and the arrow rows at y 130
       			 // and 150.
       			 tiempofrase = 25;
       			 g.setColor(234, 234, 234);
        			g.fillRect(0, 123, 176, 22);
         			g.setColor(255, 0, 0);
         			g.drawString("¿Vienes a jugar a fútbol? ", 3, 125, 20);
         			
         			g.setColor(234, 234, 234);
         			g.fillRect(0, 143, 176, 22);
          			g.setColor(255, 0, 0);
          			g.drawString("Vaya lo siento ", 3, 145, 20);
          			
          			flechatf.draw(g);
          			
          			
          			// Only two rows here, so up wraps from 1 to 2 and down from 2 to 1.
          			if (up == 1) {
						posicionindicadorfrase--;
						if (posicionindicadorfrase == 0) {
							posicionindicadorfrase = 2;
						}
					}
					if (down == 1) {
						posicionindicadorfrase++;
						if (posicionindicadorfrase == 3) {
							posicionindicadorfrase = 1;
						}
					}
					
					if (posicionindicadorfrase == 1) {
						flechatf.x = 158;
						flechatf.y = 130;
					}
					if (posicionindicadorfrase == 2) {
						flechatf.x = 158;
						flechatf.y = 150;
					}
					
					// Row 1 jumps to step 6 (steps 6 to 9, ending with -5); row 2 jumps to step 10
					// (steps 10 to 12, ending with +5).
					if (tecla5 == 1) {
						if(posicionindicadorfrase == 1)
				    	{frase=6;}
						if(posicionindicadorfrase == 2)
				    	{frase=10;}
					}
          			
                 }
        		// FRASE 6
         		 if(frase==6)
                 {
        			g.drawString("No te dicho que   ", 3, 27, 20);
                 }
        		// FRASE 7	 
                 if(frase==7)
                 {
        			g.drawString("me duele un tobillo ", 3, 27, 20);
                 }
                 // FRASE 8	
                 if(frase==8)
                 {
        			g.drawString("ya te vale no? ", 3, 27, 20);
                 }
                 // FRASE 9
                 if(frase==9)
                 {
                	 // Ending of the row-1 path: closes the call and removes 5 felicidad.
                	 ss.codigotecla = -7;
                	 ss.felicidad=ss.felicidad-5;ss.ultimocambio=1;ss.intensidadcambio=-5;
                 }
                 // FRASE 10	
                 if(frase==10)
                 {
        			g.drawString("Gracias Bupi ", 3, 27, 20);
                 }
                 // FRASE 11
                 if(frase==11)
                 {
        			g.setColor(234, 234, 234);
        			g.fillRect(0, 135, 176, 22);
         			g.setColor(255, 0, 0);
         			g.drawString("Bueno mejorate, chao ", 3, 137, 20);
         			tfboca=1;
                 }
                 // FRASE 12	
                 if(frase==12)
                 {
                	 // Ending of the row-2 path: closes the call and adds 5 felicidad.
                	 ss.codigotecla = -7;
                	 ss.felicidad = ss.felicidad + 5;
						ss.ultimocambio = 1;
						ss.intensidadcambio = 5;
                 }
               
        	 }
        	 
//CIERRE pos.3 RALF
        	//POSICION 4 ANNGIEE
			if (posicionindicadortf == 4) {
				// Angie's script asks one random question at step 6 and branches on the row picked
				// at step 7.
				ss.timeangie = System.currentTimeMillis();
				// FRASE 1
				if (frase == 1) {
					g.setColor(234, 234, 234);
					g.fillRect(0, 135, 176, 22);
					g.setColor(255, 0, 0);
					g.drawString("Hola Angie ", 3, 137, 20);
					tfboca = 1;
				}
				// FRASE 2
				if (frase == 2) {
					g.drawString("Contigo queria hablar ", 3, 27, 20);
				}
				// FRASE 3
				if (frase == 3) {
					g.setColor(234, 234, 234);
					g.fillRect(0, 135, 176, 22);
					g.setColor(255, 0, 0);
					g.drawString("¿Y eso?", 3, 137, 20);
					tfboca = 1;

				}
				// FRASE 4
				if (frase == 4) {
					g.drawString("Una cosa de los deberes ", 3, 27, 20);
				}
				// FRASE 5
				if (frase == 5) {
					g.drawString("¿Sabes la capital de ", 3, 27, 20);
				}
				// FRASE 6
				if (frase == 6) {
					
					// The question is drawn only while preguntaangie is 0, so it is picked once
					// per call and stays fixed for the later steps.
					if (preguntaangie == 0) {

						preguntaangie = rand(1, 4);

					}
					if (preguntaangie == 1)
						g.drawString("Angola?", 3, 27, 20);
					if (preguntaangie == 2)
						g.drawString("Canada?", 3, 27, 20);
					if (preguntaangie == 3)
						g.drawString("Australia?", 3, 27, 20);
					if (preguntaangie == 4)
						g.drawString("Nigeria?", 3, 27, 20);

				}
				// FRASE 7
				if (frase == 7) {
					
					// Shows three rows for the chosen question and waits for key 5, like the other
					// choice steps.
					tiempofrase = 25;
					
					if (preguntaangie == 1) {
						g.setColor(234, 234, 234);
						g.fillRect(0, 123, 176, 22);
						g.setColor(255, 0, 0);
						g.drawString("Luanda ", 3, 125, 20);

						g.setColor(234, 234, 234);
						g.fillRect(0, 143, 176, 22);
						g.setColor(255, 0, 0);
						g.drawString("Kinshasa ", 3, 145, 20);

						g.setColor(234, 234, 234);
						g.fillRect(0, 163, 176, 22);
						g.setColor(255, 0, 0);
						g.drawString("Lubango ", 3, 165, 20);
					}
					if (preguntaangie == 2) {
						g.setColor(234, 234, 234);
						g.fillRect(0, 123, 176, 22);
						g.setColor(255, 0, 0);
						g.drawString("Montreal ", 3, 125, 20);

						g.setColor(234, 234, 234);
						g.fillRect(0, 143, 176, 22);
						g.setColor(255, 0, 0);
						g.drawString("Ottawa ", 3, 145, 20);

						g.setColor(234, 234, 234);
						g.fillRect(0, 163, 176, 22);
						g.setColor(255, 0, 0);
						g.drawString("Toronto ", 3, 165, 20);
					}
					if (preguntaangie == 3) {
						g.setColor(234, 234, 234);
						g.fillRect(0, 123, 176, 22);
						g.setColor(255, 0, 0);
						g.drawString("Melbourne ", 3, 125, 20);

						g.setColor(234, 234, 234);
						g.fillRect(0, 143, 176, 22);
						g.setColor(255, 0, 0);
						g.drawString("Sydney ", 3, 145, 20);

						g.setColor(234, 234, 234);
						g.fillRect(0, 163, 176, 22);
						g.setColor(255, 0, 0);
						g.drawString("Camberra ", 3, 165, 20);
					}
					if (preguntaangie == 4) {
						g.setColor(234, 234, 234);
						g.fillRect(0, 123, 176, 22);
						g.setColor(255, 0, 0);
						g.drawString("Banako ", 3, 125, 20);

						g.setColor(234, 234, 234);
						g.fillRect(0, 143, 176, 22);
						g.setColor(255, 0, 0);
						g.drawString("Abuja ", 3, 145, 20);

						g.setColor(234, 234, 234);
						g.fillRect(0, 163, 176, 22);
						g.setColor(255, 0, 0);
						g.drawString("Enugu ", 3, 165, 20);
					}
					
					flechatf.draw(g);
					if (up == 1) {
						posicionindicadorfrase--;
						if (posicionindicadorfrase == 0) {
							posicionindicadorfrase = 3;
						}
					}
					if (down == 1) {
						posicionindicadorfrase++;
						if (posicionindicadorfrase == 4) {
							posicionindicadorfrase = 1;
						}
					}

					if (posicionindicadorfrase == 1) {
						flechatf.x = 158;
						flechatf.y = 130;
					}
					if (posicionindicadorfrase == 2) {
						flechatf.x = 158;
						flechatf.y = 150;
					}
					if (posicionindicadorfrase == 3) {
						flechatf.x = 158;
						flechatf.y = 170;
					}

					// The row that leads to step 8 is row 1 for question 1, row 2 for question 2,
					// row 3 for question 3 and row 2 for question 4; every other row leads to step
					// 13.
					if (tecla5 == 1) {
						// FRASE 8 si acierta / 13 si falla
						if (preguntaangie == 1) {
							if (posicionindicadorfrase == 1) {
								frase = 8;
							}
							if (posicionindicadorfrase == 2) {
								frase = 13;
							}
							if (posicionindicadorfrase == 3) {
								frase = 13;
							}
						}
						if (preguntaangie == 2) {
							if (posicionindicadorfrase == 1) {
								frase = 13;
							}
							if (posicionindicadorfrase == 2) {
								frase = 8;
							}
							if (posicionindicadorfrase == 3) {
								frase = 13;
							}
						}
						if (preguntaangie == 3) {
							if (posicionindicadorfrase == 1) {
								frase = 13;
							}
							if (posicionindicadorfrase == 2) {
								frase = 13;
							}
							if (posicionindicadorfrase == 3) {
								frase = 8;
							}
						}
						if (preguntaangie == 4) {
							if (posicionindicadorfrase == 1) {
								frase = 13;
							}
							if (posicionindicadorfrase == 2) {
								frase = 8;
							}
							if (posicionindicadorfrase == 3) {
								frase = 13;
							}
						}

					}

					
				}
				// FRASE 8
				if (frase == 8) {
					// Row-to-step-8 path: steps 8 to 10 play, step 11 has no branch and passes as
					// a blank pause, and step 12 ends the call.
					g.drawString("Si eso pensaba yo. ", 3, 27, 20);
				}
				// FRASE 9
				if (frase == 9) {
					g.drawString("Pues nada muchas gracias ", 3, 27, 20);
				}
				// FRASE 10
				if (frase == 10) {
					g.setColor(234, 234, 234);
					g.fillRect(0, 135, 176, 22);
					g.setColor(255, 0, 0);
					g.drawString("De nada nen", 3, 137, 20);
					tfboca = 1;
				}
				// FRASE 12
				if (frase == 12) {
					// Ending of the step-8 path: closes the call and adds 5 felicidad.
					ss.codigotecla = -7;
					ss.felicidad = ss.felicidad + 5;
					ss.ultimocambio = 1;
					ss.intensidadcambio = 5;
				}
				// FRASE 13
				if (frase == 13) {
					// Step-13 path: Angie's remark, the player's reply, a goodbye, then the ending
					// at step 16.
					g.drawString("Creo que esa no es ", 3, 27, 20);
				}
				// FRASE 14
				if (frase == 14) {
					g.setColor(234, 234, 234);
					g.fillRect(0, 135, 176, 22);
					g.setColor(255, 0, 0);
					g.drawString("Vaya lo siento", 3, 137, 20);
					tfboca = 1;
				}
				// FRASE 15
				if (frase == 15) {
					g.drawString("LLamare a otro, chao ", 3, 27, 20);
				}
				// FRASE 16
				if (frase == 16) {
					// Ending of the step-13 path: closes the call and removes 5 felicidad.
					ss.codigotecla = -7;
					ss.felicidad = ss.felicidad - 5;
					ss.ultimocambio = 1;
					ss.intensidadcambio = -5;
				}
			}
			// CIERRE POSICION 4
        		 
        		 
        	 
        	 //POSICION 5    
        	// LORENA
        	if (posicionindicadortf == 5) {

				// Lorena's script has a three-row choice at step 6 and a two-row choice at step
				// 10.
				ss.timelorena = System.currentTimeMillis();

				// FRASE 1
				if (frase == 1) {

					g.setColor(234, 234, 234);
					g.fillRect(0, 135, 176, 22);
					g.setColor(255, 0, 0);
					g.drawString("Hola Lorena ", 3, 137, 20);
					tfboca = 1;
				}

				// FRASE 2
				if (frase == 2) {
					g.drawString("Hola Bupi ", 3, 27, 20);
				}

				// FRASE 3
				if (frase == 3) {

					g.setColor(234, 234, 234);
					g.fillRect(0, 135, 176, 22);
					g.setColor(255, 0, 0);
					g.drawString("¿Cómo estás? ", 3, 137, 20);
					tfboca = 1;

				}

				// FRASE 4
				if (frase == 4) {
					g.drawString("Muy bien ¿y tu? ", 3, 27, 20);
				}

				// FRASE 5
				if (frase == 5) {

					g.setColor(234, 234, 234);
					g.fillRect(0, 135, 176, 22);
					g.setColor(255, 0, 0);
					g.drawString("Yo también ", 3, 137, 20);
					tfboca = 1;

				}

				// FRASE 6
				if (frase == 6) {
					// The three rows lead to different ranges of steps; see the key-5 handler
					// below.
					tiempofrase = 25;

					g.setColor(234, 234, 234);
					g.fillRect(0, 123, 176, 22);
					g.setColor(255, 0, 0);
					g.drawString("¿Qué tal llevas los deberes? ", 3, 125, 20);

					g.setColor(234, 234, 234);
					g.fillRect(0, 143, 176, 22);
					g.setColor(255, 0, 0);
					g.drawString("Que planes tienes ", 3, 145, 20);

					g.setColor(234, 234, 234);
					g.fillRect(0, 163, 176, 22);
					g.setColor(255, 0, 0);
					g.drawString("Quedamos para ir al cine? ", 3, 165, 20);

					flechatf.draw(g);

					if (up == 1) {
						posicionindicadorfrase--;
						if (posicionindicadorfrase == 0) {
							posicionindicadorfrase = 3;
						}
					}
					if (down == 1) {
						posicionindicadorfrase++;
						if (posicionindicadorfrase == 4) {
							posicionindicadorfrase = 1;
						}
					}

					if (posicionindicadorfrase == 1) {
						flechatf.x = 158;
						flechatf.y = 130;
					}
					if (posicionindicadorfrase == 2) {
						flechatf.x = 158;
						flechatf.y = 150;
					}
					if (posicionindicadorfrase == 3) {
						flechatf.x = 158;
						flechatf.y = 170;
					}

					// Row 1 goes to 7, row 2 to 21, row 3 to 29; each range runs on through later
					// steps until its own ending.
					if (tecla5 == 1) {
						if (posicionindicadorfrase == 1) {
							frase = 7;
						}
						if (posicionindicadorfrase == 2) {
							frase = 21;
						}
						if (posicionindicadorfrase == 3) {
							frase = 29;
						}
					}

				}

				// FRASE 7
				if (frase == 7) {
					g.drawString("Ya estan acabados ", 3, 27, 20);
				}

				// FRASE 8
				if (frase == 8) {
					g.setColor(234, 234, 234);
					g.fillRect(0, 135, 176, 22);
					g.setColor(255, 0, 0);
					g.drawString("Que trabajadora! ", 3, 137, 20);
					tfboca = 1;
				}

				// FRASE 9
				if (frase == 9) {
					g.drawString("Si eran muy fáciles ", 3, 27, 20);
				}

				// FRASE 10
				if (frase == 10) {
					// Second choice, reached only through steps 7 to 9: row 1 leads to 11 (steps
					// 11 to 15, ending with -3) and row 2 to 16 (steps 16 to 20, ending with +5).
					tiempofrase = 25;

					g.setColor(234, 234, 234);
					g.fillRect(0, 123, 176, 22);
					g.setColor(255, 0, 0);
					g.drawString("Podrias venir a ayudarme", 3, 125, 20);

					g.setColor(234, 234, 234);
					g.fillRect(0, 143, 176, 22);
					g.setColor(255, 0, 0);
					g.drawString("Voy a tener q sentarme contigo ", 3, 145, 20);

					flechatf.draw(g);

					if (up == 1) {
						posicionindicadorfrase--;
						if (posicionindicadorfrase == 0) {
							posicionindicadorfrase = 2;
						}
					}
					if (down == 1) {
						posicionindicadorfrase++;
						if (posicionindicadorfrase == 3) {
							posicionindicadorfrase = 1;
						}
					}

					if (posicionindicadorfrase == 1) {
						flechatf.x = 158;
						flechatf.y = 130;
					}
					if (posicionindicadorfrase == 2) {
						flechatf.x = 158;
						flechatf.y = 150;
					}

					if (tecla5 == 1) {
						if (posicionindicadorfrase == 1) {
							frase = 11;
						}
						if (posicionindicadorfrase == 2) {
							frase = 16;
						}
					}

				}

				// FRASE 11
				if (frase == 11) {
					g.drawString("Hoy no puedo ", 3, 27, 20);
				}

				// FRASE 12
				if (frase == 12) {
					g.drawString("Bueno ya hablaremos ", 3, 27, 20);
				}

				// FRASE 13
				if (frase == 13) {
					g.drawString("Un beso ", 3, 27, 20);
				}

				// FRASE 14
				if (frase == 14) {
					
					g.setColor(234, 234, 234);
					g.fillRect(0, 135, 176, 22);
					g.setColor(255, 0, 0);
					g.drawString("Un beso, chao ", 3, 137, 20);
					tfboca = 1;
				}

				// FRASE 15
				if (frase == 15) {
					// Ending of the step-11 path: closes the call and removes 3 felicidad, with
					// intensidadcambio -3 to match.
					ss.codigotecla = -7;
					ss.felicidad = ss.felicidad - 3;
					ss.ultimocambio = 1;
					ss.intensidadcambio = -3;
				}

				// FRASE 16
				if (frase == 16) {
					g.drawString("jeje que simpático ", 3, 27, 20);
				}

				// FRASE 17
				if (frase == 17) {
					g.drawString("Bueno ya hablaremos ", 3, 27, 20);
				}

				// FRASE 18
				if (frase == 18) {
					g.drawString("Un beso ", 3, 27, 20);
				}

				// FRASE 19
				if (frase == 19) {
					g.setColor(234, 234, 234);
					g.fillRect(0, 135, 176, 22);
					g.setColor(255, 0, 0);
					g.drawString("Un beso, chao ", 3, 137, 20);
					tfboca = 1;
					
					
				}

				// FRASE 20
				if (frase == 20) {
					// Ending of the step-16 path: closes the call and adds 5 felicidad.
					ss.codigotecla = -7;
					ss.felicidad = ss.felicidad + 5;
					ss.ultimocambio = 1;
					ss.intensidadcambio = 5;
				}

				// FRASE 21
				if (frase == 21) {
					// Path for row 2 of the first choice: steps 21 to 27 are dialogue and step 28
					// ends the call.
					g.drawString("No se aún ", 3, 27, 20);
				}

				// FRASE 22
				if (frase == 22) {
					g.setColor(234, 234, 234);
					g.fillRect(0, 135, 176, 22);
					g.setColor(255, 0, 0);
					g.drawString("Podriamos dar una vuelta ", 3, 137, 20);
					tfboca = 1;
				}

				// FRASE 23
				if (frase == 23) {
					g.setColor(234, 234, 234);
					g.fillRect(0, 135, 176, 22);
					g.setColor(255, 0, 0);
					g.drawString("por el parque si quieres. ", 3, 137, 20);
					tfboca = 1;
					
				}

				// FRASE 24
				if (frase == 24) {
					g.drawString("Vale ya te aviso ", 3, 27, 20);
				}

				// FRASE 25
				if (frase == 25) {
					g.drawString("cuando tenga un momento ", 3, 27, 20);
				}

				// FRASE 26
				if (frase == 26) {
					g.setColor(234, 234, 234);
					g.fillRect(0, 135, 176, 22);
					g.setColor(255, 0, 0);
					g.drawString("De acuerdo, un beso ", 3, 137, 20);
					tfboca = 1;
				}

				// FRASE 27
				if (frase == 27) {
					g.drawString("Un besito chao. ", 3, 27, 20);
				}

				// FRASE 28
				if (frase == 28) {	
					// This ending closes the call without changing felicidad.
					ss.codigotecla = -7;
				}

				// FRASE 29
				if (frase == 29) {
					// Path for row 3 of the first choice: steps 29 to 33 are dialogue and step 34
					// ends with -5.
					g.drawString("Bupi tu siempre con eso ", 3, 27, 20);
				}

				// FRASE 30
				if (frase == 30) {
					g.setColor(234, 234, 234);
					g.fillRect(0, 135, 176, 22);
					g.setColor(255, 0, 0);
					g.drawString("Es que eres muy guapa ", 3, 137, 20);
					tfboca = 1;
				}

				// FRASE 31
				if (frase == 31) {
					
					g.setColor(234, 234, 234);
					g.fillRect(0, 135, 176, 22);
					g.setColor(255, 0, 0);
					g.drawString("Lorenita ", 3, 137, 20);
					tfboca = 1;
					
				}

				// FRASE 32
				if (frase == 32) {
					g.drawString("Bueno te dejo que ", 3, 27, 20);
				}

				// FRASE 33
				if (frase == 33) {
					g.drawString("estoy ocupada. ", 3, 27, 20);
				}

				// FRASE 34
				if (frase == 34) {
					ss.codigotecla = -7;
					ss.felicidad = ss.felicidad - 5;
					ss.ultimocambio = 1;
					ss.intensidadcambio = -5;
				}

			}
        	 
//CIERRE pos.5 LORENA
        	
        	 
        	 if(tfboca>0)
      		 {
        		 // Counts 4, 3, 2, 1, 0, -1; at -1 it restarts at 4 and flips the mouth frame, so
        		 // the mouth changes every fifth frame while tfboca is set.
        		 tiempobocatf--;
         		 if(tiempobocatf<0)
        		 {
         			tiempobocatf=4;
        			aux2.frame++;
           			// The frame index alternates between 1 and 2, and each frame moves the sprite
           			// to its own coordinates.
           			if(aux2.frame>2){aux2.frame=1;}
           			if(aux2.frame==1){aux2.x=88;aux2.y=119;}
           			if(aux2.frame==2){aux2.x=90;aux2.y=113;}
         		 }
        		 aux2.draw(g);
        		 
     				
     		 }
        	
        	 // Shared step timer: at 0, frase moves to the next number. A branch that set frase
        	 // earlier in this frame has already drawn its step.
        	 if(tiempofrase>0){tiempofrase--;}
        	 if(tiempofrase==0)
        	 {
        		 frase++;
        		 // Steps after the first last 30 frames. The first lasts 25, the value set when
        		 // the call starts. Clearing tfboca here stops the mouth until the next player
        		 // line sets it again.
        		 tiempofrase=30;
        		 tfboca=0;
        		 
        	 }
        	
	        	 
         }
        	
                
        	
    	
	}
	
	/**
	 * Returns a value from min to max. min must be at most max, or the loop never ends.
	 */
	public int rand(int min, int max)
    {  
        // A new Random is made on each call, so results do not come from one shared sequence.
        Random ale = new Random();  
        int o;  
        do {  
            // Java's % keeps the sign of nextInt(), so o falls anywhere from -max to max; the loop
            // retries until o is at least min. Example: rand(1,4) takes remainders from -4 to 4
            // and keeps only 1 to 4.
            o = ale.nextInt() % (max+1);  
        } while( o<min );  
        return o;  
	}
}
