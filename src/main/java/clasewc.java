/*
 * Runs the bathroom scene. The character walks left and right, and standing in one of four zones
 * offers an action on key 5: shower, teeth, medicine or toilet. subactividad selects the mode: 0
 * for walking, 1 to 4 for each action. Each action plays for a fixed number of frames, then
 * returns to 0. Position, walking frame and stats live in the shared SSCanvas, and each action
 * writes its stat, timestamp and change notice there when it starts. Backgrounds are swapped
 * through esperar, which drops the old frame before the next one loads.
 */
import javax.microedition.lcdui.Graphics;

class clasewc 
{            
	private SSCanvas ss;
	
	public int left=0;
	public int right=0;
	public int left2=0;
	public int right2=0;
	public int tecla5=0;
	
	
	public Sprit aux1=new Sprit(1);//el fondo de la escena actual
	public Sprit aux2=new Sprit(2);//la animacion de la accion actual

	public int subactividad=0;//0 andando , otras,varias acciones
	
	int tiempoframe=0;
	int bupiframe=1;
		
	/**
	 * Local key-5 debounce counted down once per frame; starting at 6 ignores the key during the
	 * scene's first frames.
	 */
	int tiempominactividad=6;

	/**
	 * Frame counter that alternates the action animation's two frames.
	 */
	int tiempoduchabrazo=0;
	
	/**
	 * Frames elapsed in the current action, reset to 0 when the action ends.
	 */
	int tiempowc=0;
	
    public clasewc(SSCanvas x)
    {
    	ss=x;
    	
		aux1.addFrame(1, "/wc.png");	   		
		aux1.x=0;
		aux1.y=0;
    }

    
    public void draw(Graphics g)
    {
    	left=ss.left;
    	right=ss.right;
    	left2=ss.left2;
    	right2=ss.right2;   
    	tecla5 = ss.tecla5;
    	
    
    	
    	if (tiempominactividad>0) tiempominactividad--;

    	
		g.setColor(255, 255, 255);		
	    g.fillRect(0, 0, 176, 208);
		 	

	    
		if (subactividad==0)
		{
			if (left2==1) 
			{ 
				// Walking left moves 3 pixels per frame while xbupi is above 10.
				if (ss.xbupi>10) ss.xbupi=ss.xbupi-3;
			
				tiempoframe++;
				// Every third frame the walk frame steps through 6..8 and bounces: from 8 it tries
				// 9, which resets it to 7 and reverses the direction.
				if (tiempoframe>2) 
				{ 
					tiempoframe=0;
					
					if (ss.sentidoandar==1)
						ss.bupiframe++;
					else
						ss.bupiframe--;
					
					if (ss.bupiframe>8) { ss.bupiframe=7; ss.sentidoandar=0;}
					if (ss.bupiframe<6) { ss.bupiframe=7; ss.sentidoandar=1;}
				}
				
			}

			if (right2==1) 
			{
				if (ss.xbupi<146) ss.xbupi=ss.xbupi+3;
			
				tiempoframe++;
				if (tiempoframe>2) { 
					tiempoframe=0;
					if (ss.sentidoandar==1)
						ss.bupiframe++;
					else
						ss.bupiframe--;
					
					// Walking right bounces the same way through 9..11.
					if (ss.bupiframe>11) { ss.bupiframe=10; ss.sentidoandar=0;}
					if (ss.bupiframe<9) { ss.bupiframe=10; ss.sentidoandar=1;}
				}
			}
			
			
			if (left2==0 && right2==0) 
			{					
				// Standing still shows frame 0 unless a stat is under 70; a stat under 40 picks
				// its own frame, with salud overriding felicidad and felicidad overriding
				// personalidad.
				ss.bupiframe=0;
				
				if (ss.personalidad<70 || ss.felicidad<70 || ss.salud<70 )					  
					ss.bupiframe=1;
				
			if (ss.personalidad<40)					  
				ss.bupiframe=4;
			if (ss.felicidad<40)					  
				ss.bupiframe=3;
			if (ss.salud<40)					  
				ss.bupiframe=2;
				
				
				// Primed at 3 so the next walking frame advances the animation at once.
				tiempoframe=3;
			}
			
		
				aux1.draw(g);	
				ss.subimagenes();
				
				
		
				// The clip is sized by ss.anchosubimagen and ss.altosubimagen after
				// ss.subimagenes() runs, so only that area of the bupuppie drawing shows; it is
				// then reset to the full screen.
				g.setClip(ss.xbupi, ss.ybupi, ss.anchosubimagen, ss.altosubimagen);
				ss.bupuppie.draw(g);
				
				g.setClip(0, 0, 176,208); 

				if (ss.funcionbocaseria()==1) ss.bocaseria.draw(g);
		}
			
    	// Zones by xbupi: below 20 shower, 56 to 84 teeth, 85 to 119 medicine, 120 and up toilet;
    	// in the gaps no prompt appears.
    	if (ss.xbupi<20 && subactividad==0)   
		{	
    		ss.bocata.draw(g);
			g.setColor(0, 0, 0);				
			g.drawString("Pulsa 5 para ducharse ",3,5,Graphics.TOP|Graphics.LEFT);
			g.drawString("Dúchalo a diario ",3,21,Graphics.TOP|Graphics.LEFT);
			
			if (tecla5==1 && tiempominactividad==0)
			{
				// Starting the shower sets ss.ducha to 100, stamps timeducha and records
				// ultimocambio 7 with intensity 100; the background becomes the shower image and
				// aux2 gets two animation frames.
				subactividad=1;
				tiempominactividad=6;
				ss.ducha=100;
				ss.timeducha=System.currentTimeMillis(); 
				ss.ultimocambio=7;
				ss.intensidadcambio=100;
				
				esperar();
				aux1.addFrame(1, "/ducha1.png"); 	   				   		
				aux1.x=40;
				aux1.y=40;

				aux2.addFrame(1, "/ducha2.png");
				aux2.addFrame(2, "/ducha4.png"); 	   	    	
		    	aux2.frame=1;
				aux2.x=59;
				aux2.y=103;		
				
			}
		}   
		

		
			if (subactividad==1)
			{
				g.setColor(255, 255, 255);		
			    g.fillRect(0,0,176,208);
				g.setColor(255, 0, 0);					

			    //Aqui va el mono

				aux1.draw(g);	
				
				
				aux2.draw(g);	
				
				tiempowc++;
				// tiempowc is raised before this test, so the shower lasts 51 frames; then walking
				// resumes with the bathroom background reloaded.
				if (tiempowc>50)
				{
					tiempowc=0;
					subactividad=0;
					tiempominactividad=6;

					esperar();
					aux1.addFrame(1, "/wc.png");	   		
					aux1.x=0;
					aux1.y=0;
					

				}

				tiempoduchabrazo++;
				// Every third frame aux2 steps to its next frame, wrapping from 3 back to 1, so
				// frames 1 and 2 alternate.
				if (tiempoduchabrazo>2)
				{
					tiempoduchabrazo=0;
					aux2.selFrame(aux2.frameno()+1);
					
					if (aux2.frameno()>2) 
					{
						aux2.selFrame(1);
					}

				}					
				

			}

    	

			
			if (ss.xbupi>55 && ss.xbupi<85 && subactividad==0)   
			{	
				ss.bocata.draw(g);
				g.setColor(0, 0, 0);				
				g.drawString("Pulsa 5 lavar dientes ",3,5,Graphics.TOP|Graphics.LEFT);
				g.drawString("Lávalos tras comer ",3,21,Graphics.TOP|Graphics.LEFT);

				if (tecla5==1 && tiempominactividad==0)
				{
					// Teeth work like the shower but set ss.dientes, timedientes and ultimocambio
					// 8.
					subactividad=2;
					tiempominactividad=6;

					ss.dientes=100;
					ss.timedientes=System.currentTimeMillis(); 
					ss.ultimocambio=8;
					ss.intensidadcambio=100;
					
					esperar();
					aux1.addFrame(1, "/dientes1.png"); 	   				   		
					aux1.x=40;
					aux1.y=40;
					
					aux2.addFrame(1, "/dientes2.png");
					aux2.addFrame(2, "/dientes4.png"); 	   	    	
			    	aux2.frame=1;
					aux2.x=55;
					aux2.y=87;		
					
				}

			}

			
			if (subactividad==2)
			{
				g.setColor(255, 255, 255);		
			    g.fillRect(0,0,128,128);

			    //Aqui va los dientes y la boca

				aux1.draw(g);	
				
				
				aux2.draw(g);	
				
				tiempowc++;
				if (tiempowc>50)
				{
					tiempowc=0;
					subactividad=0;
					tiempominactividad=6;

					esperar();
					aux1.addFrame(1, "/wc.png");	   		
					aux1.x=0;
					aux1.y=0;
					

				}

				tiempoduchabrazo++;
				if (tiempoduchabrazo>2)
				{
					tiempoduchabrazo=0;
					aux2.selFrame(aux2.frameno()+1);
					
					if (aux2.frameno()>2) 
					{
						aux2.selFrame(1);
					}

				}					
			
				
			}

			
			
			/*--------bupi pilla------*/
	    	
	    	if (ss.xbupi>=85 && ss.xbupi<120 && subactividad==0)    		
			{	
	    		ss.bocata.draw(g);
				g.setColor(0, 0, 0);				
				g.drawString("5: tomar medicinas ",3,5,Graphics.TOP|Graphics.LEFT);
				g.drawString("Esto mejora la salud ",3,21,Graphics.TOP|Graphics.LEFT);

				if (tecla5==1 && tiempominactividad==0)
				{
					subactividad=3;
					tiempominactividad=6;

					// Medicine raises ss.salud by a single point and reports it with intensity 1.
					ss.salud++;
					
					ss.ultimocambio=2;
					ss.intensidadcambio=1;
					

					esperar();
					aux1.addFrame(1, "/medicina1.png"); 	   				   		
					aux1.x=0;
					aux1.y=40;
					
				}

			}
	    	
			if (subactividad==3)
			{
				g.setColor(255, 255, 255);		
			    g.fillRect(0,0,128,128);


				aux1.draw(g);					
				
				tiempowc++;
				// The medicine sequence swaps the background at frames 10 and 20 and ends after
				// frame 30.
				if (tiempowc==10)
				{
					esperar();
					aux1.addFrame(1, "/medicina2.png"); 	   				   		
				}
				if (tiempowc==20)
				{
					esperar();
					aux1.addFrame(1, "/medicina3.png"); 	   				   							
				}
					
					if (tiempowc>30)
					{
						tiempowc=0;
						subactividad=0;
						tiempominactividad=6;

						esperar();
						aux1.addFrame(1, "/wc.png");	   		
						aux1.x=0;
						aux1.y=0;
						
						

					}

				}						
			
			
		
				/*--------mono caga----*/
		    	
		    	if (ss.xbupi>=120 && subactividad==0)  		
				{	
		    		ss.bocata.draw(g);
					g.setColor(0, 0, 0);				
					g.drawString("Pulsa 5 ir al vater ",3,5,Graphics.TOP|Graphics.LEFT); 
					g.drawString("Vé 2 veces al dia  ",3,21,Graphics.TOP|Graphics.LEFT);
					

					if (tecla5==1 && tiempominactividad==0)
					{
						subactividad=4;
						tiempominactividad=6;

						// The toilet sets ss.caca to 100 and records ultimocambio 9.
						ss.caca=100;
						ss.timecaca=System.currentTimeMillis(); 
						ss.ultimocambio=9;
						ss.intensidadcambio=100;
						
						esperar();
						aux1.addFrame(1, "/cagar1.png"); 	   				   		
						aux1.x=0;
						aux1.y=0;
						
						aux2.addFrame(1, "/cagar3.png");
						aux2.x=31;
						aux2.y=47;		
						aux2.frame=1;
						
						
						

					}

				}


		    	if (subactividad==4)
				{
					aux1.draw(g);	

					aux2.draw(g);	

					
					tiempowc++;

					// At frame 25, halfway through, the overlay's single frame is replaced with a
					// second image.
					if (tiempowc==25)
					{
						aux2.addFrame(1, "/cagar5.png");
					}
					
					
					if (tiempowc>50)
					{
						tiempowc=0;
						subactividad=0;
						tiempominactividad=6;

						esperar();
						aux1.addFrame(1, "/wc.png"); 	   				   		
						aux1.x=0;
						aux1.y=0;
						

					}


				}

    }    

    
	// libera la imagen actual de aux1 y fuerza la recoleccion de basura
	void esperar()
	{

		// Only slot 1 of aux1 is released; every caller refills that slot right after with
		// addFrame(1, ...), while aux2 keeps its frames.
		aux1.sprites[1]=null;
		
		for (int a=1;a<5;a++)
		{	     
		     System.gc();		
		}
	}//fin de esperar
	
}//fin clase
