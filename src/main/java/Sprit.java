import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Sprit 
{            
	public Image sprites[];//las imagenes, de la 1 a la n
	
	public int x=0;
	public int y=0;
	public int frame=1;//la imagen que se dibuja
	
	
    /**
     * Slot 0 stays unused so frames run from 1 to n; n=1 makes an array of 2.
     */
    public Sprit(int n)
    {
    	sprites=new Image[n+1];
    }
    
    
    // carga la imagen del recurso en el frame indicado
    public void addFrame(int frame, String recurso)
    {
    	// A resource that fails to load leaves that frame null.
    	try
    	{
    		sprites[frame]=Image.createImage(recurso);
    	}
    	catch (Exception e) { }
    }
    
    
    public void selFrame(int frame)
    {
    	this.frame=frame;
    }
    
    
    public int frameno()
    {
    	return frame;
    }
    
    
    public void draw(Graphics g)
    {
    	g.drawImage(sprites[frame],x,y,Graphics.TOP|Graphics.LEFT);
    }
    
    
}
