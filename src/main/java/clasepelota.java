import javax.microedition.lcdui.Graphics;

class clasepelota 
{            
	private SSCanvas ss;	

	
	public int left2=0;
	public int right2=0;
	
	
	public Sprit aux1=new Sprit(1);//el campo
	public Sprit aux2=new Sprit(1);//la pelota
	public Sprit aux3=new Sprit(1);//la pala
	public Sprit aux4=new Sprit(1);//la porteria
	
	public int vx=3;//pixeles por frame de la pelota
	public int vy=3;
	
	public int goles=0;
	
	public int tiempopelota=0;
	public int tiempopelota2=0;
	
	
    public clasepelota(SSCanvas x)	
    {

    	ss=x;

    	aux1.addFrame(1, "/campo.png");
    	aux1.x=0; aux1.y=0;
    	
    	aux2.addFrame(1, "/pelota.png");
    	
    	aux3.addFrame(1, "/pala.png");
    	aux3.x=72; aux3.y=190;
    	
    	aux4.addFrame(1, "/porteria.png");
    	aux4.x=58; aux4.y=0;
    	
    	sacar();
    }
	
 
	
    
    public void draw(Graphics g)
    	
    	
    {   
  
    	
    	//aqui se leen las teclas de SSCanvas
    	
    	left2=ss.left2;
    	right2=ss.right2;
    	
		//aqui empieza la programacion del juego
		
		if (tiempopelota==0)
		{
			if (left2==1 && aux3.x>0)
				aux3.x=aux3.x-4;
		
			// The paddle is 32 px wide, so it stops at 176 - 32 = 144. From 72 in steps of 4 it
			// lands exactly on 0 and 144.
			if (right2==1 && aux3.x<144)
				aux3.x=aux3.x+4;
		
			aux2.x=aux2.x+vx;
			aux2.y=aux2.y+vy;
		
			//rebota en los lados
			if (aux2.x<0) { aux2.x=0; vx=-vx; }
			// The ball is 8 px wide: 176 - 8 = 168.
			if (aux2.x>168) { aux2.x=168; vx=-vx; }
		
			//arriba: gol si entra en la porteria, si no rebota
			if (aux2.y<0)
			{
				// A goal needs the whole ball inside the 60 px goal, so with the goal at x 58 the
				// ball's x must be from 58 to 110.
				if (aux2.x>=aux4.x && aux2.x+8<=aux4.x+60)
				{
					goles++;
					sacar();
				}
				else { aux2.y=0; vy=-vy; }
			}
		
			//la pala: segun donde le da sigue a la izquierda o a la derecha
			if (vy>0 && aux2.y+8>=aux3.y && aux2.y<=aux3.y+6 && aux2.x+8>=aux3.x && aux2.x<=aux3.x+32)
			{
				vy=-vy;
				// The left half of the paddle sends the ball left and the right half sends it
				// right.
				if (aux2.x+4<aux3.x+16) vx=-3; else vx=3;
			}
		
			//se le escapa por abajo
			if (aux2.y>208)
				sacar();
		
			// Three goals end the game. A missed ball only serves again and costs nothing.
			if (goles>=3)
				tiempopelota=1;
		}
		
		
		aux1.draw(g);
		aux4.draw(g);
		aux3.draw(g);
		aux2.draw(g);
		
		g.setColor(255, 255, 255);
		g.drawString("Goles: "+goles,3,3,Graphics.TOP|Graphics.LEFT);
		
if (tiempopelota>0)
		{
			tiempopelota++;						
			tiempopelota2++;						
			
			if (tiempopelota2>1) 
			{ 
				tiempopelota2=0;
				
				g.setColor(255,0,0);			
				
				g.drawString("BIEN HECHO",62,27,Graphics.TOP|Graphics.LEFT);
				g.drawString("BIEN HECHO",62,182,Graphics.TOP|Graphics.LEFT);
			}
			
			if (tiempopelota>40)
			{
				ss.codigotecla=-7;
				ss.felicidad=ss.felicidad+20;
				ss.ultimocambio=1;
				ss.intensidadcambio=20;
				
				ss.siguientejuego=2;

				ss.jugar=100;
		    	ss.timejugar=System.currentTimeMillis();
			}
		}
	
		
    	
    }//fin funcion

	
	// la pelota sale del centro hacia abajo
	void sacar()
	{
		aux2.x=84;
		aux2.y=100;
		vy=3;
		if (ss.rand(0,1)==0) vx=-3; else vx=3;
	}
	
	
}
