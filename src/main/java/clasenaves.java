/*
 * Runs the shooting minigame. Each frame, draw reads the left, right and fire keys from SSCanvas.
 * The launcher moves 3 px at a time, and a single shot climbs 6 px per frame. mover drops three
 * enemy ships 2 px per frame, starting 64 px apart. At 10 hits the play freezes and a blinking
 * message shows. After 40 frames it writes felicidad +20, jugar 100 and the next game back into
 * the canvas.
 */
import javax.microedition.lcdui.Graphics;

class clasenaves 
{            
	private SSCanvas ss;	

	
	public int left2=0;
	public int right2=0;
	public int tecla5=0;
	
	
	public Sprit nave=new Sprit(1);
	public Sprit nave2=new Sprit(1);
	public Sprit nave3=new Sprit(1);
	
	public Sprit disparador=new Sprit(1);
	
	public int disparo=0;//1 mientras el disparo sube
	public int xdisparo=0;
	public int ydisparo=0;
	
	public int aciertos=0;
	
	public int tiemponaves=0;
	public int tiemponaves2=0;
	
	
    public clasenaves(SSCanvas x)	
    {

    	ss=x;

    	nave.addFrame(1, "/nave.png");
    	// Each ship starts 64 px higher than the one before, so they enter the screen one after
    	// another.
    	nave.x=ss.rand(0,156); nave.y=-16;
    	
    	nave2.addFrame(1, "/nave.png");
    	nave2.x=ss.rand(0,156); nave2.y=-80;
    	
    	nave3.addFrame(1, "/nave.png");
    	nave3.x=ss.rand(0,156); nave3.y=-144;
    	
		disparador.addFrame(1, "/disparador.png");
		
		disparador.x=78;
		disparador.y=192;
		
    }
	
 
	
    
    public void draw(Graphics g)
    	
    	
    {   
  
    	
    	//aqui se leen las teclas de SSCanvas
    	
    	left2=ss.left2;
    	right2=ss.right2;
    	tecla5=ss.tecla5;
    	
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, 176, 208);
		
		//aqui empieza la programacion del juego
		
		if (tiemponaves==0)
		{
			if (left2==1 && disparador.x>0)
				disparador.x=disparador.x-3;
		
			if (right2==1 && disparador.x<156)
				disparador.x=disparador.x+3;
		
			//un solo disparo cada vez, sale del centro de la nave
			if (tecla5==1 && disparo==0 && ss.tiempominactividad==0)
			{
				disparo=1;
				// The shot starts 9 px to the right of the launcher's left edge, at the launcher's
				// top row.
				xdisparo=disparador.x+9;
				ydisparo=disparador.y;
			}
		
			if (disparo==1)
			{
				ydisparo=ydisparo-6;
				if (ydisparo<0)
					disparo=0;
			}
		
			mover(nave);
			mover(nave2);
			mover(nave3);
		
			// Once play reaches 10 hits, this block stops running, so ships, shot and launcher all
			// freeze where they are.
			if (aciertos>=10)
				tiemponaves=1;
		}
		
		
		nave.draw(g);
		nave2.draw(g);
		nave3.draw(g);
		
		disparador.draw(g);
		
		g.setColor(255, 255, 0);
		
		if (disparo==1)
			g.fillRect(xdisparo, ydisparo, 2, 6);
		
		g.setColor(255, 255, 255);
		g.drawString("Aciertos: "+aciertos,3,3,Graphics.TOP|Graphics.LEFT);
		
if (tiemponaves>0)
		{
			tiemponaves++;						
			tiemponaves2++;						
			
			if (tiemponaves2>1) 
			{ 
				tiemponaves2=0;
				
				g.setColor(255,0,0);			
				
				g.drawString("BIEN HECHO",62,27,Graphics.TOP|Graphics.LEFT);
				g.drawString("BIEN HECHO",62,182,Graphics.TOP|Graphics.LEFT);
			}
			
			if (tiemponaves>40)
			{
				// From frame 41 of the ending, this sets codigotecla to -7 and writes the reward.
				// Setting siguientejuego to 1 marks which game comes next in the rotation.
				ss.codigotecla=-7;
				ss.felicidad=ss.felicidad+20;
				ss.ultimocambio=1;
				ss.intensidadcambio=20;
				
				ss.siguientejuego=1;

				ss.jugar=100;
		    	ss.timejugar=System.currentTimeMillis();
			}
		}
	
		
    	
    }//fin funcion

	
	// la nave enemiga baja; si sale por abajo o la alcanza el disparo vuelve a salir arriba
	void mover(Sprit n)
	{
		n.y=n.y+2;
		
		// A hit is an overlap between the 2x6 shot and a 20x16 box at the ship's position. Moving
		// the ship to y 208 lets the check below send it back to the top.
		if (disparo==1 && xdisparo+2>n.x && xdisparo<n.x+20 && ydisparo<n.y+16 && ydisparo+6>n.y)
		{
			disparo=0;
			aciertos++;
			n.y=208;
		}
		
		if (n.y>=208)
		{
			// A ship that is hit, or that leaves the bottom, comes back at y -16 at a new random x
			// from 0 to 156.
			n.x=ss.rand(0,156);
			n.y=-16;
		}
	}
	
	
}
