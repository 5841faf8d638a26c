import java.io.File;
import java.lang.reflect.Proxy;

import javax.microedition.rms.RecordStoreException;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.RecordStoreManager;
import org.microemu.app.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** SALIR saves the pet in the file record store, and the next start resumes it. */
public class GuardarTest {

	static void borrar(File f) {
		File[] hijos=f.listFiles();
		if (hijos!=null) for (File h : hijos) borrar(h);
		f.delete();
	}

	@Test public void dormidoSalirYVolver() {
		// Wiping the emulator's file store makes this a new pet at the sound question.
		borrar(new File(System.getProperty("user.home"),".microemulator"));
		Partida p=Partida.arrancar("file");
		assertEquals(57,p.ss.fase);
		p.hastaElSalon();
		// to the bedroom, and to bed
		p.entrarHabitacion();
		p.sitio(12);
		p.pulsar(Partida.SELECT);
		p.esperar(() -> p.ss.subactividad==1);
		p.pulsar(Partida.MENU);
		p.esperar(() -> p.ss.fase==59);
		p.serie(() -> {
			p.ss.felicidad=33; p.ss.jugar=10; p.ss.recor[1]=7; p.ss.siguientejuego=2;
			// timejugar is set back 2 h 1 min, so after restarting, jugar goes from 10 to 8.
			p.ss.timejugar=System.currentTimeMillis()-2*3600000L-60000;
		});
		p.pulsar(Partida.ARRIBA);// JUGAR -> SALIR
		assertEquals(180,p.ss.posicion_indicador2);
		// SALIR is pressed by calling keyPressed directly, then the test waits for the MIDlet to
		// stop.
		p.serie(() -> p.ss.keyPressed(Partida.SELECT));
		p.parado();

		Partida q=Partida.arrancar("file");
		assertEquals(6,q.ss.actividad);
		assertEquals(1,q.ss.subactividad);
		assertNotNull(q.ss.miclasedormir);
		assertEquals(33,q.ss.felicidad);
		assertEquals(7,q.ss.recor[1]);
		assertEquals(2,q.ss.siguientejuego);
		assertEquals("two hours charged to jugar",8,q.ss.jugar);
		q.hastaElSalon();
		q.frames(2);
		assertEquals(1,q.ss.subactividad);
		q.terminar();
	}

	/** A store that is there but fails to open: the canvas is still made, and a new pet starts at the sound question. */
	@Test public void almacenQueNoAbre() {
		Partida p=Partida.arrancar("memory");
		((Common) MIDletBridge.getMicroEmulator()).setRecordStoreManager((RecordStoreManager) Proxy.newProxyInstance(
				RecordStoreManager.class.getClassLoader(),new Class<?>[]{RecordStoreManager.class},
				(o,m,a) -> { throw new RecordStoreException("no se puede leer"); }));
		SSCanvas[] nuevo=new SSCanvas[1];
		p.serie(() -> nuevo[0]=new SSCanvas());
		// Even with an unreadable store, the canvas is built and starts at fase 57.
		assertEquals(57,nuevo[0].fase);
		p.terminar();
	}
}
