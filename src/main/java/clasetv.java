/*
 * Shows a TV and a remote that presses its button every 60 frames, stepping through 12 channels
 * that each show two lines of text in turn. All timing comes from tiempocambiocanal, which
 * advances once per draw call, so the speed follows the caller's frame rate.
 */
import javax.microedition.lcdui.Graphics;

class clasetv 
{            
	private SSCanvas ss;
	
	/**
	 * Frames since the last channel change; it cycles through 1..60.
	 */
	public int tiempocambiocanal=0;
	/**
	 * Current channel, 1 to 12.
	 */
	public int canaltv=1;
	
	public Sprit aux1=new Sprit(1);
	public Sprit aux2=new Sprit(2);
	
	
    public clasetv(SSCanvas x)
    {
    	ss=x;
    	
		aux1.addFrame(1, "/tele.png"); 	   
	    	
		aux1.x=42;
		aux1.y=5;

		aux2.addFrame(1, "/mandotele1.png"); 	   
		aux2.addFrame(2, "/mandotele2.png"); 

		aux2.x=34;
		aux2.y=76;
    	
    	
    }
	
    
    
    
    

    
    public void draw(Graphics g)
    {
    	
		g.setColor(255, 0, 255);
		g.fillRect(0, 0, 176, 208);
		
		// On frame 61 the counter restarts at 1, the remote returns to its resting frame and
		// position, and the channel advances, wrapping from 12 back to 1.
		tiempocambiocanal++;
		if (tiempocambiocanal>60)
		{
			tiempocambiocanal=1;
			aux2.selFrame(1);
			aux2.y=76;
			canaltv++;
			if (canaltv>12) canaltv=1;
		}
		
		// Three frames after a change the remote shows its pressed frame and drops 18 pixels,
		// staying that way until the next change.
		if (tiempocambiocanal==4)
		{
			aux2.selFrame(2);
			aux2.y=94;			
		}
		
		g.setColor(250,250,250);	
		
		// Frames 5 to 30 show the channel's first line and frames 31 to 60 its second; frames 1 to
		// 4 show no text.
		if (tiempocambiocanal>4 && tiempocambiocanal<=30)
		{
		if (canaltv==1) g.drawString("Aureliano vuelve conmigo.. ",1,155,Graphics.TOP|Graphics.LEFT);
		if (canaltv==2) g.drawString("90 heridos en terremoto ",1,155,Graphics.TOP|Graphics.LEFT);
		if (canaltv==3) g.drawString("Se ha dado el premio ",1,155,Graphics.TOP|Graphics.LEFT);
		if (canaltv==4) g.drawString("Tu eres mas guarra!! ",1,155,Graphics.TOP|Graphics.LEFT);
		if (canaltv==5) g.drawString("Muere maldito traidor!! ",1,155,Graphics.TOP|Graphics.LEFT);
		if (canaltv==6) g.drawString("Su fuerza es increiiible! ",1,155,Graphics.TOP|Graphics.LEFT);
		if (canaltv==7) g.drawString("Un poquito de por favor ",1,155,Graphics.TOP|Graphics.LEFT);
		if (canaltv==8) g.drawString("El apareamiento de los ",1,155,Graphics.TOP|Graphics.LEFT);
		if (canaltv==9) g.drawString("Coche del año en Bupilandia ",1,155,Graphics.TOP|Graphics.LEFT);
		if (canaltv==10) g.drawString("Los Bupuppies se ganan ",1,155,Graphics.TOP|Graphics.LEFT);
		if (canaltv==11) g.drawString("La empresa BupiImports ",1,155,Graphics.TOP|Graphics.LEFT);
		if (canaltv==12) g.drawString("Real Nariz y Vayalona ",1,155,Graphics.TOP|Graphics.LEFT);
		}
		if (tiempocambiocanal>30)
		{
		if (canaltv==1) g.drawString("No Gabriela ya no te amo ",1,155,Graphics.TOP|Graphics.LEFT);
		if (canaltv==2) g.drawString("ocurrido en Bupilandia ",1,155,Graphics.TOP|Graphics.LEFT);
		if (canaltv==3) g.drawString("Kutrr al actor mas cutre ",1,155,Graphics.TOP|Graphics.LEFT);
		if (canaltv==4) g.drawString("Yo no acuesto por dinero!! ",1,155,Graphics.TOP|Graphics.LEFT);
		if (canaltv==5) g.drawString("RATATATATATAT ",1,155,Graphics.TOP|Graphics.LEFT);
		if (canaltv==6) g.drawString("¡Voy a destruir la tierra! ",1,155,Graphics.TOP|Graphics.LEFT);
		if (canaltv==7) g.drawString("que acabo de barrer... ",1,155,Graphics.TOP|Graphics.LEFT);
		if (canaltv==8) g.drawString("bupis aumenta en verano ",1,155,Graphics.TOP|Graphics.LEFT);
		if (canaltv==9) g.drawString("es el Sitroen Meganus ",1,155,Graphics.TOP|Graphics.LEFT);
		if (canaltv==10) g.drawString("el cariño de todos ",1,155,Graphics.TOP|Graphics.LEFT);
		if (canaltv==11) g.drawString("entra en el IBEX35 ",1,155,Graphics.TOP|Graphics.LEFT);
		if (canaltv==12) g.drawString("empatan en el camp viejo ",1,155,Graphics.TOP|Graphics.LEFT);
		}
		
		
		
		g.setColor(255, 0, 0);	
		
		// The TV and remote are drawn after the text, over the same screen.
		aux1.draw(g);
		aux2.draw(g);
    	
    }
    
    
}
