/*
 * Runs the pet game as a MIDlet and saves the pet when it exits. The first startApp builds one
 * SSCanvas, shows it and runs it on its own thread. destroyApp writes the canvas's public state
 * into record 1 of the SSCanvas.BD store: first 21 ints, then recor[1..8], then 12 longs. That is
 * 29*4+12*8 = 212 bytes. PeticionSalir saves first and then ends the MIDlet.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class Bupuppies extends MIDlet 
{            
	private SSCanvas ss;
	
	
	public void startApp()
	{
		// startApp can run again after a pause, and the null check keeps it to a single canvas and
		// a single game thread.
		if (ss==null)
		{
			// The static field is set before construction, so it already holds this MIDlet when
			// the canvas is created and started.
			SSCanvas.midlet=this;
			ss=new SSCanvas();
			Display.getDisplay(this).setCurrent(ss);
			new Thread(ss).start();
		}
	}
	
	
	public void pauseApp()
	{
	}
	
	
	// guarda el bupuppie en el registro 1 de "datos", en el orden en que lo lee SSCanvas.continuar()
	public void destroyApp(boolean incondicional)
	{
		try
		{
			ByteArrayOutputStream baos=new ByteArrayOutputStream();
			DataOutputStream dos=new DataOutputStream(baos);
			
			// The write order is the record layout, so any field added, removed or moved here must
			// be changed the same way where the record is read back.
			dos.writeInt(ss.actividad);
			dos.writeInt(ss.subactividad);
			dos.writeInt(ss.xvieja);
			
			dos.writeInt(ss.felicidad);
			dos.writeInt(ss.salud);
			dos.writeInt(ss.personalidad);
			
			dos.writeInt(ss.sueno);
			dos.writeInt(ss.jugar);
			dos.writeInt(ss.estudiar);
			dos.writeInt(ss.ducha);
			dos.writeInt(ss.dientes);
			dos.writeInt(ss.caca);
			dos.writeInt(ss.hambre);
			dos.writeInt(ss.edad);
			
			dos.writeInt(ss.ultimocambio);
			dos.writeInt(ss.siguientejuego);
			dos.writeInt(ss.siguienteestudiar);
			
			dos.writeInt(ss.ultimacomida);
			dos.writeInt(ss.ultimacomida2);
			
			dos.writeInt(ss.numserielengua);
			dos.writeInt(ss.nuevonacimiento);
			
			//record
			for (int i=1;i<=8;i++)
				dos.writeInt(ss.recor[i]);
			
			dos.writeLong(ss.timeducha);
			dos.writeLong(ss.timedientes);
			dos.writeLong(ss.timecaca);
			dos.writeLong(ss.timesueno);
			
			dos.writeLong(ss.timejugar);
			dos.writeLong(ss.timeestudiar);
			dos.writeLong(ss.timecomer);
			
			dos.writeLong(ss.timedurmiendo);
			dos.writeLong(ss.timetv);
			dos.writeLong(ss.timecomic);
			dos.writeLong(ss.timenovela);
			
			dos.writeLong(ss.timeedad);
			
			byte[] data=baos.toByteArray();
			RecordStore rs=RecordStore.openRecordStore(SSCanvas.BD,true);
			// A new store gets its first record from addRecord, and it takes id 1 in RMS. Every
			// later save overwrites that same record with setRecord(1).
			if (rs.getNumRecords()>0)
				rs.setRecord(1,data,0,data.length);
			else
				rs.addRecord(data,0,data.length);
			rs.closeRecordStore();
			dos.close();
		}
		catch (Exception e) { }
	}
	
	
	/**
	 * notifyDestroyed does not call destroyApp on its own, so the save has to be done here first.
	 */
	public void PeticionSalir()
	{
		destroyApp(false);
		notifyDestroyed();
	}
	
	
}
