/*
 * Runs a 16-piece jigsaw minigame, one frame per call to draw. Pieces start at random spots, and a
 * cursor sprite moves 2 pixels per frame; key 5 picks up the piece under it, and the next press
 * drops it. Key states are copied from the shared SSCanvas at the start of each frame, and the
 * same object receives the reward fields once the puzzle is solved. A piece counts as placed when
 * its offset from piece 1 matches its grid offset within margen, so the picture can be assembled
 * anywhere on screen. Once all 16 match and nothing is held, a blinking message plays before
 * control goes back through SSCanvas.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;

class clasepuzzle 
{            
	private SSCanvas ss;	

	
	public int left=0;
	public int right=0;
	public int left2=0;
	public int right2=0;
	public int up=0;
	public int down=0;
	public int up2=0;
	public int down2=0;
	public int tecla5=0;
	
	
	/**
	 * Slots 1 to 16 hold the pieces and slot 0 is never filled, so every loop here runs from 1 to
	 * 16.
	 */
	public Sprit puzzle[]=new Sprit[17];
	
	public Sprit flechatf=new Sprit(1);
	
	/**
	 * Index of the piece stuck to the cursor, or 0 when nothing is held.
	 */
	public int pegado=0;
	
	public int puzzlescorrectos=0;
	/**
	 * Tolerance in pixels, exclusive on both sides, so an offset may differ from its target by at
	 * most 9.
	 */
	public int margen=10;
	
	/**
	 * Frame counter of the win message, 0 while the puzzle is unsolved; tiempopuzzle2 cycles
	 * between 0 and 1 to make the text blink.
	 */
	public int tiempopuzzle=0;
	public int tiempopuzzle2=0;
	
	/**
	 * Target offset of each piece from piece 1, not an absolute screen position.
	 */
	int puzzlebienx[]=new int[17];
	int puzzlebieny[]=new int[17];
	
	Random numRandom=new Random();
	
    public clasepuzzle(SSCanvas x)	
    {

    	ss=x;

    	
    	for (int i=1;i<=16;i++)
    		puzzle[i]=new Sprit(1);
    		

    	
    	// Each start position comes from rand within that piece's own range, so the layout differs
    	// on every construction.
    	puzzle[1].addFrame(1, "/puzzle1.png");
    	puzzle[1].x=rand(0,40); puzzle[1].y=rand(10,80); 

    	puzzle[2].addFrame(1, "/puzzle2.png");
    	puzzle[2].x=rand(100,160); puzzle[2].y=rand(62,167); 
    	
    	puzzle[3].addFrame(1, "/puzzle3.png");
    	puzzle[3].x=rand(0,50); puzzle[3].y=rand(41,95); 
    	
    	puzzle[4].addFrame(1, "/puzzle4.png");
    	puzzle[4].x=rand(50,90); puzzle[4].y=rand(12,92); 
    	
    	puzzle[5].addFrame(1, "/puzzle5.png");
    	puzzle[5].x=rand(17,67); puzzle[5].y=rand(24,173); 
    	
    	puzzle[6].addFrame(1, "/puzzle6.png");
    	puzzle[6].x=rand(89,152); puzzle[6].y=rand(57,145); 
    	
    	puzzle[7].addFrame(1, "/puzzle7.png");
    	puzzle[7].x=rand(142,166); puzzle[7].y=rand(26,78); 
    	
    	puzzle[8].addFrame(1, "/puzzle8.png");
    	puzzle[8].x=rand(0,23); puzzle[8].y=rand(43,180); 
    	
    	puzzle[9].addFrame(1, "/puzzle9.png");
    	puzzle[9].x=rand(4,52); puzzle[9].y=rand(10,78); 
    	
    	puzzle[10].addFrame(1, "/puzzle10.png");
    	puzzle[10].x=rand(31,90); puzzle[10].y=rand(70,167); 
    	
    	puzzle[11].addFrame(1, "/puzzle11.png");
    	puzzle[11].x=rand(31,74); puzzle[11].y=rand(140,180); 
    	
    	puzzle[12].addFrame(1, "/puzzle12.png");
    	puzzle[12].x=rand(23,98); puzzle[12].y=rand(120,178); 
    	
    	puzzle[13].addFrame(1, "/puzzle13.png");
    	puzzle[13].x=rand(47,128); puzzle[13].y=rand(34,97); 
    	
    	puzzle[14].addFrame(1, "/puzzle14.png");
    	puzzle[14].x=rand(117,159); puzzle[14].y=rand(0,78); 

    	puzzle[15].addFrame(1, "/puzzle15.png");
    	puzzle[15].x=rand(42,89); puzzle[15].y=rand(50,123); 

    	puzzle[16].addFrame(1, "/puzzle16.png");
    	puzzle[16].x=rand(67,94); puzzle[16].y=rand(120,165); 


    	    	
    	// A 4 by 4 grid of 24 by 32 pixel cells filled row by row: piece n sits in column (n-1)%4
    	// and row (n-1)/4, e.g. piece 7 at (48,32).
    	puzzlebienx[1]=0; puzzlebieny[1]=0;
    	puzzlebienx[2]=24; puzzlebieny[2]=0;
    	puzzlebienx[3]=48; puzzlebieny[3]=0;
    	puzzlebienx[4]=72; puzzlebieny[4]=0;
    	puzzlebienx[5]=0; puzzlebieny[5]=32;
    	puzzlebienx[6]=24; puzzlebieny[6]=32;
    	puzzlebienx[7]=48; puzzlebieny[7]=32;
    	puzzlebienx[8]=72; puzzlebieny[8]=32;
    	puzzlebienx[9]=0; puzzlebieny[9]=64;
    	puzzlebienx[10]=24; puzzlebieny[10]=64;
    	puzzlebienx[11]=48; puzzlebieny[11]=64;
    	puzzlebienx[12]=72; puzzlebieny[12]=64;
    	puzzlebienx[13]=0; puzzlebieny[13]=96;
    	puzzlebienx[14]=24; puzzlebieny[14]=96;
    	puzzlebienx[15]=48; puzzlebieny[15]=96;
    	puzzlebienx[16]=72; puzzlebieny[16]=96;




    	
		flechatf.addFrame(1, "/flechatf.png");
		
		flechatf.x=156;
		flechatf.y=86;	
		
		
    }
	
 
	
    
    public void draw(Graphics g)
    	
    	
    {   
  
    	
    	//aqui se leen las teclas de SSCanvas
    	
    	left=ss.left;
    	right=ss.right;
    	left2=ss.left2;
    	right2=ss.right2;
    	tecla5=ss.tecla5;
    	
    	up=ss.up;
    	down=ss.down;
    	up2=ss.up2;
    	down2=ss.down2;
    	
		// Clears the whole 176 by 208 screen before anything is drawn this frame.
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, 176, 208);
		
		//aqui empieza la programacion del juego

		if (right==1)
		{
			// A pressed direction clears the other three, and if several are pressed the last test
			// (down) wins; these copies are reloaded from ss on every call.
			right2=1;
			left2=0;
			up2=0;
			down2=0;
		}
		
		if (left==1)
		{
			right2=0;
			left2=1;
			up2=0;
			down2=0;

		}
		
		if (up==1)
		{
			right2=0;
			left2=0;
			up2=1;
			down2=0;

		}
		
		if (down==1)
		{
			right2=0;
			left2=0;
			up2=0;
			down2=1;
		}
		
		
		// Steps are always 2 pixels from an even start, so the cursor stays within x 2..174 and y
		// 2..206.
		if (up2==1 && flechatf.y>2)
			flechatf.y=flechatf.y-2;
		
		if (down2==1 && flechatf.y<206)
			flechatf.y=flechatf.y+2;

		if (left2==1 && flechatf.x>2)
			flechatf.x=flechatf.x-2;
		
		if (right2==1 && flechatf.x<174)
			flechatf.x=flechatf.x+2;
		
		
		
		// A held piece follows the cursor, taking the cursor's coordinates as its own top-left
		// corner.
		if (pegado>0)
		{
			puzzle[pegado].x=flechatf.x;
			puzzle[pegado].y=flechatf.y;
		}
			
	
			
		
		// Setting ss.tiempominactividad to 6 blocks another toggle until that counter is back at
		// zero, so one press does not pick up and drop in consecutive frames.
		if (tecla5==1 && ss.tiempominactividad==0)
		{
			ss.tiempominactividad=6;

			if (pegado>0)
				pegado=0;
			else
			{
			// The hit box is 24 by 32 from each piece's corner, inclusive; when pieces overlap,
			// the highest matching index wins because later matches overwrite pegado.
			for (int i=1;i<=16;i++)			
				if (flechatf.x>=puzzle[i].x && flechatf.x<=puzzle[i].x+24 
					&& flechatf.y>=puzzle[i].y && flechatf.y<=puzzle[i].y+32 )
					pegado=i;
			}
			
		}


		
		
	
		//aqui verificamos que las piezas estan bien colocadas
		
		puzzlescorrectos=0;
		
		// Piece 1 always matches itself, and moving it shifts every other target. Example: with
		// piece 1 at (20,30), piece 6 needs 34 < x < 54 and 52 < y < 72.
		for (int i=1;i<=16;i++)
			if ( (puzzle[i].x>puzzlebienx[i]+puzzle[1].x-margen) && (puzzle[i].x<puzzlebienx[i]+puzzle[1].x+margen)  && (puzzle[i].y>puzzlebieny[i]+puzzle[1].y-margen) && (puzzle[i].y<puzzlebieny[i]+puzzle[1].y+margen) )
					puzzlescorrectos++;
		
					
		//pasar al siguiente
		if (puzzlescorrectos==16 && pegado==0 && tiempopuzzle==0)
		{
			// The win sequence starts only once, and only when no piece is being held.
			tiempopuzzle=1;
		}
			
		
		
		// Pieces are drawn in index order and the cursor last, so the cursor is always on top.
		for (int i=1;i<=16;i++)
		puzzle[i].draw(g);

				
		flechatf.draw(g);
		
if (tiempopuzzle>0)
		{
			tiempopuzzle++;						
			tiempopuzzle2++;						
			
			// tiempopuzzle2 goes 1, then 2 and back to 0, so the message appears on every second
			// frame.
			if (tiempopuzzle2>1) 
			{ 
				tiempopuzzle2=0;
				
				g.setColor(255,0,0);			
				
				g.drawString("BIEN HECHO",62,27,Graphics.TOP|Graphics.LEFT);
				g.drawString("BIEN HECHO",62,182,Graphics.TOP|Graphics.LEFT);
			}
			
			if (tiempopuzzle>40)
			{
				// After more than 40 message frames the result goes to ss: felicidad rises by 20,
				// siguientejuego becomes 3 and timejugar takes the current time.
				ss.codigotecla=-7;
				ss.felicidad=ss.felicidad+20;
				ss.ultimocambio=1;
				ss.intensidadcambio=20;
				
				ss.siguientejuego=3;

				ss.jugar=100;
		    	ss.timejugar=System.currentTimeMillis();
			}
		}
	
		
    	
    }//fin funcion

	
	/**
	 * Draws until a value lands in a..b: nextInt()%(b+1) lies between -b and b, and the loop
	 * discards anything below a. For rand(0,40), about half the draws are negative and get
	 * retried.
	 */
	public int rand(int a,int b)
	{
	
	    int y;
	    
	    do
	    {
	    y=numRandom.nextInt()%(b+1);
	    }
	    while (y<a);
	    
	    return y; 

	}
	
	
}
